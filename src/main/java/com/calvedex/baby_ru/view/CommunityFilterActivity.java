package com.calvedex.baby_ru.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvedex.baby_ru.databinding.DialogCommunityPostFilterBinding;
import com.calvedex.baby_ru.model.CommunityFilterObject;
import com.calvedex.baby_ru.model.PostCategoryObject;
import com.calvedex.baby_ru.view_model.CommunityFilterViewModel;

import java.util.List;

/**
 * The filter of a community's posts (category, order, type), shown as a dialog. Reads the extras
 * "categories", "filter" and "EXTRA_SCREEN_NAME"; returns the chosen filter as the result's
 * "filter".
 */
public class CommunityFilterActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCommunityPostFilterBinding binding = DialogCommunityPostFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        new CommunityFilterViewModel(this, binding.textCategory, binding.textType, binding.textOrder,
                binding.textReset, binding.textApply, (List<PostCategoryObject>) extras.get("categories"),
                (CommunityFilterObject) extras.getSerializable("filter"), extras.getString("EXTRA_SCREEN_NAME"));
    }
}
