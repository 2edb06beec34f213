package com.elnero.xl.mars;

public final class R {
    public static final class array {
        public static final int constraints_array=0x7f070002;
        public static final int initial_view_array=0x7f070004;
        public static final int move_zoom_options_array=0x7f070001;
        public static final int speed_array=0x7f070005;
        public static final int swipe_mode_array=0x7f070003;
        public static final int texture_quality_array=0x7f070000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int toast_background=0x7f080002;
        public static final int window_background=0x7f080000;
        public static final int window_background_daydream_settings=0x7f080001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int app_promo_icon_1=0x7f020000;
        public static final int app_promo_icon_2=0x7f020001;
        public static final int app_promo_icon_3=0x7f020002;
        public static final int disabled=0x7f020003;
        public static final int disabled_repeat=0x7f020004;
        public static final int ic_ambient=0x7f020005;
        public static final int ic_appstore=0x7f020006;
        public static final int ic_athmosphere=0x7f020007;
        public static final int ic_brightness=0x7f020008;
        public static final int ic_brightness_stars=0x7f020009;
        public static final int ic_day_of_year=0x7f02000a;
        public static final int ic_facebook=0x7f02000b;
        public static final int ic_googleplus=0x7f02000c;
        public static final int ic_launcher_xl=0x7f02000d;
        public static final int ic_menu_info_details=0x7f02000e;
        public static final int ic_menu_preferences=0x7f02000f;
        public static final int ic_menu_star=0x7f020010;
        public static final int ic_orbit_rotation=0x7f020011;
        public static final int ic_planet_rotation=0x7f020012;
        public static final int ic_twitter=0x7f020013;
        public static final int ic_www=0x7f020014;
        public static final int tab_focused=0x7f020015;
        public static final int tab_normal=0x7f020016;
        public static final int tab_selected=0x7f020017;
        public static final int tab_selector=0x7f020018;
        public static final int thumbnail=0x7f020019;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f0a000a;
        public static final int RelativeLayout1=0x7f0a0002;
        public static final int button1=0x7f0a0007;
        public static final int buttonSetCustomView=0x7f0a001c;
        public static final int button_play_store=0x7f0a001a;
        public static final int button_rate_me=0x7f0a0017;
        public static final int button_share=0x7f0a0016;
        public static final int checkBoxLensFlare=0x7f0a002b;
        public static final int facebookbutton=0x7f0a0012;
        public static final int homepagebutton=0x7f0a0014;
        public static final int icon=0x7f0a003a;
        public static final int imageView1=0x7f0a0004;
        public static final int imageView2=0x7f0a0018;
        public static final int imageView3=0x7f0a0019;
        public static final int imageView5=0x7f0a0027;
        public static final int imageViewSpecular=0x7f0a0035;
        public static final int linearLayout1=0x7f0a0006;
        public static final int linearLayoutOrbitRotation=0x7f0a0022;
        public static final int listView1=0x7f0a0008;
        public static final int pager=0x7f0a0037;
        public static final int pick_wallpaper_toast_root_view=0x7f0a0034;
        public static final int plusbutton=0x7f0a0011;
        public static final int progressBar1=0x7f0a0000;
        public static final int rl1=0x7f0a0038;
        public static final int scrollView1=0x7f0a0009;
        public static final int scrollView3=0x7f0a0015;
        public static final int seekBarAmbient=0x7f0a0026;
        public static final int seekBarBrightness=0x7f0a0025;
        public static final int seekBarBrightnessStars=0x7f0a0028;
        public static final int seekBarDayOfYear=0x7f0a0024;
        public static final int seekBarOrbitRotation=0x7f0a0023;
        public static final int seekBarParallaxStrength=0x7f0a002d;
        public static final int seekBarPlanetRotation=0x7f0a0021;
        public static final int spinnerAnimate=0x7f0a001f;
        public static final int spinnerAutoChange=0x7f0a001e;
        public static final int spinnerConstraints=0x7f0a0033;
        public static final int spinnerFadeIn=0x7f0a0020;
        public static final int spinnerInitialView=0x7f0a001b;
        public static final int spinnerMoveZoomOptions=0x7f0a0031;
        public static final int spinnerSwipeMode=0x7f0a002f;
        public static final int spinnerTextureQuality=0x7f0a002a;
        public static final int surfaceView1=0x7f0a0039;
        public static final int tableRowAutoChange=0x7f0a001d;
        public static final int textView1=0x7f0a0005;
        public static final int textViewAppName=0x7f0a000b;
        public static final int textViewConstraints=0x7f0a0032;
        public static final int textViewCopyright=0x7f0a000c;
        public static final int textViewCredits=0x7f0a000d;
        public static final int textViewFollowMe=0x7f0a0010;
        public static final int textViewLicensingFailedCaption=0x7f0a0001;
        public static final int textViewLicensingFailedDescription=0x7f0a0003;
        public static final int textViewMarsCredits=0x7f0a000f;
        public static final int textViewMilkywayCredits=0x7f0a000e;
        public static final int textViewMoveZoomOptions=0x7f0a0030;
        public static final int textViewParallaxStrength=0x7f0a002c;
        public static final int textViewPickWallpaperToast=0x7f0a0036;
        public static final int textViewSwipeMode=0x7f0a002e;
        public static final int textViewTextureQuality=0x7f0a0029;
        public static final int title=0x7f0a003b;
        public static final int twitterbutton=0x7f0a0013;
    }
    public static final class layout {
        public static final int activity_license_check=0x7f030000;
        public static final int activity_license_check_failed=0x7f030001;
        public static final int error_log_activity=0x7f030002;
        public static final int fragment_info=0x7f030003;
        public static final int fragment_more=0x7f030004;
        public static final int fragment_parameters_appearance=0x7f030005;
        public static final int fragment_parameters_graphics=0x7f030006;
        public static final int fragment_parameters_parallax=0x7f030007;
        public static final int fragment_parameters_parallax_daydream=0x7f030008;
        public static final int pick_wallpaper_toast=0x7f030009;
        public static final int settings_activity=0x7f03000a;
        public static final int settings_activity_daydream=0x7f03000b;
        public static final int tabs_layout=0x7f03000c;
    }
    public static final class string {
        public static final int animate=0x7f050022;
        public static final int app_name=0x7f050001;
        public static final int app_promo_url_1=0x7f050017;
        public static final int app_promo_url_2=0x7f050018;
        public static final int app_promo_url_3=0x7f050019;
        public static final int auto_change=0x7f050021;
        public static final int constraints=0x7f05001d;
        public static final int copyright=0x7f050007;
        public static final int credits=0x7f050009;
        public static final int fade_in=0x7f050023;
        public static final int follow_me=0x7f050008;
        public static final int i_am_a_wallpaper=0x7f050006;
        public static final int imprint=0x7f050026;
        public static final int initial_view=0x7f050020;
        public static final int legal_stuff=0x7f050025;
        public static final int lens_flare=0x7f05001f;
        public static final int license_check_failed=0x7f050003;
        public static final int license_check_failed_details=0x7f050004;
        public static final int license_checking=0x7f050002;
        public static final int licenses=0x7f050027;
        public static final int mars_credits=0x7f05000b;
        public static final int milkyway_credits=0x7f05000a;
        public static final int more_apps=0x7f050012;
        public static final int more_apps_url=0x7f05000f;
        public static final int more_apps_url_fallback=0x7f050010;
        public static final int more_cool_apps=0x7f050016;
        public static final int move_zoom_options=0x7f05001c;
        public static final int opensource_licenses_description_eigen3=0x7f05000c;
        public static final int parallax_strength=0x7f05001b;
        public static final int pick_wallpaper_guide=0x7f050005;
        public static final int rate_me=0x7f050013;
        public static final int rate_me_url=0x7f050011;
        public static final int send=0x7f050000;
        public static final int set=0x7f050024;
        public static final int share_me=0x7f050014;
        public static final int share_me_url=0x7f05000e;
        public static final int swipe_mode=0x7f05001e;
        public static final int textureQuality=0x7f05001a;
        public static final int thank_you=0x7f050015;
        public static final int visit_homepage_url=0x7f05000d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppBaseThemeDayDreamSettings=0x7f090001;
        public static final int AppTheme=0x7f090002;
        public static final int AppThemeDayDreamSettings=0x7f090003;
        public static final int AppThemeDialog=0x7f090004;
        public static final int customSeekBarStyle=0x7f090005;
    }
    public static final class xml {
        public static final int dream=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
