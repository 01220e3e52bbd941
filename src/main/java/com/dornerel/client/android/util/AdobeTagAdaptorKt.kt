/*
 * Collects analytics variables for one screen view or link click and sends them as a single
 * context-data map to the analytics core's trackState or trackAction. Callers set the public
 * pageName, events, eVar and prop fields and may add entries through the add* helpers. Then
 * track() or trackLink() copies the fields into cdata. buildCtxData renames each field through
 * transMap, the minute of day and default login, store and profile values are added, and the map
 * goes to trackState or trackAction. The map is cleared right after sending, and clearVars resets
 * the fields, so each instance is reused from one hit to the next.
 */
package com.dornerel.client.android.util

import android.content.pm.PackageManager
import android.text.TextUtils
import com.dornerel.client.android.analytics.AnalyticsModuleHelper
import com.dornerel.client.android.net.AllURLs
import com.dornerel.client.android.preferences.LoginPreferences
import com.dornerel.client.android.preferences.StoreInfoPreferences
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.settings.GlobalSettings
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds mutable state for a single hit at a time. The fields and cdata collect values until
 * track() or trackLink() runs, and both are emptied afterwards. Helpers that put into cdata must
 * therefore be called before the track call for the same hit, or their entries go out with the
 * next one.
 */
class AdobeTagAdaptorKt {
    /**
     * Used as the state name by track(). A null or empty value makes track() fall back to a name
     * taken from the current thread's stack trace. transMap also copies it into context data under
     * "appState". clearVars nulls it.
     */
    var pageName: String? = null
    /**
     * No transMap entry and not a prop or eVar, so buildCtxData never sends it and clearVars
     * leaves it unchanged.
     */
    var timestamp: Int = 0
    var channel: String? = null
    var account: String? = null
    var server: String? = null
    var products: String? = null
    /**
     * Comma-separated event tokens such as "event1,scAdd". buildCtxData sends each known token as
     * its own key with the value "1", instead of sending this string itself.
     */
    var events: String? = null
    /**
     * Each eVar is sent only if transMap has a non-empty key for its name. eVar46 and eVar47 have
     * no entry, so they are never sent, although clearVars still nulls them because of their
     * prefix.
     */
    var eVar1: String? = null
    var eVar2: String? = null
    var eVar3: String? = null
    var eVar4: String? = null
    var eVar5: String? = null
    var eVar6: String? = null
    var eVar7: String? = null
    var eVar8: String? = null
    var eVar9: String? = null
    var eVar10: String? = null
    var eVar11: String? = null
    var eVar12: String? = null
    var eVar13: String? = null
    var eVar14: String? = null
    var eVar15: String? = null
    var eVar16: String? = null
    var eVar17: String? = null
    var eVar18: String? = null
    var eVar19: String? = null
    var eVar20: String? = null
    var eVar21: String? = null
    var eVar22: String? = null
    var eVar23: String? = null
    var eVar24: String? = null
    var eVar25: String? = null
    var eVar26: String? = null
    var eVar27: String? = null
    var eVar28: String? = null
    var eVar29: String? = null
    var eVar30: String? = null
    var eVar31: String? = null
    var eVar32: String? = null
    var eVar33: String? = null
    var eVar34: String? = null
    var eVar35: String? = null
    var eVar36: String? = null
    var eVar37: String? = null
    var eVar38: String? = null
    var eVar39: String? = null
    var eVar40: String? = null
    var eVar41: String? = null
    var eVar42: String? = null
    var eVar43: String? = null
    var eVar44: String? = null
    var eVar45: String? = null
    var eVar46: String? = null
    var eVar47: String? = null
    var eVar48: String? = null
    var eVar49: String? = null
    var eVar50: String? = null
    var eVar51: String? = null
    var eVar52: String? = null
    var eVar53: String? = null
    var eVar54: String? = null
    var eVar55: String? = null
    var eVar56: String? = null
    var eVar57: String? = null
    var eVar58: String? = null
    var eVar59: String? = null
    var eVar60: String? = null
    var eVar61: String? = null
    var eVar62: String? = null
    var eVar63: String? = null
    var eVar64: String? = null
    var eVar65: String? = null
    var eVar66: String? = null
    var eVar67: String? = null
    var eVar68: String? = null
    var eVar69: String? = null
    var eVar70: String? = null
    var eVar71: String? = null
    var eVar72: String? = null
    var eVar73: String? = null
    var eVar74: String? = null
    var eVar75: String? = null
    /**
     * Numbering skips from eVar75 to the few eVars below. Each of them has its own transMap entry
     * in init.
     */
    var eVar79: String? = null
    var eVar81: String? = null
    var eVar83: String? = null
    var eVar84: String? = null
    var eVar85: String? = null
    var eVar86: String? = null
    var eVar87: String? = null
    var eVar89: String? = null
    /**
     * Several props share a target key with an eVar, for example prop1 and eVar1 both map to
     * "internal_search_term". When both are set, whichever field buildCtxData visits last wins.
     */
    var prop1: String? = null
    var prop2: String? = null
    var prop3: String? = null
    var prop4: String? = null
    var prop5: String? = null
    var prop6: String? = null
    var prop7: String? = null
    var prop8: String? = null
    var prop9: String? = null
    var prop10: String? = null
    var prop11: String? = null
    var prop12: String? = null
    var prop13: String? = null
    var prop14: String? = null
    var prop15: String? = null
    var prop16: String? = null
    var prop17: String? = null
    var prop18: String? = null
    var prop19: String? = null
    var prop20: String? = null
    var prop21: String? = null
    var prop22: String? = null
    var prop23: String? = null
    var prop24: String? = null
    var prop25: String? = null
    var prop26: String? = null
    var prop27: String? = null
    var prop28: String? = null
    var prop29: String? = null
    var prop30: String? = null
    var prop31: String? = null
    var prop32: String? = null
    var prop33: String? = null
    var prop34: String? = null
    var prop35: String? = null
    var prop36: String? = null
    var prop37: String? = null
    var prop38: String? = null
    var prop39: String? = null
    var prop40: String? = null
    var prop41: String? = null
    var prop42: String? = null
    var prop43: String? = null
    var prop44: String? = null
    var prop45: String? = null
    var prop46: String? = null
    var prop47: String? = null
    var prop48: String? = null
    var prop49: String? = null
    var prop50: String? = null
    var prop51: String? = null
    var prop52: String? = null
    var prop53: String? = null
    var prop54: String? = null
    var prop55: String? = null
    var prop56: String? = null
    var prop57: String? = null
    var prop58: String? = null
    var prop59: String? = null
    var prop60: String? = null
    var prop61: String? = null
    var prop62: String? = null
    var prop63: String? = null
    var prop64: String? = null
    var prop65: String? = null
    var prop66: String? = null
    var prop67: String? = null
    var prop68: String? = null
    var prop69: String? = null
    var prop70: String? = null
    var prop71: String? = null
    var prop72: String? = null
    var prop73: String? = null
    var prop74: String? = null
    var prop75: String? = null
    /**
     * Besides the field, trackLink() puts this directly into cdata under "linkType". buildCtxData
     * has no mapping for it, and clearVars nulls it.
     */
    var linkType: String? = null
    var linkURL: String? = null
    /**
     * Not String-typed and without a transMap entry, so buildCtxData skips it. clearVars does not
     * reset it.
     */
    var ssl: Boolean = false
    var mobile: Boolean = false
    /**
     * No transMap entries, so neither is sent. clearVars resets both to null.
     */
    var zip: String? = null
    var state: String? = null
    /**
     * Sent under "sf.campaign" through transMap. clearVars does not null it, so a value set once
     * is sent again on every later hit from this instance.
     */
    var campaign: String? = null

    /**
     * Reflective view of every field declared on this class, captured once in init. It also holds
     * the private fields such as cdata and transMap. Those are skipped because their names have no
     * transMap entry and lack the prop/eVar prefix.
     */
    private val allFields: Array<Field>
    /**
     * Outgoing context data, built up between track calls. Being a ConcurrentHashMap, it throws on
     * null keys or values. That is why every put in this class is guarded by a null or empty check
     * or uses a constant.
     */
    private val cdata = ConcurrentHashMap<String, Any?>()
    /**
     * Maps field names and event tokens to the keys used in context data. init fills it, and
     * putEventForGr can add to it or overwrite entries at run time.
     */
    private val transMap = HashMap<String, String>()
    /**
     * Formats the current time as hours and minutes on a 24-hour clock. init pins its time zone,
     * so the value does not follow the device's zone.
     */
    private val formater = SimpleDateFormat("HH:mm")
    private val calendar = Calendar.getInstance()

    companion object {
        // Sentinel value. buildCtxData treats a field or events string equal to this as unset and
        // skips it.
        private const val NOT_ASSIGNED = "n/a"

        // Recomputed on each access, so a package lookup runs every time buildCtxData calls it.
        // When the package lookup fails, the result is the empty string.
        @JvmStatic
        val appID: String
            get() {
                var appid = ""
                try {
                    // Reads this app's own package info from the global application context. A
                    // NameNotFoundException is swallowed and leaves appid empty.
                    val pi = GlobalSettings.getSingleton().appContext.getPackageManager().getPackageInfo(GlobalSettings.getSingleton().appContext.getPackageName(), 0)
                    val banner = AllURLs.getProperBannerName()
                    // Example: with versionName "5.2" and versionCode 120, this yields
                    // "appandroid:" + banner + ":loyalty:5.2 (120)".
                    appid = "appandroid:$banner:loyalty:${pi.versionName} (${pi.versionCode})"
                } catch (nnfe: PackageManager.NameNotFoundException) {
                }

                return appid
            }
    }

    /**
     * Runs once per instance. It snapshots the fields, fixes the time zone for the minute stamp,
     * and loads the full translation table before any tracking call can use it.
     */
    init {
        // declaredFields returns fields in no guaranteed order. Any order-dependent result, such
        // as two fields mapping to the same key, can therefore differ between runtimes.
        this.allFields = AdobeTagAdaptorKt::class.java.declaredFields
        // Minute stamps are formatted in Pacific time ("America/Los_Angeles") regardless of the
        // device's own zone. For example, 22:05 UTC becomes "15:05" during daylight time.
        this.formater.timeZone = TimeZone.getTimeZone("America/Los_Angeles")
        // Field-name entries come first. buildCtxData looks up each field's name here, and fields
        // with no entry are never sent.
        this.transMap.put("channel", "channel")
        this.transMap.put("events", "&&events")
        this.transMap.put("pageName", "appState")
        this.transMap.put("products", "&&products")
        this.transMap.put("campaign", "sf.campaign")
        // prop and eVar pairs sometimes share a key, for example prop1/eVar1 and prop34/eVar34.
        // Setting both sends one key whose value depends on field iteration order.
        this.transMap.put("prop1", "internal_search_term")
        this.transMap.put("eVar1", "internal_search_term")
        this.transMap.put("prop2", "internal_search_results")
        this.transMap.put("eVar2", "page_and_internal_campaign")
        this.transMap.put("prop3", "subsection")
        this.transMap.put("eVar3", "product_finding_method")
        this.transMap.put("prop4", "new_or_repeat")
        this.transMap.put("eVar4", "banner")
        this.transMap.put("prop5", "s_code_version")
        this.transMap.put("eVar5", "page_name")
        this.transMap.put("prop6", "server")
        this.transMap.put("eVar6", "user_action")
        this.transMap.put("prop7", "external_campaign")
        this.transMap.put("eVar7", "ecom_login_id")
        this.transMap.put("prop8", "internal_campaign")
        this.transMap.put("eVar8", "new_or_repeat")
        this.transMap.put("prop9", "time_to_build_cart")
        this.transMap.put("eVar9", "zipcode")
        this.transMap.put("prop10", "time_to_check_out")
        this.transMap.put("eVar10", "number_of_pd_offers")
        this.transMap.put("prop11", "site_type")
        this.transMap.put("eVar11", "page_url")
        this.transMap.put("prop12", "weekly_specials_store_view")
        this.transMap.put("eVar12", "form_analysis")
        this.transMap.put("prop13", "weekly_specials_flyer_view")
        this.transMap.put("eVar13", "store_number")
        this.transMap.put("prop14", "weekly_specials_detail_view")
        this.transMap.put("eVar14", "product_merchandising_category")
        this.transMap.put("prop15", "weekly_specisals_search_terms")
        this.transMap.put("eVar15", "time_partition")
        this.transMap.put("prop16", "jfu_clickthorugh")
        this.transMap.put("eVar16", "login_state")
        this.transMap.put("prop17", "page_error")
        this.transMap.put("eVar17", "last_activity")
        this.transMap.put("prop18", "jfu_program")
        this.transMap.put("eVar18", "campaign_stack")
        this.transMap.put("prop19", "page_url")
        this.transMap.put("eVar19", "cardless_registration")
        this.transMap.put("prop20", "page_internal_campaigns")
        this.transMap.put("eVar20", "offertype")
        this.transMap.put("prop21", "page_not_found")
        this.transMap.put("eVar21", "offer_id")
        this.transMap.put("prop22", "add_to_card_or_list")
        this.transMap.put("eVar22", "hidden_categories")
        this.transMap.put("prop23", "login_state_and_last_activity")
        this.transMap.put("eVar23", "site_type")
        this.transMap.put("prop24", "non_specified_url")
        this.transMap.put("eVar24", "detail_view")
        this.transMap.put("prop25", "performance")
        this.transMap.put("eVar25", "app_use_started_by")
        this.transMap.put("prop26", "pharmacy_notifications")
        this.transMap.put("eVar26", "pharmacy_action")
        this.transMap.put("prop27", "track_location")
        this.transMap.put("eVar27", "jfu_login_internal_id")
        this.transMap.put("prop28", "minutes_mm_colon_hh")
        this.transMap.put("eVar28", "jfu_visit_time")
        this.transMap.put("prop29", "page_scroll")
        this.transMap.put("eVar29", "jfu_club_specials_available_pages")
        this.transMap.put("prop30", "source_site_type")
        this.transMap.put("eVar30", "jfu_store_or_home")
        this.transMap.put("prop31", "comment")
        this.transMap.put("eVar31", "jfu_personal_deals_available_pages")
        this.transMap.put("prop32", "overall_rating")
        this.transMap.put("eVar32", "jfu_coupon_center_available_pages")
        this.transMap.put("prop33", "friends_and_family_click")
        this.transMap.put("eVar33", "page_error")
        this.transMap.put("prop34", "session_id")
        this.transMap.put("eVar34", "session_id")
        this.transMap.put("prop35", "button_click")
        this.transMap.put("eVar35", "jfu_deal_match_available_pages")
        this.transMap.put("prop36", "aisle_feedback")
        this.transMap.put("eVar36", "channel_manager_channel")
        this.transMap.put("prop37", "checkbox_select")
        this.transMap.put("eVar37", "channel_stack")
        this.transMap.put("prop38", "onscreen_notification")
        this.transMap.put("eVar38", "channel_manager_campaign")
        this.transMap.put("prop39", "n/a")
        this.transMap.put("eVar39", "jfu_bucket_or_loyalty_partner")
        this.transMap.put("prop40", "traffic_source")
        this.transMap.put("eVar40", "social_platform")
        this.transMap.put("prop41", "recipe")
        this.transMap.put("eVar41", "jfu_section_category")
        this.transMap.put("prop42", "recipe_ingredient")
        this.transMap.put("eVar42", "jfu_section_event")
        this.transMap.put("prop43", "push_notification_target")
        this.transMap.put("eVar43", "jfu_section_competitor")
        this.transMap.put("prop44", "mobile_device_os")
        this.transMap.put("eVar44", "jfu_available_versus_total_coupons")
        this.transMap.put("prop45", "n/a")
        this.transMap.put("eVar45", "jfu_section_sort")
        this.transMap.put("prop46", "n/a")
        this.transMap.put("prop48", "visitor_api_present")
        this.transMap.put("eVar48", "jfu_fact_id")
        this.transMap.put("prop49", "n/a")
        this.transMap.put("eVar49", "jfu_visitor_id")
        this.transMap.put("prop50", "n/a")
        this.transMap.put("eVar50", "jfu_program")
        this.transMap.put("prop51", "mobile_or_nonmobile")
        this.transMap.put("eVar51", "mobile_or_nonmobile")
        this.transMap.put("prop52", "n/a")
        this.transMap.put("eVar52", "source_site_type")
        this.transMap.put("prop53", "n/a")
        this.transMap.put("eVar53", "jfu_app_version")
        this.transMap.put("prop54", "ecom_history_remove")
        this.transMap.put("eVar54", "retail_customer_id")
        this.transMap.put("prop55", "mysn_remove")
        this.transMap.put("eVar55", "mysn_product")
        this.transMap.put("prop56", "mysn_hide")
        this.transMap.put("eVar56", "jfu_section_filter")
        this.transMap.put("prop57", "mysn_compare")
        this.transMap.put("eVar57", "mobile_device_id")
        this.transMap.put("prop58", "n/a")
        this.transMap.put("eVar58", "mobile_device_name")
        this.transMap.put("prop59", "n/a")
        this.transMap.put("eVar59", "mobile_device_os_version")
        this.transMap.put("prop60", "n/a")
        this.transMap.put("eVar60", "mobile_latitude_longitude")
        this.transMap.put("prop61", "geo_location")
        this.transMap.put("eVar61", "navigation_source")
        this.transMap.put("prop62", "kmsi")
        this.transMap.put("eVar62", "sf.push_notification_message_id")
        this.transMap.put("prop63", "n/a")
        this.transMap.put("eVar63", "list_interaction_type")
        this.transMap.put("prop64", "app_inbox_nr_messages")
        this.transMap.put("eVar64", "social_terms")
        this.transMap.put("prop65", "app_inbox_message_id")
        this.transMap.put("eVar65", "social_author")
        this.transMap.put("prop66", "n/a")
        this.transMap.put("eVar66", "mobile_app_first_launch_date")
        this.transMap.put("prop67", "n/a")
        this.transMap.put("eVar67", "social_channel")
        this.transMap.put("prop68", "scanned_upc")
        this.transMap.put("eVar68", "social_content")
        this.transMap.put("prop69", "n/a")
        this.transMap.put("eVar69", "mobile_phase_name")
        this.transMap.put("prop70", "number_of_offerids_returned")
        this.transMap.put("eVar70", "number_of_items_weekly_specials_print_list")
        this.transMap.put("prop71", "list_of_offerids_returned_but_not_in_localdb")
        this.transMap.put("eVar71", "video")
        this.transMap.put("prop72", "offer_title")
        this.transMap.put("eVar72", "segment")
        this.transMap.put("prop73", "n/a")
        this.transMap.put("eVar73", "content_type")
        this.transMap.put("prop74", "contnet_nav_link")
        this.transMap.put("eVar74", "jfu_nav_link")
        this.transMap.put("prop75", "ecom_nav_link")
        this.transMap.put("eVar75", "ecm_nav_link")
        this.transMap.put("eVar79", "friends_and_family_remind_me_later")
        this.transMap.put("eVar81", "kmsi")
        this.transMap.put("eVar83", "minutes_hh_colon_mm")
        this.transMap.put("eVar84", "ga_utm_campaign")
        this.transMap.put("eVar85", "ga_utm_source")
        this.transMap.put("eVar86", "ga_utm_medium")
        this.transMap.put("eVar87", "referring_app")
        this.transMap.put("eVar89", "wearable_device")
        // Event-token entries are never matched against field names. They are only used when
        // buildCtxData splits the events string, and each matched token becomes key=value "1".
        this.transMap.put("event1", "event_internal_search")
        this.transMap.put("event2", "event_product_view")
        this.transMap.put("event3", "event_offer_load_limit")
        this.transMap.put("event4", "event_ecom_registration")
        this.transMap.put("event5", "event_purchase_cancellation")
        this.transMap.put("event6", "event_weekly_specials_flyer_print_list")
        this.transMap.put("event7", "event_converson_page_view")
        this.transMap.put("event8", "event_search_with_no_results")
        this.transMap.put("event9", "event_user_action")
        this.transMap.put("event10", "event_ecom_login")
        this.transMap.put("event11", "event_ecom_logout")
        this.transMap.put("event12", "event_form_abandon")
        this.transMap.put("event13", "event_form_success")
        this.transMap.put("event14", "event_form_error")
        this.transMap.put("event17", "event_post_order_edit")
        this.transMap.put("event18", "event_jfu_login")
        this.transMap.put("event19", "event_jfu_club_specials_page-view")
        this.transMap.put("event20", "event_jfu_personal_deal_add")
        this.transMap.put("event21", "event_personal_deal_remove")
        this.transMap.put("event22", "event_jfu_coupon_center_add")
        this.transMap.put("event23", "event_jfu_coupon_center_remove")
        this.transMap.put("event24", "event_jfu_your_club_specials_add")
        this.transMap.put("event25", "event_jfu_your_club_specials_remove")
        this.transMap.put("event26", "event_jfu_email")
        this.transMap.put("event27", "event_jfu_print")
        this.transMap.put("event28", "event_jfu_deal_match_page_view")
        this.transMap.put("event29", "event_jfu_deal_match_email")
        this.transMap.put("event30", "event_jfu_deal_match_print")
        this.transMap.put("event31", "event_jfu_personal_deal_page_view")
        this.transMap.put("event32", "event_jfu_coupon_center_page_view")
        this.transMap.put("event33", "event_page_error")
        this.transMap.put("event34", "event_jfu_registration")
        this.transMap.put("event35", "event_mysn_page_view")
        this.transMap.put("event36", "event_pharmacy_event")
        this.transMap.put("event37", "event_loyalty_partnerprogram_enrollment")
        this.transMap.put("event38", "event_jfu_all_offers_page_view")
        this.transMap.put("event39", "event_jfu_coupon_impression_view")
        this.transMap.put("event40", "event_nonmobile_view")
        this.transMap.put("event41", "event_mobileview")
        this.transMap.put("event42", "event_jfu_deal_match_add")
        this.transMap.put("event43", "event_jfu_deal_match_remove")
        this.transMap.put("event44", "event_jfu_sort_frequency")
        this.transMap.put("event45", "event_jfu_coupons_sort")
        this.transMap.put("event46", "event_jfu_coupons_filter")
        this.transMap.put("event47", "events_jfu_deal_match_add_all")
        this.transMap.put("event48", "event_friends_and_family_share_this_app")
        this.transMap.put("event49", "event_jfu_number_of_ads_Clipped")
        this.transMap.put("event50", "event_jfu_deal_match_shopping_list_view")
        this.transMap.put("event52", "event_find_a_store")
        this.transMap.put("event53", "event_jfu_custom_offer_remove")
        this.transMap.put("event54", "event_digital_ad_add")
        this.transMap.put("event55", "event_mysn_add")
        this.transMap.put("event56", "event_savings_list_view")
        this.transMap.put("event57", "event_comment_card_launch")
        this.transMap.put("event58", "event_unique_submission")
        this.transMap.put("event59", "event_internal_promotion_click")
        this.transMap.put("event60", "event_social_media_share")
        this.transMap.put("event61", "event_view_offer_detail")
        this.transMap.put("event62", "event_retrieve_password")
        this.transMap.put("event63", "event_forgot_password")
        this.transMap.put("event64", "event_jfu_interact_with_list(")
        this.transMap.put("event65", "event_not_defined_65")
        this.transMap.put("event66", "event_store_view")
        this.transMap.put("event67", "event_mobile_app_launch")
        this.transMap.put("event68", "event_mobile_app_first_launch")
        this.transMap.put("event69", "event_social_mention")
        this.transMap.put("event70", "event_social_sentiment")
        this.transMap.put("event71", "event_email_savings_signup_initiate")
        this.transMap.put("event72", "event_email_savings_signup_complete")
        this.transMap.put("event73", "")
        this.transMap.put("event74", "event_download")
        this.transMap.put("event75", "event_custom_nav_link")
        this.transMap.put("event76", "event_push_notification_click")
        this.transMap.put("event77", "event_rxregister")
        this.transMap.put("event80", "event_video_time_viewed")
        this.transMap.put("event81", "event_video_view")
        this.transMap.put("event82", "event_video_complete")
        this.transMap.put("event83", "event_video_segment_view")
        this.transMap.put("event97", "event_email_savings_signup")
        this.transMap.put("event98", "event_email_recipe")
        this.transMap.put("event99", "event_print_recipe")
        this.transMap.put("event101", "event_weekly_ads_view")
        this.transMap.put("event104", "event_scan_auto_clip")
        this.transMap.put("event113", "event_app_message_inbox_open")
        this.transMap.put("event113", "event_app_message_inbox_open")
        this.transMap.put("event116", "event_app_message_click")
        this.transMap.put("event121", "event_geo_offer_permission_view")
        this.transMap.put("event122", "event_geo_offer_permission_allow")
        this.transMap.put("event123", "event_geo_offer_permission_deny")
        this.transMap.put("event127", "event_UPC_image_missing")
        this.transMap.put("event128", "event_app_inbox_msg_tap")
        this.transMap.put("event129", "event_multilistsetting")
        this.transMap.put("event140", "event_unauthenticated_shopper")
        // Non-numbered commerce tokens are looked up exactly like eventN tokens, so an events
        // string such as "purchase,event2" sends two keys.
        this.transMap.put("purchase", "event_purchase")
        this.transMap.put("scOpen", "event_cart_open")
        this.transMap.put("scView", "event_cart_view")
        this.transMap.put("scCheckout", "event_checkout")
        this.transMap.put("scAdd", "event_add_to_cart")
        this.transMap.put("scRemove", "event_remove_from_cart")
        // HashMap ignores insertion order, so placing this entry last has no effect on lookups. A
        // repeated key, such as event113 above, simply keeps the latest value.
        this.transMap.put("event106", "password_change")
    }

    /**
     * Stamps the current minute into eVar83 and, under eVar83's mapped key, into cdata. It must
     * run after buildCtxData, because that pass reads eVar83 before this sets it. Any exception is
     * swallowed, so the stamp is simply missing.
     */
    private fun trackMinute() {
        try {
            val varTime = this.transMap.get("eVar83")
            // Example: at 09:07 Pacific time this sets eVar83 to "09:07". The field is set even
            // when transMap has no eVar83 key.
            this.eVar83 = this.formater.format(Calendar.getInstance().getTime())
            // Guards the ConcurrentHashMap put, which would throw on a null key or value.
            if (!TextUtils.isEmpty(this.eVar83) && null != varTime) {
                this.cdata.put(varTime, this.eVar83)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Sends one screen-view hit. The steps are: translate the fields, add household/card IDs,
     * choose a state name, stamp the minute, add the channel and default context, send, and reset.
     * Every exception along the way is passed to the app's error reporter instead of propagating.
     */
    fun track() {
        try {
            // Runs first, so keys set later in this method overwrite any translated field that
            // maps to the same key.
            this.buildCtxData()
            // Profile IDs are written here and again by addContextData below from the same
            // preferences. The later write wins if both are present.
            addCCAndHHIDToContextData()
            var pageName: String
            // The fallback only affects the name sent to trackState. createDefaultContextData
            // below still receives the raw field, which may be null.
            if (this.pageName == null || this.pageName!!.isEmpty()) {
                val st = Thread.currentThread().getStackTrace()[0]
                pageName = st.getMethodName()
            } else {
                pageName = this.pageName!!
            }
            // eVar83 was null when buildCtxData ran after the last clearVars, so this is where the
            // minute stamp actually enters cdata.
            trackMinute()
            // trackState also sets this key on its copy, so the value is present even if a caller
            // passes a different map.
            cdata.put("sf.channel", "loyalty")
            // The default context is merged last. It overrides earlier keys with the same name,
            // such as "sf.householdID" or "sf.appID", whenever its value is non-empty.
            addContextData(createDefaultContextData(false, this.pageName))
            // trackState sends a copy of cdata and then clears cdata itself. Entries added by
            // helper methods therefore do not leak into the next hit.
            this.trackState(pageName, cdata)
            // Resets the public fields so the next hit starts empty. If an exception skips this
            // line, the old values stay and are sent again next time.
            this.clearVars()
        } catch (e: Exception) {
            // Errors are reported, not rethrown. A failed hit leaves cdata and the fields as they
            // were when the failure happened.
            AnalyticsModuleHelper.appReportError(e)
        }

    }

    /**
     * Reads the profile preferences on each call. The household ID and card number are added only
     * when non-empty, because cdata rejects null values.
     */
    private fun addCCAndHHIDToContextData(){
        val userPreference = UserProfilePreferences(GlobalSettings.getSingleton().appContext)
        if (!userPreference.hhidPreference.isNullOrEmpty()) {
            cdata.put("sf.householdID", userPreference.hhidPreference)
        }
        if (!userPreference.cormaClubCard.isNullOrEmpty()) {
            cdata.put("sf.cardnumber", userPreference.cormaClubCard)
        }
    }

    /**
     * Adds or replaces one translation entry for every later hit from this instance. The name need
     * not be an event token. Passing a field name such as "eVar5" redirects that field's key, and
     * an empty value makes buildCtxData skip the token or field.
     */
    fun putEventForGr(eventName: String, eventValue: String) {
        transMap.put(eventName, eventValue)
    }

    /**
     * Sends one link or action hit. linkName becomes the action name, and createDefaultContextData
     * copies it into "sf.action". Unlike track(), it does not call addCCAndHHIDToContextData. The
     * default context still adds household and card values when they are non-empty.
     */
    fun trackLink(linkURL: String?, linkType: String?, linkName: String?) {
        try {
            this.linkURL = linkURL
            this.linkType = linkType
            // Stored both in the field and directly in cdata, because buildCtxData has no transMap
            // entry for linkURL or linkType.
            if (!linkURL.isNullOrEmpty()) {
                this.cdata.put("linkURL", linkURL)
            }
            if (!linkType.isNullOrEmpty()) {
                this.cdata.put("linkType", linkType)
            }
            this.buildCtxData()
            trackMinute()
            cdata.put("sf.channel", "loyalty")
            // isTrackAction=true sets action fields from linkName instead of the screen-load
            // previous page. pageName defaults to "", so the state string has no suffix.
            addContextData(createDefaultContextData(true, actionString = linkName))

            // As with track(), cdata is copied, sent and cleared inside trackAction, and the
            // fields are reset afterwards.
            this.trackAction(linkName, cdata)
            this.clearVars()
        } catch (e: Exception) {
            AnalyticsModuleHelper.appReportError(e)
        }

    }

    /**
     * Returns the live cdata map, not a copy, after translating the current fields into it.
     * Changes by the caller affect the next hit, and the map is emptied by the next track or
     * trackLink.
     */
    fun getContextData(): MutableMap<String, Any?>? {
        try {
            this.buildCtxData()
            return cdata
        } catch (e: Exception) {
        }

        return null
    }

    /**
     * Builds the default context for every hit from login, profile and store preferences. The
     * isTrackAction flag chooses between screen-load fields (previous page, action "screenload")
     * and action fields taken from actionString.
     */
    private fun createDefaultContextData(isTrackAction: Boolean, pageName: String? = "", actionString: String? = ""): OmnitureContextData {
        val contextData = OmnitureContextData()
        val loginPreference = LoginPreferences(GlobalSettings.getSingleton().appContext)
        val userPreference = UserProfilePreferences(GlobalSettings.getSingleton().appContext)
        val storeInfoPreferences = StoreInfoPreferences(GlobalSettings.getSingleton().appContext)

        // Login state is sent as the literal "logged in" or "logged out" from the current login
        // preference.
        contextData.loginState = if (loginPreference.isLoggedIn) "logged in" else "logged out"
        contextData.householdId = userPreference.hhidPreference
        contextData.cardNumber = userPreference.cormaClubCard
        contextData.customerId = userPreference.safewayGUID

        // A suffix is taken only when pageName begins with "mobileand". The suffix is the text
        // after the first "::", or the whole name if there is no "::". For example,
        // "mobileand:x::home" gives "home", while null or "home" gives "".
        val passedPageName = if (pageName != null && pageName.startsWith("mobileand") == true) {
            pageName.substringAfter("::")
        } else {
            ""
        }

        // The suffix is appended with no separator. For example, suffix "home" gives a string
        // ending in ":loyaltyhome". Both trackStateString and pageName of the context get this
        // same value.
        var trackStateString = "appand" + ":" + "safeway" + ":" + "loyalty" + passedPageName
        contextData.trackStateString = trackStateString
        contextData.pageName = trackStateString
        contextData.deliveryPreferences = "instore"
        // Store number comes from the app's current selected store, not from this instance's
        // fields.
        contextData.storeNum = Utils.getSelectedStoreId()
        // The profile zip code wins whenever it is non-null, even if it is empty. Only a null
        // profile zip falls back to the selected store's zip code.
        contextData.zipCode = if (userPreference.userProfileZipCode == null)
            storeInfoPreferences.selectedStore.zipCode else userPreference.userProfileZipCode
        // For screen loads the previous page gets a fixed prefix before the stored previous page
        // name. For actions the action text fills both action fields instead.
        if (!isTrackAction) {
            contextData.previousPage = "appand:safeway:" + Utils.getPreviousPageName()
            contextData.action = "screenload"
        } else {
            contextData.trackActionString = actionString
            contextData.action = actionString
        }
        return contextData
    }

    /**
     * Copies the instance's public fields into cdata under their translated keys. A field is
     * skipped when it is null, empty or "n/a", or when its name has no non-empty transMap entry.
     * The events field is split into tokens instead. Existing cdata entries with other keys are
     * kept. Any exception in the loop is swallowed, so a failure leaves a partly filled map.
     */
    private fun buildCtxData() {
        try {
            // Written on every pass. The default context can later replace it if its appId is
            // non-empty.
            this.cdata.put("sf.appID", appID)
            for (nextField in this.allFields) {
                val fieldName = nextField.getName() ?: continue

                // The events field is expanded rather than sent as one value. Each recognised
                // token becomes its own key with value "1".
                if (fieldName == "events") {
                    try {
                        val eventName = nextField.get(this) as String?
                        if (eventName == null || eventName.isEmpty() || eventName == NOT_ASSIGNED)
                            continue

                        // Tokens are not trimmed. "event1,scAdd" sends event_internal_search and
                        // event_add_to_cart, while "event1, scAdd" sends only the first because "
                        // scAdd" has no entry. A trailing comma leaves an empty token, which is
                        // skipped.
                        for (splitName in eventName.split(",")) {
                            if (splitName.isEmpty())
                                continue

                            // Unknown tokens and tokens mapped to an empty name are ignored
                            // silently.
                            val value = transMap.get(splitName)
                            if (value != null && !value.isEmpty()) {
                                cdata.put(value, "1")
                            }
                        }
                    } catch (ilae: IllegalAccessException) {
                    }

                } else {
                    // all the other variables
                    val gitName = this.transMap.get(fieldName) ?: continue

                    // An empty translation acts as "do not send" for that field.
                    if (gitName.isEmpty())
                        continue
                    try {
                        // Every mapped field is expected to be a String or null. The cast fails
                        // for any other type, and the outer catch then ends the whole pass.
                        val value = nextField.get(this) as String?
                        if (value == null || value.isEmpty() || value == NOT_ASSIGNED) {
                            continue
                        }
                        // When two fields map to the same key, the later put replaces the earlier
                        // one.
                        this.cdata.put(gitName, value)
                    } catch (ilae: IllegalAccessException) {
                    }

                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Empties cdata and resets the per-hit fields: events, zip, state, pageName, server, channel,
     * products, linkType, linkURL, and every prop and eVar field. campaign, account, timestamp,
     * ssl and mobile keep their values. Exceptions are swallowed, so a failure may leave some
     * fields set.
     */
    fun clearVars() {
        try {
            this.cdata.clear()
            // Chained assignment: events becomes null first, and each following field copies the
            // one set just before it, so all nine end up null.
            this.events = null
            this.zip = events
            this.state = zip
            this.pageName = state
            this.server = pageName
            this.channel = server
            this.products = channel
            this.linkType = products
            this.linkURL = linkType
            // Walks every declared field and nulls those whose name starts with "prop" or "eVar".
            // Private fields such as cdata and transMap are skipped by that filter.
            for (nextField in this.allFields) {
                val fieldString = nextField.toString()
                if (fieldString.isEmpty()) {
                    continue
                }

                var fieldName = nextField.getName() ?: continue

                if (fieldName.isEmpty()) {
                    continue
                }

                val nameIndex = fieldName.lastIndexOf(".")
                if (nameIndex > 0) {
                    fieldName = fieldName.substring(nameIndex)
                }
                // The prefix test covers all prop and eVar fields, including ones with no transMap
                // entry. Other String fields are not reached by this loop.
                if (fieldName.startsWith("prop") || fieldName.startsWith("eVar")) {
                    try {
                        // Field objects in allFields are shared for the life of the instance, so
                        // access granted here stays granted for later reflective reads on the same
                        // objects.
                        nextField.setAccessible(true)
                        nextField.set(this, null)
                    } catch (ilae: IllegalAccessException) {
                    }

                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Sends a state hit through the analytics core with a copy of ctx plus "sf.channel". It then
     * clears the passed map. When ctx is cdata, this empties the instance's pending data. A null
     * ctx sends a map holding only the channel.
     */
    fun trackState(state: String?, ctx: MutableMap<String, Any?>?) {
        // The copy is taken before clearing, so the analytics call keeps its own map and does not
        // see the later clear.
        val map = ctx?.toMutableMap() ?: HashMap()
        map.put("sf.channel", "loyalty")
        com.obdaria.core.analytics.analytics.trackState(state, map)
        // The clear happens after the send returns. If the analytics call throws, ctx keeps its
        // entries.
        ctx?.clear()

    }

    /**
     * Same copy, send and clear sequence as trackState, but for an action hit. trackLink passes
     * linkName as the action.
     */
    fun trackAction(action: String?, ctx: MutableMap<String, Any?>?) {
        val map = ctx?.toMutableMap() ?: HashMap()
        map.put("sf.channel", "loyalty")
        com.obdaria.core.analytics.analytics.trackAction(action, map)
        ctx?.clear()

    }

    /**
     * Pre-loads the banner and ad-banner keys and sets pageName for an ad-gallery view. It must be
     * called before track(), which sends and then clears these values. The two flags choose one of
     * four fixed names. For example, weekly ad with isFromMonopoly=false gives
     * "weekly_ad_gallery:display_grocery_reward_ad".
     */
    fun addDataOnAdBannerTrackState(isFromMonopoly: Boolean, isCallingFromWeeklyAd: Boolean) {
        cdata.put("sf.banner", "safeway")
        if (isCallingFromWeeklyAd) {
            if (isFromMonopoly) {
                cdata.put("sf.adbanner", "weekly_ad_gallery:display_url_ad")
                pageName = "weekly_ad_gallery:display_url_ad"
            } else {
                cdata.put("sf.adbanner", "weekly_ad_gallery:display_grocery_reward_ad")
                pageName = "weekly_ad_gallery:display_grocery_reward_ad"
            }
        } else {
            if (isFromMonopoly) {
                cdata.put("sf.adbanner", "j4u_gallery:display_url_ad")
                pageName = "j4u_gallery:display_url_ad"
            } else {
                pageName = "j4u_gallery:display_grocery_reward_ad"
                cdata.put("sf.adbanner", "j4u_gallery:display_grocery_reward_ad")
            }
        }
    }

    /**
     * Same pre-loading as the ad-gallery version, but for the list screen. It sets both
     * "sf.adbanner" and pageName, so a following track() uses the same name for the state.
     */
    fun addDataOnMyListTrackState(isFromMonopoly: Boolean) {
        cdata.put("sf.banner", "safeway")
        if (isFromMonopoly) {
            cdata.put("sf.adbanner", "my_list:display_url_ad")
            pageName = "my_list:display_url_ad"
        } else {
            pageName = "my_list:display_grocery_reward_ad"
            cdata.put("sf.adbanner", "my_list:display_grocery_reward_ad")
        }
    }

    /**
     * Click variant of the ad-gallery setup. It puts the same four ad-banner values but leaves
     * pageName unchanged, because trackLink takes its name from the linkName argument instead.
     */
    fun addDataOnAdBannerTrackClickEvent(isFromMonopoly: Boolean, isCallingFromWeeklyAd: Boolean) {
        cdata.put("sf.banner", "safeway")
        if (isCallingFromWeeklyAd) {
            if (isFromMonopoly) {
                cdata.put("sf.adbanner", "weekly_ad_gallery:display_url_ad")
            } else {
                cdata.put("sf.adbanner", "weekly_ad_gallery:display_grocery_reward_ad")
            }
        } else {
            if (isFromMonopoly) {
                cdata.put("sf.adbanner", "j4u_gallery:display_url_ad")
            } else {
                cdata.put("sf.adbanner", "j4u_gallery:display_grocery_reward_ad")
            }
        }
    }

    /**
     * Adds a subset of the context object to cdata, each key only when its value is non-empty. Zip
     * code goes under "sf.zipcode" here, not the loyalty zip key used by the coupon helpers. A
     * null argument is logged and ignored, not thrown.
     */
    fun addContextDataForGR(contextData: OmnitureContextData?) {
        if (contextData == null) {
            // Logs in every build, unlike addContextData, which logs only when
            // LogAdapter.DEVELOPING is true and then throws.
            LogAdapter.debug("AdobeTagAdapter", "OmnitureContextData should not be null here")
            return
        }

        if (!contextData.loginState.isNullOrEmpty()) {
            cdata.put("sf.loginstate", contextData.loginState)
        }

        if (!contextData.sdkVersion.isNullOrEmpty()) {
            cdata.put("sf.sdkversion", contextData.sdkVersion)
        }

        if (!contextData.appType.isNullOrEmpty()) {
            cdata.put("sf.apptype", contextData.appType)
        }

        if (!contextData.pageName.isNullOrEmpty()) {
            cdata.put("sf.pagename", contextData.pageName)
        }

        if (!contextData.previousPage.isNullOrEmpty()) {
            cdata.put("sf.previouspage", contextData.previousPage)
        }

        if (!contextData.zipCode.isNullOrEmpty()) {
            cdata.put("sf.zipcode", contextData.zipCode)
        }

        if (!contextData.cardNumber.isNullOrEmpty()) {  cdata.put("sf.cardnumber", contextData.cardNumber)
        }

        if (!contextData.householdId.isNullOrEmpty()) {
            cdata.put("sf.householdID", contextData.householdId)
        }

        if (!contextData.customerId.isNullOrEmpty()) {
            cdata.put("sf.customerID", contextData.customerId)
        }

        if (!contextData.navigationSource.isNullOrEmpty()) {
            cdata.put("sf.navigationsource", contextData.navigationSource)
        }
    }

    /**
     * Uses isNullOrBlank, so whitespace-only text is also dropped. The key is the bare "action",
     * distinct from "sf.action" set by addContextData.
     */
    fun addActionContextData(actionContextData: String?) {
        if (!actionContextData.isNullOrBlank()) {
            cdata.put("action", actionContextData)
        }
    }

    /**
     * Puts two fixed values with no guard. They stay in cdata until the next track or trackLink
     * sends and clears them.
     */
    fun addContextDataForOnscreenNotification() {
        cdata.put("sf.onscreennotification", "j4U:GR:Reward Use Confirmation")
        cdata.put("sf.pagename", OmnitureTag.OFFER_DETAILS)
    }

    /**
     * Adds coupon-clip fields to cdata and returns the live cdata map, not a copy. The returned
     * map is emptied by the next track call.
     */
    fun addContextDataForCouponClip(contextData: OmnitureContextData): MutableMap<String, Any?> {
        if (!contextData.loginState.isNullOrEmpty()) {
            cdata.put("sf.loginstate", contextData.loginState)
        }
        if (!contextData.appType.isNullOrEmpty()) {
            cdata.put("sf.apptype", contextData.appType)
        }
        if (!contextData.pageName.isNullOrEmpty()) {
            cdata.put("sf.pagename", contextData.pageName)
        }
        if (!contextData.previousPage.isNullOrEmpty()) {
            cdata.put("sf.previouspage", contextData.previousPage)
        }
        // Here the context's zipCode is sent as "sf.loyaltyzipcode". addContextData instead sends
        // zipCode as "sf.zipcode" and reads loyaltyZipCode for this key.
        if (!contextData.zipCode.isNullOrEmpty()) {
            cdata.put("sf.loyaltyzipcode", contextData.zipCode)
        }
        if (!contextData.cardNumber.isNullOrEmpty()) {
            cdata.put("sf.cardnumber", contextData.cardNumber)
        }
        if (!contextData.householdId.isNullOrEmpty()) {
            cdata.put("sf.householdID", contextData.householdId)
        }
        if (!contextData.customerId.isNullOrEmpty()) {
            cdata.put("sf.customerID", contextData.customerId)
        }
        // Reads couponId, while addContextData reads couponID for the same "sf.couponID" key.
        // Whichever method runs last before sending decides the value.
        if (!contextData.couponId.isNullOrEmpty()) {
            cdata.put("sf.couponID", contextData.couponId)
        }
        if (!contextData.couponName.isNullOrEmpty()) {
            cdata.put("sf.couponName", contextData.couponName)
        }
        if (!contextData.couponType.isNullOrEmpty()) {
            cdata.put("sf.couponType", contextData.couponType)
        }
        if (!contextData.loyaltyStoreID.isNullOrEmpty()) {
            cdata.put("sf.loyaltystoreID", contextData.loyaltyStoreID)
        }
        if (!contextData.columnView.isNullOrEmpty()) {
            cdata.put("sf.columnview", contextData.columnView)
        }
        if (!contextData.scannedUpc.isNullOrEmpty()) {
            cdata.put("sf.scannedUpc", contextData.scannedUpc)
        }
        if (!contextData.adaFlag.isNullOrEmpty()) {
            cdata.put("sf.adaFlag", contextData.adaFlag)
        }
        if (!contextData.couponClipMethod.isNullOrEmpty()) {
            cdata.put("sf.couponclipmethod", contextData.couponClipMethod)
        }
        if (!contextData.numberOfCouponsClipped.isNullOrEmpty()) {
            cdata.put("sf.numberofcouponsclipped", contextData.numberOfCouponsClipped)
        }
        if (!contextData.couponCarouselSection.isNullOrEmpty()) {
            cdata.put("sf.couponCarouselSection", contextData.couponCarouselSection)
        }
        // Same map instance as cdata. Later puts and clears on this instance are visible to the
        // caller.
        return cdata
    }

    /**
     * Adds onboarding-screen fields to cdata, each only when non-empty, and returns the live cdata
     * map. It reads loyaltyZipCode here, not zipCode as the coupon-clip helper does.
     */
    fun addContextDataForCompanionOfferOnBoardingScreen(contextData: OmnitureContextData): MutableMap<String, Any?> {
        if (!contextData.loginState.isNullOrEmpty()) {
            cdata.put("sf.loginstate", contextData.loginState)
        }
        if (!contextData.appType.isNullOrEmpty()) {
            cdata.put("sf.apptype", contextData.appType)
        }
        if (!contextData.pageName.isNullOrEmpty()) {
            cdata.put("sf.pagename", contextData.pageName)
        }
        if (!contextData.previousPage.isNullOrEmpty()) {
            cdata.put("sf.previouspage", contextData.previousPage)
        }
        if (!contextData.loyaltyZipCode.isNullOrEmpty()) {
            cdata.put("sf.loyaltyzipcode", contextData.loyaltyZipCode)
        }
        if (!contextData.loyaltyStoreID.isNullOrEmpty()) {
            cdata.put("sf.loyaltystoreID", contextData.loyaltyStoreID)
        }
        if (!contextData.householdId.isNullOrEmpty()) {
            cdata.put("sf.householdID", contextData.householdId)
        }
        if (!contextData.cardNumber.isNullOrEmpty()) {
            cdata.put("sf.cardnumber", contextData.cardNumber)
        }
        if (!contextData.customerId.isNullOrEmpty()) {
            cdata.put("sf.customerID", contextData.customerId)
        }
        return cdata
    }

    /**
     * Merges the non-empty fields of a context object into cdata and returns the live map. A null
     * argument logs only when DEVELOPING is set, and then always throws NullPointerException.
     * Inside track and trackLink that exception is reported by the caller's catch.
     */
    fun addContextData(contextData: OmnitureContextData?): MutableMap<String, Any?> {
        if (contextData == null && LogAdapter.DEVELOPING) {
            LogAdapter.debug("AdobeTagAdapter", "OmnitureContextData should not be null here")
        }

        // The throw does not depend on the logging flag, so null is rejected in every build.
        if (contextData == null) {
            throw NullPointerException()
        }

        // TextUtils.isEmpty and isNullOrEmpty both treat null and "" as empty. A whitespace-only
        // string still passes and is sent.
        if (!TextUtils.isEmpty(contextData.banner)) {
            cdata.put("sf.banner", contextData.banner)
        }

        if (!TextUtils.isEmpty(contextData.loginState)) {
            cdata.put("sf.loginstate", contextData.loginState)
        }

        if (!TextUtils.isEmpty(contextData.sdkVersion)) {
            cdata.put("sf.sdkversion", contextData.sdkVersion)
        }

        if (!TextUtils.isEmpty(contextData.appType)) {
            cdata.put("sf.apptype", contextData.appType)
        }

        // Overwrites the "sf.appID" that buildCtxData wrote earlier, but only when the context
        // carries a non-empty appId.
        if (!TextUtils.isEmpty(contextData.appId)) {
            cdata.put("sf.appID", contextData.appId)
        }

        if (!TextUtils.isEmpty(contextData.pageName)) {
            cdata.put("sf.pagename", contextData.pageName)
        }

        if (!TextUtils.isEmpty(contextData.platform)) {
            cdata.put("sf.platform", contextData.platform)
        }

        if (!TextUtils.isEmpty(contextData.visitorId)) {
            cdata.put("sf.visitorID", contextData.visitorId)
        }

        if (!TextUtils.isEmpty(contextData.previousPage)) {
            cdata.put("sf.previouspage", contextData.previousPage)
        }

        if (!TextUtils.isEmpty(contextData.loyaltyZipCode)) {
            cdata.put("sf.loyaltyzipcode", contextData.loyaltyZipCode)
        }

        if (!TextUtils.isEmpty(contextData.householdId)) {
            cdata.put("sf.householdID", contextData.householdId)
        }

        if (!TextUtils.isEmpty(contextData.cardNumber)) {
            cdata.put("sf.cardnumber", contextData.cardNumber)
        }

        if (!TextUtils.isEmpty(contextData.customerId)) {
            cdata.put("sf.customerID", contextData.customerId)
        }

        if (!TextUtils.isEmpty(contextData.couponClipMethod)) {
            cdata.put("sf.couponclipmethod", contextData.couponClipMethod)
        }

        if (!TextUtils.isEmpty(contextData.couponID)) {
            cdata.put("sf.couponID", contextData.couponID)
        }

        if (!TextUtils.isEmpty(contextData.numberOfCouponsClipped)) {
            cdata.put("sf.numberofcouponsclipped", contextData.numberOfCouponsClipped)
        }

        if (!TextUtils.isEmpty(contextData.couponName)) {
            cdata.put("sf.couponName", contextData.couponName)
        }

        if (!TextUtils.isEmpty(contextData.couponType)) {
            cdata.put("sf.couponType", contextData.couponType)
        }

        if (!TextUtils.isEmpty(contextData.loyaltyStoreID)) {
            cdata.put("sf.loyaltystoreID", contextData.loyaltyStoreID)
        }

        if (!TextUtils.isEmpty(contextData.columnView)) {
            cdata.put("sf.columnview", contextData.columnView)
        }

        if (!TextUtils.isEmpty(contextData.subsection1)) {
            cdata.put("sf.subsection1", contextData.subsection1)
        }

        if (!TextUtils.isEmpty(contextData.subsection2)) {
            cdata.put("sf.subsection2", contextData.subsection2)
        }

        if (!TextUtils.isEmpty(contextData.subsection3)) {
            cdata.put("sf.subsection3", contextData.subsection3)
        }

        if (!TextUtils.isEmpty(contextData.subsection4)) {
            cdata.put("sf.subsection4", contextData.subsection4)
        }

        if (!TextUtils.isEmpty(contextData.adaFlag)) {
            cdata.put("sf.adaFlag", contextData.adaFlag)
        }

        if (!TextUtils.isEmpty(contextData.errorMessage)) {
            cdata.put("sf.errormessage", contextData.errorMessage)
        }

        if (!TextUtils.isEmpty(contextData.errorId)) {
            cdata.put("sf.errorid", contextData.errorId)
        }

        if (!TextUtils.isEmpty(contextData.errorFeature)) {
            cdata.put("sf.errorfeature", contextData.errorFeature)
        }

        if (!TextUtils.isEmpty(contextData.campaign)) {
            cdata.put("sf.campaign", contextData.campaign)
        }

        if (!TextUtils.isEmpty(contextData.internalCampaign)) {
            cdata.put("sf.internalcampaign", contextData.internalCampaign)
        }

        if (!TextUtils.isEmpty(contextData.campaignTheme)) {
            cdata.put("sf.campaigntheme", contextData.campaignTheme)
        }

        if (!TextUtils.isEmpty(contextData.campaignHHID)) {
            cdata.put("sf.campaignhhid", contextData.campaignHHID)
        }

        // From here the checks use isNullOrEmpty, which behaves the same as TextUtils.isEmpty for
        // these String values.
        if (!contextData.deliveryPreferences.isNullOrEmpty()) {
            cdata.put("sf.deliverypreferences", contextData.deliveryPreferences)
        }

        if (!contextData.storeNum.isNullOrEmpty()) {
            cdata.put("sf.storenumber", contextData.storeNum)
        }

        // createDefaultContextData sets action to "screenload" for states or to the link name for
        // actions. This key therefore appears on most hits sent by track and trackLink.
        if (!contextData.action.isNullOrEmpty()) {
            cdata.put("sf.action", contextData.action)
        }

        if (!contextData.zipCode.isNullOrEmpty()) {
            cdata.put("sf.zipcode", contextData.zipCode)
        }

        if (!contextData.rewardsId.isNullOrEmpty()) {
            cdata.put("sf.rewardsID", contextData.rewardsId)
        }

        if (!contextData.rewardsRedeemed.isNullOrEmpty()) {
            cdata.put("sf.rewardsRedeemed", contextData.rewardsRedeemed)
        }

        if (!contextData.hubPods.isNullOrEmpty()) {
            cdata.put("sf.hubPods ", contextData.hubPods)
        }
        // Same live map as cdata. Entries added here are sent and cleared by the next trackState
        // or trackAction that receives cdata.
        return cdata
    }
}
