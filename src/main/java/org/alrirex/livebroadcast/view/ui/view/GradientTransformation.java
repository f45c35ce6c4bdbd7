/*
 * Draws a gradient over a copy of the source picture, for Glide to cache and reuse. transform
 * copies the source into a pooled bitmap of the same size and paints a vertical gradient, running
 * from startColor at the top to stopColor at the bottom, inside a rounded rectangle over it.
 * equals, hashCode and updateDiskCacheKey all depend on the same three constructor values. Glide
 * uses them to tell one configured instance from another in its memory and disk caches.
 */
package org.alrirex.livebroadcast.view.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that draws a top-to-bottom gradient (start color to stop color) over the
 * picture, inside a rectangle with the given corner radius.
 */
public class GradientTransformation extends BitmapTransformation {

    /**
     * Prefix of both the hash and the disk-cache key, so this class's keys differ from those of
     * other transformations.
     */
    private static final String ID = "org.alrirex.livebroadcast.view.ui.view.GradientTransformation";

    private final int startColor;
    private final int stopColor;
    private final int cornerRadius;

    public GradientTransformation(int startColor, int stopColor, int cornerRadius) {
        this.startColor = startColor;
        this.stopColor = stopColor;
        this.cornerRadius = cornerRadius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output always has the source's size; the requested outWidth and outHeight do not
        // change it.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);

        Canvas canvas = new Canvas(bitmap);
        // The source goes down first so the gradient is painted on top of it. Pixels outside the
        // rounded rectangle keep the source unchanged.
        canvas.drawBitmap(toTransform, 0, 0, null);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The gradient spans y from 0 to the bitmap height. CLAMP holds the end colors beyond that
        // span. Colors are ARGB ints, so partly transparent colors let the picture show through.
        paint.setShader(new LinearGradient(0, 0, 0, height, startColor, stopColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GradientTransformation))
            return false;
        GradientTransformation other = (GradientTransformation) o;
        // All three values take part, so two instances with the same colors and radius count as
        // the same transformation for Glide's memory cache.
        return other.startColor == startColor && other.stopColor == stopColor && other.cornerRadius == cornerRadius;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal instances always hash alike.
        return ID.hashCode() + startColor * 31 + stopColor * 17 + cornerRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is ID followed by the three values as decimal text, encoded in UTF-8.
        messageDigest.update((ID + startColor + stopColor + cornerRadius).getBytes(StandardCharsets.UTF_8));
    }
}
