/*
 * Runs a one-to-one chat screen: it wires the views it is given, loads messages from the
 * Repository into a list shown in a reverse-laid RecyclerView, pages in older messages as the user
 * scrolls, and sends text and photo messages that appear in the list before the server answers.
 * Construction marks the dialog read and registers on EventBus, and the host must forward
 * onResume, onPause, onActivityResult and onDestroy, the last of which unregisters. mMessageItems
 * is handed to MessagesAdapter and every change to it is followed by a notify call, while
 * mTaskComplete and allMessagesIsLoad decide when another page may be fetched. A long press
 * selects a message and swaps the action bar for a fake toolbar offering copy and remove.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.AddCommentPhotoAdapter;
import com.calvedex.baby_ru.adapters.MessagesAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.DialogListUpdateEvent;
import com.calvedex.baby_ru.events.NavigationDrawerUpdateEvent;
import com.calvedex.baby_ru.events.NewMessageEvent;
import com.calvedex.baby_ru.events.NotificationCountToolbarSetVisibleEvent;
import com.calvedex.baby_ru.events.NotificationCountUpdateEvent;
import com.calvedex.baby_ru.model.MessageObject;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IAddMessageObject;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.IMessagesObject;
import com.calvedex.baby_ru.server.interfaces.INewEventsMessagesObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.PhotoUtils;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.AnketaActivity;

import org.alrirex.chat.view.ui.activity.ActivityChat;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Handles clicks on the toolbar and photo buttons plus the adapter's callbacks for tap, long press
 * and unselect. The Context must be an activity: setTitle casts it to ActivityChat, the toolbar
 * methods to AppCompatActivity and the pickers to Activity.
 */
public class ChatViewModel implements View.OnClickListener, MessagesAdapter.MessageActionListener {


    /**
     * Caps attached photos: showSourcePhotoDialog refuses once 10 are attached, and startGallery
     * asks the picker for 10 minus those already attached, so with 3 attached it asks for at most
     * 7.
     */
    private final int MAX_COUNT = 10;

    /**
     * These request codes tell the two pickers apart in onActivityResult; any other code, or any
     * result other than RESULT_OK, is ignored.
     */
    private final int REQ_CODE_IMAGE_FROM_GALLERY = 241;
    private final int REQ_CODE_IMAGE_FROM_CAMERA = 749;

    private EditText mAddMessageEdit;
    private ImageView mAddMessageBtn;
    private ImageView mAddPhotoBtn;
    private ImageView mBackBtn;
    private ImageView mCopyBtn;
    private ImageView mRemoveBtn;
    private RecyclerView mPhotosList;
    private RecyclerView mMessagesList;
    private RelativeLayout progressDialog;
    private TextView mNoDataText;
    private ProgressBar mAddMessageProgress;
    private RelativeLayout mPhotoLay;
    private RelativeLayout mFakeToolbar;
    private LinearLayoutManager mLayoutManagerPhotos;
    private CustomLinearLayoutManager mLayoutManagerMessages;

    private MessagesAdapter adapter;

    private Context mContext;

    private final Repository mRepository;

    /**
     * Index 0 holds the newest message; sends insert there and server pages append older ones at
     * the end, and the reverse layout draws index 0 at the bottom.
     */
    private ArrayList<MessageObject> mMessageItems = new ArrayList<>();
    /**
     * Paths of attached photos and their decoded previews; both are filled by inserting at index
     * 0, so the two lists stay in the same order.
     */
    private ArrayList<String> mPathToPhotos = new ArrayList<>();
    private ArrayList<Bitmap> mPhotos = new ArrayList<>();

    /**
     * buddy_id identifies the other user for fetching and sending; chat_id is used only to mark
     * the dialog read.
     */
    private int buddy_id, chat_id;
    /**
     * Id of the oldest loaded message, passed to getMessages to fetch the page after it; 0 asks
     * for the newest page.
     */
    private int mLastId = 0;
    /**
     * Index of the long-pressed message, read by copy, remove and unselect. It is not reset
     * afterwards, so it can point past the end after the list shrinks.
     */
    private int selectedPosition;

    /**
     * Temp file the camera writes into; kept from startCamera until the camera result comes back.
     */
    private Uri imageUri;
    /**
     * mTaskComplete is false while a fetch is in flight, and the scroll listener only pages when
     * it is true. allMessagesIsLoad is set when a page comes back empty or the server count is not
     * above the loaded count, and it stops further paging.
     */
    private boolean mTaskComplete = false;
    private boolean allMessagesIsLoad = false;

    /**
     * Null until the first fetch succeeds, so the menu, profile and friendship actions do nothing
     * before then.
     */
    private UserObject mBuddy;

    /**
     * Created in reloadPhotoAdapter after a picker returns; the picker results are the only place
     * paths are added to mPathToPhotos.
     */
    private AddCommentPhotoAdapter photoAdapter;

    /**
     * Stores the views and ids, marks all messages read (which then refreshes the unread
     * counters), sets up listeners and the adapter in fillView, and registers for NewMessageEvent.
     * Registering last means the adapter already exists when onEvent can first run. No messages
     * are fetched here; onResume does the first load.
     */
    public ChatViewModel(Context context,
                         EditText addMessageEdit,
                         ImageView addMessageBtn,
                         ImageView addPhotoBtn,
                         ImageView backBtn,
                         ImageView copyBtn,
                         ImageView removeBtn,
                         TextView noDataText,
                         ProgressBar addMessageProgress,
                         RelativeLayout photoLay,
                         RelativeLayout fakeToolbar,
                         RecyclerView messagesList,
                         RecyclerView photosList,
                         RelativeLayout progressBar,
                         int buddyId,
                         int chatId, Repository repository) {
        this.mContext = context;
        this.mAddMessageEdit = addMessageEdit;
        this.mAddMessageBtn = addMessageBtn;
        this.mAddPhotoBtn = addPhotoBtn;
        this.mBackBtn = backBtn;
        this.mCopyBtn = copyBtn;
        this.mRemoveBtn = removeBtn;
        this.mNoDataText = noDataText;
        this.mAddMessageProgress = addMessageProgress;
        this.mPhotoLay = photoLay;
        this.mFakeToolbar = fakeToolbar;
        this.mMessagesList = messagesList;
        this.mPhotosList = photosList;
        this.progressDialog = progressBar;
        this.buddy_id = buddyId;
        this.chat_id = chatId;
        this.mRepository = repository;

        sendAllMessagesReadFlag();
        fillView();
        EventBus.getDefault().register(this);
    }

    /**
     * Reloads the newest page so messages received while the screen was away appear.
     */
    public void onResume() {
        getNewMessagesFromServer();
    }

    /**
     * Marks the dialog read again so messages that arrived while the chat was open stop counting
     * as unread, and refreshes the counters.
     */
    public void onPause() {
        sendAllMessagesReadFlag();
    }

    /**
     * The menu's add and remove choices both go to changeFriendship, which picks the direction
     * from mBuddy.isFriend() rather than from which flag was chosen.
     */
    public void moreAction() {
        if (mBuddy != null) {
            Alerts.showChatMenuDialog(mContext, mBuddy.isFriend(), new Alerts.ChatMenuDialogSelectCallback() {
                @Override
                public void onComplain(String complainText) {
                    complainOnUser(complainText);
                }

                @Override
                public void onResult(boolean openProfile, boolean addToFriend, boolean removeFromFriend) {
                    if (openProfile) {
                        openProfile();
                    } else if (addToFriend) {
                        changeFriendship();
                    } else if (removeFromFriend) {
                        changeFriendship();
                    }
                }
            });
        }
    }

    /**
     * Sends a complaint about the buddy with the chosen reason
     */
    private void complainOnUser(String complainText) {
        // The first two arguments are passed as 0 and the buddy as the target; both outcomes hide
        // the shared progress overlay before showing a snackbar.
        showProgress();
        mRepository.doComplain(0, 0, complainText, buddy_id, new IBooleanObject() {
            @Override
            public void result(Boolean object) {
                hideProgress();
                MessageDisplay.snackbar(mAddPhotoBtn).error(R.string.complain_thank_text);
            }

            @Override
            public void error(String message, int code) {
                hideProgress();
                MessageDisplay.snackbar(mAddPhotoBtn).error(message);
            }
        });
    }

    /**
     * Open the questionnaire of the user
     */
    private void openProfile() {
        if (mBuddy != null) {
            // The whole buddy object goes in as the "user" extra, so UserObject has to be
            // Parcelable or Serializable for putExtra to accept it.
            Intent questionnaire = new Intent(mContext, AnketaActivity.class);
            questionnaire.putExtra("user", mBuddy);
            mContext.startActivity(questionnaire);
        }
    }

    /**
     * Adds the buddy to friends or removes him, depending on the current friendship
     */
    public void changeFriendship() {
        // Progress is shown here and hidden in whichever callback the chosen request ends in.
        if (mBuddy != null) {
            showProgress();
            if (mBuddy.isFriend()) {
                removeFromFriend();
            } else {
                addToFriend();
            }
        }
    }

    private void removeFromFriend() {
        mRepository.removeFromFriend(mBuddy.getId(), new IBooleanObject() {
            @Override
            public void result(Boolean object) {
                hideProgress();
                // The local flag is flipped so the next menu offers adding again; addToFriend
                // leaves the flag as it is, so after an add the menu still offers adding.
                mBuddy.setIsFriend(false);
                MessageDisplay.snackbar(mAddPhotoBtn).error(R.string.user_removed_from_friends);
                TrackUtils.addDeleteFriendTrack(mContext, ProfileViewModel.class.getSimpleName(), mContext.getString(R.string.questionnaire), false);
            }

            @Override
            public void error(String message, int code) {
                hideProgress();
                MessageDisplay.snackbar(mAddPhotoBtn).error(message);
            }
        });

    }

    private void addToFriend() {
        mRepository.addToFriend(mBuddy.getId(), new IBooleanObject() {
            @Override
            public void result(Boolean object) {
                hideProgress();
                MessageDisplay.snackbar(mAddPhotoBtn).error(R.string.request_to_add_a_friend_sent);
                TrackUtils.addDeleteFriendTrack(mContext, ProfileViewModel.class.getSimpleName(), mContext.getString(R.string.questionnaire), true);
            }

            @Override
            public void error(String message, int code) {
                hideProgress();
                MessageDisplay.snackbar(mAddPhotoBtn).error(message);
            }
        });
    }

    private void fillView() {
        mAddMessageEdit.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.dimen_50),
                mContext.getResources().getDimensionPixelSize(R.dimen.dimen_10),
                mContext.getResources().getDimensionPixelSize(R.dimen.dimen_50),
                mContext.getResources().getDimensionPixelSize(R.dimen.dimen_10));

        mAddMessageEdit.setHint(R.string.text_message);

        // With reverse layout, position 0 (the newest message) sits at the bottom beside the
        // input, and scrolling up moves toward the end of the list, where paging triggers.
        mLayoutManagerMessages = new CustomLinearLayoutManager(mContext);
        mLayoutManagerMessages.setReverseLayout(true);
        mMessagesList.setLayoutManager(mLayoutManagerMessages);
        mLayoutManagerPhotos = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mPhotosList.setLayoutManager(mLayoutManagerPhotos);
        mAddPhotoBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mRemoveBtn.setOnClickListener(this);
        mCopyBtn.setOnClickListener(this);
        // The adapter is given mMessageItems; this class mutates that list and then calls
        // notifyDataSetChanged, notifyItemChanged or removeAt.
        adapter = new MessagesAdapter(mMessageItems, mContext, this);
        mMessagesList.setAdapter(adapter);
        mMessagesList.setOnScrollListener(scrollListener);
        // The send button uses a touch listener instead of a click listener: press shows the
        // keyboard, release sends.
        mAddMessageBtn.setOnTouchListener(onTouchListener);
    }

    /**
     * When a new message event arrives, we update the content of chat
     */
    public void onEvent(NewMessageEvent newMessageEvent) {
        getNewMessagesFromServer();
    }

    /**
     * Update the content of chat
     */
    public void getNewMessagesFromServer() {
        // Clearing the flag blocks the scroll listener from paging while this refresh runs.
        mTaskComplete = false;
        // Id 0 requests the newest page, which replaces the messages loaded from the server instead
        // of appending to them.
        mRepository.getMessages(0, buddy_id, new IMessagesObject() {
            @Override
            public void result(List<MessageObject> object, int count, UserObject buddy, int chatId) {
                // Own messages still being sent or failed are not on the server page yet, so they
                // are kept and put back on top, where a failed one can still be tapped to resend.
                ArrayList<MessageObject> unsentMessages = new ArrayList<>();
                for (MessageObject message : mMessageItems) {
                    if (message.isShowProgress() || message.isShowError()) {
                        unsentMessages.add(message);
                    }
                }
                // After the clear the size is 0, so count > size holds whenever count is positive:
                // a page of 20 with count 57 fills the list, while an empty page or count 0 marks
                // everything loaded. Older pages loaded earlier are dropped, and the next scroll
                // recomputes mLastId from the new last item.
                mMessageItems.clear();
                // Each successful fetch names the toolbar after the buddy and keeps the returned
                // buddy for the menu actions.
                setTitle(buddy.getFirstname() + " " + buddy.getSecondname());
                mBuddy = buddy;
                if (object.size() > 0) {
                    if (count > mMessageItems.size()) {
                        mMessageItems.addAll(object);
                        setDatePartState();
                        adapter.notifyDataSetChanged();
                    } else {
                        allMessagesIsLoad = true;
                    }
                } else {
                    allMessagesIsLoad = true;
                }
                // Unsent messages go back at indices 0 to k-1 in their former order, ahead of the
                // newest server message, and the date flags are recomputed over the merged list.
                mMessageItems.addAll(0, unsentMessages);
                setDatePartState();
                adapter.notifyDataSetChanged();
                mTaskComplete = true;

                // The empty text shows only when neither the server nor the unsent messages
                // supplied anything.
                checkVisibleNotDataImage();
            }

            @Override
            public void error(String message) {
                mTaskComplete = true;
                MessageDisplay.snackbar(mAddPhotoBtn).error(message);
            }
        });
    }

    /**
     * Load the next page of older messages, starting from mLastId
     */
    private void getMessagesFromServer() {
        // Appends the page after mLastId. A page is kept only while the server's total exceeds
        // what is loaded: with 40 loaded and count 57 it is appended, with count 40 it is dropped
        // and paging stops.
        showProgress();
        mTaskComplete = false;
        mRepository.getMessages(mLastId, buddy_id, new IMessagesObject() {
            @Override
            public void result(List<MessageObject> object, int count, UserObject buddy, int chatId) {
                hideProgress();
                setTitle(buddy.getFirstname() + " " + buddy.getSecondname());
                mBuddy = buddy;
                if (object.size() > 0) {
                    if (count > mMessageItems.size()) {
                        mMessageItems.addAll(object);
                        setDatePartState();
                        adapter.notifyDataSetChanged();
                    } else {
                        allMessagesIsLoad = true;
                    }
                } else {
                    allMessagesIsLoad = true;
                }
                mTaskComplete = true;
                checkVisibleNotDataImage();
            }

            @Override
            public void error(String message) {
                hideProgress();
                mTaskComplete = true;
                MessageDisplay.snackbar(mAddPhotoBtn).error(message);
            }
        });
    }

    private void setTitle(String name) {
        ((ActivityChat) mContext).setTitle(name);
    }

    /**
     * Marks which messages carry a date separator, comparing the days of the messages
     */
    private void setDatePartState() {
        // Walks from newest to oldest, keying days as year*1000 + day-of-year, e.g. 5 Feb 2024
        // gives 2024036; day-of-year never exceeds 366, so keys compare like dates. When a message
        // falls on an earlier day, the message before it (the oldest of the later day) is flagged
        // and lastDate moves to the new day. The last message is always flagged. Index 0 is never
        // touched, and a single message gets no flag.
        Calendar lastDate = null;
        Calendar tempDate = Calendar.getInstance();
        for (MessageObject message : mMessageItems) {
            if (lastDate == null) {
                lastDate = Calendar.getInstance();
                lastDate.setTimeInMillis(message.getCreateTime() * 1000L);
                continue;
            }

            if (mMessageItems.indexOf(message) == mMessageItems.size() - 1) {
                message.setIsDatePart(true);
                break;
            }

            message.setIsDatePart(false);
            tempDate.setTimeInMillis(message.getCreateTime() * 1000L);
            // Trace for [A 2 Mar, B 2 Mar, C 1 Mar, D 1 Mar]: lastDate is A; B has the same key
            // and is cleared; C is earlier, so B is flagged and lastDate becomes 1 Mar; D is last
            // and is flagged.
            int tempDay = tempDate.get(Calendar.YEAR) * 1000 + tempDate.get(Calendar.DAY_OF_YEAR);
            int lastDay = lastDate.get(Calendar.YEAR) * 1000 + lastDate.get(Calendar.DAY_OF_YEAR);
            if (lastDay > tempDay) {
                int pos = mMessageItems.indexOf(message);
                if (pos > 0) {
                    mMessageItems.get(pos - 1).setIsDatePart(true);
                } else {
                    mMessageItems.get(pos).setIsDatePart(true);
                }
                lastDate.setTimeInMillis(message.getCreateTime() * 1000L);
            }
        }
    }

    /**
     * Pages in older messages when the end of the list comes into view. In the reverse layout that
     * end is the top of the screen.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = mLayoutManagerMessages.getChildCount();
            int totalItemCount = mLayoutManagerMessages.getItemCount();
            int firstVisibleItem = mLayoutManagerMessages.findFirstVisibleItemPosition();

            // Example: rows 30 to 39 visible out of 40 gives 30 + 10 >= 40, so the oldest loaded
            // row is on screen.
            boolean mLastItemReached = (firstVisibleItem + visibleItemCount >= totalItemCount);
            if (mLastItemReached && (totalItemCount > 0)) {
                if (mTaskComplete && !allMessagesIsLoad) {
                    // The flag is cleared before the request starts so further onScrolled calls in
                    // the same fling do not fire a second fetch; mLastId is taken from the oldest
                    // loaded message.
                    mTaskComplete = false;
                    mLastId = mMessageItems.get(mMessageItems.size() - 1).getId();
                    getMessagesFromServer();
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    private void checkVisibleNotDataImage() {
        if (mMessageItems.isEmpty()) {
            mNoDataText.setVisibility(View.VISIBLE);
        } else {
            mNoDataText.setVisibility(View.GONE);
        }
    }

    /**
     * Send the event for update the content of the dialog list
     */
    private void sendUpdateDialogListEvent() {
        // Posted after the first message of a new conversation is sent, so the dialog list can
        // pick up the new dialog.
        DialogListUpdateEvent event = new DialogListUpdateEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Must be called by the host; EventBus keeps a reference to registered subscribers until they
     * unregister.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Matches the resource ids of the buttons wired in fillView; the send button is missing
        // here because its touch listener handles it.
        switch (v.getId()) {
            case R.id.img_back:
                hideFakeToolbar();
                unselectedItem();
                break;
            case R.id.img_copy:
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Activity.CLIPBOARD_SERVICE);
                // The regex strips anything shaped like a tag, including closing ones, so
                // "<b>hi</b><br/>" is copied as "hi".
                clipboard.setText(mMessageItems.get(selectedPosition).getBody().replaceAll("</*[^>]*>", ""));
                hideFakeToolbar();
                unselectedItem();
                MessageDisplay.snackbar(mAddPhotoBtn).error(R.string.message_copied);
                break;
            case R.id.img_remove:
                removeMessage();
                break;
            case R.id.btn_add_photo:
                showSourcePhotoDialog();
                break;
        }
    }

    /**
     * Remove chosen message
     */
    private void removeMessage() {
        // The message is read now, and the row removed on success is wherever that message sits
        // when the response arrives.
        final MessageObject selectedMessage = mMessageItems.get(selectedPosition);
        int idMessage = selectedMessage.getId();
        showProgress();
        // On success the row is found again by identity-style lookup; if a refresh has meanwhile
        // replaced the list and indexOf returns -1, no row is removed.
        mRepository.deleteMessage(idMessage, new IBooleanObject() {
            @Override
            public void result(Boolean object) {
                hideProgress();
                hideFakeToolbar();
                MessageDisplay.snackbar(mAddPhotoBtn).error(R.string.message_removed);
                int position = mMessageItems.indexOf(selectedMessage);
                if (position >= 0) {
                    adapter.removeAt(position);
                }
            }

            @Override
            public void error(String message, int code) {
                hideProgress();
                MessageDisplay.snackbar(mAddPhotoBtn).error(message);
            }
        });
    }


    /**
     * Valid when the text is not blank or at least one photo is attached; whitespace-only text
     * with no photos is rejected with a snackbar.
     */
    private boolean validateMessageField() {
        boolean result = true;
        if (mAddMessageEdit.getText().toString().trim().equals("") && mPathToPhotos.isEmpty()) {
            MessageDisplay.snackbar(mAddPhotoBtn).error(R.string.enter_text_message);
            result = false;
        }
        return result;
    }

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true on ACTION_DOWN consumes the gesture so ACTION_UP also reaches this
            // listener; a cancelled gesture sends nothing.
            boolean result = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mAddMessageEdit, InputMethodManager.SHOW_FORCED);
                result = true;
            }
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (validateMessageField()) {
                    sendMessageHandler();
                }
                result = true;
            }
            return result;
        }
    };

    /**
     * Each attached photo becomes its own message and the typed text rides only with the last
     * path. With paths [p1, p2, p3] and "hi", p1 and p2 go without body and p3 with "hi". Because
     * each send inserts at index 0, the p3 message ends up newest. Text, attachments, previews and
     * the photo bar are all cleared afterwards.
     */
    private void sendMessageHandler() {
        if (mPathToPhotos == null || mPathToPhotos.isEmpty()) {
            sendNewMessage(null, mAddMessageEdit.getText().toString());
            mAddMessageEdit.setText("");
        } else {
            for (String path : mPathToPhotos) {
                if (mPathToPhotos.indexOf(path) == mPathToPhotos.size() - 1) {
                    sendNewMessage(path, mAddMessageEdit.getText().toString());
                } else {
                    sendNewMessage(path, null);
                }
            }
            mAddMessageEdit.setText("");
            mPathToPhotos.clear();
            mPhotos.clear();
            photoAdapter.notifyDataSetChanged();
            mPhotoLay.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the message to the list right away and sends it on server, optionally with a photo
     */
    private void sendNewMessage(String pathToPhoto, String message) {
        // The placeholder is shown at index 0 with a progress flag before the server answers. The
        // callbacks mutate this same object, so its row updates wherever it has moved. A null
        // message leaves the body unset.
        final MessageObject messageObject = createMessageObject();
        if (message != null) {
            messageObject.setBody(message);
        }
        messageObject.setShowProgress(true);
        messageObject.setPathToPhoto(pathToPhoto);
        mMessageItems.add(0, messageObject);
        setDatePartState();
        checkVisibleNotDataImage();
        adapter.notifyDataSetChanged();
        showSendMessageProgress();
        mRepository.addMessage(messageObject.getBody(), messageObject.getToUserId(), messageObject.getPathToPhoto(), new IAddMessageObject() {
            @Override
            public void result(int id, MessageObject serverMessage) {
                hideSendMessageProgress();
                messageObject.setId(id);
                messageObject.setText_array(serverMessage.getText_array());
                // The server's body and text array replace the local ones, and position 0 is
                // scrolled to so the newest message stays in view at the bottom.
                messageObject.setBody(serverMessage.getBody());
                messageObject.setShowProgress(false);
                adapter.notifyDataSetChanged();
                mLayoutManagerMessages.scrollToPosition(0);
                // A list holding only this one message of the current user means the send opened a
                // new conversation, so the dialog list is told and the new-conversation event is
                // tracked.
                if (mMessageItems.size() == 1 && mMessageItems.get(0).isMineMessage(mContext)) {
                    sendUpdateDialogListEvent();
                    StatTracker.trackEvent(null, mContext.getString(R.string.event_new_conversation));
                }
                StatTracker.trackEvent(null, mContext.getString(R.string.event_send_message));
            }

            @Override
            public void error(String message) {
                hideSendMessageProgress();
                // A failed message keeps its progress flag and gains the error flag; a later
                // refresh keeps it as unsent, and messageClick can resend it.
                messageObject.setShowError(true);
                adapter.notifyDataSetChanged();
                MessageDisplay.snackbar(mAddPhotoBtn).error(message);
            }
        });

    }

    private MessageObject createMessageObject() {
        final MessageObject messageObject = new MessageObject();
        Calendar calendar = Calendar.getInstance();
        // Creation time is stored in whole seconds since the epoch, matching the * 1000L
        // conversions in setDatePartState.
        messageObject.setCreateTime((int) (calendar.getTime().getTime() / 1000L));
        messageObject.setFromUserId(Config.getCurrentUser(mContext).getId());
        messageObject.setToUserId(buddy_id);
        return messageObject;
    }

    @Override
    public void messageClick(int position) {
        // This method itself does not check the message's error or progress flags before
        // resending.
        resendMessage(mMessageItems.get(position));
    }

    @Override
    public void unselectedMessage() {
        hideFakeToolbar();
        unselectedItem();
    }

    @Override
    public void longClickOnPressed(int position) {
        // The previous selection is cleared before the new position is stored. The remove button
        // is shown only for the current user's own messages.
        unselectedItem();
        selectedPosition = position;

        if (!mMessageItems.get(position).isMineMessage(mContext)) {
            mRemoveBtn.setVisibility(View.GONE);
        } else {
            mRemoveBtn.setVisibility(View.VISIBLE);
        }
        showFakeToolbar();
    }

    private void resendMessage(final MessageObject messageObject) {
        // Resending reuses the stored body, recipient and photo path; the input is cleared
        // although the text comes from the message object. Unlike the first send, the body is not
        // replaced with the server's, but both flags are cleared on success.
        showSendMessageProgress();
        mAddMessageEdit.setText("");
        mRepository.addMessage(messageObject.getBody(), messageObject.getToUserId(), messageObject.getPathToPhoto(), new IAddMessageObject() {
            @Override
            public void result(int id, MessageObject serverMessage) {
                hideSendMessageProgress();
                messageObject.setId(id);
                messageObject.setText_array(serverMessage.getText_array());
                messageObject.setShowProgress(false);
                messageObject.setShowError(false);
                adapter.notifyDataSetChanged();
                StatTracker.trackEvent(null, mContext.getString(R.string.event_send_message));
            }

            @Override
            public void error(String message) {
                hideSendMessageProgress();
                messageObject.setShowError(true);
                adapter.notifyDataSetChanged();
                MessageDisplay.snackbar(mAddPhotoBtn).error(message);
            }
        });
    }

    private void showFakeToolbar() {
        ((AppCompatActivity) mContext).getSupportActionBar().hide();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        // setFillAfter keeps the faded end state, because the fake toolbar's visibility is only
        // changed through these animations. The notification count in the toolbar is hidden while
        // the fake toolbar shows and restored when it goes.
        animation.setFillAfter(true);
        animation.setDuration(200L);
        mFakeToolbar.startAnimation(animation);
        setVisibleNotificationCountInToolbar(false);
    }

    private void hideFakeToolbar() {
        ((AppCompatActivity) mContext).getSupportActionBar().show();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        animation.setFillAfter(true);
        animation.setDuration(200L);
        mFakeToolbar.startAnimation(animation);
        setVisibleNotificationCountInToolbar(true);
    }

    private void setVisibleNotificationCountInToolbar(boolean isVisible) {
        NotificationCountToolbarSetVisibleEvent event = new NotificationCountToolbarSetVisibleEvent();
        event.setVisible(isVisible);
        EventBus.getDefault().post(event);
    }

    private void unselectedItem() {
        // selectedPosition can outlive a shrinking list after a refresh or removal, so a stale
        // index is ignored rather than read.
        if (selectedPosition >= mMessageItems.size()) {
            return;
        }
        MessageObject messageObject = mMessageItems.get(selectedPosition);
        if (messageObject != null) {
            messageObject.setSelected(false);
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    private void sendAllMessagesReadFlag() {
        // Failure is ignored silently; success goes on to refresh the unread counters.
        mRepository.dialogSetAllMessagesReaded(chat_id, new IBooleanObject() {
            @Override
            public void result(Boolean object) {
                checkOnNewEvents();
            }

            @Override
            public void error(String message, int code) {
            }
        });
    }

    private void checkOnNewEvents() {
        // The counts fetched are saved to Preference and then events are posted for the navigation
        // drawer and the toolbar count.
        mRepository.userGetEventsCount("post.news.update", new INewEventsMessagesObject() {
            @Override
            public void result(Integer newMessages, Integer newEvents) {
                Preference.saveCountNewEventsForUser(newEvents, mContext);
                Preference.saveCountNewMessagesForUser(newMessages, mContext);
                updateMenu();
            }

            @Override
            public void error(String message) {
            }
        });
    }

    private void updateMenu() {
        NavigationDrawerUpdateEvent event = new NavigationDrawerUpdateEvent();
        EventBus.getDefault().post(event);
        NotificationCountUpdateEvent e = new NotificationCountUpdateEvent();
        EventBus.getDefault().post(e);
    }

    public void showSourcePhotoDialog() {
        if (mPathToPhotos.size() < MAX_COUNT) {
            Alerts.showSourcePhotoDialog(mContext, new Alerts.SourcePhotoResultSelectCallback() {
                @Override
                public void onResult(boolean isCamera) {
                    if (isCamera) {
                        startCamera();
                    } else {
                        startGallery();
                    }
                }

                @Override
                public void onDismiss() {

                }
            });
        } else {
            MessageDisplay.snackbar(mAddPhotoBtn).error(R.string.upload_can_be_not_more_than_10_photos);
        }
    }

    public void startGallery() {
        // The action string and the "max_count" and "all_path" extras form the contract with the
        // multi-pick activity, whose result comes back through onActivityResult.
        Intent i = new Intent("luminous.ACTION_MULTIPLE_PICK");
        i.putExtra("max_count", 10 - mPathToPhotos.size());
        ((Activity) mContext).startActivityForResult(i, REQ_CODE_IMAGE_FROM_GALLERY);
    }

    public void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The temp file's Uri goes in as EXTRA_OUTPUT, so the camera writes the image there; the
        // result intent is not read for camera shots.
        imageUri = Uri.fromFile(PhotoUtils.getTempFile(mContext));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        ((Activity) mContext).startActivityForResult(intent, REQ_CODE_IMAGE_FROM_CAMERA);
    }

    /**
     * Called by the host activity; cancelled or failed picks leave the attachments unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_IMAGE_FROM_GALLERY:
                    getResultFromGallery(data);
                    break;
                case REQ_CODE_IMAGE_FROM_CAMERA:
                    getResultFromCamera();
                    break;
            }
        }
    }

    /**
     * The path is added first, then its preview is decoded. A NullPointerException anywhere in
     * this sequence shows a load-error snackbar instead of ending the screen.
     */
    private void getResultFromCamera() {
        try {
            mPhotoLay.setVisibility(View.VISIBLE);
            String path = PhotoUtils.getRealPathFromURI(mContext, imageUri);
            mPathToPhotos.add(0, path);
            ArrayList<String> pathList = new ArrayList<>();
            pathList.add(path);
            addBitmapToList(pathList);
            reloadPhotoAdapter();
        } catch (NullPointerException e) {
            e.printStackTrace();
            MessageDisplay.snackbar(mAddPhotoBtn).error(R.string.photo_load_error);
        }
    }

    /**
     * Paths and previews are both inserted at index 0 one by one: picking [a, b] gives [b, a, ...]
     * in each list, which keeps the indices aligned.
     */
    private void getResultFromGallery(Intent data) {
        try {
            mPhotoLay.setVisibility(View.VISIBLE);
            String[] all_path = data.getStringArrayExtra("all_path");
            for (String path : all_path) {
                mPathToPhotos.add(0, path);
            }
            addBitmapToList(Arrays.asList(all_path));
            mPhotoLay.setVisibility(View.VISIBLE);

            reloadPhotoAdapter();
        } catch (NullPointerException e) {
            e.printStackTrace();
            MessageDisplay.snackbar(mAddPhotoBtn).error(R.string.photo_load_error);
        }
    }

    /**
     * Each file is decoded through PhotoUtils.decodeUri with 300 and rotated by its path. If that
     * throws, the path is removed from mPathToPhotos so it is not sent, and no preview is added.
     */
    private void addBitmapToList(List<String> pathes) {
        for (String path : pathes) {
            try {
                File imgFile = new File(path);
                Uri uri = Uri.fromFile(imgFile);
                Bitmap photo = PhotoUtils.decodeUri(mContext, uri, 300);
                mPhotos.add(0, Utils.rotateBitmapIfRequired(photo, path));
            } catch (Exception e) {
                mPathToPhotos.remove(path);
                e.printStackTrace();
                MessageDisplay.snackbar(mAddPhotoBtn).error(R.string.photo_load_error);
            }
        }
    }

    /**
     * A removal drops the path at that position and hides the photo bar once none remain;
     * exceptions such as an out-of-range position are swallowed.
     */
    AddCommentPhotoAdapter.CommentPhotoActionsListener photoAdapterListener = new AddCommentPhotoAdapter.CommentPhotoActionsListener() {
        @Override
        public void removeItemClick(int position) {
            try {
                mPathToPhotos.remove(position);
                if (mPathToPhotos.isEmpty()) {
                    mPhotoLay.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * A new adapter over mPhotos is set after each pick, rather than notifying the existing one.
     */
    private void reloadPhotoAdapter() {
        photoAdapter = new AddCommentPhotoAdapter(mContext, mPhotos, photoAdapterListener);
        mPhotosList.setAdapter(photoAdapter);
    }

    /**
     * This overlay is shared by complaint, friendship, delete and paging requests.
     */
    private void showProgress() {
        Animation slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(slideUp);
        progressDialog.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        // The visibility check makes extra hide calls harmless, so a second hide runs no
        // slide-down animation.
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(slideDown);
            progressDialog.setVisibility(View.GONE);
        }
    }

    private void showSendMessageProgress() {
        // INVISIBLE keeps the button's layout space, so the spinner takes its place without
        // shifting the row. An INVISIBLE view also receives no touches while a send is in flight.
        // With several photo messages, the first response shows the button again.
        mAddMessageBtn.setVisibility(View.INVISIBLE);
        mAddMessageProgress.setVisibility(View.VISIBLE);
    }

    private void hideSendMessageProgress() {
        mAddMessageBtn.setVisibility(View.VISIBLE);
        mAddMessageProgress.setVisibility(View.INVISIBLE);
    }
}
