package com.calvedex.baby_ru.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical list layout of the app's fixed-size lists (their callers call setHasFixedSize).
 */
public class CustomLinearLayoutManagerFixSize extends LinearLayoutManager {

    public CustomLinearLayoutManagerFixSize(Context context) {
        super(context);
    }
}
