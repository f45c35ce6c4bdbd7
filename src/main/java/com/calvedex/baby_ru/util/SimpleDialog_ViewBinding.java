/*
 * Binds a SimpleDialog to a given root view: the title and message texts and the OK and cancel
 * buttons go into the dialog's fields, and both buttons pass their clicks, together with the
 * clicked view, to onClickOk and onClickCancel. unbind clears the fields and the two button
 * listeners and throws if it is called a second time. Only the constructor that takes an explicit
 * root exists, so the caller must supply the inflated view.
 */
package com.calvedex.baby_ru.util;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvedex.baby_ru.R;

public class SimpleDialog_ViewBinding implements Unbinder {
    private SimpleDialog target;

    /**
     * The OK and cancel buttons are kept here so unbind can remove their click listeners.
     */
    private View view2131230799;

    private View view2131230885;

    public SimpleDialog_ViewBinding(final SimpleDialog target, View source) {
        this.target = target;

        View view;
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_title_dialog, "field 'mTitleTextView'", TextView.class);
        target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.text_dialog, "field 'mMessageTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mOkButton' and method 'onClickOk'");
        target.mOkButton = Utils.castView(view, R.id.btn_ok, "field 'mOkButton'", Button.class);
        view2131230799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOk(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelButton' and method 'onClickCancel'");
        target.mCancelButton = Utils.castView(view, R.id.btn_cancel, "field 'mCancelButton'", Button.class);
        view2131230885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before the fields are cleared makes a repeated unbind throw instead of
        // running twice.
        SimpleDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTextView = null;
        target.mMessageTextView = null;
        target.mOkButton = null;
        target.mCancelButton = null;

        view2131230799.setOnClickListener(null);
        view2131230799 = null;
        view2131230885.setOnClickListener(null);
        view2131230885 = null;
    }
}
