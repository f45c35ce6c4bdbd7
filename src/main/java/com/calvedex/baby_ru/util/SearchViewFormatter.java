package com.calvedex.baby_ru.util;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

/**
 * Gives a SearchView the app's look: background, icons, text and hint colours, hint text and input type.
 */
public class SearchViewFormatter {

    private int mSearchBackGroundResource = 0;
    private int mSearchIconResource = 0;
    private boolean mSearchIconInside = false;
    private boolean mSearchIconOutside = false;
    private int mSearchCloseIconResource = 0;
    private int mSearchTextColorResource = 0;
    private int mSearchHintColorResource = 0;
    private String mSearchHintText;
    private int mInputType = 0;

    public void setSearchBackGroundResource(int searchBackGroundResource) {
        mSearchBackGroundResource = searchBackGroundResource;
    }

    public void setSearchIconResource(int searchIconResource, boolean inside, boolean outside) {
        mSearchIconResource = searchIconResource;
        mSearchIconInside = inside;
        mSearchIconOutside = outside;
    }

    public void setSearchCloseIconResource(int searchCloseIconResource) {
        mSearchCloseIconResource = searchCloseIconResource;
    }

    public void setSearchTextColorResource(int searchTextColorResource) {
        mSearchTextColorResource = searchTextColorResource;
    }

    public void setSearchHintColorResource(int searchHintColorResource) {
        mSearchHintColorResource = searchHintColorResource;
    }

    public void setSearchHintText(String searchHintText) {
        mSearchHintText = searchHintText;
    }

    public void setInputType(int inputType) {
        mInputType = inputType;
    }

    public void format(SearchView searchView) {
        if (mSearchBackGroundResource != 0) {
            searchView.findViewById(androidx.appcompat.R.id.search_plate).setBackgroundResource(mSearchBackGroundResource);
        }
        if (mSearchIconResource != 0) {
            if (mSearchIconInside) {
                ((ImageView) searchView.findViewById(androidx.appcompat.R.id.search_mag_icon)).setImageResource(mSearchIconResource);
            }
            if (mSearchIconOutside) {
                ((ImageView) searchView.findViewById(androidx.appcompat.R.id.search_button)).setImageResource(mSearchIconResource);
            }
        }
        if (mSearchCloseIconResource != 0) {
            ((ImageView) searchView.findViewById(androidx.appcompat.R.id.search_close_btn)).setImageResource(mSearchCloseIconResource);
        }
        EditText text = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        if (mSearchTextColorResource != 0) {
            text.setTextColor(ContextCompat.getColor(searchView.getContext(), mSearchTextColorResource));
        }
        if (mSearchHintColorResource != 0) {
            text.setHintTextColor(ContextCompat.getColor(searchView.getContext(), mSearchHintColorResource));
        }
        if (mSearchHintText != null) {
            searchView.setQueryHint(mSearchHintText);
        }
        if (mInputType != 0) {
            searchView.setInputType(mInputType);
        }
    }
}
