/*
 * A friends-list screen that forwards user actions to an injected presenter and to a parent
 * listener, and applies presenter updates to its views. onCreate injects dependencies and
 * registers a presenter listener, then onCreateView inflates the layout, wires the views and only
 * afterwards notifies the presenter. Three inner listeners route traffic: search text goes to the
 * presenter as queries, adapter callbacks go either to the presenter (paging, more button) or to
 * the parent (tracking and navigation), and presenter callbacks update the adapter and the clear
 * button. The parent is held through a WeakReference and read with get() at each use.
 */
package org.alrirex.friendlist.view.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.friendlist.ILibFriendlistListener;
import org.alrirex.friendlist.LibFriendlist;
import org.alrirex.friendlist.R;
import org.alrirex.friendlist.view.presenter.IPresenterPageFriends;
import org.alrirex.friendlist.view.presenter.listener.IPresenterPageFriendsListener;
import org.alrirex.friendlist.view.ui.adapter.AdapterFriends;
import org.alrirex.friendlist.view.ui.adapter.listener.IAdapterFriendsListener;
import org.alrirex.model.User;

public class FragmentFriendList extends Fragment implements View.OnClickListener {


    /**
     * Parent listener to acts.
     */
    @Inject
    WeakReference<ILibFriendlistListener> refListener;

    /**
     * Presenter to interact.
     */
    @Inject
    IPresenterPageFriends presenter;

    /**
     * Button clean search
     */
    private View vButtonClear;


    /**
     * Search text to filter.
     */
    private EditText etSearch;

    /**
     * Adapter to interact with list.
     */
    private AdapterFriends adapter;

    /**
     * Listner to observe with presenter actions.
     */
    private ListenerPresenter listenerPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the next lines, which use presenter; until it runs, both
        // injected fields are null.
        LibFriendlist.getComponent().inject(this);
        listenerPresenter = new ListenerPresenter();
        // set listener about presnter events
        presenter.setListener(listenerPresenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friends_list, container, false);
        // Views are wired before presenter.onCreateView, so any callback the presenter makes from
        // it finds adapter and vButtonClear already set.
        initViews(view);
        presenter.onCreateView();
        return view;
    }

    /**
     * Create views and add listeners.
     *
     * @param view
     */
    private void initViews(View view) {

        // clean button visible goes from data process.
        vButtonClear = view.findViewById(R.id.ivClear);
        // back button
        view.findViewById(R.id.ivBack).setOnClickListener(this);
        // rv for items list
        RecyclerView rvList = view.findViewById(R.id.rvItems);
        // create adatper
        adapter = new AdapterFriends(new ListenerAdapter());
        // The adapter reports paging needs and item clicks through ListenerAdapter, so the list
        // drives data loading without touching the presenter directly.
        rvList.setAdapter(adapter);
        // control for text filter to apply on list
        etSearch = view.findViewById(R.id.etSearch);
        // Every edit reaches the presenter, including the programmatic clear done by the clear
        // button.
        etSearch.addTextChangedListener(new ListenerTextSearch());
        // clear button
        vButtonClear.setOnClickListener(this);
        // title
        view.findViewById(R.id.tvTitle).setOnClickListener(this);
    }

    /**
     * The ids are checked in separate ifs; a click from a view matching none of them does nothing.
     */
    @Override
    public void onClick(View view) {
        // clear search text
        if (view.getId() == R.id.ivClear) {
            // Setting empty text fires ListenerTextSearch.afterTextChanged, so the presenter
            // receives an empty query; the clear button does not call the presenter itself.
            etSearch.setText("");
        }
        // exit
        if (view.getId() == R.id.ivBack) {
            refListener.get().navigateMore();
        }
        // title click
        if (view.getId() == R.id.tvTitle) {
            presenter.onClickTitle();
        }
    }

    /**
     * Observe for query text changes.
     */
    private class ListenerTextSearch implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The whole current text is sent on each change, not the edited range; typing "ab"
            // sends "a" and then "ab".
            presenter.onQuery(s.toString());
        }
    }

    /**
     * Observe presenter actions.
     */
    private class ListenerPresenter implements IPresenterPageFriendsListener {


        @Override
        public void updateList(ArrayList<User> data) {
            // The presenter's list replaces what the adapter shows.
            adapter.setData(data);
        }

        @Override
        public void setButtonClearVisible(boolean isShow) {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            vButtonClear.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Observer adapter actions
     */
    private class ListenerAdapter implements IAdapterFriendsListener {


        @Override
        public void onRequestData(int position) {
            // The adapter supplies the position; the presenter decides what to load for it.
            presenter.onDataRequest(position);
        }

        @Override
        public void onClickUser(long id) {
            // The tracking event is sent before navigating, both through the parent listener.
            refListener.get().track(
                    org.alrirex.appshareddata.R.string.event_screen_friends,
                    org.alrirex.appshareddata.R.string.event_friends_profile_open,
                    org.alrirex.appshareddata.R.string.event_empty);
            refListener.get().navigateUser(id);
        }

        @Override
        public void onClickSearch() {
            refListener.get().track(
                    org.alrirex.appshareddata.R.string.event_screen_friends,
                    org.alrirex.appshareddata.R.string.event_friends_search,
                    org.alrirex.appshareddata.R.string.event_empty);
            refListener.get().navigateFriends();
        }

        @Override
        public void onCLickMore(long id) {
            // Unlike the other clicks, this one goes to the presenter rather than the parent
            // listener.
            presenter.onClickMore(id);
        }
    }
}
