/*
 * Presents one chat-list row. The constructor registers an inner callback with the interactor.
 * setCallback attaches the row view and tells the interactor which position it serves, and the
 * interactor reports that row's ChatInfo back through InteractorChatListItemCallback.setData,
 * which pushes each field to the view. The date is shown relative to today: the time for today, a
 * fixed label for yesterday, a weekday name within the last week of the same year, and the full
 * date otherwise.
 */
package org.alrirex.chat.view.presenter;

import android.text.TextUtils;
import android.text.format.DateFormat;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.alrirex.chat.controller.interactor.IInteractorChatListItem;
import org.alrirex.chat.controller.interactor.callback.IInteractorChatListItemCallback;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.view.presenter.callback.IPresenterChatListAdapterViewCallback;

public class PresenterChatListItem implements IPresenterChatListItem {

    /**
     * All three formatters use this Russian locale, so weekday names come out in Russian.
     */
    private static final Locale defaultLocale = new Locale("ru");

    private final WeakReference<IInteractorChatListItem> refInteractorChatListItem;

    private final SimpleDateFormat onlyTimeDateFormat = new SimpleDateFormat("HH:mm", defaultLocale);
    private final SimpleDateFormat dayOfWeekDateFormat = new SimpleDateFormat("EEEE", defaultLocale);
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", defaultLocale);

    private IInteractorChatListItemCallback callback;
    private WeakReference<IPresenterChatListAdapterViewCallback> refCallback;

    public PresenterChatListItem(IInteractorChatListItem refInteractorChatListItem) {
        this.refInteractorChatListItem = new WeakReference<>(refInteractorChatListItem);
        // The new callback is also stored in the field, so this presenter keeps its own strong
        // reference to it besides handing it to the interactor.
        this.refInteractorChatListItem.get().setCallback(callback = new InteractorChatListItemCallback());
    }

    @Override
    public void updateData() {
        refInteractorChatListItem.get().updateData();
    }

    @Override
    public ChatInfo getItem(int position) {
        return refInteractorChatListItem.get().getItem(position);
    }

    @Override
    public void setCallback(IPresenterChatListAdapterViewCallback callback, int position) {
        // setData returns early while refCallback is null or cleared, so data reported for this
        // position reaches only a view attached here.
        this.refCallback = new WeakReference<>(callback);
        refInteractorChatListItem.get().setItemPosition(position);
    }

    /**
     * timeStamp is in milliseconds. Example in one year: message on day 100 and today day 103
     * gives dif 3, a weekday name; day 102 gives dif 1, the yesterday label; day 103 gives dif 0,
     * HH:mm.
     */
    private String getChatDate(Long timeStamp) {

        Calendar dateCal = Calendar.getInstance();
        dateCal.setTimeInMillis(timeStamp);
        Calendar currentTime = Calendar.getInstance();

        int day = dateCal.get(Calendar.DAY_OF_YEAR);
        int currentDay = currentTime.get(Calendar.DAY_OF_YEAR);
        // A different year forces -1, so a message from 31 December read on 1 January shows the
        // full date, not a weekday. A later day in the same year gives a negative dif and also
        // falls through to the full date.
        int dif = dateCal.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR) ? currentDay - day : -1;
        if (dif < 7 && dif >= 0) {
            if (dif == 0) {
                //показываем время
                return calculateDate(timeStamp, onlyTimeDateFormat);
            } else if (dif == 1) {
                return "Вчера";
            } else {
                return calculateDate(timeStamp, dayOfWeekDateFormat);
            }
        } else {
            //показываем дату
            return calculateDate(timeStamp, simpleDateFormat);
        }
    }

    /**
     * Formats, parses the text back with the same format, then formats again. A null format or any
     * failure at either step returns an empty string instead of throwing.
     */
    private String calculateDate(long timeStamp, SimpleDateFormat format) {
        if (format == null) {
            return "";
        }
        String decoratedString = "";

        try {
            decoratedString = format.format(timeStamp);
        } catch (ArrayIndexOutOfBoundsException e) {

        }

        if (TextUtils.isEmpty(decoratedString)) {
            return "";
        }

        try {
            Date date = format.parse(decoratedString);
            return format.format(date);
        } catch (ParseException e) {
            return "";
        } catch (ArrayIndexOutOfBoundsException e) {
            return "";
        }
    }


    private class InteractorChatListItemCallback implements IInteractorChatListItemCallback {

        @Override
        public void setData(ChatInfo item) {
            if (refCallback == null || refCallback.get() == null) {
                return;
            }
            if (item == null) {
                return;
            }
            // The unread badge is visible only when the count is above zero.
            refCallback.get().setUnreadMessagesVisibility(item.getUnreadNum() > 0);
            refCallback.get().setUnreadMessagesNum(item.getUnreadNum());
            refCallback.get().loadAvatar(item.getAvatar(), item.isGroup());
            refCallback.get().setChatTitle(item.getTitle(), item.isGroup());
            // Promo chats get a null date. Otherwise the stored date is multiplied by 1000L,
            // treating it as seconds and producing the milliseconds getChatDate expects; the long
            // literal makes the product long.
            refCallback.get().setChatDate(item.isPromo() ? null : getChatDate(item.getDate() * 1000L));
            refCallback.get().setChatLastMessage(item.getMessage());
            refCallback.get().setIsPromo(item.isPromo());
        }
    }
}
