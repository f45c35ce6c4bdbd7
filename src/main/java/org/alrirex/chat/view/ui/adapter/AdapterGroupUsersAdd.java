/*
 * Lists users that can be added to a group. Every row is the same ViewHolderUser type, built with
 * the item presenter, while the adapter presenter supplies the row count. onStart registers the
 * adapter's callback, and every update from the presenter redraws the whole list. An optional
 * scroll listener reports the visible range and total count to the adapter presenter after each
 * scroll.
 */
package org.alrirex.chat.view.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.chat.view.presenter.IPresenterGroupFriendsAdapterItem;
import org.alrirex.chat.view.presenter.IPresenterGroupUsersAddAdapter;
import org.alrirex.chat.view.presenter.callback.IPresenterGroupFriendsAdapterCallback;

public class AdapterGroupUsersAdd extends AdapterBase {

    private final WeakReference<IPresenterGroupUsersAddAdapter> refPresenterGroupUsersAddAdapter;
    private final WeakReference<IPresenterGroupFriendsAdapterItem> refPresenterGroupUsersAddAdapterItem;
    private CallbackAdapter callbackAdapter;

    /**
     * Only weak references are kept, so the caller must keep both presenters alive while the list
     * is shown.
     */
    public AdapterGroupUsersAdd(IPresenterGroupUsersAddAdapter presenterGroupUsersAddAdapter,
                                IPresenterGroupFriendsAdapterItem presenterGroupUsersAddAdapterItem) {
        refPresenterGroupUsersAddAdapter = new WeakReference<>(presenterGroupUsersAddAdapter);
        refPresenterGroupUsersAddAdapterItem = new WeakReference<>(presenterGroupUsersAddAdapterItem);
        callbackAdapter = new CallbackAdapter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows use the same holder.
        return new ViewHolderUser(refPresenterGroupUsersAddAdapterItem.get(), parent);
    }

    @Override
    public int getItemCount() {
        return refPresenterGroupUsersAddAdapter.get().getItemsNum();
    }

    public void addScrollListener(RecyclerView rvUsers) {
        rvUsers.addOnScrollListener(new ScrollListener());
    }

    public void onStart(){
        // The callback is registered before the presenter starts, so any update it sends once
        // started can reach the adapter.
        refPresenterGroupUsersAddAdapter.get().setCallback(callbackAdapter);
        refPresenterGroupUsersAddAdapter.get().onStart();
    }

    private class CallbackAdapter implements IPresenterGroupFriendsAdapterCallback {

        @Override
        public void updateData(int fromPos, int offset) {
            // The range arguments are not used; every update redraws all rows.
            notifyDataSetChanged();
        }

    }

    private class ScrollListener extends RecyclerView.OnScrollListener{

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The cast requires a LinearLayoutManager or a subclass of it; any other layout
            // manager throws ClassCastException.
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();

            // For example, with 8 rows on screen, 40 items and row 32 at the top, the presenter
            // receives (8, 40, 32).
            refPresenterGroupUsersAddAdapter.get().onScrolled(llm.getChildCount(),
                    llm.getItemCount(), llm.findFirstVisibleItemPosition());
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);


        }
    }

}
