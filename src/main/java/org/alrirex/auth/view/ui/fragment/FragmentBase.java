/*
 * Empty Fragment subclass that every fragment shown here extends as its base.
 */
package org.alrirex.auth.view.ui.fragment;

import androidx.fragment.app.Fragment;

public class FragmentBase extends Fragment {
}
