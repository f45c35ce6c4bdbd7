/*
 * Holds a poll question read from the server: its id, title, type, answer list and total count of
 * user results.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A poll question of a post with its answers.
 */
public class VoteObject implements Serializable {

    private int id;
    private String title;
    private int type;
    private ArrayList<VoteAnswerObject> answers;
    private int user_results_qty;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public ArrayList<VoteAnswerObject> getAnswers() {
        return answers;
    }

    public int getUser_results_qty() {
        return user_results_qty;
    }

    /**
     * The total is the only field with a setter, matching VoteAnswerObject, so counts can be
     * updated in place without rebuilding the question.
     */
    public void setUser_results_qty(int user_results_qty) {
        this.user_results_qty = user_results_qty;
    }
}
