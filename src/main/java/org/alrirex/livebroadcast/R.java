package org.alrirex.livebroadcast;

public final class R {

    public static final class anim {
        public static final int slide_in_right = 2130772019;
        public static final int slide_out_left = 2130772020;

        private anim() {
        }
    }

    public static final class attr {
        public static final int bottomEnabled = 2130968707;
        public static final int bottomLeftEnabled = 2130968709;
        public static final int bottomRightEnabled = 2130968711;
        public static final int cornerRadius = 2130968917;
        public static final int cornerRadiusValue = 2130968918;
        public static final int gradientEnable = 2130969130;
        public static final int maxWidth = 2130969392;
        public static final int roundedCorners = 2130969577;
        public static final int startGradientColor = 2130969656;
        public static final int stopGradientColor = 2130969673;
        public static final int topEnabled = 2130969860;
        public static final int topLeftEnabled = 2130969862;
        public static final int topRightEnabled = 2130969863;

        private attr() {
        }
    }

    public static final class color {
        public static final int feed_carousel_item_title_text_color = 2131099847;
        public static final int feed_carousel_picture_background_color = 2131099848;
        public static final int feed_carousel_title_text_color = 2131099849;
        public static final int feed_new_banner_body_text_color = 2131099851;
        public static final int feed_new_banner_panel_background = 2131099852;
        public static final int feed_new_banner_panel_name_color = 2131099853;
        public static final int feed_new_banner_panel_text_color = 2131099854;
        public static final int feed_premium_list_item_gradient_start_color = 2131099855;
        public static final int feed_premium_list_item_gradient_stop_color = 2131099856;
        public static final int feed_stories_background_color = 2131099857;
        public static final int feed_stories_item_black_p50 = 2131099858;
        public static final int feed_stories_item_shown_color = 2131099859;
        public static final int feed_stories_item_unshow_start_gradient_color = 2131099860;
        public static final int feed_stories_item_unshow_stop_gradient_color = 2131099861;
        public static final int progress_max_active = 2131100502;
        public static final int progress_primary = 2131100503;
        public static final int progress_secondary = 2131100504;
        public static final int ss_background_centerColor = 2131100516;
        public static final int ss_background_endColor = 2131100517;
        public static final int ss_background_startColor = 2131100518;
        public static final int ss_colorAccent = 2131100519;
        public static final int ss_colorPrimary = 2131100520;
        public static final int ss_colorPrimaryDark = 2131100521;
        public static final int ss_progress_centerColor = 2131100522;
        public static final int ss_progress_endColor = 2131100523;
        public static final int ss_progress_startColor = 2131100524;
        public static final int ss_secondaryProgress_centerColor = 2131100525;
        public static final int ss_secondaryProgress_endColor = 2131100526;
        public static final int ss_secondaryProgress_startColor = 2131100527;

        private color() {
        }
    }

    public static final class dimen {
        public static final int comments_offset = 2131165315;
        public static final int feed_advertisement_image_min_height = 2131165504;
        public static final int feed_advertisement_image_min_width = 2131165505;
        public static final int feed_advertisement_image_side_margin = 2131165506;
        public static final int feed_advertisement_text_side_margin = 2131165507;
        public static final int feed_advertisement_text_size = 2131165508;
        public static final int feed_advertisement_text_vertical_margin = 2131165509;
        public static final int feed_carousel_divider = 2131165510;
        public static final int feed_carousel_item_corner_radius = 2131165511;
        public static final int feed_carousel_item_height = 2131165512;
        public static final int feed_carousel_item_picture_corner_radius = 2131165513;
        public static final int feed_carousel_item_picture_height = 2131165514;
        public static final int feed_carousel_item_picture_width = 2131165515;
        public static final int feed_carousel_item_title_height = 2131165516;
        public static final int feed_carousel_item_title_padding = 2131165517;
        public static final int feed_carousel_item_title_text_size = 2131165518;
        public static final int feed_carousel_item_title_width = 2131165519;
        public static final int feed_carousel_item_width = 2131165520;
        public static final int feed_carousel_padding = 2131165521;
        public static final int feed_carousel_title_text_size = 2131165522;
        public static final int feed_float_scroll = 2131165523;
        public static final int feed_new_banner_promo_big_margin = 2131165524;
        public static final int feed_new_banner_promo_body_text_size = 2131165525;
        public static final int feed_new_banner_promo_btn_more_height = 2131165526;
        public static final int feed_new_banner_promo_corner_radius = 2131165527;
        public static final int feed_new_banner_promo_large_margin = 2131165528;
        public static final int feed_new_banner_promo_middle_margin = 2131165529;
        public static final int feed_new_banner_promo_more_text_size = 2131165530;
        public static final int feed_new_banner_promo_panel_link_max_width = 2131165531;
        public static final int feed_new_banner_promo_panel_link_min_height = 2131165532;
        public static final int feed_new_banner_promo_panel_link_min_width = 2131165533;
        public static final int feed_new_banner_promo_panel_text_size = 2131165534;
        public static final int feed_new_banner_promo_photo_height = 2131165535;
        public static final int feed_new_banner_promo_small_margin = 2131165536;
        public static final int feed_stories_item_border_size = 2131165537;
        public static final int feed_stories_item_corners = 2131165538;
        public static final int progress_bar_height = 2131166167;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_carousel_post = 2131230948;
        public static final int bg_circle_black = 2131230950;
        public static final int bg_circle_gray = 2131230951;
        public static final int bg_circle_red = 2131230952;
        public static final int bg_circle_white = 2131230953;
        public static final int bg_feed_premium = 2131230958;
        public static final int bg_feed_premium_btn_more = 2131230959;
        public static final int bg_post_promo_more_button = 2131230967;
        public static final int bg_post_promo_panel_button = 2131230968;
        public static final int bg_post_specproject_button = 2131230971;
        public static final int bg_premium_list_item_header = 2131230972;
        public static final int bg_premium_list_item_mask = 2131230973;
        public static final int bg_premium_plan_popular_text = 2131230974;
        public static final int bg_premium_variant_active = 2131230975;
        public static final int bg_premium_variant_buy_button = 2131230976;
        public static final int bg_premium_variant_header = 2131230977;
        public static final int bg_rounded_red = 2131230985;
        public static final int bg_stories_item_rounded_red = 2131230987;
        public static final int bg_stories_item_rounded_white = 2131230988;
        public static final int divider_carousel_post = 2131231251;
        public static final int divider_feed = 2131231252;
        public static final int ic_add_white_24dp = 2131231309;
        public static final int ic_back_blue_24dp = 2131231316;
        public static final int ic_check_red_24dp = 2131231353;
        public static final int ic_check_white_24dp = 2131231354;
        public static final int ic_close_black_24dp = 2131231365;
        public static final int ic_close_blue_24dp = 2131231366;
        public static final int ic_compose_red_28dp = 2131231374;
        public static final int ic_dot_background_gray_dark_10dp = 2131231383;
        public static final int ic_dot_selected_white_10dp = 2131231385;
        public static final int ic_feed_ads_telegram = 2131231391;
        public static final int ic_feed_filter_all_40dp = 2131231392;
        public static final int ic_feed_filter_arrow_down_blue_24dp = 2131231393;
        public static final int ic_feed_filter_arrow_up_blue_24dp = 2131231394;
        public static final int ic_feed_filter_city_40dp = 2131231395;
        public static final int ic_feed_filter_custom_40dp = 2131231396;
        public static final int ic_feed_filter_friends_40dp = 2131231397;
        public static final int ic_feed_filter_photo_40dp = 2131231398;
        public static final int ic_feed_post_create_photo_28dp = 2131231399;
        public static final int ic_feed_user_40dp = 2131231400;
        public static final int ic_fire_24dp = 2131231402;
        public static final int ic_green_border_circle = 2131231410;
        public static final int ic_green_circle = 2131231411;
        public static final int ic_grey_border_circle = 2131231412;
        public static final int ic_keyboard_arrow_right_blue_24dp = 2131231422;
        public static final int ic_menu_red_28dp = 2131231448;
        public static final int ic_no_entry = 2131231468;
        public static final int ic_notifications_none_black_24dp = 2131231475;
        public static final int ic_premium_variants_check = 2131231502;
        public static final int ic_search_red_28dp = 2131231511;
        public static final int ic_star_struck = 2131231522;
        public static final int ic_stories_close = 2131231523;
        public static final int ic_stories_close_background = 2131231524;
        public static final int ic_zoon_in = 2131231530;
        public static final int progress_bg = 2131231901;
        public static final int selector_premium_plans_chekbox = 2131231909;
        public static final int shape_circle_white = 2131231921;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back_progress = 2131361944;
        public static final int btn_buy = 2131362035;
        public static final int btn_learn_more = 2131362052;
        public static final int btn_more = 2131362054;
        public static final int btn_stories_close = 2131362065;
        public static final int btn_to_journal = 2131362066;
        public static final int cb_forever = 2131362087;
        public static final int cb_one_month = 2131362088;
        public static final int cb_three_month = 2131362090;
        public static final int clPhoto = 2131362119;
        public static final int cl_root = 2131362120;
        public static final int cv_recipe_description = 2131362177;
        public static final int cv_recipe_steps = 2131362178;
        public static final int cv_recipe_title = 2131362179;
        public static final int diPhoto = 2131362201;
        public static final int etSearch = 2131362279;
        public static final int flBanner = 2131362318;
        public static final int flFilterCity = 2131362326;
        public static final int flFilterMobile = 2131362327;
        public static final int flFilterPostType = 2131362328;
        public static final int flFilterStatus = 2131362329;
        public static final int flSearch = 2131362337;
        public static final int flToolbar = 2131362339;
        public static final int fl_container = 2131362343;
        public static final int front_progress = 2131362350;
        public static final int ivBack = 2131362767;
        public static final int ivBackground = 2131362768;
        public static final int ivBanner = 2131362769;
        public static final int ivCancel = 2131362772;
        public static final int ivCheck = 2131362776;
        public static final int ivClose = 2131362781;
        public static final int ivCompose = 2131362784;
        public static final int ivConfirm = 2131362785;
        public static final int ivFloatPostAdd = 2131362789;
        public static final int ivNotifications = 2131362805;
        public static final int ivPhoto = 2131362809;
        public static final int ivPicture = 2131362811;
        public static final int ivSearch = 2131362814;
        public static final int ivSearchClear = 2131362815;
        public static final int ivUser = 2131362820;
        public static final int iv_back = 2131362828;
        public static final int iv_header_background = 2131362840;
        public static final int iv_header_dots_1 = 2131362841;
        public static final int iv_header_dots_2 = 2131362842;
        public static final int iv_promo_photo = 2131362847;
        public static final int iv_root_background = 2131362848;
        public static final int iv_shadow = 2131362851;
        public static final int iv_stories_image = 2131362852;
        public static final int iv_stories_preview = 2131362853;
        public static final int iv_tgb_picture = 2131362854;
        public static final int ll_header = 2131362979;
        public static final int ll_plans = 2131362982;
        public static final int ll_root = 2131362984;
        public static final int ll_toolbar = 2131362986;
        public static final int max_progress = 2131363014;
        public static final int pb_loading = 2131363330;
        public static final int rl_header_dots = 2131363408;
        public static final int rl_panel = 2131363409;
        public static final int rvComments = 2131363421;
        public static final int rvItems = 2131363427;
        public static final int rvPhoto = 2131363430;
        public static final int rvSearchPhrases = 2131363431;
        public static final int rv_list = 2131363435;
        public static final int rv_recipe_steps = 2131363436;
        public static final int rv_stories = 2131363437;
        public static final int sbl_root = 2131363444;
        public static final int spv_progress = 2131363511;
        public static final int srlFeed = 2131363516;
        public static final int swMobile = 2131363535;
        public static final int tvAction = 2131363770;
        public static final int tvBody = 2131363794;
        public static final int tvCommentPhotoAdded = 2131363818;
        public static final int tvComments = 2131363819;
        public static final int tvFeedTitle = 2131363831;
        public static final int tvFilterCity = 2131363833;
        public static final int tvFilterStatus = 2131363834;
        public static final int tvFilterType = 2131363835;
        public static final int tvIndicatorNum = 2131363842;
        public static final int tvLikes = 2131363844;
        public static final int tvMessage = 2131363848;
        public static final int tvName = 2131363851;
        public static final int tvNavigate = 2131363852;
        public static final int tvNotifications = 2131363857;
        public static final int tvReadMore = 2131363874;
        public static final int tvReset = 2131363878;
        public static final int tvSubBody = 2131363893;
        public static final int tvTitle = 2131363902;
        public static final int tv_body = 2131363913;
        public static final int tv_description = 2131363927;
        public static final int tv_descriptions = 2131363928;
        public static final int tv_happy_mama = 2131363931;
        public static final int tv_header_duration = 2131363932;
        public static final int tv_header_title = 2131363933;
        public static final int tv_my_recipe = 2131363934;
        public static final int tv_panel_link = 2131363937;
        public static final int tv_panel_name = 2131363938;
        public static final int tv_panel_text = 2131363939;
        public static final int tv_plan_description_three_month = 2131363940;
        public static final int tv_plan_duration_forever = 2131363941;
        public static final int tv_plan_duration_one_month = 2131363942;
        public static final int tv_plan_duration_three_month = 2131363943;
        public static final int tv_plan_price_forever = 2131363944;
        public static final int tv_plan_price_one_month = 2131363945;
        public static final int tv_plan_price_three_month = 2131363946;
        public static final int tv_popular = 2131363947;
        public static final int tv_premium = 2131363948;
        public static final int tv_recipe = 2131363950;
        public static final int tv_recipe_description = 2131363951;
        public static final int tv_recipe_duration = 2131363952;
        public static final int tv_recipe_step = 2131363953;
        public static final int tv_recipe_text = 2131363954;
        public static final int tv_recipe_title = 2131363955;
        public static final int tv_stories_title = 2131363956;
        public static final int tv_tgb_text = 2131363957;
        public static final int tv_title = 2131363959;
        public static final int v_recipe_divider = 2131363980;
        public static final int vf_header = 2131363989;
        public static final int vp_stories = 2131364008;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_premium_container = 2131558465;
        public static final int activity_stories = 2131558474;
        public static final int dialog_feed_filter = 2131558705;
        public static final int dialog_photo_carousel = 2131558712;
        public static final int fragment_feed = 2131558733;
        public static final int fragment_premium_list = 2131558754;
        public static final int fragment_premium_variants = 2131558755;
        public static final int fragment_recipe = 2131558756;
        public static final int fragment_story = 2131558765;
        public static final int view_banner_adfox = 2131559040;
        public static final int view_banner_new_promo = 2131559042;
        public static final int view_carousel_post_item = 2131559045;
        public static final int view_comments_divider = 2131559062;
        public static final int view_comments_footer = 2131559063;
        public static final int view_comments_item = 2131559064;
        public static final int view_comments_item_photo = 2131559065;
        public static final int view_dialog_feed_filter_custom = 2131559072;
        public static final int view_dialog_feed_filter_list = 2131559073;
        public static final int view_feed_branding = 2131559090;
        public static final int view_feed_carousel = 2131559091;
        public static final int view_feed_carousel_item = 2131559092;
        public static final int view_feed_carousel_post = 2131559093;
        public static final int view_feed_filter_popup_item = 2131559094;
        public static final int view_feed_filter_popup_item_custom = 2131559095;
        public static final int view_feed_fitler_item = 2131559096;
        public static final int view_feed_new_tgb = 2131559097;
        public static final int view_feed_post_create = 2131559099;
        public static final int view_feed_post_footer = 2131559100;
        public static final int view_feed_premium = 2131559103;
        public static final int view_feed_premium_description_text = 2131559104;
        public static final int view_feed_search_header = 2131559105;
        public static final int view_feed_search_item = 2131559106;
        public static final int view_feed_stories = 2131559107;
        public static final int view_feed_tgb = 2131559108;
        public static final int view_feed_yandex_native = 2131559109;
        public static final int view_item_fullscreen_photo = 2131559124;
        public static final int view_item_photo = 2131559126;
        public static final int view_pausable_progress = 2131559139;
        public static final int view_post_text = 2131559168;
        public static final int view_post_text_block_user = 2131559169;
        public static final int view_post_text_card = 2131559170;
        public static final int view_post_text_specproject = 2131559171;
        public static final int view_post_unknown = 2131559172;
        public static final int view_premium_list_item = 2131559173;
        public static final int view_premium_variant_ads_off = 2131559174;
        public static final int view_premium_variant_more_information = 2131559175;
        public static final int view_recipe_item = 2131559176;
        public static final int view_stories_item = 2131559179;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886268;
        public static final int carousel_post_title = 2131886446;
        public static final int commment_photo_added = 2131886534;
        public static final int error_feed_load = 2131886820;
        public static final int feed = 2131887015;
        public static final int feed_filter_city = 2131887016;
        public static final int feed_filter_item_custom_action = 2131887017;
        public static final int feed_filter_mobile_only = 2131887018;
        public static final int feed_filter_post_type = 2131887019;
        public static final int feed_filter_reset = 2131887020;
        public static final int feed_filter_status = 2131887021;
        public static final int feed_filter_status_all = 2131887022;
        public static final int feed_filter_status_mother = 2131887023;
        public static final int feed_filter_status_planning = 2131887024;
        public static final int feed_filter_status_pregnant = 2131887025;
        public static final int feed_post_create_message = 2131887027;
        public static final int feed_post_premium_description = 2131887028;
        public static final int feed_post_premium_text_happy_mama = 2131887029;
        public static final int feed_post_premium_text_my_recipe = 2131887030;
        public static final int feed_post_premium_text_recipe = 2131887031;
        public static final int feed_post_text_premium = 2131887032;
        public static final int feed_post_type_all = 2131887033;
        public static final int feed_post_type_photo = 2131887034;
        public static final int feed_post_type_text = 2131887035;
        public static final int feed_settings = 2131887036;
        public static final int feed_toolbar_title_all = 2131887037;
        public static final int feed_toolbar_title_city = 2131887038;
        public static final int feed_toolbar_title_custom = 2131887039;
        public static final int feed_toolbar_title_friends = 2131887040;
        public static final int feed_toolbar_title_photo = 2131887041;
        public static final int filter_popup_all = 2131887047;
        public static final int filter_popup_city = 2131887048;
        public static final int filter_popup_custom = 2131887049;
        public static final int filter_popup_friends = 2131887050;
        public static final int filter_popup_photo = 2131887051;
        public static final int filter_title_post_type = 2131887052;
        public static final int filter_title_status = 2131887053;
        public static final int format_comments_more = 2131887065;
        public static final int post_bookmark_add = 2131887477;
        public static final int post_moderation = 2131887502;
        public static final int post_read = 2131887503;
        public static final int post_specproject = 2131887507;
        public static final int post_specproject_navigate = 2131887508;
        public static final int premium_item = 2131887512;
        public static final int premium_item_click = 2131887513;
        public static final int premium_item_show = 2131887514;
        public static final int premium_list = 2131887515;
        public static final int premium_variants_forever_plan = 2131887516;
        public static final int premium_variants_one_month_plan = 2131887517;
        public static final int premium_variants_plan = 2131887518;
        public static final int premium_variants_three_month_plan = 2131887519;
        public static final int search = 2131887584;
        public static final int search_title = 2131887588;
        public static final int title_filter_feed_unknown = 2131887648;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_TransparentFullScreen = 2131951631;
        public static final int themeDialogFullscreen = 2131952836;

        private style() {
        }
    }

    public static final class styleable {
        public static final int RoundedImageView_cornerRadiusValue = 0;
        public static final int RoundedImageView_roundedCorners = 1;
        public static final int[] RoundedImageView = {R.attr.cornerRadiusValue, R.attr.roundedCorners};
        public static final int RoundedLinearLayout_bottomEnabled = 0;
        public static final int RoundedLinearLayout_bottomLeftEnabled = 1;
        public static final int RoundedLinearLayout_bottomRightEnabled = 2;
        public static final int RoundedLinearLayout_cornerRadius = 3;
        public static final int RoundedLinearLayout_gradientEnable = 4;
        public static final int RoundedLinearLayout_maxWidth = 5;
        public static final int RoundedLinearLayout_startGradientColor = 6;
        public static final int RoundedLinearLayout_stopGradientColor = 7;
        public static final int RoundedLinearLayout_topEnabled = 8;
        public static final int RoundedLinearLayout_topLeftEnabled = 9;
        public static final int RoundedLinearLayout_topRightEnabled = 10;
        public static final int[] RoundedLinearLayout = {R.attr.bottomEnabled, R.attr.bottomLeftEnabled, R.attr.bottomRightEnabled, R.attr.cornerRadius, R.attr.gradientEnable, R.attr.maxWidth, R.attr.startGradientColor, R.attr.stopGradientColor, R.attr.topEnabled, R.attr.topLeftEnabled, R.attr.topRightEnabled};

        private styleable() {
        }
    }

    public static final class transition {
        public static final int image_shared_element_transition = 2132082688;

        private transition() {
        }
    }

    private R() {
    }
}
