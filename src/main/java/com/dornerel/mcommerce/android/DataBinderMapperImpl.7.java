package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.FragmentPickupAddressBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPlayAndEarnBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPpOtpVerificationBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPremiumBannerInfoBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPrizesGamesDetailBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPrizesRedemptionsAddressBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProductListAisleL3BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProductListBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProductListL2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProductsSearchResultBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProfileAndPreferencesBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentProgressiveProfileBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPromoBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPropWarningBottomSheetLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentPurchaseHistoryBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentQuickBasketBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRecipeViewAllBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRecipesSearchResultBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRedeemedHistoryBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentReferAndEarnBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRefineCouponsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRefineFilterBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRefineReviewsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRefundOrderBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRefundOrderDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRefundOrderStatusComposeBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRelatedOffersBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRemoveSubstitutionBottomsheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRescheduleLinkExpiredBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentReviewSubstitutionsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentReviewsPhotoViewerBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentReviewsVideoPlayerBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRewardsDetailBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentRxHealthBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSaveAndScheduleBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSaveInfoBottomSheetV3BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentScanOcrPreviewBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentScanOcrPreviewComposeBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentScanOcrTermsConditionsBottomSheetLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentScheduleAndSaveDropDownBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentScheduleAndSaveHowToBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentScheduleAndSaveLearnMoreAboutBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentScheduleAndSaveWebViewBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentScheduledAndSaveLearnMoreBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSearchContainerBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSearchEntryBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSearchResultsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllBindingImpl;

/**
 * A DataBinderMapper subclass that turns an internal layout id and the tag on a root view into the
 * matching generated binding. Each id from 251 to 300 is tied to exactly one layout name and one
 * binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps internal layout ids 251-300 to their generated bindings, checking the layout tag
    // for each and returning null for unknown ids.
    private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
            View view, int internalId, Object tag) {
        // Each case is its own braced block that ends in return or throw, so no case falls through
        // into the next one. The id, the tag literal and the binding class in a case must all name
        // the same layout. Changing one without the others either throws for every inflation or
        // builds the wrong binding for the view.
        switch(internalId) {
            case 251: {
                // The tag is compared with the literal as the receiver, so a null tag or a tag
                // that is not a String gives false instead of a NullPointerException. Both cases
                // then reach the throw below. Only the exact text
                // "layout/fragment_pickup_address_0" matches; a tag with another suffix or another
                // layout name for this id is rejected.
                if ("layout/fragment_pickup_address_0".equals(tag)) {
                    return new FragmentPickupAddressBindingImpl(component, view);
                }
                // A known id with the wrong tag throws, while an unknown id returns null at the
                // end. Callers can therefore tell "not in this range" apart from "in range but the
                // view does not match". Concatenating a null tag prints "Received: null".
                throw new IllegalArgumentException("The tag for fragment_pickup_address is invalid. Received: " + tag);
            }
            case 252: {
                if ("layout/fragment_play_and_earn_0".equals(tag)) {
                    return new FragmentPlayAndEarnBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_play_and_earn is invalid. Received: " + tag);
            }
            case 253: {
                if ("layout/fragment_pp_otp_verification_0".equals(tag)) {
                    return new FragmentPpOtpVerificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pp_otp_verification is invalid. Received: " + tag);
            }
            case 254: {
                if ("layout/fragment_premium_banner_info_0".equals(tag)) {
                    return new FragmentPremiumBannerInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_premium_banner_info is invalid. Received: " + tag);
            }
            case 255: {
                if ("layout/fragment_prizes_games_detail_0".equals(tag)) {
                    return new FragmentPrizesGamesDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_prizes_games_detail is invalid. Received: " + tag);
            }
            case 256: {
                if ("layout/fragment_prizes_redemptions_address_0".equals(tag)) {
                    return new FragmentPrizesRedemptionsAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_prizes_redemptions_address is invalid. Received: " + tag);
            }
            case 257: {
                if ("layout/fragment_product_details_0".equals(tag)) {
                    return new FragmentProductDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
            }
            case 258: {
                // Here "fragment_product_details_layout_0" must match in full. The tag of id 257,
                // "layout/fragment_product_details_0", is a prefix of this name but is not equal
                // to it, so a view from that layout passed with id 258 throws.
                if ("layout/fragment_product_details_layout_0".equals(tag)) {
                    return new FragmentProductDetailsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_details_layout is invalid. Received: " + tag);
            }
            case 259: {
                if ("layout/fragment_product_list_0".equals(tag)) {
                    return new FragmentProductListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
            }
            case 260: {
                // Id 260 accepts only the aisle_l3 tag. For example, passing 260 with
                // "layout/fragment_product_list_0", which belongs to id 259, throws rather than
                // returning FragmentProductListBindingImpl.
                if ("layout/fragment_product_list_aisle_l3_0".equals(tag)) {
                    return new FragmentProductListAisleL3BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_list_aisle_l3 is invalid. Received: " + tag);
            }
            case 261: {
                // The l2 list has its own id, 261, separate from the plain list (259) and the
                // aisle_l3 list (260). All three bindings are chosen by id and exact tag, never by
                // a shared prefix.
                if ("layout/fragment_product_list_l2_0".equals(tag)) {
                    return new FragmentProductListL2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_list_l2 is invalid. Received: " + tag);
            }
            case 262: {
                // "products_search_result" (262), "recipes_search_result" (270) and
                // "search_results" (299) are three different tags. Note the plural "results" in
                // the last one; each matches only its own id.
                if ("layout/fragment_products_search_result_0".equals(tag)) {
                    return new FragmentProductsSearchResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_products_search_result is invalid. Received: " + tag);
            }
            case 263: {
                if ("layout/fragment_profile_and_preferences_0".equals(tag)) {
                    return new FragmentProfileAndPreferencesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_and_preferences is invalid. Received: " + tag);
            }
            case 264: {
                if ("layout/fragment_progressive_profile_bottom_sheet_0".equals(tag)) {
                    return new FragmentProgressiveProfileBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_progressive_profile_bottom_sheet is invalid. Received: " + tag);
            }
            case 265: {
                if ("layout/fragment_promo_0".equals(tag)) {
                    return new FragmentPromoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_promo is invalid. Received: " + tag);
            }
            case 266: {
                if ("layout/fragment_prop_warning_bottom_sheet_layout_0".equals(tag)) {
                    return new FragmentPropWarningBottomSheetLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_prop_warning_bottom_sheet_layout is invalid. Received: " + tag);
            }
            case 267: {
                if ("layout/fragment_purchase_history_0".equals(tag)) {
                    return new FragmentPurchaseHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_purchase_history is invalid. Received: " + tag);
            }
            case 268: {
                if ("layout/fragment_quick_basket_0".equals(tag)) {
                    return new FragmentQuickBasketBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quick_basket is invalid. Received: " + tag);
            }
            case 269: {
                if ("layout/fragment_recipe_view_all_0".equals(tag)) {
                    return new FragmentRecipeViewAllBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recipe_view_all is invalid. Received: " + tag);
            }
            case 270: {
                if ("layout/fragment_recipes_search_result_0".equals(tag)) {
                    return new FragmentRecipesSearchResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recipes_search_result is invalid. Received: " + tag);
            }
            case 271: {
                if ("layout/fragment_redeemed_history_0".equals(tag)) {
                    return new FragmentRedeemedHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_redeemed_history is invalid. Received: " + tag);
            }
            case 272: {
                if ("layout/fragment_refer_and_earn_0".equals(tag)) {
                    return new FragmentReferAndEarnBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refer_and_earn is invalid. Received: " + tag);
            }
            case 273: {
                if ("layout/fragment_refine_coupons_0".equals(tag)) {
                    return new FragmentRefineCouponsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refine_coupons is invalid. Received: " + tag);
            }
            case 274: {
                if ("layout/fragment_refine_filter_0".equals(tag)) {
                    return new FragmentRefineFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refine_filter is invalid. Received: " + tag);
            }
            case 275: {
                if ("layout/fragment_refine_reviews_0".equals(tag)) {
                    return new FragmentRefineReviewsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refine_reviews is invalid. Received: " + tag);
            }
            case 276: {
                if ("layout/fragment_refund_order_0".equals(tag)) {
                    return new FragmentRefundOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refund_order is invalid. Received: " + tag);
            }
            case 277: {
                if ("layout/fragment_refund_order_details_0".equals(tag)) {
                    return new FragmentRefundOrderDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refund_order_details is invalid. Received: " + tag);
            }
            case 278: {
                if ("layout/fragment_refund_order_status_compose_0".equals(tag)) {
                    return new FragmentRefundOrderStatusComposeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refund_order_status_compose is invalid. Received: " + tag);
            }
            case 279: {
                if ("layout/fragment_related_offers_0".equals(tag)) {
                    return new FragmentRelatedOffersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_related_offers is invalid. Received: " + tag);
            }
            case 280: {
                if ("layout/fragment_remove_substitution_bottomsheet_0".equals(tag)) {
                    return new FragmentRemoveSubstitutionBottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_remove_substitution_bottomsheet is invalid. Received: " + tag);
            }
            case 281: {
                if ("layout/fragment_reschedule_link_expired_0".equals(tag)) {
                    return new FragmentRescheduleLinkExpiredBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reschedule_link_expired is invalid. Received: " + tag);
            }
            case 282: {
                if ("layout/fragment_review_substitutions_0".equals(tag)) {
                    // The "pp" in this tag is used as it stands. The tag must match character for
                    // character, like every other case.
                    return new FragmentReviewSubstitutionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_review_substitutions is invalid. Received: " + tag);
            }
            case 283: {
                if ("layout/fragment_reviews_photo_viewer_0".equals(tag)) {
                    return new FragmentReviewsPhotoViewerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reviews_photo_viewer is invalid. Received: " + tag);
            }
            case 284: {
                if ("layout/fragment_reviews_video_player_0".equals(tag)) {
                    return new FragmentReviewsVideoPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reviews_video_player is invalid. Received: " + tag);
            }
            case 285: {
                if ("layout/fragment_rewards_detail_0".equals(tag)) {
                    return new FragmentRewardsDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rewards_detail is invalid. Received: " + tag);
            }
            case 286: {
                if ("layout/fragment_rx_health_0".equals(tag)) {
                    return new FragmentRxHealthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rx_health is invalid. Received: " + tag);
            }
            case 287: {
                if ("layout/fragment_save_and_schedule_0".equals(tag)) {
                    return new FragmentSaveAndScheduleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_save_and_schedule is invalid. Received: " + tag);
            }
            case 288: {
                // The "v3" is part of the layout name and of the tag. A tag without it, or with
                // another version in its place, does not match and throws.
                if ("layout/fragment_save_info_bottom_sheet_v3_0".equals(tag)) {
                    return new FragmentSaveInfoBottomSheetV3BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_save_info_bottom_sheet_v3 is invalid. Received: " + tag);
            }
            case 289: {
                // This tag reads "schedule_and_save", while id 296 uses "scheduled_and_save". The
                // one-letter difference is part of each literal, so neither tag is accepted under
                // the other id.
                if ("layout/fragment_scan_ocr_preview_0".equals(tag)) {
                    return new FragmentScanOcrPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scan_ocr_preview is invalid. Received: " + tag);
            }
            case 290: {
                if ("layout/fragment_scan_ocr_preview_compose_0".equals(tag)) {
                    return new FragmentScanOcrPreviewComposeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scan_ocr_preview_compose is invalid. Received: " + tag);
            }
            case 291: {
                // This is the longest tag in this range. It is still compared in full, so a
                // shortened or reordered name throws like any other mismatch.
                if ("layout/fragment_scan_ocr_terms_conditions_bottom_sheet_layout_0".equals(tag)) {
                    return new FragmentScanOcrTermsConditionsBottomSheetLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scan_ocr_terms_conditions_bottom_sheet_layout is invalid. Received: " + tag);
            }
            case 292: {
                if ("layout/fragment_schedule_and_save_drop_down_0".equals(tag)) {
                    return new FragmentScheduleAndSaveDropDownBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_schedule_and_save_drop_down is invalid. Received: " + tag);
            }
            case 293: {
                if ("layout/fragment_schedule_and_save_how_to_0".equals(tag)) {
                    return new FragmentScheduleAndSaveHowToBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_schedule_and_save_how_to is invalid. Received: " + tag);
            }
            case 294: {
                if ("layout/fragment_schedule_and_save_learn_more_about_0".equals(tag)) {
                    return new FragmentScheduleAndSaveLearnMoreAboutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_schedule_and_save_learn_more_about is invalid. Received: " + tag);
            }
            case 295: {
                if ("layout/fragment_schedule_and_save_web_view_0".equals(tag)) {
                    return new FragmentScheduleAndSaveWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_schedule_and_save_web_view is invalid. Received: " + tag);
            }
            case 296: {
                if ("layout/fragment_scheduled_and_save_learn_more_0".equals(tag)) {
                    return new FragmentScheduledAndSaveLearnMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scheduled_and_save_learn_more is invalid. Received: " + tag);
            }
            case 297: {
                if ("layout/fragment_search_container_0".equals(tag)) {
                    return new FragmentSearchContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_container is invalid. Received: " + tag);
            }
            case 298: {
                if ("layout/fragment_search_entry_0".equals(tag)) {
                    return new FragmentSearchEntryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_entry is invalid. Received: " + tag);
            }
            case 299: {
                if ("layout/fragment_search_results_0".equals(tag)) {
                    return new FragmentSearchResultsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_results is invalid. Received: " + tag);
            }
            case 300: {
                // This is the last id in this range. A layout added after it needs its own id, tag
                // literal and binding class. Otherwise its id falls through to the null return
                // below.
                if ("layout/fragment_see_all_0".equals(tag)) {
                    return new FragmentSeeAllBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_see_all is invalid. Received: " + tag);
            }
        }
        // This is reached only when internalId is outside 251 to 300, because every case inside
        // that range either returns a binding or throws. For example, 250 or 301 return null here,
        // but 251 with a bad tag never does.
        return null;
    }

}
