package com.calvedex.baby_ru.model;

import java.io.Serializable;

/**
 * A period of the calendar: its area and block.
 */
public class CalendarItemObject implements Serializable {

    private String area;
    private int block;

    public String getArea() {
        return area;
    }

    public int getBlock() {
        return block;
    }
}
