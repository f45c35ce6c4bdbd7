package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One answer the user chose; sent as JSON in the vote request.
 */
public class UserVoteObject implements Serializable {

    @SerializedName("question")
    private int question;
    @SerializedName("answer")
    private int answer;

    public int getAnswer() {
        return answer;
    }

    public int getQuestion() {
        return question;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public void setQuestion(int question) {
        this.question = question;
    }
}
