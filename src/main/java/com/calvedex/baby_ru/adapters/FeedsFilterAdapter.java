/*
 * Binds a list of feed filter entries into a RecyclerView, drawing most rows as an icon with a
 * title and a divider, and one row as a section header. Which row is the header depends on whether
 * a current user existed when the adapter was built. The constructor captures that once in
 * isAuthorizedMode, getItemViewType uses it to choose a view type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches by holder class to fillItem or fillSection.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.FeedFilterObject;

import java.util.ArrayList;

public class FeedsFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private ArrayList<FeedFilterObject> mItems;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * These two values are returned by getItemViewType and matched in onCreateViewHolder, so they
     * must stay in step.
     */
    private final int TYPE_ITEM = 0;
    private final int TYPE_SECTION = 1;
	private boolean isAuthorizedMode;
	
	public FeedsFilterAdapter(Context context, ArrayList<FeedFilterObject> items) {
		mContext = context;
		mItems = items;
		inflater = LayoutInflater.from(mContext);
		// Read only once, so if the login state changes later the header stays at the old row
		// until a new adapter is built.
		isAuthorizedMode = (Config.getCurrentUser(mContext) != null);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
        // create a new view
        View vi;
        if (viewType == TYPE_ITEM) {
			vi = inflater.inflate(R.layout.item_filter_feed, null);
			ViewHolderItem vhi = new ViewHolderItem(vi);
			holder = vhi;
        } else if (viewType == TYPE_SECTION) {
			vi = inflater.inflate(R.layout.item_filter_feed_section, null);
			ViewHolderSection vhs = new ViewHolderSection(vi);
			holder = vhs;
        } else {
            // Reached only if getItemViewType returns something other than its two constants.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Binding goes by holder class rather than by view type, so a holder of any other class is
        // left unbound.
        if (viewHolder instanceof ViewHolderItem) {
    		fillItem((ViewHolderItem)viewHolder, position);
        } else if (viewHolder instanceof ViewHolderSection) {
    		fillSection((ViewHolderSection)viewHolder, position);
        }
	}

    private void fillItem(ViewHolderItem viewHolder, int position) {
		viewHolder.mIconImg.setImageResource(getItem(position).getIconResId());
		viewHolder.mTitleText.setText(getItem(position).getTitle());
		// Holders are recycled, so the divider is made visible first. Otherwise a holder that last
		// showed the final row would keep its divider hidden; with 10 items, only row 9 hides it.
		viewHolder.mDividerImg.setVisibility(View.VISIBLE);
		if (position == mItems.size() - 1) {
			viewHolder.mDividerImg.setVisibility(View.INVISIBLE);
		}
    }

    private void fillSection(ViewHolderSection viewHolder, int position) {
		viewHolder.mTitleText.setText(getItem(position).getTitle());
    }
    
	@Override
	public int getItemCount() {
		return mItems.size();
    }

	@Override
    public int getItemViewType(int position) {
		// && binds tighter than ||, so this reads as (signed in and row 6) or (not signed in and
		// row 4). With 8 items and no user, row 4 is the header and rows 0–3 and 5–7 are items; a
		// list shorter than the header index shows no header.
		if (isAuthorizedMode && position == 6 || !isAuthorizedMode && position == 4) {
			return TYPE_SECTION;
		}
		return TYPE_ITEM;
    }
	
	/**
	 * There is no bounds check, so an out-of-range position throws from ArrayList.get.
	 */
	private FeedFilterObject getItem(int position) {
		return mItems.get(position);
	}

	public static class ViewHolderItem extends RecyclerView.ViewHolder {
		public TextView mTitleText;
		public ImageView mIconImg;
		public View mDividerImg;

		public ViewHolderItem(View v) {
			super(v);
			
			mTitleText = (TextView)v.findViewById(R.id.text_title);
			mIconImg = (ImageView)v.findViewById(R.id.img_icon);
			mDividerImg = v.findViewById(R.id.divider);
		}
    } 
	
	public static class ViewHolderSection extends RecyclerView.ViewHolder {
		public TextView mTitleText;
		public View mDividerImg;

		public ViewHolderSection(View v) {
			super(v);
			
			mTitleText = (TextView)v.findViewById(R.id.text_title);
			mDividerImg = v.findViewById(R.id.divider);
		}
    } 
}
