package org.alrirex.chat;

public final class R {
    private R() {}
    public static final class anim {
        public static final int zoom_in = 0x7f010043;
        public static final int zoom_out = 0x7f010044;
        private anim() {}
    }

    public static final class attr {
        public static final int dragEdge = 0x7f040199;
        public static final int flingVelocity = 0x7f0401f9;
        public static final int minDistRequestDisallowParent = 0x7f04033c;
        public static final int mode = 0x7f04034a;
        private attr() {}
    }

    public static final class color {
        public static final int accent = 0x7f060019;
        public static final int black_transparent = 0x7f060049;
        public static final int blush = 0x7f060051;
        public static final int chat_date = 0x7f06006b;
        public static final int chat_light_grey = 0x7f06006d;
        public static final int chat_user_blue = 0x7f06006e;
        public static final int divider = 0x7f0600be;
        public static final int faded_blue = 0x7f0600c5;
        public static final int greyish_brown = 0x7f0600e1;
        public static final int light_grey_green = 0x7f060103;
        public static final int light_khaki = 0x7f060104;
        public static final int message_other = 0x7f0602e6;
        public static final int new_faded_blue = 0x7f060337;
        public static final int primary_light = 0x7f06034c;
        public static final int soft_green = 0x7f060363;
        public static final int true_white = 0x7f06037c;
        public static final int warm_grey = 0x7f06038d;
        public static final int white = 0x7f06038e;
        private color() {}
    }

    public static final class dimen {
        public static final int chat_action_button_width = 0x7f07007d;
        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_badge = 0x7f0800e3;
        public static final int bg_chat_unread_count = 0x7f0800e5;
        public static final int bg_circle_red = 0x7f0800e8;
        public static final int bg_group_avatar_empty = 0x7f0800f3;
        public static final int bg_message_other = 0x7f0800f4;
        public static final int bg_message_user = 0x7f0800f5;
        public static final int bg_red_rectangle = 0x7f080102;
        public static final int bg_round_corner_white = 0x7f080104;
        public static final int chat_bg_round_gray = 0x7f0801cc;
        public static final int chat_empty = 0x7f0801ce;
        public static final int ic_chat_action_delete = 0x7f080267;
        public static final int ic_chat_action_report = 0x7f080268;
        public static final int ic_chat_add = 0x7f080269;
        public static final int ic_chat_default_group = 0x7f08026b;
        public static final int ic_chat_default_profile = 0x7f08026c;
        public static final int ic_chat_done_black_24dp = 0x7f08026d;
        public static final int ic_chat_empty_logo = 0x7f08026e;
        public static final int ic_chat_group_black = 0x7f08026f;
        public static final int ic_chat_leave = 0x7f080270;
        public static final int ic_chat_notifications = 0x7f080271;
        public static final int ic_chat_read = 0x7f080272;
        public static final int ic_chat_send = 0x7f080273;
        public static final int ic_chats_delivered = 0x7f080275;
        public static final int ic_check_red_24dp = 0x7f080279;
        public static final int ic_circle_online = 0x7f080283;
        public static final int ic_create_group_picture = 0x7f08028f;
        public static final int ic_delete_black_24dp = 0x7f080292;
        public static final int ic_feed_filter_arrow_down_blue_24dp = 0x7f0802a1;
        public static final int ic_feed_filter_arrow_up_blue_24dp = 0x7f0802a2;
        public static final int ic_group_black_24dp = 0x7f0802b5;
        public static final int ic_image_black_24dp = 0x7f0802b7;
        public static final int ic_logo = 0x7f0802c7;
        public static final int ic_more_vert = 0x7f0802db;
        public static final int ic_person_add_black_24dp = 0x7f0802f9;
        public static final int ic_report_black_24dp = 0x7f080312;
        public static final int ic_scroll_recent_56dp = 0x7f080314;
        public static final int ic_search_black_24dp = 0x7f080316;
        public static final int ic_send_black_24dp = 0x7f080318;
        public static final int ic_settings = 0x7f08031b;
        public static final int ic_user_selected = 0x7f080327;
        public static final int switch_selector = 0x7f0804be;
        public static final int switch_track = 0x7f0804bf;
        public static final int user_selected = 0x7f08054a;
        private drawable() {}
    }

    public static final class id {
        public static final int action_create_chat_user_search = 0x7f0a0043;
        public static final int action_group_create = 0x7f0a0048;
        public static final int action_group_more = 0x7f0a0049;
        public static final int action_group_settings = 0x7f0a004a;
        public static final int btn_save = 0x7f0a010e;
        public static final int cl_root = 0x7f0a0148;
        public static final int etMessage = 0x7f0a01e5;
        public static final int et_chat_name = 0x7f0a01e9;
        public static final int et_filter = 0x7f0a01eb;
        public static final int et_name = 0x7f0a01ec;
        public static final int flContent = 0x7f0a0210;
        public static final int flEmpty = 0x7f0a0214;
        public static final int flError = 0x7f0a0215;
        public static final int flGreeting = 0x7f0a021a;
        public static final int flIndicator = 0x7f0a021b;
        public static final int flNoFriends = 0x7f0a021d;
        public static final int flProgress = 0x7f0a0220;
        public static final int flUser = 0x7f0a0224;
        public static final int fl_all_chats = 0x7f0a0225;
        public static final int fl_avatar = 0x7f0a0226;
        public static final int fl_interesting_chats = 0x7f0a0228;
        public static final int ivAvatar = 0x7f0a03ce;
        public static final int ivChatAvatar = 0x7f0a03d7;
        public static final int ivGreeting = 0x7f0a03e6;
        public static final int ivImage = 0x7f0a03e8;
        public static final int ivPhoto = 0x7f0a03f9;
        public static final int ivScrollToRecent = 0x7f0a03fd;
        public static final int ivSend = 0x7f0a0400;
        public static final int iv_all_chats = 0x7f0a040a;
        public static final int iv_avatar = 0x7f0a040b;
        public static final int iv_chat_avatar = 0x7f0a040f;
        public static final int iv_chat_img = 0x7f0a0410;
        public static final int iv_chat_last_msg_status = 0x7f0a0411;
        public static final int iv_chat_online_status = 0x7f0a0412;
        public static final int iv_chat_photo = 0x7f0a0413;
        public static final int iv_group_info = 0x7f0a0417;
        public static final int iv_interesting_chats = 0x7f0a041b;
        public static final int iv_online_status = 0x7f0a041e;
        public static final int iv_selected = 0x7f0a0421;
        public static final int llAbuse = 0x7f0a0493;
        public static final int llButtons = 0x7f0a0494;
        public static final int llContent = 0x7f0a049a;
        public static final int llMessageSend = 0x7f0a049c;
        public static final int llRemove = 0x7f0a04a1;
        public static final int ll_info = 0x7f0a04a4;
        public static final int normal = 0x7f0a05dd;
        public static final int pflListPhoto = 0x7f0a0605;
        public static final int progressBar_load = 0x7f0a0620;
        public static final int rl_toolbar_content = 0x7f0a0652;
        public static final int rvChatList = 0x7f0a065a;
        public static final int rvChilds = 0x7f0a065b;
        public static final int rvFriends = 0x7f0a0661;
        public static final int rvGroupInfo = 0x7f0a0662;
        public static final int rvItems = 0x7f0a0663;
        public static final int rvMessages = 0x7f0a0665;
        public static final int rvPhoto = 0x7f0a0666;
        public static final int rvUserList = 0x7f0a0668;
        public static final int sc_invite = 0x7f0a0675;
        public static final int same_level = 0x7f0a066f;
        public static final int shadow_divider = 0x7f0a0691;
        public static final int slChatContainer = 0x7f0a06a0;
        public static final int til_chat_name = 0x7f0a0785;
        public static final int til_filter = 0x7f0a0786;
        public static final int til_name = 0x7f0a0788;
        public static final int toolbar = 0x7f0a07a3;
        public static final int tvButtonMore = 0x7f0a07d5;
        public static final int tvChatAdd = 0x7f0a07da;
        public static final int tvChatJoin = 0x7f0a07db;
        public static final int tvChatNew = 0x7f0a07dc;
        public static final int tvDate = 0x7f0a07f0;
        public static final int tvFriendsFind = 0x7f0a07fc;
        public static final int tvImageSending = 0x7f0a0801;
        public static final int tvMessage = 0x7f0a0808;
        public static final int tvMessageCopy = 0x7f0a0809;
        public static final int tvMessageRemove = 0x7f0a080a;
        public static final int tvPhoto = 0x7f0a0816;
        public static final int tvSubtitle = 0x7f0a0836;
        public static final int tvTitle = 0x7f0a083e;
        public static final int tvUserNum = 0x7f0a083f;
        public static final int tvUsername = 0x7f0a0840;
        public static final int tv_chat_add_users = 0x7f0a084b;
        public static final int tv_chat_last_msg = 0x7f0a084c;
        public static final int tv_chat_leave = 0x7f0a084d;
        public static final int tv_chat_members_count = 0x7f0a084e;
        public static final int tv_chat_name = 0x7f0a084f;
        public static final int tv_chat_name_title = 0x7f0a0850;
        public static final int tv_chat_unread_count = 0x7f0a0851;
        public static final int tv_geo = 0x7f0a0859;
        public static final int tv_name = 0x7f0a085f;
        public static final int tv_time_last_msg = 0x7f0a0876;
        public static final int tv_users_count = 0x7f0a0878;
        public static final int tvUnreadNum = 0x7f0a1000;
        private id() {}
    }

    public static final class layout {
        public static final int activity_chat = 0x7f0d0027;
        public static final int activity_chat_insteresting_all = 0x7f0d0028;
        public static final int activity_create_dialog = 0x7f0d002f;
        public static final int activity_create_group = 0x7f0d0030;
        public static final int activity_group_info = 0x7f0d0036;
        public static final int activity_group_users_add = 0x7f0d0037;
        public static final int dialog_chat_edit = 0x7f0d012a;
        public static final int dialog_chat_options = 0x7f0d012b;
        public static final int dialog_chats_type_switch = 0x7f0d012c;
        public static final int fragment_chat_categories = 0x7f0d0149;
        public static final int fragment_chat_interesting = 0x7f0d014a;
        public static final int fragment_chat_list = 0x7f0d014b;
        public static final int view_chat_interesting_item = 0x7f0d0286;
        public static final int view_chat_interesting_title = 0x7f0d0287;
        public static final int view_chat_item_base_other = 0x7f0d0288;
        public static final int view_chat_item_base_user = 0x7f0d0289;
        public static final int view_chat_item_date = 0x7f0d028a;
        public static final int view_chat_item_other = 0x7f0d028b;
        public static final int view_chat_item_photo = 0x7f0d028c;
        public static final int view_chat_item_system = 0x7f0d028d;
        public static final int view_chat_item_user = 0x7f0d028e;
        public static final int view_chat_send_message_progress = 0x7f0d028f;
        public static final int view_dialog_message_user = 0x7f0d02a6;
        public static final int view_group_create = 0x7f0d02ca;
        public static final int view_group_info_header = 0x7f0d02cb;
        public static final int view_group_info_invite_settings = 0x7f0d02cc;
        public static final int view_group_info_leave = 0x7f0d02cd;
        public static final int view_group_info_notifications_settings = 0x7f0d02ce;
        public static final int view_group_info_photo_add = 0x7f0d02cf;
        public static final int view_group_info_user = 0x7f0d02d0;
        public static final int view_group_info_user_num = 0x7f0d02d1;
        public static final int view_list_chat_item = 0x7f0d02d9;
        public static final int view_list_chat_item_container = 0x7f0d02da;
        public static final int view_photo_dialog = 0x7f0d02e5;
        public static final int view_user_choose_for_dialog = 0x7f0d030e;
        private layout() {}
    }

    public static final class menu {
        public static final int activity_dialog_create = 0x7f0e0000;
        public static final int activity_group_create = 0x7f0e0001;
        public static final int activity_group_info = 0x7f0e0002;
        private menu() {}
    }

    public static final class plurals {
        public static final int plurals_user = 0x7f100009;
        private plurals() {}
    }

    public static final class string {
        public static final int action_create = 0x7f12003b;
        public static final int action_group_info_edit = 0x7f120043;
        public static final int action_group_info_save = 0x7f120044;
        public static final int activity_chat_interesting_all_title = 0x7f120082;
        public static final int activity_group_create_title = 0x7f120084;
        public static final int activity_group_info = 0x7f120085;
        public static final int activity_group_users_add = 0x7f120086;
        public static final int app_name = 0x7f1200bc;
        public static final int chat_abuse = 0x7f120193;
        public static final int chat_create_no_friends_message = 0x7f120194;
        public static final int chat_empty = 0x7f120195;
        public static final int chat_hint = 0x7f120196;
        public static final int chat_interesting = 0x7f120197;
        public static final int chat_list = 0x7f120198;
        public static final int chat_list_empty_button_chat_new = 0x7f120199;
        public static final int chat_list_empty_one = 0x7f12019a;
        public static final int chat_list_empty_two = 0x7f12019b;
        public static final int chat_loading = 0x7f12019c;
        public static final int chat_location_title = 0x7f12019d;
        public static final int chat_location_title_button_more = 0x7f12019e;
        public static final int chat_location_title_description = 0x7f12019f;
        public static final int chat_promo = 0x7f1201a0;
        public static final int chat_remove = 0x7f1201a1;
        public static final int copy_message_fail = 0x7f1201ea;
        public static final int copy_message_label = 0x7f1201eb;
        public static final int copy_message_success = 0x7f1201ec;
        public static final int copy_user_date_label = 0x7f1201ee;
        public static final int create_chat = 0x7f1201ef;
        public static final int error_group_create_empty_title = 0x7f1202e5;
        public static final int error_group_create_empty_user_list = 0x7f1202e6;
        public static final int group_create = 0x7f1203f7;
        public static final int group_create_alert = 0x7f1203f8;
        public static final int group_create_photo_add = 0x7f1203f9;
        public static final int group_create_title_hint = 0x7f1203fa;
        public static final int group_edit_alert = 0x7f1203fb;
        public static final int group_info_leave_admin_message = 0x7f1203fc;
        public static final int group_info_leave_admin_title = 0x7f1203fd;
        public static final int group_info_leave_button_negative = 0x7f1203fe;
        public static final int group_info_leave_button_positive = 0x7f1203ff;
        public static final int group_invite_settings = 0x7f120400;
        public static final int group_leave = 0x7f120401;
        public static final int group_leave_and_remove = 0x7f120402;
        public static final int group_notifications = 0x7f120403;
        public static final int group_user_add = 0x7f120404;
        public static final int lorem_ipsum = 0x7f120445;
        public static final int message_abuse_send = 0x7f1204ac;
        public static final int message_copy = 0x7f1204ae;
        public static final int message_date_today = 0x7f1204af;
        public static final int message_dialog_title = 0x7f1204b0;
        public static final int message_image_send = 0x7f1204b1;
        public static final int message_remove = 0x7f1204b2;
        public static final int my_friends = 0x7f1204ff;
        public static final int promo_chat_connect = 0x7f1205af;
        public static final int search = 0x7f1205e0;
        public static final int tab_chat_list = 0x7f12060a;
        public static final int tab_chat_location_list = 0x7f12060b;
        private string() {}
    }

    public static final class style {
        public static final int GroupCreate_TextInput = 0x7f130153;
        public static final int appbarTheme = 0x7f13048c;
        public static final int libTheme = 0x7f1304b8;
        public static final int themeDialogFullscreen = 0x7f1304c4;
        private style() {}
    }

    public static final class styleable {
        public static final int[] SwipeLayout = {
                0x7f040199, 0x7f0401f9, 0x7f04033c, 0x7f04034a
        };
        public static final int SwipeLayout_dragEdge = 0;
        public static final int SwipeLayout_flingVelocity = 1;
        public static final int SwipeLayout_minDistRequestDisallowParent = 2;
        public static final int SwipeLayout_mode = 3;
        private styleable() {}
    }
}
