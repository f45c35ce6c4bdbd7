package org.alrirex.auth;

public final class R {
  private R() {}

  public static final class anim {
    public static final int slide_in_right=2130772019;

    public static final int slide_out_left=2130772020;

    private anim() {}
  }

  public static final class attr {
    public static final int auth_icon=2130968639;

    public static final int auth_progress=2130968640;

    public static final int auth_title=2130968641;

    private attr() {}
  }

  public static final class color {
    public static final int auth_blue=2131099707;

    public static final int auth_divider=2131099708;

    public static final int auth_red=2131099709;

    public static final int auth_red_60=2131099710;

    private color() {}
  }

  public static final class dimen {
    public static final int childs_items_divider=2131165311;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_auth_child_female_round=2131230934;

    public static final int bg_auth_child_male_round=2131230935;

    public static final int bg_auth_mother_planning_round=2131230936;

    public static final int bg_auth_mother_pregnant_round=2131230937;

    public static final int bg_auth_mother_round=2131230938;

    public static final int bg_auth_planning_round=2131230939;

    public static final int bg_auth_pregnant_circle_selected=2131230940;

    public static final int bg_auth_pregnant_day_circle=2131230941;

    public static final int bg_auth_pregnant_round=2131230942;

    public static final int bg_auth_pregnant_week_circle=2131230943;

    public static final int bg_auth_red_60_round=2131230944;

    public static final int bg_auth_red_round=2131230945;

    public static final int bg_auth_stroke_blue_round=2131230946;

    public static final int ic_add_24dp=2131231308;

    public static final int ic_auth_logo_112=2131231314;

    public static final int ic_button_selector=2131231322;

    public static final int ic_carousel_1_24dp=2131231330;

    public static final int ic_carousel_2_24dp=2131231331;

    public static final int ic_carousel_3_24dp=2131231332;

    public static final int ic_carousel_logo_2_112dp=2131231333;

    public static final int ic_carousel_logo_3_112dp=2131231334;

    public static final int ic_chats_40dp=2131231348;

    public static final int ic_check_off=2131231351;

    public static final int ic_check_on=2131231352;

    public static final int ic_checkbox_selector=2131231355;

    public static final int ic_chevron_left_blue_24dp=2131231356;

    public static final int ic_child_female_112dp=2131231357;

    public static final int ic_child_female_40dp=2131231358;

    public static final int ic_child_female_60dp=2131231359;

    public static final int ic_child_male_112dp=2131231360;

    public static final int ic_child_male_40dp=2131231361;

    public static final int ic_child_male_60dp=2131231362;

    public static final int ic_close_blue_24dp=2131231366;

    public static final int ic_edit_40dp=2131231387;

    public static final int ic_friends_40dp=2131231406;

    public static final int ic_keyboard_arrow_right_gray_24dp=2131231423;

    public static final int ic_mail_white_24dp=2131231435;

    public static final int ic_more_vert_white_24dp=2131231454;

    public static final int ic_password_visibility=2131231477;

    public static final int ic_password_visibility_off=2131231478;

    public static final int ic_password_visibility_selector=2131231479;

    public static final int ic_post_40dp=2131231488;

    public static final int ic_promo_112dp=2131231503;

    public static final int ic_remove_24dp=2131231504;

    public static final int ic_remove_40dp=2131231505;

    public static final int ic_social_vk_white_24dp=2131231519;

    private drawable() {}
  }

  public static final class id {
    public static final int cb_terms=2131362089;

    public static final int etCity=2131362274;

    public static final int etMail=2131362276;

    public static final int etName=2131362278;

    public static final int et_email=2131362282;

    public static final int et_password=2131362287;

    public static final int flAuthMailru=2131362316;

    public static final int flAuthVk=2131362317;

    public static final int flContent=2131362320;

    public static final int ivAction=2131362762;

    public static final int ivCarousel=2131362774;

    public static final int ivMore=2131362803;

    public static final int ivPhoto=2131362809;

    public static final int ivPhotoEdit=2131362810;

    public static final int ll_terms=2131362985;

    public static final int pbRegister=2131363328;

    public static final int rvChilds=2131363419;

    public static final int rvDays=2131363423;

    public static final int rvWeeks=2131363434;

    public static final int tilDateBirth=2131363713;

    public static final int tilMail=2131363714;

    public static final int tilPassword=2131363715;

    public static final int toolbar=2131363747;

    public static final int tvAuthBottomButton=2131363780;

    public static final int tvAuthCalendar=2131363781;

    public static final int tvAuthFriends=2131363782;

    public static final int tvAuthLogin=2131363783;

    public static final int tvAuthPost=2131363784;

    public static final int tvAuthStatusMother=2131363785;

    public static final int tvAuthStatusMotherPlanning=2131363786;

    public static final int tvAuthStatusMotherPregnant=2131363787;

    public static final int tvAuthStatusPlanning=2131363788;

    public static final int tvAuthStatusPregnant=2131363789;

    public static final int tvAuthTabLogin=2131363790;

    public static final int tvAuthTabRegister=2131363791;

    public static final int tvAuthTitle=2131363792;

    public static final int tvCancel=2131363799;

    public static final int tvCitySkip=2131363811;

    public static final int tvConfirm=2131363823;

    public static final int tvDate=2131363824;

    public static final int tvDateBirth=2131363825;

    public static final int tvEdit=2131363829;

    public static final int tvEmail=2131363830;

    public static final int tvGender=2131363838;

    public static final int tvGenderFemale=2131363839;

    public static final int tvGenderMale=2131363840;

    public static final int tvName=2131363851;

    public static final int tvNext=2131363854;

    public static final int tvPassword=2131363861;

    public static final int tvRegisterComplete=2131363875;

    public static final int tvRemove=2131363876;

    public static final int tvSave=2131363879;

    public static final int tvSubtitle=2131363894;

    public static final int tvTerms=2131363900;

    public static final int tvTitle=2131363902;

    public static final int vDate=2131363974;

    public static final int vfAuth=2131363987;

    public static final int vfCarousel=2131363988;

    public static final int wvDialog=2131364022;

    private id() {}
  }

  public static final class integer {
    public static final int com_vk_sdk_AppId=2131427336;

    private integer() {}
  }

  public static final class layout {
    public static final int activity_login=2131558459;

    public static final int fragment_login_carousel_2=2131558739;

    public static final int fragment_register_child_add=2131558757;

    public static final int fragment_register_childs=2131558758;

    public static final int fragment_register_city=2131558759;

    public static final int fragment_register_password_create=2131558760;

    public static final int fragment_register_pregnant=2131558761;

    public static final int fragment_register_pregnant_calc=2131558762;

    public static final int fragment_register_screen_promo=2131558763;

    public static final int fragment_register_social=2131558764;

    public static final int view_auth_carousel_1=2131559033;

    public static final int view_auth_carousel_2=2131559034;

    public static final int view_auth_carousel_3=2131559035;

    public static final int view_auth_list_childs_item_horizontal=2131559036;

    public static final int view_auth_login=2131559037;

    public static final int view_auth_register=2131559038;

    public static final int view_dialog_child_more=2131559067;

    public static final int view_dialog_password_recovery=2131559079;

    public static final int view_dialog_pregnancy=2131559086;

    public static final int view_dialog_webview=2131559089;

    public static final int view_register_pregnant_item=2131559177;

    public static final int view_toolbar=2131559180;

    private layout() {}
  }

  public static final class string {
    public static final int analytics_event_auth_error=2131886245;

    public static final int analytics_event_reg_error=2131886246;

    public static final int analytics_event_restore_password_error=2131886247;

    public static final int analytics_event_welcome_done=2131886248;

    public static final int analytics_param_error_code=2131886249;

    public static final int analytics_param_welcome_auth=2131886250;

    public static final int analytics_param_welcome_reg=2131886251;

    public static final int analytics_param_welcome_skip=2131886252;

    public static final int auth_agreement=2131886286;

    public static final int auth_carousel_1_message=2131886287;

    public static final int auth_carousel_1_title=2131886288;

    public static final int auth_carousel_2_message=2131886289;

    public static final int auth_carousel_2_title=2131886290;

    public static final int auth_carousel_3_message=2131886291;

    public static final int auth_carousel_3_title=2131886292;

    public static final int auth_child_add_confirm=2131886293;

    public static final int auth_city_confirm=2131886294;

    public static final int auth_city_later=2131886295;

    public static final int auth_city_message=2131886296;

    public static final int auth_city_title=2131886297;

    public static final int auth_email_hint=2131886298;

    public static final int auth_login=2131886299;

    public static final int auth_login_button=2131886300;

    public static final int auth_login_social_button=2131886301;

    public static final int auth_login_title=2131886302;

    public static final int auth_next=2131886303;

    public static final int auth_password_hint=2131886304;

    public static final int auth_password_recovery_button=2131886305;

    public static final int auth_password_recovery_hint=2131886306;

    public static final int auth_pregnant_calc_message=2131886307;

    public static final int auth_pregnant_calc_title=2131886308;

    public static final int auth_pregnant_calc_title_toolbar=2131886309;

    public static final int auth_register=2131886310;

    public static final int auth_register_childs_add_female=2131886311;

    public static final int auth_register_childs_add_male=2131886312;

    public static final int auth_register_childs_message=2131886313;

    public static final int auth_register_childs_message_add_child=2131886314;

    public static final int auth_register_childs_title=2131886315;

    public static final int auth_register_childs_title_toolbar=2131886316;

    public static final int auth_register_message=2131886317;

    public static final int auth_register_pregnancy_birth_date=2131886318;

    public static final int auth_register_pregnancy_date=2131886319;

    public static final int auth_register_pregnancy_date_birth_format=2131886320;

    public static final int auth_register_pregnancy_next=2131886321;

    public static final int auth_register_pregnancy_recalc=2131886322;

    public static final int auth_register_pregnant_calc=2131886323;

    public static final int auth_register_pregnant_calc_button=2131886324;

    public static final int auth_register_pregnant_calc_hint=2131886325;

    public static final int auth_register_pregnant_date_format=2131886326;

    public static final int auth_register_pregnant_days_title=2131886327;

    public static final int auth_register_pregnant_message=2131886328;

    public static final int auth_register_pregnant_title=2131886329;

    public static final int auth_register_pregnant_title_toolbar=2131886330;

    public static final int auth_register_pregnant_weeks_title=2131886331;

    public static final int auth_register_promo_confirm=2131886332;

    public static final int auth_register_promo_item_calendar=2131886333;

    public static final int auth_register_promo_item_friend_add=2131886334;

    public static final int auth_register_promo_item_post_add=2131886335;

    public static final int auth_register_promo_items_title=2131886336;

    public static final int auth_register_promo_message=2131886337;

    public static final int auth_register_promo_title_format=2131886338;

    public static final int auth_register_skip=2131886339;

    public static final int auth_register_social_format=2131886340;

    public static final int auth_register_social_message=2131886341;

    public static final int auth_register_state_mother=2131886342;

    public static final int auth_register_state_mother_planning=2131886343;

    public static final int auth_register_state_mother_pregnant=2131886344;

    public static final int auth_register_state_planning=2131886345;

    public static final int auth_register_state_pregnant=2131886346;

    public static final int auth_register_title=2131886347;

    public static final int auth_register_title_message=2131886348;

    public static final int child_edit=2131886501;

    public static final int child_name=2131886508;

    public static final int child_remove=2131886509;

    public static final int city=2131886515;

    public static final int dialog_password_recovery_title=2131886605;

    public static final int error_child_birth_date=2131886813;

    public static final int error_child_gender=2131886814;

    public static final int error_child_name=2131886815;

    public static final int error_city=2131886816;

    public static final int error_date=2131886818;

    public static final int error_login_social=2131886824;

    public static final int error_mail_empty=2131886825;

    public static final int error_name_empty=2131886826;

    public static final int error_password_empty=2131886830;

    public static final int error_pwd_empty=2131886833;

    public static final int format_error_login_social=2131887068;

    public static final int hint_date_birth=2131887114;

    public static final int hint_email=2131887115;

    public static final int hint_name=2131887116;

    public static final int hint_password=2131887117;

    public static final int password_reset=2131887437;

    public static final int password_reset_email_empty=2131887438;

    public static final int password_reset_sent=2131887439;

    public static final int register_complete=2131887546;

    public static final int save=2131887562;

    public static final int status=2131887617;

    private string() {}
  }

  public static final class style {
    public static final int SignIn_TextInputTheme=2131952080;

    public static final int themeDialogFullscreen=2131952836;

    private style() {}
  }

  public static final class styleable {
    public static final int[] ViewToolbar={
      2130968639, 2130968640, 2130968641
    };

    public static final int ViewToolbar_auth_icon=0;

    public static final int ViewToolbar_auth_progress=1;

    public static final int ViewToolbar_auth_title=2;

    private styleable() {}
  }
}
