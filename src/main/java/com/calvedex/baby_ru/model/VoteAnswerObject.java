package com.calvedex.baby_ru.model;

import java.io.Serializable;

/**
 * An answer of a poll question and how many chose it.
 */
public class VoteAnswerObject implements Serializable {

    private int id;
    private String title;
    private int user_results_qty;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getUser_results_qty() {
        return user_results_qty;
    }

    public void setUser_results_qty(int user_results_qty) {
        this.user_results_qty = user_results_qty;
    }
}
