/*
 * Response type whose getData returns the data field, a list of PostObjectBase; its other fields
 * come from ResponseBase.
 */
package com.calvedex.baby_ru.server;

import com.calvedex.baby_ru.model.PostObjectBase;
import com.calvedex.baby_ru.model.ResponseBase;

import java.util.ArrayList;

public class ResponsePostListJournal extends ResponseBase {
    private ArrayList<PostObjectBase>data;

    public ArrayList<PostObjectBase> getData() {
        return data;
    }
}
