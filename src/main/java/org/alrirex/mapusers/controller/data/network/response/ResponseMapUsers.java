/*
 * Response body whose participants list of map users is returned by getData, plus the inherited
 * error code.
 */
package org.alrirex.mapusers.controller.data.network.response;

import java.util.ArrayList;

import org.alrirex.mapusers.model.MapUser;

public class ResponseMapUsers extends ResponseBase {

    private ArrayList<MapUser> participants;

    public ArrayList<MapUser> getData() {
        return participants;
    }
}
