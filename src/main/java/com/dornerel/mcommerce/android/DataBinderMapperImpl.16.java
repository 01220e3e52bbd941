package com.dornerel.mcommerce.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.ViewHolderPurchaseHistoryFacetsBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewHolderRowDealsCategoryBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewHolderVerticalDividerLineBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemCategoryTilesItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemDealGridCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemHeroCanvasItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemRecipeCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemUtilityBarBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBannerCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneDealCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFireworkCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFireworkGridBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleFourEqualBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleTwoEqualHorizontalBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeadlineSectionHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeroCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerGoogleBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneProductCarouselViewMoreCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRegularCollectionBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRelatedCategoriesBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSkinnyBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSmallBannerBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSmartBasketBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAemzoneRecipeItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAilseAdapterUndefinedBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAisleBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCarouselCategoryItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCarouselItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCategoryCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCategoryItemV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAisleL3CategoryItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAisleL4CarouselCategoryItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAllCouponsRefineBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAllDealsLaunchpadBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAllReviewsCardBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAllReviewsItemHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAppSettingHeaderItemBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderAssociateOffersCarouselBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderBogoCategoriesBindingImpl;
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseAisleCarouselBindingImpl;

/**
 * Maps layout ids and root-view tags to their binding classes. Each id must stay paired with
 * exactly one tag string and one binding class; moving an id to another case would build the wrong
 * binding for that view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Checks the layout tag for the given internal layout id and creates the matching
   * view data binding; unknown ids yield null.
   */
  private final ViewDataBinding internalGetViewDataBinding14(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids 701 to 750 are handled here. Every matching case either returns a binding or
    // throws, so the null below is reached only for ids outside that range and never for a known
    // id with a wrong tag.
    switch (internalId) {
      // A matching id alone is not enough. The view's tag must also equal the expected layout tag
      // exactly, including the "layout/" prefix and the "_0" suffix. A tag that differs in any
      // character, such as "layout/view_holder_purchase_history_facets_1", falls to the exception.
      case  701: {
        // The constant is the receiver of equals, so a null tag makes the comparison false instead
        // of throwing a NullPointerException. The call then fails with the
        // IllegalArgumentException below, whose message reads "Received: null".
        if ("layout/view_holder_purchase_history_facets_0".equals(tag)) {
          // A new binding is built on every call. Nothing in this method caches or reuses an
          // earlier instance for the same view.
          return new ViewHolderPurchaseHistoryFacetsBindingImpl(component, view);
        }
        // A known id with the wrong tag is an error rather than a null result, which sets it apart
        // from an unknown id. The layout name in the message should follow the tag string above if
        // either is renamed.
        throw new IllegalArgumentException("The tag for view_holder_purchase_history_facets is invalid. Received: " + tag);
      }
      case  702: {
        if ("layout/view_holder_row_deals_category_0".equals(tag)) {
          return new ViewHolderRowDealsCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_row_deals_category is invalid. Received: " + tag);
      }
      case  703: {
        if ("layout/view_holder_vertical_divider_line_0".equals(tag)) {
          return new ViewHolderVerticalDividerLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_vertical_divider_line is invalid. Received: " + tag);
      }
      case  704: {
        if ("layout/viewholder_aem_category_tiles_item_0".equals(tag)) {
          return new ViewholderAemCategoryTilesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_category_tiles_item is invalid. Received: " + tag);
      }
      case  705: {
        if ("layout/viewholder_aem_deal_grid_carousel_0".equals(tag)) {
          return new ViewholderAemDealGridCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_deal_grid_carousel is invalid. Received: " + tag);
      }
      case  706: {
        if ("layout/viewholder_aem_hero_canvas_item_0".equals(tag)) {
          return new ViewholderAemHeroCanvasItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_hero_canvas_item is invalid. Received: " + tag);
      }
      case  707: {
        if ("layout/viewholder_aem_recipe_carousel_0".equals(tag)) {
          return new ViewholderAemRecipeCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_recipe_carousel is invalid. Received: " + tag);
      }
      case  708: {
        if ("layout/viewholder_aem_utility_bar_0".equals(tag)) {
          return new ViewholderAemUtilityBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_utility_bar is invalid. Received: " + tag);
      }
      case  709: {
        if ("layout/viewholder_aem_zone_0".equals(tag)) {
          return new ViewholderAemZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone is invalid. Received: " + tag);
      }
      case  710: {
        if ("layout/viewholder_aem_zone_banner_carousel_0".equals(tag)) {
          return new ViewholderAemZoneBannerCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_banner_carousel is invalid. Received: " + tag);
      }
      case  711: {
        if ("layout/viewholder_aem_zone_deal_carousel_0".equals(tag)) {
          return new ViewholderAemZoneDealCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_deal_carousel is invalid. Received: " + tag);
      }
      case  712: {
        if ("layout/viewholder_aem_zone_firework_carousel_0".equals(tag)) {
          return new ViewholderAemZoneFireworkCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_firework_carousel is invalid. Received: " + tag);
      }
      case  713: {
        if ("layout/viewholder_aem_zone_firework_grid_0".equals(tag)) {
          return new ViewholderAemZoneFireworkGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_firework_grid is invalid. Received: " + tag);
      }
      case  714: {
        if ("layout/viewholder_aem_zone_flex_module_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module is invalid. Received: " + tag);
      }
      case  715: {
        if ("layout/viewholder_aem_zone_flex_module_card_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module_card is invalid. Received: " + tag);
      }
      case  716: {
        if ("layout/viewholder_aem_zone_flex_module_four_equal_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleFourEqualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module_four_equal is invalid. Received: " + tag);
      }
      case  717: {
        // Cases 717 and 718 differ only in the order of "block" and "lrg" in the tag and the class
        // name. Swapping one pair's tag or class would bind a view to the other layout's binding
        // without any compile error.
        if ("layout/viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg is invalid. Received: " + tag);
      }
      case  718: {
        if ("layout/viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block is invalid. Received: " + tag);
      }
      case  719: {
        // Cases 719 and 720 also differ only in the order of "block" and "lrg". Each tag string
        // must stay with its own binding class.
        if ("layout/viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg is invalid. Received: " + tag);
      }
      case  720: {
        if ("layout/viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block is invalid. Received: " + tag);
      }
      case  721: {
        if ("layout/viewholder_aem_zone_flex_module_two_equal_horizontal_0".equals(tag)) {
          return new ViewholderAemZoneFlexModuleTwoEqualHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_flex_module_two_equal_horizontal is invalid. Received: " + tag);
      }
      case  722: {
        if ("layout/viewholder_aem_zone_headline_section_header_0".equals(tag)) {
          return new ViewholderAemZoneHeadlineSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_headline_section_header is invalid. Received: " + tag);
      }
      case  723: {
        if ("layout/viewholder_aem_zone_hero_carousel_0".equals(tag)) {
          return new ViewholderAemZoneHeroCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_hero_carousel is invalid. Received: " + tag);
      }
      case  724: {
        if ("layout/viewholder_aem_zone_medium_banner_0".equals(tag)) {
          return new ViewholderAemZoneMediumBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_medium_banner is invalid. Received: " + tag);
      }
      case  725: {
        // The "_google" layout is a separate entry from case 724. The tag comparison is exact, so
        // a view carrying "layout/viewholder_aem_zone_medium_banner_0" will not match here.
        if ("layout/viewholder_aem_zone_medium_banner_google_0".equals(tag)) {
          return new ViewholderAemZoneMediumBannerGoogleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_medium_banner_google is invalid. Received: " + tag);
      }
      case  726: {
        if ("layout/viewholder_aem_zone_product_carousel_view_more_card_0".equals(tag)) {
          return new ViewholderAemZoneProductCarouselViewMoreCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_product_carousel_view_more_card is invalid. Received: " + tag);
      }
      case  727: {
        if ("layout/viewholder_aem_zone_regular_collection_0".equals(tag)) {
          return new ViewholderAemZoneRegularCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_regular_collection is invalid. Received: " + tag);
      }
      case  728: {
        if ("layout/viewholder_aem_zone_related_categories_0".equals(tag)) {
          return new ViewholderAemZoneRelatedCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_related_categories is invalid. Received: " + tag);
      }
      case  729: {
        if ("layout/viewholder_aem_zone_skinny_banner_0".equals(tag)) {
          return new ViewholderAemZoneSkinnyBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_skinny_banner is invalid. Received: " + tag);
      }
      case  730: {
        if ("layout/viewholder_aem_zone_small_banner_0".equals(tag)) {
          return new ViewholderAemZoneSmallBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_small_banner is invalid. Received: " + tag);
      }
      case  731: {
        if ("layout/viewholder_aem_zone_smart_basket_0".equals(tag)) {
          return new ViewholderAemZoneSmartBasketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_smart_basket is invalid. Received: " + tag);
      }
      case  732: {
        // This tag has "_google" as well and is distinct from case 729's "skinny_banner" tag. A
        // tag from one layout never satisfies the other case.
        if ("layout/viewholder_aem_zone_ultra_skinny_banner_google_0".equals(tag)) {
          return new ViewholderAemZoneUltraSkinnyBannerGoogleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aem_zone_ultra_skinny_banner_google is invalid. Received: " + tag);
      }
      case  733: {
        // The tag is compared letter for letter with the name "aemzone" as written here, without
        // the underscore used by the neighbouring cases. This string, the message and the layout
        // name must change together.
        if ("layout/viewholder_aemzone_recipe_item_0".equals(tag)) {
          return new ViewholderAemzoneRecipeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aemzone_recipe_item is invalid. Received: " + tag);
      }
      case  734: {
        // The tag must match the layout name exactly as spelled here. Changing the spelling in
        // only this string, or only in the layout, makes every inflation of this id throw.
        if ("layout/viewholder_ailse_adapter_undefined_0".equals(tag)) {
          return new ViewholderAilseAdapterUndefinedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ailse_adapter_undefined is invalid. Received: " + tag);
      }
      case  735: {
        if ("layout/viewholder_aisle_0".equals(tag)) {
          return new ViewholderAisleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aisle is invalid. Received: " + tag);
      }
      case  736: {
        if ("layout/viewholder_aisle_carousel_0".equals(tag)) {
          return new ViewholderAisleCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aisle_carousel is invalid. Received: " + tag);
      }
      case  737: {
        if ("layout/viewholder_aisle_carousel_category_item_0".equals(tag)) {
          return new ViewholderAisleCarouselCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aisle_carousel_category_item is invalid. Received: " + tag);
      }
      case  738: {
        if ("layout/viewholder_aisle_carousel_item_0".equals(tag)) {
          return new ViewholderAisleCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aisle_carousel_item is invalid. Received: " + tag);
      }
      case  739: {
        if ("layout/viewholder_aisle_category_carousel_0".equals(tag)) {
          return new ViewholderAisleCategoryCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aisle_category_carousel is invalid. Received: " + tag);
      }
      case  740: {
        // The "_v2" suffix is part of the layout name, and the "_0" suffix follows it. Both must
        // be present for the comparison to succeed.
        if ("layout/viewholder_aisle_category_item_v2_0".equals(tag)) {
          return new ViewholderAisleCategoryItemV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aisle_category_item_v2 is invalid. Received: " + tag);
      }
      case  741: {
        if ("layout/viewholder_aisle_l3_category_item_0".equals(tag)) {
          return new ViewholderAisleL3CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aisle_l3_category_item is invalid. Received: " + tag);
      }
      case  742: {
        // Cases 737 and 742 have similar names, but their tags differ by "l4_". Each tag only ever
        // matches its own case.
        if ("layout/viewholder_aisle_l4_carousel_category_item_0".equals(tag)) {
          return new ViewholderAisleL4CarouselCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_aisle_l4_carousel_category_item is invalid. Received: " + tag);
      }
      case  743: {
        if ("layout/viewholder_all_coupons_refine_0".equals(tag)) {
          return new ViewholderAllCouponsRefineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_all_coupons_refine is invalid. Received: " + tag);
      }
      case  744: {
        if ("layout/viewholder_all_deals_launchpad_0".equals(tag)) {
          return new ViewholderAllDealsLaunchpadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_all_deals_launchpad is invalid. Received: " + tag);
      }
      case  745: {
        if ("layout/viewholder_all_reviews_card_0".equals(tag)) {
          return new ViewholderAllReviewsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_all_reviews_card is invalid. Received: " + tag);
      }
      case  746: {
        if ("layout/viewholder_all_reviews_item_header_0".equals(tag)) {
          return new ViewholderAllReviewsItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_all_reviews_item_header is invalid. Received: " + tag);
      }
      case  747: {
        if ("layout/viewholder_app_setting_header_item_0".equals(tag)) {
          return new ViewholderAppSettingHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_app_setting_header_item is invalid. Received: " + tag);
      }
      case  748: {
        if ("layout/viewholder_associate_offers_carousel_0".equals(tag)) {
          return new ViewholderAssociateOffersCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_associate_offers_carousel is invalid. Received: " + tag);
      }
      case  749: {
        if ("layout/viewholder_bogo_categories_0".equals(tag)) {
          return new ViewholderBogoCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bogo_categories is invalid. Received: " + tag);
      }
      case  750: {
        // This is the last id handled in this switch. Any id above 750 is not matched here and
        // leads to the null return.
        if ("layout/viewholder_browse_aisle_carousel_0".equals(tag)) {
          return new ViewholderBrowseAisleCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_browse_aisle_carousel is invalid. Received: " + tag);
      }
    }
    // A null here means the id was not recognised in this range. Callers must tell this apart from
    // a rejected tag, which throws before this line is reached.
    return null;
  }
}
