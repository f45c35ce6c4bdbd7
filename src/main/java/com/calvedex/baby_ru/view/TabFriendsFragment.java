/*
 * Builds the friends tab for one user. onViewCreated gathers many views from its layout: the
 * friends, guests and blacklist lists with their headers, refresh layouts and empty-state panels,
 * plus five recommended-friend images. It passes them, with the user id and the inherited
 * repository, to a TabFriendsViewModel kept in tabViewModel. Friends are always loaded; guests and
 * blocked users are loaded as well only when the shown user is the signed-in one. Scroll queries
 * and destruction are delegated to the view model, which stays null until the view is created.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.view_model.TabFriendsViewModel;

import java.util.ArrayList;

import org.alrirex.model.UserObject;

//фрагмент для отбражения списка друзей, списка гостей и заблокированных пользователей текущего пользователя
public class TabFriendsFragment extends BaseTabFragment {
    private static final String ARG_USER_ID = "user_id";

    private long userId;

    /**
     * putLong unboxes the Long, so passing null throws a NullPointerException. The id reaches
     * onCreate only through this argument Bundle.
     */
    public static TabFriendsFragment newInstance(Long userId){
        TabFriendsFragment fragment = new TabFriendsFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getLong(ARG_USER_ID);
    }

    @Override
    public void onDestroy() {
        // The view model is released before super.onDestroy(). This is skipped when the view was
        // never created.
        if(tabViewModel!=null){
            tabViewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_friends, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The five recommended-friend slots reach the view model as one list, in layout order from
        // 1 to 5.
        ArrayList<ImageView> recommendedFriends = new ArrayList<ImageView>(){{
            add((ImageView) view.findViewById(R.id.img_recommended_friend_1));
            add((ImageView) view.findViewById(R.id.img_recommended_friend_2));
            add((ImageView) view.findViewById(R.id.img_recommended_friend_3));
            add((ImageView) view.findViewById(R.id.img_recommended_friend_4));
            add((ImageView) view.findViewById(R.id.img_recommended_friend_5));
        }};

        // Views are passed without casts, so the constructor's parameter types decide what type
        // each findViewById result must be. Only the progress overlay comes from the host activity
        // rather than this fragment's view.
        tabViewModel = new TabFriendsViewModel(getActivity(),
                (RelativeLayout) getActivity().findViewById(R.id.my_progress),
                view.findViewById(R.id.swipeRefreshLayout_friends),
                view.findViewById(R.id.list_friends),
                view.findViewById(R.id.swipeRefreshLayout_no_data),
                view.findViewById(R.id.lay_no_data_current_user),
                view.findViewById(R.id.text_no_data_current_user),
                view.findViewById(R.id.lay_no_data_guests),
                recommendedFriends,
                view.findViewById(R.id.lay_no_data_other_user),
                view.findViewById(R.id.text_no_data_other_user),
                view.findViewById(R.id.txt_header_friends),
                view.findViewById(R.id.list_guests),
                view.findViewById(R.id.txt_header_guests),
                view.findViewById(R.id.img_access_denied),
                view.findViewById(R.id.swipeRefreshLayout_guests),
                view.findViewById(R.id.text_find_friends),
                view.findViewById(R.id.text_count_guests),
                view.findViewById(R.id.text_be_first),
                view.findViewById(R.id.text_friendship_status),
                userId,
                mRepository,
                view.findViewById(R.id.txt_header_blacklist),
                view.findViewById(R.id.swipeRefreshLayout_blackList),
                view.findViewById(R.id.recyclerView_blockedUsers),
                view.findViewById(R.id.layout_no_data_blacklist)
        );

        ((TabFriendsViewModel)tabViewModel).loadFriends(true,false);

        //если открыт список друзей текущего пользователя, отображаем также список гостей и список заблокированных пользователей текущего пользователя
        UserObject currentUser = Config.getCurrentUser();
        // With no signed-in user, currentUser is null and only friends load. For example,
        // signed-in id 42 viewing userId 42 triggers all three loads, while viewing userId 7
        // triggers only the friends load.
        if(currentUser!=null&&currentUser.getId()==userId){
            ((TabFriendsViewModel)tabViewModel).loadGuests(true,false);
            ((TabFriendsViewModel)tabViewModel).loadBlockedUsers(true,false);
        }
    }

    @Override
    public boolean canScrollVertically(int i) {
        // Scrolling is decided by the view model rather than one RecyclerView, since this layout
        // holds several lists. It returns false before the view model exists.
        return tabViewModel!=null&&((TabFriendsViewModel)tabViewModel).canScrollVertically(i);
    }

    @Override
    public int getIcon() {
        return R.drawable.tab_friend;
    }
}
