/*
 * Shows short toasts through a weakly held Context that must first be supplied with setContext.
 * Until then, or once that Context has been collected, both overloads do nothing.
 */
package org.alrirex.postcreate.view.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class HelperPopup implements IHelperPopup {

    private WeakReference<Context> refContext;

    @Override
    public void showMessage(String message) {

        // Null or empty text is dropped before any Context lookup.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (refContext == null || refContext.get() == null) {
            return;
        }

        Toast.makeText(refContext.get(), message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showMessage(int messageResource) {

        if (refContext == null || refContext.get() == null) {
            return;
        }

        // Takes a string resource id; this overload has no emptiness check.
        Toast.makeText(refContext.get(), messageResource, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void setContext(WeakReference<Context> refContext) {
        this.refContext = refContext;
    }
}
