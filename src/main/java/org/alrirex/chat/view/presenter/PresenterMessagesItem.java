/*
 * Binds message rows. setCallback stores the row view and sets the interactor's position, so it
 * must come before updateData. updateData has the interactor load the message at that position,
 * and the message comes back through the inner callback. The callback formats the message and
 * pushes each field into the row. getDate and getCreateAt read the creation time directly to build
 * day headers. Both date formatters belong to this instance and are reused on every call.
 */
package org.alrirex.chat.view.presenter;

import android.content.Context;
import android.text.format.DateUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.alrirex.chat.R;
import org.alrirex.chat.controller.interactor.IInteractorMessagesItem;
import org.alrirex.chat.controller.interactor.callback.IInteractorMessagesItemCallback;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.MessageInfo;
import org.alrirex.chat.view.presenter.callback.IPresenterMessagesItemCallback;

/**
 * Binds one message row: text, time, author and photo count. Also gives the day header text.
 */
public class PresenterMessagesItem implements IPresenterMessagesItem {

    /**
     * Time and day text always use the Russian locale, whatever the device language is.
     */
    private static final Locale defaultLocale = new Locale("ru");

    /**
     * Held only weakly, so something else must keep the interactor alive for as long as this
     * presenter is used.
     */
    private final WeakReference<IInteractorMessagesItem> refInteractorMessagesItem;
    private WeakReference<IPresenterMessagesItemCallback> refCallback;
    /**
     * Kept in a field so this presenter itself references the callback object it registered with
     * the interactor.
     */
    private final IInteractorMessagesItemCallback interactorCallback;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat(ChatInfo.DATE_FORMAT_HH_MM, defaultLocale);
    private final SimpleDateFormat dayFormat = new SimpleDateFormat(MessageInfo.FORMAT_MESSAGE_DATE_DISPLAY, defaultLocale);

    public PresenterMessagesItem(IInteractorMessagesItem interactorMessagesItem) {
        refInteractorMessagesItem = new WeakReference<>(interactorMessagesItem);
        interactorMessagesItem.setCallback(interactorCallback = new InteractorMessagesItemCallback());
    }

    @Override
    public void updateData() {
        refInteractorMessagesItem.get().updateData();
    }

    @Override
    public void setCallback(IPresenterMessagesItemCallback callback, int position) {
        refCallback = new WeakReference<>(callback);
        refInteractorMessagesItem.get().setPosition(position);
    }

    /**
     * "Today" for today's messages, else the day and month; null when there is no message.
     */
    @Override
    public String getDate(Context context, int position) {
        long createAt = getCreateAt(position);
        // A value of -1 means there is no message at that position, so the header gets no text.
        if (createAt == -1) {
            return null;
        }
        // The value from getCreateAt goes to both isToday and dayFormat unchanged, so here it is
        // treated as epoch milliseconds.
        if (DateUtils.isToday(createAt)) {
            return context.getString(R.string.message_date_today);
        }
        return dayFormat.format(createAt);
    }

    @Override
    public long getCreateAt(int position) {
        return refInteractorMessagesItem.get().getMessageCreateAtDate(position);
    }

    private class InteractorMessagesItemCallback implements IInteractorMessagesItemCallback {

        @Override
        public void setData(MessageInfo data) {
            // The row view was either never set or has been collected, so the loaded data is
            // dropped.
            if (refCallback == null || refCallback.get() == null) {
                return;
            }
            IPresenterMessagesItemCallback callback = refCallback.get();
            callback.setText(data.getMessage());
            // created_at is scaled by 1000 before formatting, for example 1700000000 becomes
            // 1700000000000, because SimpleDateFormat works in milliseconds.
            callback.setDate(timeFormat.format(data.getCreated_at() * 1000));
            callback.setAvatar(data.getUser_avatar());
            callback.setUsername(data.getUser_name());
            // Null attachments count as zero photos, so the photo block is hidden and the count
            // passed is 0.
            int photos = data.getAttachments() == null ? 0 : data.getAttachments().size();
            callback.setPhotoVisibility(photos > 0);
            callback.setPhoto(photos);
        }
    }
}
