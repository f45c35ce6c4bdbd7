package com.calvedex.baby_ru.components.livebroadcast.delegates.post.vote;

/**
 * One answer of one poll question: the key of the answers a user ticks before voting.
 */
public class QuestionIndex {
    private final int questionId;
    private final int answerId;

    public QuestionIndex(int questionId, int answerId) {
        this.questionId = questionId;
        this.answerId = answerId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getAnswerId() {
        return answerId;
    }
}
