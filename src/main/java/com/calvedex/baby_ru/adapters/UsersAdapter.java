/*
 * A RecyclerView adapter listing users, with an optional add/remove-friend icon on each row. Each
 * ViewHolder fills a shared post-header helper from its UserObject. The icon toggles friendship
 * through the repository. On success the callbacks change the UserObject's friendship status in
 * place, so a later rebind shows the matching icon. When the adapter is built for your own
 * profile, removing a friend also drops that row from the list.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.utils.IHelperAuthError;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.util.HelperChildAge;
import org.alrirex.chat.ChatLib;
import org.alrirex.model.Children;
import org.alrirex.model.UserObject;
import org.alrirex.postshared.ChildData;
import org.alrirex.postshared.CommunityObject;
import org.alrirex.postshared.HelperPostHeader;
import org.alrirex.postshared.PostHeaderListener;

import ru.babyk.android.R;

public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Inject
    ChatLib chatLib;
    @Inject
    IHelperAuthError helperAuthError;
    @Inject
    INavigator navigator;

    private Context mContext;
    private List<UserObject> mItems;
    private final boolean mShowInviteFriends;

    public UsersAdapter(Context context, List<UserObject> items, boolean visibleAddButton, boolean isMyProfile) {
        mContext = context;
        // Fills chatLib, helperAuthError and navigator. This must happen before any click handler
        // runs, because those handlers read the injected fields.
        BabyApplication.getComponent().inject(this);

        mItems = items;
        this.visibleAddButton = visibleAddButton;
        this.isMyProfile = isMyProfile;
        mShowInviteFriends = false;
    }
    public UsersAdapter(Context context, List<UserObject> items, boolean visibleAddButton) {
        this(context, items, visibleAddButton, false);
    }

    /**
     * The private constructor leaves visibleAddButton and isMyProfile at false. The add icon is
     * therefore hidden, and rows are never removed after unfriending.
     */
    public static UsersAdapter blackListInstance(Context context, List<UserObject> items) {
        return new UsersAdapter(context, items);
    }

    private UsersAdapter(Context context, List<UserObject> items) {
        mContext = context;
        BabyApplication.getComponent().inject(this);

        mItems = items;
        mShowInviteFriends = false;
    }

    /**
     * A field initializer, so it runs before every constructor body. All holders share this one
     * repository.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_friend, parent, false);


        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position);
    }

    private UserObject getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, not copied. removeAt shrinks the caller's list too.
        return mItems.size();
    }

    private boolean visibleAddButton;
    private boolean isMyProfile;


    private final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final HelperPostHeader helperPostHeader;
        private final ImageView ivAdd;
        private final HelperChildAge helperChildAge;
        private final ListenerHeader listenerHeader;

        ViewHolder(View itemView) {
            super(itemView);

            ivAdd = (ImageView) itemView.findViewById(R.id.ivAdd);

            helperChildAge = new HelperChildAge();
            helperPostHeader = new HelperPostHeader();
            listenerHeader = new ListenerHeader();
            helperPostHeader.init(itemView, listenerHeader);

            ivAdd.setOnClickListener(this);
            itemView.setOnClickListener(this);

            // Visibility is fixed when the holder is created. Later binds do not change it, but
            // addToFriend forces it visible.
            ivAdd.setVisibility(visibleAddButton ? View.VISIBLE : View.GONE);
        }

        /**
         * Tolerates a null entry: the header gets null texts and the pregnancy and planning flags
         * become false. The children list is always empty here.
         */
        public void setData(int position) {
            UserObject userObject = getItem(position);
            String avatarUrl = userObject == null ? null : userObject.getAvatar_90x90();
            String name = userObject == null ? null : userObject.getName();
            String city = userObject == null || userObject.getCity() == null ? null : userObject.getCity().getName();
            CommunityObject text = null;
            ChildData childData = new ChildData(getChilds(userObject), userObject != null && userObject.isPregnant(), userObject != null && userObject.isPlanning(), 0, helperChildAge);

            helperPostHeader.updateData(avatarUrl, name, city, false, text, childData);
            // A pending own invite also counts as added. This matches the branch
            // changeFriendshipClick takes, so clicking an added icon always removes.
            boolean added = userObject != null && userObject.getFriendshipStatus() != null
                    && (userObject.getFriendshipStatus().getIsFriend() || userObject.getFriendshipStatus().getMyInvite());
            ivAdd.setImageResource(added ? R.drawable.ic_friend_added_56dp : R.drawable.ic_friend_add_56dp);
        }


        private ArrayList<Children> getChilds(UserObject userObject) {
            return new ArrayList<>();
        }

        /**
         * Expects a non-null item with a friendship status. When the user is neither a friend nor
         * invited by you, it sends a request. Otherwise it removes, which covers both unfriending
         * and cancelling your own pending invite.
         */
        private void changeFriendshipClick(int position) {
            if (!getItem(position).getFriendshipStatus().getIsFriend() && !getItem(position).getFriendshipStatus().getMyInvite()) {
                addToFriend(position);
            } else {
                removeFromFriend(position);
            }
        }

        private void addToFriend(final int position) {
            ivAdd.setVisibility(View.VISIBLE);
            final UserObject userObject = getItem(position);
            mRepository.addToFriend(userObject.getId(), new IBooleanObject() {
                @Override
                public void result(Boolean value) {
                    // If the other user had already invited you, adding accepts the invite and you
                    // become friends. Otherwise your own invite is recorded as pending. Both cases
                    // show the added icon, and the Boolean result is not examined.
                    if (userObject.getFriendshipStatus().getInvitedMe()) {
                        MessageDisplay.snackbar(itemView).error(com.calvedex.baby_ru.R.string.user_added_in_friends);
                        userObject.getFriendshipStatus().setInvitedMe(false);
                        userObject.getFriendshipStatus().setIsFriend(true);
                        ivAdd.setImageResource(R.drawable.ic_friend_added_56dp);
                    } else {
                        MessageDisplay.snackbar(itemView).error(com.calvedex.baby_ru.R.string.request_to_add_a_friend_sent);
                        userObject.getFriendshipStatus().setMyInvite(true);
                        ivAdd.setImageResource(R.drawable.ic_friend_added_56dp);
                    }
                    TrackUtils.addDeleteFriendTrack(mContext, "UsersAdapter", mContext.getString(com.calvedex.baby_ru.R.string.find_friends), true);
                }

                @Override
                public void error(String error, int errorCode) {
                    // The message is shown only when checkError returns true.
                    if (helperAuthError.checkError(errorCode, error))
                        MessageDisplay.snackbar(itemView).error(error);
                }
            });
        }

        private void removeFromFriend(final int position) {
            final UserObject userObject = getItem(position);
            mRepository.removeFromFriend(userObject.getId(), new IBooleanObject() {
                @Override
                public void result(Boolean value) {
                    ivAdd.setImageResource(R.drawable.ic_friend_add_56dp);
                    // The message is chosen before the flags are cleared below. Clearing first
                    // would always show the removed-from-friends text, even when a request was
                    // cancelled.
                    if (userObject.getFriendshipStatus().getMyInvite()) {
                        MessageDisplay.snackbar(itemView).error(com.calvedex.baby_ru.R.string.add_to_friend_request_cancel);
                    } else {
                        MessageDisplay.snackbar(itemView).error(com.calvedex.baby_ru.R.string.user_removed_from_friends);
                    }

                    userObject.setIsFriend(false);
                    userObject.getFriendshipStatus().setIsFriend(false);
                    userObject.getFriendshipStatus().setMyInvite(false);
                    // The index is looked up again because the list may have changed during the
                    // request. A row is dropped only on your own profile and only if the user is
                    // still in the list.
                    int index = mItems.indexOf(userObject);
                    if (isMyProfile && index >= 0)
                        removeAt(index);
                    TrackUtils.addDeleteFriendTrack(mContext, "UsersAdapter", mContext.getString(com.calvedex.baby_ru.R.string.find_friends), false);
                }

                @Override
                public void error(String error, int errorCode) {
                    // Unlike adding, this shows every error without the auth-error check.
                    MessageDisplay.snackbar(itemView).error(error);
                }
            });
        }

        @Override
        public void onClick(View v) {
            // The icon and the row share this listener. A tap on the icon does not match itemView,
            // so only one branch runs per click.
            if (v.getId() == R.id.ivAdd)
                changeFriendshipClick(getAdapterPosition());
            if (v == itemView)
                listenerHeader.onClickUser();
        }

        private class ListenerHeader implements PostHeaderListener {
            @Override
            public void onClickMore() {
            }

            @Override
            public void onClickCommunity() {
            }

            @Override
            public void onClickUser() {
                navigator.navigateUser(getItem(getAdapterPosition()).getId());
            }
        }
    }

    /**
     * Later rows are marked changed so they rebind with their new positions.
     */
    private void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mItems.size());
    }
}
