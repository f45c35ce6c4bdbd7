package org.alrirex.postcreate;

public final class R {
    private R() {
    }

    public static final class color {

        public static final int green = 0x7f0600df;

        private color() {}
    }

    public static final class drawable {

        public static final int bg_photo_rounded_4dp = 0x7f0800f6;

        public static final int bg_rounded_gray_16dp = 0x7f080108;

        public static final int dot_gray_light_8dp = 0x7f080217;

        public static final int ic_keyboard_arrow_right_blue_24dp = 0x7f0802be;

        public static final int ic_post_create_background_40dp = 0x7f080303;

        public static final int ic_post_create_minus_24dp = 0x7f080304;

        public static final int ic_post_create_photo_40dp = 0x7f080305;

        public static final int ic_post_create_settings_feed_40dp = 0x7f080306;

        public static final int ic_post_create_settings_pin_40dp = 0x7f080307;

        public static final int ic_post_create_settings_privacy_40dp = 0x7f080308;

        public static final int ic_post_create_theme_40dp = 0x7f080309;

        public static final int ic_settings_black_24dp = 0x7f08031d;

        private drawable() {}
    }

    public static final class id {

        public static final int btn_close = 0x7f0a00f8;

        public static final int dotsIndicator = 0x7f0a01ba;

        public static final int etBody = 0x7f0a01e0;

        public static final int etTitle = 0x7f0a01e8;

        public static final int flContent = 0x7f0a0210;

        public static final int flPrivacy = 0x7f0a021f;

        public static final int flTheme = 0x7f0a0222;

        public static final int ivBackground = 0x7f0a03d0;

        public static final int ivCheck = 0x7f0a03d8;

        public static final int ivClose = 0x7f0a03dd;

        public static final int ivItem = 0x7f0a03ea;

        public static final int ivMinus = 0x7f0a03f1;

        public static final int ivMinusCard = 0x7f0a03f2;

        public static final int ivOptions = 0x7f0a03f8;

        public static final int ivPhoto = 0x7f0a03f9;

        public static final int ll_privacy_policy = 0x7f0a04a7;

        public static final int rvBackgrounds = 0x7f0a0659;

        public static final int rvPhoto = 0x7f0a0666;

        public static final int swFeed = 0x7f0a06ce;

        public static final int swPinned = 0x7f0a06d0;

        public static final int tvBackground = 0x7f0a07d1;

        public static final int tvNumber = 0x7f0a0812;

        public static final int tvPhoto = 0x7f0a0816;

        public static final int tvPostCreateOptionsHint = 0x7f0a081a;

        public static final int tvPrivacy = 0x7f0a081e;

        public static final int tvPrivacyAll = 0x7f0a081f;

        public static final int tvPrivacyFriends = 0x7f0a0820;

        public static final int tvTitle = 0x7f0a083e;

        public static final int tv_privacy_policy = 0x7f0a086d;

        public static final int vLoading = 0x7f0a0889;

        private id() {}
    }

    public static final class layout {

        public static final int activity_post_create = 0x7f0d003f;

        public static final int activity_post_create_settings = 0x7f0d0040;

        public static final int dialog_post_create_privacy = 0x7f0d013b;

        public static final int layout_privacy_policy = 0x7f0d01b2;

        public static final int view_post_create_background_item = 0x7f0d02ec;

        public static final int view_post_create_card = 0x7f0d02ed;

        public static final int view_post_create_photo = 0x7f0d02ee;

        public static final int view_post_create_photo_item = 0x7f0d02ef;

        public static final int view_post_create_text = 0x7f0d02f0;

        private layout() {}
    }

    public static final class string {

        public static final int app_name = 0x7f1200bc;
        public static final int error_post_create = 0x7f1202ef;

        public static final int error_post_create_title_empty = 0x7f1202f0;

        public static final int post_create_add = 0x7f120576;

        public static final int post_create_background = 0x7f120577;

        public static final int post_create_hint = 0x7f120578;

        public static final int post_create_photo = 0x7f120579;

        public static final int post_create_privacy_all = 0x7f12057a;

        public static final int post_create_privacy_friends_only = 0x7f12057b;

        public static final int post_create_settings_feed = 0x7f12057c;

        public static final int post_create_settings_pinned = 0x7f12057d;

        public static final int post_create_settings_title = 0x7f12057e;

        public static final int post_create_settings_visibility = 0x7f12057f;

        public static final int post_create_theme = 0x7f120580;

        public static final int post_create_title = 0x7f120581;

        public static final int post_create_title_edit = 0x7f120582;

        public static final int post_create_title_hint = 0x7f120583;

        public static final int privacy_policy_text = 0x7f1205a0;

        private string() {}
    }

    public static final class style {

        public static final int PostCreateCardTextInput = 0x7f130194;

        public static final int PostCreateTextInput = 0x7f130195;

        public static final int TextInputTheme = 0x7f13025b;

        public static final int hint_card = 0x7f1304a8;

        private style() {}
    }
}
