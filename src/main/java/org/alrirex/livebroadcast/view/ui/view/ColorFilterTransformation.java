/*
 * Runs as a Glide bitmap transformation that draws the source image into a pooled bitmap of the
 * same size through a colour filter, so the given colour is laid over the image's opaque pixels
 * while transparent pixels stay clear. Equality, hash code and the disk cache key are all built
 * from the colour, so Glide caches each colour's result separately and can reuse it.
 */
package org.alrirex.livebroadcast.view.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that lays the given color over the picture.
 */
public class ColorFilterTransformation extends BitmapTransformation {

    /**
     * Part of both the hash code and the disk cache key, so the keys differ from those of other
     * transformations.
     */
    private static final String ID = "org.alrirex.livebroadcast.view.ui.view.ColorFilterTransformation";

    private final int color;

    public ColorFilterTransformation(int color) {
        this.color = color;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Keeps the source's own size; the requested outWidth and outHeight are not used.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is kept so transparent parts of the source stay transparent in the result.
        bitmap.setHasAlpha(true);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_ATOP draws the colour only where the source has alpha: an opaque colour recolours
        // the whole picture, and a translucent one tints it.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with the same colour count as equal, which lets Glide reuse a cached
        // result across new instances.
        return o instanceof ColorFilterTransformation && ((ColorFilterTransformation) o).color == color;
    }

    @Override
    public int hashCode() {
        // Built from the same colour as equals, so equal instances hash alike.
        return ID.hashCode() + color * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The colour is written as decimal text after the ID, so each colour gets its own disk
        // cache entry.
        messageDigest.update((ID + color).getBytes(StandardCharsets.UTF_8));
    }
}
