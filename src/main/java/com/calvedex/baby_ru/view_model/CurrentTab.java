/*
 * Package-private enum naming three tabs: friends, guests and black list.
 */
package com.calvedex.baby_ru.view_model;

enum CurrentTab {
    FRIENDS, GUESTS, BLACK_LIST
}
