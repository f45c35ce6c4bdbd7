/*
 * Response for the post create, get and edit calls. Every getter falls back to 0 or null when the
 * server sent no data object, and RepositoryPostCreate treats a post id of 0 as a failed create.
 */
package org.alrirex.postcreate.controller.data.network.response;

import org.alrirex.postshared.controller.data.network.response.ResponseBase;

public class ResponsePost extends ResponseBase {
    private ModelPost data;

    public long getPostId() {
        return data == null ? 0 : data.getId();
    }

    public String getTitle() {
        return data == null ? null : data.getTitle();
    }

    /**
     * Returns the body field of the nested post.
     */
    public String getText() {
        return data == null ? null : data.getText();
    }

    /**
     * Compared with PresenterPostCreate.TYPE_CARD when a created post is reported to analytics.
     */
    public int getType() {
        return data == null ? 0 : data.getType();
    }

    /**
     * Null when either data or its card_data object is missing.
     */
    public String getBackgroundUrl() {
        return data == null ? null : data.getBackgroundUrl();
    }

    private class ModelPost {
        private String body;
        private String title;
        private long id;
        private int type;
        private PostCard card_data;

        String getBackgroundUrl() {
            return card_data == null ? null : card_data.getUrl();
        }

        public long getId() {
            return id;
        }

        public String getText() {
            return body;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }

    private class PostCard {
        private String url;

        String getUrl() {
            return url;
        }
    }
}
