package org.alrirex.postcreate.controller.data.repository.listener;

public interface IRepositoryPostListener {

    /**
     * urls arrives as a single String, not a list. onError carries no message.
     */
    void onSuccess(String body, String title, int id, String urls);
    void onError();

}
