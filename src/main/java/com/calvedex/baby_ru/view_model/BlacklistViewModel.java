/*
 * Loads the blacklisted users once, at construction, and shows them in a vertical list. The
 * constructor attaches a LinearLayoutManager to the RecyclerView and calls getUsers. getUsers
 * shows the progress panel and asks the repository for page 1. On a result it hides the panel,
 * appends the users and calls fillView. On an error it hides the panel and shows the message in a
 * dialog. The context must be an AbstractActivity, because fillView casts it.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.BlackListAdapter;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IUserObject;
import com.calvedex.baby_ru.util.MessageDisplay;

import java.util.ArrayList;
import java.util.List;

public class BlacklistViewModel {
    private Context mContext;
    private RecyclerView mUsersList;
    /**
     * Results are appended with addAll, so a second result would add to the existing entries
     * rather than replace them.
     */
    private List<UserObject> mListUsersObject = new ArrayList<>();
    private RelativeLayout progressDialog;

    private final Repository mRepository;

    public BlacklistViewModel(Context context,
                              RelativeLayout progressDialog,
                              RecyclerView usersList,
                              Repository repository) {
        this.mContext = context;
        this.progressDialog = progressDialog;
        this.mUsersList = usersList;
        this.mRepository = repository;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        usersList.setLayoutManager(layoutManager);
        getUsers();
    }

    private void fillView() {
        // An empty result shows the activity's no-data view. The adapter is still set afterwards,
        // so the list area shows an empty list instead of staying unset.
        if (mListUsersObject.size() <= 0){
            ((AbstractActivity) mContext).showNoData();
        }
        else {
            ((AbstractActivity) mContext).hideNoData();
        }
        BlackListAdapter adapter = new BlackListAdapter(mContext, mListUsersObject);
        mUsersList.setAdapter(adapter);
    }

    private void getUsers(){
        showProgress();
        // Only single_result is left empty, since this request only ever reports through result or
        // error.
        mRepository.getBlackListUsers(1, new IUserObject() {
            @Override
            public void result(List<UserObject> list) {
                hideProgress();
                mListUsersObject.addAll(list);
                fillView();
            }

            @Override
            public void single_result(UserObject object) {

            }
            @Override
            public void error(String error, int code) {
                hideProgress();
                MessageDisplay.dialog(mContext).error(error);
            }
        });
    }

    private void showProgress(){
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(anim);
        progressDialog.setVisibility(View.VISIBLE);
    }

    private void hideProgress(){
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(anim);
        progressDialog.setVisibility(View.GONE);
    }
}
