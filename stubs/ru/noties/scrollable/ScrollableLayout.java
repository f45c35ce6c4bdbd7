// Stand-in for ru.noties.scrollable.ScrollableLayout (Scrollable, not served): the header and the
// content below it, laid out one under the other; the header does not scroll away.
package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ScrollableLayout extends LinearLayout {

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setMaxScrollY(int maxScrollY) {
    }

    public void setDraggableView(View view) {
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
    }
}
