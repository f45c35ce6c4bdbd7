package org.alrirex.dotsindicator;

/**
 * Told which page of the followed list became the active dot.
 */
public interface ViewDotsIndicatorListener {

    /**
     * @param position zero-based adapter position of the active page
     */
    void onDotActive(int position);
}
