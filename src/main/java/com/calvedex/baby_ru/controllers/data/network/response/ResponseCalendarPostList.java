/*
 * Reply shape holding a list of posts on top of the base reply fields, which getData returns as
 * stored.
 */
package com.calvedex.baby_ru.controllers.data.network.response;

import com.calvedex.baby_ru.model.PostObjectBase;
import com.calvedex.baby_ru.model.ResponseBase;

import java.util.ArrayList;

public class ResponseCalendarPostList extends ResponseBase {

    private ArrayList<PostObjectBase> posts;


    public ArrayList<PostObjectBase> getData() {
        return posts;
    }

}
