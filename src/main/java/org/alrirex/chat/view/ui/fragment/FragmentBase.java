/*
 * Empty Fragment subclass that the chat fragments extend as a shared base.
 */
package org.alrirex.chat.view.ui.fragment;

import androidx.fragment.app.Fragment;

public class FragmentBase extends Fragment {
}
