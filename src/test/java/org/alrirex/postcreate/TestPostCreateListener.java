package org.alrirex.postcreate;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.postcreate.view.utils.IListenerPhotoSelect;
import org.robolectric.Robolectric;

/**
 * The host app's side of LibPostCreate in tests (the app's LibPostCreateListener and Navigator):
 * Anna signed in, and a record of what the library hands back.
 */
public class TestPostCreateListener implements ILibPostCreateListener {

    public AppCompatActivity screen;
    public boolean showPrivacyPolicy = true;
    public IListenerPhotoSelect photoSelect;
    public long openedPost;
    public boolean openedOnly;
    public final List<String> calls = new ArrayList<>();

    /** Starts the library as the app's AppModule.getLibPostCreate does, beside the app's current screen. */
    public LibPostCreate start() {
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return new LibPostCreate(this);
    }

    @Override public void requestPhotoSelect(IListenerPhotoSelect listener) { photoSelect = listener; }
    // The library's arguments by position (the interface's names differ, see notes/post.md).
    @Override public void notifyPostCreate(boolean isCard, boolean visibleAll, boolean feedVisible) { calls.add("created " + isCard + " " + visibleAll + " " + feedVisible); }
    @Override public void notifyClosePrivacyPolicy() { showPrivacyPolicy = false; }
    @Override public void notifyPostCardAdd() { }
    @Override public void notifyPostThemeAdd() { }
    @Override public void notifyPostPhotoAdd() { }
    @Override public void notifyPostbackgroundChange() { }
    @Override public void notifyPostPhotoAddMax() { }
    @Override public void notifyPostPhotoRemove() { }
    @Override public void notifyPostSettingsClick() { }
    @Override public void openPost(long postId) { openedPost = postId; }
    @Override public void notifyPostCreateClick() { }
    @Override public void notifyPostSettingsPrivacyClick() { }
    @Override public void notifyPostThemeRemove() { }
    @Override public String requestToken() { return "token-anna"; }
    @Override public boolean needShowPrivacyPolicy() { return showPrivacyPolicy; }
    @Override public void notifyPostEdit(boolean isPublic) { }
    @Override public void notifyPostFeedVisibilityChange() { }
    @Override public void openPostOnly(long postId) { openedPost = postId; openedOnly = true; }
    @Override public void notifyPostCreateOpen() { }
}
