/*
 * Helpers for fragment transactions: a static replace with an optional back-stack entry, and a
 * show/hide switcher that keeps one fragment per class in a container, tagged by its simple class
 * name.
 */
package org.alrirex.auth.view.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentTransactionHelper {
    public static void replace(FragmentManager manager, int containerViewId, Fragment fragment) {
        replace(manager, containerViewId, fragment, false);
    }

    public static void replace(FragmentManager manager, int containerViewId, Fragment fragment, boolean addToBackStack) {
        if (manager == null) {
            return;
        }

        FragmentTransaction ft = manager.beginTransaction().replace(containerViewId, fragment);
        if (addToBackStack) {
            ft.addToBackStack(fragment.getClass().getSimpleName());
        }

        // If commit throws IllegalStateException, the exception is swallowed and pending
        // transactions are executed instead.
        try {
            ft.commit();
        } catch (IllegalStateException e) {
            manager.executePendingTransactions();
        }
    }

    public void selectScreen(FragmentManager manager, int containerViewId, Fragment screen) {
        Fragment fragmentShow = null;

        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible()) {
                fragmentShow = fragment;
                break;
            }
        }

        // The lookup uses the simple class name, so the passed-in instance is ignored when a
        // fragment of the same class already exists.
        Fragment fragmentHide = manager.findFragmentByTag(screen.getClass().getSimpleName());

        // Does nothing when the existing fragment is already the visible one. Otherwise it adds
        // the screen if absent, hides the visible fragment and shows the existing one, all applied
        // synchronously by commitNow.
        if (fragmentHide == null || fragmentShow != fragmentHide) {
            FragmentTransaction ft = manager.beginTransaction();

            if (fragmentHide == null) {
                ft = ft.add(containerViewId, screen,
                        screen.getClass().getSimpleName());
            }

            if (fragmentShow != null) {
                ft = ft.hide(fragmentShow);
            }

            if (fragmentHide != null) {
                ft = ft.show(fragmentHide);
            }

            ft.commitNow();
        }
    }
}
