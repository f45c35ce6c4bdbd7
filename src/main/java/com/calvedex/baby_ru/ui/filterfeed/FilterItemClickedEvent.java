/*
 * Event carrying the adapter position of a tapped filter row.
 */
package com.calvedex.baby_ru.ui.filterfeed;

public class FilterItemClickedEvent {

    public int position;

    public FilterItemClickedEvent(int position) {
        this.position = position;
    }
}
