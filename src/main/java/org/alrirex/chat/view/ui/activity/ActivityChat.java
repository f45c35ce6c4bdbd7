/*
 * Screen for one chat. It wires five presenters and a message adapter to its views. onCreate binds
 * the views, builds the list and then registers this activity with every presenter. onStart clears
 * the unread count and starts the chat info and image presenters. Each scroll reports positions to
 * the pagination presenter, which sets the scroll-to-recent button. That button's visibility is
 * then read back to decide whether new data scrolls the list down. Clicks are dispatched by view
 * id to the matching presenter.
 */
package org.alrirex.chat.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.alrirex.appshareddata.model.ImageDensity;
import org.alrirex.chat.ChatLib;
import org.alrirex.chat.R;
import org.alrirex.chat.controller.Injector;
import org.alrirex.chat.controller.data.memorycache.ICacheMessages;
import org.alrirex.chat.view.presenter.IPresenterChatInfo;
import org.alrirex.chat.view.presenter.IPresenterImageSend;
import org.alrirex.chat.view.presenter.IPresenterMessageSend;
import org.alrirex.chat.view.presenter.IPresenterMessages;
import org.alrirex.chat.view.presenter.IPresenterMessagesPagination;
import org.alrirex.chat.view.presenter.callback.IPresenterChatInfoCallback;
import org.alrirex.chat.view.presenter.callback.IPresenterImageSendCallback;
import org.alrirex.chat.view.presenter.callback.IPresenterMessageSendCallback;
import org.alrirex.chat.view.presenter.callback.IPresenterMessagesCallback;
import org.alrirex.chat.view.presenter.callback.IPresenterMessagesPaginationListener;
import org.alrirex.chat.view.ui.adapter.AdapterMessages;
import org.alrirex.chat.view.ui.adapter.callback.IAdapterMessagesCallback;
import org.alrirex.chat.view.ui.view.StickyHeaderDecoration;

/**
 * One chat: its header, its messages (older pages load at the top), the send line and photo
 * sending. The chat shown is the one selected in the chat cache. Presenters live in the
 * Injector; this screen is their view callback.
 */
public class ActivityChat extends ActivityBase implements
        IPresenterChatInfoCallback,
        IPresenterMessagesCallback,
        IPresenterMessageSendCallback,
        IPresenterImageSendCallback,
        IPresenterMessagesPaginationListener,
        IAdapterMessagesCallback,
        OnMessageImageClickListener,
        View.OnClickListener {

    /**
     * The intent carries no extras, so whatever state the presenters hold decides which chat is
     * shown.
     */
    public static void display(Context context) {
        context.startActivity(new Intent(context, ActivityChat.class));
    }

    private IPresenterChatInfo presenterChatInfo;
    private IPresenterMessages presenterMessages;
    private IPresenterMessageSend presenterMessageSend;
    private IPresenterImageSend presenterImageSend;
    private IPresenterMessagesPagination presenterMessagesPagination;

    private AdapterMessages adapter;
    private RecyclerView rvMessages;
    private LinearLayoutManager layoutManager;
    private ImageView ivChatAvatar;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private TextView tvUnreadNum;
    private View progressBar;
    private View flGreeting;
    private ImageView ivGreeting;
    private View llMessageSend;
    private EditText etMessage;
    private View ivSend;
    private View ivImage;
    private View tvImageSending;
    private View ivScrollToRecent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // Requires ChatLib to be set up before this screen opens, because getInstance() is used
        // without a null check.
        Injector injector = ChatLib.getInstance().getInjector();
        presenterChatInfo = injector.getPresenterChatInfo();
        presenterMessages = injector.getPresenterMessages();
        presenterMessageSend = injector.getPresenterMessageSend();
        presenterImageSend = injector.getPresenterImageSend();
        presenterMessagesPagination = injector.getPresenterMessagePagination();

        initToolbar();
        ivChatAvatar = findViewById(R.id.ivChatAvatar);
        tvTitle = findViewById(R.id.tvTitle);
        tvSubtitle = findViewById(R.id.tvSubtitle);
        tvUnreadNum = findViewById(R.id.tvUnreadNum);
        progressBar = findViewById(R.id.progressBar_load);
        flGreeting = findViewById(R.id.flGreeting);
        ivGreeting = findViewById(R.id.ivGreeting);
        llMessageSend = findViewById(R.id.llMessageSend);
        etMessage = findViewById(R.id.etMessage);
        ivSend = findViewById(R.id.ivSend);
        ivImage = findViewById(R.id.ivImage);
        tvImageSending = findViewById(R.id.tvImageSending);
        ivScrollToRecent = findViewById(R.id.ivScrollToRecent);

        // The whole toolbar content area responds to taps and leads to chatLogoClicked.
        findViewById(R.id.rl_toolbar_content).setOnClickListener(this);
        findViewById(R.id.tvChatJoin).setOnClickListener(this);
        ivSend.setOnClickListener(this);
        ivImage.setOnClickListener(this);
        ivScrollToRecent.setOnClickListener(this);

        // The list presenter and both item presenters are each built on this same cache, so they
        // all read the same messages.
        ICacheMessages cacheMessages = injector.getCacheMessages();
        adapter = new AdapterMessages(this,
                injector.getPresenterMessagesAdapter(injector.getInteractorMessagesAdapter(cacheMessages)),
                injector.getPresenterMessagesItem(injector.getInteractorMessagesItem(cacheMessages)),
                injector.getPresenterMessagesItemPhoto(injector.getInteractorMessagesItem(cacheMessages)),
                this);
        // Registers this activity for the adapter's onDataUpdated signal, which drives the
        // auto-scroll below.
        adapter.updateCallback(this);

        rvMessages = findViewById(R.id.rvMessages);
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list against the bottom, next to the send line.
        layoutManager.setStackFromEnd(true);
        rvMessages.setLayoutManager(layoutManager);
        rvMessages.setAdapter(adapter);
        // The decoration is given the adapter so it can draw its headers from the adapter's data.
        rvMessages.addItemDecoration(new StickyHeaderDecoration(adapter));
        rvMessages.addOnScrollListener(new ScrollListener());

        // Callbacks are registered only after every view they touch has been bound, so a presenter
        // callback never meets an unset field.
        presenterChatInfo.setActivity(this);
        presenterChatInfo.setCallback(this);
        presenterMessages.setCallback(this);
        presenterMessageSend.setCallback(this);
        presenterImageSend.setCallback(this);
        presenterMessagesPagination.setListener(this);
    }

    private void initToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so the unread count is cleared each time the chat
        // becomes visible, before chat info starts.
        presenterChatInfo.clearUnreadCache();
        presenterChatInfo.onStart();
        presenterImageSend.onStart();
        // checkSending runs after the image presenter has started.
        presenterImageSend.checkSending();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivSend) {
            // The analytics check runs before the message is handed to the send presenter.
            presenterChatInfo.analyticsCheckNewChat();
            // Text is sent exactly as typed. The field is only cleared in messageSendOk, so a
            // failed send keeps the text.
            presenterMessageSend.sendMessage(etMessage.getText().toString());
        } else if (id == R.id.ivImage) {
            presenterImageSend.onClickImageSelect();
        } else if (id == R.id.tvChatJoin) {
            presenterChatInfo.onClickChatJoin();
        } else if (id == R.id.rl_toolbar_content) {
            presenterChatInfo.chatLogoClicked();
        } else if (id == R.id.ivScrollToRecent) {
            scrollToRecent();
        }
    }

    private void scrollToRecent() {
        // The guard avoids scrolling to position -1 when the list is empty (count 0 minus 1).
        if (adapter.getItemCount() > 0) {
            rvMessages.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    //
    // IPresenterChatInfoCallback
    //
    @Override
    public void setChatTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setChatSubTitle(String subTitle) {
        tvSubtitle.setText(subTitle);
    }

    @Override
    public void setAvatar(String avatar) {
        // The placeholder stays until the avatar has loaded, and the image is cropped to a circle.
        Glide.with(this).load(avatar)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_chat_default_profile))
                .into(ivChatAvatar);
    }

    @Override
    public void setImageGreeting(ImageDensity imageDensity) {
        // A null image leaves the greeting view as it was.
        if (imageDensity == null) {
            return;
        }
        Glide.with(this).load(imageDensity.getImageUri(this)).into(ivGreeting);
    }

    @Override
    public void setVisibilityGreetings(boolean isVisible) {
        flGreeting.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWriteable(boolean writeable) {
        llMessageSend.setVisibility(writeable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUserAvatarClicked(long userId) {
        ChatLib.getInstance().notifyCallbackUserProfileClick(this, userId);
    }

    @Override
    public void setOtherChatsUnreadNum(int num) {
        tvUnreadNum.setText(String.valueOf(num));
        // The text is set even for 0, but the badge is hidden unless the count is positive.
        tvUnreadNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    //
    // IPresenterMessagesCallback
    //
    @Override
    public void showData() {
        // New data jumps to the newest message, which is the last position.
        scrollToRecent();
    }

    @Override
    public void showDataEmpty() {
    }

    //
    // IPresenterMessageSendCallback
    //
    @Override
    public void messageSendOk() {
        etMessage.setText("");
    }

    @Override
    public void showMessageSendError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    //
    // IPresenterImageSendCallback
    //
    @Override
    public void setImageSendEnabled(boolean enabled) {
        ivImage.setEnabled(enabled);
    }

    @Override
    public void setImageSendingView(boolean isEnabled) {
        tvImageSending.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    //
    // IPresenterMessagesPaginationListener
    //
    @Override
    public void showButtonScrollRecent(boolean show) {
        // This visibility is also the state read by onDataUpdated, so the button doubles as the
        // "user has scrolled up" flag.
        ivScrollToRecent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    //
    // IAdapterMessagesCallback
    //
    /**
     * New messages scroll the list down only while the user is at its end.
     */
    @Override
    public void onDataUpdated() {
        // The button's visibility stands in for the scroll position, so it only works while it
        // matches the last showButtonScrollRecent call.
        if (ivScrollToRecent.getVisibility() != View.VISIBLE) {
            scrollToRecent();
        }
    }

    //
    // OnMessageImageClickListener
    //
    @Override
    public void onImageClick() {
        // Hides the soft keyboard attached to the message field's window.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etMessage.getWindowToken(), 0);
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // RecyclerView also calls this after layout changes with dx and dy set to 0, so the
            // pagination check runs even without a user scroll.
            super.onScrolled(recyclerView, dx, dy);
            // Argument order of IPresenterMessagesPagination: visible, total, first visible.
            presenterMessagesPagination.onScrolled(layoutManager.getChildCount(), layoutManager.getItemCount(),
                    layoutManager.findFirstVisibleItemPosition());
        }
    }
}
