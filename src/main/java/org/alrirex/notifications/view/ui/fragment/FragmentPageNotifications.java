/*
 * Shows the notifications screen: it inflates the layout, gets the page presenter from the
 * Injector singleton, sets up a RecyclerView with an AdapterNotifications built on the presenter's
 * adapter presenter, and forwards lifecycle events and button clicks to the page presenter. The
 * presenter reports back through ListenerPresenter, which shows errors as a toast and hides the
 * progress view. Both the listener and the adapter are in place before presenter.onCreate() runs,
 * so anything the presenter reports from there already has somewhere to go.
 */
package org.alrirex.notifications.view.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import org.alrirex.notifications.R;
import org.alrirex.notifications.controller.Injector;
import org.alrirex.notifications.view.presenter.IPresenterPageNotifications;
import org.alrirex.notifications.view.presenter.IPresenterPageNotificationsListener;
import org.alrirex.notifications.view.ui.adapter.AdapterNotifications;

public class FragmentPageNotifications extends FragmentBase implements View.OnClickListener {
    // fields
    private View pbNotifications;
    /**
     * Weak reference to the presenter; every use after onCreateView calls get() again.
     */
    private WeakReference<IPresenterPageNotifications> refPresenterPageNotifications;
    private ListenerPresenter listenerPresenter;

    // methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications,container,false);

        pbNotifications = view.findViewById(R.id.pbNotifications);

        refPresenterPageNotifications = new WeakReference<>(Injector.getInstance().getPresenterPageNotifications());
        IPresenterPageNotifications presenterPageNotifications = refPresenterPageNotifications.get();

        // The listener is kept in a field and is set before onCreate below, so early errors or
        // loader changes reach this fragment.
        presenterPageNotifications.setListener(listenerPresenter = new ListenerPresenter());

        // set adapter
        RecyclerView rcView = view.findViewById(R.id.rvData);
        rcView.setLayoutManager(new LinearLayoutManager(getContext()));

        AdapterNotifications adapterNotifications =
                new AdapterNotifications(presenterPageNotifications.getAdapterPresenter());

        rcView.setAdapter(adapterNotifications);

        // set listeners
        view.findViewById(R.id.tvMarkRead).setOnClickListener(this);
        view.findViewById(R.id.ivBack).setOnClickListener(this);

        // Called last, after the list and the click listeners are wired.
        presenterPageNotifications.onCreate();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Forwarded only after super.onStart(), so the fragment is started when the presenter
        // reacts.
        refPresenterPageNotifications.get().onStart();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ivBack){
            refPresenterPageNotifications.get().onClickBack();
        }

        if(v.getId() == R.id.tvMarkRead){
            refPresenterPageNotifications.get().onClickMarkAsRead();
        }
    }

    // interior classes
    private class  ListenerPresenter implements IPresenterPageNotificationsListener{
        @Override
        public void showError(String errorMessage) {
            // getString and getContext need an attached fragment; calls that arrive after the
            // fragment is detached are dropped here rather than shown.
            if(!isAdded()){
                return;
            }
            // The generic error_notifications text comes first, then the presenter's message on a
            // new line.
            Toast.makeText(getContext(), getString(R.string.error_notifications) + "\n" + errorMessage, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void hideLoader() {
            // Same attachment check as showError, so a late call does not touch the views of a
            // fragment no longer shown.
            if(!isAdded()){
                return;
            }
            pbNotifications.setVisibility(View.GONE);
        }
    }
}
