/*
 * Serializable set of post options with non-zero defaults: access starts at 1 and the three flags
 * at false. Setters take any value without checks.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;

public class PostSettings implements Serializable {

    /**
     * Starts at 1 rather than the int default 0, so a fresh PostSettings reports 1 until setAccess
     * is called.
     */
    private int access = 1;
    private boolean showInLivebroadcast = false;
    private boolean showInTop = false;
    private boolean nocopypost = false;

    public PostSettings() {

    }

    public int getAccess() {
        return access;
    }

    public void setAccess(int access) {
        this.access = access;
    }

    public boolean isShowInLivebroadcast() {
        return showInLivebroadcast;
    }

    public void setShowInLivebroadcast(boolean showInLivebroadcast) {
        this.showInLivebroadcast = showInLivebroadcast;
    }

    public boolean isShowInTop() {
        return showInTop;
    }

    public void setShowInTop(boolean showInTop) {
        this.showInTop = showInTop;
    }

    public boolean isNocopypost() {
        return nocopypost;
    }

    public void setNocopypost(boolean nocopypost) {
        this.nocopypost = nocopypost;
    }

}
