package com.google.android.gms.ads.impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int admob_close_button_black_circle_white_cross = 2131165304;
        public static final int admob_close_button_white_circle_black_cross = 2131165305;
        public static final int admob_close_button_white_cross = 2131165306;
        public static final int offline_dialog_background = 2131165469;
        public static final int offline_dialog_default_icon_42dp = 2131165470;

        private drawable() {
        }
    }

    public static final class id {
        public static final int offline_dialog_advertiser_name = 2131296623;
        public static final int offline_dialog_image = 2131296624;
        public static final int offline_dialog_text = 2131296625;

        private id() {
        }
    }

    public static final class layout {
        public static final int offline_ads_dialog = 2131492989;

        private layout() {
        }
    }

    public static final class string {
        public static final int notifications_permission_confirm = 2131755215;
        public static final int notifications_permission_decline = 2131755216;
        public static final int notifications_permission_title = 2131755217;
        public static final int offline_dialog_image_description = 2131755218;
        public static final int offline_dialog_text = 2131755219;
        public static final int offline_notification_title = 2131755220;
        public static final int offline_notification_title_with_advertiser = 2131755221;
        public static final int offline_opt_in_confirm = 2131755222;
        public static final int offline_opt_in_decline = 2131755223;
        public static final int offline_opt_in_message = 2131755224;
        public static final int offline_opt_in_title = 2131755225;
        public static final int s1 = 2131755240;
        public static final int s2 = 2131755241;
        public static final int s3 = 2131755242;
        public static final int s4 = 2131755243;
        public static final int s5 = 2131755244;
        public static final int s6 = 2131755245;
        public static final int s7 = 2131755246;
        public static final int native_media_view = 2131755211;
        public static final int watermark_label_prefix = 2131755261;
        public static final int native_body = 2131755209;
        public static final int native_headline = 2131755210;

        private string() {
        }
    }
}
