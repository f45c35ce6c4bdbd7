/*
 * Reply shape that adds a single child object to the base reply fields.
 */
package com.calvedex.baby_ru.controllers.data.network.response;

import com.calvedex.baby_ru.model.ResponseBase;

import org.alrirex.model.ChildObject;

public class ResponseChild extends ResponseBase {

    private ChildObject child;


    public ChildObject getChild() {
        return child;
    }

}
