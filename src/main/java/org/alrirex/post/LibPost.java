/*
 * Entry point of the post library. The constructor builds the singleton-scoped root component,
 * stores it in a static field, and then injects its navigator and delete repository from it. After
 * that, open, finishView and postDelete only delegate to those two objects. Per-post subcomponents
 * are made from the same static component and kept in a static map keyed by a string, so a
 * subcomponent created for a key stays reachable through getPostSingleComponent until it is
 * released.
 */
package org.alrirex.post;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Scope;

import org.alrirex.post.controller.data.repository.IRepositoryPostDelete;

public class LibPost {
    private static PostComponent component;
    /**
     * Created on the first createPostSingleComponent call; while it is null, no subcomponents
     * exist.
     */
    private static HashMap<String, PostSingleComponent> postComponents;

    @Inject
    INavigatorPost navigator;

    @Inject
    IRepositoryPostDelete repositoryPostDelete;


    public LibPost(Application app, ILibPostListener onLibPostListener) {
        Log.d("LibPost", "create");

        // The component must be stored before inject runs, because building the navigator runs
        // NavigatorPost's constructor, which calls getComponent itself.
        LibPost.component = buildComponent(app, onLibPostListener);
        LibPost.getComponent().inject(this);
    }

    public static PostComponent getComponent() {

        Log.d("LibPost", "getComponent=" + (LibPost.component != null ? "component" : "null"));

        return LibPost.component;
    }

    /**
     * Needs a LibPost to have been constructed first; otherwise getComponent returns null and plus
     * throws. Creating a subcomponent again for the same value replaces the earlier map entry.
     */
    public static PostSingleComponent createPostSingleComponent(Context context, String value) {
        Log.d("LibPost", "getComponent=" + (LibPost.component != null ? "component" : "null"));

        PostSingleComponent postSingleComponent = LibPost.getComponent().plus(new PostSingleModule(context, value));

        if(postComponents == null) {
            postComponents = new HashMap<String, PostSingleComponent>();
        }
        postComponents.put(value, postSingleComponent);

        return postSingleComponent;
    }

    /**
     * An unknown key, or a map that was never created, is simply ignored.
     */
    public static void releasePostSingleComponent(String value) {
        if(postComponents == null) return;

        postComponents.remove(value);
    }

    public static PostSingleComponent getPostSingleComponent(String value) {
        if(postComponents == null) return null;

        return postComponents.get(value);
    }


    private PostComponent buildComponent(Application app, ILibPostListener onLibPostListener) {
        return DaggerPostComponent.builder()
                .postModule(new PostModule(app, onLibPostListener))
                .build();
    }

    /**
     * Runtime-retained scope annotation, available for binding objects to a scope narrower than
     * the singleton root.
     */
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PostScope {
    }


    public void open(long communityId, long postId, int commentsType) {
        navigator.showPost(communityId, postId, commentsType);
    }

    public void open(long communityId, long postId,
                     long commentId, String commentTitle) {
        navigator.showPost(communityId, postId, commentId, commentTitle);
    }

    public void finishView() {
        navigator.finishView();
    }

    public void postDelete(long communityId, long postId) {
        repositoryPostDelete.request(communityId, postId);
    }
}
