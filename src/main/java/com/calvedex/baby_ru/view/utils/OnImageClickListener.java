/*
 * Callback for an image tap, giving its position and the item list.
 */
package com.calvedex.baby_ru.view.utils;

import java.util.ArrayList;

public interface OnImageClickListener {

    void onImageClick(int pos, ArrayList<String> items);
}
