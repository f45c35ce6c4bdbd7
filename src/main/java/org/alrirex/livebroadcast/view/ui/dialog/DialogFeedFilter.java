/*
 * Wraps a fullscreen Android Dialog that lists filter options in a RecyclerView through
 * AdapterFeedFilter. The caller's listener is held only through a WeakReference, and the same
 * reference is passed to the adapter. A tap on the content root cancels the dialog, and every
 * dismissal, whatever its cause, is reported to the listener while it is still reachable.
 */
package org.alrirex.livebroadcast.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterFeedFilter;
import org.alrirex.livebroadcast.view.ui.dialog.callback.IDialogFeedFilterListener;

public class DialogFeedFilter implements IDialog, View.OnClickListener, Dialog.OnDismissListener {

    private final WeakReference<IDialogFeedFilterListener> refListener;
    private final Dialog dialog;
    private RecyclerView rvItems;

    public DialogFeedFilter(@NonNull Context context, @Nullable IDialogFeedFilterListener listener){
        // A null listener is allowed, and get() then returns null, so callbacks are skipped.
        refListener = new WeakReference<>(listener);
        dialog = new Dialog(context, R.style.themeDialogFullscreen);
        View viewContent = LayoutInflater.from(context).inflate(R.layout.dialog_feed_filter, null);
        viewContent.setOnClickListener(this);

        initViews(viewContent);

        // The transparent window background lets the inflated layout draw its own background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(viewContent);
        // Registered after the content is set, so cancel, dismiss and back presses all end in
        // onDismiss.
        dialog.setOnDismissListener(this);
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public boolean isModal() {
        return false;
    }

    private void initViews(View viewRoot) {
        rvItems = viewRoot.findViewById(R.id.rvItems);
        // The adapter shares this weak reference instead of a strong one to the listener.
        rvItems.setAdapter(new AdapterFeedFilter(refListener));
    }

    @Override
    public void onClick(View v) {
        cancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // get() returns null once the listener has been collected or was null from the start, and
        // then the dismissal is not reported.
        if (refListener != null && refListener.get() != null){
            refListener.get().onDialogFilterPopupDismiss();
        }
    }
}
