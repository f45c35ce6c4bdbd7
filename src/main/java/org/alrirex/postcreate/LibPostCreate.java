/*
 * Entry point for opening the post screens. The constructor builds a fresh
 * PostCreateSingleComponent, stores it in a static field that other classes can fetch, and injects
 * the navigator and presenter into this object. Each open method first hands a Context to the
 * navigator and then asks it for one screen, so set must always come before the navigate call.
 */
package org.alrirex.postcreate;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Scope;

import org.alrirex.postcreate.view.INavigatorPostCreate;
import org.alrirex.postcreate.view.presenter.IPresenterPostCreate;

public class LibPostCreate {

    @Inject INavigatorPostCreate navigator;
    @Inject IPresenterPostCreate presenterPostCreate;
    private static PostCreateSingleComponent postComponent;

    /**
     * Weak so that this object does not keep the listener alive; the module receives this same
     * reference and hands it to injected classes.
     */
    private final WeakReference<ILibPostCreateListener> refListener;

    public LibPostCreate(ILibPostCreateListener libPostCreateListener){
        this.refListener = new WeakReference<ILibPostCreateListener>(libPostCreateListener);
        // Assigned before inject(this), so anything that reads getPostComponent during injection
        // sees this new component; constructing a second LibPostCreate replaces the static one.
        postComponent = buildComponent();
        postComponent.inject(this);
    }

    public void openPostCreate(Context context){
        navigator.set(context);
        navigator.navigatePostCreate();
    }

    public void openPostCreate(Context context, int anonsId){
        navigator.set(context);
        navigator.navigatePostCreate(anonsId);
    }

    public void openPostCreate(Context context, String photoPath){
        navigator.set(context);
        navigator.navigatePostCreate(photoPath);
    }

    public void openPostCreate(Context context, ArrayList<String> listImages){
        navigator.set(context);
        navigator.navigatePostCreate(listImages);
    }

    public void openPostEdit(Context context, long postBaseId, long userId){
        navigator.set(context);
        navigator.navigatePostEdit(postBaseId, userId);
    }

    public void openPostCreateCommunity(Context context, long communityId){
        navigator.set(context);
        navigator.navigatePostCreateCommunity(communityId);
    }

    private PostCreateSingleComponent buildComponent(){
        return DaggerPostCreateSingleComponent.builder()
                .postCreateSingleModule(new PostCreateSingleModule(refListener))
                .build();
    }

    /**
     * Null before the first constructor call, and null after release until the next construction.
     */
    public static PostCreateSingleComponent getPostComponent(){
        return postComponent;
    }

    public static void releasePostCreateSingleComponent(){
        postComponent = null;
    }

    /**
     * Scope with runtime retention; the component and its provides methods both carry it, so each
     * scoped binding is made once per component object.
     */
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PostCreateScope {}
}
