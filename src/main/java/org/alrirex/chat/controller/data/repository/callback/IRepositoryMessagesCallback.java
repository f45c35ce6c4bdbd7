/*
 * Signals that messages loaded, with onLoadEmpty as the separate case where there is no data.
 */
package org.alrirex.chat.controller.data.repository.callback;

public interface IRepositoryMessagesCallback {
    
    void onLoad();
    void onLoadEmpty();

}
