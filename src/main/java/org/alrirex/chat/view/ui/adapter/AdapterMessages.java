/*
 * Shows a chat conversation in a RecyclerView by asking presenters for the row count, each row's
 * view type and its content, which comes back through callback objects that fill the views. There
 * are three row kinds: your own messages, other people's messages (with avatar and name), and
 * system lines. Message rows also hold a horizontal, snapping photo strip driven by AdapterPhoto.
 * StickyHeaderDecoration groups rows under date headers using getHeaderId. The presenter reports
 * list changes and actions through PresenterMessagesAdapterCallback, which is registered only when
 * updateCallback runs. Presenters, the activity and the owner callback are all held through weak
 * references.
 */
package org.alrirex.chat.view.ui.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Calendar;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.appshareddata.view.util.CenterSnapHelper;
import org.alrirex.chat.ChatLib;
import org.alrirex.chat.R;
import org.alrirex.chat.view.presenter.IPresenterMessageItemPhotoItem;
import org.alrirex.chat.view.presenter.IPresenterMessagesAdapter;
import org.alrirex.chat.view.presenter.IPresenterMessagesItem;
import org.alrirex.chat.view.presenter.callback.IPresenterMessagesAdapterCallback;
import org.alrirex.chat.view.presenter.callback.IPresenterMessagesItemCallback;
import org.alrirex.chat.view.ui.activity.OnMessageImageClickListener;
import org.alrirex.chat.view.ui.adapter.callback.IAdapterMessagesCallback;
import org.alrirex.chat.view.ui.utils.DialogMessage;
import org.alrirex.chat.view.ui.utils.IDialogMessageUserCallback;
import org.alrirex.chat.view.ui.view.StickyHeaderDecoration;
import org.alrirex.dotsindicator.ViewDotsIndicator;

public class AdapterMessages extends AdapterBase implements StickyHeaderDecoration.StickyHeaderAdapter<AdapterMessages.ViewHolderDate> {
    private final WeakReference<IPresenterMessagesAdapter> refPresenterMessagesAdapter;
    private final WeakReference<IPresenterMessagesItem> refPresenterMessagesItem;
    private final WeakReference<IAdapterMessagesCallback> refAdapterMessagesCallback;
    private final WeakReference<Activity> refActivity;
    /**
     * One Calendar, reused by every getHeaderId call so that no instance is allocated per
     * position; it uses the default time zone.
     */
    private final Calendar calendar;
    /**
     * Created lazily by updateCallback and kept, so later calls register the same instance again.
     */
    private IPresenterMessagesAdapterCallback presenterMessagesAdapterCallback;
    private final DialogMessage dialogMessage;
    private DialogMessageCallback dialogMessageCallback;
    /**
     * A single link handler shared by the message text of every message row.
     */
    private final LinkOpenListener moveMethod;
    /**
     * Stays null until updateCallback runs; each bind hands this field to the row's AdapterPhoto,
     * which checks it for null before use.
     */
    private WeakReference<OnMessageImageClickListener> refMessageImageClickListener;
    private final WeakReference<IPresenterMessageItemPhotoItem> refPresenterMessageItemPhotoItem;

    /**
     * Builds the message dialog with a callback that sends remove and copy actions to the adapter
     * presenter; the presenter callback is not registered here.
     */
    public AdapterMessages(Activity activity, IPresenterMessagesAdapter presenterMessagesAdapter, IPresenterMessagesItem presenterMessagesItem, IPresenterMessageItemPhotoItem presenterMessageItemPhotoItem, IAdapterMessagesCallback callback) {
        this.refPresenterMessagesAdapter = new WeakReference<>(presenterMessagesAdapter);
        this.refPresenterMessagesItem = new WeakReference<>(presenterMessagesItem);
        this.refPresenterMessageItemPhotoItem = new WeakReference<>(presenterMessageItemPhotoItem);
        refAdapterMessagesCallback = new WeakReference<>(callback);
        this.refActivity = new WeakReference<>(activity);
        moveMethod = new LinkOpenListener();
        dialogMessageCallback = new DialogMessageCallback();
        dialogMessage = new DialogMessage(activity, dialogMessageCallback);
        calendar = Calendar.getInstance();
    }

    /**
     * Replaces the weak image-click reference and registers the adapter callback with the
     * presenter. Rows already bound keep the old reference until they are bound again, because
     * setData passes this field along on each bind.
     */
    public void updateCallback(OnMessageImageClickListener refMessageImageClickListener) {
        this.refMessageImageClickListener = new WeakReference<>(refMessageImageClickListener);
        if (presenterMessagesAdapterCallback == null)
            presenterMessagesAdapterCallback = new PresenterMessagesAdapterCallback();
        refPresenterMessagesAdapter.get().setCallback(presenterMessagesAdapterCallback);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // View types are tested in the order user, other, system; a type that matches none throws,
        // so the presenter's getItemType must return one of these three.
        if (refPresenterMessagesAdapter.get().isMessageUser(viewType))
            return new ViewHolderMessageUser(inflater.inflate(R.layout.view_chat_item_user, parent, false));

        if (refPresenterMessagesAdapter.get().isMessageOther(viewType))
            return new ViewHolderMessageOther(inflater.inflate(R.layout.view_chat_item_other, parent, false));

        if (!refPresenterMessagesAdapter.get().isMessageSystem(viewType))
            throw new IllegalArgumentException("Invalid viewType");

        return new ViewHolderSystem(inflater.inflate(R.layout.view_chat_item_system, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return refPresenterMessagesAdapter.get().getItemType(position);
    }

    @Override
    public int getItemCount() {
        return refPresenterMessagesAdapter.get().getMessagesNum();
    }

    @Override
    public ViewHolderDate onCreateHeaderViewHolder(ViewGroup parent) {
        return new ViewHolderDate(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chat_item_date, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolderDate viewHolder, int position) {
        // Header binding asks the item presenter for the formatted date at this row's position.
        viewHolder.setData(position);
    }

    /**
     * Returns -1 for a position out of range or a message without a timestamp; otherwise it
     * returns a hash of year Y and day-of-year D, which is 31*(31+Y)+D. Every message from the
     * same local day gets the same id, so they share one header, and within one year consecutive
     * days differ by 1.
     */
    @Override
    public long getHeaderId(int position) {
        if (position >= getItemCount())
            return -1;
        if (position < 0)
            return -1;

        long createAt = refPresenterMessagesItem.get().getCreateAt(position);
        if (createAt == -1)
            return -1;

        calendar.setTimeInMillis(createAt);
        return Arrays.hashCode(new int[]{
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.DAY_OF_YEAR)
        });
    }

    /**
     * Shared holder for both message row kinds: it wires text, date, the photo strip and
     * long-press. Subclasses fill tvUsername and ivAvatar when their layout has them, and the
     * callbacks skip those views while they are null.
     */
    private abstract class ViewHolderMessageBase extends ViewHolder implements View.OnLongClickListener {
        private final TextView tvMessage;
        private final IPresenterMessagesItemCallback presenterMessagesItemCallback;
        protected TextView tvUsername;
        protected TextView tvDate;
        protected ImageView ivAvatar;
        private final ViewDotsIndicator dotsIndicator;
        private final View pflListPhoto;
        /**
         * One nested photo adapter per row, kept for the holder's life and given the new message
         * position on each bind.
         */
        private AdapterPhoto adapterPhoto;

        ViewHolderMessageBase(View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            presenterMessagesItemCallback = new PresenterMessagesItemCallback();
            tvDate = itemView.findViewById(R.id.tvDate);
            dotsIndicator = itemView.findViewById(R.id.flIndicator);
            pflListPhoto = itemView.findViewById(R.id.pflListPhoto);
            // Must run after dotsIndicator is assigned, since setListPhoto calls
            // dotsIndicator.init on the strip.
            setListPhoto(itemView);

            tvMessage.setLinksClickable(true);
            // With the shared LinkOpenListener set, taps on URL spans in the HTML text open the
            // link.
            tvMessage.setMovementMethod(moveMethod);

            itemView.setOnLongClickListener(this);
            // Also registered on the text view: with a movement method set, that view handles
            // touches itself, so a long-press there would not reach itemView.
            tvMessage.setOnLongClickListener(this);
        }

        private void setListPhoto(View itemView) {
            RecyclerView rvPhoto = itemView.findViewById(R.id.rvPhoto);
            rvPhoto.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvPhoto.setAdapter(adapterPhoto = new AdapterPhoto(refPresenterMessageItemPhotoItem.get()));
            dotsIndicator.init(rvPhoto);
            new CenterSnapHelper().attachToRecyclerView(rvPhoto);
        }

        /**
         * Points the shared item presenter at this holder's callback and position, then asks it to
         * update, which fills the views through the callback below. The photo adapter gets the
         * message position and this holder as its long-click listener, so a long-press on a photo
         * acts like a long-press on the message. It then rebinds for the new message.
         */
        @Override
        public void setData(int position) {
            refPresenterMessagesItem.get().setCallback(presenterMessagesItemCallback, position);
            refPresenterMessagesItem.get().updateData();
            adapterPhoto.setPosition(position);
            adapterPhoto.updateCallbacks(this, refMessageImageClickListener);
            adapterPhoto.notifyDataSetChanged();
        }

        @Override
        public boolean onLongClick(View v) {
            // The adapter position is passed unchanged, including RecyclerView.NO_POSITION (-1) if
            // the row is no longer laid out.
            refPresenterMessagesAdapter.get().onMessageLongTap(getAdapterPosition());
            // Returning true consumes the press, so no click follows it.
            return true;
        }

        private class PresenterMessagesItemCallback implements IPresenterMessagesItemCallback {

            @Override
            public void setText(String text) {
                // Null or empty text hides and clears the view. Otherwise the text is parsed as
                // HTML, so anchor tags become URLSpans that LinkOpenListener can open.
                tvMessage.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                tvMessage.setText(!TextUtils.isEmpty(text) ? Html.fromHtml(text) : "");
            }

            @Override
            public void setDate(String date) {
                tvDate.setText(date);
            }

            @Override
            public void setAvatar(String pathToAvatar) {
                // Only ViewHolderMessageOther sets ivAvatar, so own-message rows ignore avatars;
                // the same holds for tvUsername below.
                if (ivAvatar == null)
                    return;

                // The avatar is loaded with a circle crop into the row's ImageView.
                Glide.with(itemView.getContext()).load(pathToAvatar).apply(RequestOptions.circleCropTransform()).into(ivAvatar);
            }

            @Override
            public void setUsername(String userName) {
                if (tvUsername == null)
                    return;

                tvUsername.setText(userName);
            }

            @Override
            public void setPhotoVisibility(boolean isVisible) {
                // Both setPhotoVisibility and setPhoto set dotsIndicator visibility, so whichever
                // the presenter calls last decides it.
                pflListPhoto.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                dotsIndicator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void setPhoto(int countOfPhotos) {
                adapterPhoto.setItemsNum(countOfPhotos);
                // The dots are shown only for two or more photos: 1 photo hides them, 3 photos
                // shows them. The indicator is reset with the count and 0 on every call.
                dotsIndicator.setVisibility(countOfPhotos > 1 ? View.VISIBLE : View.GONE);
                dotsIndicator.updateData(countOfPhotos, 0);
            }
        }
    }

    /**
     * Adds nothing to the base, so avatar and username stay null for these rows.
     */
    private class ViewHolderMessageUser extends ViewHolderMessageBase {

        ViewHolderMessageUser(View itemView) {
            super(itemView);
        }
    }

    /**
     * Rows for other people's messages; tapping the avatar sends this row's position to the
     * adapter presenter.
     */
    private class ViewHolderMessageOther extends ViewHolderMessageBase implements View.OnClickListener {

        ViewHolderMessageOther(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvUsername = itemView.findViewById(R.id.tvUsername);
            ivAvatar.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            refPresenterMessagesAdapter.get().onAvatarClick(getAdapterPosition());
        }
    }

    /**
     * System rows show only text: they have no long-press, link handler or photo strip.
     */
    private class ViewHolderSystem extends ViewHolder {
        private final TextView tvMessage;
        private final PresenterMessagesItemCallback presenterMessagesItemCallback;

        ViewHolderSystem(View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            presenterMessagesItemCallback = new PresenterMessagesItemCallback();
        }

        @Override
        public void setData(int position) {
            // The same shared item presenter, pointed at this holder's text-only callback.
            refPresenterMessagesItem.get().setCallback(presenterMessagesItemCallback, position);
            refPresenterMessagesItem.get().updateData();
        }

        private class PresenterMessagesItemCallback implements IPresenterMessagesItemCallback {
            @Override
            public void setText(String text) {
                tvMessage.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                tvMessage.setText(!TextUtils.isEmpty(text) ? Html.fromHtml(text) : "");
            }

            /**
             * Date, avatar, username and photo updates are deliberately ignored for system rows.
             */
            @Override
            public void setDate(String date) {
            }

            @Override
            public void setAvatar(String pathToAvatar) {
            }

            @Override
            public void setUsername(String userName) {
            }

            @Override
            public void setPhotoVisibility(boolean isVisible) {
            }

            @Override
            public void setPhoto(int countOfPhotos) {
            }
        }
    }

    /**
     * Not private, because it is the header type StickyHeaderDecoration works with through
     * StickyHeaderAdapter.
     */
    class ViewHolderDate extends ViewHolder {
        private final TextView tvDate;

        ViewHolderDate(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
        }

        @Override
        public void setData(int position) {
            String date = refPresenterMessagesItem.get().getDate(itemView.getContext(), position);
            // A null or empty date is shown as blank text.
            tvDate.setText(TextUtils.isEmpty(date) ? "" : date);
        }
    }

    /**
     * Receives list changes and user actions from the adapter presenter once updateCallback has
     * registered it.
     */
    private class PresenterMessagesAdapterCallback implements IPresenterMessagesAdapterCallback {
        @Override
        public void updateData() {
            // A full refresh that also hides any open message dialog and then tells the owner
            // through onDataUpdated, if the owner is still alive.
            AdapterMessages.this.notifyDataSetChanged();
            dialogMessage.hide();
            if (refAdapterMessagesCallback.get() != null)
                refAdapterMessagesCallback.get().onDataUpdated();
        }

        @Override
        public void addData(int idx, int itemsNum) {
            // A count of 0 means the single row at idx changed. For example, addData(0, 5) inserts
            // rows 0 to 4, while addData(3, 0) only rebinds row 3.
            if (itemsNum == 0)
                AdapterMessages.this.notifyItemChanged(idx);
            else
                AdapterMessages.this.notifyItemRangeInserted(idx, itemsNum);
            dialogMessage.hide();
            if (refAdapterMessagesCallback.get() != null)
                refAdapterMessagesCallback.get().onDataUpdated();
        }

        @Override
        public void onAvatarClick(long profileId) {
            // Does nothing once the activity has been collected, here and in copyMessage.
            if (refActivity.get() == null)
                return;
            ChatLib.getInstance().notifyCallbackUserProfileClick(refActivity.get(), profileId);
        }

        @Override
        public void copyMessage(String text) {
            if (refActivity.get() == null)
                return;

            dialogMessage.hide();

            // The dialog is hidden first, so an empty text still closes it before the failure
            // toast is shown.
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(refActivity.get(), R.string.copy_message_fail, Toast.LENGTH_SHORT).show();
                return;
            }

            ClipboardManager clipboard = (ClipboardManager) refActivity.get().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label comes from a string resource; the text is copied as plain text.
            ClipData clip = ClipData.newPlainText(refActivity.get().getString(R.string.copy_message_label), text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(refActivity.get(), R.string.copy_message_success, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showAlertDialogUser(long messageId, boolean isMyMessage, boolean canCopy) {
            // setData must come before show, so the dialog opens with this message's id and its
            // own-message and copy flags.
            dialogMessage.setData(messageId, isMyMessage, canCopy);
            dialogMessage.show();
        }
    }

    /**
     * Replaces the default link handling so that tapped links open in a Custom Tab instead.
     */
    private class LinkOpenListener extends LinkMovementMethod {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // Only ACTION_UP is handled here; down and move events keep LinkMovementMethod's
            // behaviour.
            if (event.getAction() != MotionEvent.ACTION_UP)
                return super.onTouchEvent(widget, buffer, event);

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns the touch point into layout coordinates by removing the padding and adding the
            // scroll. For example, a touch at x 120 with left padding 16 and scrollX 0 gives
            // layout x 104.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // If several URL spans cover the touched character, the first one found is opened.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
            if (link.length != 0)
                openLink(link[0].getURL());

            // Returns true even when no link was hit, so the tap is always consumed and super
            // never sees ACTION_UP.
            return true;
        }

        private void openLink(String linkUrl) {
            Context context = refActivity.get();
            if (context == null)
                return;

            // builds a custom tabs intent
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // The toolbar colour comes from the shared app resources.
            builder.setToolbarColor(ContextCompat.getColor(context, org.alrirex.appshareddata.R.color.menu_background));
            CustomTabsIntent customTabsIntent = builder.build();
            // launch url
            try {
                // If no installed app can handle the URL, the ActivityNotFoundException is
                // swallowed and the tap does nothing.
                customTabsIntent.launchUrl(context, Uri.parse(linkUrl));
            } catch (ActivityNotFoundException ignored) {
                // No installed app can open this link.
            }
        }
    }

    /**
     * Sends the dialog's remove and copy choices, by message id, to the adapter presenter.
     */
    private class DialogMessageCallback implements IDialogMessageUserCallback {

        @Override
        public void onRemove(long messageId) {
            refPresenterMessagesAdapter.get().removeMessage(messageId);
        }

        @Override
        public void onCopy(long messageId) {
            refPresenterMessagesAdapter.get().copyMessage(messageId);
        }
    }
}
