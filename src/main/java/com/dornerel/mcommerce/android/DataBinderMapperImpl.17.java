package com.dornerel.mcommerce.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseByRecipeItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseExploreSectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseExploreSectionItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseShopBySectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCancelFpBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartBagPreferenceV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartDepartmentHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartEditSearchV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartGiftingBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartGlobalSubstitutionV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartGrRedeemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBasketFooterBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBasketHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemOutofstockBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemSubheaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemSubheaderOutOfIngredientsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemsImagePreviewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartNotAvailableFooterBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartPersonalizedRecommendationsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCartSummaryV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCashRewardsToggleOffBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCategoriesBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCategoryItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCategoryProductItemCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCelebrationMomentsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCheckOutPlanOptionsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderClippedDealsCategoriesBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderClippedDealsCategoriesV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCommPrefItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderContactlessPayBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderCrosssellProductsCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealCardviewItemNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealGridviewItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealTabBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealsCategoriesV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealsCategoriesV2FooterBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealsCategoryBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealsHomeCarouselNewBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDealsLinksBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDisclaimerCartv2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderDwellBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderEligibleItemsCtaItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderEmptyHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderEventsDealsItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderExclusiveStoresCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFavouriteDealsCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFeatureItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFeatureNavigationBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderFeatureNavigationItemWithCountBindingImpl;

/**
 * This mapper turns a layout id and the tag found on a view into the matching binding object. Each
 * id handled here has exactly one accepted tag string and one binding class. The id selects the
 * case, and the tag is then checked against that case alone, never searched across cases.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 751 to 800 to their binding implementations, checking each tag before
  // creating the binding.
  private final ViewDataBinding internalGetViewDataBinding15(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case either returns a new binding or throws, so control never falls from one case into
    // the next and no break statements are needed. A case added here that neither returns nor
    // throws would run into the following case's check and fail with that layout's message.
    switch(internalId) {
      // Case numbers run in an unbroken sequence from 751 to 800, fifty cases in all. Reordering
      // the cases changes nothing, but a duplicate case number will not compile.
      case  751: {
        // The literal is the receiver of equals, so a null tag compares false and ends in the
        // exception below rather than a NullPointerException. The comparison is exact and case
        // sensitive. The trailing _0 is part of the accepted value, so the same layout name with
        // any other suffix is rejected.
        if ("layout/viewholder_browse_by_recipe_item_0".equals(tag)) {
          // The component and view are passed to the constructor unchanged. The view is the same
          // one whose tag was just checked; this method inspects nothing else about either
          // argument.
          return new ViewholderBrowseByRecipeItemBindingImpl(component, view);
        }
        // The message names the layout without the layout/ prefix or _0 suffix, then appends the
        // received tag through string concatenation, which prints null when the tag is null.
        // IllegalArgumentException is unchecked, so nothing here forces callers to catch it.
        throw new IllegalArgumentException("The tag for viewholder_browse_by_recipe_item is invalid. Received: " + tag);
      }
      case  752: {
        if ("layout/viewholder_browse_explore_section_0".equals(tag)) {
          return new ViewholderBrowseExploreSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_browse_explore_section is invalid. Received: " + tag);
      }
      case  753: {
        if ("layout/viewholder_browse_explore_section_item_0".equals(tag)) {
          return new ViewholderBrowseExploreSectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_browse_explore_section_item is invalid. Received: " + tag);
      }
      case  754: {
        if ("layout/viewholder_browse_shop_by_section_0".equals(tag)) {
          return new ViewholderBrowseShopBySectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_browse_shop_by_section is invalid. Received: " + tag);
      }
      case  755: {
        if ("layout/viewholder_cancel_fp_0".equals(tag)) {
          return new ViewholderCancelFpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cancel_fp is invalid. Received: " + tag);
      }
      case  756: {
        if ("layout/viewholder_cart_bag_preference_v2_0".equals(tag)) {
          return new ViewholderCartBagPreferenceV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_bag_preference_v2 is invalid. Received: " + tag);
      }
      case  757: {
        if ("layout/viewholder_cart_department_header_0".equals(tag)) {
          return new ViewholderCartDepartmentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_department_header is invalid. Received: " + tag);
      }
      case  758: {
        if ("layout/viewholder_cart_edit_search_v2_0".equals(tag)) {
          return new ViewholderCartEditSearchV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_edit_search_v2 is invalid. Received: " + tag);
      }
      case  759: {
        if ("layout/viewholder_cart_gifting_0".equals(tag)) {
          return new ViewholderCartGiftingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_gifting is invalid. Received: " + tag);
      }
      case  760: {
        if ("layout/viewholder_cart_global_substitution_v2_0".equals(tag)) {
          return new ViewholderCartGlobalSubstitutionV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_global_substitution_v2 is invalid. Received: " + tag);
      }
      case  761: {
        if ("layout/viewholder_cart_gr_redeem_0".equals(tag)) {
          return new ViewholderCartGrRedeemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_gr_redeem is invalid. Received: " + tag);
      }
      case  762: {
        // For example, id 762 with tag layout/viewholder_cart_item_0 creates
        // ViewholderCartItemBindingImpl. The same id with tag
        // layout/viewholder_cart_item_basket_footer_0 throws, even though that tag begins with the
        // same text, because equals demands the whole string. That footer tag is only accepted
        // under id 763.
        if ("layout/viewholder_cart_item_0".equals(tag)) {
          return new ViewholderCartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_item is invalid. Received: " + tag);
      }
      case  763: {
        if ("layout/viewholder_cart_item_basket_footer_0".equals(tag)) {
          return new ViewholderCartItemBasketFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_item_basket_footer is invalid. Received: " + tag);
      }
      case  764: {
        if ("layout/viewholder_cart_item_basket_header_0".equals(tag)) {
          return new ViewholderCartItemBasketHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_item_basket_header is invalid. Received: " + tag);
      }
      case  765: {
        if ("layout/viewholder_cart_item_outofstock_0".equals(tag)) {
          return new ViewholderCartItemOutofstockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_item_outofstock is invalid. Received: " + tag);
      }
      case  766: {
        if ("layout/viewholder_cart_item_subheader_0".equals(tag)) {
          return new ViewholderCartItemSubheaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_item_subheader is invalid. Received: " + tag);
      }
      case  767: {
        if ("layout/viewholder_cart_item_subheader_out_of_ingredients_0".equals(tag)) {
          return new ViewholderCartItemSubheaderOutOfIngredientsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_item_subheader_out_of_ingredients is invalid. Received: " + tag);
      }
      case  768: {
        if ("layout/viewholder_cart_items_image_preview_0".equals(tag)) {
          return new ViewholderCartItemsImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_items_image_preview is invalid. Received: " + tag);
      }
      case  769: {
        if ("layout/viewholder_cart_not_available_footer_0".equals(tag)) {
          return new ViewholderCartNotAvailableFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_not_available_footer is invalid. Received: " + tag);
      }
      case  770: {
        if ("layout/viewholder_cart_personalized_recommendations_0".equals(tag)) {
          return new ViewholderCartPersonalizedRecommendationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_personalized_recommendations is invalid. Received: " + tag);
      }
      case  771: {
        if ("layout/viewholder_cart_summary_v2_0".equals(tag)) {
          return new ViewholderCartSummaryV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cart_summary_v2 is invalid. Received: " + tag);
      }
      case  772: {
        if ("layout/viewholder_cash_rewards_toggle_off_0".equals(tag)) {
          return new ViewholderCashRewardsToggleOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cash_rewards_toggle_off is invalid. Received: " + tag);
      }
      case  773: {
        if ("layout/viewholder_categories_0".equals(tag)) {
          return new ViewholderCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_categories is invalid. Received: " + tag);
      }
      case  774: {
        if ("layout/viewholder_category_item_0".equals(tag)) {
          return new ViewholderCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_category_item is invalid. Received: " + tag);
      }
      case  775: {
        if ("layout/viewholder_category_product_item_carousel_0".equals(tag)) {
          return new ViewholderCategoryProductItemCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_category_product_item_carousel is invalid. Received: " + tag);
      }
      case  776: {
        if ("layout/viewholder_celebration_moments_0".equals(tag)) {
          return new ViewholderCelebrationMomentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_celebration_moments is invalid. Received: " + tag);
      }
      case  777: {
        if ("layout/viewholder_check_out_plan_options_0".equals(tag)) {
          return new ViewholderCheckOutPlanOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_check_out_plan_options is invalid. Received: " + tag);
      }
      case  778: {
        // The plain and v2 layouts at 778 and 779 have separate ids with separate tags. A v2 tag
        // arriving with id 778 fails here rather than producing the v2 binding.
        if ("layout/viewholder_clipped_deals_categories_0".equals(tag)) {
          return new ViewholderClippedDealsCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_clipped_deals_categories is invalid. Received: " + tag);
      }
      case  779: {
        if ("layout/viewholder_clipped_deals_categories_v2_0".equals(tag)) {
          return new ViewholderClippedDealsCategoriesV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_clipped_deals_categories_v2 is invalid. Received: " + tag);
      }
      case  780: {
        if ("layout/viewholder_comm_pref_item_0".equals(tag)) {
          return new ViewholderCommPrefItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_comm_pref_item is invalid. Received: " + tag);
      }
      case  781: {
        if ("layout/viewholder_contactless_pay_0".equals(tag)) {
          return new ViewholderContactlessPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_contactless_pay is invalid. Received: " + tag);
      }
      case  782: {
        if ("layout/viewholder_crosssell_products_carousel_0".equals(tag)) {
          return new ViewholderCrosssellProductsCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_crosssell_products_carousel is invalid. Received: " + tag);
      }
      case  783: {
        if ("layout/viewholder_deal_cardview_item_new_0".equals(tag)) {
          return new ViewholderDealCardviewItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deal_cardview_item_new is invalid. Received: " + tag);
      }
      case  784: {
        if ("layout/viewholder_deal_gridview_item_0".equals(tag)) {
          return new ViewholderDealGridviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deal_gridview_item is invalid. Received: " + tag);
      }
      case  785: {
        if ("layout/viewholder_deal_tab_0".equals(tag)) {
          return new ViewholderDealTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deal_tab is invalid. Received: " + tag);
      }
      case  786: {
        if ("layout/viewholder_deals_categories_v2_0".equals(tag)) {
          return new ViewholderDealsCategoriesV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deals_categories_v2 is invalid. Received: " + tag);
      }
      case  787: {
        // Ids 786 and 787 share the deals_categories_v2 stem, and each accepts only its own full
        // tag. A footer tag sent with 786 throws with the 786 message.
        if ("layout/viewholder_deals_categories_v2_footer_0".equals(tag)) {
          return new ViewholderDealsCategoriesV2FooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deals_categories_v2_footer is invalid. Received: " + tag);
      }
      case  788: {
        if ("layout/viewholder_deals_category_0".equals(tag)) {
          return new ViewholderDealsCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deals_category is invalid. Received: " + tag);
      }
      case  789: {
        if ("layout/viewholder_deals_home_carousel_new_0".equals(tag)) {
          return new ViewholderDealsHomeCarouselNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deals_home_carousel_new is invalid. Received: " + tag);
      }
      case  790: {
        if ("layout/viewholder_deals_links_0".equals(tag)) {
          return new ViewholderDealsLinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_deals_links is invalid. Received: " + tag);
      }
      case  791: {
        if ("layout/viewholder_disclaimer_cartv2_0".equals(tag)) {
          return new ViewholderDisclaimerCartv2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_disclaimer_cartv2 is invalid. Received: " + tag);
      }
      case  792: {
        if ("layout/viewholder_dwell_banner_0".equals(tag)) {
          return new ViewholderDwellBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_dwell_banner is invalid. Received: " + tag);
      }
      case  793: {
        if ("layout/viewholder_eligible_items_cta_item_0".equals(tag)) {
          return new ViewholderEligibleItemsCtaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_eligible_items_cta_item is invalid. Received: " + tag);
      }
      case  794: {
        if ("layout/viewholder_empty_header_0".equals(tag)) {
          return new ViewholderEmptyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_empty_header is invalid. Received: " + tag);
      }
      case  795: {
        if ("layout/viewholder_events_deals_item_0".equals(tag)) {
          return new ViewholderEventsDealsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_events_deals_item is invalid. Received: " + tag);
      }
      case  796: {
        if ("layout/viewholder_exclusive_stores_carousel_0".equals(tag)) {
          return new ViewholderExclusiveStoresCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_exclusive_stores_carousel is invalid. Received: " + tag);
      }
      case  797: {
        if ("layout/viewholder_favourite_deals_carousel_0".equals(tag)) {
          return new ViewholderFavouriteDealsCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_favourite_deals_carousel is invalid. Received: " + tag);
      }
      case  798: {
        if ("layout/viewholder_feature_item_0".equals(tag)) {
          return new ViewholderFeatureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_feature_item is invalid. Received: " + tag);
      }
      case  799: {
        if ("layout/viewholder_feature_navigation_0".equals(tag)) {
          return new ViewholderFeatureNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_feature_navigation is invalid. Received: " + tag);
      }
      case  800: {
        // Ids 799 and 800 likewise share a stem, so the longer item_with_count tag is rejected
        // under 799 and the shorter one under 800.
        if ("layout/viewholder_feature_navigation_item_with_count_0".equals(tag)) {
          return new ViewholderFeatureNavigationItemWithCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_feature_navigation_item_with_count is invalid. Received: " + tag);
      }
    }
    // Only ids outside 751 to 800 reach this line, since every case inside the range returns or
    // throws. A null result means this method has no binding for the id. That is distinct from the
    // exception raised when a known id arrives with a wrong tag.
    return null;
  }

}
