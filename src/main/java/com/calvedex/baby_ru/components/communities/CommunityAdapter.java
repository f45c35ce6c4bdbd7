/*
 * Shows a list of community objects in a RecyclerView and keeps one CommunityItemPresenter per
 * community id. setCommunityCollection fills the list and the presenter map together.
 * onBindViewHolder hands the holder that row's presenter plus whether the row ends its group, and
 * the holder renders what the presenter sends it. User actions go from the holder to its presenter
 * and come back out, as a community id, through the CommunityItemCallback the adapter gives each
 * holder on bind. Recycling detaches presenter and callback from the holder, so presenters stay in
 * the map and can be attached to any holder later.
 */
package com.calvedex.baby_ru.components.communities;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.util.Validators;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.CommunityViewHolder> {

    private final LayoutInflater mInflater;
    /**
     * Copied into each holder at bind time, so setting or clearing it affects only rows bound
     * afterwards.
     */
    private CommunityItemCallback mItemCallback;
    private List<CommunityObject> mCommunityCollection = new ArrayList<>();
    /**
     * Keyed by the boxed int id from getId; lookups also pass an int, so both sides box to Integer
     * and match. Items that share an id share the presenter created for the last of them, because
     * put overwrites.
     */
    private Map<Object, CommunityItemContract.Presenter> mPresentersMap = new HashMap<>();

    public CommunityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public CommunityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.item_communities, parent, false);
        return new CommunityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommunityViewHolder holder, int position) {
        // Set again on every bind because onViewRecycled clears it.
        holder.addItemCallback(mItemCallback);
        // The group flag is computed against the current list on each bind, so it follows list
        // changes.
        holder.bindPresenter(getPresenter(mCommunityCollection.get(position)), isLastItemInGroup(position));
    }

    private CommunityItemContract.Presenter getPresenter(CommunityObject model) {
        // Uses the private getItemId(CommunityObject) overload, not RecyclerView's getItemId(int
        // position).
        return mPresentersMap.get(getItemId(model));
    }

    private CommunityItemContract.Presenter createPresenter(CommunityObject item) {
        final CommunityItemContract.Presenter presenter = new CommunityItemPresenter();
        presenter.setModel(item);
        return presenter;
    }

    @Override
    public int getItemCount() {
        return mCommunityCollection.size();
    }

    /**
     * Clears and rebuilds both the list and the map, so every item gets a fresh presenter and the
     * old presenters' state is dropped. An empty collection leaves the adapter empty, and
     * notifyDataSetChanged then rebinds all rows.
     */
    public void setCommunityCollection(Collection<CommunityObject> communityCollection) {
        mCommunityCollection.clear();
        mPresentersMap.clear();
        for (CommunityObject item : communityCollection) {
            addInternal(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the item with the same id in place and updates its presenter's model. Example: ids
     * [5, 7, 9] and a model with id 7 give position 1, so the entry at 1 is swapped and
     * notifyItemChanged(1) rebinds that row. An id that is not in the list leaves the list
     * unchanged and sends no notification.
     */
    public void updateCommunityItem(CommunityObject model) {
        final int position = getItemPosition(model);
        if (position >= 0) {
            // Removing and re-adding at the same index keeps every other row's position unchanged.
            mCommunityCollection.remove(position);
            mCommunityCollection.add(position, model);
        }
        final CommunityItemContract.Presenter presenter = mPresentersMap.get(model.getId());
        if (null != presenter) {
            presenter.setModel(model);
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    private int getItemId(CommunityObject item) {
        return item.getId();
    }

    /**
     * Linear scan by id that returns the first match, or -1 when there is none.
     */
    private int getItemPosition(CommunityObject item) {
        int itemId = item.getId();
        int result = -1;
        for (int i = 0; i < mCommunityCollection.size(); i++) {
            CommunityObject community = mCommunityCollection.get(i);
            if (community.getId() == itemId) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Returns true only when the next row has a different group id; the final row returns false.
     * Example: group ids [1, 1, 2] give false at 0, true at 1 and false at 2. An empty list
     * returns false without reading it.
     */
    private boolean isLastItemInGroup(int currentPosition) {
        boolean result = false;
        int size = mCommunityCollection.size();
        int lastItemPosition = size - 1;
        if (lastItemPosition >= 0) {
            // This bounds check guards the get(currentPosition + 1) below.
            if (currentPosition + 1 > lastItemPosition) {
                // So the current position is the last one.
                result = false;
            } else {
                // Check the group id of the current and the next items.
                CommunityObject currentItem = mCommunityCollection.get(currentPosition);
                CommunityObject nextItem = mCommunityCollection.get(currentPosition + 1);

                result = currentItem.getGroupid() != nextItem.getGroupid();
            }
        }
        return result;
    }

    @Override
    public void onViewRecycled(CommunityViewHolder communityViewHolder) {
        super.onViewRecycled(communityViewHolder);
        // Detaching here stops the presenter from driving a view that RecyclerView is about to
        // reuse for another row.
        communityViewHolder.unbindPresenter();
        communityViewHolder.removeItemCallback();
    }

    @Override
    public boolean onFailedToRecycleView(CommunityViewHolder holder) {
        // Just to make sure that the presenter hasn't been left attached.
        holder.unbindPresenter();
        holder.removeItemCallback();
        return super.onFailedToRecycleView(holder);
    }

    /**
     * Fills the list and the map in the same step, so every listed id has a presenter.
     */
    private void addInternal(CommunityObject item) {
        mCommunityCollection.add(item);
        mPresentersMap.put(item.getId(), createPresenter(item));
    }

    public void addCommunityItemCallback(CommunityItemCallback itemCallback) {
        mItemCallback = itemCallback;
    }

    public void removeCommunityItemCallback() {
        mItemCallback = null;
    }

    /**
     * The row view, driven by its presenter through CommunityItemContract.View. It forwards taps
     * to the presenter, and forwards the presenter's detail, join and leave requests to the
     * adapter's callback.
     */
    public static class CommunityViewHolder extends RecyclerView.ViewHolder implements CommunityItemContract.View {

        @BindView(R.id.img_avatar)
        ImageView mAvatarImage;

        @BindView(R.id.btn_joinstatus)
        Button mJoinStatusButton;

        @BindView(R.id.text_name)
        TextView mName;

        @BindView(R.id.text_description)
        TextView mDescription;

        @BindView(R.id.text_count_users)
        TextView mUserCount;

        @BindView(R.id.text_count_posts)
        TextView mPostCount;

        @BindView(R.id.progress_join)
        ProgressBar mProgressView;

        @BindView(R.id.divider)
        View mDividerView;

        private CommunityItemContract.Presenter mPresenter;

        private CommunityItemCallback mCallback;

        public CommunityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Row taps go to whichever presenter is bound at the time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.onItemClicked();
                }
            });
        }

        /**
         * The group flag is set before attachView, so it is already in place when the view is
         * attached.
         */
        public void bindPresenter(CommunityItemContract.Presenter presenter, boolean isLastItemInGroup) {
            mPresenter = presenter;
            mPresenter.setLastItemInGroup(isLastItemInGroup);
            mPresenter.attachView(this);
        }

        public void unbindPresenter() {
            mPresenter.detachView();
            mPresenter = null;
        }

        public void addItemCallback(CommunityItemCallback itemCallback) {
            mCallback = itemCallback;
        }

        public void removeItemCallback() {
            mCallback = null;
        }

        @Override
        public void renderItem(CommunityObject model, boolean shouldHideDivider) {
            mName.setText(model.getTitle());
            mDescription.setText(Html.fromHtml(model.getText()));
            mUserCount.setText(String.valueOf(model.getUsers_count()));
            mPostCount.setText(String.valueOf(model.getPosts_count()));
            mDividerView.setVisibility(shouldHideDivider ? View.INVISIBLE : View.VISIBLE);

            // An image URL that fails validation falls back to the placeholder drawable without
            // any loading.
            if (Validators.isValidUrl(model.getImage())) {
                Utils.loadRoundedImage(itemView.getContext(), mAvatarImage, model.getImage(), R.drawable.community_holder);
            } else {
                mAvatarImage.setImageResource(R.drawable.community_holder);
            }

            setJoinStatus(model.isJoined());
        }

        @Override
        public void setJoinStatus(boolean isJoined) {
            // A joined community shows the deactive drawable, and an unjoined one shows the active
            // drawable.
            mJoinStatusButton.setBackgroundResource(isJoined ? R.drawable.add_to_community_deactive : R.drawable.add_to_community_active);
        }

        @Override
        public void showProgress() {
            mProgressView.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideProgress() {
            // GONE, not INVISIBLE, so the hidden bar takes no space.
            mProgressView.setVisibility(View.GONE);
        }

        @OnClick(R.id.btn_joinstatus)
        public void onJoinClicked() {
            mPresenter.onJoinClicked();
        }

        /**
         * This and the next two methods pass a community id to the adapter's callback; with no
         * callback set, the event is dropped silently.
         */
        @Override
        public void showCommunityDetails(int communityId) {
            if (null != mCallback) {
                mCallback.onItemClicked(communityId);
            }
        }

        @Override
        public void notifyJoinCommunity(int communityId) {
            if (null != mCallback) {
                mCallback.onJoinClicked(communityId);
            }
        }

        @Override
        public void notifyLeaveCommunity(int communityId) {
            if (null != mCallback) {
                mCallback.onLeaveClicked(communityId);
            }
        }
    }

    public interface CommunityItemCallback {

        void onItemClicked(int communityId);

        void onJoinClicked(int communityId);

        void onLeaveClicked(int communityId);
    }
}
