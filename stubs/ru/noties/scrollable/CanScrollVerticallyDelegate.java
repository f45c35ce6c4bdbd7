// Stand-in for ru.noties.scrollable.CanScrollVerticallyDelegate (Scrollable, not served): whether
// the content under the header can still scroll in a direction.
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
