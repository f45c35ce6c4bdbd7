package com.calvedex.baby_ru.view.fragment;

/** предок страниц главного экрана (ActivityPageMain) */
public abstract class FragmentPageBase extends FragmentBase
{
	/** пункт нижнего меню, который выделяется при показе страницы */
	public abstract int getMenuItem();
}
