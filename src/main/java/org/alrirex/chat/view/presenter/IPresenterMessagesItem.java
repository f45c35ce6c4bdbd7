/*
 * Per-row message presenter bound to a position and callback. By position, it returns a date
 * string built with a Context and the createdAt value.
 */
package org.alrirex.chat.view.presenter;

import android.content.Context;

import org.alrirex.chat.view.presenter.callback.IPresenterMessagesItemCallback;

public interface IPresenterMessagesItem {

    void updateData();

    void setCallback(IPresenterMessagesItemCallback presenterCallbackWeakRef, int position);

    String getDate(Context context, int position);

    long getCreateAt(int position);
}
