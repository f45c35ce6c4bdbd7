/*
 * Mirrors the expanded or collapsed state of the search action item into the view model's
 * search-active flag. When the search box opens empty, it also shows the top search keys without
 * leaving the field focused.
 */
package com.calvedex.baby_ru.view_model;

import androidx.core.view.MenuItemCompat;
import android.view.MenuItem;

/**
 * Listener для строки поиска
 */
class LiveBroadcastViewModel$3 implements MenuItemCompat.OnActionExpandListener {
 final  LiveBroadcastViewModel outer;

    LiveBroadcastViewModel$3(LiveBroadcastViewModel outer) {
        this.outer = outer;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        outer.setSearchActive(false);
        // Returning true lets the collapse proceed; returning false would keep the item expanded.
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        outer.setSearchActive(true);
        // With an empty query, clearing focus is posted to run after the current expand handling,
        // and the top search keys are loaded for display. A query already typed skips both steps.
        if (outer.mSearchView.getQuery().length() == 0) {
            outer.mSearchView.post(LiveBroadcastViewModel$3$$Lambda$1.lambdaFactory$(this));
            outer.loadTopSearchKeysAndShowThem();
        }
        return true;
    }

    final void clearSearchFocus() {
        outer.mSearchView.clearFocus();
    }
}
