/*
 * Maps Android layout resource ids to this module's data-binding classes, and answers the
 * data-binding runtime's lookups by tag string and by binding-variable id. A layout id first
 * passes through INTERNAL_LAYOUT_ID_LOOKUP to a small local id from 1 to 29, which getDataBinder
 * switches on. The root view's tag must then equal the tag string expected for that layout before
 * the matching BindingImpl is built. getLayoutId runs the other way, from tag string to R.layout
 * id, through InnerLayoutIdLookup, and convertBrIdToString turns a numeric variable id into its
 * name through InnerBrLookup. Unknown layouts yield null or 0, and collectDependencies lists
 * further mappers a caller can consult.
 */
package com.dornerel.client.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.databinding.ChangeEmailRootBindingImpl;
import com.dornerel.client.android.databinding.ChangePhoneRootBindingImpl;
import com.dornerel.client.android.databinding.DigitalReceiptsBindingImpl;
import com.dornerel.client.android.databinding.DigitalReceiptsRowBindingImpl;
import com.dornerel.client.android.databinding.DigitalReceiptsSettingsBindingImpl;
import com.dornerel.client.android.databinding.EmailSubsRootBindingImpl;
import com.dornerel.client.android.databinding.EmailpwdresetRootBindingImpl;
import com.dornerel.client.android.databinding.FindemailRootBindingImpl;
import com.dornerel.client.android.databinding.FragmentFeedbackFormBindingImpl;
import com.dornerel.client.android.databinding.FragmentHubLayoutBindingImpl;
import com.dornerel.client.android.databinding.HubItemRootBindingImpl;
import com.dornerel.client.android.databinding.HubRewardItemRootBindingImpl;
import com.dornerel.client.android.databinding.HubSimpleImagesItemRootBindingImpl;
import com.dornerel.client.android.databinding.LayoutBarcodeBindingImpl;
import com.dornerel.client.android.databinding.LayoutStoreLocatorBindingImpl;
import com.dornerel.client.android.databinding.LocatorliteListHeaderBindingImpl;
import com.dornerel.client.android.databinding.LoginRootBindingImpl;
import com.dornerel.client.android.databinding.MystoreRootBindingImpl;
import com.dornerel.client.android.databinding.PwdchangeRootBindingImpl;
import com.dornerel.client.android.databinding.PwdresetRootBindingImpl;
import com.dornerel.client.android.databinding.ReceiptDetailLayoutBindingImpl;
import com.dornerel.client.android.databinding.RegisterFormRootBindingImpl;
import com.dornerel.client.android.databinding.RegisterFormRootNaiBindingImpl;
import com.dornerel.client.android.databinding.RegisterPhoneRootBindingImpl;
import com.dornerel.client.android.databinding.StoreListBindingImpl;
import com.dornerel.client.android.databinding.StoreListItemBindingImpl;
import com.dornerel.client.android.databinding.StoreLocatorSearchBarBindingImpl;
import com.dornerel.client.android.databinding.SyncallBindingImpl;
import com.dornerel.client.android.databinding.TabStoreLocatorLayoutNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 29 layouts appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup. A layout added to only some of them gets null from getDataBinder or 0 from
 * getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for an absent key, so
   * 0 has to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_CHANGEEMAILROOT = 1;

  private static final int LAYOUT_CHANGEPHONEROOT = 2;

  private static final int LAYOUT_DIGITALRECEIPTS = 3;

  private static final int LAYOUT_DIGITALRECEIPTSROW = 4;

  private static final int LAYOUT_DIGITALRECEIPTSSETTINGS = 5;

  /**
   * Only distinctness matters for these values, since each is used solely as a table value and a
   * switch label. Declaring 7 before 6 therefore changes nothing about lookups.
   */
  private static final int LAYOUT_EMAILPWDRESETROOT = 7;

  private static final int LAYOUT_EMAILSUBSROOT = 6;

  private static final int LAYOUT_FINDEMAILROOT = 8;

  private static final int LAYOUT_FRAGMENTFEEDBACKFORM = 9;

  private static final int LAYOUT_FRAGMENTHUBLAYOUT = 10;

  private static final int LAYOUT_HUBITEMROOT = 11;

  private static final int LAYOUT_HUBREWARDITEMROOT = 12;

  private static final int LAYOUT_HUBSIMPLEIMAGESITEMROOT = 13;

  private static final int LAYOUT_LAYOUTBARCODE = 14;

  private static final int LAYOUT_LAYOUTSTORELOCATOR = 15;

  private static final int LAYOUT_LOCATORLITELISTHEADER = 16;

  private static final int LAYOUT_LOGINROOT = 17;

  private static final int LAYOUT_MYSTOREROOT = 18;

  private static final int LAYOUT_PWDCHANGEROOT = 19;

  private static final int LAYOUT_PWDRESETROOT = 20;

  private static final int LAYOUT_RECEIPTDETAILLAYOUT = 21;

  private static final int LAYOUT_REGISTERFORMROOT = 22;

  private static final int LAYOUT_REGISTERFORMROOTNAI = 23;

  private static final int LAYOUT_REGISTERPHONEROOT = 24;

  private static final int LAYOUT_STORELIST = 25;

  private static final int LAYOUT_STORELISTITEM = 26;

  private static final int LAYOUT_STORELOCATORSEARCHBAR = 27;

  private static final int LAYOUT_SYNCALL = 28;

  /**
   * 29 is the highest local id and equals the number of layouts, which is also the capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_TABSTORELOCATORLAYOUTNEW = 29;

  /**
   * Translates R.layout ids, which are large resource integers, into the dense local ids 1..29
   * that the switch in getDataBinder uses. It is sized for the 29 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Filled once in the static initializer, before any method of the class can run. Each put
    // pairs a resource id with its local id, and a repeated resource id would overwrite the
    // earlier pair.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_email_root, LAYOUT_CHANGEEMAILROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_phone_root, LAYOUT_CHANGEPHONEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_receipts, LAYOUT_DIGITALRECEIPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_receipts_row, LAYOUT_DIGITALRECEIPTSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_receipts_settings, LAYOUT_DIGITALRECEIPTSSETTINGS);
    // email_subs_root gets 6 here and the next line gives emailpwdreset_root 7, so the order of
    // these puts follows the layout names while the values follow the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_subs_root, LAYOUT_EMAILSUBSROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emailpwdreset_root, LAYOUT_EMAILPWDRESETROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.findemail_root, LAYOUT_FINDEMAILROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_form, LAYOUT_FRAGMENTFEEDBACKFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hub_layout, LAYOUT_FRAGMENTHUBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hub_item_root, LAYOUT_HUBITEMROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hub_reward_item_root, LAYOUT_HUBREWARDITEMROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hub_simple_images_item_root, LAYOUT_HUBSIMPLEIMAGESITEMROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_barcode, LAYOUT_LAYOUTBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_store_locator, LAYOUT_LAYOUTSTORELOCATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locatorlite_list_header, LAYOUT_LOCATORLITELISTHEADER);
    // Worked case: R.layout.login_root is stored with 17, so getDataBinder with that id reaches
    // case LAYOUT_LOGINROOT.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_root, LAYOUT_LOGINROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mystore_root, LAYOUT_MYSTOREROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pwdchange_root, LAYOUT_PWDCHANGEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pwdreset_root, LAYOUT_PWDRESETROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_detail_layout, LAYOUT_RECEIPTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_form_root, LAYOUT_REGISTERFORMROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_form_root_nai, LAYOUT_REGISTERFORMROOTNAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_phone_root, LAYOUT_REGISTERPHONEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_list, LAYOUT_STORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_list_item, LAYOUT_STORELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_locator_search_bar, LAYOUT_STORELOCATORSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.syncall, LAYOUT_SYNCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_store_locator_layout_new, LAYOUT_TABSTORELOCATORLAYOUTNEW);
  }

  /**
   * Builds the binding object for one inflated root view. The layout id is translated to a local
   * id, the view's tag is required and checked against the tag string expected for that layout,
   * and only then is the matching BindingImpl constructed with the given component and view.
   * Layout ids this class does not own fall through to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table comes back as 0, which the next test treats as unknown.
    // For example, an id belonging to a dependency module gives 0, and the method returns null
    // without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of layouts from other
      // modules are never inspected.
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to any layout, so this fails with a
      // RuntimeException rather than returning null; null is reserved for layouts this mapper does
      // not own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below has the same shape. equals is called on the literal, so a tag that is not
      // a String simply fails the comparison. A match returns the binding, and anything else
      // throws IllegalArgumentException naming the layout and the tag that was found.
      switch(localizedLayoutId) {
        case  LAYOUT_CHANGEEMAILROOT: {
          // Worked case: layoutId R.layout.change_email_root gives local id 1, and a view tagged
          // exactly "layout/change_email_root_0" yields a ChangeEmailRootBindingImpl. A view
          // carrying the tag of any other layout reaches the throw below.
          if ("layout/change_email_root_0".equals(tag)) {
            return new ChangeEmailRootBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch report shows which tag string the
          // view carried.
          throw new IllegalArgumentException("The tag for change_email_root is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPHONEROOT: {
          if ("layout/change_phone_root_0".equals(tag)) {
            return new ChangePhoneRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_phone_root is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALRECEIPTS: {
          if ("layout/digital_receipts_0".equals(tag)) {
            return new DigitalReceiptsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_receipts is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALRECEIPTSROW: {
          if ("layout/digital_receipts_row_0".equals(tag)) {
            return new DigitalReceiptsRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_receipts_row is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALRECEIPTSSETTINGS: {
          if ("layout/digital_receipts_settings_0".equals(tag)) {
            return new DigitalReceiptsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_receipts_settings is invalid. Received: " + tag);
        }
        // This label is LAYOUT_EMAILSUBSROOT, value 6, and the next is 7; switch labels need not
        // follow numeric order.
        case  LAYOUT_EMAILSUBSROOT: {
          if ("layout/email_subs_root_0".equals(tag)) {
            return new EmailSubsRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_subs_root is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILPWDRESETROOT: {
          if ("layout/emailpwdreset_root_0".equals(tag)) {
            return new EmailpwdresetRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emailpwdreset_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FINDEMAILROOT: {
          if ("layout/findemail_root_0".equals(tag)) {
            return new FindemailRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for findemail_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKFORM: {
          if ("layout/fragment_feedback_form_0".equals(tag)) {
            return new FragmentFeedbackFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHUBLAYOUT: {
          if ("layout/fragment_hub_layout_0".equals(tag)) {
            return new FragmentHubLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hub_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HUBITEMROOT: {
          if ("layout/hub_item_root_0".equals(tag)) {
            return new HubItemRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hub_item_root is invalid. Received: " + tag);
        }
        case  LAYOUT_HUBREWARDITEMROOT: {
          if ("layout/hub_reward_item_root_0".equals(tag)) {
            return new HubRewardItemRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hub_reward_item_root is invalid. Received: " + tag);
        }
        case  LAYOUT_HUBSIMPLEIMAGESITEMROOT: {
          if ("layout/hub_simple_images_item_root_0".equals(tag)) {
            return new HubSimpleImagesItemRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hub_simple_images_item_root is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBARCODE: {
          if ("layout/layout_barcode_0".equals(tag)) {
            return new LayoutBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTORELOCATOR: {
          if ("layout/layout_store_locator_0".equals(tag)) {
            return new LayoutStoreLocatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_store_locator is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATORLITELISTHEADER: {
          if ("layout/locatorlite_list_header_0".equals(tag)) {
            return new LocatorliteListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locatorlite_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINROOT: {
          if ("layout/login_root_0".equals(tag)) {
            return new LoginRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_root is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSTOREROOT: {
          if ("layout/mystore_root_0".equals(tag)) {
            return new MystoreRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mystore_root is invalid. Received: " + tag);
        }
        case  LAYOUT_PWDCHANGEROOT: {
          if ("layout/pwdchange_root_0".equals(tag)) {
            return new PwdchangeRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pwdchange_root is invalid. Received: " + tag);
        }
        case  LAYOUT_PWDRESETROOT: {
          if ("layout/pwdreset_root_0".equals(tag)) {
            return new PwdresetRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pwdreset_root is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTDETAILLAYOUT: {
          if ("layout/receipt_detail_layout_0".equals(tag)) {
            return new ReceiptDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERFORMROOT: {
          if ("layout/register_form_root_0".equals(tag)) {
            return new RegisterFormRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_form_root is invalid. Received: " + tag);
        }
        // register_form_root_nai has its own local id, tag string and binding class, separate from
        // register_form_root. equals needs the full string, so neither tag is accepted for the
        // other layout.
        case  LAYOUT_REGISTERFORMROOTNAI: {
          if ("layout/register_form_root_nai_0".equals(tag)) {
            return new RegisterFormRootNaiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_form_root_nai is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERPHONEROOT: {
          if ("layout/register_phone_root_0".equals(tag)) {
            return new RegisterPhoneRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_phone_root is invalid. Received: " + tag);
        }
        case  LAYOUT_STORELIST: {
          if ("layout/store_list_0".equals(tag)) {
            return new StoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_list is invalid. Received: " + tag);
        }
        case  LAYOUT_STORELISTITEM: {
          if ("layout/store_list_item_0".equals(tag)) {
            return new StoreListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STORELOCATORSEARCHBAR: {
          if ("layout/store_locator_search_bar_0".equals(tag)) {
            return new StoreLocatorSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_locator_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNCALL: {
          if ("layout/syncall_0".equals(tag)) {
            return new SyncallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for syncall is invalid. Received: " + tag);
        }
        // Last case, local id 29. The table only ever yields 0 or a value from 1 to 29, and every
        // such value has a case, so once the switch is reached it always either returns or throws.
        case  LAYOUT_TABSTORELOCATORLAYOUTNEW: {
          if ("layout/tab_store_locator_layout_new_0".equals(tag)) {
            return new TabStoreLocatorLayoutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_store_locator_layout_new is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case of the
    // switch returns or throws.
    return null;
  }

  /**
   * Variant for a root given as an array of views. It runs the same id translation and tag
   * presence check as the single-view method, but has no per-layout cases, so every input that
   * does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below always has
    // an element to read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; only ids owned by this module reach the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; any other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Thrown for a known layout whose first view has no tag, the same as in the single-view
        // method.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, for example "layout/login_root_0" to
   * R.layout.login_root. A null tag and a tag absent from InnerLayoutIdLookup both give 0, because
   * Android resource ids are never 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here, before InnerLayoutIdLookup is touched, means a null tag never triggers
    // loading that holder class and its map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the 29-entry map is
    // built on the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an absent key, and returning that directly as int would throw
    // NullPointerException on unboxing; the conditional turns it into 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its property name. For example, 44 gives "email" and
   * 0 gives "_all". Ids with no entry come back as null, since SparseArray.get returns null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This access is what initializes InnerBrLookup, so its 274 puts run only once something first
    // asks to convert an id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one builds on, in a fixed order, as fresh instances on each call. A
   * caller that gets null or 0 from the methods above can consult these for the layouts and ids
   * this class does not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The first entry is the base adapters mapper from the androidx data-binding library; the
    // other six come from other packages of this program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.andztp.DataBinderMapperImpl());
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.chat.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    result.add(new com.dornerel.pharmacy.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table read by convertBrIdToString. As a nested static class it is
   * initialized only on first use, so the table is not built when DataBinderMapperImpl itself
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run densely from 0 to 273 with no gaps, 274 entries in all, and the initial capacity of
     * 275 holds them all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(275);

    static {
      // Id 0 is the data-binding library's catch-all "_all" id, which stands for a change to every
      // property rather than to a named one.
      sKeys.put(0, "_all");
      sKeys.put(1, "emailErrorShown");
      sKeys.put(2, "passwordStatus");
      sKeys.put(3, "progressBarShown");
      sKeys.put(4, "resetPasswordViewModel");
      sKeys.put(5, "passwordHint");
      sKeys.put(6, "validatingEmailProgress");
      sKeys.put(7, "guestUserText");
      sKeys.put(8, "lastNameErrorShown");
      sKeys.put(9, "bannerImage");
      sKeys.put(10, "password");
      sKeys.put(11, "phoneLabel");
      sKeys.put(12, "phoneValidated");
      sKeys.put(13, "emailHint");
      sKeys.put(14, "firstNameError");
      // "viewmodel" here, "vm" at 26 and "viewModel" at 28 are three separate keys. Names are
      // case-sensitive strings, so each id converts to exactly its own spelling.
      sKeys.put(15, "viewmodel");
      sKeys.put(16, "emailHintEnabled");
      sKeys.put(17, "passwordHintEnabled");
      sKeys.put(18, "lastNameValidated");
      sKeys.put(19, "textColor");
      sKeys.put(20, "passwordErrorShown");
      sKeys.put(21, "firstName");
      sKeys.put(22, "emailStatus");
      sKeys.put(23, "fromInsideMessageShown");
      sKeys.put(24, "firstNameErrorShown");
      sKeys.put(25, "phone");
      sKeys.put(26, "vm");
      sKeys.put(27, "passwordValidated");
      sKeys.put(28, "viewModel");
      sKeys.put(29, "forgotPasswordAuth");
      sKeys.put(30, "position");
      sKeys.put(31, "firstNameValidated");
      sKeys.put(32, "lastName");
      sKeys.put(33, "acctSelected");
      sKeys.put(34, "buttonColor");
      sKeys.put(35, "allFieldsValidated");
      sKeys.put(36, "lastNameStatus");
      sKeys.put(37, "firstNameStatus");
      sKeys.put(38, "emailOffers");
      sKeys.put(39, "passwordError");
      sKeys.put(40, "phoneErrorShown");
      sKeys.put(41, "phoneValidationProgressShown");
      sKeys.put(42, "createAccountLabel");
      sKeys.put(43, "phoneStatus");
      sKeys.put(44, "email");
      sKeys.put(45, "forgotPasswordViewModel");
      sKeys.put(46, "phoneError");
      sKeys.put(47, "signInError");
      sKeys.put(48, "emailError");
      sKeys.put(49, "usernameError");
      sKeys.put(50, "contentDesc");
      sKeys.put(51, "signinActions");
      sKeys.put(52, "phoneLabelDesc");
      sKeys.put(53, "lastNameError");
      sKeys.put(54, "itemClickListener");
      sKeys.put(55, "fragment");
      sKeys.put(56, "emailValidated");
      sKeys.put(57, "account");
      sKeys.put(58, "username");
      sKeys.put(59, "showError");
      sKeys.put(60, "errorMessage");
      sKeys.put(61, "label");
      sKeys.put(62, "carousel");
      sKeys.put(63, "messageText");
      sKeys.put(64, "backgroundColor");
      sKeys.put(65, "adapter");
      sKeys.put(66, "primaryColor");
      sKeys.put(67, "nextButtonContentDescription");
      sKeys.put(68, "chatInitiated");
      sKeys.put(69, "messageList");
      sKeys.put(70, "imageIconResource");
      sKeys.put(71, "typedQuery");
      sKeys.put(72, "fromSelf");
      sKeys.put(73, "showEditBox");
      sKeys.put(74, "cardImage");
      sKeys.put(75, "discount");
      sKeys.put(76, "tenderDetailsVisible");
      sKeys.put(77, "errorCell1");
      sKeys.put(78, "otherAmountSelected");
      sKeys.put(79, "phoneNumberColor");
      sKeys.put(80, "svcRadioSelection");
      sKeys.put(81, "showOTPselection");
      sKeys.put(82, "errorCell2");
      sKeys.put(83, "errorCell3");
      sKeys.put(84, "selectedAmount");
      sKeys.put(85, "errorCell4");
      sKeys.put(86, "nameError");
      sKeys.put(87, "showInactiveAccount");
      sKeys.put(88, "donationName");
      sKeys.put(89, "showDonationBottomSheet");
      sKeys.put(90, "acceptanceMessage");
      sKeys.put(91, "viewModelWallet");
      sKeys.put(92, "linkColor");
      sKeys.put(93, "subText");
      sKeys.put(94, "showVerify");
      sKeys.put(95, "cardCvv");
      sKeys.put(96, "phoneNoError");
      sKeys.put(97, "otherAmount");
      sKeys.put(98, "phoneNumberErrorString");
      sKeys.put(99, "cardNumber");
      sKeys.put(100, "showCardOption");
      sKeys.put(101, "phoneRadioSelection");
      sKeys.put(102, "otpVerified");
      sKeys.put(103, "maskedCardNumber");
      sKeys.put(104, "paymentsAdapter");
      sKeys.put(105, "accountForAction");
      sKeys.put(106, "receiptItem");
      sKeys.put(107, "bannerLoyaltyCard");
      sKeys.put(108, "paymentSupportText");
      sKeys.put(109, "donationBarCodeDatas");
      sKeys.put(110, "tender");
      sKeys.put(111, "expiryError");
      sKeys.put(112, "otpReSent");
      sKeys.put(113, "heading");
      sKeys.put(114, "cardHolderName");
      sKeys.put(115, "receiptDetails");
      sKeys.put(116, "accountNumber");
      sKeys.put(117, "url");
      sKeys.put(118, "emailRadioSelection");
      sKeys.put(119, "showDeclineBody");
      sKeys.put(120, "cardExpiry");
      sKeys.put(121, "cardZipcode");
      sKeys.put(122, "showEnterOTPView");
      sKeys.put(123, "donationTexts");
      sKeys.put(124, "showDeclineHeader");
      sKeys.put(125, "showCardBanner");
      sKeys.put(126, "donationCode");
      sKeys.put(127, "paymentAvailable");
      sKeys.put(128, "showACHEditBottomSheet");
      sKeys.put(129, "donationBarCodeData");
      sKeys.put(130, "maskedPhoneNumber");
      sKeys.put(131, "tenderAdapter");
      sKeys.put(132, "showGetStarted");
      sKeys.put(133, "showCardInfoError");
      sKeys.put(134, "zipCodeError");
      sKeys.put(135, "showAchOption");
      sKeys.put(136, "showDownArrow");
      sKeys.put(137, "prePaidAccountActive");
      sKeys.put(138, "achAvailable");
      sKeys.put(139, "donationCodes");
      sKeys.put(140, "discountsAdapter");
      sKeys.put(141, "phoneNumber");
      sKeys.put(142, "creditCardLimitReached");
      sKeys.put(143, "numberError");
      sKeys.put(144, "showVerification");
      sKeys.put(145, "showActiveAccount");
      sKeys.put(146, "showSVCBanner");
      sKeys.put(147, "phoneNumberErrorColor");
      sKeys.put(148, "receipt");
      sKeys.put(149, "otpVerificationErrorMessage");
      sKeys.put(150, "svcBalance");
      sKeys.put(151, "selectedPaymentImage");
      sKeys.put(152, "showProgress");
      sKeys.put(153, "description");
      sKeys.put(154, "title");
      sKeys.put(155, "showTabs");
      sKeys.put(156, "showSVCBalance");
      sKeys.put(157, "showPaymentDisabled");
      sKeys.put(158, "showDonationFlow");
      sKeys.put(159, "showSVCOption");
      sKeys.put(160, "showHeader");
      sKeys.put(161, "detailsAdapter");
      sKeys.put(162, "defaultAccount");
      sKeys.put(163, "showSVCAddFundsBottomSheet");
      sKeys.put(164, "showDonation");
      sKeys.put(165, "otpErrorColor");
      sKeys.put(166, "errorString");
      sKeys.put(167, "cvvError");
      sKeys.put(168, "generalSupportText");
      sKeys.put(169, "bankAccountRadioSelection");
      sKeys.put(170, "validationSuccess");
      sKeys.put(171, "donationText");
      sKeys.put(172, "zipCode");
      sKeys.put(173, "vaccineDatesList");
      sKeys.put(174, "descriptionList");
      sKeys.put(175, "manufacturerName");
      sKeys.put(176, "phoneNumberError");
      sKeys.put(177, "providerStateError");
      sKeys.put(178, "planName");
      sKeys.put(179, "vaccinationLocation");
      sKeys.put(180, "emailId");
      sKeys.put(181, "vaccinationLocationId");
      sKeys.put(182, "storesList");
      sKeys.put(183, "currentStore");
      sKeys.put(184, "listOfEthnicity");
      sKeys.put(185, "vaccineModel");
      sKeys.put(186, "ssn");
      sKeys.put(187, "addressContentDescription");
      sKeys.put(188, "closeButtonVisibility");
      sKeys.put(189, "pharmacyName");
      sKeys.put(190, "questionsList");
      sKeys.put(191, "displayMonth");
      sKeys.put(192, "stepsCount");
      sKeys.put(193, "state");
      sKeys.put(194, "listOfRace");
      sKeys.put(195, "showEmailConfirmation");
      sKeys.put(196, "fetchSlotUIState");
      sKeys.put(197, "timeSlotsList");
      sKeys.put(198, "smsOptIn");
      sKeys.put(199, "skipVisibility");
      sKeys.put(200, "driverLicenseState");
      sKeys.put(201, "consentByState");
      sKeys.put(202, "vaccineTimeSlotModel");
      sKeys.put(203, "currentStep");
      sKeys.put(204, "primaryCareProvider");
      sKeys.put(205, "driverLicenseNumber");
      sKeys.put(206, "selectedIndicator");
      sKeys.put(207, "displayDate");
      sKeys.put(208, "vaccineSchedulerViewModel");
      sKeys.put(209, "secondDoseMsg");
      sKeys.put(210, "providerState");
      sKeys.put(211, "medicalQuestionnaireCompletedStatus");
      sKeys.put(212, "covidVaccineSelected");
      sKeys.put(213, "pharmacyError");
      sKeys.put(214, "vaccineName");
      sKeys.put(215, "gender");
      sKeys.put(216, "ethnicity");
      sKeys.put(217, "signature");
      sKeys.put(218, "payerId");
      sKeys.put(219, "medicalQuestionModel");
      sKeys.put(220, "enableContinueButton");
      sKeys.put(221, "error");
      sKeys.put(222, "idNumber");
      sKeys.put(223, "signatureConsentChecked");
      sKeys.put(224, "firstVisibleAdapterPositionDate");
      sKeys.put(225, "retrieveStoresError");
      sKeys.put(226, "displayMapView");
      sKeys.put(227, "vaccineList");
      sKeys.put(228, "pharmacyErrorMessage");
      sKeys.put(229, "contentDescription");
      sKeys.put(230, "mappedStateList");
      sKeys.put(231, "currentEligibilityState");
      sKeys.put(232, "listOfManufacturers");
      sKeys.put(233, "showThankYouView");
      sKeys.put(234, "showZipCodeError");
      sKeys.put(235, "phoneType");
      sKeys.put(236, "race");
      sKeys.put(237, "insuranceCompletedStatus");
      sKeys.put(238, "noLocationFoundError");
      sKeys.put(239, "preferredArm");
      sKeys.put(240, "store");
      sKeys.put(241, "requirement");
      sKeys.put(242, "mobileNo");
      sKeys.put(243, "mobileUpdatesCheckbox");
      sKeys.put(244, "completedStatus");
      sKeys.put(245, "groupNumber");
      sKeys.put(246, "insuranceInfoBodyText");
      sKeys.put(247, "manufacturerNameError");
      sKeys.put(248, "currentStepContentDesc");
      sKeys.put(249, "stateError");
      sKeys.put(250, "show2ndDoseForm");
      sKeys.put(251, "phoneNumberErrorMessage");
      sKeys.put(252, "mobileUpdatesCheckboxText");
      sKeys.put(253, "switchEnable");
      sKeys.put(254, "data");
      sKeys.put(255, "feedbackViewModel");
      sKeys.put(256, "listener");
      sKeys.put(257, "errorCode");
      sKeys.put(258, "RegistrationViewMdel");
      sKeys.put(259, "changePasswordViewModel");
      sKeys.put(260, "pointsAvailableInt");
      sKeys.put(261, "firstLaunchHub");
      sKeys.put(262, "hubItem");
      // "FeedbackViewModel" at 263 and "feedbackViewModel" at 255 differ only by case and stay
      // separate entries; the same holds for the ChangePasswordViewModel and RegistrationViewMdel
      // pairs.
      sKeys.put(263, "FeedbackViewModel");
      sKeys.put(264, "rewardsAvailable");
      sKeys.put(265, "ChangePasswordViewModel");
      sKeys.put(266, "loading");
      sKeys.put(267, "preferredStore");
      sKeys.put(268, "registrationViewMdel");
      sKeys.put(269, "pods");
      sKeys.put(270, "signViewModel");
      sKeys.put(271, "pointsAvailableString");
      sKeys.put(272, "asOfDate");
      // 273 is the highest id, so convertBrIdToString returns null for 274 and above, and for any
      // negative id.
      sKeys.put(273, "card");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId. It is the inverse of the tag tests in
   * getDataBinder, so each key must equal, character for character, the string that the matching
   * switch case compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings, so a lookup needs an exact match that includes the "layout/"
     * prefix and the "_0" suffix. The capacity of 29 is sized for the 29 puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Example: "layout/change_email_root_0" gives R.layout.change_email_root, and passing that
      // id back to getDataBinder gives local id 1 and the same tag test.
      sKeys.put("layout/change_email_root_0", R.layout.change_email_root);
      sKeys.put("layout/change_phone_root_0", R.layout.change_phone_root);
      sKeys.put("layout/digital_receipts_0", R.layout.digital_receipts);
      sKeys.put("layout/digital_receipts_row_0", R.layout.digital_receipts_row);
      sKeys.put("layout/digital_receipts_settings_0", R.layout.digital_receipts_settings);
      sKeys.put("layout/email_subs_root_0", R.layout.email_subs_root);
      sKeys.put("layout/emailpwdreset_root_0", R.layout.emailpwdreset_root);
      sKeys.put("layout/findemail_root_0", R.layout.findemail_root);
      sKeys.put("layout/fragment_feedback_form_0", R.layout.fragment_feedback_form);
      sKeys.put("layout/fragment_hub_layout_0", R.layout.fragment_hub_layout);
      sKeys.put("layout/hub_item_root_0", R.layout.hub_item_root);
      sKeys.put("layout/hub_reward_item_root_0", R.layout.hub_reward_item_root);
      sKeys.put("layout/hub_simple_images_item_root_0", R.layout.hub_simple_images_item_root);
      sKeys.put("layout/layout_barcode_0", R.layout.layout_barcode);
      sKeys.put("layout/layout_store_locator_0", R.layout.layout_store_locator);
      sKeys.put("layout/locatorlite_list_header_0", R.layout.locatorlite_list_header);
      sKeys.put("layout/login_root_0", R.layout.login_root);
      sKeys.put("layout/mystore_root_0", R.layout.mystore_root);
      sKeys.put("layout/pwdchange_root_0", R.layout.pwdchange_root);
      sKeys.put("layout/pwdreset_root_0", R.layout.pwdreset_root);
      sKeys.put("layout/receipt_detail_layout_0", R.layout.receipt_detail_layout);
      sKeys.put("layout/register_form_root_0", R.layout.register_form_root);
      sKeys.put("layout/register_form_root_nai_0", R.layout.register_form_root_nai);
      sKeys.put("layout/register_phone_root_0", R.layout.register_phone_root);
      sKeys.put("layout/store_list_0", R.layout.store_list);
      sKeys.put("layout/store_list_item_0", R.layout.store_list_item);
      sKeys.put("layout/store_locator_search_bar_0", R.layout.store_locator_search_bar);
      sKeys.put("layout/syncall_0", R.layout.syncall);
      // Last entry. A tag added to getDataBinder without a matching line here would make
      // getLayoutId return 0 for it.
      sKeys.put("layout/tab_store_locator_layout_new_0", R.layout.tab_store_locator_layout_new);
    }
  }
}
