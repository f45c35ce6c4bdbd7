/*
 * Lets the user put a post into a bookmarks folder, chosen from the list or newly created. Folders
 * are loaded from the repository, the default "all" folder is removed, and the first remaining
 * folder is checked. Selection lives in two places that must agree: checkedPosition and
 * lastCheckedPosition, and each folder's isChecked flag shown by the adapter. The new-folder
 * checkbox stands for a folder not yet in the list. The add button either adds to the checked
 * folder or creates the named folder first, then finishes the activity and posts a
 * PostAddToBookmarksEvent.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.BookmarksFolderAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.events.PostAddToBookmarksEvent;
import com.calvedex.baby_ru.model.BookmarkFolderObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBookmarkFolderObject;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.IIntegerObject;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectBookmarksFolderViewModel implements BookmarksFolderAdapter.IBookmarksFolderAdapterCallbacks, View.OnClickListener {

    private Context mContext;
    private final Repository mRepository;

    private RecyclerView                mFoldersRecyclerView;
    private BookmarksFolderAdapter      adapter;

    private CheckBox                    mNewFolderCheckbox;
    private EditText                    mNameFolderEdit;
    private RelativeLayout              mCreateFolderLay;
    private ImageView                   mCancelImg;
    private TextView                    mAddToBookmarkText;
    private TextView                    mCreateFolderText;
    private ProgressBar                 progressBar;

    private PostObject                  postObject;

    /**
     * Index into foldersList of the selected folder. It starts at 0, matching the first folder
     * checked after loading.
     */
    private int                         checkedPosition;
    /**
     * Previous selection, used to uncheck the old row and to restore the choice when new-folder
     * creation is cancelled.
     */
    private int                         lastCheckedPosition;

    private ArrayList<BookmarkFolderObject> foldersList = new ArrayList<>();


    public SelectBookmarksFolderViewModel(Context context,
                                          RelativeLayout createFolderLay,
                                          CheckBox newFolderCheckbox,
                                          EditText nameFolderEdit,
                                          ImageView cancelImg,
                                          TextView addToBookmarkText,
                                          TextView createFolderText,
                                          RecyclerView foldersRecyclerView,
                                          ProgressBar progressBar,
                                          PostObject postObject,
                                          Repository repository) {
        mContext = context;
        mCreateFolderLay = createFolderLay;
        mNewFolderCheckbox = newFolderCheckbox;
        mNameFolderEdit = nameFolderEdit;
        mCancelImg = cancelImg;
        mAddToBookmarkText = addToBookmarkText;
        mCreateFolderText = createFolderText;
        mFoldersRecyclerView = foldersRecyclerView;
        this.progressBar = progressBar;
        this.postObject = postObject;
        mRepository = repository;

        mFoldersRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BookmarksFolderAdapter(mContext, foldersList, this);
        mFoldersRecyclerView.setAdapter(adapter);

        mAddToBookmarkText.setOnClickListener(this);
        mCreateFolderText.setOnClickListener(this);
        mCancelImg.setOnClickListener(this);

        mNewFolderCheckbox.setOnCheckedChangeListener(newFolderCheckChangedListener);

        // Despite the name, nothing is dismissed yet. A tap on the root area outside the dialog
        // finishes the activity, and the empty listener on the dialog body consumes taps so they
        // do not close it.
        dismissDialog();
        getFolders();
    }

    public void dismissDialog() {
        ((Activity) mContext).findViewById(R.id.lay_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) mContext).finish();
            }
        });
        (( Activity ) mContext).findViewById(R.id.lay_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    //Остальные фолдеры
    private void getFolders() {
        showProgress();

        mRepository.getBookmarksFolders(null, new IBookmarkFolderObject() {
            @Override
            public void result(List<BookmarkFolderObject> list) {
                hideProgress();

                foldersList.clear();
                foldersList.addAll(list);
                // Must run before the first folder is checked, so index 0 is the first visible
                // folder.
                removeFirstFolder();
                if (!foldersList.isEmpty()) {
                    foldersList.get(0).setIsChecked(true);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String message) {
                hideProgress();
                MessageDisplay.snackbar(progressBar).error(message);
            }
        });
    }

    //Самая первая папка - "Все" (не отображаем)
    private void removeFirstFolder() {
        // Removing inside a for-each loop is only possible because the break exits before the
        // iterator advances again; at most one folder is removed.
        for(BookmarkFolderObject item: foldersList) {
            if(item.getClassName().contains("default") && item.getTitle().equals(mContext.getString(R.string.all))) {
                foldersList.remove(item);
                break;
            }
        }
    }

    //Позиция чекнутой папки
    @Override
    public void folderChecked(int position) {
        // Called by the adapter when a row is tapped, and by cancel. Unticking the checkbox here
        // does nothing in its listener, because that listener acts only when ticked.
        lastCheckedPosition = checkedPosition;
        checkedPosition = position;

        mNewFolderCheckbox.setChecked(false);

        setCheckStates();
    }

    //Убираем / Ставим чек
    private void setCheckStates() {
        // Both indices must be valid in foldersList. When they are equal, the row is unchecked and
        // then checked again, so it ends up checked.
        foldersList.get(lastCheckedPosition).setIsChecked(false);
        foldersList.get(checkedPosition).setIsChecked(true);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_create_folder:
                mCreateFolderText.setVisibility(View.INVISIBLE);
                mCreateFolderLay.setVisibility(View.VISIBLE);

                // Ticking fires newFolderCheckChangedListener, which unchecks the current folder
                // row. checkedPosition is kept, and saved as lastCheckedPosition for cancel.
                mNewFolderCheckbox.setChecked(true);
                lastCheckedPosition = checkedPosition;

                mNameFolderEdit.requestFocus();
                Utils.showKeyboard(mContext, mNameFolderEdit);
                break;

            case R.id.text_add:
                if(!mNewFolderCheckbox.isChecked()) {
                    if(!foldersList.isEmpty()) {
                        // The existing-folder path adds to whichever folder checkedPosition points
                        // at.
                        BookmarkFolderObject folderObject = foldersList.get(checkedPosition);
                        if (folderObject != null)
                            addToBookmarks(folderObject.getId());
                    }
                } else {
                    // The new-folder path requires a non-empty name before creating.
                    if(!Utils.isEmpty(mNameFolderEdit)) {
                        createFolderEndAddToBookmarks();
                    } else {
                        MessageDisplay.snackbar(progressBar).error(R.string.enter_name_folder);
                    }
                }
                break;

            case R.id.img_cancel:
                mCreateFolderText.setVisibility(View.VISIBLE);
                mCreateFolderLay.setVisibility(View.INVISIBLE);
                mNameFolderEdit.setText("");
                Utils.hideKeyboard(mContext, mNameFolderEdit);

                // Restores the earlier selection. For example, with folder 2 checked, create sets
                // last to 2 and unchecks row 2. Cancel then calls folderChecked(2), which unticks
                // the box and checks row 2 again.
                if(!foldersList.isEmpty() && mNewFolderCheckbox.isChecked()) {
                    folderChecked(lastCheckedPosition);
                }
                break;
        }
    }

    private void createFolderEndAddToBookmarks (){
        showProgress();

        StatTracker.trackEvent("SelectBookmarksFolderViewModel", R.string.category_folder,
                R.string.action_folder_create, mNameFolderEdit.getText().toString());

        // On success the returned id is passed to addToBookmarks, which takes over the progress
        // bar; only a failure hides it here.
        mRepository.createBookmarksFolder(mNameFolderEdit.getText().toString(), new IIntegerObject() {
            @Override
            public void result(Integer folderId) {
                addToBookmarks(folderId);
            }

            @Override
            public void error(String message) {
                hideProgress();
                MessageDisplay.snackbar(progressBar).error(message);
            }
        });
    }

    private void addToBookmarks(long folderId) {
        showProgress();
        StatTracker.trackEvent("SelectBookmarksFolderViewModel", R.string.category_user, R.string.action_bookmark_addToFavourite, String.valueOf(postObject.getId()));

        // On success the activity finishes and the event carries the post id to EventBus
        // subscribers. A failure leaves the dialog open with a snackbar.
        mRepository.addToBookmarks(folderId, postObject.getId(), postObject.getUser_id(), new IBooleanObject() {
            @Override
            public void result(Boolean aBoolean) {
                hideProgress();
                ((Activity)mContext).finish();

                PostAddToBookmarksEvent addToBookmarksEvent = new PostAddToBookmarksEvent();
                addToBookmarksEvent.setPostId(postObject.getId());

                EventBus.getDefault().post(addToBookmarksEvent);
            }

            @Override
            public void error(String message, int type) {
                hideProgress();
                MessageDisplay.snackbar(progressBar).error(message);
            }
        });
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Ticking the new-folder box clears the current row's check so only one choice appears
     * selected. Unticking is handled by folderChecked.
     */
    CompoundButton.OnCheckedChangeListener newFolderCheckChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if(isChecked && !foldersList.isEmpty()) {
                foldersList.get(checkedPosition).setIsChecked(false);
                adapter.notifyDataSetChanged();
            }
        }
    };
}
