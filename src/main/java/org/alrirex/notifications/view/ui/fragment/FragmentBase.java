/*
 * Empty subclass of androidx Fragment that FragmentPageNotifications extends.
 */
package org.alrirex.notifications.view.ui.fragment;

import androidx.fragment.app.Fragment;

public class FragmentBase extends Fragment {
}
