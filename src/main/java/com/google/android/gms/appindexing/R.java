package com.google.android.gms.appindexing;

public final class R
{
    private R() {
    }

    public static final class attr
    {
        public static final int circleCrop = 2130968704;

        public static final int imageAspectRatio = 2130968866;

        public static final int imageAspectRatioAdjust = 2130968867;

        private attr()
        {
        }
    }

    public static final class color
    {
        public static final int common_action_bar_splitter = 2131099709;

        public static final int common_signin_btn_dark_text_default = 2131099710;

        public static final int common_signin_btn_dark_text_disabled = 2131099711;

        public static final int common_signin_btn_dark_text_focused = 2131099712;

        public static final int common_signin_btn_dark_text_pressed = 2131099713;

        public static final int common_signin_btn_default_background = 2131099714;

        public static final int common_signin_btn_light_text_default = 2131099715;

        public static final int common_signin_btn_light_text_disabled = 2131099716;

        public static final int common_signin_btn_light_text_focused = 2131099717;

        public static final int common_signin_btn_light_text_pressed = 2131099718;

        public static final int common_signin_btn_text_dark = 2131099719;

        public static final int common_signin_btn_text_light = 2131099720;

        private color()
        {
        }
    }

    public static final class drawable
    {
        public static final int common_full_open_on_phone = 2131230930;

        public static final int common_ic_googleplayservices = 2131230931;

        private drawable()
        {
        }
    }

    public static final class id
    {
        public static final int adjust_height = 2131296505;

        public static final int adjust_width = 2131296506;

        public static final int none = 2131297771;

        public static final int normal = 2131297773;

        public static final int wrap_content = 2131299062;

        private id()
        {
        }
    }

    public static final class integer
    {
        public static final int google_play_services_version = 2131361802;

        private integer()
        {
        }
    }

    public static final class string
    {
        public static final int auth_google_play_services_client_facebook_display_name = 2131820611;

        public static final int auth_google_play_services_client_google_display_name = 2131820612;

        public static final int common_android_wear_notification_needs_update_text = 2131820624;

        public static final int common_android_wear_update_text = 2131820625;

        public static final int common_android_wear_update_title = 2131820626;

        public static final int common_google_play_services_api_unavailable_text = 2131820627;

        public static final int common_google_play_services_enable_button = 2131820628;

        public static final int common_google_play_services_enable_text = 2131820629;

        public static final int common_google_play_services_enable_title = 2131820630;

        public static final int common_google_play_services_error_notification_requested_by_msg = 2131820631;

        public static final int common_google_play_services_install_button = 2131820632;

        public static final int common_google_play_services_install_text_phone = 2131820633;

        public static final int common_google_play_services_install_text_tablet = 2131820634;

        public static final int common_google_play_services_install_title = 2131820635;

        public static final int common_google_play_services_invalid_account_text = 2131820636;

        public static final int common_google_play_services_invalid_account_title = 2131820637;

        public static final int common_google_play_services_needs_enabling_title = 2131820638;

        public static final int common_google_play_services_network_error_text = 2131820639;

        public static final int common_google_play_services_network_error_title = 2131820640;

        public static final int common_google_play_services_notification_needs_update_title = 2131820641;

        public static final int common_google_play_services_notification_ticker = 2131820642;

        public static final int common_google_play_services_sign_in_failed_text = 2131820643;

        public static final int common_google_play_services_sign_in_failed_title = 2131820644;

        public static final int common_google_play_services_unknown_issue = 2131820645;

        public static final int common_google_play_services_unsupported_text = 2131820646;

        public static final int common_google_play_services_unsupported_title = 2131820647;

        public static final int common_google_play_services_update_button = 2131820648;

        public static final int common_google_play_services_update_text = 2131820649;

        public static final int common_google_play_services_update_title = 2131820650;

        public static final int common_google_play_services_updating_text = 2131820651;

        public static final int common_google_play_services_updating_title = 2131820652;

        public static final int common_open_on_phone = 2131820653;

        private string()
        {
        }
    }

    public static final class styleable
    {
        public static final int[] LoadingImageView = new int[]{
                2130968704,
                2130968866,
                2130968867,
        };

        public static final int LoadingImageView_circleCrop = 0;

        public static final int LoadingImageView_imageAspectRatio = 1;

        public static final int LoadingImageView_imageAspectRatioAdjust = 2;

        private styleable()
        {
        }
    }

    ;
}
