/*
 * Holds a single in-memory flag that records whether the interesting tab was chosen;
 * setTabInteresting raises it and resetCache clears it.
 */
package org.alrirex.chat.controller.data.memorycache;

public class CacheChatCategories implements ICacheChatCategories {
    private boolean isTabSelectInteresting;


    @Override
    public boolean isTabInteresting() {
        return isTabSelectInteresting;
    }

    @Override
    public void resetCache() {
        this.isTabSelectInteresting = false;
    }

    @Override
    public void setTabInteresting() {
        this.isTabSelectInteresting = true;
    }
}
