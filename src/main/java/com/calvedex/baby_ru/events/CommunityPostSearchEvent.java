/*
 * Carries one search query, fixed at construction because the field is final.
 */
package com.calvedex.baby_ru.events;

public class CommunityPostSearchEvent {
    private final String searchQuery;

    public CommunityPostSearchEvent(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public String getSearchQuery() {
        return searchQuery;
    }
}
