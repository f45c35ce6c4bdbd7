/*
 * Callback that hands an updated ChatInfo to its listener through onUpdate.
 */
package org.alrirex.chat.controller.data.repository.callback;

import org.alrirex.chat.model.ChatInfo;

public interface IRepositoryChatInfoCallback {

    void onUpdate(ChatInfo chatInfo);

}
