package com.calvedex.baby_ru.view;

import android.app.Activity;
import android.os.Bundle;

import com.calvedex.baby_ru.databinding.ActivityFillImageBinding;
import com.calvedex.baby_ru.view_model.FillImageViewModel;

import java.util.ArrayList;

/**
 * Full-screen viewer of a post's or comment's images; the extras "urls" and "position" say which
 * images and which one is shown first.
 */
public class FillImageActivity extends Activity {

    private FillImageViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFillImageBinding binding = ActivityFillImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        int position = getIntent().getIntExtra("position", 0);
        mViewModel = new FillImageViewModel(this, binding.imgPhoto, binding.imgBack, binding.imgMore, binding.textCount,
                binding.layContainer, binding.progressLoadImage, urls, position);
    }
}
