package com.zendevia.player.common;

public final class R {
    private R() {}

    public static final class id {
        public static final int ad_badge = 2131362264;
        public static final int answer = 2131362409;
        public static final int bottom_padding_guideline = 2131362759;
        public static final int btn_play_pause = 2131362980;
        public static final int close = 2131363455;
        public static final int container = 2131363525;
        public static final int email = 2131364126;
        public static final int end_padding_guideline = 2131364192;
        public static final int enterEmail = 2131364199;
        public static final int fw_player_common__live = 2131364561;
        public static final int fw_player_common__replay = 2131364562;
        public static final int icon = 2131364880;
        public static final int img_arrow_next_video = 2131364998;
        public static final int img_arrow_prev_video = 2131364999;
        public static final int img_close = 2131365011;
        public static final int img_more = 2131365033;
        public static final int ivProductIcon = 2131365220;
        public static final int live_caption = 2131365761;
        public static final int live_logo_badge = 2131365762;
        public static final int more = 2131366197;
        public static final int mute_toggle = 2131366262;
        public static final int option = 2131366522;
        public static final int optionsRecyclerView = 2131366525;
        public static final int progress = 2131366924;
        public static final int prompt = 2131366960;
        public static final int questionContainer = 2131366994;
        public static final int send = 2131367674;
        public static final int spacer = 2131367854;
        public static final int start_padding_guideline = 2131367902;
        public static final int submit = 2131368002;
        public static final int subtitle_off = 2131368024;
        public static final int subtitle_on = 2131368025;
        public static final int subtitle_toggle = 2131368027;
        public static final int tally = 2131368097;
        public static final int text = 2131368131;
        public static final int thanks = 2131368349;
        public static final int title = 2131368390;
        public static final int titleBarrier = 2131368392;
        public static final int title_bar_container = 2131368400;
        public static final int top_padding_guideline = 2131368480;
        public static final int video_player_view = 2131369815;

        private id() {}
    }

    public static final class dimen {
        public static final int fw_player_common__highlight_product_button_size = 2131166240;
        public static final int fw_player_common__icon_next_prev_video_size = 2131166241;
        public static final int fw_player_common__translation_z_0dp = 2131166242;
        public static final int fw_player_common__translation_z_1dp = 2131166243;
        public static final int fw_player_common__translation_z_2dp = 2131166244;

        private dimen() {}
    }

    public static final class color {
        public static final int fw_player_common__subtitle_overlay = 2131100193;

        private color() {}
    }

    public static final class layout {
        public static final int fw_player_common__highlighted_product = 2131559089;
        public static final int fw_player_common__item_poll_option = 2131559090;
        public static final int fw_player_common__layout_title_bar = 2131559091;
        public static final int fw_player_common__next_previous_video = 2131559092;
        public static final int fw_player_common__video_player_view = 2131559093;
        public static final int fw_player_common__view_ad_badge = 2131559094;
        public static final int fw_player_common__view_caption_control = 2131559095;
        public static final int fw_player_common__view_close = 2131559096;
        public static final int fw_player_common__view_live_badge = 2131559097;
        public static final int fw_player_common__view_more = 2131559098;
        public static final int fw_player_common__view_mute_control = 2131559099;
        public static final int fw_player_common__view_play_button = 2131559100;
        public static final int fw_player_common__view_play_pause = 2131559101;
        public static final int fw_player_common__view_poll = 2131559102;
        public static final int fw_player_common__view_question = 2131559103;
        public static final int fw_player_common__view_subtitle = 2131559104;
        public static final int fw_player_common__view_title = 2131559105;

        private layout() {}
    }

    public static final class string {
        public static final int fw_player_common__ad = 2132020595;
        public static final int fw_player_common__firework_branding_logo_url = 2132020596;
        public static final int fw_player_common__livestream_replay = 2132020597;
        public static final int fw_player_common__poll_results = 2132020598;
        public static final int fw_player_common__poll_thanks = 2132020599;
        public static final int fw_player_common__question_answer_hint = 2132020600;
        public static final int fw_player_common__question_email_hint = 2132020601;
        public static final int fw_player_common__question_enter_email = 2132020602;
        public static final int fw_player_common__question_send = 2132020603;
        public static final int fw_player_common__question_submit = 2132020604;
        public static final int fw_player_common__question_thanks = 2132020605;
        public static final int fw_player_common__share_description = 2132020606;
        public static final int fw_player_common__share_title = 2132020607;
        public static final int fw_player_common__sharing_not_available = 2132020608;
        public static final int fw_player_common__sponsored = 2132020609;
        public static final int fw_player_common__talkback_playback_ad = 2132020610;
        public static final int fw_player_common__talkback_playback_back_btn = 2132020611;
        public static final int fw_player_common__talkback_playback_btn = 2132020612;
        public static final int fw_player_common__talkback_playback_close_btn = 2132020613;
        public static final int fw_player_common__talkback_playback_moreinfo_btn = 2132020614;
        public static final int fw_player_common__talkback_playback_mute_btn = 2132020615;
        public static final int fw_player_common__talkback_playback_next_btn = 2132020616;
        public static final int fw_player_common__talkback_playback_pause_btn = 2132020617;
        public static final int fw_player_common__talkback_playback_pause_btn_v2 = 2132020618;
        public static final int fw_player_common__talkback_playback_play_btn = 2132020619;
        public static final int fw_player_common__talkback_playback_play_btn_v2 = 2132020620;
        public static final int fw_player_common__talkback_playback_previous_btn = 2132020621;
        public static final int fw_player_common__talkback_playback_share_btn = 2132020622;
        public static final int fw_player_common__talkback_playback_sponsored = 2132020623;
        public static final int fw_player_common__talkback_playback_turn_off_subtitle_btn = 2132020624;
        public static final int fw_player_common__talkback_playback_turn_on_subtitle_btn = 2132020625;
        public static final int fw_player_common__talkback_playback_unmute_btn = 2132020626;
        public static final int fw_player_common__talkback_playback_video_player_controls_pause_btn = 2132020627;
        public static final int fw_player_common__talkback_playback_video_player_controls_play_btn = 2132020628;

        private string() {}
    }

    public static final class drawable {
        public static final int fw_player_common__background_tool_bar = 2131231791;
        public static final int fw_player_common__badge_live_background = 2131231792;
        public static final int fw_player_common__badge_replay_background = 2131231793;
        public static final int fw_player_common__button_pause = 2131231794;
        public static final int fw_player_common__button_play = 2131231795;
        public static final int fw_player_common__ic_cc_off = 2131231796;
        public static final int fw_player_common__ic_cc_on = 2131231797;
        public static final int fw_player_common__ic_mail = 2131231798;
        public static final int fw_player_common__ic_mute = 2131231799;
        public static final int fw_player_common__ic_pause = 2131231800;
        public static final int fw_player_common__ic_play = 2131231801;
        public static final int fw_player_common__ic_unmute = 2131231802;
        public static final int fw_player_common__play_next = 2131231803;
        public static final int fw_player_common__play_prev = 2131231804;
        public static final int fw_player_common__product_placeholder = 2131231805;
        public static final int fw_player_common__ripple_rounded = 2131231806;
        public static final int fw_player_common__seekbar_progress_drawable = 2131231807;
        public static final int fw_player_common__seekbar_thumb = 2131231808;
        public static final int fw_player_common__selector_poll_option = 2131231809;
        public static final int fw_player_common__selector_poll_option_text = 2131231810;
        public static final int fw_player_common__selector_question_button = 2131231811;
        public static final int fw_player_common__selector_question_button_text = 2131231812;
        public static final int fw_player_common__shape_poll = 2131231813;
        public static final int fw_player_common__shape_poll_option = 2131231814;
        public static final int fw_player_common__shape_poll_option_selected = 2131231815;
        public static final int fw_player_common__shape_question = 2131231816;
        public static final int fw_player_common__shape_question_answer = 2131231817;
        public static final int fw_player_common__shape_question_button = 2131231818;
        public static final int fw_player_common__shape_question_button_disabled = 2131231819;
        public static final int fw_player_common__shape_question_button_success = 2131231820;
        public static final int fw_player_common_fullscreen = 2131231821;

        private drawable() {}
    }

    public static final class style {
        public static final int ShapeAppearanceOverlay_App_CornerSizePercent = 2132083887;

        private style() {}
    }
}
