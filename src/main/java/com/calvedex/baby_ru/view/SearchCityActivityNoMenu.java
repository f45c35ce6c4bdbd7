package com.calvedex.baby_ru.view;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * City search started from a fragment (the welcome city page), so the chosen city (result extra
 * "location") comes back to that fragment.
 */
public class SearchCityActivityNoMenu extends SearchCityActivity {

    public static void startForResult(Context context, Fragment fragment, int requestCode, String city) {
        Intent intent = new Intent(context, SearchCityActivityNoMenu.class);
        intent.putExtra("city", city);
        fragment.startActivityForResult(intent, requestCode);
    }
}
