package com.calvedex.baby_ru.model;

/**
 * The order of search results; getValue() is what the server takes.
 */
public enum SearchOrder {
    RELEVANCE("relevance"), DATE("date"), COMMENT_DATE("comment_date");

    private final String value;

    SearchOrder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
