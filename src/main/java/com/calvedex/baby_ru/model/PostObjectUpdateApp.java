/*
 * Feed item of type "app_update" carrying a title and text; isType needs a non-null argument, and
 * the fields have no setters here.
 */
package com.calvedex.baby_ru.model;

public class PostObjectUpdateApp extends PostObjectBase {

    private static final String TYPE_UPDATE_APP = "app_update";

    private String text;
    private String title;

    public static boolean isType(String type){
        return type.equals(TYPE_UPDATE_APP);
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
