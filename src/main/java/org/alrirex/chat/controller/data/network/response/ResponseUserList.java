/*
 * Response carrying a list of users; the field is named data but is read through getUserList.
 */
package org.alrirex.chat.controller.data.network.response;

import java.util.ArrayList;

import org.alrirex.chat.model.UserObject;

public class ResponseUserList extends ResponseBase {

    private ArrayList<UserObject> data;

    public ArrayList<UserObject> getUserList() {
        return data;
    }

}
