/*
 * Wraps the card background list; a null list reaches the cache, which counts it as zero items.
 */
package org.alrirex.postcreate.controller.data.network.response;

import java.util.ArrayList;

import org.alrirex.postcreate.model.PostObjectColoredMeta;

public class ResponsePostBackgrounds {
    private ArrayList<PostObjectColoredMeta> backgrounds;

    public ArrayList<PostObjectColoredMeta> getBackgrounds() {
        return backgrounds;
    }
}
