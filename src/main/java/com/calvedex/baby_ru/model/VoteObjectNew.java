package com.calvedex.baby_ru.model;

import java.io.Serializable;

/**
 * A poll question being written: its text, its type (1 one answer, 2 several answers) and its
 * answers. Travels between the post editor and the poll editor as a Serializable extra.
 */
public class VoteObjectNew implements Serializable {

    private String name;
    private int type = 1;
    private String[] questions = new String[2];

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String[] getQuestions() {
        return questions;
    }

    public void setQuestions(String[] questions) {
        this.questions = questions;
    }
}
