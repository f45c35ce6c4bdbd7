/*
 * Loads images into ImageView targets through Glide, using a RequestManager built from the
 * application context. The fluent setters (noCache, placeholder, errorPlaceholder, centerCrop,
 * loadCallback) only record values in fields. Those values are read when load or a String,
 * resource or Uri loadAvatar runs, because getDrawableRequestBuilder turns them into
 * RequestOptions and an optional listener. So every setter must be called before the load it
 * should affect. loadAvatarCustom reads only the disk cache strategy and the callback, and the
 * Bitmap loadAvatar ignores all stored settings.
 */
package com.calvedex.baby_ru.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.net.URI;

/**
 * Class for loading photos using Glide library
 */
public class ImageLoader {
    /**
     * Every factory passes an application context to Glide.with, so requests follow the
     * application lifecycle and are not cancelled when a screen stops.
     */
    private final RequestManager glide;

    private DiskCacheStrategy mDiskCacheStrategy = DiskCacheStrategy.ALL;
    /**
     * A value of 0 means no placeholder, because getDrawableRequestBuilder applies resource ids
     * only when they are greater than 0.
     */
    private int mPlaceholderResId = 0;
    private int mErrorPlaceholderResId = 0;
    private boolean mSkipMemoryCache = false;
    private LoadCallback mLoadCallback = null;
    /**
     * Read only by getDrawableRequestBuilder, so it has no effect on loadAvatarCustom or the
     * Bitmap avatar load.
     */
    private boolean mCenterCrop = false;

    public ImageLoader(RequestManager glide) {
        this.glide = glide;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context.getApplicationContext()));
    }

    public static ImageLoader with(Activity activity) {
        return new ImageLoader(Glide.with(activity.getApplicationContext()));
    }

    public static ImageLoader with(FragmentActivity activity) {
        return new ImageLoader(Glide.with(activity.getApplicationContext()));
    }

    /**
     * getActivity returns null until the fragment is attached, so an early call throws instead of
     * failing later inside Glide.
     */
    public static ImageLoader with(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            throw new IllegalArgumentException(
                    "You cannot start a load on a fragment before it is attached");
        }
        return new ImageLoader(Glide.with(activity.getApplicationContext()));
    }

    public static ImageLoader with(androidx.fragment.app.Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            throw new IllegalArgumentException(
                    "You cannot start a load on a fragment before it is attached");
        }
        return new ImageLoader(Glide.with(activity.getApplicationContext()));
    }

    /**
     * Turns off both disk and memory caching for loads that go through getDrawableRequestBuilder;
     * loadAvatarCustom picks up only the disk part.
     */
    public ImageLoader noCache() {
        mDiskCacheStrategy = DiskCacheStrategy.NONE;
        mSkipMemoryCache = true;
        return this;
    }

    public ImageLoader placeholder(int placeholder) {
        mPlaceholderResId = placeholder;
        return this;
    }

    /**
     * The path goes straight to Glide as a string model, and the stored options and listener are
     * applied before the request is bound to the view.
     */
    public void load(String path, ImageView imageView) {
        RequestBuilder<Drawable> drawableRequestBuilder = glide.load(path);
        getDrawableRequestBuilder(drawableRequestBuilder).into(imageView);
    }

    /**
     * loads photo in circle format
     */
    public void loadAvatar(String path, ImageView targetView) {
        loadAvatar(glide.load(path), targetView);
    }

    public void loadAvatar(int resId, ImageView targetView) {
        loadAvatar(glide.load(resId), targetView);
    }

    public void loadAvatar(Uri uri, ImageView targetView) {
        loadAvatar(glide.load(uri), targetView);
    }

    /**
     * The circle options are applied after the shared ones, so their DATA disk strategy replaces
     * the stored strategy, while skipMemoryCache, placeholders and the callback still come from
     * the setters.
     */
    private void loadAvatar(RequestBuilder<?> requestBuilder, final ImageView targetView) {

        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .circleCrop()
                .autoClone();

        getDrawableRequestBuilder(requestBuilder)
                .apply(requestOptions)
                .into(targetView);
    }

    /**
     * The same drawable is used as placeholder and error image, and the setter placeholders are
     * ignored. The result goes to a SimpleTarget that sets the drawable itself, so mLoadCallback
     * receives onSuccess but never onError here.
     */
    public void loadAvatarCustom(URI url, final ImageView avatarView, int drawable) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(mDiskCacheStrategy)
                .placeholder(drawable)
                .error(drawable)
                .dontAnimate()
                .centerCrop()
                .circleCrop();

        // The URI is turned back into a string so that Glide treats it like any other path.
        glide.load(url.toString())
                .apply(requestOptions)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        avatarView.setImageDrawable(resource);
                        if (mLoadCallback != null) {
                            mLoadCallback.onSuccess();
                        }
                    }
                });
    }

    /**
     * Uses only a circle crop, with no stored cache, placeholder or callback settings applied.
     */
    public void loadAvatar(Bitmap avatarBitmap, ImageView avatarView) {
        glide.load(avatarBitmap)
                .apply(RequestOptions.circleCropTransform())
                .into(avatarView);
    }

    /**
     * set callback to handle events of photo loading states
     */
    public ImageLoader loadCallback(LoadCallback loadCallback) {
        mLoadCallback = loadCallback;
        return this;
    }

    public ImageLoader centerCrop() {
        mCenterCrop = true;
        return this;
    }

    public ImageLoader errorPlaceholder(int errorPlaceholderResId) {
        mErrorPlaceholderResId = errorPlaceholderResId;
        return this;
    }

    /**
     * Builds the options from the current field values each time it is called. For example, after
     * placeholder(id) with a positive id and centerCrop(), the options carry that placeholder and
     * a center crop, while the default 0 error id is skipped.
     */
    private <T> RequestBuilder<T> getDrawableRequestBuilder(RequestBuilder<T> requestBuilder) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(mDiskCacheStrategy);
        requestOptions.skipMemoryCache(mSkipMemoryCache);

        if (mPlaceholderResId > 0) {
            requestOptions.placeholder(mPlaceholderResId);
        }

        if (mErrorPlaceholderResId > 0) {
            requestOptions.error(mErrorPlaceholderResId);
        }

        if (mCenterCrop) {
            requestOptions.centerCrop();
        }


        if (mLoadCallback != null) {
            // Both listener methods return false, so Glide still delivers the image or error
            // drawable to the target after the callback runs.
            requestBuilder.listener(new RequestListener<T>() {
                @Override
                public boolean onLoadFailed(GlideException e,
                                                       Object model,
                                            Target<T> target,
                                                       boolean isFirstResource) {
                    mLoadCallback.onError(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(T resource,
                                               Object model,
                                               Target<T> target,
                                               DataSource dataSource,
                                               boolean isFirstResource) {
                    mLoadCallback.onSuccess();
                    return false;
                }
            });
        }

        return requestBuilder.apply(requestOptions);
    }

    /**
     * onError receives the GlideException reported by the listener.
     */
    public interface LoadCallback {
        void onSuccess();

        void onError(Exception e);
    }
}
