package org.alrirex.postcreate.model;

import java.io.Serializable;

/**
 * The watermark banner of a card background: its link and its place and size, in units of a
 * container container_width wide.
 */
public class PostObjectColoredBannerMeta implements Serializable {

    private String url;
    private int container_width;
    private int x;
    private int y;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getContainerWidth() {
        return container_width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
