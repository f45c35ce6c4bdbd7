/*
 * Feed item of type "post_create" with no data beyond PostObjectBase; isType needs a non-null
 * argument.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;

public class PostObjectCompose extends PostObjectBase implements Serializable {

    private static final String TYPE = "post_create";

    public static boolean isType(String type) {
        return type.equals(TYPE);
    }
}
