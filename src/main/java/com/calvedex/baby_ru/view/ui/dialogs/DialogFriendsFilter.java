/*
 * Shows a full-screen friend-list filter with three choices (all, online and offline), each
 * labelled with its count, with a check mark beside the filter passed in. Selecting a choice moves
 * the check mark, reports the filter to a listener held by weak reference and closes the dialog.
 * The title, back icon and outer container close the dialog without reporting anything.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import org.alrirex.friendlist.model.FriendListFilter;
import org.alrirex.friendlist.view.ui.dialog.listener.IDialogFilterListener;

import ru.babyk.android.R;

public class DialogFriendsFilter implements IDialog, View.OnClickListener{

    private final Dialog dialog;
    /**
     * Weak, so the dialog does not keep its listener alive.
     */
    private final WeakReference<IDialogFilterListener> refListener;
    private View ivAll;
    private View ivOnline;
    private View ivOffline;

    public DialogFriendsFilter(Context context, int onlineCount, int offlineCount, FriendListFilter existedFilter, IDialogFilterListener listener) {
        refListener = new WeakReference<>(listener);
        dialog = new Dialog(context, R.style.themeDialogFullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_friends_filter, null);
        initViews(view, onlineCount, offlineCount, existedFilter);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    /**
     * Each label is filled by formatting a string resource with a count. The all label gets the
     * sum, so 3 online and 5 offline show 8.
     */
    private void initViews(View view, int onlineCount, int offlineCount, FriendListFilter filter) {
        ivAll = view.findViewById(R.id.ivCheckAll);
        ivOnline = view.findViewById(R.id.ivCheckOnline);
        ivOffline = view.findViewById(R.id.ivCheckOffline);
        // Runs before the click handlers are attached, so the check marks already show the
        // existing filter when the dialog opens.
        setFilter(filter);
        view.findViewById(R.id.tvCheckAll).setOnClickListener(this);
        view.findViewById(R.id.tvCheckOnline).setOnClickListener(this);
        view.findViewById(R.id.tvCheckOffline).setOnClickListener(this);
        view.findViewById(R.id.flContainer).setOnClickListener(this);
        view.findViewById(R.id.tvTitle).setOnClickListener(this);
        view.findViewById(R.id.ivBack).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvCheckOnline))
                .setText(String.format(view.getContext().getString(R.string.filter_online), onlineCount));
        ((TextView) view.findViewById(R.id.tvCheckOffline))
                .setText(String.format(view.getContext().getString(R.string.filter_offline), offlineCount));
        ((TextView) view.findViewById(R.id.tvCheckAll))
                .setText(String.format(view.getContext().getString(R.string.filter_all), offlineCount + onlineCount));
    }

    private void setFilter(FriendListFilter filter) {
        // Each enum value makes exactly one mark visible, and a null filter matches none, which
        // hides all three. INVISIBLE keeps each mark's space so the rows do not shift.
        ivAll.setVisibility(filter == FriendListFilter.NO_FILTER ? View.VISIBLE : View.INVISIBLE);
        ivOnline.setVisibility(filter == FriendListFilter.ONLINE ? View.VISIBLE : View.INVISIBLE);
        ivOffline.setVisibility(filter == FriendListFilter.OFFLINE ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // These are separate ifs rather than else-ifs, but the ids differ, so each click takes at
        // most one branch.
        if (view.getId() == R.id.tvTitle || view.getId() == R.id.ivBack || view.getId() == R.id.flContainer) {
            cancel();
        }
        if (view.getId() == R.id.tvCheckAll) {
            updateFilter(FriendListFilter.NO_FILTER);
        }
        if (view.getId() == R.id.tvCheckOnline) {
            updateFilter(FriendListFilter.ONLINE);
        }
        if (view.getId() == R.id.tvCheckOffline) {
            updateFilter(FriendListFilter.OFFLINE);
        }
    }

    private void updateFilter(FriendListFilter filter) {
        // If the listener is gone, this returns before cancel, so the dialog stays open and the
        // check marks do not move.
        if (refListener == null || refListener.get() == null)
            return;
        setFilter(filter);
        refListener.get().onFilterSelect(filter);
        cancel();
    }
}
