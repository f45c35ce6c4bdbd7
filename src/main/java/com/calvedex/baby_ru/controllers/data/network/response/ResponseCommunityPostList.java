/*
 * Reply page of posts plus last_id, which RepositoryCommunityPosts passes to its cache so that the
 * next request continues after this page.
 */
package com.calvedex.baby_ru.controllers.data.network.response;

import com.calvedex.baby_ru.model.PostObjectBase;
import com.calvedex.baby_ru.model.ResponseBase;

import java.util.ArrayList;

public class ResponseCommunityPostList extends ResponseBase {

    private ArrayList<PostObjectBase> posts;
    private long last_id;

    public ArrayList<PostObjectBase> getData() {
        return posts;
    }

    public long getLastId() {
        return last_id;
    }
}
