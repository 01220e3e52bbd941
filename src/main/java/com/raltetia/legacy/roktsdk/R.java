package com.raltetia.legacy.roktsdk;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int rokt_offer_fade_in = 0x7f01006c;
        public static final int rokt_offer_fade_out = 0x7f01006d;

        private anim() {
        }
    }

    public static final class attr {
        public static final int addHorizontalMargins = 0x7f040034;
        public static final int additionalHorizontalMargin = 0x7f040035;

        private attr() {
        }
    }

    public static final class color {
        public static final int rokt_black = 0x7f0605ab;
        public static final int rokt_browser_lock_icon = 0x7f0605ac;
        public static final int rokt_browser_progress = 0x7f0605ad;
        public static final int rokt_browser_title = 0x7f0605ae;
        public static final int rokt_browser_url = 0x7f0605af;
        public static final int rokt_default_background_colour_dark_mode = 0x7f0605b0;
        public static final int rokt_default_background_colour_light_mode = 0x7f0605b1;
        public static final int rokt_footer_separator_color = 0x7f0605b2;
        public static final int rokt_white = 0x7f0605b3;

        private color() {
        }
    }

    public static final class dimen {
        public static final int rokt_bottom_action_button_height = 0x7f0709dd;
        public static final int rokt_browser_title_text_size = 0x7f0709de;
        public static final int rokt_browser_url_text_size = 0x7f0709df;
        public static final int rokt_dots_progressbar_size = 0x7f0709e0;
        public static final int rokt_footer_vertical_separator_thickness = 0x7f0709e1;
        public static final int rokt_footer_vertical_separator_thickness_embedded = 0x7f0709e2;
        public static final int rokt_lock_icon_height = 0x7f0709e3;
        public static final int rokt_lock_icon_width = 0x7f0709e4;
        public static final int rokt_material_default_margin = 0x7f0709e5;
        public static final int rokt_material_default_margin_big = 0x7f0709e6;
        public static final int rokt_material_default_margin_double = 0x7f0709e7;
        public static final int rokt_material_default_margin_half = 0x7f0709e8;
        public static final int rokt_material_default_margin_huge = 0x7f0709e9;
        public static final int rokt_material_default_margin_small = 0x7f0709ea;
        public static final int rokt_material_default_margin_triple = 0x7f0709eb;
        public static final int rokt_menu_item_text_size = 0x7f0709ec;
        public static final int rokt_offer_image_size = 0x7f0709ed;
        public static final int rokt_offer_tc_pp_button_max_width = 0x7f0709ee;
        public static final int rokt_offer_tc_pp_buttons_margin = 0x7f0709ef;
        public static final int rokt_popup_menu_min_width = 0x7f0709f0;
        public static final int rokt_progressbar_height = 0x7f0709f1;
        public static final int rokt_widget_close_button_circle_margin = 0x7f0709f2;
        public static final int rokt_widget_close_button_padding = 0x7f0709f3;
        public static final int rokt_widget_close_button_thin_padding = 0x7f0709f4;
        public static final int rokt_widget_close_button_width_height = 0x7f0709f5;
        public static final int rokt_widget_toolbar_text_margin_start = 0x7f0709f6;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int rokt_background_popop_dark_mode = 0x7f080bc9;
        public static final int rokt_background_popup_light_mode = 0x7f080bca;
        public static final int rokt_ic_back = 0x7f080bcb;
        public static final int rokt_ic_circle_background = 0x7f080bcc;
        public static final int rokt_ic_clear = 0x7f080bcd;
        public static final int rokt_ic_close = 0x7f080bce;
        public static final int rokt_ic_close_thin = 0x7f080bcf;
        public static final int rokt_ic_forward = 0x7f080bd0;
        public static final int rokt_ic_lock = 0x7f080bd1;
        public static final int rokt_ic_more = 0x7f080bd2;
        public static final int rokt_ic_refresh = 0x7f080bd3;

        private drawable() {
        }
    }

    public static final class id {
        public static final int after_offer = 0x7f0a0228;
        public static final int close = 0x7f0a067f;
        public static final int confirmation_message = 0x7f0a06aa;
        public static final int creative_layout = 0x7f0a06fb;
        public static final int disclaimer = 0x7f0a0824;
        public static final int dotsProgressBar = 0x7f0a087a;
        public static final int end_message_body = 0x7f0a095c;
        public static final int end_message_container = 0x7f0a095d;
        public static final int end_message_title = 0x7f0a095e;
        public static final int footerView = 0x7f0a0a54;
        public static final int footerViewContainer = 0x7f0a0a55;
        public static final int footer_vertical_separator = 0x7f0a0a57;
        public static final int imgCloseButtonBackground = 0x7f0a0c6a;
        public static final int lightBoxParent = 0x7f0a0f5b;
        public static final int lowerProgressBar = 0x7f0a0fc7;
        public static final int navigate_button = 0x7f0a11c2;
        public static final int navigate_button_vertical_separator = 0x7f0a11c3;
        public static final int negative_button = 0x7f0a11d9;
        public static final int offerContainer = 0x7f0a1234;
        public static final int offer_button_layout = 0x7f0a1242;
        public static final int offer_content = 0x7f0a1244;
        public static final int offer_image = 0x7f0a124e;
        public static final int offer_title = 0x7f0a125b;
        public static final int offers_container = 0x7f0a1262;
        public static final int parentLayout = 0x7f0a12cf;
        public static final int partner_privacy_policy = 0x7f0a12e7;
        public static final int placementTitle = 0x7f0a135f;
        public static final int positive_button = 0x7f0a137d;
        public static final int pre_offer = 0x7f0a1386;
        public static final int rokt_privacy_policy = 0x7f0a1573;
        public static final int titleImageBarrier = 0x7f0a19cb;
        public static final int title_separator = 0x7f0a19d6;
        public static final int toolbar = 0x7f0a19ec;
        public static final int toolbarCloseButtonContainer = 0x7f0a19f1;
        public static final int toolbarContainer = 0x7f0a19f2;
        public static final int toolbarTitle = 0x7f0a19f6;
        public static final int widgetParent = 0x7f0a2038;

        private id() {
        }
    }

    public static final class layout {
        public static final int rokt_ac_lightbox = 0x7f0d0539;
        public static final int rokt_ac_widget = 0x7f0d053a;
        public static final int rokt_v_buttons_horizontal_negative_left = 0x7f0d053c;
        public static final int rokt_v_buttons_horizontal_positive_left = 0x7f0d053d;
        public static final int rokt_v_buttons_single = 0x7f0d053e;
        public static final int rokt_v_buttons_vertical_negative_top = 0x7f0d053f;
        public static final int rokt_v_buttons_vertical_positive_top = 0x7f0d0540;
        public static final int rokt_v_creative_title_bottom_embedded_offer = 0x7f0d0541;
        public static final int rokt_v_creative_title_bottom_offer = 0x7f0d0542;
        public static final int rokt_v_creative_title_end_offer = 0x7f0d0543;
        public static final int rokt_v_creative_title_start_offer = 0x7f0d0544;
        public static final int rokt_v_embedded_container = 0x7f0d0545;
        public static final int rokt_v_embedded_end_message = 0x7f0d0546;
        public static final int rokt_v_embedded_offer = 0x7f0d0547;
        public static final int rokt_v_footer = 0x7f0d0548;
        public static final int rokt_v_fullscreen_offer = 0x7f0d0549;

        private layout() {
        }
    }

    public static final class string {
        public static final int rokt_copy_link = 0x7f1418d2;
        public static final int rokt_description_menu_button_refresh = 0x7f1418d3;
        public static final int rokt_err_init_failed = 0x7f1418d4;
        public static final int rokt_err_init_failed_font = 0x7f1418d5;
        public static final int rokt_err_init_not_completed = 0x7f1418d6;
        public static final int rokt_err_network_failure = 0x7f1418d7;
        public static final int rokt_err_no_matching_placeholder = 0x7f1418d8;
        public static final int rokt_err_no_offers = 0x7f1418d9;
        public static final int rokt_err_no_widget = 0x7f1418da;
        public static final int rokt_err_placement_not_closed = 0x7f1418db;
        public static final int rokt_err_request_timeout = 0x7f1418dc;
        public static final int rokt_loading = 0x7f1418dd;
        public static final int rokt_menu_back = 0x7f1418de;
        public static final int rokt_menu_browser = 0x7f1418df;
        public static final int rokt_menu_copy = 0x7f1418e0;
        public static final int rokt_menu_forward = 0x7f1418e1;
        public static final int rokt_menu_refresh = 0x7f1418e2;
        public static final int rokt_menu_share = 0x7f1418e3;
        public static final int rokt_open_in_browser = 0x7f1418e4;
        public static final int rokt_share = 0x7f1418e5;
        public static final int rokt_text_loading = 0x7f1418e6;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_RoktSdk = 0x7f1505de;
        public static final int Theme_RoktSdk_LightBox = 0x7f1505df;

        private style() {
        }
    }

    public static final class styleable {
        public static final int OfferButtonLayoutView_addHorizontalMargins = 0x00000000;
        public static final int OfferButtonLayoutView_additionalHorizontalMargin = 0x00000001;
        public static final int[] OfferButtonLayoutView = {0x7f040034, 0x7f040035};

        private styleable() {
        }
    }
}
