package com.quavoza.chatbin;

public final class R {

    private R() {
    }

    public static final class array {
        public static int assistant_disclaimer = 2130903040;
        public static int new_chat_enabled_apps = 2130903044;
        public static int other_apps = 2130903045;
        public static int rule_enable_title = 2130903046;
        public static int starter_apps = 2130903047;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int ic_launcher_background = 2131099702;
        public static int purple_200 = 2131099726;
        public static int purple_500 = 2131099727;
        public static int purple_700 = 2131099728;
        public static int teal_200 = 2131099741;
        public static int teal_700 = 2131099742;
        public static int white = 2131099747;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_add = 2131230921;
        public static int ic_bot = 2131230924;
        public static int ic_launcher_background = 2131230932;
        public static int ic_launcher_foreground = 2131230933;
        public static int ic_launcher_monochrome = 2131230934;
        public static int ic_ww = 2131230941;
        public static int icon_round = 2131230942;
        public static int play_store_512 = 2131231035;
        public static int splash = 2131231064;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_assistant = 2131558400;
        public static int ic_launcher = 2131558401;
        public static int ic_launcher_foreground = 2131558402;
        public static int ic_launcher_round = 2131558403;

        private mipmap() {
        }
    }

    public static final class string {
        public static int about_header = 2131623963;
        public static int already_permitted = 2131623972;
        public static int app_desc = 2131623987;
        public static int app_is_not_installed = 2131623988;
        public static int app_name = 2131623989;
        public static int assistant_alert_text = 2131623996;
        public static int assistant_alert_title = 2131623997;
        public static int device_doesnt_support = 2131624105;
        public static int dont_optimize = 2131624112;
        public static int enable_auto_start = 2131624120;
        public static int key_ads = 2131624216;
        public static int key_auto_save = 2131624217;
        public static int key_auto_start = 2131624218;
        public static int key_battery_optimization = 2131624219;
        public static int key_faq = 2131624220;
        public static int key_foreground = 2131624221;
        public static int key_instagram = 2131624222;
        public static int key_notification = 2131624223;
        public static int key_notification_access = 2131624224;
        public static int key_other_apps = 2131624225;
        public static int key_power_up = 2131624226;
        public static int key_pro = 2131624227;
        public static int key_share = 2131624228;
        public static int key_telegram = 2131624229;
        public static int key_tools_header = 2131624230;
        public static int key_youtube = 2131624231;
        public static int no_conversations_found_for = 2131624378;
        public static int notification_channel_auto_reply = 2131624392;
        public static int notification_channel_default = 2131624393;
        public static int notification_channel_persistent = 2131624394;
        public static int notification_channel_remove_notification = 2131624395;
        public static int notification_channel_scheduled_message = 2131624396;
        public static int notification_header = 2131624397;
        public static int share_chat_bin_app = 2131624468;
        public static int summary_ads = 2131624501;
        public static int summary_auto_save = 2131624502;
        public static int summary_auto_start = 2131624503;
        public static int summary_battery_optimization = 2131624504;
        public static int summary_faq = 2131624506;
        public static int summary_foreground_off = 2131624507;
        public static int summary_foreground_on = 2131624508;
        public static int summary_instagram = 2131624509;
        public static int summary_notification = 2131624510;
        public static int summary_notification_access = 2131624511;
        public static int summary_other_apps = 2131624512;
        public static int summary_power_up = 2131624513;
        public static int summary_share = 2131624514;
        public static int summary_telegram = 2131624515;
        public static int summary_youtube = 2131624516;
        public static int title_activity_welcome = 2131624540;
        public static int title_ads_disabled = 2131624541;
        public static int title_ads_enabled = 2131624542;
        public static int title_auto_save = 2131624543;
        public static int title_auto_start = 2131624544;
        public static int title_battery_optimization = 2131624545;
        public static int title_faq = 2131624546;
        public static int title_foreground = 2131624547;
        public static int title_instagram = 2131624548;
        public static int title_notification = 2131624549;
        public static int title_notification_access = 2131624550;
        public static int title_other_apps = 2131624551;
        public static int title_power_up = 2131624552;
        public static int title_pro = 2131624553;
        public static int title_share = 2131624554;
        public static int title_telegram = 2131624555;
        public static int title_youtube = 2131624556;
        public static int tools_ads = 2131624563;
        public static int tools_header = 2131624564;
        public static int you_message = 2131624609;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_AnimatedSplashScreen = 2131689753;
        public static int Theme_ChatBin = 2131689777;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131820544;
        public static int data_extraction_rules = 2131820545;

        private xml() {
        }
    }
}
