package com.calvedex.baby_ru.view.fragment;

import androidx.fragment.app.Fragment;

/** предок для всех фрагментов */
public abstract class FragmentBase extends Fragment
{
}
