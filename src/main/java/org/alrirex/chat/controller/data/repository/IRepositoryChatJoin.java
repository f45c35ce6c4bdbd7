/*
 * Single no-argument join request; its outcome is not returned to the caller.
 */
package org.alrirex.chat.controller.data.repository;

public interface IRepositoryChatJoin {

    void requestJoin();

}
