package com.calvedex.baby_ru.navDrawler;

/**
 * Implemented by the drawer host. Positions match the adapter's row indices.
 */
public interface NavigationDrawerCallbacks {
    public void onNavigationDrawerItemSelected(int position);
    public void onNavigationProfileIconClick();
}
