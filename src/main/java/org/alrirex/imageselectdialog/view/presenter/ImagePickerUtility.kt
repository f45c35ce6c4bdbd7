package org.alrirex.imageselectdialog.view.presenter

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

object ImagePickerUtility {
    /**
     * Picks up to maxItems images from the system photo picker. The multiple picker needs a limit
     * above one, so a limit of one (or none) picks a single image. Cancelling gives an empty list.
     */
    fun registerMultipleImagePicker(
        activity: FragmentActivity,
        maxItems: Int,
        onResult: (List<Uri>) -> Unit
    ) = if (maxItems > 1) {
        activity.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxItems)) { uris ->
            onResult(uris)
        }
    } else {
        activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            onResult(listOfNotNull(uri))
        }
    }
}
