package renrorio.screenprotector;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int ic_launcher_background = 2131034185;
        public static int purple_200 = 2131034209;
        public static int purple_500 = 2131034210;
        public static int purple_700 = 2131034211;
        public static int teal_200 = 2131034224;
        public static int teal_700 = 2131034225;
        public static int white = 2131034230;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165304;
        public static int ic_launcher_foreground = 2131165305;
        public static int ic_notification = 2131165306;
        public static int pattern_blue_stripes = 2131165323;
        public static int pattern_camouflauge = 2131165324;
        public static int pattern_chaos = 2131165325;
        public static int pattern_chess = 2131165326;
        public static int pattern_cloud = 2131165327;
        public static int pattern_clovers = 2131165328;
        public static int pattern_coffee_beans = 2131165329;
        public static int pattern_leaves = 2131165330;
        public static int pattern_leopard = 2131165331;
        public static int pattern_pink_stripes = 2131165332;
        public static int pattern_polkadot = 2131165333;
        public static int pattern_sand = 2131165334;
        public static int thumbnail_blue_stripes = 2131165337;
        public static int thumbnail_camouflauge = 2131165338;
        public static int thumbnail_chaos = 2131165339;
        public static int thumbnail_chess = 2131165340;
        public static int thumbnail_clouds = 2131165341;
        public static int thumbnail_clovers = 2131165342;
        public static int thumbnail_coffee_beans = 2131165343;
        public static int thumbnail_leaves = 2131165344;
        public static int thumbnail_leopard = 2131165345;
        public static int thumbnail_pink_stripes = 2131165346;
        public static int thumbnail_polkadot = 2131165347;
        public static int thumbnail_sand = 2131165348;

        private drawable() {
        }
    }

    public static final class id {
        public static int filter = 2131230896;
        public static int filterImage = 2131230897;

        private id() {
        }
    }

    public static final class layout {
        public static int filter_overlay = 2131427364;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131623964;
        public static int button_purchase = 2131623966;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131623977;
        public static int default_web_client_id = 2131623999;
        public static int feedback_subject = 2131624005;
        public static int gcm_defaultSenderId = 2131624006;
        public static int google_api_key = 2131624007;
        public static int google_app_id = 2131624008;
        public static int google_crash_reporting_api_key = 2131624009;
        public static int google_storage_bucket = 2131624010;
        public static int menu_color = 2131624014;
        public static int menu_description_color = 2131624015;
        public static int menu_description_premium = 2131624016;
        public static int menu_filter_pattern = 2131624017;
        public static int menu_opacity = 2131624018;
        public static int menu_premium = 2131624019;
        public static int notification_description = 2131624027;
        public static int pattern_ad_dialog_cancel = 2131624039;
        public static int pattern_ad_dialog_message = 2131624040;
        public static int pattern_ad_dialog_remove_ads = 2131624041;
        public static int pattern_ad_dialog_title = 2131624042;
        public static int pattern_ad_dialog_watch = 2131624043;
        public static int pattern_camouflage = 2131624044;
        public static int pattern_chaos = 2131624045;
        public static int pattern_chess = 2131624046;
        public static int pattern_cloud = 2131624047;
        public static int pattern_clovers = 2131624048;
        public static int pattern_coffee_beans = 2131624049;
        public static int pattern_leaves = 2131624050;
        public static int pattern_leopard = 2131624051;
        public static int pattern_none = 2131624052;
        public static int pattern_polkadot = 2131624053;
        public static int pattern_sand = 2131624054;
        public static int pattern_stripe_blue = 2131624055;
        public static int pattern_stripe_pink = 2131624056;
        public static int period_lifetime = 2131624057;
        public static int period_month = 2131624058;
        public static int project_id = 2131624059;
        public static int purchase_feature_ads = 2131624060;
        public static int purchase_feature_development = 2131624061;
        public static int purchase_feature_premium_patterns = 2131624062;
        public static int settings_feedback = 2131624074;
        public static int settings_manage_purchases = 2131624075;
        public static int settings_privacy_policy = 2131624076;
        public static int settings_remove_ads = 2131624077;
        public static int settings_restore_purchases = 2131624078;
        public static int settings_review = 2131624079;
        public static int title_color = 2131624088;
        public static int title_opacity = 2131624089;
        public static int title_pattern = 2131624090;
        public static int title_purchase = 2131624091;
        public static int title_settings = 2131624092;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_ScreenProtector = 2131689767;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131820544;
        public static int data_extraction_rules = 2131820546;

        private xml() {
        }
    }
}
