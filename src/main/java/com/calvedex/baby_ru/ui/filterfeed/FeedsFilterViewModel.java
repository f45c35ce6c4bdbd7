/*
 * Builds the feed filter menu and the user's community list, passes both to a FeedsFilterView, and
 * turns row taps into a chosen filter or community. The constructor fills the filter list at once.
 * It then shows a community list passed in, or loads one through the Repository while showing
 * progress. Between onStart and onStop it is registered on the default EventBus, where row click
 * events arrive as positions that it looks up in its own lists.
 */
package com.calvedex.baby_ru.ui.filterfeed;

import android.content.Context;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.CloseFeedsDialogEvent;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.FeedFilterObject;
import com.calvedex.baby_ru.model.PostCategoryObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.UserStatusModel;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.ICommunityObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FeedsFilterViewModel {

    /**
     * Filter type of the header row. The section and item delegates route rows on this value.
     */
    public static final int FEEDS_COMMUNITY_SECTION = 6;
    public static final int FEEDS_COMMUNITY = 7;

    /**
     * Kept in the same order as the list given to the view, because click events name an entry
     * only by its position.
     */
    private List<FeedFilterObject> mFilterCollection = new ArrayList<>();
    private List<CommunityObject> mCommunityCollection = new ArrayList<>();

    private Context mContext;
    private final FeedsFilterView view;
    private final Repository mRepository;

    public FeedsFilterViewModel(Context context,
                                List<CommunityObject> communityObjectList,
                                FeedsFilterView view,
                                Repository repository) {
        this.mContext = context;
        this.view = view;
        this.mRepository = repository;

        if (communityObjectList != null) {
            mCommunityCollection.clear();
            mCommunityCollection.addAll(communityObjectList);
        }

        // This runs inside the constructor, so the view must already accept updates and progress
        // calls when the model is created.
        fillLists();
    }

    public void onStart() {
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(FilterItemClickedEvent event) {
        // The position is used directly as an index into mFilterCollection. For a signed-out user
        // the friends entry is missing, so position 2 returns the my-city entry, which has type 3.
        FeedFilterObject item = mFilterCollection.get(event.position);
        view.returnFilterResult(item);
    }

    public void onEvent(CommunityItemClickedEvent event) {
        CommunityObject item = mCommunityCollection.get(event.position);
        view.returnCommunityResult(item);
    }

    public void onEvent(CloseFeedsDialogEvent event) {
        view.close();
    }

    private void fillLists() {
        mFilterCollection.clear();
        mFilterCollection.addAll(generateFilterItems());
        view.updateFilterCollection(mFilterCollection);
        // An empty collection, from a null or empty constructor argument, starts a repository
        // load. Otherwise the given communities are shown without a request.
        if (mCommunityCollection.isEmpty()) {
            loadCommunityList();
        } else {
            view.updateCommunityCollection(mCommunityCollection);
        }
    }

    private List<FeedFilterObject> generateFilterItems() {
        List<FeedFilterObject> filterList = new ArrayList<>();
        filterList.add(new FeedFilterObject(mContext.getString(R.string.live),
                R.drawable.feed_icon_live_broadcast, 0));
        filterList.add(new FeedFilterObject(mContext.getString(R.string.live_site),
                R.drawable.feed_icon_site_broadcast, 1));
        // The friends filter is added only for a signed-in user. When it is missing, later entries
        // move up one position but keep their type values.
        if (Config.getCurrentUser(mContext) != null) {
            filterList.add(new FeedFilterObject(mContext.getString(R.string.her_friends),
                    R.drawable.feed_icon_friends, 2));
        }
        filterList.add(new FeedFilterObject(mContext.getString(R.string.my_city),
                R.drawable.feed_icon_my_city, 3));
        filterList.add(new FeedFilterObject(mContext.getString(R.string.with_photo_only),
                R.drawable.feed_icon_only_photo, 4));
        filterList.add(new FeedFilterObject(mContext.getString(R.string.my_filter),
                R.drawable.feed_icon_filter, 5));
        // Added last, so the header always ends the list. Its icon is 0.
        filterList.add(new FeedFilterObject(mContext.getString(R.string.my_communities),
                0, FEEDS_COMMUNITY_SECTION));

        return filterList;
    }

    private void loadCommunityList() {
        view.showProgress();
        // A signed-in user is looked up by id with no status. Otherwise the stored status of the
        // signed-out user picks a status string: for example, 2 gives "mother". Any other status
        // value leaves both the id and the status null.
        Long mUserId = null;
        String status = null;
        if (Config.getCurrentUser(mContext) != null) {
            mUserId = Config.getCurrentUser(mContext).getId();
        } else {
            UserStatusModel userStatusModel = Config.getUnAuthUserStatus(mContext);
            switch (userStatusModel.getStatus()) {
                case 0:
                    status = "planning";
                    break;
                case 1:
                    status = "pregnant";
                    break;
                case 2:
                    status = "mother";
                    break;
                default:
                    break;
            }
        }
        // An effectively final copy, so the anonymous callback can read it.
        String finalStatus = status;

        mRepository.getCommunityList(mUserId, null, status, new ICommunityObject() {
            @Override
            public void result(List<CommunityObject> listAuth, List<CommunityObject> listUnAuth) {
                view.hideProgress();
                // A null status selects the authenticated list. This covers a signed-in user and
                // also an unknown status. Otherwise the unauthenticated list is used.
                if (finalStatus == null) {
                    // An empty result leaves any earlier communities in place and only turns on
                    // the empty-state view.
                    if (listAuth.size() > 0) {
                        mCommunityCollection.clear();
                        mCommunityCollection.addAll(listAuth);
                        view.updateCommunityCollection(mCommunityCollection);
                    }
                    view.setEmptyCommunitiesVisible(listAuth.isEmpty());
                } else {
                    if (listUnAuth.size() > 0) {
                        mCommunityCollection.clear();
                        mCommunityCollection.addAll(listUnAuth);
                        view.updateCommunityCollection(mCommunityCollection);
                    }
                    view.setEmptyCommunitiesVisible(listUnAuth.isEmpty());
                }
            }

            @Override
            public void single_result(CommunityObject communityObject, List<PostCategoryObject> categories,
                                      List<PostObject> posts, boolean is_member) {
            }

            @Override
            public void error(String error) {
                view.hideProgress();
                view.setEmptyCommunitiesVisible(true);
                view.showError(error);
            }
        });
    }

}
