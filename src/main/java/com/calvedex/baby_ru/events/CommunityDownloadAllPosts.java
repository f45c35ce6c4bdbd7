/*
 * Carries the search query given at construction, read back through getSearchQuery. Nothing checks
 * it for null.
 */
package com.calvedex.baby_ru.events;

public class CommunityDownloadAllPosts {
    private final String searchQuery;

    public CommunityDownloadAllPosts(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public String getSearchQuery() {
        return searchQuery;
    }
}
