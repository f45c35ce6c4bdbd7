/*
 * Contract to look up cities by a text mask and to cancel that lookup.
 */
package com.calvedex.baby_ru.controllers.data.repository;

public interface IRepositoryCityList {

    void request(String mask);

    void cancel();

}
