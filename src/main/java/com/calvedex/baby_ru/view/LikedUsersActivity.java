/*
 * Shows the users tied to a post in a RecyclerView. start packs a PostObject into the launch
 * Intent, and onCreate reads it back together with an optional serializable "list" extra. onCreate
 * then styles the action bar and hands the list view, progress view, post, list and inherited
 * mRepository to a LikedUsersViewModel, which is not kept in a field. The home arrow closes the
 * screen through the back action.
 */
package com.calvedex.baby_ru.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.view_model.LikedUsersViewModel;

import java.util.ArrayList;

public class LikedUsersActivity extends AbstractActivityNoMenu {

    /**
     * Key written by start, while onCreate reads the literal "post", so the two must stay equal.
     */
    private static final String POST_EXTRA = "post";

    /**
     * Запуск активити
     */
    public static void start(Context context, PostObject post) {
        Intent intent = new Intent(context, LikedUsersActivity.class);
        intent.putExtra(POST_EXTRA, post);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_liked_users);

        // Both stay null when their extras are absent, as with a launch through start, which sets
        // only the post; the view model then receives null for the list.
        ArrayList listUsers = null;
        PostObject post = null;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (getIntent().getSerializableExtra("list") != null) {
                listUsers = (ArrayList) getIntent().getSerializableExtra("list");
            }

            if (getIntent().getSerializableExtra("post") != null) {
                post = (PostObject) getIntent().getSerializableExtra("post");
            }
        }

        RecyclerView listView = findViewById(R.id.list_users);

        settingActionBar();

        new LikedUsersViewModel(this, listView, findViewById(R.id.my_progress),
                post, listUsers, mRepository);
    }

    public void settingActionBar() {
        setTitle(getString(R.string.liked));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ru.babyk.android.R.color.menu_background)));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.dark_text));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(ru.babyk.android.R.drawable.ic_arrow_back_black_24dp));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handles only the toolbar up arrow and passes every other item to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
