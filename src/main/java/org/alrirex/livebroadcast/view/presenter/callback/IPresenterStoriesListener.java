/*
 * Implemented by stories views; PresenterStories calls startDisplayStory on every registered
 * listener.
 */
package org.alrirex.livebroadcast.view.presenter.callback;

public interface IPresenterStoriesListener {
    void startDisplayStory();
}
