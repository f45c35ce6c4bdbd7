/*
 * Drives image selection from camera or gallery and reports results through weakly held callbacks.
 * init registers three launchers. Camera flow: onClickCamera asks for the CAMERA permission, the
 * permission callback creates a file and launches the camera with its content URI, and the camera
 * callback reports the path. Gallery flow: the picker returns URIs, each is turned into a
 * compressed image path, and the paths are reported. Both flows call finishView afterwards, but a
 * denied permission only reports an error.
 */
package org.alrirex.imageselectdialog.view.presenter

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.lang.ref.WeakReference
import org.alrirex.imageselectdialog.IImageSelectCallback
import org.alrirex.imageselectdialog.view.presenter.callback.IPresenterImageSourceCallback

class PresenterImageSource(private val context: Context) {
    /**
     * Weak references keep the presenter from holding its listeners alive; once a listener is
     * collected, its results and finishView calls are silently dropped.
     */
    private var refCallback: WeakReference<IPresenterImageSourceCallback>? = null
    private var refLibCallback: WeakReference<IImageSelectCallback>? = null

    /**
     * imageNum is read here when the gallery launcher is registered, so setImageNum has to be
     * called before init for the limit to take effect.
     */
    fun init(activity: AppCompatActivity) {
        cameraLauncher = CameraPhotoPickerUtility.registerCameraPhotoPicker(activity) {
            // An empty path is treated as a failure and reported through onError.
            if (it.isEmpty().not()) {
                refLibCallback?.get()?.onSuccess(it)
            } else {
                refLibCallback?.get()?.onError()
            }
            finishView()
        }

        cameraPermissionLauncher =
            CameraPhotoPickerUtility.registerCameraPermissionPicker(activity) { results ->
                if (results.isNotEmpty() && results.values.all { isGranted -> isGranted }) {
                    val imageFile = CameraPhotoPickerUtility.createImageUri(context)

                    // FileProvider turns the private file into a content URI the camera app can
                    // write to; the authority must match a provider declared in the manifest.
                    val imageUri = FileProvider.getUriForFile(
                        context,
                        "ru.babyk.android.provider",
                        imageFile
                    )

                    cameraLauncher?.launch(imageUri)
                } else {
                    refLibCallback?.get()?.onError()
                }
            }

        pictureLauncher =
            ImagePickerUtility.registerMultipleImagePicker(activity, imageNum) { uriList ->
                if (uriList.isEmpty()) {
                    refLibCallback?.get()?.onError()
                } else {
                    val pathList = uriList.map { uri ->
                        FileUtil.getInstance().getCompressedImagePath(context, uri)
                    }

                    // One pick uses the single-String onSuccess; e.g. three picks produce a
                    // three-element array instead.
                    if (pathList.size == 1) {
                        refLibCallback?.get()?.onSuccess(pathList.first())
                    } else {
                        refLibCallback?.get()?.onSuccess(pathList.toTypedArray())
                    }
                }
                finishView()
            }
    }

    private var pictureLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var cameraLauncher: ActivityResultLauncher<Uri>? = null
    private var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Stays 0 unless setImageNum is called.
     */
    private var imageNum: Int = 0

    /**
     * The camera is not started here; it launches from the permission callback once access is
     * granted.
     */
    fun onClickCamera() {
        cameraPermissionLauncher?.launch(
            arrayOf(
                Manifest.permission.CAMERA
            )
        )
    }

    fun onClickGallery() {
        pictureLauncher?.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    private fun finishView() = refCallback?.get()?.finishView()

    fun setCallback(callback: IPresenterImageSourceCallback?) {
        refCallback = WeakReference(callback)
    }

    fun setLibCallback(callback: IImageSelectCallback?) {
        refLibCallback = WeakReference(callback)
    }

    fun setImageNum(num: Int) {
        imageNum = num
    }
}
