package org.alrirex.notifications;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int notification_transparent = 2131100476;
        public static final int notification_unread = 2131100477;
        public static final int notifications_blush = 2131100478;
        public static final int notifications_gray = 2131100479;
        public static final int notifications_gray_divider = 2131100480;
        public static final int notifications_green = 2131100481;
        public static final int notifications_white = 2131100482;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_calendar = 2131231323;
        public static final int ic_notification_cake_16dp = 2131231469;
        public static final int ic_notification_chat_bubble_black_16dp = 2131231470;
        public static final int ic_notification_favorite_black_16dp = 2131231471;
        public static final int ic_notification_subject_black_16dp = 2131231473;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ivAvatar = 2131362766;
        public static final int ivBack = 2131362767;
        public static final int pbNotifications = 2131363327;
        public static final int rvData = 2131363422;
        public static final int tvAccept = 2131363769;
        public static final int tvAction = 2131363770;
        public static final int tvDate = 2131363824;
        public static final int tvDecline = 2131363826;
        public static final int tvLinkTitle = 2131363846;
        public static final int tvMarkRead = 2131363847;
        public static final int tvMessage = 2131363848;
        public static final int tvTitle = 2131363902;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_notifications = 2131558742;
        public static final int view_notifications_base = 2131559133;
        public static final int view_notifications_calendar = 2131559134;
        public static final int view_notifications_friend_birthday = 2131559135;
        public static final int view_notifications_friend_request = 2131559136;
        public static final int view_notifications_friend_request_accepted = 2131559137;
        public static final int view_notifications_title = 2131559138;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886268;
        public static final int error_notifications = 2131886829;
        public static final int event_birthday = 2131886841;
        public static final int event_calendar = 2131886863;
        public static final int event_comment_photo = 2131886892;
        public static final int event_comment_photo_answer = 2131886893;
        public static final int event_comment_post = 2131886894;
        public static final int event_comment_post_answer = 2131886896;
        public static final int event_friend_request_accept = 2131886907;
        public static final int event_friend_request_decline = 2131886908;
        public static final int event_post_invite_app = 2131886953;
        public static final int event_post_invite_app_happy_mama = 2131886954;
        public static final int event_post_invite_photo = 2131886955;
        public static final int event_post_invite_photo_happy_mama = 2131886956;
        public static final int event_post_invite_text = 2131886957;
        public static final int event_post_invite_text_happy_mama = 2131886958;
        public static final int event_post_invite_vote = 2131886959;
        public static final int event_post_invite_vote_happy_mama = 2131886960;
        public static final int event_rating_photo = 2131886980;
        public static final int mark_as_read = 2131887205;
        public static final int notification_answer_photo_format = 2131887398;
        public static final int notification_answer_post_format = 2131887399;
        public static final int notification_comment_photo_format = 2131887400;
        public static final int notification_comment_post_format = 2131887401;
        public static final int notification_friend_birthday_format = 2131887402;
        public static final int notification_friend_request_format = 2131887403;
        public static final int notification_photo_like_format = 2131887404;
        public static final int notification_post_invite_format = 2131887405;
        public static final int notifications_calendar_title = 2131887407;
        public static final int notifications_date_format_time_ago = 2131887408;
        public static final int notifications_date_now = 2131887409;
        public static final int notifications_date_yesterday = 2131887410;
        public static final int notifications_friend_birthday = 2131887411;
        public static final int notifications_friend_request_accepted = 2131887412;
        public static final int notifications_friend_request_button_accept_title = 2131887413;
        public static final int notifications_friend_request_button_decline_title = 2131887414;
        public static final int title_friend_request = 2131887649;
        public static final int title_notifications = 2131887652;
        public static final int title_section_new = 2131887653;
        public static final int title_section_old = 2131887654;

        private string() {
        }
    }
}
