package com.calvedex.baby_ru.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.databinding.ActivitySearchCityBinding;
import com.calvedex.baby_ru.view_model.SearchCityViewModel;

/**
 * Searches a city by name or by the device location; the chosen one comes back as the result
 * extra "location" (a LocationObject). The extra "city" prefills the search field.
 */
public class SearchCityActivity extends AbstractActivityNoMenu {

    private static final String EXTRA_CITY = "city";

    private SearchCityViewModel mViewModel;

    public static void startForResult(Activity activity, int requestCode, String city) {
        Intent intent = new Intent(activity, SearchCityActivity.class);
        intent.putExtra(EXTRA_CITY, city);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);
        ActivitySearchCityBinding binding = ActivitySearchCityBinding.bind(((ViewGroup) findViewById(R.id.cont_root)).getChildAt(0));
        setTitle(R.string.select_city);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String city = getIntent().getStringExtra(EXTRA_CITY);
        mViewModel = new SearchCityViewModel(this, findViewById(R.id.my_progress), binding.textCity, binding.listLocations,
                binding.imgCurrentLocation, binding.getCurrentLocationProgress, mRepository, city != null ? city : "");
    }

    @Override
    protected void onStart() {
        super.onStart();
        mViewModel.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mViewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
