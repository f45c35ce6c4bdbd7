/*
 * Event carrying the adapter position of a tapped community row.
 */
package com.calvedex.baby_ru.ui.filterfeed;

public class CommunityItemClickedEvent {

    public int position;

    public CommunityItemClickedEvent(int position) {
        this.position = position;
    }
}
