/*
 * The first row of the report list, inflated from view_abuse_header with no data bound to it.
 */
package org.alrirex.post.view.ui.adapter.viewholder.abuse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.post.R;

public class HeaderViewHolder extends ViewHolder {

    public HeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_abuse_header, parent, false));
    }

    /**
     * Nothing is bound because the header's content is the same at every position.
     */
    @Override
    public void setData(int pos) {
    }
}
