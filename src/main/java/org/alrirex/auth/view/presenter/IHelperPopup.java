/*
 * Toast contract that HelperPopup implements; there, every showToast call does nothing until set
 * supplies a Context.
 */
package org.alrirex.auth.view.presenter;

import android.content.Context;

public interface IHelperPopup {

    void set(Context context);
    void showToast(int msgId);
    void showToast(String msg);
    void showToast(int msgId, int arg);
}
