/*
 * Resolves Android layout resource ids and view tags to the binding classes of this module's
 * layouts, and turns binding variable ids into their names. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which maps it to a small positive code. getDataBinder then switches
 * on that code, checks the root view's tag against the exact string expected for that layout, and
 * constructs the matching BindingImpl. getLayoutId goes the other way, from a tag string back to
 * the layout id, through InnerLayoutIdLookup, and convertBrIdToString reads names from
 * InnerBrLookup. All three tables are static and filled in static initializers, and
 * collectDependencies returns mappers for five other modules.
 */
package com.dornerel.fulfillment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.databinding.AdWaitInfoLayoutBindingImpl;
import com.dornerel.fulfillment.databinding.AltPickerToolbarBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentAlternatePickupCheckInBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentAlternatePickupPersonBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDescribeYourLocationBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugArrivalV2CarSelectionBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugArrivalV2ParentBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugArrivalV2PickUpReadyBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugArrivalV2SavedCarBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugArrivalV2ShareEtaBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugV2ErrorBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentEnterParkingSpotBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentInstorePickupBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentOrderPickedUpBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentParkByPickupSignBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentPickUpTypeSelectionBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentShowCodeBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentSpeedUpYourNextPickupBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentSpeedUpYourPickupBindingImpl;
import com.dornerel.fulfillment.databinding.ItemVehicleSelectionv2BindingImpl;
import com.dornerel.fulfillment.databinding.ParkingSpotItemBindingImpl;
import com.dornerel.fulfillment.databinding.DugToolBarBindingImpl;
import com.dornerel.fulfillment.databinding.ItemEtaTypeSelectionBindingImpl;
import com.dornerel.fulfillment.databinding.ItemVehicleSelectionBindingImpl;
import com.dornerel.fulfillment.databinding.ItemVehicleTypeSelectionBindingImpl;
import com.dornerel.fulfillment.databinding.SnippetVehicleSelectionUmaBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugArrivalEntryPointUmaBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugShareLocationUmaBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDialogGeoFenceBrokenUmaBindingImpl;
import com.dornerel.fulfillment.databinding.UmaFragmentChooseArrivalTimeBindingImpl;
import com.dornerel.fulfillment.databinding.EtaHourItemBindingImpl;
import com.dornerel.fulfillment.databinding.EtaMinuteItemBindingImpl;
import com.dornerel.fulfillment.databinding.CommonLayoutDoubleVerticalButtonUmaBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugArrivalNotifyStoreUmaBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentArrivalConfirmationCodeUmaBindingImpl;
import com.dornerel.fulfillment.databinding.UmaFragmentArrivalConfirmationBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugPickupFinishedUmaBindingImpl;
import com.dornerel.fulfillment.databinding.FragmentDugPickUpErrorUmaBindingImpl;
import com.dornerel.fulfillment.databinding.LayoutCommonProgressSectionUmaBindingImpl;
import com.dornerel.fulfillment.databinding.SnippetUmaHeaderProgressCardBindingImpl;
import com.dornerel.fulfillment.databinding.LayoutCommonPickupWindowAddressUmaBindingImpl;
import com.dornerel.fulfillment.databinding.CommonButtonLayoutBindingImpl;
import com.dornerel.fulfillment.databinding.CommonButtonLayoutDoubleButtonUmaBindingImpl;
import com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBindingImpl;
import com.dornerel.fulfillment.databinding.CommonUmaRectangleButtonLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the data binding library's DataBinderMapper. It keeps no instance fields, only static
 * tables, so every instance gives the same answers to the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These codes are used only inside this class, to choose a switch case in getDataBinder. Each
   * must be distinct and positive, because the lookup below reports an unregistered layout as 0
   * and the dispatch treats only codes above 0 as known. The values need not be contiguous or
   * follow declaration order; this first run is 1 to 21.
   */
  private static final int LAYOUT_ADWAITINFOLAYOUT = 1;

  private static final int LAYOUT_ALTPICKERTOOLBAR = 2;

  private static final int LAYOUT_FRAGMENTALTERNATEPICKUPCHECKIN = 3;

  private static final int LAYOUT_FRAGMENTALTERNATEPICKUPPERSON = 4;

  private static final int LAYOUT_FRAGMENTDESCRIBEYOURLOCATION = 5;

  private static final int LAYOUT_FRAGMENTDUGARRIVALV2CARSELECTION = 6;

  private static final int LAYOUT_FRAGMENTDUGARRIVALV2PARENT = 7;

  private static final int LAYOUT_FRAGMENTDUGARRIVALV2PICKUPREADY = 8;

  private static final int LAYOUT_FRAGMENTDUGARRIVALV2SAVEDCAR = 9;

  private static final int LAYOUT_FRAGMENTDUGARRIVALV2SHAREETA = 10;

  private static final int LAYOUT_FRAGMENTDUGV2ERROR = 11;

  private static final int LAYOUT_FRAGMENTENTERPARKINGSPOT = 12;

  private static final int LAYOUT_FRAGMENTINSTOREPICKUP = 13;

  private static final int LAYOUT_FRAGMENTORDERPICKEDUP = 14;

  private static final int LAYOUT_FRAGMENTPARKBYPICKUPSIGN = 15;

  private static final int LAYOUT_FRAGMENTPICKUPTYPESELECTION = 16;

  private static final int LAYOUT_FRAGMENTSHOWCODE = 17;

  private static final int LAYOUT_FRAGMENTSPEEDUPYOURNEXTPICKUP = 18;

  private static final int LAYOUT_FRAGMENTSPEEDUPYOURPICKUP = 19;

  private static final int LAYOUT_ITEMVEHICLESELECTIONV2 = 20;

  private static final int LAYOUT_PARKINGSPOTITEM = 21;

  /**
   * The codes jump here from 21 to 61 and run to 65. Only distinctness matters: a repeated value
   * would be a duplicate case label, and the switch in getDataBinder would not compile.
   */
  private static final int LAYOUT_DUGTOOLBAR = 61;

  private static final int LAYOUT_ITEMETATYPESELECTION = 62;

  private static final int LAYOUT_ITEMVEHICLESELECTION = 63;

  private static final int LAYOUT_ITEMVEHICLETYPESELECTION = 64;

  private static final int LAYOUT_SNIPPETVEHICLESELECTIONUMA = 65;

  /**
   * The codes drop back to 22 through 28 here, filling the values after 21 that the previous run
   * skipped.
   */
  private static final int LAYOUT_FRAGMENTDUGARRIVALENTRYPOINTUMA = 22;

  private static final int LAYOUT_FRAGMENTDUGSHARELOCATIONUMA = 23;

  private static final int LAYOUT_FRAGMENTDIALOGGEOFENCEBROKENUMA = 24;

  private static final int LAYOUT_UMAFRAGMENTCHOOSEARRIVALTIME = 25;

  private static final int LAYOUT_ETAHOURITEM = 26;

  private static final int LAYOUT_ETAMINUTEITEM = 27;

  private static final int LAYOUT_COMMONLAYOUTDOUBLEVERTICALBUTTONUMA = 28;

  /**
   * From here the codes resume at 66, after 65, and run to 77, the largest value. Nothing in the
   * class uses these codes as array indexes, so the gaps between runs cost nothing.
   */
  private static final int LAYOUT_FRAGMENTDUGARRIVALNOTIFYSTOREUMA = 66;

  private static final int LAYOUT_FRAGMENTARRIVALCONFIRMATIONCODEUMA = 67;

  private static final int LAYOUT_UMAFRAGMENTARRIVALCONFIRMATION = 68;

  private static final int LAYOUT_FRAGMENTDUGPICKUPFINISHEDUMA = 69;

  private static final int LAYOUT_FRAGMENTDUGPICKUPERRORUMA = 70;

  private static final int LAYOUT_LAYOUTCOMMONPROGRESSSECTIONUMA = 71;

  private static final int LAYOUT_SNIPPETUMAHEADERPROGRESSCARD = 72;

  private static final int LAYOUT_LAYOUTCOMMONPICKUPWINDOWADDRESSUMA = 73;

  private static final int LAYOUT_COMMONBUTTONLAYOUT = 74;

  private static final int LAYOUT_COMMONBUTTONLAYOUTDOUBLEBUTTONUMA = 75;

  private static final int LAYOUT_COMMONUMABUTTONLAYOUT = 76;

  private static final int LAYOUT_COMMONUMARECTANGLEBUTTONLAYOUT = 77;

  /**
   * Maps an R.layout resource id to one of the LAYOUT_ codes above. The 21 is only the initial
   * capacity; the array grows as the 45 entries below are added. SparseIntArray.get returns 0 for
   * a key that was never put, which is why every code starts at 1 or higher.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each entry pairs one layout with the code whose case builds its binding. A layout missing
    // here makes getDataBinder return null for it, even if a case and a binding class exist for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.ad_wait_info_layout, LAYOUT_ADWAITINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.alt_picker_toolbar, LAYOUT_ALTPICKERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_alternate_pickup_check_in, LAYOUT_FRAGMENTALTERNATEPICKUPCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_alternate_pickup_person, LAYOUT_FRAGMENTALTERNATEPICKUPPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_describe_your_location, LAYOUT_FRAGMENTDESCRIBEYOURLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_arrival_v2_car_selection, LAYOUT_FRAGMENTDUGARRIVALV2CARSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_arrival_v2_parent, LAYOUT_FRAGMENTDUGARRIVALV2PARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_arrival_v2_pick_up_ready, LAYOUT_FRAGMENTDUGARRIVALV2PICKUPREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_arrival_v2_saved_car, LAYOUT_FRAGMENTDUGARRIVALV2SAVEDCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_arrival_v2_share_eta, LAYOUT_FRAGMENTDUGARRIVALV2SHAREETA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_v2_error, LAYOUT_FRAGMENTDUGV2ERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_enter_parking_spot, LAYOUT_FRAGMENTENTERPARKINGSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_instore_pickup, LAYOUT_FRAGMENTINSTOREPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_order_picked_up, LAYOUT_FRAGMENTORDERPICKEDUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_park_by_pickup_sign, LAYOUT_FRAGMENTPARKBYPICKUPSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_pick_up_type_selection, LAYOUT_FRAGMENTPICKUPTYPESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_show_code, LAYOUT_FRAGMENTSHOWCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_speed_up_your_next_pickup, LAYOUT_FRAGMENTSPEEDUPYOURNEXTPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_speed_up_your_pickup, LAYOUT_FRAGMENTSPEEDUPYOURPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.item_vehicle_selectionv2, LAYOUT_ITEMVEHICLESELECTIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.parking_spot_item, LAYOUT_PARKINGSPOTITEM);
    // Example: R.layout.dug_tool_bar maps to code 61. That code selects the case that expects the
    // tag layout/dug_tool_bar_0 and builds DugToolBarBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.dug_tool_bar, LAYOUT_DUGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.item_eta_type_selection, LAYOUT_ITEMETATYPESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.item_vehicle_selection, LAYOUT_ITEMVEHICLESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.item_vehicle_type_selection, LAYOUT_ITEMVEHICLETYPESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.snippet_vehicle_selection_uma, LAYOUT_SNIPPETVEHICLESELECTIONUMA);
    // Codes 22 to 28 are registered after 61 to 65, following the declaration order.
    // SparseIntArray keeps its keys sorted by layout id internally, so insertion order has no
    // effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_arrival_entry_point_uma, LAYOUT_FRAGMENTDUGARRIVALENTRYPOINTUMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_share_location_uma, LAYOUT_FRAGMENTDUGSHARELOCATIONUMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dialog_geo_fence_broken_uma, LAYOUT_FRAGMENTDIALOGGEOFENCEBROKENUMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.uma_fragment_choose_arrival_time, LAYOUT_UMAFRAGMENTCHOOSEARRIVALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.eta_hour_item, LAYOUT_ETAHOURITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.eta_minute_item, LAYOUT_ETAMINUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.common_layout_double_vertical_button_uma, LAYOUT_COMMONLAYOUTDOUBLEVERTICALBUTTONUMA);
    // From here the registered codes run from 66 to 77.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_arrival_notify_store_uma, LAYOUT_FRAGMENTDUGARRIVALNOTIFYSTOREUMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_arrival_confirmation_code_uma, LAYOUT_FRAGMENTARRIVALCONFIRMATIONCODEUMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.uma_fragment_arrival_confirmation, LAYOUT_UMAFRAGMENTARRIVALCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_pickup_finished_uma, LAYOUT_FRAGMENTDUGPICKUPFINISHEDUMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.fragment_dug_pick_up_error_uma, LAYOUT_FRAGMENTDUGPICKUPERRORUMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.layout_common_progress_section_uma, LAYOUT_LAYOUTCOMMONPROGRESSSECTIONUMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.snippet_uma_header_progress_card, LAYOUT_SNIPPETUMAHEADERPROGRESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.layout_common_pickup_window_address_uma, LAYOUT_LAYOUTCOMMONPICKUPWINDOWADDRESSUMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.common_button_layout, LAYOUT_COMMONBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.common_button_layout_double_button_uma, LAYOUT_COMMONBUTTONLAYOUTDOUBLEBUTTONUMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.common_uma_button_layout, LAYOUT_COMMONUMABUTTONLAYOUT);
    // Code 77 is the highest. No two R.layout ids here may be equal, because a repeated key would
    // overwrite the code stored for the earlier entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.fulfillment.R.layout.common_uma_rectangle_button_layout, LAYOUT_COMMONUMARECTANGLEBUTTONLAYOUT);
  }

  /**
   * Builds the binding for a single inflated root view. The steps run in a fixed order: translate
   * layoutId to a local code, require a tag on the view, then require the tag to name the same
   * layout before constructing anything. It returns null for a layout id this mapper does not
   * know. For a known layout whose view has no tag, or the wrong tag, it throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module, or any id not put into the table above, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to read the tag. For an unknown id the view may be untagged and the
    // method still returns null without throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once here and reused by whichever case matches.
      final Object tag = view.getTag();
      // A known layout with an untagged root is treated as an error rather than a miss: the method
      // throws RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. It compares the tag with the one literal for its layout
      // and, on a match, builds that layout's binding from the same component and view. Otherwise
      // it throws IllegalArgumentException naming the layout and the tag it received. The literal
      // is the receiver of equals, so a tag that is not a String simply fails the match and
      // reaches the throw.
      switch(localizedLayoutId) {
        // Code 1 is the first of the 45 cases. Each case either returns or throws, so none falls
        // through into the next.
        case  LAYOUT_ADWAITINFOLAYOUT: {
          // The tag must equal the whole string exactly. A tag from another layout is rejected,
          // such as layout/alt_picker_toolbar_0 on a view looked up as ad_wait_info_layout.
          if ("layout/ad_wait_info_layout_0".equals(tag)) {
            return new AdWaitInfoLayoutBindingImpl(component, view);
          }
          // The message carries the received tag as it was found, which shows which string the
          // view actually holds.
          throw new IllegalArgumentException("The tag for ad_wait_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ALTPICKERTOOLBAR: {
          if ("layout/alt_picker_toolbar_0".equals(tag)) {
            return new AltPickerToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alt_picker_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALTERNATEPICKUPCHECKIN: {
          if ("layout/fragment_alternate_pickup_check_in_0".equals(tag)) {
            return new FragmentAlternatePickupCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alternate_pickup_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALTERNATEPICKUPPERSON: {
          if ("layout/fragment_alternate_pickup_person_0".equals(tag)) {
            return new FragmentAlternatePickupPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alternate_pickup_person is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESCRIBEYOURLOCATION: {
          if ("layout/fragment_describe_your_location_0".equals(tag)) {
            return new FragmentDescribeYourLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_describe_your_location is invalid. Received: " + tag);
        }
        // The v2 arrival layouts take codes 6 to 10 and the v2 error layout takes 11. Each has its
        // own tag literal and binding class.
        case  LAYOUT_FRAGMENTDUGARRIVALV2CARSELECTION: {
          if ("layout/fragment_dug_arrival_v2_car_selection_0".equals(tag)) {
            return new FragmentDugArrivalV2CarSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_arrival_v2_car_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGARRIVALV2PARENT: {
          if ("layout/fragment_dug_arrival_v2_parent_0".equals(tag)) {
            return new FragmentDugArrivalV2ParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_arrival_v2_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGARRIVALV2PICKUPREADY: {
          if ("layout/fragment_dug_arrival_v2_pick_up_ready_0".equals(tag)) {
            return new FragmentDugArrivalV2PickUpReadyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_arrival_v2_pick_up_ready is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGARRIVALV2SAVEDCAR: {
          if ("layout/fragment_dug_arrival_v2_saved_car_0".equals(tag)) {
            return new FragmentDugArrivalV2SavedCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_arrival_v2_saved_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGARRIVALV2SHAREETA: {
          if ("layout/fragment_dug_arrival_v2_share_eta_0".equals(tag)) {
            return new FragmentDugArrivalV2ShareEtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_arrival_v2_share_eta is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGV2ERROR: {
          if ("layout/fragment_dug_v2_error_0".equals(tag)) {
            return new FragmentDugV2ErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_v2_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERPARKINGSPOT: {
          if ("layout/fragment_enter_parking_spot_0".equals(tag)) {
            return new FragmentEnterParkingSpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_parking_spot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTOREPICKUP: {
          if ("layout/fragment_instore_pickup_0".equals(tag)) {
            return new FragmentInstorePickupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instore_pickup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERPICKEDUP: {
          if ("layout/fragment_order_picked_up_0".equals(tag)) {
            return new FragmentOrderPickedUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_picked_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKBYPICKUPSIGN: {
          if ("layout/fragment_park_by_pickup_sign_0".equals(tag)) {
            return new FragmentParkByPickupSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_park_by_pickup_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKUPTYPESELECTION: {
          if ("layout/fragment_pick_up_type_selection_0".equals(tag)) {
            return new FragmentPickUpTypeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_up_type_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWCODE: {
          if ("layout/fragment_show_code_0".equals(tag)) {
            return new FragmentShowCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEEDUPYOURNEXTPICKUP: {
          if ("layout/fragment_speed_up_your_next_pickup_0".equals(tag)) {
            return new FragmentSpeedUpYourNextPickupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_up_your_next_pickup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEEDUPYOURPICKUP: {
          if ("layout/fragment_speed_up_your_pickup_0".equals(tag)) {
            return new FragmentSpeedUpYourPickupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_up_your_pickup is invalid. Received: " + tag);
        }
        // This case and the LAYOUT_ITEMVEHICLESELECTION case further down use different tags and
        // classes. item_vehicle_selectionv2 and item_vehicle_selection are separate layouts with
        // separate codes, 20 and 63.
        case  LAYOUT_ITEMVEHICLESELECTIONV2: {
          if ("layout/item_vehicle_selectionv2_0".equals(tag)) {
            return new ItemVehicleSelectionv2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_selectionv2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PARKINGSPOTITEM: {
          if ("layout/parking_spot_item_0".equals(tag)) {
            return new ParkingSpotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parking_spot_item is invalid. Received: " + tag);
        }
        // The cases for codes 61 to 65 begin here. Case order in the switch follows the
        // declaration order of the constants, not their numeric order, and that order has no
        // effect on which case matches.
        case  LAYOUT_DUGTOOLBAR: {
          if ("layout/dug_tool_bar_0".equals(tag)) {
            return new DugToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dug_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMETATYPESELECTION: {
          if ("layout/item_eta_type_selection_0".equals(tag)) {
            return new ItemEtaTypeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_eta_type_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLESELECTION: {
          if ("layout/item_vehicle_selection_0".equals(tag)) {
            return new ItemVehicleSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLETYPESELECTION: {
          if ("layout/item_vehicle_type_selection_0".equals(tag)) {
            return new ItemVehicleTypeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_type_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_SNIPPETVEHICLESELECTIONUMA: {
          if ("layout/snippet_vehicle_selection_uma_0".equals(tag)) {
            return new SnippetVehicleSelectionUmaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snippet_vehicle_selection_uma is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGARRIVALENTRYPOINTUMA: {
          if ("layout/fragment_dug_arrival_entry_point_uma_0".equals(tag)) {
            return new FragmentDugArrivalEntryPointUmaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_arrival_entry_point_uma is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGSHARELOCATIONUMA: {
          if ("layout/fragment_dug_share_location_uma_0".equals(tag)) {
            return new FragmentDugShareLocationUmaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_share_location_uma is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGGEOFENCEBROKENUMA: {
          if ("layout/fragment_dialog_geo_fence_broken_uma_0".equals(tag)) {
            return new FragmentDialogGeoFenceBrokenUmaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_geo_fence_broken_uma is invalid. Received: " + tag);
        }
        case  LAYOUT_UMAFRAGMENTCHOOSEARRIVALTIME: {
          if ("layout/uma_fragment_choose_arrival_time_0".equals(tag)) {
            return new UmaFragmentChooseArrivalTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_fragment_choose_arrival_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ETAHOURITEM: {
          if ("layout/eta_hour_item_0".equals(tag)) {
            return new EtaHourItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eta_hour_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ETAMINUTEITEM: {
          if ("layout/eta_minute_item_0".equals(tag)) {
            return new EtaMinuteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eta_minute_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTDOUBLEVERTICALBUTTONUMA: {
          if ("layout/common_layout_double_vertical_button_uma_0".equals(tag)) {
            return new CommonLayoutDoubleVerticalButtonUmaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_double_vertical_button_uma is invalid. Received: " + tag);
        }
        // Code 66 starts here. The cases track the constant declarations, which jump from 28
        // straight to 66.
        case  LAYOUT_FRAGMENTDUGARRIVALNOTIFYSTOREUMA: {
          if ("layout/fragment_dug_arrival_notify_store_uma_0".equals(tag)) {
            return new FragmentDugArrivalNotifyStoreUmaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_arrival_notify_store_uma is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARRIVALCONFIRMATIONCODEUMA: {
          if ("layout/fragment_arrival_confirmation_code_uma_0".equals(tag)) {
            return new FragmentArrivalConfirmationCodeUmaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arrival_confirmation_code_uma is invalid. Received: " + tag);
        }
        case  LAYOUT_UMAFRAGMENTARRIVALCONFIRMATION: {
          if ("layout/uma_fragment_arrival_confirmation_0".equals(tag)) {
            return new UmaFragmentArrivalConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uma_fragment_arrival_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGPICKUPFINISHEDUMA: {
          if ("layout/fragment_dug_pickup_finished_uma_0".equals(tag)) {
            return new FragmentDugPickupFinishedUmaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_pickup_finished_uma is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUGPICKUPERRORUMA: {
          if ("layout/fragment_dug_pick_up_error_uma_0".equals(tag)) {
            return new FragmentDugPickUpErrorUmaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dug_pick_up_error_uma is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONPROGRESSSECTIONUMA: {
          if ("layout/layout_common_progress_section_uma_0".equals(tag)) {
            return new LayoutCommonProgressSectionUmaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_progress_section_uma is invalid. Received: " + tag);
        }
        case  LAYOUT_SNIPPETUMAHEADERPROGRESSCARD: {
          if ("layout/snippet_uma_header_progress_card_0".equals(tag)) {
            return new SnippetUmaHeaderProgressCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snippet_uma_header_progress_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONPICKUPWINDOWADDRESSUMA: {
          if ("layout/layout_common_pickup_window_address_uma_0".equals(tag)) {
            return new LayoutCommonPickupWindowAddressUmaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_pickup_window_address_uma is invalid. Received: " + tag);
        }
        // common_button_layout, code 74, is one of several button layouts in this switch. Each has
        // its own tag, so a view tagged for one layout cannot be bound as another.
        case  LAYOUT_COMMONBUTTONLAYOUT: {
          if ("layout/common_button_layout_0".equals(tag)) {
            return new CommonButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_button_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUTTONLAYOUTDOUBLEBUTTONUMA: {
          if ("layout/common_button_layout_double_button_uma_0".equals(tag)) {
            return new CommonButtonLayoutDoubleButtonUmaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_button_layout_double_button_uma is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONUMABUTTONLAYOUT: {
          if ("layout/common_uma_button_layout_0".equals(tag)) {
            return new CommonUmaButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_uma_button_layout is invalid. Received: " + tag);
        }
        // Code 77 is the last case. Every code put into INTERNAL_LAYOUT_ID_LOOKUP has a case in
        // this switch, so a known layout always returns a binding or throws.
        case  LAYOUT_COMMONUMARECTANGLEBUTTONLAYOUT: {
          if ("layout/common_uma_rectangle_button_layout_0".equals(tag)) {
            return new CommonUmaRectangleButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_uma_rectangle_button_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id whose lookup code is 0, which means any id not registered in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. Only the tag of the first view is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: unknown ids skip the tag check and return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view form, a known layout whose first view has no tag throws here.
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases. For a known layout with a tagged first view, control leaves the
      // switch and reaches the null return, so the only outcomes are null or the missing-tag
      // exception.
      switch(localizedLayoutId) {
      }
    }
    // Returned for empty input, for unknown ids, and, as the switch stands, for every known layout
    // whose first view is tagged.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: maps a tag string back to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched. That is the same value a miss
    // produces below, so callers see one value for no match.
    if (tag == null) {
      return 0;
    }
    // The boxed Integer is null for a tag not in InnerLayoutIdLookup, such as a tag from another
    // module. A hit gives the resource id; for example, layout/eta_hour_item_0 gives
    // R.layout.eta_hour_item.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so a miss returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put. Any id outside 0 to 170 therefore
    // yields null rather than an exception; id 0 gives _all and id 168 gives viewModel.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The name is returned as stored; null means the id was never registered.
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on: the data binding base adapters mapper
   * and four application module mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding a fresh instance of each mapper is built on every call. The capacity 5
    // matches the five adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The order of the adds is the order of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.andzonecomponent.DataBinderMapperImpl());
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    // The returned list is a new, mutable ArrayList owned by the caller, so changes to it do not
    // affect later calls.
    return result;
  }

  /**
   * Holds binding variable names keyed by id. Being a nested class, it is initialized on its first
   * use in convertBrIdToString rather than together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 171 equals the number of entries, ids 0 through 170.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(171);

    static {
      // Id 0 is paired with the name _all; every id from 1 to 170 carries a variable name.
      sKeys.put(0, "_all");
      // The names appear in ascending character order, with the capitalized UiModel before all the
      // lowercase names. Ids count up by one with each name.
      sKeys.put(1, "UiModel");
      sKeys.put(2, "account");
      sKeys.put(3, "accountList");
      sKeys.put(4, "acctSelected");
      sKeys.put(5, "addUpdateBtnLabel");
      sKeys.put(6, "aemZoneUiModel");
      sKeys.put(7, "aisleData");
      sKeys.put(8, "altPersonInfoAvailable");
      sKeys.put(9, "altPickUpVisibility");
      sKeys.put(10, "associatedAccountInfoText");
      sKeys.put(11, "backgroundImage");
      sKeys.put(12, "bannerImage");
      sKeys.put(13, "bannerImageMargin");
      sKeys.put(14, "bannerTextColor");
      sKeys.put(15, "buttonColor");
      sKeys.put(16, "canAddItemToMtoCart");
      sKeys.put(17, "carousel");
      sKeys.put(18, "carouselData");
      sKeys.put(19, "contentDesc");
      sKeys.put(20, "continueButtonEnabled");
      sKeys.put(21, "ctaText");
      sKeys.put(22, "ctaVisibility");
      sKeys.put(23, "customerErrorShown");
      sKeys.put(24, "customizedMadeToOrderProduct");
      // Near-identical names are still separate ids, for example userExisted and userExists at 152
      // and 153 further down.
      sKeys.put(25, "data");
      sKeys.put(26, "dataModel");
      sKeys.put(27, "descText");
      sKeys.put(28, "didNotGetACodeExpanded");
      sKeys.put(29, "displayDugLightDrawable");
      sKeys.put(30, "displayMoreAccounts");
      sKeys.put(31, "dotIndicatorVisibility");
      sKeys.put(32, "dugLightArrivalEnabled");
      sKeys.put(33, "email");
      sKeys.put(34, "emailErrorMessage");
      sKeys.put(35, "emailErrorShown");
      sKeys.put(36, "emailId");
      sKeys.put(37, "emailSubmitButtonEnable");
      sKeys.put(38, "emailUser");
      sKeys.put(39, "enableAccessibilityTalkBack");
      sKeys.put(40, "enableAddUpdateCTA");
      sKeys.put(41, "enableAspectRatio");
      sKeys.put(42, "enableEmailFlow");
      sKeys.put(43, "enableGuestMode");
      sKeys.put(44, "enableRecycledPhoneLogin");
      sKeys.put(45, "enableZoomOption");
      sKeys.put(46, "errorMessage");
      sKeys.put(47, "estimatedPrice");
      sKeys.put(48, "firstDigit");
      sKeys.put(49, "firstName");
      sKeys.put(50, "fourthDigit");
      sKeys.put(51, "fragment");
      sKeys.put(52, "fromSecondaryLoginScreen");
      sKeys.put(53, "getButtonText");
      sKeys.put(54, "getDescription");
      sKeys.put(55, "getTempEmailOrPhone");
      sKeys.put(56, "getTitle");
      sKeys.put(57, "guestUserText");
      sKeys.put(58, "handleScreenVisibility");
      sKeys.put(59, "handler");
      sKeys.put(60, "have");
      sKeys.put(61, "hideEmailOrPhoneSwitch");
      sKeys.put(62, "hidePagerIndicator");
      sKeys.put(63, "isDepartmentDetailsAvailable");
      sKeys.put(64, "isFreshPassBonus");
      sKeys.put(65, "isFromCartPage");
      sKeys.put(66, "isMtoShippingOpen");
      sKeys.put(67, "isShowBackNavigationIcon");
      sKeys.put(68, "isShowLogoImg");
      sKeys.put(69, "isShowMtoShippingContainer");
      sKeys.put(70, "isShowWgDescription");
      sKeys.put(71, "isShowWgShippingContainer");
      sKeys.put(72, "isWaitTimeOver");
      sKeys.put(73, "item");
      sKeys.put(74, "itemClickListener");
      sKeys.put(75, "label");
      sKeys.put(76, "lastFourDigits");
      sKeys.put(77, "lastName");
      sKeys.put(78, "listener");
      sKeys.put(79, "loginInfo");
      // The m-prefixed names with a capital second letter sort before madeToOrderProduct, because
      // uppercase letters order before lowercase ones.
      sKeys.put(80, "mOktaMfaSignUpResponse");
      sKeys.put(81, "mScreenWidth");
      sKeys.put(82, "madeToOrderProduct");
      sKeys.put(83, "mfaEmail");
      sKeys.put(84, "model");
      sKeys.put(85, "mtoAddToCartListener");
      sKeys.put(86, "mtoShippingCloseMsg");
      sKeys.put(87, "mtoShippingCloseTitle");
      sKeys.put(88, "multipleImageVisibility");
      sKeys.put(89, "need");
      sKeys.put(90, "newToBanner");
      sKeys.put(91, "onClick");
      sKeys.put(92, "onLoadSuccessOrFailure");
      sKeys.put(93, "orderOnAppTitles");
      sKeys.put(94, "otpErrorMessage");
      sKeys.put(95, "otpErrorMessageContentDesc");
      sKeys.put(96, "otpTimerEnabled");
      sKeys.put(97, "otpTimerText");
      sKeys.put(98, "parkingSpotList");
      sKeys.put(99, "parkingSpotValue");
      sKeys.put(100, "passCode");
      sKeys.put(101, "payInStoreTitles");
      sKeys.put(102, "pdpStepperUpdate");
      sKeys.put(103, "phone");
      sKeys.put(104, "phoneErrorMessage");
      sKeys.put(105, "phoneErrorShown");
      sKeys.put(106, "phoneNumber");
      sKeys.put(107, "phoneSubmitButtonEnable");
      sKeys.put(108, "pickUpAtDeliTitles");
      sKeys.put(109, "pillUiModel");
      sKeys.put(110, "position");
      sKeys.put(111, "profileEmailValue");
      sKeys.put(112, "progress");
      sKeys.put(113, "progressBarShown");
      sKeys.put(114, "properties");
      sKeys.put(115, "recycledPhoneLoginFlow");
      sKeys.put(116, "screenVisibility");
      sKeys.put(117, "secondDigit");
      sKeys.put(118, "selectedVehicleAndColor");
      sKeys.put(119, "sendCodeViaEmailText");
      sKeys.put(120, "sessionToken");
      sKeys.put(121, "showAccountSheet");
      sKeys.put(122, "showBottomView");
      sKeys.put(123, "showContinueWithoutSharingCTA");
      sKeys.put(124, "showDugArrivalProgress");
      sKeys.put(125, "showEndemicBanner");
      sKeys.put(126, "showError");
      sKeys.put(127, "showIllustration");
      sKeys.put(128, "showLoading");
      sKeys.put(129, "showNonEndemicBanner");
      sKeys.put(130, "showNutritionInsights");
      sKeys.put(131, "showRoktAd");
      sKeys.put(132, "showSSOLinkFailure");
      sKeys.put(133, "showSSOLinkSuccess");
      sKeys.put(134, "showSSOLinkingProgressBar");
      sKeys.put(135, "showShimmer");
      sKeys.put(136, "showWaitLayout");
      sKeys.put(137, "showWaitText");
      sKeys.put(138, "signInSubTitle");
      sKeys.put(139, "signInTitle");
      sKeys.put(140, "signUpDesc");
      sKeys.put(141, "signUpResponseData");
      sKeys.put(142, "signUpTitle");
      sKeys.put(143, "ssoErrorSignInBtnText");
      sKeys.put(144, "stateToken");
      sKeys.put(145, "subTitle");
      sKeys.put(146, "submitButtonEnabled");
      sKeys.put(147, "thirdDigit");
      sKeys.put(148, "title");
      sKeys.put(149, "unavailabilityMessage");
      sKeys.put(150, "userContactInfo");
      sKeys.put(151, "userEmail");
      sKeys.put(152, "userExisted");
      sKeys.put(153, "userExists");
      sKeys.put(154, "userId");
      sKeys.put(155, "userInfo");
      sKeys.put(156, "userOtpLegalInfo");
      sKeys.put(157, "userOtpSentInfo");
      sKeys.put(158, "userPhone");
      sKeys.put(159, "userPolicy");
      sKeys.put(160, "userPolicyContentDesc");
      sKeys.put(161, "userType");
      sKeys.put(162, "userTypeValue");
      sKeys.put(163, "userTypeValueDesc");
      sKeys.put(164, "userValue");
      sKeys.put(165, "vehicleColorThemeId");
      sKeys.put(166, "vehicleId");
      sKeys.put(167, "vehicleVisibility");
      sKeys.put(168, "viewModel");
      sKeys.put(169, "visibilityCheckboxSignup");
      // Id 170 is the last and largest; the table has no gaps from 0 up to here.
      sKeys.put(170, "waitFor30Sec");
    }
  }

  /**
   * Reverse table for getLayoutId, mapping tag strings to R.layout ids. Like InnerBrLookup, it is
   * a nested class initialized on its first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 21 is only the initial capacity; the HashMap resizes as the 45 entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key equals the literal one case in getDataBinder compares against, and each value is
      // the layout id that case's code is registered under. This keeps the forward and reverse
      // directions in agreement.
      sKeys.put("layout/ad_wait_info_layout_0", com.dornerel.fulfillment.R.layout.ad_wait_info_layout);
      sKeys.put("layout/alt_picker_toolbar_0", com.dornerel.fulfillment.R.layout.alt_picker_toolbar);
      sKeys.put("layout/fragment_alternate_pickup_check_in_0", com.dornerel.fulfillment.R.layout.fragment_alternate_pickup_check_in);
      sKeys.put("layout/fragment_alternate_pickup_person_0", com.dornerel.fulfillment.R.layout.fragment_alternate_pickup_person);
      sKeys.put("layout/fragment_describe_your_location_0", com.dornerel.fulfillment.R.layout.fragment_describe_your_location);
      sKeys.put("layout/fragment_dug_arrival_v2_car_selection_0", com.dornerel.fulfillment.R.layout.fragment_dug_arrival_v2_car_selection);
      sKeys.put("layout/fragment_dug_arrival_v2_parent_0", com.dornerel.fulfillment.R.layout.fragment_dug_arrival_v2_parent);
      sKeys.put("layout/fragment_dug_arrival_v2_pick_up_ready_0", com.dornerel.fulfillment.R.layout.fragment_dug_arrival_v2_pick_up_ready);
      sKeys.put("layout/fragment_dug_arrival_v2_saved_car_0", com.dornerel.fulfillment.R.layout.fragment_dug_arrival_v2_saved_car);
      sKeys.put("layout/fragment_dug_arrival_v2_share_eta_0", com.dornerel.fulfillment.R.layout.fragment_dug_arrival_v2_share_eta);
      sKeys.put("layout/fragment_dug_v2_error_0", com.dornerel.fulfillment.R.layout.fragment_dug_v2_error);
      sKeys.put("layout/fragment_enter_parking_spot_0", com.dornerel.fulfillment.R.layout.fragment_enter_parking_spot);
      sKeys.put("layout/fragment_instore_pickup_0", com.dornerel.fulfillment.R.layout.fragment_instore_pickup);
      sKeys.put("layout/fragment_order_picked_up_0", com.dornerel.fulfillment.R.layout.fragment_order_picked_up);
      sKeys.put("layout/fragment_park_by_pickup_sign_0", com.dornerel.fulfillment.R.layout.fragment_park_by_pickup_sign);
      sKeys.put("layout/fragment_pick_up_type_selection_0", com.dornerel.fulfillment.R.layout.fragment_pick_up_type_selection);
      sKeys.put("layout/fragment_show_code_0", com.dornerel.fulfillment.R.layout.fragment_show_code);
      sKeys.put("layout/fragment_speed_up_your_next_pickup_0", com.dornerel.fulfillment.R.layout.fragment_speed_up_your_next_pickup);
      sKeys.put("layout/fragment_speed_up_your_pickup_0", com.dornerel.fulfillment.R.layout.fragment_speed_up_your_pickup);
      sKeys.put("layout/item_vehicle_selectionv2_0", com.dornerel.fulfillment.R.layout.item_vehicle_selectionv2);
      sKeys.put("layout/parking_spot_item_0", com.dornerel.fulfillment.R.layout.parking_spot_item);
      sKeys.put("layout/dug_tool_bar_0", com.dornerel.fulfillment.R.layout.dug_tool_bar);
      sKeys.put("layout/item_eta_type_selection_0", com.dornerel.fulfillment.R.layout.item_eta_type_selection);
      sKeys.put("layout/item_vehicle_selection_0", com.dornerel.fulfillment.R.layout.item_vehicle_selection);
      sKeys.put("layout/item_vehicle_type_selection_0", com.dornerel.fulfillment.R.layout.item_vehicle_type_selection);
      sKeys.put("layout/snippet_vehicle_selection_uma_0", com.dornerel.fulfillment.R.layout.snippet_vehicle_selection_uma);
      sKeys.put("layout/fragment_dug_arrival_entry_point_uma_0", com.dornerel.fulfillment.R.layout.fragment_dug_arrival_entry_point_uma);
      sKeys.put("layout/fragment_dug_share_location_uma_0", com.dornerel.fulfillment.R.layout.fragment_dug_share_location_uma);
      sKeys.put("layout/fragment_dialog_geo_fence_broken_uma_0", com.dornerel.fulfillment.R.layout.fragment_dialog_geo_fence_broken_uma);
      sKeys.put("layout/uma_fragment_choose_arrival_time_0", com.dornerel.fulfillment.R.layout.uma_fragment_choose_arrival_time);
      sKeys.put("layout/eta_hour_item_0", com.dornerel.fulfillment.R.layout.eta_hour_item);
      sKeys.put("layout/eta_minute_item_0", com.dornerel.fulfillment.R.layout.eta_minute_item);
      sKeys.put("layout/common_layout_double_vertical_button_uma_0", com.dornerel.fulfillment.R.layout.common_layout_double_vertical_button_uma);
      sKeys.put("layout/fragment_dug_arrival_notify_store_uma_0", com.dornerel.fulfillment.R.layout.fragment_dug_arrival_notify_store_uma);
      sKeys.put("layout/fragment_arrival_confirmation_code_uma_0", com.dornerel.fulfillment.R.layout.fragment_arrival_confirmation_code_uma);
      sKeys.put("layout/uma_fragment_arrival_confirmation_0", com.dornerel.fulfillment.R.layout.uma_fragment_arrival_confirmation);
      sKeys.put("layout/fragment_dug_pickup_finished_uma_0", com.dornerel.fulfillment.R.layout.fragment_dug_pickup_finished_uma);
      sKeys.put("layout/fragment_dug_pick_up_error_uma_0", com.dornerel.fulfillment.R.layout.fragment_dug_pick_up_error_uma);
      sKeys.put("layout/layout_common_progress_section_uma_0", com.dornerel.fulfillment.R.layout.layout_common_progress_section_uma);
      sKeys.put("layout/snippet_uma_header_progress_card_0", com.dornerel.fulfillment.R.layout.snippet_uma_header_progress_card);
      sKeys.put("layout/layout_common_pickup_window_address_uma_0", com.dornerel.fulfillment.R.layout.layout_common_pickup_window_address_uma);
      sKeys.put("layout/common_button_layout_0", com.dornerel.fulfillment.R.layout.common_button_layout);
      sKeys.put("layout/common_button_layout_double_button_uma_0", com.dornerel.fulfillment.R.layout.common_button_layout_double_button_uma);
      sKeys.put("layout/common_uma_button_layout_0", com.dornerel.fulfillment.R.layout.common_uma_button_layout);
      // Last of the 45 pairs, matching the 45 entries in INTERNAL_LAYOUT_ID_LOOKUP. A new layout
      // needs a constant, an entry in both tables, and a case in getDataBinder.
      sKeys.put("layout/common_uma_rectangle_button_layout_0", com.dornerel.fulfillment.R.layout.common_uma_rectangle_button_layout);
    }
  }
}
