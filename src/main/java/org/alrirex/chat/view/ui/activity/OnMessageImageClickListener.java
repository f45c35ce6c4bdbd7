package org.alrirex.chat.view.ui.activity;

/**
 * Told when a message photo is tapped, before the photo opens.
 */
public interface OnMessageImageClickListener {

    void onImageClick();
}
