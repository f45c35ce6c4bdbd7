/*
 * Header row whose getType returns 1 instead of the plain item's 2.
 */
package com.calvedex.baby_ru.model;

public class MoreItemHeader extends MoreItem {

    @Override
    public int getType() {
        return 1;
    }
}
