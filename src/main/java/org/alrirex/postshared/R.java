package org.alrirex.postshared;

public final class R {
    private R() {}

    public static final class dimen {
        public static final int child_list_divider = 2131165310;
        public static final int tgb_divider = 2131166215;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_post_reaction = 2131230969;
        public static final int bg_post_reaction_selected = 2131230970;
        public static final int ic_bookmark_border_gray_24dp = 2131231318;
        public static final int ic_bookmark_red_24dp = 2131231319;
        public static final int ic_boy_16dp = 2131231320;
        public static final int ic_boy_adult_16dp = 2131231321;
        public static final int ic_comment_border_gray_24dp = 2131231369;
        public static final int ic_girl_16dp = 2131231408;
        public static final int ic_girl_adult_16dp = 2131231409;
        public static final int ic_like_border_gray_24dp = 2131231427;
        public static final int ic_like_red_24dp = 2131231429;
        public static final int ic_more_vert_gray_24dp = 2131231453;
        public static final int ic_planning_16dp = 2131231487;
        public static final int ic_post_reaction_add = 2131231499;
        public static final int ic_pregnant_16dp = 2131231501;
        public static final int ic_share_border_gray_24dp = 2131231518;
        public static final int selector_post_reaction = 2131231908;

        private drawable() {}
    }

    public static final class id {
        public static final int cgReactions = 2131362095;
        public static final int clCommunity = 2131362118;
        public static final int ivBookmark = 2131362770;
        public static final int ivComment = 2131362782;
        public static final int ivCommunity = 2131362783;
        public static final int ivMore = 2131362803;
        public static final int ivShare = 2131362818;
        public static final int ivState = 2131362819;
        public static final int ivUser = 2131362820;
        public static final int rvChilds = 2131363419;
        public static final int tvCity = 2131363809;
        public static final int tvCommunityTitle = 2131363822;
        public static final int tvDate = 2131363824;
        public static final int tvName = 2131363851;
        public static final int tvReaction = 2131363873;
        public static final int tvState = 2131363884;
        public static final int tvUsersNum = 2131363906;

        private id() {}
    }

    public static final class layout {
        public static final int view_child_footer = 2131559056;
        public static final int view_child_item = 2131559057;
        public static final int view_feed_post_community = 2131559098;
        public static final int view_feed_post_panel_icons = 2131559101;
        public static final int view_feed_post_user = 2131559102;
        public static final int view_post_date = 2131559153;
        public static final int view_post_reactions = 2131559166;
        public static final int view_post_reactions_item = 2131559167;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131886268;
        public static final int childs_more = 2131886512;
        public static final int city_empty = 2131886516;
        public static final int format_likes = 2131887069;
        public static final int format_post_community_users = 2131887070;
        public static final int format_pregnancy_week = 2131887073;

        private string() {}
    }
}
