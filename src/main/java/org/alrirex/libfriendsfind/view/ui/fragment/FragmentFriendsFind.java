/*
 * Shows a user search screen and relays its events between the view, an injected presenter and a
 * host listener. onCreate injects both dependencies and registers a presenter callback.
 * onCreateView inflates the layout, wires the search box, buttons and list adapter, then notifies
 * the presenter. Typed text goes to the presenter as queries, and the presenter pushes results and
 * visibility changes back through ListenerPresenter. List taps go either to the presenter or to
 * the host for navigation, tracking and popups.
 */
package org.alrirex.libfriendsfind.view.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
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

import org.alrirex.libfriendsfind.ILibFriendsFindListener;
import org.alrirex.libfriendsfind.LibFriendsFind;
import org.alrirex.libfriendsfind.R;
import org.alrirex.libfriendsfind.view.presenter.IPresenterPageFriendsFind;
import org.alrirex.libfriendsfind.view.presenter.listener.IPresenterFriendsFindListener;
import org.alrirex.libfriendsfind.view.ui.adapter.AdapterFriendsFind;
import org.alrirex.libfriendsfind.view.ui.adapter.listener.IAdapterFriendsFindListener;
import org.alrirex.model.User;

public class FragmentFriendsFind extends Fragment implements View.OnClickListener {

    /**
     * Host callbacks, read through get() at each use rather than held strongly by this fragment.
     */
    @Inject
    WeakReference<ILibFriendsFindListener> refListener;

    @Inject
    IPresenterPageFriendsFind presenter;

    private AdapterFriendsFind adapter;
    private ListenerPresenter listenerPresenter;

    private View vButtonClear;
    private View vFilterHint;

    private EditText etSearch;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both injected fields are null until this runs, so it must come before the presenter call
        // below.
        LibFriendsFind.getComponent().inject(this);
        // Also kept in a field; the presenter drives list and button state through it.
        presenter.setListener(listenerPresenter = new ListenerPresenter());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_friends_find, container, false);
        initViews(view);
        // Runs after initViews so that any presenter callback it triggers finds the adapter and
        // views already set; called earlier, ListenerPresenter would dereference null fields.
        presenter.onCreateView();
        return view;
    }

    private void initViews(View view){
        this.vButtonClear = view.findViewById(R.id.ivClear);
        this.vFilterHint = view.findViewById(R.id.tvOptionsHint);
        RecyclerView rvItems = view.findViewById(R.id.rvItems);
        rvItems.setAdapter(this.adapter = new AdapterFriendsFind(new ListenerAdapter()));
        this.etSearch = view.findViewById(R.id.etSearch);
        // Every text change, typed or programmatic, reaches the presenter through this watcher.
        this.etSearch.addTextChangedListener(new ListenerTextSearch());

        view.findViewById(R.id.ivBack).setOnClickListener(this);
        view.findViewById(R.id.ivFilter).setOnClickListener(this);
        vButtonClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The ids are distinct, so at most one branch runs per click.
        if (view.getId() == R.id.ivClear) {
            // Setting empty text fires the search watcher, so the presenter also receives an empty
            // query.
            this.etSearch.setText("");
        }
        if (view.getId() == R.id.ivBack) {
            this.refListener.get().navigateMore();
        }
        if (view.getId() == R.id.ivFilter) {
            this.presenter.onClickFilter();
        }
    }

    private class ListenerTextSearch extends SimpleTextWatcher{
        @Override
        public void afterTextChanged(Editable editable) {
            // Sends the whole current text, not the changed range; clearing yields an empty
            // string.
            presenter.onQuery(editable.toString());
        }
    }

    private class ListenerAdapter implements IAdapterFriendsFindListener{
        @Override
        public void onRequestData(int position) {
            presenter.onDataRequest(position);
        }

        @Override
        public void onClickUser(long userId) {
            refListener.get().track(org.alrirex.appshareddata.R.string.event_friends_find,
                    org.alrirex.appshareddata.R.string.event_open_friends,
                    org.alrirex.appshareddata.R.string.event_empty);
            refListener.get().navigateUser(userId);
        }

        @Override
        public void onClickUserAdd(long userId, boolean active, boolean confirmed) {
            presenter.onClickFriendAdd(userId);
        }

        @Override
        public void onClickLinkCopy() {
            refListener.get().track(org.alrirex.appshareddata.R.string.event_friends_find,
                    org.alrirex.appshareddata.R.string.event_link_copy,
                    org.alrirex.appshareddata.R.string.event_empty);
            // Puts the shared app link on the clipboard as plain text, then has the host show a
            // confirmation popup.
            ClipData clip = ClipData.newPlainText("applink", getString(org.alrirex.appshareddata.R.string.app_link_share));
            ClipboardManager clipboard = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(clip);
            refListener.get().showPopup(org.alrirex.appshareddata.R.string.link_copied);
        }
    }

    /**
     * Lets the presenter update the screen; each method touches fields set in initViews.
     */
    private class ListenerPresenter implements IPresenterFriendsFindListener{

        @Override
        public void updateList(ArrayList<User> userList) {
            adapter.setData(userList);
        }

        @Override
        public void setButtonClearVisible(boolean isVisible) {
            vButtonClear.setVisibility(isVisible ? View.VISIBLE : View.GONE) ;
        }

        @Override
        public void hideFilterHint() {
            vFilterHint.setVisibility(View.GONE);
        }
    }
}
