/*
 * Adapter for a city list whose count, names and ids are read live from the injected auth cache.
 * The constructor registers a listener with that cache, so each city list update redraws the list,
 * while child and pregnancy updates are ignored. Rows use the platform's one-line list item
 * layout.
 */
package org.alrirex.auth.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.memorycache.callback.ICacheAuthListener;

public class AdapterCity extends BaseAdapter implements ListAdapter, Filterable {

    @Inject
    ICacheAuth cacheAuth;

    private final ICacheAuthListener listenerCache;

    public AdapterCity(){
        // Must come before addListener, because cacheAuth is null until injected.
        LibAuth.getComponent().inject(this);

        listenerCache = new ListenerCache();
        cacheAuth.addListener( listenerCache );
    }

    @Override
    public int getCount() {
        return cacheAuth.getCityListNum();
    }

    @Override
    public String getItem(int position) {
        return cacheAuth.getCityName(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the cache's city ids rather than positions.
        return cacheAuth.getCityid(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return updateView(position, convertView, parent);
    }

    private View updateView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused when one is given; a new row is inflated only when convertView
        // is null.
        if (view == null) view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);

        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position));

        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence inputConstraint) {

                FilterResults filterResults = new FilterResults();
                // The typed constraint is not consulted, and the results always hold the cache's
                // full city list. publishResults leaves the adapter as it is, so what is shown
                // still comes from getCount and getItem.
                filterResults.values = cacheAuth.getCityList();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
            }

        };
    }

    //******************************************************************************************************************** LISTENER CACHE

    private class ListenerCache implements ICacheAuthListener {

        @Override
        public void onCityListUpdate() {
            notifyDataSetChanged();
        }

        @Override
        public void onChildListUpdate() {

        }

        @Override
        public void onPregnancyUpdate() {

        }

    }

}
