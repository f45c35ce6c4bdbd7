/*
 * Turns an incoming push message or a launch Intent into an immutable set of notification fields:
 * type, block, area, week, several ids, a URL and a chat type. Both constructors are private, so
 * the two parse methods are the only way to build an instance. Parsing a RemoteMessage keeps only
 * the type and post id, while parsing an Intent reads every field from its extras; both return
 * null when no type is present.
 */
package com.calvedex.baby_ru.model;

import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;

public class NotificationInfo {

    private static final String FIELD_POST = "post";
    public static final String FIELD_PHOTO = "photo";
    public static final String FIELD_POST_ID = "post_id";
    public static final String FIELD_USER_ID = "user_id";
    public static final String FIELD_BUDDY_ID = "buddy_id";
    public static final String FIELD_COMMENT_ID =  "comment_id";
    public static final String FIELD_COMMENT_PARENT_ID =  "comment_parent_id";

    public static final String TYPE_POST = FIELD_POST;
    public static final String TYPE_PHOTO = FIELD_PHOTO;

    public static final String CHAT_TYPE = "chat_type";

    private static final int TYPE_CHAT_GROUP = 1;

    private static final String FIELD_URL = "url";
    private static final String FIELD_ITEM_ID = "item_id";
    private static final String FIELD_TYPE = "type";
    private static final String FIELD_PHOTO_ID = "photo_id";
    private static final String FIELD_USER = "user";


    private final String block;
    private final String area;
    private final int week;
    private final String userId;
    private final String type;
    private final String postId;
    private final String itemId;
    private final String photoId;
    private final String commentId;
    private String commentParentId;
    private final String url;
    private final int chat_type;

    /**
     * Short form used for push data: every field it does not take is null, and chat type is 0.
     */
    private NotificationInfo(String type, String block, String area, int week, String photoId, String postId) {
        this(type, block, area, week, photoId, postId, null, null, null, null, null, 0);
    }

    private NotificationInfo(String type, String block, String area, int week, String photoId, String postId,
                             String itemId, String commentId, String commendParentId, String userId, String url, int chat_type) {

        this.type = type;
        this.block = block;
        this.area = area;
        this.week = week;

        this.photoId = photoId;
        this.postId = postId;
        this.itemId = itemId;
        this.commentId = commentId;
        this.commentParentId = commendParentId;
        this.userId = userId;
        this.url = url;
        this.chat_type = chat_type;
    }

    /**
     * Needs a "type" key in the data map; the result carries that type and the post id with block
     * "0", empty area and week 0, whatever else the message holds.
     */
    public static NotificationInfo parse(RemoteMessage remoteMessage){

        if (remoteMessage == null || remoteMessage.getData() == null || !remoteMessage.getData().containsKey("type")) {
            return null;
        }

        String type = remoteMessage.getData().get("type");
        String postId = remoteMessage.getData().get("post_id");

        return new NotificationInfo(type, "0", "", 0, null, postId);
    }

    public static NotificationInfo parse(Intent intent){

        if (intent == null || !intent.hasExtra(FIELD_TYPE) || intent.getExtras() == null) {
            return null;
        }

        String type = intent.getStringExtra(FIELD_TYPE);
        // Bundle.getString with a default returns "0" when the key is missing or maps to null.
        String block = intent.getExtras().getString("block", "0");
        String area = intent.getExtras().getString("area", "");
        // a push tapped from the tray carries its data as strings
        int week = intent.getExtras().getInt("week", getIntFromString(intent.getStringExtra("week")));
        String photoId = intent.getStringExtra(FIELD_PHOTO_ID);
        String postId = intent.getStringExtra(FIELD_POST_ID);
        String itemId = intent.getStringExtra(FIELD_ITEM_ID);
        String commendId = intent.getStringExtra(FIELD_COMMENT_ID);
        String commentParentId = intent.getStringExtra( NotificationInfo.FIELD_COMMENT_PARENT_ID);
        String userId = intent.getStringExtra(FIELD_USER_ID);
        String url = intent.getStringExtra(FIELD_URL);
        // Chat type is read only as a string extra; a missing or non-numeric value becomes 0,
        // which isGroupChat treats as not a group chat.
        int chatId = NotificationInfo.getIntFromString(intent.getStringExtra(CHAT_TYPE));

        // Checked after reading because hasExtra only proves the key exists: getStringExtra yields
        // null for a non-String value, and an empty string is rejected too.
        if (TextUtils.isEmpty(type)){
            return null;
        }

        return new NotificationInfo(type, block, area, week, photoId, postId, itemId, commendId, commentParentId, userId, url, chatId);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
     * both map to 0; "7" gives 7 and "7a" gives 0.
     */
    private static int getIntFromString(String value){

        try {
            return Integer.parseInt(value);

        }catch (NumberFormatException ex){
            return 0;
        }
    }

    /**
     * Only chat type 1 counts as a group chat.
     */
    public static boolean isGroupChat(int chatType){
        return chatType == TYPE_CHAT_GROUP;
    }

    public String getArea() {
        return area;
    }

    public String getBlock() {
        return block;
    }

    public int getChatType() {
        return chat_type;
    }

    public String getCommendId() {
        return commentId;
    }

    public String getCommendParentId() {
        return commentParentId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getPostId() {
        return postId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public int getWeek() {
        return week;
    }
}
