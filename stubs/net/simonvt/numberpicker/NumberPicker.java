// Stand-in for net.simonvt.numberpicker.NumberPicker (android-numberpicker, served only as an
// apklib): the backport of the platform number picker, so here the platform one itself.
package net.simonvt.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
