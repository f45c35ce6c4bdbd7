package com.mitalio.pick;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Collections;
import java.util.List;

/**
 * Answers {@link Action#ACTION_MULTIPLE_PICK}: the user picks up to "max_count" images (system
 * photo picker) and their compressed copies come back as the paths in "all_path". Picking nothing
 * gives RESULT_CANCELED.
 */
public class CustomGalleryActivity extends ComponentActivity {

    private static final String EXTRA_MAX_COUNT = "max_count";
    private static final String EXTRA_ALL_PATH = "all_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        // The multiple picker needs a limit above one.
        ActivityResultLauncher<PickVisualMediaRequest> launcher = maxCount > 1
                ? registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(maxCount), this::onPicked)
                : registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                        uri -> onPicked(uri == null ? Collections.emptyList() : Collections.singletonList(uri)));
        // After a re-creation the picker is still open and its result comes to the new launcher.
        if (savedInstanceState == null) {
            launcher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        }
    }

    private void onPicked(List<Uri> uris) {
        if (uris.isEmpty()) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            String[] paths = new String[uris.size()];
            for (int i = 0; i < paths.length; i++) {
                paths[i] = FileUtil.getInstance().getCompressedImagePath(this, uris.get(i), 1080.0f, 1920.0f);
            }
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_ALL_PATH, paths));
        }
        finish();
    }
}
