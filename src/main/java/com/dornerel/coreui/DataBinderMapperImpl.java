/*
 * Resolves data-binding classes for this module's layouts. Given a layout resource id and an
 * inflated root view, getDataBinder looks the id up in INTERNAL_LAYOUT_ID_LOOKUP to get a small
 * local number and switches on it. It then checks that the view's tag equals the expected
 * "layout/<name>_0" string and constructs the matching binding implementation. The View[] overload
 * does the same for the three layouts whose binding constructors take a view array. getLayoutId
 * turns a tag string back into a layout resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric bindable-property id into its name through InnerBrLookup.
 * All tables are static and filled once in static initializers, so every instance shares them.
 */
package com.dornerel.coreui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.databinding.BottomSheetGetMapDirectionBindingImpl;
import com.dornerel.coreui.databinding.CoreUiCarouselCustomLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiCarouselLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiCarouselPlaceholderLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiClipCouponBindingImpl;
import com.dornerel.coreui.databinding.CoreUiDateEdittextLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiFormedEdittextLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiMediaControllerBindingImpl;
import com.dornerel.coreui.databinding.CoreUiMessageExperienceImageBindingImpl;
import com.dornerel.coreui.databinding.CoreUiMultipleImageLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiPillCarouselViewBindingImpl;
import com.dornerel.coreui.databinding.CoreUiPillRowBindingImpl;
import com.dornerel.coreui.databinding.CoreUiPopularPickLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiPopularPickRowBindingImpl;
import com.dornerel.coreui.databinding.CoreUiStepProgressItemBindingImpl;
import com.dornerel.coreui.databinding.CoreUiStepperViewBindingImpl;
import com.dornerel.coreui.databinding.CoreUiUmaSearchBarBindingImpl;
import com.dornerel.coreui.databinding.CoreUiVideoViewBindingImpl;
import com.dornerel.coreui.databinding.CoreUiViewholderPillButtonBindingImpl;
import com.dornerel.coreui.databinding.CoreUiViewholderPopularPickBtnBindingImpl;
import com.dornerel.coreui.databinding.CoreUiViewholderSeasonalPillBindingImpl;
import com.dornerel.coreui.databinding.CoreUiViewholderTrendingPillBindingImpl;
import com.dornerel.coreui.databinding.CoreUiWalledGardenAisleCarouselCategoryItemBindingImpl;
import com.dornerel.coreui.databinding.CoreUiWalledGardenAisleCategoryCarouselBindingImpl;
import com.dornerel.coreui.databinding.CoreUiWalledGardenCarouselItemBindingImpl;
import com.dornerel.coreui.databinding.CoreUiWalledGardenHeaderBindingImpl;
import com.dornerel.coreui.databinding.CoreUiWalledGardenOnboardingLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiWelcomeOfferClipCouponBindingImpl;
import com.dornerel.coreui.databinding.DialogAddToCartBindingImpl;
import com.dornerel.coreui.databinding.FpLifetimeSavingsCardBindingImpl;
import com.dornerel.coreui.databinding.FpSavingsCardBindingImpl;
import com.dornerel.coreui.databinding.FragmentProductImageBottomSheetLayoutBindingImpl;
import com.dornerel.coreui.databinding.MtoStickyAddCtaLayoutBindingImpl;
import com.dornerel.coreui.databinding.MultipleImageRvSingleItemBindingImpl;
import com.dornerel.coreui.databinding.MultipleImageViewPagerSingleItemLayoutBindingImpl;
import com.dornerel.coreui.databinding.UmaCoreUiExpandableStickyBannerBindingImpl;
import com.dornerel.coreui.databinding.UmaCoreUiLargeStickyBannerBindingImpl;
import com.dornerel.coreui.databinding.UmaCoreUiPartnerEditTextViewBindingImpl;
import com.dornerel.coreui.databinding.UmaCoreUiSmallStickyBannerBindingImpl;
import com.dornerel.coreui.databinding.UmaCoreUiStepperViewBindingImpl;
import com.dornerel.coreui.databinding.UmaCoreUiWhiteStepperViewBindingImpl;
import com.dornerel.coreui.databinding.UmaMemberSummaryViewLayoutBindingImpl;
import com.dornerel.coreui.databinding.UmaSavingsHeaderLayoutBindingImpl;
import com.dornerel.coreui.databinding.UmaSectionExpandableLayoutBindingImpl;
import com.dornerel.coreui.databinding.UmaSpinnerButtonBindingImpl;
import com.dornerel.coreui.databinding.UmaStepperViewBindingImpl;
import com.dornerel.coreui.databinding.UmaTagBadgeBindingImpl;
import com.dornerel.coreui.databinding.UmaWarningMsgViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeping this mapper consistent means every layout appears in four places with matching names: a
 * LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view switch, and a
 * key in InnerLayoutIdLookup. A layout missing from the first three makes getDataBinder return
 * null for it, and one missing from the last makes getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 and none is 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats 0 as "not one of these layouts". Each value must also be distinct, or
   * the switch cases below would clash as duplicate labels and fail to compile.
   */
  private static final int LAYOUT_BOTTOMSHEETGETMAPDIRECTION = 1;

  private static final int LAYOUT_COREUICAROUSELCUSTOMLAYOUT = 2;

  private static final int LAYOUT_COREUICAROUSELLAYOUT = 3;

  private static final int LAYOUT_COREUICAROUSELPLACEHOLDERLAYOUT = 4;

  private static final int LAYOUT_COREUICLIPCOUPON = 5;

  private static final int LAYOUT_COREUIDATEEDITTEXTLAYOUT = 6;

  private static final int LAYOUT_COREUIFORMEDEDITTEXTLAYOUT = 7;

  private static final int LAYOUT_COREUIMEDIACONTROLLER = 8;

  private static final int LAYOUT_COREUIMESSAGEEXPERIENCEIMAGE = 9;

  private static final int LAYOUT_COREUIMULTIPLEIMAGELAYOUT = 10;

  private static final int LAYOUT_COREUIPILLCAROUSELVIEW = 11;

  private static final int LAYOUT_COREUIPILLROW = 12;

  private static final int LAYOUT_COREUIPOPULARPICKLAYOUT = 13;

  private static final int LAYOUT_COREUIPOPULARPICKROW = 14;

  /**
   * Holds 16 while the step-progress item just below holds 15, so these two constants are not
   * listed in numeric order. Only uniqueness matters, since the values are used solely as switch
   * labels and as SparseIntArray values.
   */
  private static final int LAYOUT_COREUISTEPPERVIEW = 16;

  private static final int LAYOUT_COREUISTEPPROGRESSITEM = 15;

  private static final int LAYOUT_COREUIUMASEARCHBAR = 17;

  private static final int LAYOUT_COREUIVIDEOVIEW = 18;

  private static final int LAYOUT_COREUIVIEWHOLDERPILLBUTTON = 19;

  private static final int LAYOUT_COREUIVIEWHOLDERPOPULARPICKBTN = 20;

  private static final int LAYOUT_COREUIVIEWHOLDERSEASONALPILL = 21;

  private static final int LAYOUT_COREUIVIEWHOLDERTRENDINGPILL = 22;

  private static final int LAYOUT_COREUIWALLEDGARDENAISLECAROUSELCATEGORYITEM = 23;

  private static final int LAYOUT_COREUIWALLEDGARDENAISLECATEGORYCAROUSEL = 24;

  private static final int LAYOUT_COREUIWALLEDGARDENCAROUSELITEM = 25;

  private static final int LAYOUT_COREUIWALLEDGARDENHEADER = 26;

  private static final int LAYOUT_COREUIWALLEDGARDENONBOARDINGLAYOUT = 27;

  private static final int LAYOUT_COREUIWELCOMEOFFERCLIPCOUPON = 28;

  private static final int LAYOUT_DIALOGADDTOCART = 29;

  private static final int LAYOUT_FPLIFETIMESAVINGSCARD = 30;

  private static final int LAYOUT_FPSAVINGSCARD = 31;

  private static final int LAYOUT_FRAGMENTPRODUCTIMAGEBOTTOMSHEETLAYOUT = 32;

  private static final int LAYOUT_MTOSTICKYADDCTALAYOUT = 33;

  private static final int LAYOUT_MULTIPLEIMAGERVSINGLEITEM = 34;

  private static final int LAYOUT_MULTIPLEIMAGEVIEWPAGERSINGLEITEMLAYOUT = 35;

  private static final int LAYOUT_UMACOREUIEXPANDABLESTICKYBANNER = 36;

  private static final int LAYOUT_UMACOREUILARGESTICKYBANNER = 37;

  /**
   * One of three layouts whose binding class is built from a View array. The single-view switch
   * wraps the view in a one-element array for it, and the View[] overload also has a case for it.
   */
  private static final int LAYOUT_UMACOREUIPARTNEREDITTEXTVIEW = 38;

  private static final int LAYOUT_UMACOREUISMALLSTICKYBANNER = 39;

  /**
   * Also built from a View array, like the partner edit text layout at 38 and the core stepper
   * view at 16. The white stepper at 41 and the stepper at 46 are not.
   */
  private static final int LAYOUT_UMACOREUISTEPPERVIEW = 40;

  private static final int LAYOUT_UMACOREUIWHITESTEPPERVIEW = 41;

  private static final int LAYOUT_UMAMEMBERSUMMARYVIEWLAYOUT = 42;

  private static final int LAYOUT_UMASAVINGSHEADERLAYOUT = 43;

  private static final int LAYOUT_UMASECTIONEXPANDABLELAYOUT = 44;

  private static final int LAYOUT_UMASPINNERBUTTON = 45;

  private static final int LAYOUT_UMASTEPPERVIEW = 46;

  private static final int LAYOUT_UMATAGBADGE = 47;

  /**
   * Highest local number, 48, equal to the number of layouts mapped, which is why both layout
   * tables below are sized 48.
   */
  private static final int LAYOUT_UMAWARNINGMSGVIEW = 48;

  /**
   * Maps an R.layout resource id to the local number above. It is sized for the 48 entries the
   * static block adds. Looking up an id that was never put here returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Each put pairs an R.layout id with its local number. The R values come from the resource
    // build rather than from this file, so this table is the only link between a resource id and
    // the switch in getDataBinder. Putting the same resource id twice would keep only the later
    // local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.bottom_sheet_get_map_direction, LAYOUT_BOTTOMSHEETGETMAPDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_carousel_custom_layout, LAYOUT_COREUICAROUSELCUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_carousel_layout, LAYOUT_COREUICAROUSELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_carousel_placeholder_layout, LAYOUT_COREUICAROUSELPLACEHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_clip_coupon, LAYOUT_COREUICLIPCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_date_edittext_layout, LAYOUT_COREUIDATEEDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_formed_edittext_layout, LAYOUT_COREUIFORMEDEDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_media_controller, LAYOUT_COREUIMEDIACONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_message_experience_image, LAYOUT_COREUIMESSAGEEXPERIENCEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_multiple_image_layout, LAYOUT_COREUIMULTIPLEIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_pill_carousel_view, LAYOUT_COREUIPILLCAROUSELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_pill_row, LAYOUT_COREUIPILLROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_popular_pick_layout, LAYOUT_COREUIPOPULARPICKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_popular_pick_row, LAYOUT_COREUIPOPULARPICKROW);
    // The step-progress item goes in before the stepper view, matching their values 15 and 16.
    // SparseIntArray keeps its keys sorted by resource id regardless of insertion order, so the
    // order of these puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_step_progress_item, LAYOUT_COREUISTEPPROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_stepper_view, LAYOUT_COREUISTEPPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_uma_search_bar, LAYOUT_COREUIUMASEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_video_view, LAYOUT_COREUIVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_viewholder_pill_button, LAYOUT_COREUIVIEWHOLDERPILLBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_viewholder_popular_pick_btn, LAYOUT_COREUIVIEWHOLDERPOPULARPICKBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_viewholder_seasonal_pill, LAYOUT_COREUIVIEWHOLDERSEASONALPILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_viewholder_trending_pill, LAYOUT_COREUIVIEWHOLDERTRENDINGPILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_walled_garden_aisle_carousel_category_item, LAYOUT_COREUIWALLEDGARDENAISLECAROUSELCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_walled_garden_aisle_category_carousel, LAYOUT_COREUIWALLEDGARDENAISLECATEGORYCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_walled_garden_carousel_item, LAYOUT_COREUIWALLEDGARDENCAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_walled_garden_header, LAYOUT_COREUIWALLEDGARDENHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_walled_garden_onboarding_layout, LAYOUT_COREUIWALLEDGARDENONBOARDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.core_ui_welcome_offer_clip_coupon, LAYOUT_COREUIWELCOMEOFFERCLIPCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.dialog_add_to_cart, LAYOUT_DIALOGADDTOCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.fp_lifetime_savings_card, LAYOUT_FPLIFETIMESAVINGSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.fp_savings_card, LAYOUT_FPSAVINGSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.fragment_product_image_bottom_sheet_layout, LAYOUT_FRAGMENTPRODUCTIMAGEBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.mto_sticky_add_cta_layout, LAYOUT_MTOSTICKYADDCTALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.multiple_image_rv_single_item, LAYOUT_MULTIPLEIMAGERVSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.multiple_image_view_pager_single_item_layout, LAYOUT_MULTIPLEIMAGEVIEWPAGERSINGLEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.uma_core_ui_expandable_sticky_banner, LAYOUT_UMACOREUIEXPANDABLESTICKYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.uma_core_ui_large_sticky_banner, LAYOUT_UMACOREUILARGESTICKYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.uma_core_ui_partner_edit_text_view, LAYOUT_UMACOREUIPARTNEREDITTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.uma_core_ui_small_sticky_banner, LAYOUT_UMACOREUISMALLSTICKYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.uma_core_ui_stepper_view, LAYOUT_UMACOREUISTEPPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.uma_core_ui_white_stepper_view, LAYOUT_UMACOREUIWHITESTEPPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.uma_member_summary_view_layout, LAYOUT_UMAMEMBERSUMMARYVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.uma_savings_header_layout, LAYOUT_UMASAVINGSHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.uma_section_expandable_layout, LAYOUT_UMASECTIONEXPANDABLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.uma_spinner_button, LAYOUT_UMASPINNERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.uma_stepper_view, LAYOUT_UMASTEPPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.uma_tag_badge, LAYOUT_UMATAGBADGE);
    // Last of the 48 entries. A layout added to the module needs a put here as well as a constant,
    // a switch case and an InnerLayoutIdLookup key; without the put, getDataBinder returns null
    // for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.coreui.R.layout.uma_warning_msg_view, LAYOUT_UMAWARNINGMSGVIEW);
  }

  /**
   * Builds the binding for a single inflated root view. The resource id is mapped to a local
   * number first; 0 means no layout here matches, and the method returns null without touching the
   * view. For a known layout the root's tag must be non-null and equal the exact string for that
   * layout, otherwise the method throws. Example: R.layout.uma_tag_badge gives 47, so a view
   * tagged "layout/uma_tag_badge_0" yields a UmaTagBadgeBindingImpl, while the tag
   * "layout/uma_tag_badge_1" throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0 from SparseIntArray, which the check below treats as an unknown
    // layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers come from the table, so this test separates the module's layouts
    // from all other ids.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of layouts not listed here are never
      // required to carry a tag by this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag on a known layout throws instead of returning null, so the caller cannot
        // mistake a missing tag for an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has a case for each of the 48 local numbers, and every case either returns a
      // binding or throws. For a known id, this method therefore never reaches the final null
      // return.
      switch(localizedLayoutId) {
        // Each case follows the same pattern: compare the tag with one literal, build the binding
        // on a match, otherwise throw with the received tag in the message. The literal must be
        // identical to the key InnerLayoutIdLookup uses for the same layout.
        case  LAYOUT_BOTTOMSHEETGETMAPDIRECTION: {
          // equals is called on the literal, so any tag object can be passed. A tag that is not a
          // String never matches and ends in the exception.
          if ("layout/bottom_sheet_get_map_direction_0".equals(tag)) {
            // The component is passed straight to the binding constructor; this method does not
            // read it itself.
            return new BottomSheetGetMapDirectionBindingImpl(component, view);
          }
          // Including the received tag in the message shows which string reached the wrong layout.
          throw new IllegalArgumentException("The tag for bottom_sheet_get_map_direction is invalid. Received: " + tag);
        }
        // Local number 2 lands here. The tag of a neighbouring layout such as
        // layout/core_ui_carousel_layout_0 does not match and throws, since equals compares the
        // whole string rather than a prefix.
        case  LAYOUT_COREUICAROUSELCUSTOMLAYOUT: {
          if ("layout/core_ui_carousel_custom_layout_0".equals(tag)) {
            return new CoreUiCarouselCustomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_carousel_custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUICAROUSELLAYOUT: {
          if ("layout/core_ui_carousel_layout_0".equals(tag)) {
            return new CoreUiCarouselLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_carousel_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUICAROUSELPLACEHOLDERLAYOUT: {
          if ("layout/core_ui_carousel_placeholder_layout_0".equals(tag)) {
            return new CoreUiCarouselPlaceholderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_carousel_placeholder_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUICLIPCOUPON: {
          if ("layout/core_ui_clip_coupon_0".equals(tag)) {
            return new CoreUiClipCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_clip_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIDATEEDITTEXTLAYOUT: {
          if ("layout/core_ui_date_edittext_layout_0".equals(tag)) {
            return new CoreUiDateEdittextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_date_edittext_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIFORMEDEDITTEXTLAYOUT: {
          if ("layout/core_ui_formed_edittext_layout_0".equals(tag)) {
            return new CoreUiFormedEdittextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_formed_edittext_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIMEDIACONTROLLER: {
          if ("layout/core_ui_media_controller_0".equals(tag)) {
            return new CoreUiMediaControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_media_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIMESSAGEEXPERIENCEIMAGE: {
          if ("layout/core_ui_message_experience_image_0".equals(tag)) {
            return new CoreUiMessageExperienceImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_message_experience_image is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIMULTIPLEIMAGELAYOUT: {
          if ("layout/core_ui_multiple_image_layout_0".equals(tag)) {
            return new CoreUiMultipleImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_multiple_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIPILLCAROUSELVIEW: {
          if ("layout/core_ui_pill_carousel_view_0".equals(tag)) {
            return new CoreUiPillCarouselViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_pill_carousel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIPILLROW: {
          if ("layout/core_ui_pill_row_0".equals(tag)) {
            return new CoreUiPillRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_pill_row is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIPOPULARPICKLAYOUT: {
          if ("layout/core_ui_popular_pick_layout_0".equals(tag)) {
            return new CoreUiPopularPickLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_popular_pick_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIPOPULARPICKROW: {
          if ("layout/core_ui_popular_pick_row_0".equals(tag)) {
            return new CoreUiPopularPickRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_popular_pick_row is invalid. Received: " + tag);
        }
        // Cases follow the layout names, not the local numbers: this one, 15, sits before the
        // stepper view case, 16. Because dispatch goes by label value, the placement has no
        // effect.
        case  LAYOUT_COREUISTEPPROGRESSITEM: {
          if ("layout/core_ui_step_progress_item_0".equals(tag)) {
            return new CoreUiStepProgressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_step_progress_item is invalid. Received: " + tag);
        }
        // This binding's constructor takes a View array, so the single root is wrapped in a
        // one-element array. The View[] overload reaches the same constructor with the caller's
        // own array.
        case  LAYOUT_COREUISTEPPERVIEW: {
          if ("layout/core_ui_stepper_view_0".equals(tag)) {
            return new CoreUiStepperViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for core_ui_stepper_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIUMASEARCHBAR: {
          if ("layout/core_ui_uma_search_bar_0".equals(tag)) {
            return new CoreUiUmaSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_uma_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIVIDEOVIEW: {
          if ("layout/core_ui_video_view_0".equals(tag)) {
            return new CoreUiVideoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_video_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIVIEWHOLDERPILLBUTTON: {
          if ("layout/core_ui_viewholder_pill_button_0".equals(tag)) {
            return new CoreUiViewholderPillButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_viewholder_pill_button is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIVIEWHOLDERPOPULARPICKBTN: {
          if ("layout/core_ui_viewholder_popular_pick_btn_0".equals(tag)) {
            return new CoreUiViewholderPopularPickBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_viewholder_popular_pick_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIVIEWHOLDERSEASONALPILL: {
          if ("layout/core_ui_viewholder_seasonal_pill_0".equals(tag)) {
            return new CoreUiViewholderSeasonalPillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_viewholder_seasonal_pill is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIVIEWHOLDERTRENDINGPILL: {
          if ("layout/core_ui_viewholder_trending_pill_0".equals(tag)) {
            return new CoreUiViewholderTrendingPillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_viewholder_trending_pill is invalid. Received: " + tag);
        }
        // The two aisle layouts differ only in word order, carousel_category_item versus
        // category_carousel. Each case checks its own full literal, so passing one layout's tag
        // with the other's id throws rather than building the wrong binding.
        case  LAYOUT_COREUIWALLEDGARDENAISLECAROUSELCATEGORYITEM: {
          if ("layout/core_ui_walled_garden_aisle_carousel_category_item_0".equals(tag)) {
            return new CoreUiWalledGardenAisleCarouselCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_walled_garden_aisle_carousel_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIWALLEDGARDENAISLECATEGORYCAROUSEL: {
          if ("layout/core_ui_walled_garden_aisle_category_carousel_0".equals(tag)) {
            return new CoreUiWalledGardenAisleCategoryCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_walled_garden_aisle_category_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIWALLEDGARDENCAROUSELITEM: {
          if ("layout/core_ui_walled_garden_carousel_item_0".equals(tag)) {
            return new CoreUiWalledGardenCarouselItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_walled_garden_carousel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIWALLEDGARDENHEADER: {
          if ("layout/core_ui_walled_garden_header_0".equals(tag)) {
            return new CoreUiWalledGardenHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_walled_garden_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIWALLEDGARDENONBOARDINGLAYOUT: {
          if ("layout/core_ui_walled_garden_onboarding_layout_0".equals(tag)) {
            return new CoreUiWalledGardenOnboardingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_walled_garden_onboarding_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIWELCOMEOFFERCLIPCOUPON: {
          if ("layout/core_ui_welcome_offer_clip_coupon_0".equals(tag)) {
            return new CoreUiWelcomeOfferClipCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_welcome_offer_clip_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDTOCART: {
          if ("layout/dialog_add_to_cart_0".equals(tag)) {
            return new DialogAddToCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_to_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FPLIFETIMESAVINGSCARD: {
          if ("layout/fp_lifetime_savings_card_0".equals(tag)) {
            return new FpLifetimeSavingsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fp_lifetime_savings_card is invalid. Received: " + tag);
        }
        // fp_savings_card at 31 and fp_lifetime_savings_card at 30 are separate cases with
        // separate literals. The exact equals check keeps one card's tag from being accepted for
        // the other.
        case  LAYOUT_FPSAVINGSCARD: {
          if ("layout/fp_savings_card_0".equals(tag)) {
            return new FpSavingsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fp_savings_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTIMAGEBOTTOMSHEETLAYOUT: {
          if ("layout/fragment_product_image_bottom_sheet_layout_0".equals(tag)) {
            return new FragmentProductImageBottomSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_image_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MTOSTICKYADDCTALAYOUT: {
          if ("layout/mto_sticky_add_cta_layout_0".equals(tag)) {
            return new MtoStickyAddCtaLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mto_sticky_add_cta_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIPLEIMAGERVSINGLEITEM: {
          if ("layout/multiple_image_rv_single_item_0".equals(tag)) {
            return new MultipleImageRvSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multiple_image_rv_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIPLEIMAGEVIEWPAGERSINGLEITEMLAYOUT: {
          if ("layout/multiple_image_view_pager_single_item_layout_0".equals(tag)) {
            return new MultipleImageViewPagerSingleItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multiple_image_view_pager_single_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUIEXPANDABLESTICKYBANNER: {
          if ("layout/uma_core_ui_expandable_sticky_banner_0".equals(tag)) {
            return new UmaCoreUiExpandableStickyBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_expandable_sticky_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUILARGESTICKYBANNER: {
          if ("layout/uma_core_ui_large_sticky_banner_0".equals(tag)) {
            return new UmaCoreUiLargeStickyBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_large_sticky_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUIPARTNEREDITTEXTVIEW: {
          if ("layout/uma_core_ui_partner_edit_text_view_0".equals(tag)) {
            // Wrapped in a one-element array for the same reason as the core stepper view: this
            // binding is constructed from a View array.
            return new UmaCoreUiPartnerEditTextViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_partner_edit_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUISMALLSTICKYBANNER: {
          if ("layout/uma_core_ui_small_sticky_banner_0".equals(tag)) {
            return new UmaCoreUiSmallStickyBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_small_sticky_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUISTEPPERVIEW: {
          if ("layout/uma_core_ui_stepper_view_0".equals(tag)) {
            // The third layout built from a View array; the View[] overload below has a matching
            // case that passes the caller's array instead.
            return new UmaCoreUiStepperViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_stepper_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUIWHITESTEPPERVIEW: {
          if ("layout/uma_core_ui_white_stepper_view_0".equals(tag)) {
            // Unlike the two stepper layouts wrapped in arrays above, the white stepper variant is
            // built from a single view, so the View[] overload has no case for it.
            return new UmaCoreUiWhiteStepperViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_white_stepper_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UMAMEMBERSUMMARYVIEWLAYOUT: {
          if ("layout/uma_member_summary_view_layout_0".equals(tag)) {
            return new UmaMemberSummaryViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_member_summary_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UMASAVINGSHEADERLAYOUT: {
          if ("layout/uma_savings_header_layout_0".equals(tag)) {
            return new UmaSavingsHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_savings_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UMASECTIONEXPANDABLELAYOUT: {
          if ("layout/uma_section_expandable_layout_0".equals(tag)) {
            return new UmaSectionExpandableLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_section_expandable_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UMASPINNERBUTTON: {
          if ("layout/uma_spinner_button_0".equals(tag)) {
            return new UmaSpinnerButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_spinner_button is invalid. Received: " + tag);
        }
        case  LAYOUT_UMASTEPPERVIEW: {
          if ("layout/uma_stepper_view_0".equals(tag)) {
            // uma_stepper_view also takes a single view. Among the stepper layouts, only
            // core_ui_stepper_view and uma_core_ui_stepper_view have array constructors.
            return new UmaStepperViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_stepper_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UMATAGBADGE: {
          if ("layout/uma_tag_badge_0".equals(tag)) {
            return new UmaTagBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_tag_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_UMAWARNINGMSGVIEW: {
          if ("layout/uma_warning_msg_view_0".equals(tag)) {
            return new UmaWarningMsgViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_warning_msg_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id maps to 0, meaning it is none of the 48 layouts; returning null
    // signals that this mapper has no binding for that id.
    return null;
  }

  /**
   * Builds a binding from several root views, for layouts whose binding constructors accept a View
   * array. A null or empty array returns null before any lookup, and only the first view's tag is
   * read. Three local numbers have cases: 16, 38 and 40. Any other known layout, such as
   * uma_tag_badge at 47, matches no case and returns null instead of throwing. A null tag on
   * views[0] still throws first.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking here before indexing views[0] keeps an empty array from raising
    // ArrayIndexOutOfBoundsException and a null array from raising NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags on views after the first are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This throw applies to every known layout, including those with no case below, because a
        // null tag stops execution before the switch.
        throw new RuntimeException("view must have a tag");
      }
      // These three cases are the ones the single-view overload wraps in an array. Here the
      // caller's array itself is passed to the constructor.
      switch(localizedLayoutId) {
        case  LAYOUT_COREUISTEPPERVIEW: {
          if ("layout/core_ui_stepper_view_0".equals(tag)) {
            return new CoreUiStepperViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for core_ui_stepper_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUIPARTNEREDITTEXTVIEW: {
          if ("layout/uma_core_ui_partner_edit_text_view_0".equals(tag)) {
            return new UmaCoreUiPartnerEditTextViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_partner_edit_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UMACOREUISTEPPERVIEW: {
          if ("layout/uma_core_ui_stepper_view_0".equals(tag)) {
            return new UmaCoreUiStepperViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uma_core_ui_stepper_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown id, or for a known layout that has no array constructor.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id. A null tag returns 0
   * before the map is touched, and an unknown tag also returns 0, including a known name with a
   * different suffix. Example: "layout/core_ui_pill_row_0" gives R.layout.core_ui_pill_row, which
   * getDataBinder would then map to local number 12.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get accepts a null key, so the effect of this check is to return early without
    // loading InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so the map is
    // built on the first non-null call rather than when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag does not cause a
    // NullPointerException. 0 works as the miss value because Android resource ids are nonzero.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name using InnerBrLookup. Ids 0 through 46 are defined;
   * any other id, such as 47 or a negative number, returns null because SparseArray.get yields
   * null for a missing key. Example: 26 gives "label", and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, which fills this table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding a single mapper from the androidx base adapters library, so ids
   * from that library can be resolved alongside these. A fresh list and a fresh mapper instance
   * are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps bindable-property ids to their names. As a nested class, its static block runs only when
   * sKeys is first read, which happens from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Sized 47 for the keys 0 through 46.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      // The entries follow the ASCII order of the names, where the capital U of UiModel sorts
      // before the underscore of _all, so id 1 is put before id 0. SparseArray sorts its keys on
      // insert, so this order does not change lookups.
      sKeys.put(1, "UiModel");
      // Id 0 carries the name _all. The remaining ids count upward from 2 with the names in the
      // same sorted order.
      sKeys.put(0, "_all");
      sKeys.put(2, "addUpdateBtnLabel");
      sKeys.put(3, "aisleData");
      sKeys.put(4, "canAddItemToMtoCart");
      sKeys.put(5, "carousel");
      sKeys.put(6, "carouselData");
      sKeys.put(7, "customizedMadeToOrderProduct");
      sKeys.put(8, "data");
      sKeys.put(9, "dataModel");
      sKeys.put(10, "dotIndicatorVisibility");
      sKeys.put(11, "enableAddUpdateCTA");
      sKeys.put(12, "enableAspectRatio");
      sKeys.put(13, "enableZoomOption");
      sKeys.put(14, "errorMessage");
      sKeys.put(15, "estimatedPrice");
      sKeys.put(16, "have");
      sKeys.put(17, "isDepartmentDetailsAvailable");
      sKeys.put(18, "isFreshPassBonus");
      sKeys.put(19, "isFromCartPage");
      sKeys.put(20, "isMtoShippingOpen");
      sKeys.put(21, "isShowBackNavigationIcon");
      sKeys.put(22, "isShowLogoImg");
      sKeys.put(23, "isShowMtoShippingContainer");
      sKeys.put(24, "isShowWgDescription");
      sKeys.put(25, "isShowWgShippingContainer");
      sKeys.put(26, "label");
      sKeys.put(27, "listener");
      sKeys.put(28, "mScreenWidth");
      sKeys.put(29, "madeToOrderProduct");
      sKeys.put(30, "model");
      sKeys.put(31, "mtoAddToCartListener");
      sKeys.put(32, "mtoShippingCloseMsg");
      sKeys.put(33, "mtoShippingCloseTitle");
      sKeys.put(34, "multipleImageVisibility");
      sKeys.put(35, "need");
      sKeys.put(36, "onLoadSuccessOrFailure");
      sKeys.put(37, "orderOnAppTitles");
      sKeys.put(38, "payInStoreTitles");
      sKeys.put(39, "pdpStepperUpdate");
      sKeys.put(40, "pickUpAtDeliTitles");
      sKeys.put(41, "pillUiModel");
      sKeys.put(42, "position");
      sKeys.put(43, "progress");
      sKeys.put(44, "showBottomView");
      sKeys.put(45, "showError");
      // Last id, 46. A new bindable property needs its own id and name here, otherwise
      // convertBrIdToString returns null for it.
      sKeys.put(46, "unavailabilityMessage");
    }
  }

  /**
   * Maps each root-view tag string to its layout resource id for getLayoutId. It holds the same 48
   * layouts as INTERNAL_LAYOUT_ID_LOOKUP but in the opposite direction, and it is built on the
   * first read of sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 48 passed is the HashMap initial-capacity argument, matching the number of entries put
     * below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Every key has the form layout/<layout name>_0, the same literal the matching case in
      // getDataBinder compares against. If a key here differed from that literal, getLayoutId
      // would return a layout whose binding getDataBinder then rejects with
      // IllegalArgumentException.
      sKeys.put("layout/bottom_sheet_get_map_direction_0", com.dornerel.coreui.R.layout.bottom_sheet_get_map_direction);
      sKeys.put("layout/core_ui_carousel_custom_layout_0", com.dornerel.coreui.R.layout.core_ui_carousel_custom_layout);
      sKeys.put("layout/core_ui_carousel_layout_0", com.dornerel.coreui.R.layout.core_ui_carousel_layout);
      sKeys.put("layout/core_ui_carousel_placeholder_layout_0", com.dornerel.coreui.R.layout.core_ui_carousel_placeholder_layout);
      sKeys.put("layout/core_ui_clip_coupon_0", com.dornerel.coreui.R.layout.core_ui_clip_coupon);
      sKeys.put("layout/core_ui_date_edittext_layout_0", com.dornerel.coreui.R.layout.core_ui_date_edittext_layout);
      sKeys.put("layout/core_ui_formed_edittext_layout_0", com.dornerel.coreui.R.layout.core_ui_formed_edittext_layout);
      sKeys.put("layout/core_ui_media_controller_0", com.dornerel.coreui.R.layout.core_ui_media_controller);
      sKeys.put("layout/core_ui_message_experience_image_0", com.dornerel.coreui.R.layout.core_ui_message_experience_image);
      sKeys.put("layout/core_ui_multiple_image_layout_0", com.dornerel.coreui.R.layout.core_ui_multiple_image_layout);
      sKeys.put("layout/core_ui_pill_carousel_view_0", com.dornerel.coreui.R.layout.core_ui_pill_carousel_view);
      sKeys.put("layout/core_ui_pill_row_0", com.dornerel.coreui.R.layout.core_ui_pill_row);
      sKeys.put("layout/core_ui_popular_pick_layout_0", com.dornerel.coreui.R.layout.core_ui_popular_pick_layout);
      sKeys.put("layout/core_ui_popular_pick_row_0", com.dornerel.coreui.R.layout.core_ui_popular_pick_row);
      sKeys.put("layout/core_ui_step_progress_item_0", com.dornerel.coreui.R.layout.core_ui_step_progress_item);
      // This key and the two uma stepper and partner edit text keys belong to layouts that
      // getDataBinder can also build from a View array. The tag lookup treats them like every
      // other layout.
      sKeys.put("layout/core_ui_stepper_view_0", com.dornerel.coreui.R.layout.core_ui_stepper_view);
      sKeys.put("layout/core_ui_uma_search_bar_0", com.dornerel.coreui.R.layout.core_ui_uma_search_bar);
      sKeys.put("layout/core_ui_video_view_0", com.dornerel.coreui.R.layout.core_ui_video_view);
      sKeys.put("layout/core_ui_viewholder_pill_button_0", com.dornerel.coreui.R.layout.core_ui_viewholder_pill_button);
      sKeys.put("layout/core_ui_viewholder_popular_pick_btn_0", com.dornerel.coreui.R.layout.core_ui_viewholder_popular_pick_btn);
      sKeys.put("layout/core_ui_viewholder_seasonal_pill_0", com.dornerel.coreui.R.layout.core_ui_viewholder_seasonal_pill);
      sKeys.put("layout/core_ui_viewholder_trending_pill_0", com.dornerel.coreui.R.layout.core_ui_viewholder_trending_pill);
      sKeys.put("layout/core_ui_walled_garden_aisle_carousel_category_item_0", com.dornerel.coreui.R.layout.core_ui_walled_garden_aisle_carousel_category_item);
      sKeys.put("layout/core_ui_walled_garden_aisle_category_carousel_0", com.dornerel.coreui.R.layout.core_ui_walled_garden_aisle_category_carousel);
      sKeys.put("layout/core_ui_walled_garden_carousel_item_0", com.dornerel.coreui.R.layout.core_ui_walled_garden_carousel_item);
      sKeys.put("layout/core_ui_walled_garden_header_0", com.dornerel.coreui.R.layout.core_ui_walled_garden_header);
      sKeys.put("layout/core_ui_walled_garden_onboarding_layout_0", com.dornerel.coreui.R.layout.core_ui_walled_garden_onboarding_layout);
      sKeys.put("layout/core_ui_welcome_offer_clip_coupon_0", com.dornerel.coreui.R.layout.core_ui_welcome_offer_clip_coupon);
      sKeys.put("layout/dialog_add_to_cart_0", com.dornerel.coreui.R.layout.dialog_add_to_cart);
      sKeys.put("layout/fp_lifetime_savings_card_0", com.dornerel.coreui.R.layout.fp_lifetime_savings_card);
      sKeys.put("layout/fp_savings_card_0", com.dornerel.coreui.R.layout.fp_savings_card);
      sKeys.put("layout/fragment_product_image_bottom_sheet_layout_0", com.dornerel.coreui.R.layout.fragment_product_image_bottom_sheet_layout);
      sKeys.put("layout/mto_sticky_add_cta_layout_0", com.dornerel.coreui.R.layout.mto_sticky_add_cta_layout);
      sKeys.put("layout/multiple_image_rv_single_item_0", com.dornerel.coreui.R.layout.multiple_image_rv_single_item);
      sKeys.put("layout/multiple_image_view_pager_single_item_layout_0", com.dornerel.coreui.R.layout.multiple_image_view_pager_single_item_layout);
      sKeys.put("layout/uma_core_ui_expandable_sticky_banner_0", com.dornerel.coreui.R.layout.uma_core_ui_expandable_sticky_banner);
      sKeys.put("layout/uma_core_ui_large_sticky_banner_0", com.dornerel.coreui.R.layout.uma_core_ui_large_sticky_banner);
      sKeys.put("layout/uma_core_ui_partner_edit_text_view_0", com.dornerel.coreui.R.layout.uma_core_ui_partner_edit_text_view);
      sKeys.put("layout/uma_core_ui_small_sticky_banner_0", com.dornerel.coreui.R.layout.uma_core_ui_small_sticky_banner);
      sKeys.put("layout/uma_core_ui_stepper_view_0", com.dornerel.coreui.R.layout.uma_core_ui_stepper_view);
      sKeys.put("layout/uma_core_ui_white_stepper_view_0", com.dornerel.coreui.R.layout.uma_core_ui_white_stepper_view);
      sKeys.put("layout/uma_member_summary_view_layout_0", com.dornerel.coreui.R.layout.uma_member_summary_view_layout);
      sKeys.put("layout/uma_savings_header_layout_0", com.dornerel.coreui.R.layout.uma_savings_header_layout);
      sKeys.put("layout/uma_section_expandable_layout_0", com.dornerel.coreui.R.layout.uma_section_expandable_layout);
      sKeys.put("layout/uma_spinner_button_0", com.dornerel.coreui.R.layout.uma_spinner_button);
      sKeys.put("layout/uma_stepper_view_0", com.dornerel.coreui.R.layout.uma_stepper_view);
      sKeys.put("layout/uma_tag_badge_0", com.dornerel.coreui.R.layout.uma_tag_badge);
      // Last entry. Removing a layout from the module means deleting it here and from the
      // constant, the INTERNAL_LAYOUT_ID_LOOKUP put and the switch case together.
      sKeys.put("layout/uma_warning_msg_view_0", com.dornerel.coreui.R.layout.uma_warning_msg_view);
    }
  }
}
