package org.alrirex.postshared.controller.data.network;

/**
 * Перечисление возможных api действий
 */
public enum ApiEnum {

    /**
     * Sent as the "action" form field; every request goes to the same endpoint, so this value
     * selects the operation.
     */
    BOOKMARK_ADD("bookmark_bookmark"),

    BOOKMARK_REMOVE("bookmark_unbookmark"),

    LIKE_ADD("posts_dolike"),

    LIKE_REMOVE("posts_unlike");

    private final String action;

    ApiEnum(final String action) {
        this.action = action;
    }

    /**
     * Метод получения
     * @return Возвращает action к которому обращаемся
     */
    public String getAction() {
        return action;
    }
}
