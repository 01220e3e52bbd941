/*
 * Shows the detail screen for one offer or shopping-list item and lets the user clip it, add it to
 * the list or remove it. The ViewInfo constructor loads the Offer from the local database, and for
 * grocery rewards it starts a network refresh. onCreateView then builds one of two layouts: a UPC
 * layout with an editable quantity and related offers, or a non-UPC layout whose labels, dates,
 * disclaimer and button depend on the offer type. Taps go from onClick through handleClickButton
 * to handleAdd. Network and clip callbacks (onNetworkResult, onClipCall, offerAnimationFinished,
 * onNetworkResultAisleSync) then rewrite viewInfo.mode, status, the button and the aisle row. The
 * static performClickOperation flag lets a click be replayed later, on resume or when the fragment
 * is shown again.
 */
package com.dornerel.client.android.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.OneTapAddButton;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.CursorExpandableOfferAdapter;
import com.dornerel.client.android.adapter.CursorOfferAdapter;
import com.dornerel.client.android.adapter.GalleryAdapter;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.HorizontalListView;
import com.dornerel.client.android.db.AisleDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.GroceryRewardDbManager;
import com.dornerel.client.android.db.MultiListDbManager;
import com.dornerel.client.android.db.ShoppingItemRelatedOffersDbManager;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.model.MyListItem;
import com.dornerel.client.android.model.MyRewardPoints;
import com.dornerel.client.android.model.MySNObject;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Offer.OfferStatus;
import com.dornerel.client.android.model.Offer.OfferType;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.RewardsInfoPreferences;
import com.dornerel.client.android.preferences.ShowTipsPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.tips.ActionItem;
import com.dornerel.client.android.tips.QuickAction;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.DialogButton;
import com.dornerel.client.android.util.LocalyticsUtils;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.ScanUtils;
import com.dornerel.client.android.util.TimeUtil;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.util.Utils.TagObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own click, touch and text-change listener, so views register it directly.
 * Its three offerImageLoaded overloads do nothing. The offer image is set only through
 * picassoImageLoader or onFetchImage.
 */
@SuppressWarnings("deprecation")
public class OfferItemDetailsFragment extends OfferBaseFragment implements View.OnClickListener, GalleryAdapter.OfferImageListener, CursorOfferAdapter.OfferImageListener, CursorExpandableOfferAdapter.OfferImageListener, View.OnTouchListener, TextWatcher {


    /**
     * Root of the inflated layout, assigned by createUpcView or createNonUpcView. The
     * simple-nutrition path replaces it with the view getViewForSimpleNutrition returns.
     * onDestroyView casts it to RelativeLayout when clearing children, and that cast is inside a
     * try block.
     */
    private View view;
    /**
     * Set to this in onCreateView and passed to GalleryAdapter as its owning fragment when the
     * related-offers gallery is built.
     */
    public OfferItemDetailsFragment thisFragment;
    private ProgressBar offerImageBar;
    private ImageView offerImage;
    private TextView offerTitle, rewardsRequiredBtn;
    private TextView offerDescription;
    private TextView offerValidDate;
    private TextView txtOfferUnlessOtherwise;
    private TextView offerPrice;
    private TextView regularPrice;
    private TextView competitorPrice;
    private Button offerAddButton;
    private Button offerAddedButton;
    private ImageView purchaseIndex;

    private TextView purchasePlaceHolder;
    private View aisle_seperator;
    /**
     * True only when the offer's purchase index equals "B". It is passed unchanged to the
     * offer-click tracking call in logOmniture.
     */
    private boolean pIndexFlag;
    /**
     * Add state used to draw the non-UPC button. It is kept beside viewInfo.mode, which the click
     * handlers read. createNonUpcView derives it from CouponStateInfo, and
     * checkIfOfferAddedInMylist can then overwrite it from the My List table.
     */
    private Offer.OfferStatus status;
    private GalleryAdapter ga;
    private String parent;
    private int offerTypeInt;
    /**
     * Copied from viewInfo.relatedOfferLevel in onCreateView before either layout is built. A
     * value below 1 makes the UPC button and the list-pair non-UPC button draw the RemoveFromList
     * state; otherwise AddedToList is drawn.
     */
    private int level;
    private LinearLayout progressBar;

    /**
     * Set to "singleclip" in logOmniture just before it is handed to the click tracker.
     */
    private String couponClipMethod = "";
    private String pageName = "";
    private String previousPageName = "";
    /**
     * The parent_view captured in the constructor, sent as the source view with each tracked offer
     * click.
     */
    private int viewType;
    /**
     * Assigned in onCreateView, first from GlobalSettings' main activity and then from
     * mainActivity. Layout builders, dialogs and click handlers read strings and resources through
     * it.
     */
    private Context context;
    /**
     * Set by the OK button of the rewards confirmation dialog. The next logOmniture call clears it
     * and skips trackOfferClick, so that confirmed reward clip is not tracked through that call.
     */
    boolean isRewardOfferClipped = false;
    private final String TAG = "OfferItemDetailFragment";

    private TextView tvCategoryValue;
    private TextView offerPriceTitle = null;
    /**
     * The offer being displayed, loaded in the constructor and reloaded after grocery-reward
     * refreshes and clips. The non-UPC builder, the click handlers and the aisle code dereference
     * it directly, so those paths need a loaded offer.
     */
    private Offer offerItem = null;
    private DBQueries db = null;
    private AisleDbManager adb = null;
    /**
     * storeId and offerId are copied from offerItem in the constructor. storeId falls back to
     * viewInfo.storeId when the offer's own store id is empty.
     */
    private String storeId = null;
    private String offerId = null;

    Handler handler = new Handler();

    /**
     * Static, so it is shared by every instance. When set, the next onResume or un-hide clears it
     * and runs handleClickButton(null) once.
     */
    public static boolean performClickOperation;

    private RewardsInfoPreferences rewardsInfoPref;

    /**
     * Category sent with click tracking. It starts as the offer's category, becomes "Related
     * offers" whenever relatedOfferLevel is not -1, and is normalised to "" when empty.
     */
    private String _omnitureCategory = "";

    public String getParent() {
        return parent;
    }

    public OfferItemDetailsFragment() {
    }

    /**
     * Marks viewInfo as a detail screen with the up caret enabled, then loads the offer
     * synchronously from the database. Search count tracking fires only when searchTerm is
     * non-empty, parent_view is not 80000000, and child_view lies in the inclusive range 36300000
     * to 36330000. For example, child_view 36310000 is counted and 36330001 is not.
     */
    public OfferItemDetailsFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
        this.viewInfo.isUpCaretEnabled = true;
        this.viewInfo.isDetailedFragment = true;
        if ( !TextUtils.isEmpty(searchTerm) && viewInfo.parent_view != 80000000) {
            if (viewInfo.child_view >= 36300000 && viewInfo.child_view <= 36330000) {
                OmnitureTag.getInstance().trackSearchCount(viewInfo.parent_view, viewInfo.searchTerm, viewInfo.search_count, -1);
            }
        }


        // For UPC entries the tracker's offer type is set before any page-view tracking below.
        if (viewInfo.type == Offer.OfferType.UPC) {
            OmnitureTag.getInstance().setOfferType(Offer.OfferType.UPC);
        }
        db = new DBQueries();
        rewardsInfoPref = new RewardsInfoPreferences(context);

        viewType = viewInfo.parent_view;
        // When the screen is opened from the 30000000/34000000 view pair, the offer is read
        // through the shopping-list query, and only when viewInfo.offerId passes
        // Utils.checkForNull. Every other pair reads it by type and id.
        if (viewInfo.parent_view == 30000000
                && viewInfo.child_view == 34000000) {
            if (!Utils.checkForNull(viewInfo.offerId))
                offerItem = db.getOfferByOfferIdFromShoppingList(viewInfo.type, viewInfo.offerId);

        } else {
            offerItem = db.getOfferByOfferId(viewInfo.type, viewInfo.offerId, false);
            // Grocery rewards need fresh reward data. A progress dialog is started, and
            // fetchMyGroceryRewards answers through onNetworkResult(int, int, ArrayList), which
            // ends the dialog and redraws the reward pod.
            if (offerItem != null && offerItem.getType() == Offer.OfferType.GroceryRewards) {
                startProgressDialog();
                NetUtils.fetchMyGroceryRewards(false, true, new Handler(), 22200003, OfferItemDetailsFragment.this);
            }
        }

        // When no offer is found, offerTypeInt stays 0, storeId and offerId stay null, and no page
        // view is tracked.
        if (offerItem != null) {
            offerTypeInt = offerItem.getOfferTypeInt();
            storeId = offerItem.getStore_id();
            offerId = offerItem.getOfferId();
            // For example, a purchase index of "B" gives true, while null or any other letter
            // gives false.
            pIndexFlag = offerItem.getPurchaseIndex() != null && offerItem.getPurchaseIndex().equals("B") ? true : false;
            _omnitureCategory = offerItem.getCategory();

            if (TextUtils.isEmpty(storeId)) {
                storeId = viewInfo.storeId;
            }


            OmnitureTag.getInstance().trackOfferDetailPageViewOnly(viewInfo.parent_view, viewInfo.category,
                    OfferUtil.getOfferTypeForOmniture(viewInfo.type), viewInfo.offerId + "", offerItem.getTitle(), false);
        }
    }

    /**
     * Called from onBackPressed for UPC items. It re-reads the list row at viewInfo.db_index,
     * stamps it with the newest update date in My List, stores the trimmed quantity text and sets
     * item status 0. The server is synced only when the quantity changed: with viewInfo.quantity
     * "2" and field text "3" the row is saved and synced, with "2" it is only saved locally.
     * Nothing runs when the title view is missing or blank.
     */
    private void saveOfferQuantityChanges() {
        if (offerTitle != null && !TextUtils.isEmpty(offerTitle.getText().toString().trim())) {
            try {
                mDbQueries = new DBQueries();
                ShoppingListDbManager shoppingDbManager = new ShoppingListDbManager();
                mUpcItem = shoppingDbManager.getMyListItem(viewInfo.db_index);
                mUpcItem.setUpdateDate(mDbQueries.getMaxLastUpdateDateFromMyList());
                mUpcItem.setQuantity(editQuantity.getText().toString().trim());
                mUpcItem.setItemStatus(0);

                shoppingDbManager.updateShoppingListItemToDb(mUpcItem);

                // The comparison ignores case and surrounding spaces in the field. A null
                // viewInfo.quantity skips the count update and the network sync, but the local
                // save above has already happened.
                if (viewInfo.quantity != null && !viewInfo.quantity.toString().equalsIgnoreCase(editQuantity.getText().toString().trim())) {
                    OmnitureTag.getInstance().UpdateUPCOfferCount(mUpcItem.getUpcId());
                    NetUtils.sendMyListUpdate(null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (LogAdapter.DEVELOPING) {
                    e.printStackTrace();
                    LogAdapter.warn(TAG, LogAdapter.stack2string(e));
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Replays a click requested while the fragment was paused. The flag is cleared first, so
        // the click runs only once.
        if (performClickOperation) {
            performClickOperation = false;
            handleClickButton(null);
        }
    }

    /**
     * Re-reads the offer and, for grocery rewards only, replaces the date label with the expiry
     * text built from the end date. Other offer types leave the label untouched. Only
     * createNonUpcView calls it, and only for the list view pair.
     */
    private void checkForGrOffer() {
        Offer gOffer = db.getOfferByOfferId(viewInfo.type, viewInfo.offerId, false);
        if (viewInfo.type == Offer.OfferType.GroceryRewards) {
            offerValidDate.setText(String.format(context.getString(R.string.gr_item_expiry_label), TimeUtil.getGrClipByDate(gOffer.getEndDate().longValue())));
        }
    }

    private View aisleLayout;
    private ProgressBar aisleProgress;
    private EditText editQuantity;
    private boolean hasQuatityTextBeenUpdated = false;

    /**
     * Builds the UPC layout mostly from viewInfo fields (title, description, category, quantity)
     * rather than from offerItem. A missing offer therefore only affects the image and the content
     * description. The mode is forced to AddedToList, and the related offers are read from the
     * database for onActivityCreated.
     */
    private View createUpcView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.offer_details_upc, null, false);
        aisleLayout = view.findViewById(R.id.aisleinfo_layout);
        txtview_offer_aisle = (TextView) view.findViewById(R.id.txtAisleLabel);
        btnAisleNotFound = (TextView) view.findViewById(R.id.btnAisleNotFound);

        tvAisleName = (TextView) view.findViewById(R.id.txtAisleValue);
        tvAisleName.setVisibility(View.GONE);
        aisleProgress = (ProgressBar) view.findViewById(R.id.aisle_progress);

        aisle_seperator = view.findViewById(R.id.viewSeperator);
        aisle_seperator.setVisibility(View.GONE);

        offerTitle = (TextView) view.findViewById(R.id.offer_title);
        offerTitle.setTypeface(null, Typeface.NORMAL);

        offerTitle.setText(viewInfo.title);

        offerDescription = (TextView) view.findViewById(R.id.offer_description);
        offerDescription.setText(viewInfo.desc);

        tvCategoryValue = (TextView) view.findViewById(R.id.tvOfferCategoryValue);
        tvCategoryValue.setText(viewInfo.category);

        offerImageBar = (ProgressBar) view.findViewById(R.id.offer_image_bar);
        offerImage = (ImageView) view.findViewById(R.id.offer_image);
        // Falls back to viewInfo.title for the spoken image label when no offer row was loaded.
        offerImage.setContentDescription(getString(R.string.txt_image_of) + (offerItem != null ? offerItem.getTitle() : viewInfo.title));

        View detialsHotspotView = view.findViewById(R.id.details_hotspot);
        if (detialsHotspotView != null) {
            detialsHotspotView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        if (offerItem != null) {
            String tempYCSImageURL = Utils.getYCSImageURL(offerItem.getUpcId());

            // Overwrites the offer's image link with a URL derived from its UPC id, so the loader
            // below uses that URL instead of the stored one.
            offerItem.setImageLink(tempYCSImageURL);
        }

        // The progress bar is hidden and the image view shown before loading, so the image area is
        // visible while the loader works.
        offerImageBar.setVisibility(View.GONE);
        offerImage.setVisibility(View.VISIBLE);
        if (offerItem != null) {
            picassoImageLoader(offerImageBar, offerItem.getImageLink(),
                    offerImage, offerItem.getType());
        }


        editQuantity = (EditText) view.findViewById(R.id.editQuantity);
        // The field is prefilled with the list quantity and the cursor is placed at its end.
        // Registering this fragment as watcher lets afterTextChanged flag an edit; onDestroyView
        // removes the watcher again.
        editQuantity.setText(viewInfo.quantity);
        editQuantity.setSelection(editQuantity.getText().length());
        editQuantity.addTextChangedListener(this);


        offerAddButton = (Button) view.findViewById(R.id.add_offer_button);
        if (offerAddButton != null) {
            offerAddButton.setEnabled(true);
            offerAddButton.setClickable(true);
            InstrumentationCallbacks.setOnClickListenerCalled(offerAddButton, this);
        }
        // UPC items reached here are treated as already on the list. onClick's removal branch
        // therefore applies when child_view is 34000000.
        viewInfo.mode = Offer.OfferStatus.AddedToList;
        status = Offer.OfferStatus.AddedToList;



        // Only top-level entries (level below 1) get the remove-style button; related levels keep
        // the layout's default button.
        if (level < 1) {
            setAddOfferButtonSettings(offerAddButton, Offer.OfferStatus.RemoveFromList, parent);
        }

        // Related offers
        viewInfo.relOffers = getRelatedOffersFromDB();

        return view;
    }

    private TextView offerRedeemedDate, offer_redeemed_qty, offer_redeemed_store, txtview_offer_aisle, btnAisleNotFound, tvAisleName;

    /**
     * Builds the layout for every non-UPC type and needs a non-null offerItem, which it reads for
     * its title right away. It finds the shared views, returns early for simple-nutrition items,
     * and otherwise fills type label, dates, disclaimer and prices. Finally it derives status and
     * draws the add button.
     */
    private View createNonUpcView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.offer_details, null, false);

        // The embedded offer pod shows its divider on a white background, and its store panel and
        // dummy spot are hidden when present.
        View offer_layout = view.findViewById(R.id.offer_layout);
        if (offer_layout != null) {
            View storePanel = offer_layout.findViewById(R.id.imageDetailsInfo);
            View offerDivider = offer_layout.findViewById(R.id.offerType_divider);
            offerDivider.setVisibility(View.VISIBLE);
            offer_layout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
            if (storePanel != null)
                storePanel.setVisibility(View.GONE);


            View want_more_Panel = offer_layout.findViewById(R.id.dummy_spot);
            if (want_more_Panel != null)
                want_more_Panel.setVisibility(View.GONE);

        }

        aisleLayout = view.findViewById(R.id.aisleinfo_layout);
        txtview_offer_aisle = (TextView) view.findViewById(R.id.txtAisleLabel);


        tvAisleName = (TextView) view.findViewById(R.id.txtAisleValue);
        tvAisleName.setVisibility(View.GONE);
        aisleProgress = (ProgressBar) view.findViewById(R.id.aisle_progress);

        btnAisleNotFound = (TextView) view.findViewById(R.id.btnAisleNotFound);
        aisle_seperator = view.findViewById(R.id.viewSeperator);
        aisle_seperator.setVisibility(View.GONE);

        offerTitle = (TextView) view.findViewById(R.id.offer_title);
        offerTitle.setTypeface(null, Typeface.NORMAL);

        offerDescription = (TextView) view.findViewById(R.id.offer_description);

        offerRedeemedDate = (TextView) view.findViewById(R.id.offer_redeemed_date);
        offer_redeemed_qty = (TextView) view.findViewById(R.id.offer_redeemed_qty);
        offer_redeemed_store = (TextView) view.findViewById(R.id.offer_redeemed_store);

        offerImageBar = (ProgressBar) view.findViewById(R.id.offer_image_bar);
        offerImage = (ImageView) view.findViewById(R.id.offer_image);
        offerImage.setContentDescription(getString(R.string.txt_image_of) + offerItem.getTitle());


        View detailsHotpsot = view.findViewById(R.id.details_hotspot);
        if (detailsHotpsot != null) {
            detailsHotpsot.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        // The purchase badge and its placeholder start hidden. Later they are shown only when the
        // purchase index is "B" and companion offers are disabled.
        purchaseIndex = (ImageView) view.findViewById(R.id.imagePurchasedBefore);
        if (purchaseIndex != null) {
            purchaseIndex.setVisibility(View.GONE);
        }

        purchasePlaceHolder = (TextView) view.findViewById(R.id.purcahse_image_place_holder);
        if (purchasePlaceHolder != null)
            purchasePlaceHolder.setVisibility(View.GONE);

        offerPrice = (TextView) view.findViewById(R.id.offer_price);
        offerPrice.setTypeface(null, Typeface.BOLD);

        // regularPrice here and competitorPrice below both bind the competitor_price view. The
        // personalized-deal branch therefore writes either the competitor line or the
        // regular-price line into that single TextView.
        regularPrice = (TextView) view.findViewById(R.id.competitor_price);
        offerPriceTitle = (TextView) view.findViewById(R.id.offer_price_title);
        offerPriceTitle.setTypeface(null, Typeface.BOLD);

        offerAddButton = (Button) view.findViewById(R.id.add_offer_button);
        rewardsRequiredBtn = (TextView) view.findViewById(R.id.rewards_required_btn);
        if (offerAddButton != null) {
            offerAddButton.setEnabled(true);
            offerAddButton.setClickable(true);
            InstrumentationCallbacks.setOnClickListenerCalled(offerAddButton, this);
        }

        // The "added" button stays hidden and disabled on this path unless updateOfferPodForGr
        // shows it for a grocery reward that is already on the list.
        offerAddedButton = (Button) view.findViewById(R.id.added_offer_button);
        offerAddedButton.setVisibility(View.GONE);
        offerAddedButton.setEnabled(false);

        // Simple-nutrition items skip everything below: image loading through the offer, type
        // labels, dates, status and button state are handled by getViewForSimpleNutrition instead.
        if (offerItem instanceof MySNObject) {
            view = getViewForSimpleNutrition(view, (MySNObject) offerItem);
            return view;
        }

        offerImageBar.setVisibility(View.GONE);
        offerImage.setVisibility(View.VISIBLE);
        picassoImageLoader(offerImageBar, offerItem.getImageLink(),
                offerImage, offerItem.getType());


        if (offerItem.getOfferPrice() != null) {
            offerPrice.setText(offerItem.getOfferPrice());
        }

        TextView offerType = (TextView) view.findViewById(R.id.offer_type);
        if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
            offerType.setCompoundDrawables(GlobalSettings.getSingleton().getAppContext().getResources().getDrawable(R.drawable.letter_u_icon_jo), null, null, null);
        }

        // Type label icon by offer type. Weekly specials get the weekly-ad icon. Grocery rewards
        // get one of three icon and label pairs chosen by the branding flags, and trigger rewards
        // get a branded icon plus their own label. Every other type gets only an icon here; its
        // text is set in the type branch further down.
        if (offerType != null) {
            if (offerItem.getType() == Offer.OfferType.WeeklySpecials) {
                offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weeklyad_item, 0, 0, 0);
            } else if (offerItem.getType() == Offer.OfferType.GroceryRewards) {
                if (Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()) {
                    offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon, 0, 0, 0);
                    offerType.setText(getString(R.string.rewards));
                } else if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
                    offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon_jo, 0, 0, 0);
                    offerType.setText(getString(R.string.rewards));
                } else {
                    offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.giftbox_sm, 0, 0, 0);
                    offerType.setText(getString(R.string.grocery_rewards_no_line));
                }
            } else if (offerItem.getType() == Offer.OfferType.TriggerRewards) {
                if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
                    offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon_jo, 0, 0, 0);
                } else {
                    offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon, 0, 0, 0);
                }
                offerType.setText(context.getString(R.string.offer_type_monopoly));
            } else if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
                offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon_jo, 0, 0, 0);
            } else {
                offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon, 0, 0, 0);
            }

            offerType.setVisibility(View.VISIBLE);
        }

        if (offerItem.getTitle() != null) {
            offerTitle.setText(offerItem.getTitle());
        }

        offerDescription.setText(offerItem.getDescription());

        offerValidDate = (TextView) view.findViewById(R.id.offer_valid_date);
        txtOfferUnlessOtherwise = (TextView) view.findViewById(R.id.txt_offer_unless_otherwise);
        TextView offerDetails = (TextView) view.findViewById(R.id.offer_details);
        competitorPrice = (TextView) view.findViewById(R.id.competitor_price);

        TextView offerTypeDetails = (TextView) view.findViewById(R.id.offer_details_type);
        if (offerPriceTitle != null) {
            offerPriceTitle.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(offerItem.getPriceTitle1())) {
                offerPriceTitle.setVisibility(View.VISIBLE);
                offerPriceTitle.setText(offerItem.getPriceTitle1());
            }
        }


        // Date pattern for the valid and expiry lines in the non-grocery branches; the
        // grocery-reward dates go through TimeUtil.getGrClipByDate instead.
        SimpleDateFormat endDateSdf = new SimpleDateFormat("MM/dd/yyyy");


        // The details text, usage label and date line differ by type. Weekly specials show a
        // start–end range, trigger rewards an expiry with a usage count, and every other type a
        // disclaimer-based details block with its own dates.
        if (viewInfo.type == Offer.OfferType.WeeklySpecials) {
            //	Details
            offerDetails.setText(offerItem.getDetailedDescription());
            offerValidDate.setText(context.getString(R.string.valid_text)
                    + endDateSdf.format(offerItem.getStartDate()) + " - " + endDateSdf.format(offerItem.getEndDate()));
            offerValidDate.setVisibility(View.VISIBLE);
            txtOfferUnlessOtherwise.setVisibility(View.VISIBLE);
        } else if (viewInfo.type == Offer.OfferType.TriggerRewards) {

            // If the quantity does not parse as an integer it stays 0. For usage type "U" (any
            // case) it is clamped to at least 1 before choosing the plural. For example "3" gives
            // the three-uses form, while "" or "0" gives the one-use form. Any other usage type
            // shows the one-time label.
            String quantityLabel = "";
            int quantity = 0;
            try {
                quantity = Integer.parseInt(offerItem.getQuantity());
            } catch (NumberFormatException ne) {
                LogAdapter.error(TAG, "quantity error for OfferType TR, with offerId" + offerItem.getOfferId());
            }
            if ("U".equalsIgnoreCase(offerItem.getUsageType())) {
                if (quantity <= 1)
                    quantity = 1;
                String usageType_u = context.getResources().getQuantityString(R.plurals.numberOfUseAvailable, quantity, quantity);
                quantityLabel = usageType_u;
            } else {
                quantityLabel = context.getString(R.string.offer_type_one_time_label);
            }
            offerTypeDetails.setText(context.getString(R.string.offer_type_label) + "   " + quantityLabel);


            offerDetails.setText(offerItem.getDetailedDescription());
            offerValidDate.setText(context.getString(R.string.expires_text)
                    + endDateSdf.format(offerItem.getEndDate()));
            offerValidDate.setVisibility(View.VISIBLE);
        } else {
            // Here the "U" check is case-sensitive: exactly "U" shows the unlimited label, and
            // "u", any other value or an empty value shows the one-time label.
            String usageType = offerItem.getUsageType();
            if (!TextUtils.isEmpty(usageType)) {
                if (usageType.equals("U"))
                    offerTypeDetails.setText(context.getString(R.string.offer_type_label) + "   " + context.getString(R.string.offer_type_unlimited_label));
                else
                    offerTypeDetails.setText(context.getString(R.string.offer_type_label) + "   " + context.getString(R.string.offer_type_one_time_label));
            } else
                offerTypeDetails.setText(context.getString(R.string.offer_type_label) + "   " + context.getString(R.string.offer_type_one_time_label));


            String disclaimer = offerItem.getDisclaimer();
            // The HTML disclaimer is reduced to plain text. When that text is empty or the literal
            // "null", the details body and its title are hidden instead of being shown blank.
            Spanned sp = Html.fromHtml(disclaimer != null ? disclaimer : "");

            if (sp.length() > 0 && !(sp.toString().equals("null"))) {
                offerDetails.setText(sp.toString());
            } else {
                offerDetails.setVisibility(View.GONE);
                View details_title_view = view.findViewById(R.id.details_title);
                details_title_view.setVisibility(View.GONE);
            }

            // An unclipped grocery reward shows a clip-by date from its display end date. Once it
            // is added to grocery rewards (flag 1), the expiry date from the end date is shown
            // instead.
            if (offerItem.getType() == OfferType.GroceryRewards) {
                if (offerItem.getIsAddedMyGrocery() == 1) {
                    offerValidDate.setText(String.format(context.getString(R.string.gr_item_expiry_label), TimeUtil.getGrClipByDate(offerItem.getEndDate().longValue())));
                } else {
                    String endDate = TimeUtil.getGrClipByDate(offerItem.getDisplayEndDate());
                    offerValidDate.setText(String.format(context.getString(R.string.gr_item_clip_by_label), endDate));
                }
            } else {
                offerValidDate.setText(context.getString(R.string.expires_text)
                        + endDateSdf.format(offerItem.getEndDate()));
            }
            offerValidDate.setVisibility(View.VISIBLE);
        }

        TextView offerDisclaimer = (TextView) view.findViewById(R.id.offer_disclaimer);
        // Only a disclaimer that is not empty and not the literal "null" is copied in. The type
        // branches below may overwrite or hide it.
        String disclaimerString = offerItem.getDisclaimer();
        if (!TextUtils.isEmpty(disclaimerString) && !disclaimerString.equals("null"))
            offerDisclaimer.setText(offerItem.getDisclaimer());
        offerTypeDetails.setVisibility(View.VISIBLE);

        if ((offerItem.getPurchaseIndex() != null) && (!offerItem.getPurchaseIndex().equals("null")) && offerItem.getPurchaseIndex().equals("B") && !GlobalSettings.isCompanionOffersEnabled) {
            purchaseIndex.setVisibility(View.VISIBLE);
            purchasePlaceHolder.setVisibility(View.VISIBLE);
        }

        // Weekly specials hide the disclaimer and usage rows and show the selected store's name
        // and address. With no selected store, the store rows are made visible but keep their
        // layout text.
        if (viewInfo.type == Offer.OfferType.WeeklySpecials) {
            offerType.setText(context.getString(R.string.offer_type_weekly));

            TextView weeklyAdTitle = (TextView) view.findViewById(R.id.offer_disclaimer_title);
            weeklyAdTitle.setVisibility(View.GONE);
            offerDisclaimer.setVisibility(View.GONE);
            offerTypeDetails.setVisibility(View.GONE);


            TextView storeDetailsTitle = (TextView) view.findViewById(R.id.offer_store_title);
            storeDetailsTitle.setVisibility(View.VISIBLE);
            TextView brandName = (TextView) view.findViewById(R.id.offer_store_brand);
            brandName.setVisibility(View.VISIBLE);
            TextView addressStreet = (TextView) view.findViewById(R.id.offer_store_street);
            addressStreet.setVisibility(View.VISIBLE);
            TextView addressCityStateZip = (TextView) view.findViewById(R.id.offer_store_address);
            addressCityStateZip.setVisibility(View.VISIBLE);


            Store selectedStore = new StoreInfoPreferences(getActivity()).getSelectedStore();
            if (selectedStore != null) {
                brandName.setText(selectedStore.getName());
                addressStreet.setText(selectedStore.getAddress().trim());
                addressCityStateZip.setText(selectedStore.getCity().trim() + ", " + selectedStore.getState().trim() + " " + selectedStore.getZipCode());
            }


        } else if (viewInfo.type == Offer.OfferType.CouponCenter || viewInfo.type == Offer.OfferType.ManufactureCoupon
                || viewInfo.type == Offer.OfferType.StoreCoupon) {
            offerType.setText(context.getString(R.string.offer_type_coupon));


            GalleryPreferences preferences = new GalleryPreferences(context);
            offerDisclaimer.setText(preferences.getPersonalDealDisclaimer());

        } else if (offerItem.getType() == OfferType.GroceryRewards) {
            offerDisclaimer.setVisibility(View.VISIBLE);
            // Free grocery rewards get the free-items disclaimer. Any other price gets the
            // discount disclaimer with its first 28 characters underlined, so that string resource
            // must be at least 28 characters long, or setSpan rejects the range.
            if (offerItem.getOfferPrice().equals(getString(R.string.free))) {
                offerDisclaimer.setText(getString(R.string.gr_disclaimer_free_items));

            } else {

                SpannableString spanString = new SpannableString(getString(R.string.gr_disclaimer_discount_items));
                spanString.setSpan(new UnderlineSpan(), 0, 28, 0);
                offerDisclaimer.setText(spanString);
            }

        } else if (offerItem.getType() == OfferType.TriggerRewards) {

            // The @@storeName, @@date and @@storeAddress tokens are replaced only when the store
            // name is non-empty; otherwise all three stay in the text. With a selected store,
            // storeLocation always contains its ", " separators, so it is never empty.
            String disclaimerMessage = GlobalSettings.getSingleton().getAppContext().getString(R.string.j4u_disclaimer_text);
            Store selectedStore = new StoreInfoPreferences(getActivity()).getSelectedStore();
            String storeName = selectedStore != null ? selectedStore.getName() : null;
            String storeLocation = selectedStore != null ? selectedStore.getAddress() + ", " + selectedStore.getCity() + ", " + selectedStore.getState() + ", " + selectedStore.getZipCode() : "";
            // sSDate is the day before now in TimeUtil's short format. Calendar.add moves DATE
            // back by one and rolls across month and year boundaries.
            Calendar cal = Calendar.getInstance();
            cal.setTime(Calendar.getInstance().getTime());
            cal.add(Calendar.DATE, -1);
            String sSDate = TimeUtil.getShortDateFormat(cal.getTime());
            if (!TextUtils.isEmpty(storeName)) {
                if (!TextUtils.isEmpty(storeName)) {
                    disclaimerMessage = disclaimerMessage.replace("@@storeName", storeName);
                } else {
                    disclaimerMessage = disclaimerMessage.replace("@@storeName", "");
                }
                if (!TextUtils.isEmpty(sSDate)) {
                    disclaimerMessage = disclaimerMessage.replace("@@date", sSDate);
                } else {
                    disclaimerMessage = disclaimerMessage.replace("@@date", "");
                }
                if (!TextUtils.isEmpty(storeLocation)) {
                    disclaimerMessage = disclaimerMessage.replace("@@storeAddress", storeLocation);
                } else {
                    disclaimerMessage = disclaimerMessage.replace("@@storeAddress", "");
                }
            }

            // The trigger-reward disclaimer replaces the offer's own disclaimer only when the
            // final text is non-empty and not "null"; otherwise the earlier text stays.
            if (!TextUtils.isEmpty(disclaimerMessage) && !disclaimerMessage.equals("null")) {
                offerDisclaimer.setText(disclaimerMessage);
                offerDisclaimer.setVisibility(View.VISIBLE);
            }

        } else if (viewInfo.type == Offer.OfferType.PersonalizedDeals ||
                (viewInfo.myCardSubOfferType != null && viewInfo.myCardSubOfferType == Offer.OfferType.PersonalizedDeals)) {


            if (offerItem.getCompetitorPrice() != null && !TextUtils.isEmpty(offerItem.getCompetitorPrice())
                    && !offerItem.getCompetitorPrice().equals("null")) {
                if (offerItem.getCompetitorName() != null && !TextUtils.isEmpty(offerItem.getCompetitorName())
                        && !offerItem.getCompetitorName().equals("null")) {
                    competitorPrice.setVisibility(View.VISIBLE);
                    competitorPrice.setText(offerItem.getCompetitorName() + " Price: $" + offerItem.getCompetitorPrice());
                }

            } else {
                competitorPrice.setText("");
                competitorPrice.setVisibility(View.GONE);
                String tempPrice = "";
                try {
                    tempPrice = offerItem.getRegularPrice();
                } catch (Exception exp) {
                }
                if (tempPrice != null && !TextUtils.isEmpty(tempPrice) && !tempPrice.equals("null")) {
                    if (offerItem.getRegularPrice().contains("$"))
                        regularPrice.setText("Our Regular Price: " + offerItem.getRegularPrice());
                    else regularPrice.setText("Our Regular Price: $" + offerItem.getRegularPrice());

                    regularPrice.setVisibility(View.VISIBLE);
                } else {
                    regularPrice.setText("");
                    regularPrice.setVisibility(View.GONE);

                }
            }


            offerType.setText(context.getString(R.string.offer_type_exclusive_offer));

            GalleryPreferences preferences = new GalleryPreferences(context);
            offerDisclaimer.setText(preferences.getPersonalDealDisclaimer());
        }

        // Status precedence from the cached state: on the list first, then clip in progress, then
        // on the card, else not added. An offer that is both on the list and on the card is
        // therefore drawn as AddedToList.
        if (CouponStateInfo.isOfferInMyList(offerId, viewInfo.type)) {
            status = Offer.OfferStatus.AddedToList;
        } else if (CouponStateInfo.isOfferClipInProgress(offerId)) {
            status = Offer.OfferStatus.AddedToCardInProgress;
        } else if (CouponStateInfo.isOfferInMyCard(offerId)) {
            status = Offer.OfferStatus.AddedToCard;
        } else {
            status = Offer.OfferStatus.NotAdded;

        }


        // The database check runs after the cache lookup and can reset status to NotAdded outside
        // the list pair. The weekly-special promotion has to come after it. Only status is
        // promoted here; viewInfo.mode keeps what checkIfOfferAddedInMylist set.
        checkIfOfferAddedInMylist();
        if (viewInfo.type == Offer.OfferType.WeeklySpecials && status == Offer.OfferStatus.NotAdded) {
            status = Offer.OfferStatus.AddedToCard;
        }

        handleNonUPCAddButtonSetting();

        // For the list view pair, checkForGrOffer overwrites the date line of a grocery reward
        // with its expiry text.
        if (viewInfo.parent_view == 30000000 && viewInfo.child_view == 34000000)
            checkForGrOffer();


        View pod_screen_view = view.findViewById(R.id.pod_divider_view);

        pod_screen_view.setVisibility(View.GONE);


        return view;
    }

    /**
     * Chooses how to draw the non-UPC button. List-pair entries already on the list get
     * RemoveFromList at level below 1 and AddedToList otherwise. Grocery rewards go to the reward
     * pod and fire a grocery state-tracking call. Everything else is drawn from status.
     */
    private void handleNonUPCAddButtonSetting() {
        if (viewInfo.child_view == 34000000 && status == Offer.OfferStatus.AddedToList) {
            if (level < 1) {
                setAddOfferButtonSettings(offerAddButton, Offer.OfferStatus.RemoveFromList, parent);
            } else {
                setAddOfferButtonSettings(offerAddButton, Offer.OfferStatus.AddedToList, parent);
            }
        } else if (offerItem.getType() == OfferType.GroceryRewards) {
            updateOfferPodForGr();

            OmnitureTag.getInstance().trackStateForGR(context,OmnitureTag.OFFER_DETAILS,ViewManager.getInstance().getPreviousPageName(this.getActivity() != null ? this.getActivity().getSupportFragmentManager() : null));
        } else {
            setAddOfferButtonSettings(offerAddButton, status, parent);
        }

    }

    /**
     * Returns the plain-text grocery disclaimer: the free-items text when the offer price equals
     * the "free" string, the discount text for any other price.
     */
    private String getGrDisclaimer(Offer offer) {
        return offer.getOfferPrice().equals(getString(R.string.free)) ? Html.fromHtml(String.format(getString(R.string.gr_disclaimer_free_items))).toString() :
                Html.fromHtml(String.format(getString(R.string.gr_disclaimer_discount_items))).toString();
    }

    /**
     * Draws the grocery-reward button from two flags. Added to grocery and also on the list shows
     * the flat "added" button; added but not on the list shows a red "add to list" button. Not yet
     * added shows a cost button, or, when the earned balance is short, a bold "rewards required"
     * label instead. For example, earned 2 with 3 required shows the label and disables the add
     * button; earned 3 enables it.
     */
    private void updateOfferPodForGr() {

        if (offerItem != null && offerItem.getIsAddedMyGrocery() == 1) {
            if (offerItem.getIsMylist() == 1) {
                offerAddedButton.setVisibility(View.VISIBLE);
                UiUtils.setFlatAddedButton(offerAddedButton, getContext());
                offerAddButton.setVisibility(View.GONE);
                offerAddButton.setEnabled(false);
            } else {
                offerAddedButton.setVisibility(View.GONE);
                offerAddButton.setVisibility(View.VISIBLE);
                offerAddButton.invalidate();
                int pd = getResources().getDimensionPixelSize(R.dimen.button_rlpadding);
                offerAddButton.setPadding(pd, 0, pd, 0);
                offerAddButton.setBackgroundResource(R.drawable.addtocard_redbg);
                offerAddButton.setTextColor(Color.WHITE);
                offerAddButton.setText(context.getString(R.string.add_to_list));
                offerAddButton.setEnabled(true);

            }
            offerValidDate.setText(String.format(context.getString(R.string.gr_item_expiry_label), TimeUtil.getGrClipByDate(offerItem.getEndDate().longValue())));
        } else {
            offerAddedButton.setVisibility(View.GONE);
            offerAddButton.setVisibility(View.VISIBLE);
            offerAddButton.invalidate();
            offerAddButton.setBackgroundResource(R.drawable.addtocard_redbg);
            offerAddButton.setTextColor(Color.WHITE);


            // The plural form and the count both come from the number of rewards required, so a
            // cost of 1 picks the singular wording.
            String numberOfCoupons = context.getResources().getQuantityString(R.plurals.number_of_rewards_plural_nai, offerItem.getRewardsRequired(), offerItem.getRewardsRequired());

            offerAddButton.setText(numberOfCoupons);
            ImageView transparentView = (ImageView) view.findViewById(R.id.transparent_view);
            if (rewardsInfoPref.getMyRewardPoints().getEarnedReward() < offerItem.getRewardsRequired()) {
                if (transparentView != null)
                    transparentView.setVisibility(View.GONE);

                String reward_required = context.getResources().getQuantityString(R.plurals.number_of_rewards_required_plural_nai, offerItem.getRewardsRequired(), offerItem.getRewardsRequired());

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(reward_required);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                // Bold starts at character 9 and runs to the end, so every plural form of that
                // string must be at least 9 characters long.
                spannableStringBuilder.setSpan(boldSpan, 9, reward_required.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                rewardsRequiredBtn.setText(spannableStringBuilder);
                rewardsRequiredBtn.setVisibility(View.VISIBLE);
                offerAddButton.setVisibility(View.GONE);
                offerAddButton.setEnabled(false);
            } else {
                rewardsRequiredBtn.setVisibility(View.GONE);
                offerAddButton.setVisibility(View.VISIBLE);

                if (transparentView != null)
                    transparentView.setVisibility(View.GONE);

                offerAddButton.setEnabled(true);
            }
            // Unclipped rewards show the clip-by date from the display end date, matching the
            // label set in createNonUpcView.
            offerValidDate.setText(String.format(context.getString(R.string.gr_item_clip_by_label), TimeUtil.getGrClipByDate(offerItem.getDisplayEndDate().longValue())));
        }
    }

    /**
     * A null container returns null before any layout is built. Everything else is inside one try
     * block: an exception is printed and the method returns whatever view was assigned so far.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        thisFragment = this;
        context = GlobalSettings.getSingleton().getMainActivity();
        adb = new AisleDbManager();

        if (container == null) {
            return null;
        }

        try {
            // Weekly specials that are not added are treated as already on the card before the
            // layout is built; createNonUpcView may later reset the mode through
            // checkIfOfferAddedInMylist.
            if (viewInfo.type == Offer.OfferType.WeeklySpecials && viewInfo.mode == Offer.OfferStatus.NotAdded) {
                viewInfo.mode = Offer.OfferStatus.AddedToCard;
            }
            context = mainActivity;
            try {
                setCustomActionbarTitle(getString(R.string.ab_offer_details), true, this);
            } catch (ClassCastException ce) {
                LogAdapter.verbose(TAG, "onAttach ClassCastException");
            }

            // level must be copied before the builders run, because createUpcView reads it to
            // choose the button state.
            level = viewInfo.relatedOfferLevel;
            if (viewInfo.type == OfferType.UPC) {
                view = createUpcView(inflater);
            } else {
                view = createNonUpcView(inflater);
            }

            // The aisle button color comes from the app flavor checks in Utils, with the standard
            // red color resource as fallback.
            if (Utils.isShawsFlavor())
                btnAisleNotFound.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.shaws_darkgreen));
            else if (Utils.isStarMarketFlavor())
                btnAisleNotFound.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.starmarket_green));
            else
                btnAisleNotFound.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.safeway_standard_red));

            // Registers this fragment for the aisle button's clicks, so onClick receives
            // btnAisleNotFound taps, and makes the label bold.
            if (null != btnAisleNotFound) {
                InstrumentationCallbacks.setOnClickListenerCalled(btnAisleNotFound, this);
                btnAisleNotFound.setTypeface(null, Typeface.BOLD);
            }


            // The aisle row is shown only when the aisle feature flag is on and the stored aisle
            // store status is "2". A preset aisle text is shown at once, with "Aisle Not Found"
            // and "Weekly Ad" rewritten to "Not Found"; otherwise the row shows progress and
            // fetches. For any other status the row is hidden, but a fetch still runs; its network
            // result is hidden again by onNetworkResultAisleSync unless the status has become "2".
            StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
            if (GlobalSettings.is_sa_enabled) {
                if (storeInfoPreferences.getMyAisleStoreStatus().equals(Integer.toString(2))) {
                    if (!TextUtils.isEmpty(viewInfo.aisle)) {
                        if (viewInfo.aisle.contains("Aisle Not Found") || viewInfo.aisle.contains("Weekly Ad")) {
                            String str1 = viewInfo.aisle.replaceAll("Aisle Not Found", "Not Found");
                            str1 = str1.replaceAll("Weekly Ad", "Not Found");
                            tvAisleName.setText(str1);
                        } else {
                            tvAisleName.setText(viewInfo.aisle);
                        }

                        hideAisleProgress();
                    } else {
                        showAisleProgress();
                        fetchAisleForItem();
                    }

                    showAisleInfoUI();
                } else {
                    hideAisleInfoUI();
                    fetchAisleForItem();
                }
            } else {
                hideAisleInfoUI();
            }

            // Touches that reach the root are always consumed, so taps on empty parts of the
            // screen are not passed on to views behind this fragment.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Shows the related-offers header, divider and "no related offers" message while hiding the
     * gallery itself.
     */
    private void showNoRelatedOffersSection() {
        view.findViewById(R.id.linRelatedHeader).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvNoRelatedOffersMessage).setVisibility(View.VISIBLE);
        view.findViewById(R.id.relatedOfferGallery).setVisibility(View.GONE);
        view.findViewById(R.id.gallerydivider).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the gallery, header and message; the divider is left as it is.
     */
    private void hideRelatedOfferSection() {
        view.findViewById(R.id.relatedOfferGallery).setVisibility(View.GONE);
        view.findViewById(R.id.linRelatedHeader).setVisibility(View.GONE);
        view.findViewById(R.id.tvNoRelatedOffersMessage).setVisibility(View.GONE);
    }

    /**
     * Shows the gallery, header and divider; the "no related offers" message is not touched by
     * this helper.
     */
    private void showRelatedOfferSection() {
        view.findViewById(R.id.relatedOfferGallery).setVisibility(View.VISIBLE);
        view.findViewById(R.id.linRelatedHeader).setVisibility(View.VISIBLE);
        view.findViewById(R.id.gallerydivider).setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the list item at viewInfo.db_index to get its shopping-list item ID, reads the
     * related-offer rows stored for that ID, and re-reads each one from the offers table by type
     * and id. Offers that are no longer found, or whose lookup throws, are dropped. For example,
     * three related rows with one missing offer give a list of two.
     */
    private ArrayList<Offer> getRelatedOffersFromDB() {
        DBQueries dbMgr = new DBQueries();

        ArrayList<Offer> relOfferList = new ArrayList<Offer>();
        ShoppingListDbManager shoppingDbMgr = new ShoppingListDbManager();
        String shoppinListItemID = shoppingDbMgr.getMyListItem(viewInfo.db_index).getShoppingListItemID();
        ShoppingItemRelatedOffersDbManager sDbMgr = new ShoppingItemRelatedOffersDbManager();
        ArrayList<Offer> rawRelOfferList = sDbMgr.getShoppingItemRelatedOffers(shoppinListItemID);

        if (rawRelOfferList != null) {
            for (Offer offer : rawRelOfferList) {
                String offerID = offer.getOfferId();
                OfferType type = offer.getType();
                Offer filteredOffer = null;
                try {
                    filteredOffer = dbMgr.getOfferByOfferId(type, offerID, false);
                    if (filteredOffer != null) {
                        relOfferList.add(filteredOffer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return relOfferList;
    }

    /**
     * Builds offers from the scan result's map of offer id to type string, converting each type
     * string with OfferUtil. It returns null when no scan data exists. Unlike
     * getRelatedOffersFromDB it adds every lookup result, including null ones.
     */
    private ArrayList<Offer> getJ4uOffersFromScan() {
        DBQueries dbMgr = new DBQueries();
        ArrayList<Offer> relOfferList = null;
        Offer filteredOffer = null;
        if (ScanUtils.scanOffers != null && ScanUtils.scanOffers.getOffer() != null) {
            HashMap<String, String> offersHashMap = ScanUtils.scanOffers.getOffer();
            relOfferList = new ArrayList<Offer>();

            for (Map.Entry<String, String> entry : offersHashMap.entrySet()) {
                String j4uOfferId = entry.getKey();
                LogAdapter.info("getJ4uOffersFromScan", "------------offerId: " + j4uOfferId);

                String j4uOfferType = entry.getValue();
                LogAdapter.info("getJ4uOffersFromScan", "------------offerType: " + j4uOfferType);

                OfferType j4uType = OfferUtil.getOfferTypeForRelatedOffersInEMByString(j4uOfferType);
                LogAdapter.info("getJ4uOffersFromScan", "------------type: " + j4uType);

                filteredOffer = dbMgr.getOfferByOfferId(j4uType, j4uOfferId, false);
                relOfferList.add(filteredOffer);
            }
        }

        return relOfferList;
    }

    /**
     * Runs after onCreateView, so view and the aisle label exist for the tooltip check. The
     * related section always starts hidden. Only UPC screens with related offers fill the gallery;
     * the others keep it hidden, and UPC screens without related offers also hide the divider.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolTips();

        progressBar = (LinearLayout) view.findViewById(R.id.progress);
        hideRelatedOfferSection();

        if (viewInfo.type == OfferType.UPC) {
            if (viewInfo.relOffers != null && viewInfo.relOffers.size() > 0) {
                refreshRelatedOffers();
            } else {
                hideRelatedOfferSection();
                view.findViewById(R.id.gallerydivider).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The gallery is filled only for a non-empty list on a non-weekly-special screen; anything
     * else shows the "no related offers" message. viewInfo.activity is defaulted to mainActivity
     * before GalleryAdapter receives viewInfo.
     */
    private void refreshRelatedOffers() {
        if (viewInfo.relOffers != null && viewInfo.relOffers.size() > 0 && viewInfo.type != OfferType.WeeklySpecials) {
            int size = viewInfo.relOffers.size();
            showRelatedOfferSection();

            HorizontalListView gallery = (HorizontalListView) view.findViewById(R.id.gallery);

            // attaching the adapter to the Gallery
            viewInfo.activity = viewInfo.activity == null ? mainActivity : viewInfo.activity;
            ga = new GalleryAdapter(thisFragment, viewInfo.relOffers, viewInfo);
            ga.setListView(gallery);
            gallery.setAdapter(ga);
        } else {
            showNoRelatedOffersSection();
        }
    }

    /**
     * Ignored once the fragment is detached. Offers that carry companion offer ids are filtered
     * out, so five results with two companion offers leave three for the gallery. progressBar must
     * already be set, which happens in onActivityCreated.
     */
    @Override
    public void onNetworkResult(int status, ArrayList<Offer> list, boolean hasMore, int currentPage, String categoryId, String dbIndexes) {
        if (!isAdded())
            return;

        ArrayList<Offer> relOfferList = new ArrayList<Offer>();
        for (Offer offer : list) {
            List<String> companionOfferIds = offer.getCompanionOfferIds();
            if (companionOfferIds == null || companionOfferIds.size() == 0) {
                relOfferList.add(offer);
            }
        }

        viewInfo.relOffers = relOfferList;
        refreshRelatedOffers();
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Answers the grocery-reward refresh started in the constructor or in onHiddenChanged. The
     * progress dialog always ends; only result 1 reloads the offer and redraws the reward pod, and
     * any other result leaves the previous pod.
     */
    @Override
    public void onNetworkResult(int result, int statusCode, ArrayList<Offer> offerList) {
        endProgressDialog();
        if (result == 1) {
            //	Get offer item from DB.
            offerItem = db.getOfferByOfferId(viewInfo.type, viewInfo.offerId, false);
            updateOfferPodForGr();
        }
    }

    @Override
    public void onClick(View v) {

        // Utils.disableView is applied with 500 to the tapped view before any branch below runs.
        Utils.disableView(v, 500);
        int viewId = v.getId();
        // Opens the aisle feedback screen (child_view 34100000) with the current aisle. Non-UPC
        // offers pass their own title, category and type, and text items pass an empty offer id.
        // This branch also reads offerItem's type for tracking, so it needs a loaded offer even
        // for UPC entries.
        if (viewId == R.id.btnAisleNotFound) {
            ViewInfo nextViewInfo = new ViewInfo();
            nextViewInfo.activity = getActivity();
            nextViewInfo.parent_view = viewInfo.parent_view;
            nextViewInfo.child_view = 34100000;
            nextViewInfo.storeId = storeId;
            nextViewInfo.oldAisle = viewInfo.aisle;

            if (viewInfo.type != Offer.OfferType.UPC) {
                nextViewInfo.title = offerItem.getTitle();
                nextViewInfo.category = offerItem.getCategory();
                nextViewInfo.offerId = offerItem.getType() == OfferType.TextItem ? "" : offerItem.getOfferId();
                nextViewInfo.type = offerItem.getType();
            } else {
                nextViewInfo.title = viewInfo.title;
                nextViewInfo.category = viewInfo.category;
                nextViewInfo.offerId = viewInfo.offerId;
                nextViewInfo.type = viewInfo.type;
            }
            if (offerItem.getType() == OfferType.GroceryRewards) {
                OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("aisle_feedback_button", "j4u:GR:link:AisleFeedback");
            }
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, nextViewInfo);

        } else if (viewId == R.id.add_offer_button) {

            // The offline dialog only blocks the adding modes (NotAdded and clip in progress).
            // Removal and the other modes continue without a connection.
            if (!Utils.isNetworkActive(null) && (viewInfo.mode == Offer.OfferStatus.NotAdded || viewInfo.mode == Offer.OfferStatus.AddedToCardInProgress)) {
                String msg = GlobalSettings.getSingleton().getUiContext().getString(R.string.network_not_reachable);
                String desc = GlobalSettings.getSingleton().getUiContext().getString(R.string.network_unreachable_desc);
                DialogInterface.OnClickListener dialogOKListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                Utils.showMessageDialog(msg, desc, new DialogButton(getString(android.R.string.ok), dialogOKListener), null, null, 3);

            } else if (viewInfo.child_view == 34000000 && viewInfo.mode == Offer.OfferStatus.AddedToList) {
                // Removal runs only for entries with relatedOfferLevel -1; any other level in this
                // branch does nothing.
                if (viewInfo.relatedOfferLevel == -1) {
                    MyListItem removedItem = null;

                    if (viewInfo.type != Offer.OfferType.UPC) {
                        try {
                            ContentValues updateValues = new ContentValues();
                            // from_view decides what is removed. With 1, only the multi-list row
                            // is deleted and the item unchecked, with no soft delete and no server
                            // call. With -1, only the soft delete and server delete run. With any
                            // other value, both happen.
                            if (viewInfo.from_view != -1) {
                                MultiListDbManager dbm = new MultiListDbManager();
                                dbm.deleteMultiListItemFromDb("OFFER_ID='" + viewInfo.offerId + "'");
                                CouponStateInfo.deleteMyShoppingListOfferId(viewInfo.offerId);
                                updateValues.put("IS_CHECKED", 0);
                            }
                            if (viewInfo.from_view != 1) {
                                updateValues.put("IS_DELETED", 1);
                            }
                            updateValues.put("UPDATE_DATE", System.currentTimeMillis());
                            updateValues.put("ITEM_STATUS", 0);
                            DBQueries dbm = new DBQueries();
                            dbm.updateMyListItem(updateValues, viewInfo.offerId, OfferUtil.getOfferTypeInt(viewInfo.type));
                            if (viewInfo.from_view != 1) {
                                removedItem = dbm.getMyListItem(viewInfo.offerId, OfferUtil.getOfferTypeInt(viewInfo.type));
                                NetUtils.sendMyListDelete(false, null, null, viewInfo.from_view);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // removedItem is set only when the soft-delete path ran. A row whose
                        // shopping-list item ID is empty is then deleted outright from the
                        // shopping list table by its database id.
                        if (removedItem != null) {
                            CouponStateInfo.deleteMyListOfferIds(removedItem.getOfferId(), viewInfo.type);
                            Utils.sendAccessibilityMessage(removedItem.getTitle() + getString(R.string.txt_has_removed));
                            if (TextUtils.isEmpty(removedItem.getShoppingListItemID()))
                                new ShoppingListDbManager().deleteShoppingListItemFromDb("_id=" + removedItem.getDbId());
                        }
                    } else {
                        // remove UPC.
                        try {

                            ContentValues updateValues = new ContentValues();
                            updateValues.put("IS_DELETED", 1);
                            updateValues.put("UPDATE_DATE", System.currentTimeMillis());
                            updateValues.put("ITEM_STATUS", 0);
                            DBQueries dbm = new DBQueries();
                            dbm.updateMyListItem(updateValues, viewInfo.db_index);
                            CouponStateInfo.deleteMyListOfferIds(viewInfo.offerId, viewInfo.type);
                            NetUtils.sendMyListDelete(false, null, null, viewInfo.from_view);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // After either removal path the global list-updated flag is set, the parent
                    // screens refresh, and this fragment is removed from the stack.
                    GlobalSettings.isMylistItemUpdated = true;

                    AnalyticsModuleHelper.fireTag("remove_details");

                    refreshParentUI();
                    SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, viewInfo);
                }
            } else {
                handleClickButton(null);
            }
        } else if (viewId == R.id.txtAisleValue) {
            // The aisle value only gets this listener after a failed sync with an empty
            // categoryId, so this branch retries the aisle fetch.
            showAisleProgress();
            fetchAisleForItem();
        } else if (viewId == R.id.button_back) {
            OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click", "j4u:GR:button:previous(<)");

            // This fragment's own back handling runs first, saving a changed UPC quantity, and
            // then the activity's back handling.
            onBackPressed();
            mainActivity.onBackPressed();
        }
    }

    /**
     * Continues only for a logged-in user, or when viewInfo.offerTypeInt is the ordinal of
     * TextItem, WeeklySpecials or NONE; otherwise a sign-in dialog is shown. Grocery rewards have
     * their own flow and every other offer goes to handleAdd.
     */
    private void handleClickButton(TagObject tagObject) {
        if(GlobalSettings.getSingleton().getIsLoggedIn() || viewInfo.offerTypeInt == OfferType.TextItem.ordinal() || viewInfo.offerTypeInt ==
                OfferType.WeeklySpecials.ordinal() || viewInfo.offerTypeInt == OfferType.NONE.ordinal()) {

            if (offerItem.getType() == OfferType.GroceryRewards) {

                // A reward already added to grocery rewards but not on the list is added with an
                // AddedToCard TagObject. A reward that is on both does nothing.
                if (offerItem.getIsAddedMyGrocery() == 1) {
                    if (offerItem.getIsMylist() != 1) {

                        TagObject to = new TagObject(view, offerId, viewInfo.type, Offer.OfferStatus.NotAdded, viewInfo.offerTypeInt);
                        to.category = viewInfo.category;
                        to.boxTopFlag = viewInfo.boxTopFlag;
                        to.offerStatus = Offer.OfferStatus.AddedToCard;
                        addToMyCard(to.getOfferType(), to);
                        refreshParentUI();
                    }
                } else {
                    // A negative balance is shown as 0. For example, with earned -2 and 3
                    // required, the dialog reads a balance of 0 followed by the three-rewards
                    // wording and the offer title.
                    int earnedPoints = rewardsInfoPref.getMyRewardPoints().getEarnedReward();
                    if (earnedPoints < 0) earnedPoints = 0;
                    String msg = String.format(context.getString(R.string.reward_balance_alert), earnedPoints) + "\n" +
                            context.getResources().getQuantityString(R.plurals.clip_offer_alert_number_of_rewards_plural, offerItem.getRewardsRequired(), offerItem.getRewardsRequired()) + "\n"
                            + offerItem.getTitle();
                    String desc = context.getResources().getString(R.string.clip_offer_alert_desc);


                    showRewardsMessage(context, tagObject, msg, desc, viewInfo);


                    OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click", "j4u:GR:button:Use " + context.getResources().getQuantityString(R.plurals.number_of_rewards_plural, offerItem.getRewardsRequired(), offerItem.getRewardsRequired()));

                }
            } else {
                handleAdd(tagObject);
            }
        } else {
            if(!GlobalSettings.getSingleton().getIsLoggedIn())
                showSignInDialog();
            else
                handleAdd(tagObject);
        }
    }

    /**
     * Acts on viewInfo.mode: NotAdded clips the offer to the card, AddedToCard adds it to the
     * list, and any other mode does nothing. The tagObject argument is not read; a fresh TagObject
     * is built from offerId, viewInfo and, for non-UPC offers, the offer's category and end date.
     */
    private void handleAdd(TagObject tagObject) {
        if (viewInfo.mode == Offer.OfferStatus.NotAdded) {
            TagObject to = new TagObject(view, offerId, viewInfo.type, Offer.OfferStatus.NotAdded, viewInfo.offerTypeInt);

            if (viewInfo.type != Offer.OfferType.UPC && offerItem != null) {
                to.category = offerItem.getCategory();
                to.endDate = offerItem.getEndDate();
            } else {
                to.category = viewInfo.category;
            }
            to.boxTopFlag = viewInfo.boxTopFlag;
            logOmniture();
            // child_view 10700000 fires an extra tracking event before the clip.
            if (viewInfo.child_view == 10700000) {
                LocalyticsUtils.trackEventAfterClippingTheCoupon(offerItem);
            }
            addToMyCard(viewInfo.type, to);

            refreshParentUI();
        } else if (viewInfo.mode == Offer.OfferStatus.AddedToCard) {
            TagObject to = new TagObject(view, offerId, viewInfo.type, Offer.OfferStatus.AddedToCard, viewInfo.offerTypeInt);

            if (viewInfo.type != Offer.OfferType.UPC && offerItem != null) {
                to.category = offerItem.getCategory();
                to.endDate = offerItem.getEndDate();
            } else {
                to.category = viewInfo.category;
            }
            logOmniture();

            // The offer type is set on the TagObject before Utils.generateJson builds the "L"
            // request from it.
            to.offerType = viewInfo.type;

            try {
                addToMyList(to, Utils.generateJson("L", to).toString());
                // The tag fired after adding depends on the main activity's static mViewInfo; ids
                // matching none of the three checks fire no tag. A failure while adding is caught
                // and printed, and the parent refresh below still runs.
                if(SafewayMainActivity.mViewInfo != null && SafewayMainActivity.mViewInfo.child_view == 10700000 && SafewayMainActivity.mViewInfo.parent_view == 12) {
                    AnalyticsModuleHelper.fireTag("inbox_clip");
                }
                else if(SafewayMainActivity.mViewInfo != null && SafewayMainActivity.mViewInfo.child_view > 0 && SafewayMainActivity.mViewInfo.child_view == 71000000) {
                    AnalyticsModuleHelper.fireTag("add_details");
                }
                else if (SafewayMainActivity.mViewInfo != null && SafewayMainActivity.mViewInfo.child_view > 0 &&  SafewayMainActivity.mViewInfo.child_view == 11100000){
                    AnalyticsModuleHelper.fireTag("add_details_weeklyad");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            refreshParentUI();
        }
    }

    /**
     * Shows the reward confirmation dialog and returns it. OK tracks the confirmation, marks the
     * clip as a confirmed reward clip and calls handleAdd with the same tag; Cancel only tracks.
     * The view info parameter is not read by either button.
     */
    public AlertDialog showRewardsMessage(Context context, final TagObject tagObj, String msg, String desc, final ViewInfo viewInfo) {

        OmnitureTag.getInstance().trackRewardsActionForOfferDetailsPopupOnScreenNotification();

        return Utils.showMessageDialog(msg, desc, (new DialogButton(context.getString(R.string.ok_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("click on confirm", "j4u:GR:notification:confirm_button");
                isRewardOfferClipped = true;
                handleAdd(tagObj);
            }
        })),
                (new DialogButton(context.getString(R.string.cancel_placeholder), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("click on cancel", "j4u:GR:notification:cancel_button");
                    }
                })),
                null, 3, 3);
    }

    /**
     * Prepares and sends click tracking. isAdd is true only when the mode is NotAdded. The
     * confirmed-reward flag suppresses one trackOfferClick. previousPageName is refreshed from the
     * main activity's fragment manager when context is set.
     */
    private void logOmniture() {
        if (viewInfo.relatedOfferLevel != -1) {
            _omnitureCategory = "Related offers";
        }

        if (TextUtils.isEmpty(_omnitureCategory)) {
            _omnitureCategory = "";
        }


        boolean isAdd = true;
        if (viewInfo.mode != Offer.OfferStatus.NotAdded) {
            // remove
            isAdd = false;
        }

        couponClipMethod = "singleclip";
        new UserProfilePreferences(context);

        if (isRewardOfferClipped) {
            isRewardOfferClipped = false;
        } else {
            OmnitureTag.getInstance().trackOfferClick(1,
                    isAdd, offerId,
                    viewInfo.type, pIndexFlag,
                    viewType, _omnitureCategory, "",
                    offerTitle.getText().toString(), null,
                    couponClipMethod, String.valueOf(1), null);

        }

        ViewManager.getInstance().getCurrentFragment();
        FragmentManager supportFragmentManager = null;
        if (context != null) {
            supportFragmentManager = GlobalSettings.getSingleton().getMainActivity().getSupportFragmentManager();
        }
        if (supportFragmentManager != null) {
            previousPageName = ViewManager.getInstance().getPreviousPageName(supportFragmentManager);
        }

    }

    @Override
    public void offerImageLoaded(GalleryAdapter adapter, Offer offer, Integer id) {
    }

    @Override
    public void offerAnimationFinished(SafewayMainActivity nma, Offer offer, boolean updateCount) {
        // The status comes from the coupon state cache rather than from viewInfo.mode. The nav
        // drawer counter is updated unless the add button is a OneTapAddButton.
        Offer.OfferStatus offerStatus = CouponStateInfo.getOfferStatus(offer.getOfferId(), null);
        if (!(GlobalSettings.addButton instanceof OneTapAddButton)) {
            GlobalSettings.addButton.updateNavDrawerCounter(nma, viewInfo.parent_view, updateCount, false);
        }


        // isRelatedOffer skips the button redraw for one callback and is always reset afterwards,
        // so only that animation is ignored.
        if (isRelatedOffer == true) {
            // Do nothing
        } else {
            setAddOfferButtonSettings(offerAddButton, offerStatus, parent);
        }
        isRelatedOffer = false;
    }

    /**
     * Success with a tag that is not a related-offer clip updates local state. With the one-tap
     * button the mode becomes AddedToList and grocery rewards update their row and point balance;
     * otherwise the mode is read back from the state cache. The gallery refresh and the base-class
     * call run for every status, including failures.
     */
    @Override
    public void onClipCall(int status, String offerId, String mCouponImpacMstatus, Utils.TagObject tObject) {
        if (status == 1) {
            if ((tObject.category == null) || ((tObject.category != null) && !tObject.category.equalsIgnoreCase(OmnitureTag.RELATED_OFFERS))) {
                if (GlobalSettings.addButton instanceof OneTapAddButton) {
                    viewInfo.mode = Offer.OfferStatus.AddedToList;
                    if (offerItem.getType() == OfferType.GroceryRewards) {
                        if (tObject != null) {
                            GroceryRewardDbManager groceryRewardDbManager = new GroceryRewardDbManager();
                            String whereClause = "OFFER_ID = '" + tObject.getOfferId() + "'";
                            Offer grItem = groceryRewardDbManager.getGroceryRewardItemsFromDb(whereClause).get(0);
                            if (grItem != null) {
                                if (grItem.getIsAddedMyGrocery() == 1) {
                                    if (grItem.getIsMylist() != 1) {
                                        grItem.setIsMylist(1);
                                        grItem.setIsAddedMyGrocery(1);
                                        GroceryRewardDbManager grDbManager = new GroceryRewardDbManager();
                                        grDbManager.updateGroceryRewardItemInDb(grItem);
                                    }
                                } else {
                                    // A newly clipped reward deducts its cost from both balances.
                                    // For example, earned 10, expiring 4 and cost 3 become 7 and
                                    // 1. Rewards that were already added only get the list flag
                                    // set, with no deduction.
                                    grItem.setIsMylist(1);
                                    grItem.setIsAddedMyGrocery(1);
                                    GroceryRewardDbManager grDbManager = new GroceryRewardDbManager();
                                    grDbManager.updateGroceryRewardItemInDb(grItem);
                                    RewardsInfoPreferences rewardsPref = new RewardsInfoPreferences(GlobalSettings.getSingleton().getAppContext());
                                    MyRewardPoints points = rewardsPref.getMyRewardPoints();

                                    points.setExpireReward(rewardsPref.getMyRewardPoints().getExpireReward() - grItem.getRewardsRequired());
                                    points.setEarnedReward(rewardsPref.getMyRewardPoints().getEarnedReward() - grItem.getRewardsRequired());
                                    rewardsPref.setMyRewardPoints(points);

                                    OmnitureTag.getInstance().trackGroceryLinks(null, "Offer Title Selected", null, null, "Rewards Summary: " + grItem.getTitle());
                                    OmnitureTag.getInstance().trackNumberOfGrRewardsClipped(grItem.getRewardsRequired());
                                }
                            }
                        }
                        // Reloads the offer after the database update so the pod is redrawn from
                        // the new flags.
                        offerItem = db.getOfferByOfferId(viewInfo.type, viewInfo.offerId, false);
                        updateOfferPodForGr();
                    }
                } else {
                    OfferStatus offerStatus = CouponStateInfo.getOfferStatus(tObject.offerId, tObject.getOfferType());
                    viewInfo.mode = offerStatus;
                }

            }
            refreshParentUI();
        }

        if (ga != null) {
            ga.notifyDataSetChanged();
        }

        super.onClipCall(status, offerId, mCouponImpacMstatus, tObject);
    }

    /**
     * Ignored for simple-nutrition items. On an id match, the offer's status is set and then moved
     * one step forward (NotAdded to AddedToCard, AddedToCard to AddedToList). The button is drawn
     * from the passed status, not the advanced one: passing NotAdded stores AddedToCard but draws
     * a NotAdded button.
     */
    public void refreshOfferItem(final String offerId, Offer.OfferStatus status) {
        if (!(offerItem instanceof MySNObject)) {
            offerItem.setProcessStatus(false);
            if (offerItem.getOfferId().equals(offerId)) {
                offerItem.setStatus(status);
                if (offerItem.getStatus() == OfferStatus.NotAdded) {
                    offerItem.setStatus(OfferStatus.AddedToCard);
                } else if (offerItem.getStatus() == OfferStatus.AddedToCard) {
                    offerItem.setStatus(OfferStatus.AddedToList);
                }
                setAddOfferButtonSettings(offerAddButton, status, parent);
                offerAddButton.setEnabled(true);
                offerAddButton.setClickable(true);
            }
        }
    }

    /**
     * Fills the shared views for a simple-nutrition item. It sets title and a fixed type label,
     * hides the details and disclaimer blocks, and shows the substitute in the competitor_price
     * view. The button is styled as "remove from list" with a delete icon, 150dp minimum width and
     * 15dp side padding. A link that is empty or "null" shows the no-image drawable instead of
     * loading.
     */
    private View getViewForSimpleNutrition(View layoutView, MySNObject item) {
        if (item.title != null) {
            offerTitle.setText(item.title);
        }
        TextView offerType = (TextView) layoutView.findViewById(R.id.offer_type);
        if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
            offerType.setCompoundDrawables(GlobalSettings.getSingleton().getAppContext().getResources().getDrawable(R.drawable.letter_u_icon_jo), null, null, null);
        }
        if (offerType != null) {
            offerType.setVisibility(View.VISIBLE);
            offerType.setText("Simple Nutrition");
            offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.simple_nutrition_icon, 0, 0, 0);
        }
        if (offerDescription != null)
            offerDescription.setText(item.desc);
        TextView disclaimerTitle = (TextView) layoutView.findViewById(R.id.offer_disclaimer_title);
        if (disclaimerTitle != null) {
            disclaimerTitle.setVisibility(View.GONE);
        }
        View detailsTitle = layoutView.findViewById(R.id.details_title);
        if (detailsTitle != null) {
            detailsTitle.setVisibility(View.GONE);
        }
        TextView offerDetails = (TextView) layoutView.findViewById(R.id.offer_details);
        if (offerDetails != null)
            offerDetails.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.substitute)) {
            competitorPrice = (TextView) layoutView.findViewById(R.id.competitor_price);
            competitorPrice.setText(item.substitute);
            competitorPrice.setVisibility(View.VISIBLE);
        }
        offerAddButton.setText(getResources().getString(R.string.remove_from_mylist));

        offerAddButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_delete, 0, 0, 0);
        offerAddButton.setBackgroundResource(R.drawable.addtocard_redbg);
        offerAddButton.setTextColor(Color.WHITE);
        offerAddButton.setMinWidth(UiUtils.dipsToPixels(context, 150));
        offerAddButton.setPadding(UiUtils.dipsToPixels(context, 15), 0, UiUtils.dipsToPixels(context, 15), 0);

        if (!TextUtils.isEmpty(item.link) && item.link.equals("null") == false) {
            picassoImageLoader(offerImageBar, item.link,
                    offerImage, item.getType());
        } else {
            Drawable resImg = context.getResources().getDrawable(R.drawable.noimage);
            offerImageBar.setVisibility(View.GONE);
            offerImage.setVisibility(View.VISIBLE);
            offerImage.setImageDrawable(resImg);
        }

        return layoutView;
    }

    @Override
    public void offerImageLoaded(CursorOfferAdapter adapter,
                                 Offer offer, Integer id) {
    }

    @Override
    public void offerImageLoaded(CursorExpandableOfferAdapter adapter,
                                 Offer offer, Integer id) {
    }

    @Override
    public void onDetailButtonClick(OfferType type, TagObject tObject) {
        // Passes the tap on to detailButtonClick with false as its last argument.
        detailButtonClick(type, tObject, false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit of the quantity field marks it changed, so onDestroyView refreshes the parent
        // screens.
        hasQuatityTextBeenUpdated = true;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // handling.
        return false;
    }

    /**
     * Resets the shared QuickAction and shows one aisle tip anchored to the aisle label. Tapping
     * its arrow disables the tip with level 1 and dismisses it.
     */
    private void showAisleTips() {
        QuickAction.reset();
        final QuickAction mQuickAction = QuickAction.getInstance(mainActivity);
        ActionItem nextItem = new ActionItem();

        nextItem.setTitle(getResources().getString(R.string.tips_storeaisle_mylist_details));
        mQuickAction.addActionItem(nextItem);

        InstrumentationCallbacks.setOnClickListenerCalled(mQuickAction.getArrowUp(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTipsPreferences preferences = new ShowTipsPreferences(mainActivity);
                preferences.disableTips("tipsMylistAisleDetails", 1);
                mQuickAction.dismiss();
            }
        });

        mQuickAction.show(txtview_offer_aisle, getResources().getString(R.string.tips_storeaisle_mylist_details));
    }

    /**
     * Waits for the first global layout of the activity content and then removes itself, so the
     * check runs once per call. The tip is shown only when its disabled level is below 1 and the
     * aisle label is visible. It is disabled right after showing, so it appears once.
     */
    private void initToolTips() {
        final View p_view = mainActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        p_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                p_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ShowTipsPreferences preferences = new ShowTipsPreferences(mainActivity.getApplicationContext());
                int aisleTips = preferences.isTipDisabled("tipsMylistAisleDetails");

                if (aisleTips < 1 && txtview_offer_aisle.getVisibility() == View.VISIBLE) {
                    showAisleTips();

                    preferences.disableTips("tipsMylistAisleDetails");
                }

            }
        });
    }

    /**
     * Fires an exit tag for the gallery pair (70000000/71000000) or the list pair
     * (30000000/34000000). UPC items then save a changed quantity and refresh the parent screens.
     * It returns false on every path.
     */
    @Override
    protected boolean onBackPressed() {
        if (viewInfo.parent_view == 70000000
                && viewInfo.child_view == 71000000) {
            AnalyticsModuleHelper.fireTag("exit_detail_gallery");
        } else if (viewInfo.parent_view == 30000000
                && viewInfo.child_view == 34000000) {
            AnalyticsModuleHelper.fireTag("exit_detail_mylist");
        }

        if (viewInfo.type == OfferType.UPC) {
            saveOfferQuantityChanges();
            refreshParentUI();
        }

        return false;
    }

    /**
     * Installs the action bar layout with the details title and a visible back button routed to
     * this fragment's onClick. Any failure is swallowed, and null is always returned.
     */
    @Override
    public View setCustomActionbarTitle() {
        try {
            View cView = mainActivity.setCustomActionBarLayout(R.layout.action_bar_title);
            TextView abTitleView = (TextView) cView.findViewById(R.id.action_bar_title);
            abTitleView.setText(getResources().getText(R.string.ab_offer_details));

            View backButton = cView.findViewById(R.id.button_back);
            backButton.setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(backButton, this);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The watcher is removed first so later text changes during teardown cannot reach this
     * fragment. The parent refresh runs only after a quantity edit, and the nav drawer icon and
     * action bar title and home are restored before the base teardown.
     */
    @Override
    public void onDestroyView() {

        if (editQuantity != null) {
            editQuantity.removeTextChangedListener(this);
        }

        if (hasQuatityTextBeenUpdated)
            refreshParentUI();

        if (LogAdapter.DEVELOPING)
            LogAdapter.debug(TAG, "  onDestroyView:: OfferItemDetailFragment");
        SafewayMainActivity.showNavDrawerIcon();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        super.onDestroyView();

        // Children are removed after the base teardown; a failed RelativeLayout cast or cache
        // clear is ignored.
        try {
            view.destroyDrawingCache();
            ((RelativeLayout) view).removeAllViews();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        if (LogAdapter.DEVELOPING)
            LogAdapter.debug(TAG, "  onDestroy:: OfferItemDetailFragment");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (LogAdapter.DEVELOPING)
            LogAdapter.debug(TAG, "  onDetach:: OfferItemDetailFragment");

    }

    /**
     * Clears the list screen's overlay category before asking the activity to refresh, so that
     * refresh starts with no overlay category set.
     */
    private void refreshParentUI() {
        MyListFragment.ADD_OVERLAY_CATEGORY = null;
        mainActivity.refreshParentUI();
    }

    private DBQueries mDbQueries;
    private MyListItem mUpcItem;

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Coming back into view repeats the on-show work. It resets the title, refreshes grocery
        // rewards outside the list pair, re-checks My List, redraws the button, and replays a
        // pending click once.
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            setCustomActionbarTitle(getString(R.string.ab_offer_details), true, this);

            if (viewInfo.parent_view != 30000000
                    || viewInfo.child_view != 34000000) {


                if (offerItem.getType() == OfferType.GroceryRewards) {
                    startProgressDialog();
                    NetUtils.fetchMyGroceryRewards(false, true, new Handler(), 22200003, OfferItemDetailsFragment.this);
                    OmnitureTag.getInstance().trackStateForGR(context,OmnitureTag.OFFER_DETAILS,ViewManager.getInstance().getPreviousPageName(this.getActivity() != null ? this.getActivity().getSupportFragmentManager() : null));
                }
            }


            checkIfOfferAddedInMylist();


            if (viewInfo.type == OfferType.UPC) {
                if (level < 1) {
                    setAddOfferButtonSettings(offerAddButton, Offer.OfferStatus.RemoveFromList, parent);
                }

            } else {
                handleNonUPCAddButtonSetting();
            }

            if (performClickOperation) {
                performClickOperation = false;
                handleClickButton(null);
            }
        }

    }

    /**
     * Syncs the add state with My List, unless the details were opened from the My List view.
     */
    private void checkIfOfferAddedInMylist() {
        if (viewInfo.parent_view != 30000000
                || viewInfo.child_view != 34000000) {
            // Replaces the shared db field with a new DBQueries. A missing My List row resets both
            // mode and status to NotAdded and drops any clip-in-progress marker for this offer id;
            // a present row sets both to AddedToList.
            db = new DBQueries();
            if (db.getMyListItem(offerId, offerTypeInt) == null) {
                viewInfo.mode = Offer.OfferStatus.NotAdded;
                status = Offer.OfferStatus.NotAdded;
                CouponStateInfo.deleteClipInProgressOfferIds(offerId);
            } else {
                status = Offer.OfferStatus.AddedToList;
                viewInfo.mode = Offer.OfferStatus.AddedToList;
            }
        }
    }

    @Override
    public void onNetworkResultAisleSync(int result, int statusCode, String categoryId, String dbIndexes, String errorCode) {
        // Ignored once detached. With aisle store status "2", the row is shown and the value made
        // non-clickable. Success re-reads the aisle from the database, and an empty result shows
        // "Not Found". A failure with an empty categoryId shows a red, clickable retry text; a
        // failure with a categoryId shows the assistance text. Any other status hides the row.
        if (!isAdded())
            return;

        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        if (storeInfoPreferences.getMyAisleStoreStatus().equals(Integer.toString(2))) {
            hideAisleProgress();
            showAisleInfoUI();
            tvAisleName.setClickable(false);
            tvAisleName.setTextColor(getResources().getColor(android.R.color.black));
            if (result == 1) {
                viewInfo.aisle = adb.getAisleInfoForAnOffer(offerItem.getOfferId());
                if (TextUtils.isEmpty(viewInfo.aisle)) {
                    tvAisleName.setText("Not Found");
                } else {
                    tvAisleName.setText(viewInfo.aisle);
                }


            } else {
                if (TextUtils.isEmpty(categoryId)) {
                    tvAisleName.setText(getResources().getString(R.string.aisle_load_tryagain));
                    tvAisleName.setTextColor(getResources().getColor(R.color.safeway_standard_red));
                    tvAisleName.setClickable(true);
                    InstrumentationCallbacks.setOnClickListenerCalled(tvAisleName, this);
                } else {
                    tvAisleName.setText(getString(R.string.aisle_assistance));
                }

            }
        } else {
            hideAisleInfoUI();
        }
    }

    /**
     * Cache first: an aisle stored in the database is shown at once. Otherwise a network aisle
     * call is made, and its result comes back through onNetworkResultAisleSync. It reads
     * offerItem's id, so it needs a loaded offer.
     */
    private void fetchAisleForItem() {

        viewInfo.aisle = adb.getAisleInfoForAnOffer(offerItem.getOfferId());
        if (TextUtils.isEmpty(viewInfo.aisle)) {
            NetUtils.makeAisleCallForDelta(this, new Handler(), true, 2, null, offerItem);
        } else {
            tvAisleName.setTextColor(getResources().getColor(android.R.color.black));
            hideAisleProgress();
            tvAisleName.setText(viewInfo.aisle);
        }
    }

    /**
     * Hides every part of the aisle row, including the progress bar and the outer layout.
     */
    private void hideAisleInfoUI() {
        txtview_offer_aisle.setVisibility(View.GONE);
        btnAisleNotFound.setVisibility(View.GONE);
        aisle_seperator.setVisibility(View.GONE);
        tvAisleName.setVisibility(View.GONE);
        aisleProgress.setVisibility(View.GONE);
        aisleLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the row's label, button, separator and layout. The value and progress views are left
     * to the progress helpers.
     */
    private void showAisleInfoUI() {
        txtview_offer_aisle.setVisibility(View.VISIBLE);
        btnAisleNotFound.setVisibility(View.VISIBLE);
        aisle_seperator.setVisibility(View.VISIBLE);
        aisleLayout.setVisibility(View.VISIBLE);

    }

    /**
     * The aisle value and the progress bar swap visibility: while loading only the progress shows.
     */
    private void showAisleProgress() {
        tvAisleName.setVisibility(View.GONE);
        aisleProgress.setVisibility(View.VISIBLE);
    }

    private void hideAisleProgress() {
        tvAisleName.setVisibility(View.VISIBLE);
        aisleProgress.setVisibility(View.GONE);
    }


    /**
     * Declares one callback, onTextChange, with no arguments.
     */
    public interface TextChangeListener {
        void onTextChange();
    }

    /** The offer image fetched by HandleOfferImage, shown in the details' image view. */
    public void onFetchImage(com.dornerel.client.android.net.NWTaskObj imageHolder) {
        // Nothing happens before the image view exists or when the holder has no bitmap, so an
        // empty fetch keeps the current image.
        if (offerImage != null && imageHolder.getBitmap() != null) {
            offerImage.setImageBitmap(imageHolder.getBitmap());
        }
    }
}
