/*
 * Replaces or switches fragments in a container. replace does a plain replacement, optionally
 * added to the back stack under the fragment's simple class name. selectScreen keeps one instance
 * per fragment class, tagged by simple class name, and hides the visible fragment while showing or
 * adding the requested one.
 */
package com.calvedex.baby_ru.view.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentTransactionHelper {

    public static void replace(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        replace(fragmentManager, containerId, fragment, false);
    }

    public static void replace(FragmentManager fragmentManager, int containerId, Fragment fragment, boolean addToBackStack) {

        if (fragmentManager == null) {
            return;
        }

        FragmentTransaction transaction = fragmentManager
                .beginTransaction()
                .replace(containerId, fragment);

        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }

        // If commit throws IllegalStateException the replacement is not applied; pending
        // transactions are run instead and the call returns normally.
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            fragmentManager.executePendingTransactions();
        }
    }

    public static void selectScreen(FragmentManager fragmentManager, int containerId, Fragment fragmentToShow) {

        Fragment fragmentToHide = null;

        // Only the first visible fragment found is hidden.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.isVisible()) {
                fragmentToHide = fragment;
                break;
            }
        }

        // When an instance with this tag exists, only the class of fragmentToShow matters: the
        // stored instance is shown and the argument is not used.
        Fragment existingFragment = fragmentManager.findFragmentByTag(fragmentToShow.getClass().getSimpleName());

        if (existingFragment != null && fragmentToHide == existingFragment) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (existingFragment == null) {
            transaction.add(containerId, fragmentToShow, fragmentToShow.getClass().getSimpleName());
        }

        if (fragmentToHide != null) {
            transaction.hide(fragmentToHide);
        }

        if (existingFragment != null) {
            transaction.show(existingFragment);
        }

        // commitNow applies the change synchronously, so the next call sees the updated
        // visibility.
        transaction.commitNow();
    }
}
