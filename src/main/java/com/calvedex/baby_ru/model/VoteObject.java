package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A question of a poll with its answers.
 */
public class VoteObject implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;
    @SerializedName("answers")
    private ArrayList<VoteAnswerObject> answers;
    @SerializedName("user_results_qty")
    private int user_results_qty;

    public ArrayList<VoteAnswerObject> getAnswers() {
        return answers;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUser_results_qty() {
        return user_results_qty;
    }

    public void setUser_results_qty(int user_results_qty) {
        this.user_results_qty = user_results_qty;
    }
}
