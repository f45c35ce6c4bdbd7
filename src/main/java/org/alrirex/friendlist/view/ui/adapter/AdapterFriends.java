/*
 * Shows a list of users given through setData. Entries that are UserEmpty get an empty-state row
 * whose click calls onClickSearch. All other entries get a user row with a header, a first-letter
 * marker and an online dot. Each bind reports its position to the listener so the owner can load
 * more. Row clicks look up the user by the holder's current adapter position and pass that user's
 * ID to the listener.
 */
package org.alrirex.friendlist.view.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.appshareddata.view.util.HelperChildAge;
import org.alrirex.friendlist.ILibFriendlistListener;
import org.alrirex.friendlist.LibFriendlist;
import org.alrirex.friendlist.R;
import org.alrirex.friendlist.view.ui.adapter.listener.IAdapterFriendsListener;
import org.alrirex.model.User;
import org.alrirex.model.UserEmpty;
import org.alrirex.postshared.ChildData;
import org.alrirex.postshared.HelperPostHeader;
import org.alrirex.postshared.PostHeaderListener;

public class AdapterFriends extends AdapterBase {

    /**
     * View-type codes; onCreateViewHolder builds a user row for any code other than TYPE_EMPTY.
     */
    private static final int TYPE_EMPTY = 0x01;
    private static final int TYPE_ITEM = 0x02;

    @Inject
    WeakReference<ILibFriendlistListener> refLibListener;
    private final IAdapterFriendsListener listener;
    /**
     * Null until setData; getItemCount returns 0 then, so the other methods are not asked to read
     * it.
     */
    private ArrayList<User> data;

    public AdapterFriends(IAdapterFriendsListener listener){
        LibFriendlist.getComponent().inject(this);

        this.listener = listener;
    }

    /**
     * The list reference is stored as given, and every row is rebound.
     */
    public void setData(ArrayList<User> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_EMPTY)
            return new ViewHolderEmpty(parent);

        return new ViewHolderUser(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is not an instance of UserEmpty, so it gets a user row, which handles null
        // users.
        if(data.get(position) instanceof UserEmpty){
            return TYPE_EMPTY;
        }

        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // This runs on every bind, including rebinds of the same position, so the listener
        // receives repeated positions.
        listener.onRequestData(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private class ViewHolderEmpty extends ViewHolder implements View.OnClickListener{

        ViewHolderEmpty(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_friend_empty, parent, false));
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(int position) {

        }

        @Override
        public void onClick(View v) {
            listener.onClickSearch();
        }
    }

    private class ViewHolderUser extends ViewHolder implements View.OnClickListener{

        private final TextView tvChar;
        private final View ivOnline;

        private final HelperChildAge helperChildAge;
        private final HelperPostHeader helperPostHeader;
        private final ListenerHeader listenerHeader;

        ViewHolderUser(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_user_char, parent, false));
            tvChar = (TextView) itemView.findViewById(R.id.tvChar);
            ivOnline = itemView.findViewById(R.id.ivOnline);

            helperChildAge = new HelperChildAge();
            helperPostHeader = new HelperPostHeader();

            listenerHeader = new ListenerHeader();
            helperPostHeader.init(itemView, listenerHeader);

            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(int position) {
            final User user = data.get(position);
            // For a null user, each header field is null; the logged-in flag comes from whether
            // the app access token is non-empty.
            helperPostHeader.updateData(
                    user == null ? null : user.getAvatar(),
                    user == null ? null : user.getName(),
                    user == null ? null : user.getCity(),
                    !TextUtils.isEmpty(refLibListener.get().getAppAccessToken()),
                    null,
                    user == null ? null : new ChildData(user.getChildren(),
                            user.isPregnant(),
                            user.isPlanning(),
                            user.getPregnancyDate(),
                            helperChildAge));

            setLetter(position, user);
            // Null users and offline users both get no online dot.
            ivOnline.setVisibility(user != null && user.isOnline() ? View.VISIBLE : View.GONE);
        }

        // shows the first letter only where it differs from the previous user's
        private void setLetter(int position, final User user) {
            if(user == null || user.getName() == null){
                tvChar.setText("");
            }else{
                // Shows the letter at position 0, or when the previous entry is non-null and
                // either has no name or starts with a different character. For example, "Anna",
                // "Alex", "Boris" show "A", "", "B". A null previous entry hides the letter.
                tvChar.setText(position == 0 || data.get(position - 1) != null
                        && (data.get(position - 1).getName() == null
                        || data.get(position - 1).getName().charAt(0) != user.getName().charAt(0)) ?
                        user.getName().substring(0,1) : "");
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition reads the row's position at click time rather than at bind time,
            // and the user is looked up in the current list.
            long userId = data.get(getAdapterPosition()).getId();
            listener.onClickUser(userId);
        }

        private class ListenerHeader implements PostHeaderListener {

            @Override
            public void onClickMore() {
                long userId = data.get(getAdapterPosition()).getId();
                listener.onCLickMore(userId);
            }

            @Override
            public void onClickUser() {
                long userId = data.get(getAdapterPosition()).getId();
                listener.onClickUser(userId);
            }

            @Override
            public void onClickCommunity() {
            }
        }
    }
}
