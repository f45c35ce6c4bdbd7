/*
 * Loads the user's bookmark folders into an editable list and sends changes to the server: renamed
 * titles are saved in one batch, while folders are created or removed one at a time through
 * adapter callbacks. Every server call shows the sliding progress panel and hides it in both the
 * success and error callbacks, and errors appear as a snackbar on that panel. The adapter and this
 * class share filteredFoldersList, so changing that list and calling notifyDataSetChanged is how
 * the screen is refreshed. After a successful save the hosting Activity is finished.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.BookmarksFolderEditingAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.model.BookmarkFolderObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBookmarkFolderObject;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.IIntegerObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditBookmarksViewModel implements BookmarksFolderEditingAdapter.IBookmarksEditCallbackListener {

    private Context mContext;
    private RecyclerView mFoldersList;
    /**
     * Every folder returned by the server; only its user folders are copied into
     * filteredFoldersList.
     */
    private ArrayList<BookmarkFolderObject> foldersList = new ArrayList<>();
    /**
     * This is the same list instance the adapter displays, so adapter positions are indexes into
     * it.
     */
    private ArrayList<BookmarkFolderObject> filteredFoldersList = new ArrayList<>();
    private RelativeLayout progressDialog;
    private BookmarksFolderEditingAdapter adapter;
    private final Repository mRepository;

    /**
     * Kept as a field because editFolders reads the bound item views back from it.
     */
    private CustomLinearLayoutManager mLayoutManager;

    public EditBookmarksViewModel(Context context, RecyclerView foldersList, RelativeLayout progress, Repository repository) {
        mContext = context;
        mFoldersList = foldersList;
        progressDialog = progress;
        mRepository = repository;

        adapter = new BookmarksFolderEditingAdapter(mContext, filteredFoldersList, this);
        mLayoutManager = new CustomLinearLayoutManager(mContext);
        foldersList.setLayoutManager(mLayoutManager);
        foldersList.setAdapter(adapter);

        // Called last, so the adapter and layout manager are attached before results can arrive.
        getFolders();
    }

    public void editFolders() {

        // Keyed by folder id as a string, with the new title as the value. For example, folder 17
        // renamed to "Toys" gives the entry "17" → "Toys".
        HashMap<String, String> editedNames = new HashMap<String, String>();
        // The last item is left out. Index i is the adapter position, used both for the item view
        // and for filteredFoldersList. Items that are not currently laid out are skipped.
        for (int i = 0; i < mLayoutManager.getItemCount() - 1; i++) {
            View view = mLayoutManager.findViewByPosition(i);
            if (view == null) {
                continue;
            }
            EditText nameTxt = view.findViewById(R.id.edit_name_folder);

            // The first empty name shows an error and stops without saving, keeping the screen
            // open.
            if (Utils.isEmpty(nameTxt)) {
                MessageDisplay.snackbar(view).error(R.string.enter_name_folder);
                return;
            } else {
                editedNames.put(String.valueOf(filteredFoldersList.get(i).getId()), nameTxt.getText().toString());
            }
        }

        // The map can be empty. With an item count of 1 the loop bound is 0, so nothing is
        // collected and the screen just closes.
        if (!editedNames.isEmpty()) {
            editBookmarksOnServer(editedNames);
        } else {
            Utils.hideKeyboard(mContext, mFoldersList);
            ((Activity) mContext).finish();
        }
    }

    private void editBookmarksOnServer(HashMap<String, String> editedNames) {

        showProgress();
        mRepository.editBookmarksFolders(editedNames, new IBooleanObject() {
            @Override
            public void result(Boolean resultList) {

                // The screen closes only after the server accepts the batch.
                hideProgress();
                Utils.hideKeyboard(mContext, mFoldersList);
                ((Activity) mContext).finish();
            }

            @Override
            public void error(String error, int errorCode) {

                hideProgress();
                Utils.hideKeyboard(mContext, mFoldersList);
                // The screen stays open on error, so the user can retry.
                MessageDisplay.snackbar(progressDialog).error(error);
            }
        });
    }

    private void getFolders() {

        showProgress();
        mRepository.getBookmarksFolders(null, new IBookmarkFolderObject() {
            @Override
            public void result(List<BookmarkFolderObject> resultList) {

                hideProgress();

                foldersList.clear();
                foldersList.addAll(resultList);
                // Appends the user folders to the shared list, and notifyDataSetChanged then shows
                // them.
                filterFolderList();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String error) {

                hideProgress();
                MessageDisplay.snackbar(progressDialog).error(error);
            }
        });
    }

    /**
     * filter user folders (API consist system and user folders)
     */
    private void filterFolderList() {
        for (BookmarkFolderObject folder : foldersList) {
            // Matches a substring, so any class name that contains "user" is kept.
            if (folder.getClassName().contains("user")) {
                filteredFoldersList.add(folder);
            }
        }
    }

    private void createFolderBookmarks(final String nameFolder) {

        showProgress();
        StatTracker.trackEvent(mContext.getString(R.string.screen_fav_folder_screen), R.string.category_folder, R.string.action_folder_create, nameFolder);
        mRepository.createBookmarksFolder(nameFolder, new IIntegerObject() {
            @Override
            public void result(Integer result) {

                hideProgress();
                BookmarkFolderObject folder = new BookmarkFolderObject();
                folder.setTitle(nameFolder);
                folder.setId(result);
                // Marked as a user folder so it matches the same rule as filterFolderList. It is
                // added to both lists to stay consistent with a later filter.
                folder.setClassName("user");

                foldersList.add(folder);
                filteredFoldersList.add(folder);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String error) {

                hideProgress();
                MessageDisplay.snackbar(progressDialog).error(error);
            }
        });
    }

    private void removeFolderBookmarks(final int position) {

        showProgress();
        StatTracker.trackEvent(mContext.getString(R.string.screen_fav_folder_screen), R.string.category_folder, R.string.action_folder_delete);
        // The id is read at call time from the position the adapter reported. The same position is
        // handed to adapter.removeAt when the server confirms.
        mRepository.removeBookmarksFolder(filteredFoldersList.get(position).getId(), new IBooleanObject() {
            @Override
            public void result(Boolean resultList) {

                hideProgress();
                adapter.removeAt(position);
            }

            @Override
            public void error(String error, int errorCode) {

                hideProgress();
                MessageDisplay.snackbar(progressDialog).error(error);
            }
        });
    }

    public void showProgress() {
        // Plays the slide-up animation every time, even if the panel is already shown.
        Animation viewAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(viewAnimation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // The check makes repeated hides do nothing, so each callback can call this without
        // tracking state.
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation viewAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(viewAnimation);
            progressDialog.setVisibility(View.GONE);
        }
    }

    @Override
    public void addFolder(String name) {
        createFolderBookmarks(name);
    }

    @Override
    public void removeFolder(int position) {
        removeFolderBookmarks(position);
    }

}
