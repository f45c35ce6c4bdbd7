/*
 * Shows a bottom sheet for sharing a post, with a row of apps, a searchable user list, a message
 * field and buttons to share with all friends, friends in the city or the selected users. The
 * dialog is a thin view over an injected presenter. It forwards search text, list scrolling,
 * clicks, show and dismiss to that presenter. The presenter pulls the post id, author id, URL and
 * typed message back through ListenerPresenter, and pushes button visibility and hide requests
 * through it. Injection must run first in the constructor, because the presenter is used on the
 * very next line.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.view.presenter.IPresenterPostShare;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterPostShareListener;
import com.calvedex.baby_ru.view.ui.adapter.AdapterDialogPostShareApps;
import com.calvedex.baby_ru.view.ui.adapter.AdapterDialogPostShareUsers;
import com.calvedex.baby_ru.view.utils.IKeyboardUtil;

import javax.inject.Inject;

import org.alrirex.model.UserObject;

public class DialogPostShare implements IDialog, View.OnClickListener, DialogInterface.OnDismissListener {

    @Inject
    IPresenterPostShare presenter;

    @Inject
    IKeyboardUtil keyboardUtil;

    private final IPresenterPostShareListener listenerPresenter;
    private final BottomSheetDialog dialog;

    private final long postId;
    private final long userId;
    private final String postBody;
    private final String postUrl;

    private TextView etMessage;
    private EditText etSearch;
    private View tvShareFriendsAll, tvShareFriendsCity;


    public DialogPostShare(Context context, long postId, long userId, String text, String postUrl) {
        BabyApplication.getComponent().inject(this);

        // Registered before the dialog and views exist. A presenter callback made during
        // construction would see them unassigned, and requestMessage guards against that case.
        presenter.setListener((listenerPresenter = new ListenerPresenter()));

        this.postId = postId;
        this.userId = userId;
        this.postBody = text;
        this.postUrl = postUrl;

        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_dialog_post_share, null);
        initView(view);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        // Covers every way the sheet closes, including cancel, so the presenter is always told the
        // view is gone.
        dialog.setOnDismissListener(this);
    }

    private void initView(View view) {
        RecyclerView rvApps = view.findViewById(R.id.rvApps);
        rvApps.setAdapter(new AdapterDialogPostShareApps());
        // The decoration offsets the left edge of each app item, the first one included.
        rvApps.addItemDecoration(new AppsItemDecoration(view.getContext()));

        ImageView ivUser = view.findViewById(R.id.ivUser);
        etMessage = view.findViewById(R.id.etMessage);
        etSearch = view.findViewById(R.id.etSearch);

        tvShareFriendsCity = view.findViewById(R.id.tvShareFriendsCity);
        tvShareFriendsAll = view.findViewById(R.id.tvShareFriendsAll);

        etSearch.addTextChangedListener(new TextChangedListener());
        etSearch.setOnEditorActionListener(new ListenerSearchAction());
        // Makes the keyboard show a search key, which ListenerSearchAction handles.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        RecyclerView rvUsers = view.findViewById(R.id.rvUsers);
        rvUsers.addOnScrollListener(new ScrollListenerUsers());
        rvUsers.setAdapter(new AdapterDialogPostShareUsers());
        rvUsers.addItemDecoration(new FriendsItemDecoration(view.getContext()));

        loadAvatar(ivUser);
        tvShareFriendsAll.setOnClickListener(this);
        tvShareFriendsCity.setOnClickListener(this);
        view.findViewById(R.id.ivSend).setOnClickListener(this);
    }

    private void loadAvatar(ImageView ivUser) {
        UserObject user = Config.getCurrentUser();
        // When there is no current user, Glide is given a null model.
        String avatar = user == null ? null : user.getAvatar_90x90();
        Glide.with(ivUser.getContext())
                .load(avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(ivUser);
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void show() {
        dialog.show();
        // Called after the sheet is shown, so requestMessage already sees a showing dialog.
        presenter.onShow();
    }

    private void hideKeyboard() {
        keyboardUtil.hideKeyboard(etSearch);
    }

    @Override
    public void onClick(View v) {
        // The ids are distinct, so at most one of these independent checks matches per click.
        if (v.getId() == R.id.tvShareFriendsAll) {
            presenter.onClickShareFriendsAll();
        }

        if (v.getId() == R.id.ivSend) {
            presenter.onClickShareSelected();
        }

        if (v.getId() == R.id.tvShareFriendsCity) {
            presenter.onClickShareFriendsCity();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        presenter.onViewDestroy();
    }

    private class FriendsItemDecoration extends RecyclerView.ItemDecoration {
        private final int offset;

        FriendsItemDecoration(Context ctx) {
            // getDimension returns a float and the cast truncates it, so a divider of 7.5px
            // becomes 7.
            offset = (int) ctx.getResources().getDimension(R.dimen.dialog_share_friend_list_divider);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Adds the gap above each user row, including the first.
            outRect.set(0, offset, 0, 0);
        }
    }

    private class AppsItemDecoration extends RecyclerView.ItemDecoration {
        private final int offset;

        AppsItemDecoration(Context ctx) {
            offset = (int) ctx.getResources().getDimension(R.dimen.dialog_share_apps_list_divider);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            outRect.set(offset, 0, 0, 0);
        }
    }

    private class ScrollListenerUsers extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            // The cast requires the list to use a LinearLayoutManager or a subclass of it.
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastPosition = lm.findLastVisibleItemPosition();
            int size = recyclerView.getAdapter().getItemCount();

            // dy > 0 means a downward scroll. For example, with 20 items and item 18 the last
            // visible, the presenter gets (true, 18, 20) and can decide whether to load more
            // users.
            presenter.checkLoadedUsers(dy > 0, lastPosition, size);
        }
    }

    private class ListenerSearchAction implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Consumes the search key just to hide the keyboard. Searching itself is driven by
            // afterTextChanged. Returning false for other actions leaves them to the default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                return true;
            }

            return false;
        }
    }

    private class TextChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires on every edit, so the presenter sees each intermediate query, including an
            // empty one.
            presenter.onSearchChanged(s.toString());
        }
    }

    private class ListenerPresenter implements IPresenterPostShareListener {

        @Override
        public String requestMessage() {
            // Returns null while the sheet is not showing, including during construction before
            // the dialog is assigned.
            return dialog != null && dialog.isShowing() ? etMessage.getText().toString() : null;
        }

        @Override
        public String requestPostUrl() {
            return postUrl;
        }

        @Override
        public long requestPostId() {
            return postId;
        }

        @Override
        public long requestPostAuthorId() {
            return userId;
        }

        @Override
        public void hideView() {
            // Cancelling also dismisses the sheet, which calls back into onDismiss and then
            // presenter.onViewDestroy.
            cancel();
        }

        @Override
        public void setCityVisibility(boolean visible) {
            // Expects initView to have already assigned this view.
            tvShareFriendsCity.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setShareAllVisibility(boolean visible) {
            tvShareFriendsAll.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
