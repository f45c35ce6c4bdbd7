package org.alrirex.post;

public final class R {

  private R() {
  }

  public static final class attr {

    public static final int cornerRadiusValue = 2130968918;
    public static final int roundedCorners = 2130969577;

    private attr() {
    }
  }

  public static final class color {

    public static final int change_password_disable_color = 2131099753;
    public static final int change_password_enable_color = 2131099754;

    private color() {
    }
  }

  public static final class dimen {

    public static final int comment_divider = 2131165313;
    public static final int comment_photo_corner_radius = 2131165314;
    public static final int nested_comment_avatar_padding = 2131166130;
    public static final int nested_comment_user_margin = 2131166131;

    private dimen() {
    }
  }

  public static final class drawable {

    public static final int corner_red_selectable = 2131231228;
    public static final int ic_close_gray_24dp = 2131231367;
    public static final int ic_comment_delete = 2131231370;
    public static final int ic_comments_order = 2131231372;
    public static final int ic_done_red = 2131231380;
    public static final int ic_like_border_gray_20dp = 2131231426;
    public static final int ic_like_red_20dp = 2131231428;
    public static final int ic_photo_camera_outline_black_24dp = 2131231483;
    public static final int ic_send_gray_24dp = 2131231514;
    public static final int ic_zoon_in = 2131231530;
    public static final int selector_abuse_button = 2131231907;

    private drawable() {
    }
  }

  public static final class id {

    public static final int btn_abuse = 2131362031;
    public static final int btn_close = 2131362040;
    public static final int clPhoto = 2131362119;
    public static final int diPhoto = 2131362201;
    public static final int etComment = 2131362275;
    public static final int et_password = 2131362287;
    public static final int flAd = 2131362314;
    public static final int flAnswer = 2131362315;
    public static final int flContainer = 2131362319;
    public static final int ivBack = 2131362767;
    public static final int ivBackground = 2131362768;
    public static final int ivCancel = 2131362772;
    public static final int ivCancelAnswer = 2131362773;
    public static final int ivDelete = 2131362786;
    public static final int ivDone = 2131362787;
    public static final int ivImage = 2131362792;
    public static final int ivImageAdd = 2131362793;
    public static final int ivNewComments = 2131362804;
    public static final int ivOldComments = 2131362806;
    public static final int ivPhoto = 2131362809;
    public static final int ivSend = 2131362816;
    public static final int iv_back = 2131362828;
    public static final int iv_selector = 2131362850;
    public static final int llComment = 2131362966;
    public static final int llCommentAdd = 2131362967;
    public static final int llCommentContainer = 2131362968;
    public static final int llContent = 2131362970;
    public static final int llNewComment = 2131362973;
    public static final int llOldComment = 2131362975;
    public static final int ll_privacy_policy = 2131362983;
    public static final int rvCommentPhoto = 2131363420;
    public static final int rvComments = 2131363421;
    public static final int rvItems = 2131363427;
    public static final int rvLinks = 2131363428;
    public static final int rvPhoto = 2131363430;
    public static final int rv_variants = 2131363438;
    public static final int til_insult = 2131363719;
    public static final int tvBody = 2131363794;
    public static final int tvComment = 2131363814;
    public static final int tvCommentsOrder = 2131363820;
    public static final int tvDate = 2131363824;
    public static final int tvNewComments = 2131363853;
    public static final int tvOldComments = 2131363859;
    public static final int tvPost = 2131363863;
    public static final int tvReply = 2131363877;
    public static final int tvSubtitle = 2131363894;
    public static final int tvTitle = 2131363902;
    public static final int tvUsernameAnswer = 2131363905;
    public static final int tv_privacy_policy = 2131363949;
    public static final int tv_title = 2131363959;

    private id() {
    }
  }

  public static final class layout {

    public static final int activity_abuse = 2131558430;
    public static final int activity_comment = 2131558443;
    public static final int activity_comment_edit = 2131558444;
    public static final int activity_post = 2131558462;
    public static final int layout_privacy_policy = 2131558834;
    public static final int view_abuse_header = 2131559029;
    public static final int view_abuse_input = 2131559030;
    public static final int view_abuse_item = 2131559031;
    public static final int view_comment_footer = 2131559058;
    public static final int view_comment_link = 2131559059;
    public static final int view_comment_photo = 2131559060;
    public static final int view_comments_direction_change = 2131559061;
    public static final int view_item_post_tgb = 2131559127;
    public static final int view_post_comment_add = 2131559146;
    public static final int view_post_inner_author = 2131559156;
    public static final int view_post_inner_banner = 2131559157;
    public static final int view_post_inner_colored = 2131559158;
    public static final int view_post_inner_comment = 2131559159;
    public static final int view_post_inner_comment_count = 2131559160;
    public static final int view_post_inner_footer = 2131559161;
    public static final int view_post_inner_item_photo = 2131559162;
    public static final int view_post_inner_post = 2131559163;
    public static final int view_post_inner_tgb = 2131559164;
    public static final int view_post_inner_unknown = 2131559165;

    private layout() {
    }
  }

  public static final class string {

    public static final int activity_comment_edit_title = 2131886211;
    public static final int comment_added = 2131886523;
    public static final int comment_date_edit = 2131886524;
    public static final int comment_delete_error = 2131886526;
    public static final int comment_deleted = 2131886527;
    public static final int comment_edit_error = 2131886529;
    public static final int comment_edited = 2131886530;
    public static final int comment_hint = 2131886531;
    public static final int comment_not_edited = 2131886532;
    public static final int comment_reply = 2131886533;
    public static final int done = 2131886634;
    public static final int error_comment_add = 2131886817;
    public static final int format_comments_num = 2131887066;
    public static final int format_post_content = 2131887071;
    public static final int post_load_error = 2131887501;
    public static final int post_title_toolbar = 2131887509;
    public static final int privacy_policy_text = 2131887520;
    public static final int tgb_title = 2131887645;
    public static final int title_link_open = 2131887650;
    public static final int title_notification_comment_screen = 2131887651;

    private string() {
    }
  }

  public static final class style {

    public static final int CustomBottomSheetDialogTheme = 2131951934;
    public static final int CustomBottomSheetStyle = 2131951935;
    public static final int TextInputTheme = 2131952219;

    private style() {
    }
  }

  public static final class styleable {

    public static final int RoundedImageView_cornerRadiusValue = 0;
    public static final int RoundedImageView_roundedCorners = 1;

    public static final int[] RoundedImageView = {2130968918, 2130969577};

    private styleable() {
    }
  }

  public static final class xml {

    public static final int provider_paths = 2132148231;

    private xml() {
    }
  }
}
