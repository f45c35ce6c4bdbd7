/*
 * Response type whose getData returns the communities field, a list of CommunityGroupObject; its
 * other fields come from ResponseBase.
 */
package com.calvedex.baby_ru.server;

import com.calvedex.baby_ru.model.CommunityGroupObject;
import com.calvedex.baby_ru.model.ResponseBase;

import java.util.ArrayList;

public class ResponseCommunityList extends ResponseBase {
    private ArrayList<CommunityGroupObject> communities;

    public ArrayList<CommunityGroupObject> getData() {
        return communities;
    }
}
