package com.dornerel.mcommerce.android;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Maps layout resource IDs to the numeric codes used by the data binding mapper.
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout resource ids and values are the small codes assigned below.
     * SparseIntArray.get returns 0 for a key that was never put. The codes start at 1, so 0 is
     * free to mean "no code for this layout". The 966 is only an initial capacity: the arrays grow
     * if more pairs are put, so going past it costs a reallocation, not a failure. Keys are stored
     * sorted and found by binary search. A put whose key is larger than every stored key appends
     * cheaply; any other put shifts the stored entries to make room.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(966);

    /**
     * Fills the lookup table and must finish before any lookup reads it. Until then every layout
     * reads as 0, which is the same answer an unmapped layout gets. SparseIntArray is not
     * synchronized, so no other thread may read the table while this runs. Running it again is
     * harmless: put on an existing key replaces the value, and each pair here is the same every
     * time, so the table ends unchanged. Each put adds bytecode to this one method, and the JVM
     * caps a method body at 64 KB, so a single method cannot hold an unbounded number of entries.
     */
    private static void internalPopulateLayoutIdLookup0() {
        // The codes are dense and follow the layout names in ascending character order, starting
        // from 1 here. Each code therefore equals the name's position in that order. Adding a
        // layout whose name sorts in the middle pushes every later name up by one. Anything that
        // relies on a given code must then be renumbered with it. Nothing here checks that codes
        // are unique: if two layouts share a code, both resolve to it. If one layout is put twice,
        // the later code wins.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_email_edit, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_all_button_layout, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_button_layout, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aem_collection_card_layout, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aisle_item, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aisles_category_title, 6);
        // When one name is a prefix of another, the shorter name comes first.
        // bottom_sheet_lb_weight_stepper takes 19, and the same name with _v2 takes 20. The same
        // holds for coupon_layout (49) before coupon_layout_v2 (50), and fragment_fp (173) before
        // fragment_fp_base (174).
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_reviews_ratings_details, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, 8);
        // As a worked lookup, get(R.layout.app_main) returns 9. get on a layout id that is never
        // put here returns 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_main, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bia_similar_products_bottom_sheet_fragment, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bogo_no_deals_card, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bogo_product_redesign, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bogo_see_all_card, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_background_location_onboarding, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_create_or_edit_shopping_list, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_diverstiture_layout, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_eot_tags, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_ism, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_lb_weight_stepper, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_lb_weight_stepper_v2, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_location_onboarding, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_member_card_ism, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_my_list_scan_ocr_entry, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_product_qty_stepper, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_store_map_background_loc_permission, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_store_map_product_details, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_store_not_available, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.browse_deals_cta, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.browse_featured_section, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.browse_fragment_v2_header_content, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btn_checkout_save_mvvm, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_it_again_empty_state_layout, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_it_again_layout, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_it_again_product_item_layout, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cannot_reclaim_bottom_sheet_dialog_layout, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_rewards_toggle_on, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_pills_toolbar_layout, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.celebration_moments_layout, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_bot_row, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_address_fragment, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_age_restricted_item, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_cdp_fragment, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_contact_info, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_fp_payment_method_bottom_sheet, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_info_fragment_layout, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_pre_selected_tipping_layout, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clipped_deals_layout, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complete_profile_complete_fragment, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_layout, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_layout_v2, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dealprice_with_strikethrough, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deals_add_birthday_card_layout, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deals_member_code_banner, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deals_module_card, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_store_item_layout, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_store_item_layout_v2, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_stores_error_item, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.department_item, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developer_settings, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developer_settings_eot_tags, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developer_settings_eot_tags_list_item, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developer_settings_list_item, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developer_settings_selection, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developer_settings_selection_list_item, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dietary_bottom_sheet, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_seller_add_to_cart, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_seller_list, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_seller_more_info, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_global_scan_camera_settings, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_global_scan_tutorial, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_refund_order_reason, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_map_calibration, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diet_restriction_single_choice_item_layout, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dismissible_priority_banner, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dug_instructions_layout, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dug_store_item_layout, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dug_store_item_layout_v2, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dwell_banner_main, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dwell_banner_sub_one, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dwell_banner_sub_two, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elevated_clip_offers_layout, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elevated_user_footer_layout, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elevated_user_otp_layout, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elevated_user_phone_email_layout, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_signup_oops_problem, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_signup_success, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_carousel_layout_view, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_cart_layout, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_cart_layout_v2, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout_view, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_order_item, 91);
        // emptyview_mvvm comes after empty_order_item for the same reason. At their sixth
        // character, '_' is lower than 'v', so every empty_ name is numbered first. That puts
        // emptyview_mvvm at 92.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emptyview_mvvm, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_email_exist_dialog_fragment, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_layout, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fa_how_it_works_dynamic_list_item, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flex_module_two_equal_horizontal_aem_card, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flyer_list_item, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flyer_list_item_v2, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fp_base_plan_view, 99);
        // Worked position: fp_prebook_select_plan is the hundredth name in this ordering, so it
        // maps to 100. A new name sorting anywhere above it would move it to 101.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fp_prebook_select_plan, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fp_snap_benefits_landing_fragment, 101);
        // frag_confirm_save_and_schedule sorts before every fragment_ name. At their fifth
        // character, '_' (0x5F) is lower than 'm' (0x6D), so it takes 102 and the fragment_ names
        // start at 103.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_confirm_save_and_schedule, 102);
        // fragment_a_e_m_smart_basket is the first fragment_ name. Its "a_" sorts before "account"
        // because '_' is lower than 'c', so it takes 103 and fragment_account takes 104.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_a_e_m_smart_basket, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_deletion, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_rewards_and_savings, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_delivery_address, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_manual_item, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_note_bottomsheet, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_book, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_book_redesign, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_addresspreference_bottom_sheet, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aem_landing_page, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aisle_feedback, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_coupons, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_deals_for_categories, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_list_details, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_reviews, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_reviews_media_grid, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bogo_deals, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bonus_path_detail, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_categories_v2, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_product_manage_list, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browse, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browse_v2, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_marketplace, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_substitution_v2, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog_department, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_listing, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_active_basket_bottom_sheet, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_drive_tip, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_fp_plans, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_store_picker, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clipped_deal_category_list, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clipped_deals, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_communication_preferences, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_cake_interstitial, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deals, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deals_categories, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deals_events_tab, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deals_search_result, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_walled_categories_see_all, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_wine_shop_see_all, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dont_forget_to_add, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_buy_it_again, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_cart, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_cart_bottom_sheet, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_contact_phone_number, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_dug, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_store_phone_number, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elevated_user, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elevated_user_header, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elevated_user_notification, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elevated_user_phone_email, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elevated_user_phone_email_o_t_p_verification, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elevated_user_welcome, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_details, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_rewards, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_selection_success, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_signup, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_email_info, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fa_how_it_works_dynamic, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_sort, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_substitution_bottom_sheet, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flag_reviews, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flash_delivery_info, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_for_u_about_page, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fp, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fp_base, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fp_benifits_overview, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fp_cancel_confirmation, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fp_cancel_reasons, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fp_cancel_subcription_plan, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fp_subbed_landing, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fp_subscription_completed, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_name, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_games_details, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_games_opt_in, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_games_prize_redemption_view_all, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_global_scan, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grid, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_support, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_household_members, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_household_members_bottomsheet, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_household_members_info_bottom_sheet, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_for_u_works, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_app_birthday_msg_bottom_sheet, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_app_msg_bottom_sheet, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_app_msg_bottom_sheet_v2, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_app_msg_bottom_sheet_v3, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_app_reward_expiry_bottom_sheet, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_app_settings, 199);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_app_splash_screen_bottom_sheet, 200);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_store_receipts, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_bottom_sheet, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ism_home, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ism_wifi_bottom_sheet, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_detail_screen, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_details, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_last_order_mvvm, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_launchpad_deals_pill, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn_more_background_location_permission, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_legal_and_about, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_tools, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_flipp, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_place_on_boarding, 213);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_for_you, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_purchases, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_v2, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_wallet, 217);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merge_account, 218);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merge_account_choose_primary, 219);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merge_account_info, 220);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merge_account_process, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merge_account_verification_failed, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mkp_seller_landing_v2, 223);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mto_onboarding, 224);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mto_onboarding_v2, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mto_pdp_limit_info_bottom_sheet, 226);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_offers, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account_address, 228);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_items, 229);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_list_magic_moment, 230);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_list_on_boarding, 231);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_list_product_import_list, 232);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_list_product_swap_results, 233);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_list_tab_buy_it_again, 234);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_list_tab_deals, 235);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_list_tab_product_swap, 236);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_list_to_cart, 237);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_product_list, 238);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby_stores_map, 239);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_refund_order_confirmation, 240);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_detail_new, 241);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_confirmation_layout, 242);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_details, 243);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_details_view_receipt, 244);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_more_option, 245);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_track_order, 246);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_test, 247);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partner_offers_page, 248);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_number_rewards, 249);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_number_used_in_store, 250);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_address, 251);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_and_earn, 252);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pp_otp_verification, 253);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_banner_info, 254);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prizes_games_detail, 255);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prizes_redemptions_address, 256);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details, 257);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details_layout, 258);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, 259);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list_aisle_l3, 260);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list_l2, 261);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products_search_result, 262);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_and_preferences, 263);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progressive_profile_bottom_sheet, 264);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo, 265);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prop_warning_bottom_sheet_layout, 266);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_history, 267);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_basket, 268);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_view_all, 269);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipes_search_result, 270);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeemed_history, 271);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refer_and_earn, 272);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refine_coupons, 273);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refine_filter, 274);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refine_reviews, 275);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_order, 276);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_order_details, 277);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_order_status_compose, 278);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_related_offers, 279);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_substitution_bottomsheet, 280);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reschedule_link_expired, 281);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_substitutions, 282);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reviews_photo_viewer, 283);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reviews_video_player, 284);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards_detail, 285);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rx_health, 286);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_and_schedule, 287);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_info_bottom_sheet_v3, 288);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_ocr_preview, 289);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_ocr_preview_compose, 290);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_ocr_terms_conditions_bottom_sheet_layout, 291);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_and_save_drop_down, 292);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_and_save_how_to, 293);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_and_save_learn_more_about, 294);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_and_save_web_view, 295);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scheduled_and_save_learn_more, 296);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_container, 297);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_entry, 298);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_results, 299);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_see_all, 300);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_see_all_aem_category_tiles, 301);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_see_all_aem_layout, 302);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_see_all_halo_nav, 303);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_see_all_reward, 304);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_see_all_savings, 305);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_see_all_v2, 306);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_gas_station, 307);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_service_type_v3, 308);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_weight_bottom_sheet, 309);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seller_l3, 310);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seller_landing, 311);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seller_product_category, 312);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seller_search, 313);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_your_frequency, 314);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shimmer_loading, 315);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_completed_bottom_sheet, 316);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_list_bia_details, 317);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_list_details, 318);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_list_entry, 319);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_list_my_deals, 320);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_to_continue, 321);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_to_continue_new, 322);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_similar_products, 323);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slot_selector, 324);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sns_frequency_selection_v3, 325);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_details_page, 326);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_refine, 327);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storefront, 328);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_substitution_flow_container, 329);
        // fragment_substitutionv2_container follows fragment_substitution_flow_container. Both
        // share the prefix "fragment_substitution", and the next character '_' is lower than 'v'.
        // So the _flow_ name takes 329 and the v2 names take 330 to 332.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_substitutionv2_container, 330);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_substitutionv2_preference, 331);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_substitutionv2_search, 332);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thankyou_order, 333);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_two_way_chat, 334);
        // fragment_u_m_a_year_end (335) sorts before fragment_uma_alert_bottomsheet (336). After
        // "fragment_u", the underscore in the first name is lower than the 'm' in the second.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_u_m_a_year_end, 335);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_uma_alert_bottomsheet, 336);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unified_onboarding, 337);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_all_prizes_games, 338);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walled_garden_base_landing, 339);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, 340);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_way_finder, 341);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, 342);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weekly_ad_deals, 343);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weekly_ad_deals_container, 344);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, 345);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_offer_bottom_sheet, 346);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wine_shop_landing, 347);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wine_shop_onboarding, 348);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wine_shop_search, 349);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_your_order, 350);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_your_order_product_details, 351);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frequency_dropdown_constraintlayout, 352);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.games_redemption_empty_layout, 353);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.google_ads_layout, 354);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.halo_nav_v2_standard_item, 355);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_order_item, 356);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.household_invitation_info_layout, 357);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.household_no_family_landing_layout, 358);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.household_view_invitation_tile_layout, 359);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.how_cash_rewards_work_bottom_sheet_layout, 360);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hyphen, 361);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_item, 362);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_viewholder_pdp_preferences, 363);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_web_view_fragment, 364);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspired_build_list_layout, 365);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.instore_purchase_details_fragment, 366);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.instore_purchase_history_fragment, 367);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ism_deals_card_item, 368);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_available_frequency, 369);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_reason, 370);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_subscription_reason, 371);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cluster_product_card, 372);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comm_prefs_subscribe, 373);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comm_prefs_subtitle, 374);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contactless_pay, 375);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_header_item, 376);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_two_way_header_item, 377);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_two_way_replacement_item, 378);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_two_way_substitution_item, 379);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dietary_prefs, 380);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eligible_see_all_card_view, 381);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_household_member_view, 382);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_instore_purchase_products, 383);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ism, 384);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learn_more_header, 385);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learn_more_image, 386);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learn_more_text, 387);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_purchases, 388);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_help_and_support, 389);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_legal_and_about, 390);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mkpl_l3_shelf, 391);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mto_checkbox_layout, 392);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mto_modifier_header_layout, 393);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mto_modifier_layout, 394);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mto_offers, 395);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mto_onboarding_carousel, 396);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mto_radio_btn_layout, 397);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_member, 398);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_member_purchases, 399);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_out_of_stock, 400);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_persistent_filter, 401);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_build_list, 402);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_build_list_updated, 403);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_itemview, 404);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_legal_help, 405);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_preferences, 406);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_preferences_unexpand_view, 407);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_summary, 408);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_substitution, 409);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_substitution_header, 410);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_in_to_continue, 411);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_plan, 412);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_profile_complete_status, 413);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_cards, 414);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j4u_offer_details, 415);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j4u_offer_details_new, 416);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label_layout, 417);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label_layout_large_banner, 418);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_active_baskets_item, 419);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_address_book_item, 420);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_address_book_list_item, 421);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_all_list_tool_bar, 422);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_all_review_media_grid, 423);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bonus_path_empty_result, 424);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cart_bottom_sheet_more_items, 425);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cart_do_not_substitute, 426);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cart_savings_v2, 427);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cart_schedule_and_save, 428);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chatbot_contact_us, 429);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_fp_benefits, 430);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_fp_subscription, 431);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_mto_unavailable_items, 432);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_payment_v2_alert_view, 433);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_payment_v2_section, 434);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_payment_v2_section_item, 435);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashboard_help_big_card, 436);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashboard_help_small_card, 437);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deals_sort_filter_pills, 438);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delivery_guest_user_partial_zipcode, 439);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_do_not_sub, 440);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_door_dash_banner, 441);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_driver_tip, 442);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_variant_filter, 443);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_fp_plan, 444);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_email_signup_account, 445);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_cart_icon_label, 446);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_dialog, 447);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_events, 448);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_first_time_customer_promo_banner, 449);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_flash_unavailable_slot, 450);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fp_banner_prebook, 451);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fp_card_info_item, 452);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fp_carousel_info_item, 453);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fp_carousel_item_type_two, 454);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fp_checkout_start_free_trial, 455);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fp_dialogue, 456);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fp_enrolled_banner, 457);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fp_perks_title_item, 458);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fp_prebook_contextual_banner, 459);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fp_snap_gov_plan_renewal, 460);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fp_subscribed_user, 461);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fp_subscribed_user_credit_coupons, 462);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fp_subscribed_user_perks_coupons, 463);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fp_subscription_module, 464);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fp_un_subcribed_price_card, 465);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_global_search, 466);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_highlight_savings, 467);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_household_members_bottomsheet, 468);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_household_members_bottomsheet_new_ui, 469);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_invite_household_member, 470);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_details_payment_details_section, 471);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_details_payment_section, 472);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_details_summary_section, 473);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_local_deals_search, 474);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_local_deals_search_v2, 475);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_low_inventory_popup, 476);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_sns_v2, 477);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_marketplace_basket, 478);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_member_for_you_starbucks_offers, 479);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_member_pet_card, 480);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_contact_us, 481);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_missing_items_contact_us, 482);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mto_payment_section, 483);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_list_deals_dismissible_banner, 484);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_product_list_aggregate_phase2_tool_bar, 485);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_product_list_aggregate_tool_bar, 486);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_product_list_item_count, 487);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_shopping_list_tool_bar, 488);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigation_card, 489);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_fp_unsubscribed_user, 490);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_hh_footer, 491);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_redeemed_rewards, 492);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_confirmation_order_summary, 493);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_confirmation_pharmacy, 494);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_details_cart_preview, 495);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_details_new_ui, 496);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_details_oos_no_sub_item, 497);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_item_details, 498);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_status_altpickup_person_section, 499);
        // layout_order_status_delivery_section is the last pair this method puts, with code 500. A
        // name sorting after it and added here would take 501 without renumbering anything above.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_status_delivery_section, 500);
    }
}
