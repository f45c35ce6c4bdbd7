/*
 * Story presenter with a single call that takes a pixel string to track.
 */
package org.alrirex.livebroadcast.view.presenter;

public interface IPresenterStory {

    void trackPixel(String pPixel);

}
