/*
 * Shows the user's bookmark folders in a list and returns the tapped folder to the calling
 * activity as a result, then closes the screen. The constructor wires the list, the tap handler
 * and outside-tap dismissal, then starts an asynchronous repository load that refills the shared
 * foldersList and refreshes the adapter. The progress bar stays visible until that load answers,
 * either way. The context must be an Activity, because setting the result, finishing and view
 * lookups all cast it.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.BookmarksFolderSortingAdapter;
import com.calvedex.baby_ru.custom_views.RecyclerItemClickListener;
import com.calvedex.baby_ru.model.BookmarkFolderObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBookmarkFolderObject;
import com.calvedex.baby_ru.util.MessageDisplay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectBookmarksSortingViewModel {
    private Context mContext;
    private RecyclerView mFoldersRecyclerView;
    private final Repository mRepository;
    private ProgressBar progressBar;
    private Long user_id;

    private BookmarksFolderSortingAdapter adapter;
    /**
     * The adapter is given this same list object, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<BookmarkFolderObject> foldersList = new ArrayList<>();
    RecyclerItemClickListener itemClickListener;

    public SelectBookmarksSortingViewModel(Context context, RecyclerView mRecyclerView,
                                           ProgressBar progressBar,
                                           long mUser_id, Repository repository) {
        // The anonymous listener reads mContext and foldersList only when a tap happens, so it
        // works even though mContext is assigned after this statement.
        this.itemClickListener = new RecyclerItemClickListener(context,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        Intent data = new Intent();
                        // The folder travels under the key "folder" as a Serializable; position
                        // indexes foldersList directly, which matches the rows because the adapter
                        // shares that list.
                        data.putExtra("folder", (Serializable) foldersList.get(position));
                        ((Activity) mContext).setResult(Activity.RESULT_OK, data);
                        ((Activity) mContext).finish();
                    }
                });

        mContext = context;
        mFoldersRecyclerView = mRecyclerView;
        this.progressBar = progressBar;
        user_id = mUser_id;
        mRepository = repository;

        mFoldersRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new BookmarksFolderSortingAdapter(mContext, foldersList);
        mFoldersRecyclerView.setAdapter(adapter);
        mFoldersRecyclerView.addOnItemTouchListener(itemClickListener);
        dismissDialog();
        getFolders();
    }

    /**
     * A tap on the root layout outside the dialog finishes the activity; the empty listener on the
     * dialog consumes taps inside it so they never reach the root and close the screen.
     */
    public void dismissDialog() {
        ((Activity) mContext).findViewById(R.id.lay_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
        ((Activity) mContext).findViewById(R.id.lay_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void getFolders() {
        showProgress();
        mRepository.getBookmarksFolders(user_id, new IBookmarkFolderObject() {
            @Override
            public void result(List<BookmarkFolderObject> objects) {
                hideProgress();
                // Clearing first makes a repeated load replace the folders instead of appending
                // duplicates.
                foldersList.clear();
                foldersList.addAll(objects);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String error) {
                hideProgress();
                // Errors show in a snackbar anchored on the progress bar's view, and the list
                // keeps whatever it already held.
                MessageDisplay.snackbar(progressBar).error(error);
            }
        });
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
