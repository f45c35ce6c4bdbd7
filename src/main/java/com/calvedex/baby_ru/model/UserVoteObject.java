package com.calvedex.baby_ru.model;

/**
 * One answer of the user to a poll question (sent as "result" of posts_voteopros).
 */
public class UserVoteObject {

    private int question;
    private int answer;

    public int getQuestion() {
        return question;
    }

    public void setQuestion(int question) {
        this.question = question;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
