package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.ViewholderMoreFpBenefitsCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMyListItemCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMyListOnboardingCarouselItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMyListScanOcrAddItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMyListScanOcrPreviewItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListFfItemCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListFfItemCardNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMyProductListOffersCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMykitchenCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMykitchenCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderMylistSortFilterPillsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderNewMemberTabBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderNonSnapItemsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderOfferItemLayoutBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderOptChoicePreferencesItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderOrderHistoryCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderOrderHistoryItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderOrderStatusCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPartnerPromosOfferCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPaymentsAndMoreBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPdpDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPdpRecipeItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPdpReviewsMediaItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPdpWarningsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPlanOptionsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductItemCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPrizesGamesCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPrizesGamesItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardForProductListBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardForProductListNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardOutOfStockBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductCardOutOfStockNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductCarouselMarketingCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemOutOfStockHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductListToolsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderProductSpotlightCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPromoBigCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderPromoSmallCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBasketBannerItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBasketItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderQuickStartLastPurchaseBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderQuickStartLastPurchaseItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRebrandingReviewSelectedPlanBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRecentViewedItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRecipesSearchResultsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRedeemedRewardItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderRedeemedRewardsListBannerBindingImpl;

/**
 * Maps layout ids to their generated binding implementations.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Picks the binding implementation for layout ids 851 to 900, checking the layout tag
   * before creating it.
   */
  private final ViewDataBinding internalGetViewDataBinding17(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids 851 to 900 have a case here. Any other id skips the switch and reaches the final
    // return of null, so a null result means the id has no case in this method, not that a binding
    // failed. A recognised id with a wrong tag throws instead, so the caller can tell the two
    // outcomes apart.
    switch (internalId) {
      // Id 851 is the lowest id this method handles. Lower ids reach the final return of null
      // without any tag check.
      case 851: {
        // The string literal is the receiver of equals, so a null tag compares false and ends in
        // the IllegalArgumentException below rather than a NullPointerException. The match is
        // exact and case-sensitive, including the "layout/" prefix and the "_0" suffix, and any
        // other string for this id is rejected.
        if ("layout/viewholder_more_fp_benefits_carousel_0".equals(tag)) {
          // A new binding object is built on every call. Nothing here caches or reuses one, so two
          // calls for the same view produce two separate bindings, each wrapping the view that was
          // passed in.
          return new ViewholderMoreFpBenefitsCarouselBindingImpl(component, view);
        }
        // Reaching this line means the id was recognised but the view's tag names a different
        // layout or none. The message includes whatever tag was received, printed as "null" when
        // the tag is missing, so the mismatch can be traced back to the view that was passed in.
        throw new IllegalArgumentException("The tag for viewholder_more_fp_benefits_carousel is invalid. Received: " + tag);
      }
      // Each case ties one id to one tag string and one binding class. All three have to change
      // together. An id whose tag string disagrees with the layout that was actually inflated
      // throws on every bind, and a case that names the wrong class would bind a view to the wrong
      // binding type.
      case 852: {
        if ("layout/viewholder_my_list_item_card_0".equals(tag)) {
          return new ViewholderMyListItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_my_list_item_card is invalid. Received: " + tag);
      }
      case 853: {
        if ("layout/viewholder_my_list_onboarding_carousel_item_0".equals(tag)) {
          return new ViewholderMyListOnboardingCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_my_list_onboarding_carousel_item is invalid. Received: " + tag);
      }
      case 854: {
        if ("layout/viewholder_my_list_scan_ocr_add_item_0".equals(tag)) {
          return new ViewholderMyListScanOcrAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_my_list_scan_ocr_add_item is invalid. Received: " + tag);
      }
      case 855: {
        if ("layout/viewholder_my_list_scan_ocr_preview_item_0".equals(tag)) {
          return new ViewholderMyListScanOcrPreviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_my_list_scan_ocr_preview_item is invalid. Received: " + tag);
      }
      case 856: {
        if ("layout/viewholder_my_product_list_ff_item_card_0".equals(tag)) {
          return new ViewholderMyProductListFfItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_my_product_list_ff_item_card is invalid. Received: " + tag);
      }
      case 857: {
        // Ids 856 and 857 belong to two separate layouts whose names differ only by the "_new"
        // suffix. Each has its own tag string and its own binding class. A view inflated from the
        // older layout fails this check and throws here, and the same holds the other way round in
        // case 856.
        if ("layout/viewholder_my_product_list_ff_item_card_new_0".equals(tag)) {
          return new ViewholderMyProductListFfItemCardNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_my_product_list_ff_item_card_new is invalid. Received: " + tag);
      }
      case 858: {
        if ("layout/viewholder_my_product_list_offers_card_0".equals(tag)) {
          return new ViewholderMyProductListOffersCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_my_product_list_offers_card is invalid. Received: " + tag);
      }
      case 859: {
        // "mykitchen" is likewise written as one word, both in the tag and in the class name.
        // Cases 859 and 860 both depend on that exact spelling.
        if ("layout/viewholder_mykitchen_card_0".equals(tag)) {
          return new ViewholderMykitchenCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mykitchen_card is invalid. Received: " + tag);
      }
      case 860: {
        if ("layout/viewholder_mykitchen_carousel_0".equals(tag)) {
          return new ViewholderMykitchenCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mykitchen_carousel is invalid. Received: " + tag);
      }
      case 861: {
        // This layout name spells "mylist" without the underscore that the nearby "my_list"
        // layouts use. The tag string must keep that spelling exactly, or every bind for id 861
        // throws.
        if ("layout/viewholder_mylist_sort_filter_pills_0".equals(tag)) {
          return new ViewholderMylistSortFilterPillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_mylist_sort_filter_pills is invalid. Received: " + tag);
      }
      case 862: {
        if ("layout/viewholder_new_member_tab_0".equals(tag)) {
          return new ViewholderNewMemberTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_new_member_tab is invalid. Received: " + tag);
      }
      case 863: {
        if ("layout/viewholder_non_snap_items_0".equals(tag)) {
          return new ViewholderNonSnapItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_non_snap_items is invalid. Received: " + tag);
      }
      case 864: {
        if ("layout/viewholder_offer_item_layout_0".equals(tag)) {
          return new ViewholderOfferItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_offer_item_layout is invalid. Received: " + tag);
      }
      case 865: {
        if ("layout/viewholder_opt_choice_preferences_item_0".equals(tag)) {
          return new ViewholderOptChoicePreferencesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_opt_choice_preferences_item is invalid. Received: " + tag);
      }
      case 866: {
        if ("layout/viewholder_order_history_carousel_0".equals(tag)) {
          return new ViewholderOrderHistoryCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_order_history_carousel is invalid. Received: " + tag);
      }
      case 867: {
        if ("layout/viewholder_order_history_item_0".equals(tag)) {
          return new ViewholderOrderHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_order_history_item is invalid. Received: " + tag);
      }
      case 868: {
        if ("layout/viewholder_order_status_carousel_0".equals(tag)) {
          return new ViewholderOrderStatusCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_order_status_carousel is invalid. Received: " + tag);
      }
      case 869: {
        if ("layout/viewholder_partner_promos_offer_carousel_0".equals(tag)) {
          return new ViewholderPartnerPromosOfferCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_partner_promos_offer_carousel is invalid. Received: " + tag);
      }
      case 870: {
        if ("layout/viewholder_payments_and_more_0".equals(tag)) {
          return new ViewholderPaymentsAndMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_payments_and_more is invalid. Received: " + tag);
      }
      case 871: {
        if ("layout/viewholder_pdp_details_0".equals(tag)) {
          return new ViewholderPdpDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_pdp_details is invalid. Received: " + tag);
      }
      case 872: {
        if ("layout/viewholder_pdp_recipe_item_0".equals(tag)) {
          return new ViewholderPdpRecipeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_pdp_recipe_item is invalid. Received: " + tag);
      }
      case 873: {
        if ("layout/viewholder_pdp_reviews_media_item_0".equals(tag)) {
          return new ViewholderPdpReviewsMediaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_pdp_reviews_media_item is invalid. Received: " + tag);
      }
      case 874: {
        if ("layout/viewholder_pdp_warnings_0".equals(tag)) {
          return new ViewholderPdpWarningsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_pdp_warnings is invalid. Received: " + tag);
      }
      case 875: {
        if ("layout/viewholder_plan_options_0".equals(tag)) {
          return new ViewholderPlanOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_plan_options is invalid. Received: " + tag);
      }
      case 876: {
        if ("layout/viewholder_popular_product_carousel_0".equals(tag)) {
          return new ViewholderPopularProductCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_popular_product_carousel is invalid. Received: " + tag);
      }
      case 877: {
        if ("layout/viewholder_popular_product_item_carousel_0".equals(tag)) {
          return new ViewholderPopularProductItemCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_popular_product_item_carousel is invalid. Received: " + tag);
      }
      case 878: {
        if ("layout/viewholder_prizes_games_carousel_0".equals(tag)) {
          return new ViewholderPrizesGamesCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_prizes_games_carousel is invalid. Received: " + tag);
      }
      case 879: {
        if ("layout/viewholder_prizes_games_item_0".equals(tag)) {
          return new ViewholderPrizesGamesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_prizes_games_item is invalid. Received: " + tag);
      }
      case 880: {
        if ("layout/viewholder_product_card_for_product_list_0".equals(tag)) {
          return new ViewholderProductCardForProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_product_card_for_product_list is invalid. Received: " + tag);
      }
      case 881: {
        // Same split as ids 856 and 857. The "_new" product list card has its own id, 881, and its
        // own binding class. A view tagged for the card under id 880 is rejected here rather than
        // bound with this class.
        if ("layout/viewholder_product_card_for_product_list_new_0".equals(tag)) {
          return new ViewholderProductCardForProductListNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_product_card_for_product_list_new is invalid. Received: " + tag);
      }
      case 882: {
        if ("layout/viewholder_product_card_out_of_stock_0".equals(tag)) {
          return new ViewholderProductCardOutOfStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_product_card_out_of_stock is invalid. Received: " + tag);
      }
      case 883: {
        // Out-of-stock cards are split the same way. Id 882 takes the plain layout and id 883 the
        // "_new" one, and neither accepts the other's tag.
        if ("layout/viewholder_product_card_out_of_stock_new_0".equals(tag)) {
          return new ViewholderProductCardOutOfStockNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_product_card_out_of_stock_new is invalid. Received: " + tag);
      }
      case 884: {
        if ("layout/viewholder_product_carousel_marketing_card_0".equals(tag)) {
          return new ViewholderProductCarouselMarketingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_product_carousel_marketing_card is invalid. Received: " + tag);
      }
      case 885: {
        if ("layout/viewholder_product_item_carousel_0".equals(tag)) {
          return new ViewholderProductItemCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_product_item_carousel is invalid. Received: " + tag);
      }
      case 886: {
        if ("layout/viewholder_product_item_out_of_stock_header_0".equals(tag)) {
          return new ViewholderProductItemOutOfStockHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_product_item_out_of_stock_header is invalid. Received: " + tag);
      }
      case 887: {
        if ("layout/viewholder_product_list_tools_0".equals(tag)) {
          return new ViewholderProductListToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_product_list_tools is invalid. Received: " + tag);
      }
      case 888: {
        if ("layout/viewholder_product_spotlight_carousel_0".equals(tag)) {
          return new ViewholderProductSpotlightCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_product_spotlight_carousel is invalid. Received: " + tag);
      }
      case 889: {
        if ("layout/viewholder_promo_big_card_0".equals(tag)) {
          return new ViewholderPromoBigCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_promo_big_card is invalid. Received: " + tag);
      }
      case 890: {
        if ("layout/viewholder_promo_small_card_0".equals(tag)) {
          return new ViewholderPromoSmallCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_promo_small_card is invalid. Received: " + tag);
      }
      case 891: {
        if ("layout/viewholder_quick_banner_0".equals(tag)) {
          return new ViewholderQuickBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_quick_banner is invalid. Received: " + tag);
      }
      case 892: {
        if ("layout/viewholder_quick_basket_banner_item_0".equals(tag)) {
          return new ViewholderQuickBasketBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_quick_basket_banner_item is invalid. Received: " + tag);
      }
      case 893: {
        if ("layout/viewholder_quick_basket_item_0".equals(tag)) {
          return new ViewholderQuickBasketItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_quick_basket_item is invalid. Received: " + tag);
      }
      case 894: {
        if ("layout/viewholder_quick_start_last_purchase_0".equals(tag)) {
          return new ViewholderQuickStartLastPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_quick_start_last_purchase is invalid. Received: " + tag);
      }
      case 895: {
        if ("layout/viewholder_quick_start_last_purchase_item_0".equals(tag)) {
          return new ViewholderQuickStartLastPurchaseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_quick_start_last_purchase_item is invalid. Received: " + tag);
      }
      case 896: {
        if ("layout/viewholder_rebranding_review_selected_plan_0".equals(tag)) {
          return new ViewholderRebrandingReviewSelectedPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_rebranding_review_selected_plan is invalid. Received: " + tag);
      }
      case 897: {
        if ("layout/viewholder_recent_viewed_item_0".equals(tag)) {
          return new ViewholderRecentViewedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_recent_viewed_item is invalid. Received: " + tag);
      }
      case 898: {
        if ("layout/viewholder_recipes_search_results_item_0".equals(tag)) {
          return new ViewholderRecipesSearchResultsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_recipes_search_results_item is invalid. Received: " + tag);
      }
      case 899: {
        if ("layout/viewholder_redeemed_reward_item_0".equals(tag)) {
          return new ViewholderRedeemedRewardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_redeemed_reward_item is invalid. Received: " + tag);
      }
      // Id 900 is the highest id this method handles. Higher ids fall through to the final return
      // of null, just as lower ones do.
      case 900: {
        if ("layout/viewholder_redeemed_rewards_list_banner_0".equals(tag)) {
          return new ViewholderRedeemedRewardsListBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_redeemed_rewards_list_banner is invalid. Received: " + tag);
      }
    }
    // Reached only for ids without a case above. Every id from 851 to 900 either returns a new
    // binding or throws before this line, so null never stands for a tag mismatch.
    return null;
  }

}
