package com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.calvedex.baby_ru.R;

import java.util.ArrayList;
import java.util.List;

/**
 * View для управления отрисовкой затемнения и "дырки" для туториала ленты событий прямой трансляции
 */
public class TutorialOverlayView extends View
{
    private final List<TutorialDrawer> mDrawers = new ArrayList<>();

    private final Point mOffset = new Point();
    private final Paint mBufferPaint = new Paint();

    private int backgroundColor;
    private Bitmap mBuffer;
    private Canvas mBufferCanvas;

    public TutorialOverlayView(Context context)
    {
        super(context);
        init(context);
    }

    public TutorialOverlayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public TutorialOverlayView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        //Если не создан буфер или его размеры не соответствуют размеру View - пересоздаем его
        //инициализируем холст для рисования в буфере
        if (mBuffer == null || mBuffer.getWidth() != canvas.getWidth() || mBuffer.getHeight() != canvas.getHeight())
        {
            // Frees the old bitmap's pixels before replacing it. The isRecycled check keeps it
            // from being recycled twice.
            if (mBuffer != null && !mBuffer.isRecycled())
            {
                mBuffer.recycle();
            }

            // The canvas size must be positive, because Bitmap.createBitmap throws on a zero width
            // or height.
            mBuffer = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            mBufferCanvas = new Canvas(mBuffer);
        }

        //Очищаем холст
        mBufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        //Отрисовываем затемнение
        mBufferCanvas.drawColor(backgroundColor, PorterDuff.Mode.SRC_OVER);

        //Рисуем в буфер все объекты
        for (TutorialDrawer drawer : mDrawers)
        {
            // Every drawer gets the same offset, which turns its window coordinates into
            // coordinates in this view.
            drawer.setOffset(mOffset);
            drawer.draw(mBufferCanvas);
        }

        //Буфер рисуем на основной холст
        canvas.drawBitmap(mBuffer, 0, 0, mBufferPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //вычисляем смещение TutorialOverLayView от начала координат окна для того,
        //чтобы правильно нарисовать "дырку" в отображении затемнения
        int[] relativeCoordinateWindow = new int[2];
        this.getLocationInWindow(relativeCoordinateWindow);

        // Negating the view's window position moves window coordinates into view space. For a view
        // at (0, 200), the offset is (0, -200), so a window point at y 250 is drawn at y 50.
        mOffset.set(-relativeCoordinateWindow[0], -relativeCoordinateWindow[1]);
        // Redraws, because holes drawn with the old offset would now be misplaced.
        invalidate();
    }

    public void setDrawers(List<TutorialDrawer> drawers)
    {
        mDrawers.clear();
        // Copies the list, so later changes to the caller's list don't affect drawing. List order
        // is the draw order.
        mDrawers.addAll(drawers);
        invalidate();
    }

    public void setDrawer(TutorialDrawer drawer)
    {
        mDrawers.clear();
        // Replaces every current drawer with this one.
        mDrawers.add(drawer);
        invalidate();
    }

    public void removeAllDrawers()
    {
        // With no drawers, onDraw still paints the full dim layer, just without any hole.
        mDrawers.clear();
        invalidate();
    }

    private void init(Context context)
    {
        backgroundColor = ContextCompat.getColor(context, R.color.black_transparent_80_percent);
        //Если включено аппаратное ускорение, переключаем View на программную отрисовку
        if (isHardwareAccelerated())
        {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        mBufferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }
}
