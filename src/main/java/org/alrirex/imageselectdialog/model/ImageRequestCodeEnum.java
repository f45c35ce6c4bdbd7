package org.alrirex.imageselectdialog.model;

/**
 * Request codes for activity results and permission requests. Each value is distinct, so a result
 * can be matched to its request.
 */
public enum ImageRequestCodeEnum {

    /**
     * Code for request image from gallery
     */
    GALLERY(2314),
    /**
     * Code for request image from camera.
     */
    CAMERA(2328),

    /**
     * Code for request camera permission.
     */
    CAMERA_PERMISSION(0),

    /**
     * Code for request gallery permission.
     */
    GALLERY_PERMISSION(1);
    private int num;


    ImageRequestCodeEnum(int num) {
        this.num = num;
    }

    public int getCode() {
        return num;
    }

}
