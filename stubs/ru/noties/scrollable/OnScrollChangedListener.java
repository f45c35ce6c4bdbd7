// Stand-in for ru.noties.scrollable.OnScrollChangedListener (Scrollable, not served).
package ru.noties.scrollable;

public interface OnScrollChangedListener {
    void onScrollChanged(int y, int oldY, int maxY);
}
