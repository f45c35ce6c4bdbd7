/*
 * Presents the friends cache as a selectable list for a share dialog. The constructor injects the
 * cache and registers an inner listener, which forwards each cache update to the view through a
 * weak reference. All row data and selection state are read from the cache by position, and item
 * clicks change the selection there. This keeps the cache as the single record of which users are
 * chosen.
 */
package com.calvedex.baby_ru.view.presenter;

import android.text.TextUtils;

import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheFriends;
import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheFriendsListener;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterAdapterDialogPostShareUsersListener;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class PresenterAdapterDialogPostShareUsers implements IPresenterAdapterDialogPostShareUsers {

    @Inject
    ICacheFriends cacheFriends;

    private WeakReference<IPresenterAdapterDialogPostShareUsersListener> refListener;
    private final ICacheFriendsListener listenerCacheFriends;

    public PresenterAdapterDialogPostShareUsers() {
        // Injection must come before addListener, because cacheFriends is null until then.
        BabyApplication.getComponent().inject(this);

        listenerCacheFriends = new ListenerCacheFriends();
        // The registered listener is also kept in a final field, so the presenter holds its own
        // reference to it.
        cacheFriends.addListener(listenerCacheFriends);
    }

    @Override
    public int getItemsNum() {
        return cacheFriends.getItemsNum();
    }

    @Override
    public void setListener(IPresenterAdapterDialogPostShareUsersListener listener) {
        refListener = new WeakReference<IPresenterAdapterDialogPostShareUsersListener>(listener);
    }

    @Override
    public String getUserAvatar(int position) {
        return cacheFriends.getUserAvatar(position);
    }

    @Override
    public String getUsername(int position) {
        String name = cacheFriends.getUserName(position);
        // TextUtils.isEmpty covers both null and an empty string, so the view always gets a
        // non-null name.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @Override
    public String getUserCity(int position) {
        String city = cacheFriends.getUserCity(position);
        // Same null-or-empty handling as the name, giving an empty string for a missing city.
        return TextUtils.isEmpty(city) ? "" : city;
    }

    @Override
    public void onItemClick(int position) {
        // No view callback is made here; the selection state lives only in the cache.
        cacheFriends.changeSelected(position);
    }

    @Override
    public boolean isUserOnline(int position) {
        return cacheFriends.isUserOnline(position);
    }

    @Override
    public boolean isSelected(int position) {
        return cacheFriends.isSelected(position);
    }


    private class ListenerCacheFriends implements ICacheFriendsListener{


        @Override
        public void onUpdate() {
            // Skipped when no listener was set or the view has been collected.
            if (refListener!=null && refListener.get()!=null){
                refListener.get().onUpdate();
            }
        }
    }
}
