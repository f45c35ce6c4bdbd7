/*
 * Groups endpoint name strings used by the server layer, each a plain static final String added to
 * what UrlsBase provides. Several pairs hold the same value under different names, and some names
 * differ from their values, so a constant's name is not a reliable guide to the request it
 * selects. Each constant is independent: editing one value leaves any duplicate unchanged.
 */
package com.calvedex.baby_ru.server;

import org.alrirex.appshareddata.network.UrlsBase;

/**
 * Holds endpoint name constants only. Public constants are read from other packages.
 * Package-private ones are visible only inside com.calvedex.baby_ru.server, so a constant must be
 * made public before code elsewhere can use it.
 */
public class Urls extends UrlsBase {

    public static final String APP_SETTINGS = "app_settings";
    /**
     * Differs from APP_SETTINGS only in its value; the two names point at separate endpoint
     * strings.
     */
    public static final String GET_APP_SETTINGS = "app_settingsnew";
    static final String USER_LOGOUT          = "user_logout";
    public static final String USER_CHANGE_PASSWORD  = "user_changepass";
    static final String SETTING_ALERTS         = "user_settings_alerts";
    static final String USER_SETTING_NOTIFICATIONS_ANONYMOUS = "user_anonymousnotifysettings";
    static final String SETTINGS_PRIVACY       = "user_settings_privacy";
    public static final String POST_SHARE_FRIEND_LIST = "friends_fulllist";
    /**
     * Holds the same value as POST_SHARE further down; both are public, and changing one leaves
     * the other as it was.
     */
    public static final String POST_SHARE_FRIENDS_ALL = "posts_share";
    public static final String GET_POST = "posts_getpost";
    static final String USER_UPGRADE        = "user_upgrade";
    static final String PHOTO_GET_INFO      = "gallery_getphotoinfo";
    static final String USER_AVATAR_SET = "user_avatar";
    /**
     * Separate endpoint value from USER_AVATAR_SET; keep both when editing avatar requests.
     */
    static final String USER_AVATAR_200 = "user_avatar200";
    static final String USER_BACKGROUND_SET = "user_background";
    public static final String PASSWORD_RESET     = "user_forgot";
    public static final String JOURNAL_POSTS      = "posts_get";
    static final String POST_ADD            = "posts_addpost";
    /**
     * Same string as POST_SHARE_FRIENDS_ALL above.
     */
    public static final String POST_SHARE = "posts_share";
    static final String POST_DELETE         = "posts_deletepost";
    static final String POST_EDIT           = "posts_editpost";
    public static final String GALLERY_ADD_PHOTO     = "gallery_addphoto";
    static final String GALLERY_DELETE_PHOTO = "gallery_deletephoto";
    static final String GALLERY_EDIT_PHOTO   = "gallery_editphoto";
    /**
     * FIND_USERS and USER_SEARCH further down are different values, so the two search constants
     * are not interchangeable.
     */
    public static final String FIND_USERS= "user_newsearch";
    static final String POST_GET_POPULAR_SEARCH   = "posts_getsearchpopular";
    public static final String POST_SEARCH     = "posts_search";
    static final String POST_DO_LIKE        = "posts_dolike";
    static final String POST_UNLIKE         = "posts_unlike";
    public static final String FRIEND_ADD         = "friends_add";
    public static final String FRIEND_REMOVE = "friends_remove";
    /**
     * Package-private, while POST_BLOCK near the end is public and holds the same value.
     */
    static final String FRIENDS_ADD_TO_BLACKLIST   = "friends_addblacklist";
    static final String FRIENDS_REMOVE_FROM_BLACKLIST = "friends_removeblacklist";
    static final String UPDATE_PUSH_AND_DEVICE_ID = "user_updatetoken";
    public static final String FRIENDS_STATUS = "friends_online";
    static final String USER_SET_LOCATION = "user_setlocation";
    public static final String USER_EVENTS_COUNT = "user_events_counts";
    static final String CALENDAR_INFO_GET = "calendar_getcalendarinfo";
    static final String CALENDAR_PHOTOS = "calendar_photos";
    static final String CALENDAR_USERS = "calendar_users";
    static final String CALENDAR_UPLOAD_PHOTO = "calendar_uploadphoto";
    static final String CALENDAR_INTERESTING_ARTICLES = "calendar_interestingarticles";
    static final String CALENDAR_GET_SECTIONS = "calendar_getall";
    public static final String CALENDAR_POSTS = "calendar_posts";
    public static final String COMMENTS_GET = "comments_get";
    static final String COMMENTS_ADD = "comments_add";
    public static final String COMMENTS_DELETE = "comments_delete";
    static final String COMMENTS_EDIT = "comments_edit";
    static final String COMMENTS_RATE = "comments_rate";
    public static final String COMMENTS_ABUSE = "comments_complain";
    /**
     * The name mentions pregnancy but the value is "user_status_update"; search by value when
     * tracing requests.
     */
    static final String USER_PREGNANCY_SET      = "user_status_update";
    static final String DISTRICT_LIST           = "user_getdistrict";
    static final String USER_CITIES_GET         = "user_suggest_geo";
    static final String USER_PROFILE_GET    = "user_profile";
    static final String USER_PROFILE_UPDATE = "user_profileupdate";
    static final String POST_VOTE           = "posts_voteopros";
    static final String CHILDREN_ADD        = "user_add_child";
    static final String CHILDREN_EDIT       = "user_edit_child";
    static final String CHILDREN_DEL        = "user_delete_child";
    public static final String FIND_USERS_FRIENDS_MUTUAL = "friends_mutual";
    static final String COMMUNITY_ALL_GET       = "community_getall";
    static final String COMMUNITY_JOIN          = "community_join";
    static final String COMMUNITY_LEAVE         = "community_leave";
    public static final String COMMMUNITY_LIST_FULL      = "community_getfulllist";
    public static final String COMMUNITY_POSTS  = "community_posts";
    static final String COMMUNITY_DETAILS_GET   = "community_get";
    static final String GET_POST_CATEGORIES     = "community_getrubrics";
    static final String POST_LIKES              = "posts_likes";
    static final String FRIENDS_LIST            = "friends_get";
    static final String COMMUNITY_GROUP_GET     = "community_getgroups";
    static final String USER_GUESTS             = "user_guests";
    static final String USER_GUEST_TRACK        = "user_guest_track";
    static final String USER_GUEST_INIT        = "user_guest_init";
    static final String USER_AGREEMENT          = "user_agreement";
    /**
     * Package-private copy of the value that POST_ABUSE exposes publicly further down.
     */
    static final String POST_COMPLAIN           = "user_complain";
    static final String PIXEL_TRACKING_CHECK    = "user_adfoxlog";
    static final String POST_INVITE_FRIENDS_TO_READ_POST  = "posts_invitefriends";
    static final String NEWS_FEED               = "user_friendfeed";
    static final String GALLERY_GET_PHOTOS      = "gallery_getphotos";
    public static final String BOOKMARKS_GET_BOOKMARKS = "bookmark_getbookmarks";
    static final String BOOKMARKS_GET_FOLDERS   = "bookmark_getgroups";
    static final String BOOKMARKS_ADD           = "bookmark_bookmark";
    static final String BOOKMARKS_REMOVE        = "bookmark_unbookmark";
    static final String BOOKMARKS_NEW_FOLDER    = "bookmark_newgroup";
    static final String BOOKMARKS_REMOVE_FOLDER = "bookmark_delgroup";
    static final String BOOKMARKS_EDIT_FOLDERS  = "bookmark_editgroups";
    static final String USER_SEARCH             = "user_search";
    static final String GALLERY_DO_LIKE         = "gallery_dolike";
    static final String GALLERY_UNLIKE          = "gallery_unlike";
    static final String USER_GET_GEO_STATUS     = "user_getgeostatus";
    static final String USER_LOCATION_GET   = "user_gethomelocation";
    static final String USER_LOCATION_SET   = "user_sethomelocation";
    static final String USER_GEO_LOCATION_DISABLE = "user_disablegeo";
    static final String USER_GEO_LOCATION_ENABLE = "user_enablegeo";
    /**
     * Same value as POST_COMPLAIN; both exist, so changing one leaves the other pointing at the
     * old string.
     */
    public static final String POST_ABUSE = "user_complain";
    static final String POST_BACKGROUNDS = "posts_getCardBackgrounds";
    /**
     * Public duplicate of FRIENDS_ADD_TO_BLACKLIST's value.
     */
    public static final String POST_BLOCK = "friends_addblacklist";
    static final String USER_GET_NEARBY_USER_LIST = "user_getnearbyfriends";
    static final String USER_GET_BLACKLIST = "user_settings_blacklist";
    static final String CAMPAIGN_GET_LIST = "campaign_getlist";
    /**
     * Public, while CAMPAIGN_GET_LIST just above is package-private.
     */
    public static final String CAMPAIGN_GET_SERVICES = "campaign_getservices";
    static final String FRIEND_GET_RECOMMENDED = "friends_getrecommended";
    static final String USER_CHECK_LIVE_STREAM = "user_checklivestream";


}
