/*
 * Contract for the cached card background list: lookup by position or id, image urls resolved with
 * a Context, and one change listener.
 */
package org.alrirex.postcreate.controller.data.memorycache;

import android.content.Context;

import java.util.ArrayList;

import org.alrirex.postcreate.controller.data.memorycache.listener.ICachePostCreateBackgroundsListener;
import org.alrirex.postcreate.model.PostObjectColoredMeta;

public interface ICachePostCreateBackgrounds {

    int getItemId(int position);

    String getItemUrl(Context context, int position);

    int getItemsNum();

    void setListener(ICachePostCreateBackgroundsListener listener);

    boolean isDataExist();

    void setData(ArrayList<PostObjectColoredMeta> backgrounds);

    /**
     * Returns null when the id is not in the list.
     */
    String getItemUrlById(Context context, int cardBackgroundId);
}
