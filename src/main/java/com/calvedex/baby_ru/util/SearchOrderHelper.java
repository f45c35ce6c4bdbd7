package com.calvedex.baby_ru.util;

import android.content.Context;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.SearchOrder;

import java.util.Arrays;

/**
 * Holds the order of search results and lets the user pick another one in a dialog; the labels of
 * R.array.live_broadcast_filter_order stand in the order of SearchOrder's values.
 */
public class SearchOrderHelper {

    private final Context mContext;
    private final SearchOrderSelectedListener mListener;
    private SearchOrder mSearchOrder;

    public SearchOrderHelper(Context context, SearchOrderSelectedListener listener) {
        mContext = context;
        mListener = listener;
    }

    public SearchOrder getSearchOrder() {
        return mSearchOrder;
    }

    public void setSearchOrder(SearchOrder searchOrder) {
        mSearchOrder = searchOrder;
    }

    public void showSelectOrderDialog() {
        final String[] orderArray = mContext.getResources().getStringArray(R.array.live_broadcast_filter_order);
        Alerts.showStringSelectDialog(mContext, R.string.feed_order, orderArray, mSearchOrder.ordinal(), new Alerts.StringResultSelectCallback() {
            @Override
            public void onResult(String result) {
                mSearchOrder = SearchOrder.values()[Arrays.asList(orderArray).indexOf(result)];
                mListener.onSearchOrderSelected(mSearchOrder);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    public interface SearchOrderSelectedListener {
        void onSearchOrderSelected(SearchOrder searchOrder);
    }
}
