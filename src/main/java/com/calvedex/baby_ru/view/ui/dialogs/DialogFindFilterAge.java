/*
 * Shows a fullscreen age-range picker with an "any" row and six fixed ranges. The current range is
 * held in age, where null means any, and the check mark is placed on the matching row when the
 * dialog is built. Any tap, whether on a row, the back icon or the background, updates age through
 * getStatus and cancels. The dismiss listener then reports age to the weakly held listener, so a
 * result is delivered on every dismissal, including the back key, which leaves the value
 * unchanged.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogFindFilterAgeListener;

import java.lang.ref.WeakReference;

import ru.babyk.android.R;

public class DialogFindFilterAge implements IDialog, View.OnClickListener, DialogInterface.OnDismissListener {
    private final Dialog dialog;
    private final WeakReference<IDialogFindFilterAgeListener> refListener;
    private View ivCheck;
    /**
     * Null stands for "any". onClick updates it and onDismiss reads it, so the reported value is
     * the last range tapped, or the starting one if no range was tapped.
     */
    private String age;

    public DialogFindFilterAge(String age, Context context, IDialogFindFilterAgeListener listener) {
        refListener = new WeakReference<>(listener);
        this.age = age;
        dialog = new Dialog(context, R.style.themeDialogFullscreen);

        View view = LayoutInflater.from(context).inflate(com.calvedex.baby_ru.R.layout.view_dialog_find_filter_age, null);
        initViews(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(view);
        dialog.setOnDismissListener(this);
    }

    private void initViews(View view) {
        view.findViewById(com.calvedex.baby_ru.R.id.ivBack).setOnClickListener(this);
        view.findViewById(com.calvedex.baby_ru.R.id.tvStatusAny).setOnClickListener(this);
        view.findViewById(com.calvedex.baby_ru.R.id.tvAge1).setOnClickListener(this);
        view.findViewById(com.calvedex.baby_ru.R.id.tvAge2).setOnClickListener(this);
        view.findViewById(com.calvedex.baby_ru.R.id.tvAge3).setOnClickListener(this);
        view.findViewById(com.calvedex.baby_ru.R.id.tvAge4).setOnClickListener(this);
        view.findViewById(com.calvedex.baby_ru.R.id.tvAge5).setOnClickListener(this);
        view.findViewById(com.calvedex.baby_ru.R.id.tvAge6).setOnClickListener(this);
        view.setOnClickListener(this);

        // Must be looked up before updateCheck, which reads its layout params.
        ivCheck = view.findViewById(com.calvedex.baby_ru.R.id.ivCheck);
        updateCheck(age);
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (refListener.get() == null) return;
        // Fires after cancel() and after any other dismissal, so closing without a choice still
        // reports the initial value.
        refListener.get().onSelect(age);
    }

    @Override
    public void onClick(View view) {
        // Example: tapping tvAge3 sets age to "26-30" and closes. Tapping ivBack or the background
        // matches no row id, so getStatus returns the current age unchanged.
        age = getStatus(view.getId());
        cancel();
    }

    private void updateCheck(String age) {
        // Null ("any") leaves the check mark where the layout places it.
        if (age == null) {
            return;
        }
        // Only the top constraint changes, so the check moves vertically to line up with the
        // matching row; a string outside the six ranges leaves it in place.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivCheck.getLayoutParams();
        if (age.equals("20")) {
            layoutParams.topToTop = com.calvedex.baby_ru.R.id.tvAge1;
        }
        if (age.equals("21-25")) {
            layoutParams.topToTop = com.calvedex.baby_ru.R.id.tvAge2;
        }
        if (age.equals("26-30")) {
            layoutParams.topToTop = com.calvedex.baby_ru.R.id.tvAge3;
        }
        if (age.equals("31-40")) {
            layoutParams.topToTop = com.calvedex.baby_ru.R.id.tvAge4;
        }
        if (age.equals("41-45")) {
            layoutParams.topToTop = com.calvedex.baby_ru.R.id.tvAge5;
        }
        if (age.equals("46")) {
            layoutParams.topToTop = com.calvedex.baby_ru.R.id.tvAge6;
        }
    }

    /**
     * The inverse of updateCheck: each row id maps to the same string that updateCheck matches,
     * and tvStatusAny maps to null.
     */
    private String getStatus(int id) {
        if (id == com.calvedex.baby_ru.R.id.tvStatusAny) {
            return null;
        }
        if (id == com.calvedex.baby_ru.R.id.tvAge1) {
            return "20";
        }
        if (id == com.calvedex.baby_ru.R.id.tvAge2) {
            return "21-25";
        }
        if (id == com.calvedex.baby_ru.R.id.tvAge3) {
            return "26-30";
        }
        if (id == com.calvedex.baby_ru.R.id.tvAge4) {
            return "31-40";
        }
        if (id == com.calvedex.baby_ru.R.id.tvAge5) {
            return "41-45";
        }
        if (id == com.calvedex.baby_ru.R.id.tvAge6) {
            return "46";
        }

        return age;
    }
}
