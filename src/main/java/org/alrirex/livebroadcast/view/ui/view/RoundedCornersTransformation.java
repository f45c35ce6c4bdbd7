/*
 * Cuts the source picture to a rounded rectangle, optionally inset by a margin and outlined with a
 * stroked border, for Glide. The constructor picks one of two setups: margin with no border, or
 * border with no margin. transform paints the source through a shader into a transparent pooled
 * bitmap the size of the source, then strokes the border when borderSize is positive. key() joins
 * every field into one string, and equals, hashCode and the disk-cache key all come from it, so
 * they stay consistent with each other.
 */
package org.alrirex.livebroadcast.view.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the picture, inset by a margin, and can draw a
 * colored border of the given size along the rounded edge.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "org.alrirex.livebroadcast.view.ui.view.RoundedCornersTransformation";

    /**
     * BORDER is the only value, and the border constructor always sets it.
     */
    public enum CornerType {
        BORDER
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;
    /**
     * Must be a string Color.parseColor accepts, such as "#RRGGBB", whenever borderSize is above
     * zero. Otherwise parseColor throws during transform.
     */
    private final String borderColor;
    private final int borderSize;

    /**
     * No border here: borderSize 0 makes transform skip the border step, so the null borderColor
     * is never parsed.
     */
    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
        this.borderColor = null;
        this.borderSize = 0;
    }

    /**
     * Border setup: margin is fixed at 0, so the picture fills the whole bitmap before the border
     * is stroked over its edge.
     */
    public RoundedCornersTransformation(Context context, int radius, String borderColor, int borderSize) {
        this.radius = radius;
        this.margin = 0;
        this.cornerType = CornerType.BORDER;
        this.borderColor = borderColor;
        this.borderSize = borderSize;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        // The area outside the rounded rectangle must end up transparent, so the bitmap is cleared
        // before anything is drawn.
        bitmap.eraseColor(Color.TRANSPARENT);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader places the source at its own coordinates, so the rectangle below shows
        // exactly the matching region of the picture.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 100×100 source with margin 10 gives the rectangle (10,10)-(90,90). The
        // 10-pixel frame stays transparent.
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        canvas.drawRoundRect(rect, radius, radius, paint);

        if (borderSize > 0) {
            Paint paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintBorder.setStyle(Paint.Style.STROKE);
            paintBorder.setStrokeWidth(borderSize);
            paintBorder.setColor(Color.parseColor(borderColor));
            // A stroke is centered on its path, so the rectangle shrinks by half the stroke width
            // to keep the whole border inside it. Example: borderSize 4 moves each edge in by 2,
            // and the stroke covers from the edge to 4 pixels inside it.
            rect.inset(borderSize / 2f, borderSize / 2f);
            canvas.drawRoundRect(rect, radius, radius, paintBorder);
        }
        return bitmap;
    }

    private String key() {
        // Commas separate the values so neighboring numbers cannot run together. A missing
        // borderColor appears as "null".
        return ID + radius + "," + margin + "," + cornerType + "," + borderColor + "," + borderSize;
    }

    @Override
    public boolean equals(Object o) {
        // Compares key strings, so every field must be equal.
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The same string as equals and hashCode, so a change to any field gives a new disk-cache
        // entry.
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }
}
