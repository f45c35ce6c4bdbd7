package com.calvedex.baby_ru.model;

import java.util.List;

/**
 * Answer of campaign_getservices: the services of the menu.
 */
public class ResponseMenuServices extends ResponseBase {

    private List<MenuServiceObject> data;

    public List<MenuServiceObject> getData() {
        return data;
    }
}
