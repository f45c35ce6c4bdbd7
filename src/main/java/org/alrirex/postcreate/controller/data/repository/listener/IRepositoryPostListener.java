package org.alrirex.postcreate.controller.data.repository.listener;

public interface IRepositoryPostListener {

    /**
     * backgroundUrl arrives as a single String, not a list. onError carries no message.
     */
    void onSuccess(String title, String text, int type, String backgroundUrl);
    void onError();

}
