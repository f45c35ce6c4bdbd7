/*
 * Backs a list of groups and friends: the row count comes from one presenter, and rows are
 * ViewHolderUser instances built with the item presenter. updatePresenter registers
 * CallbackAdapter. When the presenter reports updateData, the list refreshes and the group and
 * friend counts go to an optional listener. Both presenter references arrive already weak, so the
 * caller owns the presenters.
 */
package org.alrirex.chat.view.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.chat.view.presenter.IPresenterGroupFriendsAdapter;
import org.alrirex.chat.view.presenter.IPresenterGroupFriendsAdapterItem;
import org.alrirex.chat.view.presenter.callback.IPresenterGroupFriendsAdapterCallback;

public class AdapterUserList extends AdapterBase {
    private final WeakReference<IPresenterGroupFriendsAdapter> refPresenterGroupFriendsAdapter;
    private final UsersCountListener usersCountListener;
    private final CallbackAdapter callbackAdapter;
    private final WeakReference<IPresenterGroupFriendsAdapterItem> refPresenterGroupFriendsAdapterItem;

    public AdapterUserList(WeakReference<IPresenterGroupFriendsAdapter> refPresenterGroupFriendsAdapter, WeakReference<IPresenterGroupFriendsAdapterItem> refPresenterGroupFriendsAdapterItem, UsersCountListener usersCountListener) {
        this.refPresenterGroupFriendsAdapter = refPresenterGroupFriendsAdapter;
        this.refPresenterGroupFriendsAdapterItem = refPresenterGroupFriendsAdapterItem;
        this.usersCountListener = usersCountListener;
        callbackAdapter = new CallbackAdapter();
    }

    /**
     * Must be called before the presenter can report changes; calling it again registers the same
     * callback instance.
     */
    public void updatePresenter() {
        refPresenterGroupFriendsAdapter.get().setCallback(callbackAdapter);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets the item presenter and the parent and builds its own view.
        return new ViewHolderUser(refPresenterGroupFriendsAdapterItem.get(), parent);
    }

    @Override
    public int getItemCount() {
        return refPresenterGroupFriendsAdapter.get().getItemsNum();
    }

    /**
     * Receives the group and friend counts after each data update.
     */
    public interface UsersCountListener {
        void updateCounts(int groupsNum, int friendsNum);
    }

    private class CallbackAdapter implements IPresenterGroupFriendsAdapterCallback {

        @Override
        public void updateData(int groupsNum, int friendsNum) {
            notifyDataSetChanged();
            // With no count listener, an update only refreshes the list.
            if (usersCountListener == null)
                return;
            usersCountListener.updateCounts(groupsNum, friendsNum);
        }
    }
}
