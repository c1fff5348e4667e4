package com.dueeeke.videoplayer.ijk;

public final class R {
   private R() {
   }

   public static final class attr {
      public static final int enableAudioFocus = 2130968846;
      public static final int looping = 2130969121;
      public static final int screenScaleType = 2130969283;

      private attr() {
      }
   }

   public static final class color {
      public static final int dkplayer_background_color = 2131099748;
      public static final int dkplayer_theme_color = 2131099749;
      public static final int dkplayer_theme_color_translucent = 2131099750;
      public static final int live_black = 2131099788;
      public static final int live_black_60 = 2131099789;
      public static final int text_gray = 2131099994;
      public static final int transparent = 2131099997;
      public static final int white = 2131100031;

      private color() {
      }
   }

   public static final class dimen {
      public static final int dkplayer_controller_height = 2131165326;
      public static final int dkplayer_controller_icon_padding = 2131165327;
      public static final int dkplayer_controller_seekbar_max_size = 2131165328;
      public static final int dkplayer_controller_seekbar_size_n = 2131165329;
      public static final int dkplayer_controller_seekbar_size_s = 2131165330;
      public static final int dkplayer_controller_text_size = 2131165331;
      public static final int dkplayer_controller_time_text_size = 2131165332;
      public static final int dkplayer_default_spacing = 2131165333;
      public static final int dkplayer_play_btn_size = 2131165334;

      private dimen() {
      }
   }

   public static final class drawable {
      public static final int app_loading_progress_bar_anim = 2131230814;
      public static final int black_solid_bg_alphe60 = 2131230837;
      public static final int course_detailes_full = 2131230868;
      public static final int course_detailes_zt = 2131230869;
      public static final int course_finish = 2131230870;
      public static final int course_ks = 2131230871;
      public static final int course_more = 2131230872;
      public static final int course_zt = 2131230873;
      public static final int dkplayer_battery_level = 2131230889;
      public static final int dkplayer_ic_action_arrow_back = 2131230890;
      public static final int dkplayer_ic_action_autorenew = 2131230891;
      public static final int dkplayer_ic_action_battery = 2131230892;
      public static final int dkplayer_ic_action_battery_10 = 2131230893;
      public static final int dkplayer_ic_action_battery_20 = 2131230894;
      public static final int dkplayer_ic_action_battery_30 = 2131230895;
      public static final int dkplayer_ic_action_battery_40 = 2131230896;
      public static final int dkplayer_ic_action_battery_50 = 2131230897;
      public static final int dkplayer_ic_action_battery_60 = 2131230898;
      public static final int dkplayer_ic_action_battery_70 = 2131230899;
      public static final int dkplayer_ic_action_battery_80 = 2131230900;
      public static final int dkplayer_ic_action_battery_90 = 2131230901;
      public static final int dkplayer_ic_action_brightness = 2131230902;
      public static final int dkplayer_ic_action_close = 2131230903;
      public static final int dkplayer_ic_action_fast_forward = 2131230904;
      public static final int dkplayer_ic_action_fast_rewind = 2131230905;
      public static final int dkplayer_ic_action_fullscreen = 2131230906;
      public static final int dkplayer_ic_action_fullscreen_exit = 2131230907;
      public static final int dkplayer_ic_action_lock_close = 2131230908;
      public static final int dkplayer_ic_action_lock_open = 2131230909;
      public static final int dkplayer_ic_action_pause = 2131230910;
      public static final int dkplayer_ic_action_play_arrow = 2131230911;
      public static final int dkplayer_ic_action_replay = 2131230912;
      public static final int dkplayer_ic_action_volume_off = 2131230913;
      public static final int dkplayer_ic_action_volume_up = 2131230914;
      public static final int dkplayer_layer_progress_bar = 2131230915;
      public static final int dkplayer_layer_progress_bar_dynamic_detailes = 2131230916;
      public static final int dkplayer_progress_loading = 2131230917;
      public static final int dkplayer_seekbar_thumb = 2131230918;
      public static final int dkplayer_seekbar_thumb_alphe = 2131230919;
      public static final int dkplayer_seekbar_thumb_normal = 2131230920;
      public static final int dkplayer_seekbar_thumb_pressed = 2131230921;
      public static final int dkplayer_seekbar_thumb_pressed_alphe = 2131230922;
      public static final int dkplayer_selector_full_screen_button = 2131230923;
      public static final int dkplayer_selector_lock_button = 2131230924;
      public static final int dkplayer_selector_play_button = 2131230925;
      public static final int dkplayer_selector_play_button_course = 2131230926;
      public static final int dkplayer_shape_back_bg = 2131230927;
      public static final int dkplayer_shape_play_bg = 2131230928;
      public static final int dkplayer_shape_play_bg_141f33 = 2131230929;
      public static final int dkplayer_shape_play_bg_course_detailes = 2131230930;
      public static final int dkplayer_shape_standard_controller_top_bg = 2131230931;
      public static final int dkplayer_shape_stardard_controller_bottom_bg = 2131230932;
      public static final int dkplayer_shape_status_view_btn = 2131230933;
      public static final int golden_line_transparent_bg4 = 2131230976;
      public static final int gray_line_transparent_bg = 2131230990;
      public static final int gray_line_transparent_bg4 = 2131230991;
      public static final int loading_pro = 2131231043;
      public static final int seekbar_progress_drawable_course_list = 2131231512;

      private drawable() {
      }
   }

   public static final class id {
      public static final int back = 2131296357;
      public static final int bottom_container = 2131296371;
      public static final int bottom_container2 = 2131296372;
      public static final int bottom_progress = 2131296374;
      public static final int center_container = 2131296398;
      public static final int complete_container = 2131296434;
      public static final int curr_time = 2131296458;
      public static final int curr_time2 = 2131296459;
      public static final int fullscreen = 2131296583;
      public static final int iv_battery = 2131296653;
      public static final int iv_finish = 2131296673;
      public static final int iv_finish2 = 2131296674;
      public static final int iv_icon = 2131296681;
      public static final int iv_image = 2131296682;
      public static final int iv_more = 2131296688;
      public static final int iv_more2 = 2131296689;
      public static final int iv_play = 2131296692;
      public static final int iv_play2 = 2131296693;
      public static final int iv_refresh = 2131296697;
      public static final int iv_replay = 2131296698;
      public static final int loading = 2131296833;
      public static final int lock = 2131296837;
      public static final int message = 2131296849;
      public static final int net_warning_layout = 2131296866;
      public static final int pay_layout = 2131296890;
      public static final int pro_percent = 2131296927;
      public static final int replay = 2131297160;
      public static final int rl_loading = 2131297186;
      public static final int seekBar = 2131297229;
      public static final int start_play = 2131297266;
      public static final int status_btn = 2131297281;
      public static final int stop_fullscreen = 2131297283;
      public static final int sys_time = 2131297289;
      public static final int thumb = 2131297327;
      public static final int title = 2131297331;
      public static final int title2 = 2131297332;
      public static final int title_container = 2131297337;
      public static final int total_time = 2131297356;
      public static final int total_time2 = 2131297357;
      public static final int tv_countdown = 2131297480;
      public static final int tv_course_time = 2131297482;
      public static final int tv_loading_text = 2131297556;
      public static final int tv_no_play = 2131297593;
      public static final int tv_pay = 2131297601;
      public static final int tv_pay_message = 2131297604;
      public static final int tv_percent = 2131297609;
      public static final int type_16_9 = 2131297714;
      public static final int type_4_3 = 2131297715;
      public static final int type_center_crop = 2131297716;
      public static final int type_default = 2131297717;
      public static final int type_match_parent = 2131297718;
      public static final int type_original = 2131297719;

      private id() {
      }
   }

   public static final class layout {
      public static final int dkplayer_layout_complete_view = 2131493050;
      public static final int dkplayer_layout_complete_view_course = 2131493051;
      public static final int dkplayer_layout_complete_view_course_detailes = 2131493052;
      public static final int dkplayer_layout_error_view = 2131493053;
      public static final int dkplayer_layout_error_view_course = 2131493054;
      public static final int dkplayer_layout_error_view_course_detailes = 2131493055;
      public static final int dkplayer_layout_gesture_control_view = 2131493056;
      public static final int dkplayer_layout_leave_view = 2131493057;
      public static final int dkplayer_layout_live_control_view = 2131493058;
      public static final int dkplayer_layout_no_start_view = 2131493059;
      public static final int dkplayer_layout_prepare_view = 2131493060;
      public static final int dkplayer_layout_prepare_view_course = 2131493061;
      public static final int dkplayer_layout_prepare_view_course_detailes = 2131493062;
      public static final int dkplayer_layout_standard_controller = 2131493063;
      public static final int dkplayer_layout_title_view = 2131493064;
      public static final int dkplayer_layout_vod_control_view = 2131493065;
      public static final int dkplayer_layout_vod_control_view_course = 2131493066;
      public static final int dkplayer_layout_vod_control_view_course_detailes = 2131493067;

      private layout() {
      }
   }

   public static final class string {
      public static final int dkplayer_continue_play = 2131755072;
      public static final int dkplayer_error_message = 2131755073;
      public static final int dkplayer_leave_message = 2131755074;
      public static final int dkplayer_lock_tip = 2131755075;
      public static final int dkplayer_locked = 2131755076;
      public static final int dkplayer_no_play = 2131755077;
      public static final int dkplayer_no_start_message = 2131755078;
      public static final int dkplayer_replay = 2131755079;
      public static final int dkplayer_retry = 2131755080;
      public static final int dkplayer_the_start_message = 2131755081;
      public static final int dkplayer_unlocked = 2131755082;
      public static final int dkplayer_wayward_play = 2131755083;
      public static final int dkplayer_wifi_tip = 2131755084;
      public static final int ijkplayer_dummy = 2131755121;

      private string() {
      }
   }

   public static final class style {
      public static final int CustomSeekbarStyle = 2131820747;

      private style() {
      }
   }

   public static final class styleable {
      public static final int[] VideoView = new int[]{2130968846, 2130969121, 2130969283};
      public static final int VideoView_enableAudioFocus = 0;
      public static final int VideoView_looping = 1;
      public static final int VideoView_screenScaleType = 2;

      private styleable() {
      }
   }
}
