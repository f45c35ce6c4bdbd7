package org.alrirex.chat.controller.data.repository.callback;

/**
 * Signals that loading is done; no data is passed, so listeners read state elsewhere.
 */
public interface IRepositoryChatIdCallback {
    
    void onLoad();
    
}
