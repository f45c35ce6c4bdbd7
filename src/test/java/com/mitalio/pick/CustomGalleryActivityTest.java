/*
 * Checks under Robolectric that the multi-pick intent resolves to CustomGalleryActivity, and that
 * once the activity is set up it launches a picker for a result. Two PNG files written to the
 * cache directory are then handed back as ClipData, and the test expects the activity to finish
 * with RESULT_OK and their paths in "all_path".
 */
package com.mitalio.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The old multi-pick intent: the picked images come back as file paths in "all_path". */
@RunWith(RobolectricTestRunner.class)
public class CustomGalleryActivityTest {

    @Test
    public void pickedImagesComeBackAsPaths() throws IOException {
        Intent request = new Intent(Action.ACTION_MULTIPLE_PICK).putExtra("max_count", 3);
        // The intent is resolved through the package manager with no explicit component, so this
        // only passes if the manifest's filter for the action points to CustomGalleryActivity.
        assertEquals(CustomGalleryActivity.class.getName(),
                Robolectric.buildActivity(Activity.class).get().getPackageManager()
                        .resolveActivity(request, 0).activityInfo.name);
        CustomGalleryActivity activity = Robolectric.buildActivity(CustomGalleryActivity.class, request).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // setup() has already started the picker; its recorded intent is needed so receiveResult
        // can match the result to that request.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        File dir = activity.getCacheDir();
        // The label is null and the first image goes in through newRawUri; the second is added as
        // its own item, so the ClipData holds two URIs and two paths are expected back.
        ClipData picked = ClipData.newRawUri(null, Uri.fromFile(image(dir, "a.png")));
        picked.addItem(new ClipData.Item(Uri.fromFile(image(dir, "b.png"))));
        Intent result = new Intent();
        result.setClipData(picked);
        shadow.receiveResult(picker, Activity.RESULT_OK, result);

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String[] paths = shadow.getResultIntent().getStringArrayExtra("all_path");
        assertEquals(2, paths.length);
        // Only the second path is checked on disk; it should be the b.png that image() wrote.
        assertTrue(new File(paths[1]).isFile());
        assertTrue(activity.isFinishing());
    }

    private static File image(File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40x30 bitmap compressed as PNG gives a real, decodable image file rather than an
            // empty one.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
