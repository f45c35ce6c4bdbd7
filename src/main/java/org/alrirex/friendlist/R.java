package org.alrirex.friendlist;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_feed_filter_arrow_down_blue_24dp=0x7f0802a1;
        public static final int ic_friends_list_40dp=0x7f0802af;
        public static final int ic_keyboard_arrow_right_blue_24dp=0x7f0802be;
        public static final int ic_online_green_12dp=0x7f0802f4;
        public static final int ic_search_40dp=0x7f080315;
        private drawable() {}
    }

    public static final class id {
        public static final int etSearch=0x7f0a01e7;
        public static final int ivBack=0x7f0a03cf;
        public static final int ivClear=0x7f0a03dc;
        public static final int ivOnline=0x7f0a03f7;
        public static final int ivUser=0x7f0a0404;
        public static final int rvItems=0x7f0a0663;
        public static final int tilSearch=0x7f0a0784;
        public static final int tvChar=0x7f0a07d8;
        public static final int tvMessage=0x7f0a0808;
        public static final int tvTitle=0x7f0a083e;
        public static final int vDivider=0x7f0a0887;
        private id() {}
    }

    public static final class layout {
        public static final int fragment_friends_list=0x7f0d0150;
        public static final int view_friend_empty=0x7f0d02c6;
        public static final int view_user_char=0x7f0d030d;
        private layout() {}
    }
}
