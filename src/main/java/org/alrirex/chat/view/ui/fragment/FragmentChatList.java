/*
 * Shows a chat list in one of four exclusive states: list, empty, error or progress. onCreate
 * assembles an adapter presenter, an item presenter and a list presenter from the ChatLib
 * injector, wiring caches, the chat API and the token cache into repositories and interactors.
 * onCreateView builds the adapter from the two weakly referenced presenters. onStart then
 * registers PresenterChatListCallback, lets the adapter set its callbacks and starts the list
 * presenter, which picks the visible state. The new-chat button opens chat creation only when a
 * token is present, and otherwise asks for login.
 */
package org.alrirex.chat.view.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.IChatLibCallback;
import org.alrirex.chat.R;
import org.alrirex.chat.controller.Injector;
import org.alrirex.chat.view.Navigator;
import org.alrirex.chat.view.presenter.IPresenterChatList;
import org.alrirex.chat.view.presenter.IPresenterChatListAdapter;
import org.alrirex.chat.view.presenter.IPresenterChatListItem;
import org.alrirex.chat.view.presenter.callback.IPresenterChatListCallback;
import org.alrirex.chat.view.ui.adapter.AdapterChatList;

@SuppressWarnings("ALL")
public class FragmentChatList extends FragmentBase implements View.OnClickListener {

    private RecyclerView rvChatList;
    private View vEmpty;
    private View vError;
    private View vProgress;

    private AdapterChatList adapterChatList;

    private WeakReference<IPresenterChatListAdapter> refPresenterChatListAdapter;
    private WeakReference<IPresenterChatList> refPresenterChatList;
    private PresenterChatListCallback presenterChatListCallback;
    private WeakReference<IPresenterChatListItem> refPresenterChatListAdapterView;


    private WeakReference<Navigator> refNavigator;
    private WeakReference<IChatLibCallback> refLibCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenterChatListCallback = new PresenterChatListCallback();

        Injector injector = ChatLib.getInstance().getInjector();

        refLibCallback = new WeakReference<>(injector.getCallback());
        // Built inside-out: the list and selected-chat caches feed the adapter repository, and the
        // remove and abuse repositories each get the chat API and the token cache. The resulting
        // interactor plus the navigator form the presenter.
        refPresenterChatListAdapter = new WeakReference<>(injector.getPresenterChatListAdapter(
                injector.getInteractorChatListAdapter(
                        injector.getRepositoryChatListAdapter(
                                injector.getCacheChatList(),
                                injector.getCacheChatSelected()),
                        injector.getRepositoryChatListItemRemove(injector.getApiChat(), injector.getCacheToken()),
                        injector.getRepositoryChatListItemAbuse(injector.getApiChat(), injector.getCacheToken())),
                injector.getNavigator()));

        // The item presenter also reads from getCacheChatList, through its own repository and
        // interactor.
        refPresenterChatListAdapterView = new WeakReference<>(injector.getPresenterChatListItem(
                injector.getInteractorChatListItem(injector.getRepositoryChatListItem(
                        injector.getCacheChatList()))));

        refPresenterChatList = new WeakReference<>(injector.getPresenterChatList());

        refNavigator = new WeakReference<>(injector.getNavigator());
    }

    @Override
    public void onStart() {

        super.onStart();

        // The callback is registered before the presenter's onStart, so any state it reports on
        // start reaches this fragment. adapterChatList is already set because onCreateView runs
        // before onStart.
        refPresenterChatList.get().setCallback(presenterChatListCallback);
        adapterChatList.setCallbacks();
        refPresenterChatList.get().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        refPresenterChatList.get().onResume();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_chat_list, container, false);

        setHasOptionsMenu(true);

        initViewData(view);
        initViewState(view);

        view.findViewById(R.id.tvChatNew).setOnClickListener(this);

        return view;
    }

    private void initViewState(View view) {
        vEmpty = view.findViewById(R.id.flEmpty);
        vError = view.findViewById(R.id.flError);
        vProgress = view.findViewById(R.id.flProgress);
    }

    private void initViewData(View view) {
        rvChatList = view.findViewById(R.id.rvChatList);

        rvChatList.setLayoutManager(new LinearLayoutManager(getContext()));

        rvChatList.setAdapter(
                adapterChatList = new AdapterChatList(refPresenterChatListAdapter, refPresenterChatListAdapterView));
    }

    private void openChatNew() {
        // Drops a click that arrives after the fragment is detached, when navigation would have no
        // host.
        if (getContext() == null || !isAdded())
            return;

        refNavigator.get().createChat();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvChatNew) {
            // Clicks are dropped when the library callback is unavailable, and a null or empty
            // token calls requestLogin instead of opening a new chat.
            if (refLibCallback == null || refLibCallback.get() == null)
                return;

            if (!TextUtils.isEmpty(refLibCallback.get().requestToken())) {
                openChatNew();
            }
            else {
                refLibCallback.get().requestLogin();
            }
        }
    }


    private class PresenterChatListCallback implements IPresenterChatListCallback {

        /**
         * Each show method that gets past its guard hides all four views first, so exactly one
         * state view is visible afterwards.
         */
        private void resetVisibility() {
            rvChatList.setVisibility(View.GONE);
            vEmpty.setVisibility(View.GONE);
            vError.setVisibility(View.GONE);
            vProgress.setVisibility(View.GONE);
        }

        @Override
        public void showProgress() {
            resetVisibility();

            vProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void showData() {
            // Returns early when detached, since a result can arrive after the fragment has left
            // its activity.
            if (getActivity() == null || !isAdded())
                return;

            resetVisibility();

            rvChatList.setVisibility(View.VISIBLE);
        }

        @Override
        public void showEmpty() {
            if (getActivity() == null || !isAdded())
                return;

            resetVisibility();

            vEmpty.setVisibility(View.VISIBLE);
        }

        @Override
        public void showError() {
            resetVisibility();

            vError.setVisibility(View.VISIBLE);
        }
    }
}
