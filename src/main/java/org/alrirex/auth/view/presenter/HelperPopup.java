/*
 * Shows short toasts through a weakly held Context. Every showToast call does nothing until set
 * has been called, or after the context is collected. Only one toast is tracked at a time.
 */
package org.alrirex.auth.view.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class HelperPopup implements IHelperPopup {

    private WeakReference<Context> refContext;
    private Toast toast;

    @Override
    public void set(Context context){
        refContext = new WeakReference<>(context);
    }

    @Override
    public void showToast(int msgId){
        if(refContext == null || refContext.get() == null)
            return;
        showToast(refContext.get().getString(msgId));
    }

    @Override
    public void showToast(String msg){
        // Null or empty text is dropped before the context is checked.
        if(TextUtils.isEmpty(msg))
            return;
        if(refContext == null || refContext.get() == null)
            return;
        // Cancelling the previous toast lets the new message replace it instead of queueing behind
        // it.
        if(toast != null)
            toast.cancel();
        toast = Toast.makeText(refContext.get(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void showToast(int msgId, int arg){
        if(refContext == null || refContext.get() == null)
            return;
        // The resource text is used as a format pattern: "%d left" with arg 3 becomes "3 left".
        showToast(String.format(refContext.get().getString(msgId), arg));
    }

}
