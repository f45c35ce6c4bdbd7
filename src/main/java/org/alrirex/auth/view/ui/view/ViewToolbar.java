/*
 * Compound toolbar that inflates a layout holding a title and an action icon, fills them from XML
 * attributes, and forwards icon clicks to one outside listener. It also draws a thin two-colour
 * progress line along its bottom edge. Every constructor runs init, which inflates and binds the
 * child views before setValues uses them, then builds the paints that onDraw needs.
 */
package org.alrirex.auth.view.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.alrirex.auth.R;

public class ViewToolbar extends FrameLayout implements View.OnClickListener {
    private TextView tvTitle;
    private ImageView ivAction;

    /**
     * Receives clicks from the action icon; while it is null, clicks are dropped.
     */
    private View.OnClickListener listener;

    private float lineWidth;
    private Paint paint;
    private Paint paintSecondary;
    /**
     * Percent of the width covered by the red segment, used as given by setProgress.
     */
    private int progress;

    public ViewToolbar(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ViewToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ViewToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_toolbar, this);
        tvTitle = findViewById(R.id.tvTitle);

        ivAction = findViewById(R.id.ivAction);
        ivAction.setOnClickListener(this);

        setValues(attrs);

        // Half a dp in pixels, used both as the stroke width and as the offset from the bottom, so
        // the line stays inside the view.
        lineWidth = 0.5f * getResources().getDisplayMetrics().density;

        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);

        paintSecondary = new Paint();
        paintSecondary.setColor(Color.parseColor("#E9EEF2"));
        paintSecondary.setStyle(Paint.Style.STROKE);
        paintSecondary.setStrokeWidth(lineWidth);

        // FrameLayout skips onDraw by default, so without this the progress line would never
        // appear.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The split point is width * progress / 100: a 400 px wide toolbar at progress 25 draws
        // red from 0 to 100 px and the light segment from 100 to 400 px.
        if (paint != null) {
            canvas.drawLine(0, getHeight() - lineWidth, getWidth() * progress / 100.f, getHeight() - lineWidth, paint);
        }

        if (paintSecondary != null) {
            canvas.drawLine(getWidth() * progress / 100.f, getHeight() - lineWidth, getWidth(), getHeight() - lineWidth, paintSecondary);
        }
    }

    /**
     * Returns early for toolbars built in code without attributes. A missing progress attribute
     * gives 0, which draws the whole line in the light colour.
     */
    private void setValues(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray ta = getResources().obtainAttributes(attrs, R.styleable.ViewToolbar);

        String title = ta.getString(R.styleable.ViewToolbar_auth_title);
        Drawable icon = ta.getDrawable(R.styleable.ViewToolbar_auth_icon);

        int progress = ta.getInt(R.styleable.ViewToolbar_auth_progress, 0);

        setTitle(title);
        setDrawable(icon);
        setProgress(progress);
    }

    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }

        ivAction.setImageDrawable(drawable);
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }

        tvTitle.setText(title);
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }

        listener.onClick(view);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
