/*
 * Contract to request the list of apps that content can be shared through.
 */
package com.calvedex.baby_ru.controllers.data.repository;

public interface IRepositoryShareApps {

    void request();
}
