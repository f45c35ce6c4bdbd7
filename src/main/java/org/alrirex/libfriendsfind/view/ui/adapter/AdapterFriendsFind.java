/*
 * Shows friend search results in a list where placeholder entries of type UserEmpty choose their
 * own row layout and all other users get a friend row. getItemViewType maps each item to a view
 * type, onCreateViewHolder maps that type to a holder, and each holder fills itself from the
 * shared data list. Every bind also reports its position to the listener, and row clicks, the add
 * button and the link copy button are passed on to that listener.
 */
package org.alrirex.libfriendsfind.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.appshareddata.view.util.HelperChildAge;
import org.alrirex.libfriendsfind.R;
import org.alrirex.libfriendsfind.view.ui.adapter.listener.IAdapterFriendsFindListener;
import org.alrirex.model.User;
import org.alrirex.model.UserEmpty;
import org.alrirex.model.UserFindFriend;
import org.alrirex.postshared.ChildData;
import org.alrirex.postshared.HelperPostHeader;
import org.alrirex.postshared.PostHeaderListener;

public class AdapterFriendsFind extends AdapterBase {
	/**
	 * Used only for items that are not UserEmpty; any type other than the three UserEmpty ones
	 * builds a user row.
	 */
	private static final int TYPE_ITEM = 0;

	private final IAdapterFriendsFindListener listener;

	/**
	 * Set by setData and kept as given, with no copy; it is null until then, which getItemCount
	 * treats as an empty list.
	 */
	private ArrayList<User> data;

	public AdapterFriendsFind(IAdapterFriendsFindListener listener) {
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// view types come from UserEmpty.getType()
		if(viewType == UserEmpty.TYPE_EMPTY) {
			return new ViewHolderEmpty(parent);
		}
		else if(viewType == UserEmpty.TYPE_EMPTY_MUTUAL) {
			return new ViewHolderEmptyMutual(parent);
		}
		else if(viewType == UserEmpty.TYPE_LINK) {
			return new ViewHolderLink(parent);
		}
		else {
			return new ViewHolderUser(parent);
		}
	}

	@Override
	public int getItemViewType(int position) {
		if(data.get(position) instanceof UserEmpty) {
			return ((UserEmpty)data.get(position)).getType();
		}

		return TYPE_ITEM;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);

		// Reported after the base binding, so the listener sees each position as it is bound and
		// can decide whether to load more.
		listener.onRequestData(position);
	}

	public void setData(ArrayList<User> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}

	private class ViewHolderEmpty extends ViewHolder {

		ViewHolderEmpty(ViewGroup parent) {
			super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_friend_find_empty, parent, false));
		}

		@Override
		public void setData(int position) {
		}
	}

	private class ViewHolderEmptyMutual extends ViewHolder {

		ViewHolderEmptyMutual(ViewGroup parent) {
			super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_friend_find_empty_mutual, parent, false));
		}

		@Override
		public void setData(int position) {
		}
	}

	private class ViewHolderLink extends ViewHolder
			implements View.OnClickListener {

		ViewHolderLink(ViewGroup parent) {
			super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_friend_find_link, parent, false));

			itemView.findViewById(R.id.tvLinkCopy).setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			listener.onClickLinkCopy();
		}

		@Override
		public void setData(int position) {
		}
	}

	private class ViewHolderUser extends ViewHolder
			implements View.OnClickListener {

		private final View ivOnline;
		private final ImageView ivAdd;
		private final HelperChildAge helperChildAge;
		private final HelperPostHeader helperPostHeader;
		private final ListenerHeader listenerHeader;

		ViewHolderUser(ViewGroup parent) {
			super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_friend, parent, false));

			ivOnline = itemView.findViewById(R.id.ivOnline);
			ivAdd = (ImageView) itemView.findViewById(R.id.ivAdd);

			helperChildAge = new HelperChildAge();
			helperPostHeader = new HelperPostHeader();
			helperPostHeader.init(itemView, listenerHeader = new ListenerHeader());

			itemView.setOnClickListener(this);
			itemView.findViewById(R.id.ivAdd).setOnClickListener(this);
		}

		@Override
		public void setData(int position) {
			// friend may be null; in that case every header value becomes null and the online dot
			// is hidden.
			User friend = data.get(position);

			helperPostHeader.updateData(
					friend == null ? null : friend.getAvatar(),
					friend == null ? null : friend.getName(),
					friend == null ? null : friend.getCity(),
					false,
					null,
					friend == null ? null : new ChildData(
							friend.getChildren(),
							friend.isPregnant(),
							friend.isPlanning(),
							friend.getPregnancyDate(),
							helperChildAge));

			ivOnline.setVisibility(friend != null && friend.isOnline() ? View.VISIBLE : View.GONE);

			// Reads the item at the holder's current adapter position and casts it to
			// UserFindFriend; a null item shows the add icon.
			updateViewAdd((UserFindFriend) data.get(getAdapterPosition()));
		}

		private void updateViewAdd(UserFindFriend friendFind) {
			// The added icon shows while a request is pending or once the users are friends;
			// otherwise the add icon shows.
			ivAdd.setImageResource(
					friendFind != null && (friendFind.isFriendRequest() || friendFind.isFriend())
							? R.drawable.ic_friend_added_56dp
							: R.drawable.ic_friend_add_56dp);
		}

		@Override
		public void onClick(View v) {
			if(v == itemView) {
				listener.onClickUser(data.get(getAdapterPosition()).getId());
			}

			if(v.getId() == R.id.ivAdd) {
				UserFindFriend friendFind = (UserFindFriend) data.get(getAdapterPosition());
				// Only the first tap acts: the request flag is set before notifying, so the
				// listener gets isFriend false and isFriendRequest true, and later taps fall
				// through because the flag stays set.
				if(!friendFind.isFriend() && !friendFind.isFriendRequest()) {
					friendFind.setFriendRequest(true);

					listener.onClickUserAdd(
							data.get(getAdapterPosition()).getId(),
							friendFind.isFriend(),
							friendFind.isFriendRequest());

					updateViewAdd(friendFind);
				}
			}
		}

		private class ListenerHeader implements PostHeaderListener {

			@Override
			public void onClickUser() {
				// A click on the user part of the header opens the same user as a click on the
				// row.
				listener.onClickUser(data.get(getAdapterPosition()).getId());
			}

			@Override
			public void onClickCommunity() {
			}

			@Override
			public void onClickMore() {
			}

		}
	}
}
