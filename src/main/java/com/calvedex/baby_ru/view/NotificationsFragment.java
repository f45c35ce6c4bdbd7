/*
 * Shows one page of notifications of the type passed to newInstance, with ALL as the default, by
 * handing its list, empty-state views, the host activity's progress view and a repository to a
 * NotificationsViewModel. The fragment passes onResume and onDestroy on to the view model, gives
 * it the activity's trash menu item, and sends trash taps to it to remove notifications.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view_model.NotificationsViewModel;

public class NotificationsFragment extends Fragment {
    public static final String ARG_NOTIFICATION_TYPE = "ARG_NOTIFICATION_TYPE";

    private NotificationsViewModel viewModel;
    /**
     * The repository is fetched from the factory singleton when the fragment is constructed and
     * shared with the view model.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();
    private ImageView mNoDataImg;
    private TextView mNoDataText;

    public static NotificationsFragment newInstance(NotificationsViewModel.NotificationType type) {
        NotificationsFragment fragment = new NotificationsFragment();

        final Bundle args = new Bundle();
        args.putSerializable(ARG_NOTIFICATION_TYPE, type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notifications, container, false);
        // fragment_notifications also holds the notifications library's page: this one shows its own views
        rootView.findViewById(R.id.lay_notifications_library).setVisibility(View.GONE);
        rootView.findViewById(R.id.lay_notifications_legacy).setVisibility(View.VISIBLE);

        final RecyclerView notificationsRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_notifications);
        // The progress view is looked up in the activity, not in rootView, so the host layout must
        // contain my_progress.
        final RelativeLayout progressBar = (RelativeLayout) getActivity().findViewById(R.id.my_progress);
        mNoDataImg = (ImageView) rootView.findViewById(R.id.img_no_data);
        mNoDataText = (TextView) rootView.findViewById(R.id.text_no_data);

        NotificationsViewModel.NotificationType type = null;
        final Bundle args = getArguments();
        if (args != null) {
            type = (NotificationsViewModel.NotificationType) args.getSerializable(ARG_NOTIFICATION_TYPE);
        }
        // A missing bundle or missing type falls back to ALL, so the view model always gets a
        // type.
        if (type == null) {
            type = NotificationsViewModel.NotificationType.ALL;
        }
        // The view model exists only once onCreateView has run, which is why the lifecycle and
        // menu callbacks check it for null.
        viewModel = new NotificationsViewModel(this, getContext(), progressBar, notificationsRecyclerView,
                mNoDataImg, mNoDataText, type, mRepository);

        // Without this call the framework does not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // action_trash comes from the activity's notifications_menu, so findItem returns null when
        // that menu was not inflated.
        final MenuItem removeAllMenuItem = menu.findItem(R.id.action_trash);
        if (viewModel != null) {
            viewModel.setRemoveAllMenuItem(removeAllMenuItem);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        switch (item.getItemId()) {
            case R.id.action_trash:
                // Returning true marks the tap as consumed. Other items return false so other
                // handlers can take them.
                viewModel.removeNotifications();
                res = true;
                break;
            default:
                res = false;
                break;
        }

        return res;
    }
}
