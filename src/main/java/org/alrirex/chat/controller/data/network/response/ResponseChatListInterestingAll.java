/*
 * Chat list response extended with the current page number and the total page count, for paging
 * through results.
 */
package org.alrirex.chat.controller.data.network.response;

public class ResponseChatListInterestingAll extends ResponseChatList {

    private int page;
    private int total_pages;

    public int getPage() {
        return page;
    }

    public int getTotalPages() {
        return total_pages;
    }

}
