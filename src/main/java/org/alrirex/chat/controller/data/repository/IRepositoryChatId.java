/*
 * Chat id lookup contract; set the callback before requestData, because the implementation reports
 * onLoad through it.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.repository.callback.IRepositoryChatIdCallback;

public interface IRepositoryChatId {

    void requestData();

    void setCallback(IRepositoryChatIdCallback callback);


}
