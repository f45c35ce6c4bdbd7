/*
 * Runs ImageSelectLib's two picture sources, gallery and camera, under Robolectric and checks what
 * reaches the caller's IImageSelectCallback. openDialog has the library start its source-choosing
 * activity from a plain caller activity, then builds that activity from the captured intent. Each
 * test taps a source, takes the intent the activity started for a result, and feeds a result back
 * with receiveResult, as if the picker or camera had returned. Callback keeps only the last path
 * and whether an error came.
 */
package org.alrirex.imageselectdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.alrirex.imageselectdialog.view.ui.activity.ActivitySourceSelect;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A caller asks ImageSelectLib for a picture and gets its file path back. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectLibTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Callback callback = new Callback();

    @Test
    public void galleryImageIsHandedBackAsCompressedFile() throws IOException {
        ActivitySourceSelect activity = openDialog();
        activity.findViewById(R.id.tvGallery).performClick();

        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picked image is a real PNG file in the cache directory, passed as a file Uri in the
        // result's data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));

        // The path handed back names an existing file, and after success the source screen
        // finishes itself.
        assertTrue(new File(callback.path).isFile());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryCancelledReportsError() {
        ActivitySourceSelect activity = openDialog();
        activity.findViewById(R.id.tvGallery).performClick();

        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled pick carries no data: the callback is expected to get onError and no path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);

        assertTrue(callback.error);
        assertNull(callback.path);
    }

    @Test
    public void cameraPhotoIsHandedBackByPath() {
        // Camera permission is granted first, so the tap goes straight to the capture intent
        // instead of a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivitySourceSelect activity = openDialog();
        activity.findViewById(R.id.tvCamera).performClick();
        // Idling lets any work the tap posted to the main looper run before the started intent is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // EXTRA_OUTPUT tells the camera where to write, as a content Uri under the provider
        // authority checked next.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("ru.babyk.android.provider", output.getAuthority());
        // The camera result carries no data, so the library has to use the output file it chose
        // itself; the returned path therefore ends with that Uri's last segment.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);

        assertTrue(callback.path.endsWith(output.getLastPathSegment()));
        assertTrue(activity.isFinishing());
    }

    /**
     * Robolectric records the activity the library starts but does not launch it. The intent is
     * taken from the caller and used to build and set up ActivitySourceSelect here.
     */
    private ActivitySourceSelect openDialog() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new ImageSelectLib(app).show(caller, callback);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ActivitySourceSelect.class, started).setup().get();
    }

    /**
     * Writes a 40 by 30 ARGB bitmap as a PNG at quality 100, so the gallery path has a picture it
     * can decode.
     */
    private File image() throws IOException {
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static class Callback implements IImageSelectCallback {
        String path;
        boolean error;

        @Override
        public void onSuccess(String path) {
            this.path = path;
        }

        @Override
        public void onSuccess(String[] files) {
        }

        @Override
        public void onError() {
            error = true;
        }

        @Override
        public Uri getFileUri(File file) {
            return null;
        }
    }
}
