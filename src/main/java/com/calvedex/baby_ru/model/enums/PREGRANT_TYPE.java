package com.calvedex.baby_ru.model.enums;

import android.content.Context;

import com.calvedex.baby_ru.R;

/**
 * The user's pregnant_type codes, in the order of R.array.children_variations: 10, 12, 11, from
 * 200, from 3000.
 */
public enum PREGRANT_TYPE {
    ONE(10), TWO(12), THREE(11), FROM_200(200), FROM_3000(3000);

    private final int code;

    PREGRANT_TYPE(int code) {
        this.code = code;
    }

    /**
     * The children_variations entry for a pregnant_type code; codes under 200 that are not listed
     * read as the first entry.
     */
    public static String pregrant_status_simpled(Context context, int pregnantType) {
        String[] items = context.getResources().getStringArray(R.array.children_variations);
        if (pregnantType >= FROM_3000.code) return items[FROM_3000.ordinal()];
        if (pregnantType >= FROM_200.code) return items[FROM_200.ordinal()];
        if (pregnantType == TWO.code) return items[TWO.ordinal()];
        if (pregnantType == THREE.code) return items[THREE.ordinal()];
        return items[ONE.ordinal()];
    }
}
