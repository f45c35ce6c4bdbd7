/*
 * Toast helper contract; setContext must come before showMessage for anything to appear.
 */
package org.alrirex.postcreate.view.utils;

import android.content.Context;

import java.lang.ref.WeakReference;

public interface IHelperPopup {

    void showMessage(String message);

    void showMessage(int messageResource);

    void setContext(WeakReference<Context> weakReference);

}
