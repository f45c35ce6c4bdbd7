/*
 * Describes one link found in a text as read-only values; the id fields and link are strings,
 * while week and status are ints that read 0 when the server leaves them out.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;

/**
 * A link inside a text: what it points at (type and id) and its address.
 */
public class ReferenceObject implements Serializable {

    private String id;
    private String ext_id;
    private String type;
    private String link;
    private String area;
    private String block;
    private int week;
    private int status;

    public String getId() {
        return id;
    }

    public String getExt_id() {
        return ext_id;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getArea() {
        return area;
    }

    public String getBlock() {
        return block;
    }

    public int getWeek() {
        return week;
    }

    public int getStatus() {
        return status;
    }
}
