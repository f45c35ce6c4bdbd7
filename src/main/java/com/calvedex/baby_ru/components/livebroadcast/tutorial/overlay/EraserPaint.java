package com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Объект класса - всегда прозрачный CLEAR Paint
 * Это нужный, чтобы сделать "дырку" в отрисовке затемнения
 */
public class EraserPaint extends Paint
{
    public EraserPaint()
    {
        super();
        setColor(Color.TRANSPARENT);
        setStyle(Style.FILL);
        // CLEAR wipes the pixels under whatever is drawn. Shapes therefore cut transparent holes
        // in the dim layer rather than painting over it.
        setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setAntiAlias(true);
    }
}
