package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.ViewholderRefineFilterItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderReviewItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderReviewSelectedPlanBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardSummaryBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBannerV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsDealsCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsFaqBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSavingsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSavingsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderScpCartItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderScpNonSnapItemsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSearchSuggestionHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSearchSuggestionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSeeAllDealItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSeeAllDealsBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSeeAllRewardItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSeeAllSavingsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerLisingFaqHeadingBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerLisingSeeAllFaqButtonBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerSearchSuggestionHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerSearchSuggestionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistFaqItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistHeaderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistValuePropositiionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSheduleAndSaveLearnMoreItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingListItemHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingMethodCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingMethodItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingModeBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSpaProductsCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSpecialEventBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderStaticPromoBigCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderStoreAssociatedDetailsHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderStoreDetailsInfoHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderStoreDetailsOpeningHoursBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionCardLoadingBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionCardWithOffersBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionPaginationProgressBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderSubtitleBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderValuePropositionItemSellerLandingV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderVerticalPaginationProgressBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderWarningMsgViewBindingImpl;

/**
 * Turns a layout id and the tag on that layout's root view into the matching binding object. Each
 * id in this class is tied to exactly one layout name, and a view is accepted for that id only
 * when its tag names the same layout. A mismatch always throws, and an unknown id yields null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout ids 901 to 950 to their binding implementations, checking each
     * layout tag before creating the binding.
     */
    private final ViewDataBinding internalGetViewDataBinding18(DataBindingComponent component,
                                                               View view, int internalId, Object tag) {
        // Ids 901 to 950 run in alphabetical order of layout name, each one higher than the last.
        // Every case either returns or throws, so no case falls through into the next. Ids outside
        // this range skip the switch and reach the null return at the end.
        switch (internalId) {
            // Each case sits in its own brace block. The check-then-throw shape is the same in
            // every case, so the notes here hold for all of 901 to 950.
            case 901: {
                // The literal is written first so a null tag makes equals return false instead of
                // throwing NullPointerException. The check needs an exact match, including the
                // "layout/" prefix and the "_0" suffix. A String with any other text fails, and so
                // does a tag of any other type, since String.equals only matches another String.
                // Only one tag form is accepted per id, so a root view tagged with some other
                // suffix for the same layout fails here too.
                if ("layout/viewholder_refine_filter_item_0".equals(tag)) {
                    // The tag is checked before this constructor runs, so no binding object is
                    // built over a view whose tag names a different layout.
                    return new ViewholderRefineFilterItemBindingImpl(component, view);
                }
                // This is reached when the tag is null, is not a String, or names another layout.
                // The tag goes into the message by string concatenation, so a null tag shows as
                // "Received: null" and never causes a second exception. For example, id 950 with
                // tag "layout/viewholder_subtitle_0" throws "The tag for
                // viewholder_warning_msg_view is invalid. Received: layout/viewholder_subtitle_0".
                throw new IllegalArgumentException("The tag for viewholder_refine_filter_item is invalid. Received: " + tag);
            }
            case 902: {
                if ("layout/viewholder_review_item_0".equals(tag)) {
                    return new ViewholderReviewItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_review_item is invalid. Received: " + tag);
            }
            case 903: {
                if ("layout/viewholder_review_selected_plan_0".equals(tag)) {
                    return new ViewholderReviewSelectedPlanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_review_selected_plan is invalid. Received: " + tag);
            }
            case 904: {
                if ("layout/viewholder_reward_summary_0".equals(tag)) {
                    return new ViewholderRewardSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_reward_summary is invalid. Received: " + tag);
            }
            case 905: {
                if ("layout/viewholder_rewards_0".equals(tag)) {
                    return new ViewholderRewardsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_rewards is invalid. Received: " + tag);
            }
            case 906: {
                if ("layout/viewholder_rewards_banner_0".equals(tag)) {
                    return new ViewholderRewardsBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_rewards_banner is invalid. Received: " + tag);
            }
            // Id 907 is separate from 906. The tag "layout/viewholder_rewards_banner_0" is
            // rejected here, even though it shares a prefix with this layout's tag, because the
            // match must be exact.
            case 907: {
                if ("layout/viewholder_rewards_banner_v2_0".equals(tag)) {
                    return new ViewholderRewardsBannerV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_rewards_banner_v2 is invalid. Received: " + tag);
            }
            case 908: {
                if ("layout/viewholder_rewards_carousel_0".equals(tag)) {
                    return new ViewholderRewardsCarouselBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_rewards_carousel is invalid. Received: " + tag);
            }
            case 909: {
                if ("layout/viewholder_rewards_deals_card_0".equals(tag)) {
                    return new ViewholderRewardsDealsCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_rewards_deals_card is invalid. Received: " + tag);
            }
            case 910: {
                if ("layout/viewholder_rewards_faq_0".equals(tag)) {
                    return new ViewholderRewardsFaqBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_rewards_faq is invalid. Received: " + tag);
            }
            // Id 911 ("viewholder_rewards_item") and id 920 ("viewholder_see_all_reward_item") are
            // different layouts with different tags. A view tagged for one throws when passed with
            // the other's id.
            case 911: {
                if ("layout/viewholder_rewards_item_0".equals(tag)) {
                    return new ViewholderRewardsItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_rewards_item is invalid. Received: " + tag);
            }
            case 912: {
                if ("layout/viewholder_savings_0".equals(tag)) {
                    return new ViewholderSavingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_savings is invalid. Received: " + tag);
            }
            case 913: {
                if ("layout/viewholder_savings_item_0".equals(tag)) {
                    return new ViewholderSavingsItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_savings_item is invalid. Received: " + tag);
            }
            case 914: {
                if ("layout/viewholder_scp_cart_item_0".equals(tag)) {
                    return new ViewholderScpCartItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_scp_cart_item is invalid. Received: " + tag);
            }
            // The tag literal, the layout name in the message and the binding class must all name
            // the same layout. If one of them is renamed on its own, every view for id 915 throws.
            case 915: {
                if ("layout/viewholder_scp_non_snap_items_0".equals(tag)) {
                    return new ViewholderScpNonSnapItemsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_scp_non_snap_items is invalid. Received: " + tag);
            }
            case 916: {
                if ("layout/viewholder_search_suggestion_header_0".equals(tag)) {
                    return new ViewholderSearchSuggestionHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_search_suggestion_header is invalid. Received: " + tag);
            }
            case 917: {
                if ("layout/viewholder_search_suggestion_item_0".equals(tag)) {
                    return new ViewholderSearchSuggestionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_search_suggestion_item is invalid. Received: " + tag);
            }
            case 918: {
                if ("layout/viewholder_see_all_deal_item_0".equals(tag)) {
                    return new ViewholderSeeAllDealItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_see_all_deal_item is invalid. Received: " + tag);
            }
            case 919: {
                if ("layout/viewholder_see_all_deals_banner_0".equals(tag)) {
                    return new ViewholderSeeAllDealsBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_see_all_deals_banner is invalid. Received: " + tag);
            }
            case 920: {
                if ("layout/viewholder_see_all_reward_item_0".equals(tag)) {
                    return new ViewholderSeeAllRewardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_see_all_reward_item is invalid. Received: " + tag);
            }
            case 921: {
                if ("layout/viewholder_see_all_savings_item_0".equals(tag)) {
                    return new ViewholderSeeAllSavingsItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_see_all_savings_item is invalid. Received: " + tag);
            }
            case 922: {
                if ("layout/viewholder_seller_banner_0".equals(tag)) {
                    return new ViewholderSellerBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_seller_banner is invalid. Received: " + tag);
            }
            // The layout names in cases 923 and 924 are spelled "lising", and the tags on the
            // views must use that same spelling. Changing the spelling in only one place makes the
            // equals check fail.
            case 923: {
                if ("layout/viewholder_seller_lising_faq_heading_0".equals(tag)) {
                    return new ViewholderSellerLisingFaqHeadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_seller_lising_faq_heading is invalid. Received: " + tag);
            }
            case 924: {
                if ("layout/viewholder_seller_lising_see_all_faq_button_0".equals(tag)) {
                    return new ViewholderSellerLisingSeeAllFaqButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_seller_lising_see_all_faq_button is invalid. Received: " + tag);
            }
            case 925: {
                if ("layout/viewholder_seller_search_suggestion_header_0".equals(tag)) {
                    return new ViewholderSellerSearchSuggestionHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_seller_search_suggestion_header is invalid. Received: " + tag);
            }
            case 926: {
                if ("layout/viewholder_seller_search_suggestion_item_0".equals(tag)) {
                    return new ViewholderSellerSearchSuggestionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_seller_search_suggestion_item is invalid. Received: " + tag);
            }
            case 927: {
                if ("layout/viewholder_sellerlist_faq_item_0".equals(tag)) {
                    return new ViewholderSellerlistFaqItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_sellerlist_faq_item is invalid. Received: " + tag);
            }
            case 928: {
                if ("layout/viewholder_sellerlist_header_item_0".equals(tag)) {
                    return new ViewholderSellerlistHeaderItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_sellerlist_header_item is invalid. Received: " + tag);
            }
            case 929: {
                if ("layout/viewholder_sellerlist_item_0".equals(tag)) {
                    return new ViewholderSellerlistItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_sellerlist_item is invalid. Received: " + tag);
            }
            // Case 930's tag is matched letter for letter, "propositiion" included, so the name
            // must stay as it is in the view's tag. Case 948 is a separate layout with its own id
            // and tag, not another form of this one.
            case 930: {
                if ("layout/viewholder_sellerlist_value_propositiion_item_0".equals(tag)) {
                    return new ViewholderSellerlistValuePropositiionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_sellerlist_value_propositiion_item is invalid. Received: " + tag);
            }
            // Case 931 uses "shedule" in the tag, the message and the class name. All three must
            // keep the same text for a view with this tag to be accepted.
            case 931: {
                if ("layout/viewholder_shedule_and_save_learn_more_item_0".equals(tag)) {
                    return new ViewholderSheduleAndSaveLearnMoreItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_shedule_and_save_learn_more_item is invalid. Received: " + tag);
            }
            case 932: {
                if ("layout/viewholder_shopping_list_item_header_0".equals(tag)) {
                    return new ViewholderShoppingListItemHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_shopping_list_item_header is invalid. Received: " + tag);
            }
            case 933: {
                if ("layout/viewholder_shopping_method_carousel_0".equals(tag)) {
                    return new ViewholderShoppingMethodCarouselBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_shopping_method_carousel is invalid. Received: " + tag);
            }
            case 934: {
                if ("layout/viewholder_shopping_method_item_0".equals(tag)) {
                    return new ViewholderShoppingMethodItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_shopping_method_item is invalid. Received: " + tag);
            }
            case 935: {
                if ("layout/viewholder_shopping_mode_0".equals(tag)) {
                    return new ViewholderShoppingModeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_shopping_mode is invalid. Received: " + tag);
            }
            case 936: {
                if ("layout/viewholder_spa_products_carousel_0".equals(tag)) {
                    return new ViewholderSpaProductsCarouselBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_spa_products_carousel is invalid. Received: " + tag);
            }
            case 937: {
                if ("layout/viewholder_special_event_banner_0".equals(tag)) {
                    return new ViewholderSpecialEventBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_special_event_banner is invalid. Received: " + tag);
            }
            case 938: {
                if ("layout/viewholder_static_promo_big_card_0".equals(tag)) {
                    return new ViewholderStaticPromoBigCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_static_promo_big_card is invalid. Received: " + tag);
            }
            case 939: {
                if ("layout/viewholder_store_associated_details_header_0".equals(tag)) {
                    return new ViewholderStoreAssociatedDetailsHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_store_associated_details_header is invalid. Received: " + tag);
            }
            case 940: {
                if ("layout/viewholder_store_details_info_header_0".equals(tag)) {
                    return new ViewholderStoreDetailsInfoHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_store_details_info_header is invalid. Received: " + tag);
            }
            case 941: {
                if ("layout/viewholder_store_details_opening_hours_0".equals(tag)) {
                    return new ViewholderStoreDetailsOpeningHoursBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_store_details_opening_hours is invalid. Received: " + tag);
            }
            // Cases 942 and 944 differ only by the "_with_offers" suffix. A tag for one never
            // matches the other, so each layout id must go with its own tag.
            case 942: {
                if ("layout/viewholder_substitution_card_0".equals(tag)) {
                    return new ViewholderSubstitutionCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_substitution_card is invalid. Received: " + tag);
            }
            // The loading layout at 943 has its own id and tag. A view tagged as the plain
            // substitution card is rejected under 943 and must be looked up under 942.
            case 943: {
                if ("layout/viewholder_substitution_card_loading_0".equals(tag)) {
                    return new ViewholderSubstitutionCardLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_substitution_card_loading is invalid. Received: " + tag);
            }
            case 944: {
                if ("layout/viewholder_substitution_card_with_offers_0".equals(tag)) {
                    return new ViewholderSubstitutionCardWithOffersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_substitution_card_with_offers is invalid. Received: " + tag);
            }
            // Cases 945 and 949 both name pagination progress layouts but have distinct tags. A
            // view tagged for one throws when passed with the other's id.
            case 945: {
                if ("layout/viewholder_substitution_pagination_progress_0".equals(tag)) {
                    return new ViewholderSubstitutionPaginationProgressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_substitution_pagination_progress is invalid. Received: " + tag);
            }
            case 946: {
                if ("layout/viewholder_substitution_section_0".equals(tag)) {
                    return new ViewholderSubstitutionSectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_substitution_section is invalid. Received: " + tag);
            }
            case 947: {
                if ("layout/viewholder_subtitle_0".equals(tag)) {
                    return new ViewholderSubtitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_subtitle is invalid. Received: " + tag);
            }
            case 948: {
                if ("layout/viewholder_value_proposition_item_seller_landing_v2_0".equals(tag)) {
                    return new ViewholderValuePropositionItemSellerLandingV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_value_proposition_item_seller_landing_v2 is invalid. Received: " + tag);
            }
            case 949: {
                if ("layout/viewholder_vertical_pagination_progress_0".equals(tag)) {
                    return new ViewholderVerticalPaginationProgressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_vertical_pagination_progress is invalid. Received: " + tag);
            }
            // Id 950 is the last one handled here. Any higher id skips every case and returns
            // null.
            case 950: {
                if ("layout/viewholder_warning_msg_view_0".equals(tag)) {
                    return new ViewholderWarningMsgViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_warning_msg_view is invalid. Received: " + tag);
            }
        }
        // Null means this id is not in 901 to 950. It is never returned for a known id, because a
        // known id either builds a binding or throws. Callers must treat null as "not mapped
        // here", not as a failed tag check.
        return null;
    }

}
