/*
 * Wraps the two activity-result registrations needed for taking a photo (a multiple-permission
 * request and a TakePicture launcher) and creates the JPEG file the camera writes into.
 * createImageUri stores the new file's path in the shared path field, and the TakePicture callback
 * hands that same stored path back on success. So createImageUri must run before each camera
 * launch, or the callback reports a stale or empty path.
 */
package org.alrirex.imageselectdialog.view.presenter

import android.content.Context
import android.os.Environment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.io.File

object CameraPhotoPickerUtility {
    /**
     * Single path shared by every caller of this object; each createImageUri call overwrites it.
     */
    private var path = ""

    /**
     * onResult runs only when the camera reports success, and a cancelled or failed capture
     * delivers nothing.
     */
    fun registerCameraPhotoPicker(activity: FragmentActivity, onResult: (String) -> Unit) =
        activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) onResult(path)
        }

    fun registerCameraPermissionPicker(
        activity: FragmentActivity,
        onResult: (Map<String, Boolean>) -> Unit
    ) = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        onResult(results)
    }

    /**
     * createTempFile adds a unique random part between prefix and suffix, e.g.
     * JPEG_<millis><digits>.jpg; if getExternalFilesDir returns null, Java falls back to the
     * default temp directory.
     */
    fun createImageUri(context: Context): File {
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile(
            "JPEG_${System.currentTimeMillis()}",
            ".jpg",
            storageDir
        )
        path = imageFile.path

        return imageFile
    }
}
