/*
 * Routes the user between chat screens. The activity methods launch a screen through its static
 * display method, using the Context last given to setContext. The fragment methods swap a new
 * fragment into a container that the caller names. The context, the image library and the app
 * callback are all held through weak references, so the navigator does not keep them alive. Until
 * setContext has run, the activity and image-select calls do nothing.
 */
package org.alrirex.chat.view;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.lang.ref.WeakReference;

import org.alrirex.chat.IChatLibCallback;
import org.alrirex.chat.view.ui.activity.ActivityChat;
import org.alrirex.chat.view.ui.activity.ActivityChatGroupsInterestingAll;
import org.alrirex.chat.view.ui.activity.ActivityDialogCreate;
import org.alrirex.chat.view.ui.activity.ActivityGroupCreate;
import org.alrirex.chat.view.ui.activity.ActivityGroupInfo;
import org.alrirex.chat.view.ui.activity.ActivityGroupUsersAdd;
import org.alrirex.chat.view.ui.fragment.FragmentChatCategories;
import org.alrirex.chat.view.ui.fragment.FragmentChatInteresting;
import org.alrirex.chat.view.ui.fragment.FragmentChatList;
import org.alrirex.imageselectdialog.IImageSelectCallback;
import org.alrirex.imageselectdialog.ImageSelectLib;

public class Navigator {

    /**
     * This is null until setContext runs. Each activity-opening method and openImageSelect checks
     * both the reference and its target, so with no live context they return without doing
     * anything instead of failing.
     */
    private WeakReference<Context> refContext;
    private WeakReference<ImageSelectLib> refImageSelectLib;
    private WeakReference<IChatLibCallback> refLibCallback;

    /**
     * The constructor takes only the image library and the app callback. The context is supplied
     * separately through setContext and can be replaced at any time by calling it again.
     */
    public Navigator(ImageSelectLib imageSelectLib, IChatLibCallback libCallback) {
        this.refImageSelectLib = new WeakReference<>(imageSelectLib);
        this.refLibCallback = new WeakReference<>(libCallback);
    }

    public void openChat() {
        if (refContext != null && refContext.get() != null) {
            ActivityChat.display(refContext.get());
        }
    }

    /**
     * Replaces whatever fragment is in containerId with a new FragmentChatCategories and commits.
     * The transaction is not added to the back stack, so Back does not return to the fragment it
     * replaced.
     */
    public void openChatCategories(FragmentManager fragmentManager, @IdRes int containerId) {
        fragmentManager
                .beginTransaction()
                .replace(containerId, new FragmentChatCategories())
                .commit();
    }

    /**
     * Follows the same replace-and-commit pattern as openChatCategories, with a new
     * FragmentChatList on each call.
     */
    public void openChatList(FragmentManager fragmentManager, @IdRes int containerId) {
        fragmentManager
                .beginTransaction()
                .replace(containerId, new FragmentChatList())
                .commit();
    }


    /**
     * Follows the same replace-and-commit pattern, with a new FragmentChatInteresting on each call
     * and no back-stack entry.
     */
    public void openChatInteresting(FragmentManager fragmentManager, @IdRes int containerId) {
        fragmentManager
                .beginTransaction()
                .replace(containerId, new FragmentChatInteresting())
                .commit();
    }

    /**
     * Each call stores a new weak reference, so the most recent context is used for every later
     * launch.
     */
    public void setContext(Context context) {
        this.refContext = new WeakReference<>(context);
    }

    public void createChat() {
        if (refContext != null && refContext.get() != null) {
            ActivityDialogCreate.display(refContext.get());
        }
    }

    public void createGroup() {
        if (refContext != null && refContext.get() != null) {
            ActivityGroupCreate.display(refContext.get());
        }
    }

    public void openGroupInfo() {
        if (refContext != null && refContext.get() != null) {
            ActivityGroupInfo.display(refContext.get());
        }
    }

    // navigate to group users add activity screen
    public void groupUsersAdd() {
        if (refContext != null && refContext.get() != null) {
            ActivityGroupUsersAdd.display(refContext.get());
        }
    }

    // navigate to all chats-groups interesting activity screen
    public void openChatInteresingAll() {
        if (refContext != null && refContext.get() != null) {
            ActivityChatGroupsInterestingAll.display(refContext.get());
        }
    }

    /**
     * Passes the current context and the given callback straight to ImageSelectLib.show. Only the
     * context is checked first.
     */
    public void openImageSelect(IImageSelectCallback imageSelectCallback) {
        if (refContext != null && refContext.get() != null) {
            refImageSelectLib.get().show(refContext.get(), imageSelectCallback);
        }
    }

    /**
     * Delegates the File to Uri conversion to the library callback. There is no guard here, so the
     * callback given to the constructor must still be reachable when this is called.
     */
    public Uri requestFileUri(File file) {
        return refLibCallback.get().requestFileUri(file);
    }
}
