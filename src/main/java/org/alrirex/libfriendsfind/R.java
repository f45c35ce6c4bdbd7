package org.alrirex.libfriendsfind;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int bg_circle_red = 2131230952;

    public static final int bg_round_blue_8dp = 2131230979;

    public static final int ic_find_hint_arrow_24dp = 2131231401;

    public static final int ic_friend_add_56dp = 2131231404;

    public static final int ic_friend_added_56dp = 2131231405;

    public static final int ic_link_white_24dp = 2131231430;

    public static final int ic_online_green_12dp = 2131231476;

    public static final int ic_settings_28dp = 2131231516;

    private drawable() {}
  }

  public static final class id {
    public static final int etSearch = 2131362279;

    public static final int ivAdd = 2131362763;

    public static final int ivBack = 2131362767;

    public static final int ivClear = 2131362780;

    public static final int ivFilter = 2131362788;

    public static final int ivLink = 2131362795;

    public static final int ivOnline = 2131362807;

    public static final int rvItems = 2131363427;

    public static final int tilSearch = 2131363716;

    public static final int tvLinkCopy = 2131363845;

    public static final int tvOptionsHint = 2131363860;

    public static final int tvTitle = 2131363902;

    public static final int vDivider = 2131363975;

    public static final int vDivider2 = 2131363976;

    private id() {}
  }

  public static final class layout {
    public static final int fragment_friends_find = 2131558735;

    public static final int view_friend_find_empty = 2131559111;

    public static final int view_friend_find_empty_mutual = 2131559112;

    public static final int view_friend_find_link = 2131559113;

    public static final int view_item_friend = 2131559123;

    private layout() {}
  }
}
