/*
 * A country as Gson reads it: an int id and a name. Serializable, so it can be passed between
 * screens.
 */
package org.alrirex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryObject implements Serializable
{
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
