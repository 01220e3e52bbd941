package com.dornerel.client.android.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.localytics.android.Localytics;
import com.dornerel.client.android.OneTapAddButton;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.CursorAdaptor;
import com.dornerel.client.android.adapter.CursorExpandableAdapter;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.CustomTabLayout;
import com.dornerel.client.android.customviews.SearchView;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.ManufactureCouponDbManager;
import com.dornerel.client.android.db.PersonalizedDealDbManager;
import com.dornerel.client.android.db.PurchaseHistoryDbManager;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.db.WeeklySpecialItemDbManager;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.AEMADSModel;
import com.dornerel.client.android.model.MobileAds;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.ADBannerPreferences;
import com.dornerel.client.android.preferences.CompanionOnboardingPreferences;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.InstantAllocationPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.PermissionPreferences;
import com.dornerel.client.android.preferences.ShowTipsPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.tips.ActionItem;
import com.dornerel.client.android.tips.QuickAction;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.DialogButton;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureContextData;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OfferBaseFragment extends BottomNavFragment implements SearchView.OnQueryTextListener{
    /**
     * Automatic refetch counter for handleErrorOnCoupons. It starts at 1, goes up by one on each
     * -2 result while it is at most 2, and returns to 1 on a result of 1, so at most two automatic
     * refetches happen between successes.
     */
    protected int RETRY_COUNT = 1;

    /**
     * Navigation state of this screen. Its parent_view, child_view, sortType, category and search
     * fields are read by the click handlers and list code, and several methods dereference it
     * without a null check, so subclasses must set it before those run.
     */
    protected ViewInfo viewInfo;
    /**
     * Built at field initialisation with a null argument; it is read by checkForBannerAd and
     * onStart, while setStoreUI and other methods build their own instances with a real context.
     */
    protected StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(null);
    protected View rootViewLayout;
    protected View myViewHeader;
    protected ImageView bigBannerImage;
    // follow up screen list view
    protected ExpandableListView categoryList;
    protected ListView expirationList;
    protected ListView mostRecentList;
    protected View expirationHeader;
    protected View categoryHeader;
    protected View categoryHeaderView;
    protected View expirationHeaderView;
    protected View mostRecentHeader;
    protected View mostRecentHeaderView;
    protected View categoryFooterView;
    protected View expirationFooterView;
    protected View mostRecentFooterView;
    protected ExpandableListView purchaseList;
    protected View purchasedHeader;
    protected View aisleHeader;
    protected View purchaseFooterView;
    protected View purchasedHeaderView;
    protected View parent_view;
    protected View tipContainer;
    protected SwipeRefreshLayout categoryRefresh;
    protected SwipeRefreshLayout expirationRefresh;
    protected SwipeRefreshLayout mostRecentRefresh;
    protected SwipeRefreshLayout purchaseRefresh;
    /**
     * One-column and two-column variants of each list adapter. updateListViews copies one set into
     * expandAdapter, expiryAdapter, mostRecentAdapter and purchaseAdapter according to the gallery
     * toggle preference.
     */
    protected CursorExpandableAdapter expandAdapterOneColumn;
    protected CursorExpandableAdapter expandAdapterTwoColumn;
    protected CursorAdaptor expiryAdapterOneColumn;
    protected CursorAdaptor expiryAdapterTwoColumn;
    protected CursorAdaptor mostRecentAdapterOneColumn;
    protected CursorAdaptor mostRecentAdapterTwoColumn;
    /**
     * The adapters currently attached to the lists; they are reassigned from the column-specific
     * fields in updateListViews, which also moves the existing cursors onto them.
     */
    protected CursorExpandableAdapter expandAdapter;
    protected CursorExpandableAdapter purchaseAdapterOneColumn;
    protected CursorExpandableAdapter purchaseAdapterTwoColumn;
    protected CursorAdaptor expiryAdapter;
    protected CursorAdaptor mostRecentAdapter;
    protected CursorExpandableAdapter purchaseAdapter;
    /**
     * Per-offer-type completion flags. Each is set to true when that type's sync result arrives in
     * oldStoreRefresh or newStoreSelect, setEverythingOffline sets them all at once,
     * isEverythingOffline combines them, and cleanUpDbafterChange and updateGallery act only on
     * the types whose flag is true.
     */
    protected boolean phOffLine = false;
    protected boolean wsOffLine = false;
    protected boolean ccOffLine = false;
    protected boolean pdOffLine = false;
    protected boolean companionOffLine = false;
    protected boolean mylistOffLine = false;
    protected boolean j4uAnonOffline = false;
    protected boolean mylistaisleoffline = false;
    protected boolean resetPosition = false;
    /**
     * True while search results are shown. When set, detail clicks stop recording group and item
     * positions and the category footer hides its customization part; setSearchInfoFromSearchView
     * and onBackPressed clear it.
     */
    protected boolean searchResultFlg = false;
    public boolean isRelatedOffer = false;// related offer search flag
    /**
     * True from onStart until onDestroy.
     */
    protected boolean isScreenShown;

    /**
     * Pager page saved by displaySearchResult before it jumps to page 1, and restored by
     * clearSearchLayout; -1 means nothing has been saved.
     */
    private int previousSortType = -1;

    protected ViewPager pager;
    protected CustomTabLayout tabLayout;
    protected ImageView toggleBtn;
    private ADBannerPreferences adBannerPreferences;
    private AEMADSModel aemadsModel;
    protected ImageView expirationBannerAds;
    /**
     * ImageView that loadBannerViaURL loads ads into and whose id checkForPushLinkAndNavigate
     * passes on; subclasses assign it before any banner method runs.
     */
    protected ImageView currentBannerImageView;
    protected ImageView categoryBannerAds;
    protected ImageView mostRecentBannerAds;
    protected ImageView purchasedBannerAds;
    public LinearLayout linearCategoryAdsSubHeader;
    /**
     * Container around the current ad banner. It is made visible on a successful image load,
     * hidden on load error or when no ads are configured, and receives the click listener from
     * clickSmallBannerAd.
     */
    protected LinearLayout currentLinearAdsSubHeader;
    /**
     * Written by the Picasso callbacks in loadBannerViaURL: true after the last banner load
     * succeeded, false after it failed.
     */
    protected boolean adImageAvailable = false;
    private boolean isWeeklyOffers = false;
    private boolean continueToNextAdIteration = false;
    protected Toolbar toolbar;

    /**
     * Page-name keys; getPageName returns WA, SEE_ALL, RELATED_OFFER, J4U, SCAN or DETAILS
     * depending on the concrete fragment class.
     */
    private static String CC = "couponcenter";
    private static String PD = "personalizeddeals";
    private static String WA = "weeklyad";
    private static String J4U = "j4u";
    private static String SEE_ALL = "seealloffers";
    private static String RELATED_OFFER="relatedoffers";
    private static String SCAN = "scanresults";
    private static String DETAILS = "details";
    private static String HOME = "home";
    private static final String TAG = "OfferBaseFragment";
    protected final String LIST_POSITION = "LIST_POS";
    protected final String LIST_CHILD_POSITION = "LIST_CHILD_POS";
    /**
     * Static, so it is shared by every instance of every subclass. The two-argument
     * handleRefreshError sets it when it shows its dialog and either dialog button clears it, so
     * calls made while that dialog is up are dropped.
     */
    private static boolean isHandleRefreshErrorMessageShown = false;

    public boolean isContinueToNextAdIteration() {
        return continueToNextAdIteration;
    }

    public void setContinueToNextAdIteration(boolean continueToNextAdIteration) {
        this.continueToNextAdIteration = continueToNextAdIteration;
    }

    /**
     * Stores this instance in thisFragment, which later methods test with instanceof to choose
     * subclass-specific behaviour.
     */
    public OfferBaseFragment() {
        super();
        thisFragment = this;
    }

    /**
     * Declared after the constructor, but its null initializer runs right after super() and before
     * the constructor body, so the assignment in the constructor is the value that remains.
     */
    protected OfferBaseFragment thisFragment = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        isScreenShown = false;
    }

    /**
     * Tracks the typed search term and swaps the close icon; text is trimmed first, so "  milk "
     * becomes "milk". Blank input clears searchTerm and shows the no_image drawable in place of
     * the clear icon. Nothing changes while the search view is null or iconified, and true is
     * always returned.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if ((searchView != null) && !searchView.isIconified()) {

            String tempText = newText.trim();
            if (!TextUtils.isEmpty(tempText)) {
                searchTerm = tempText;
                ImageView searchCloseButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
                searchCloseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_clear));
            } else {
                searchTerm = "";
                ImageView searchCloseButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
                searchCloseButton.setImageDrawable(getResources().getDrawable(R.drawable.no_image));
            }

        }
        return true;
    }

    /**
     * Styles the add button through the global add button, using this screen's offer type from
     * viewInfo.
     */
    public void setAddOfferButtonSettings(Button addButton, Offer.OfferStatus offerStatus, String savedState) {
        GlobalSettings.addButton.setAddOfferButtonSettings(addButton, offerStatus, savedState, viewInfo.type);
    }

    /**
     * Opens the detail screen for a stack-and-save offer with the bottom navigation shown.
     */
    protected final void addAllStackAndSaveButtonClick(Offer.OfferType offerType,
                                                       Utils.TagObject tagObj, boolean isParent) {
        detailListStackAndSaveButtonClick(offerType, tagObj, isParent, true);
    }

    /**
     * Builds a ViewInfo for an offer's detail screen and pushes it with an ADD action. It matches
     * detailButtonClick except that non-text items always get child_view 75000000 in place of the
     * value from Utils.getChildViewForOfferDetails; any exception is printed and the navigation is
     * dropped.
     */
    protected final void detailListStackAndSaveButtonClick(Offer.OfferType offerType,
                                                       Utils.TagObject tagObj, boolean isParent, boolean isBottomNavEnabled) {
        try {

            // UPC offers are looked up by their UPC id, and the offer state comes from that id; a
            // null id aborts before any navigation.
            String db_offerId = tagObj.offerId;
            if (offerType == Offer.OfferType.UPC) { // upc offer
                db_offerId = tagObj.getUpcId(); // upc coupon
            }

            if(db_offerId == null)
                return;

            ViewInfo mViewInfo = new ViewInfo();
            mViewInfo.parent_view = viewInfo.parent_view;
            mViewInfo.offerId = db_offerId;
            mViewInfo.mode = CouponStateInfo.getOfferStatus(db_offerId, offerType);
            mViewInfo.type = offerType;
            mViewInfo.offerTypeInt = tagObj.getOfferTypeInt();
            mViewInfo.search_count = searchCount;
            mViewInfo.searchTerm = searchTerm;
            mViewInfo.sortType = viewInfo.sortType;
            mViewInfo.activity = getActivity();
            mViewInfo.isUpCaretEnabled = true;

            // Overwrites the id used for the state lookup, so for a UPC offer the mode reflects
            // the UPC id while the pushed screen carries the plain offer id.
            mViewInfo.offerId = tagObj.offerId;
            mViewInfo.title = tagObj.title;
            mViewInfo.desc = tagObj.desc;
            mViewInfo.quantity = tagObj.qty;
            if (offerType == Offer.OfferType.UPC) {
                mViewInfo.category = tagObj.category;
            } else {
                // For non-UPC offers, an empty tag category inherits this screen's category when
                // that one is non-empty; in every other case, including a tag that has its own
                // category, a single space is stored.
                if (TextUtils.isEmpty(tagObj.category) && !TextUtils.isEmpty(viewInfo.category)) {
                    mViewInfo.category = viewInfo.category;
                } else {
                    mViewInfo.category = " ";
                }
            }
            mViewInfo.aisle = tagObj.aisle;
            mViewInfo.db_index = tagObj.dbId;
            mViewInfo.boxTopFlag = tagObj.boxTopFlag;
            // A parent of 10000000 marks the detail screen as a home search; parents 30000000 and
            // 11000000 also get the list item's store id and the tab position from
            // getTitleTabPosition, which is -1 unless a subclass overrides it.
            if (mViewInfo.parent_view == 10000000) {
                mViewInfo.isHomeSearch = true;
            }
            if ((mViewInfo.parent_view == 30000000)
                    || (mViewInfo.parent_view == 11000000)) {
                String storeId = db.getStoreIdForMyListItem(tagObj.offerId);
                mViewInfo.storeId = storeId;
                mViewInfo.from_view = getTitleTabPosition();
            }
            // Text items get child_view 32000000 and the tab position; every other type goes to
            // the fixed child view 75000000.
            if (mViewInfo.type == Offer.OfferType.TextItem) {
                mViewInfo.child_view = 32000000;
                mViewInfo.from_view = getTitleTabPosition();
            } else {
                int child_view = 75000000;
                mViewInfo.child_view = child_view;
            }

            // Omniture purposes to set category and list position
            if (!TextUtils.isEmpty(searchTerm) && (isParent) && (!searchResultFlg)) {
                mViewInfo.categoryPosition = tagObj.groupPosition;
                viewInfo.categoryPosition = tagObj.groupPosition;
            }

            // Positions are recorded unless the parent is 30000000 with related search off, and
            // then only when search results are not shown or related search is on. Example: parent
            // 30000000, related search off gives no positions; parent 10000000 with
            // searchResultFlg false records tagObj.position.
            if ((mViewInfo.parent_view != 30000000) || (viewInfo.isRelatedSearchEnabled)) {
                if ((!searchResultFlg) || (viewInfo.isRelatedSearchEnabled)) {
                    mViewInfo.item_position = tagObj.position;
                    viewInfo.item_position = tagObj.position;
                }
            }

            mViewInfo.isBottomNavShown = isBottomNavEnabled;
            // The new ViewInfo is published on the main activity's static field before the ADD
            // request, so code reached from processFragmentStatus can read it there.
            SafewayMainActivity.mViewInfo = mViewInfo;
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, mViewInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the detail screen with the bottom navigation shown.
     */
    protected final void detailButtonClick(Offer.OfferType offerType,
                                           Utils.TagObject tagObj, boolean isParent) {
        detailButtonClick(offerType, tagObj, isParent, true);
    }

    /**
     * Builds a ViewInfo for an offer's detail screen from the tapped tile's tag and this screen's
     * state, then pushes it with an ADD action. Exceptions are printed and the navigation is
     * dropped.
     */
    protected final void detailButtonClick(Offer.OfferType offerType,
                                           Utils.TagObject tagObj, boolean isParent, boolean isBottomNavEnabled) {
        try {

            String db_offerId = tagObj.offerId;
            if (offerType == Offer.OfferType.UPC) { // upc offer
                db_offerId = tagObj.getUpcId(); // upc coupon
            }

            if(db_offerId == null)
                return;

            ViewInfo mViewInfo = new ViewInfo();
            mViewInfo.parent_view = viewInfo.parent_view;
            mViewInfo.offerId = db_offerId;
            mViewInfo.mode = CouponStateInfo.getOfferStatus(db_offerId, offerType);
            mViewInfo.type = offerType;
            mViewInfo.offerTypeInt = tagObj.getOfferTypeInt();
            mViewInfo.search_count = searchCount;
            mViewInfo.searchTerm = searchTerm;
            mViewInfo.sortType = viewInfo.sortType;
            mViewInfo.activity = getActivity();
            mViewInfo.isUpCaretEnabled = true;

            mViewInfo.offerId = tagObj.offerId;
            mViewInfo.title = tagObj.title;
            mViewInfo.desc = tagObj.desc;
            mViewInfo.quantity = tagObj.qty;
            if (offerType == Offer.OfferType.UPC) {
                mViewInfo.category = tagObj.category;
            } else {
                if (TextUtils.isEmpty(tagObj.category) && !TextUtils.isEmpty(viewInfo.category)) {
                    mViewInfo.category = viewInfo.category;
                } else {
                    mViewInfo.category = " ";
                }
            }
            mViewInfo.aisle = tagObj.aisle;
            mViewInfo.db_index = tagObj.dbId;
            mViewInfo.boxTopFlag = tagObj.boxTopFlag;
            if (mViewInfo.parent_view == 10000000) {
                mViewInfo.isHomeSearch = true;
            }
            if ((mViewInfo.parent_view == 30000000)
                    || (mViewInfo.parent_view == 11000000)) {
                String storeId = db.getStoreIdForMyListItem(tagObj.offerId);
                mViewInfo.storeId = storeId;
                mViewInfo.from_view = getTitleTabPosition();
            }
            if (mViewInfo.type == Offer.OfferType.TextItem) {
                mViewInfo.child_view = 32000000;
                mViewInfo.from_view = getTitleTabPosition();
            } else {
                // Non-text offers take a child view computed from this screen's parent and child
                // views, so the detail screen depends on where the tap came from.
                mViewInfo.child_view = Utils.getChildViewForOfferDetails(mViewInfo.parent_view, viewInfo.child_view);
            }

            // Omniture purposes to set category and list position
            if (!TextUtils.isEmpty(searchTerm) && (isParent) && (!searchResultFlg)) {
                mViewInfo.categoryPosition = tagObj.groupPosition;
                viewInfo.categoryPosition = tagObj.groupPosition;
            }

            if ((mViewInfo.parent_view != 30000000) || (viewInfo.isRelatedSearchEnabled)) {
                if((!searchResultFlg) || (viewInfo.isRelatedSearchEnabled)) {
                    mViewInfo.item_position = tagObj.position;
                    viewInfo.item_position = tagObj.position;
                }
            }

            mViewInfo.isBottomNavShown = isBottomNavEnabled;
            SafewayMainActivity.mViewInfo = mViewInfo;
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, mViewInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clips one offer to the card. It loads the offer from the local database, tags the tile image
     * for the fly-in animation, stops if a clip for this id is already running, shows the box-top
     * dialog if needed, plays the animation, starts the local save on a background thread and then
     * asks the global add button to clip. A missing offer goes straight to onClipCall with status
     * -2.
     */
    public final void addToMyCard(Offer.OfferType couponType, Utils.TagObject tagObj) {

        try {

            View clipView = tagObj.v;
            String _offerId = tagObj.offerId;

            final Offer offer = db.getOfferByOfferId(couponType, _offerId,
                    true);

            View targetImage = null;

            // Image lookup order is offer_image, offer_image_1, related_offer_image, product_icon;
            // the first one found receives the offer's image link as its tag for the animation.
            if (clipView != null) {
                targetImage = clipView.findViewById(R.id.offer_image);
                if (targetImage == null) {
                    targetImage = clipView.findViewById(R.id.offer_image_1);
                }

                if (targetImage == null) {
                    targetImage = clipView.findViewById(R.id.related_offer_image);
                }
                if (targetImage == null) {
                    targetImage = clipView.findViewById(R.id.product_icon);
                }
            }
            if (targetImage != null && offer != null) {
                targetImage.setTag(offer.getImageLink());
            }

            // This check comes after the image tagging but before the animation, local save and
            // network call, so a second tap while a clip is running does nothing further.
            if (CouponStateInfo.isOfferClipInProgress(_offerId)) {
                return;
            }
            if (offer == null) {
                // A status of -2 with null error codes makes onClipCall show the generic
                // service-problem dialog and restore the button state.
                onClipCall(-2, null, null, tagObj);
                return; // can't add to myCard
            } else {
                tagObj.offerTypeInt = offer.getOfferTypeInt();
                // Only CouponCenter, ManufactureCoupon and StoreCoupon offers carry a vendor
                // banner code onto the tag.
                if((couponType == Offer.OfferType.CouponCenter)||
                        (couponType == Offer.OfferType.ManufactureCoupon)||
                        (couponType == Offer.OfferType.StoreCoupon)){
                    tagObj.vndrBannerCd = offer.getVendorBannerCode();
                }
                popUpDefaultBoxTopDialog(tagObj);
                tagObj.setTitle(offer.getTitle());
            }

            // Launch the animation
            ((SafewayMainActivity) getActivity()).playOfferAnimation(this, offer, targetImage, true);

            // storing search count
            if (!TextUtils.isEmpty(searchTerm) && (viewInfo.parent_view != 80000000)
                    && ((viewInfo.child_view >= 36300000)
                    && (viewInfo.child_view <= 36330000))) {
                OmnitureTag.getInstance().trackSearchCount(viewInfo.child_view,
                        searchTerm, searchCount, -1);
            }
            // The local save runs on its own thread and is not awaited, so callClipOperation
            // starts while the database write may still be running.
            clipOfferAndSaveToLocalDb(tagObj, couponType);
            callClipOperation(0, tagObj);

            // post a message incase we need accessibility
            Utils.sendAccessibilityMessage(String.format(
                    getString(R.string.content_desc_details_added),
                    offer.getTitle()));
        } catch (Exception e) {
            e.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(tag, "addToMyCard::" + LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * Plays only the add animation and accessibility announcement for a companion offer; unlike
     * addToMyCard it writes nothing to the database and calls no clip operation. The same image
     * lookup order is used, and any exception is printed and logged under the addToMyCard label.
     */
    public void playAnimationForCompanionOffers(Utils.TagObject tagObj) {
        try {

            View clipView = tagObj.v;
            String _offerId = tagObj.offerId;

            final Offer offer = db.getOfferByOfferId(_offerId);

            View targetImage = null;
            if (clipView != null) {
                targetImage = clipView.findViewById(R.id.offer_image);
                if (targetImage == null) {
                    targetImage = clipView.findViewById(R.id.offer_image_1);
                }
                if (targetImage == null) {
                    targetImage = clipView.findViewById(R.id.related_offer_image);
                }
                if (targetImage == null) {
                    targetImage = clipView.findViewById(R.id.product_icon);
                }
            }
            if (targetImage != null) {
                targetImage.setTag(offer.getImageLink());
            }
            // Launch the animation
            ((SafewayMainActivity) getActivity()).playOfferAnimation(this, offer, targetImage, true);

            // post a message incase we need accessibility
            Utils.sendAccessibilityMessage(String.format(
                    getString(R.string.content_desc_details_added), offer.getTitle()));
        } catch (Exception e) {
            e.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(tag, "addToMyCard::" + LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * Show the dailog for box top offer with first time flag.
     *
     * @param tagObj the box top offer object
     */
    private void popUpDefaultBoxTopDialog(Utils.TagObject tagObj) {
        // Shows the box-top enrollment dialog only when the tag is non-null, the user profile has
        // not opted in and the offer has its box-top flag. The dialog cannot be cancelled by back
        // press; the enroll button opens a browser, the later button cancels it, and a page view
        // is sent with the offer id.
        final Context context = getActivity();
        UserProfilePreferences userProfilePreferences = new UserProfilePreferences(
                context);
        if (tagObj != null && !userProfilePreferences.getUserBoxTopOfferOptInFlag() && tagObj.boxTopFlag) {
            String message = context
                    .getString(R.string.box_top_message_desc);
            // The web host prefix depends on isNAIBanner, and the site name is the app name
            // lowercased with spaces and apostrophes removed, so a name such as "Ab Cd's" becomes
            // "abcds".
            String www = (Utils.isNAIBanner()) ? "www1." : "www.";
            String typeBanner = context.getString(R.string.app_name);
            final String finalBanner = typeBanner.toLowerCase().replaceAll(" ",
                    "").replaceAll("'", "");
            final String wwwText = www;
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    mainActivity);
            builder.setTitle(Html.fromHtml(context.getString(R.string.box_top_message_title)));
            builder.setMessage(Html.fromHtml(message))
                    .setCancelable(false)
                    .setPositiveButton(R.string.boxtop_enrollment_enroll, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            Intent it = new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("http://"+wwwText+finalBanner+".com/boxtops"));
                            startActivity(it);
                        }
                    })
                    .setNegativeButton(R.string.boxtop_enrollment_later, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                        }
                    });


            // Realigning the message requires the dialog to exist, which is why the TextView is
            // looked up only after builder.show() has returned it.
            AlertDialog alertD = builder.show();


            TextView msgTxt = (TextView) alertD.findViewById(android.R.id.message);
            if (msgTxt != null) {
                msgTxt.setGravity(Gravity.START);
            }

            OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.BOXTOP,
                    tagObj.offerId, -1, false);
        }
    }

    public void popUpBoxTopOfferDialog(Utils.TagObject tagObj) {
        final Context context = getActivity();
        UserProfilePreferences userProfilePreferences = new UserProfilePreferences(
                context);
    }


    /**
     * Check if the banner Ad has to be shown for the banner
     *
     */
    protected void checkForBannerAd() {

        ArrayList<MobileAds> mobileAdModelArray = getAEMADSModelFromJson(new ADBannerPreferences(getActivity())
                .getAdBannerProperty());

        if (mobileAdModelArray != null) {
            // Ads are tried in list order and the first match breaks out, so ordering in the
            // stored JSON decides which ad wins when several qualify.
            for (MobileAds mobileAd : mobileAdModelArray) {
                ArrayList<String> storeArray = mobileAd.getStoreIds();
                ArrayList<String> bannersArray = mobileAd.getBanners();
                // The content description is overwritten on every pass, so it ends up with the
                // helper text of the ad that matched, or of the last ad examined when none
                // matched.
                if(currentBannerImageView != null){
                    currentBannerImageView.setContentDescription(mobileAd.getHelperText());
                }

                // A groceryRewards ad needs a store with grocery-and-gas or grocery-only support,
                // plus a banner list that is null, empty or contains the current brand name in
                // lower case. An ad of this type that fails the store test falls through to the
                // generic banner and store branches below.
                if (mobileAd != null
                        &&  mobileAd.getType().equalsIgnoreCase("groceryRewards")
                        && (storeInfoPreferences.isStoreGroceryAndGasEnabled()
                        || storeInfoPreferences.isStoreGroceryEnabledOnly())
                        ) {
                    if (bannersArray == null || bannersArray.isEmpty() || bannersArray.contains(NetworkConnectionHttps.brandName.toLowerCase())) {
                        // Render Ad banner
                        loadBannerViaURL(mobileAd.getSmallAdUrl(null));
                        clickSmallBannerAd(mobileAd);
                        break;
                    } else {
                        continue;
                    }

                }
                else if(mobileAd != null
                        &&  mobileAd.getType().equalsIgnoreCase("groceryRewards_umbrella")
                        && Utils.isNAIBanner() && !Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()
                        && !(!storeInfoPreferences.isStoreGroceryAndGasEnabled() && storeInfoPreferences.isStoreGroceryEnabledOnly())) {
                    if (bannersArray == null || bannersArray.isEmpty() || bannersArray.contains(NetworkConnectionHttps.brandName.toLowerCase())) {
                        // Render Ad banner
                        loadBannerViaURL(mobileAd.getSmallAdUrl(null));
                        clickSmallBannerAd(mobileAd);
                        break;
                    } else {
                        continue;
                    }

                }

                else if (mobileAd != null
                        && mobileAd.getType().equalsIgnoreCase("delivery")
                        && GlobalSettings.is_hg_enabled
                        && GlobalSettings.isStore_deliveryEnabled_forAds) {
                    if (bannersArray == null || bannersArray.isEmpty() || bannersArray.contains(NetworkConnectionHttps.brandName.toLowerCase())) {
                        // Render Ad banner
                        loadBannerViaURL(mobileAd.getSmallAdUrl(AllURLs.getProperBannerName()));
                        clickSmallBannerAd(mobileAd);
                        break;
                    } else {
                        continue;
                    }

                }  else if (bannersArray != null && bannersArray.size() > 0) {
                    if (bannersArray.contains(NetworkConnectionHttps.brandName.toLowerCase())) {
                        if ((storeArray == null)||((storeArray != null)&& (storeArray.size()== 0))) {
                            // Render Ad banner for entire banner depending on URL
                            loadBannerViaURL(mobileAd.getSmallAdUrl(null));
                            clickSmallBannerAd(mobileAd);
                            break;
                        } else if (storeArray != null){
                            if (storeArray.contains(storeInfoPreferences
                                    .getSelectedStoreId())) {
                                matchStoreIdAndRenderAdbanner(mobileAd);
                                break;
                            }
                        }
                    } else {
                        // Bannner doesn't match with any in the list
                        continue;
                    }
                } else if (storeArray != null && storeArray.contains(storeInfoPreferences
                        .getSelectedStoreId())) {
                    matchStoreIdAndRenderAdbanner(mobileAd);
                    break;
                }
            }
            // Adds a click action labelled with the activate string for accessibility services; it
            // is attached whether or not an ad was rendered.
            if (currentBannerImageView != null) {
                ViewCompat.setAccessibilityDelegate(currentBannerImageView,
                        new AccessibilityDelegateCompat() {
                            @Override
                            public void onInitializeAccessibilityNodeInfo(View host,
                                                                          AccessibilityNodeInfoCompat info) {
                                super.onInitializeAccessibilityNodeInfo(host, info);
                                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.getId(),
                                        GlobalSettings.getSingleton()
                                                .getAppContext().getResources()
                                                .getString(R.string.dsc_activate)));
                            }
                        });
            }

        }  else {
            //need to make banner gone.
            if (currentLinearAdsSubHeader != null) {
                currentLinearAdsSubHeader.setVisibility(View.GONE);
            }
        }
    }


    /**
     *
     * Match if the stordID for the banner size and render the Ad
     *
     * @param mobileAd
     */
    private void matchStoreIdAndRenderAdbanner(MobileAds mobileAd) {
        // Render Ad banner
        loadBannerViaURL(mobileAd.getSmallAdUrl(null));
        clickSmallBannerAd(mobileAd);
    }

    /**
     * Render and download banner Ads
     *
     */
    protected void renderAndDownloadBannerAds(){

        checkForBannerAd();

    }
    /**
     * Download full banner Ad
     *
     */
    protected void  loadFullBannerAd(){
        ArrayList<MobileAds> mobileAdModelArray = getAEMADSModelFromJson(new ADBannerPreferences(getActivity())
                .getAdBannerProperty());

        if(mobileAdModelArray != null){
            for(MobileAds mobileAd:mobileAdModelArray){

                if (mobileAd != null
                        && mobileAd.getType().equalsIgnoreCase("delivery")
                        &&!Utils.isNAIBannerForFullAd()) {
                    loadBannerViaURL(mobileAd.getFullAdUrl(AllURLs.getProperBannerName()));
                }
            }
        }
        else
        {
            if(linearCategoryAdsSubHeader != null)
            {
                linearCategoryAdsSubHeader.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Use picasso API to render the small and full banner
     *
     */
    protected void loadBannerViaURL(String urlBanner){

        Picasso.with(mainActivity.getApplicationContext())
                .load(urlBanner)
                .into(currentBannerImageView, new Callback() {
            @Override
            public void onSuccess() {
                adImageAvailable = true;
                if(currentLinearAdsSubHeader != null)
                {
                    currentLinearAdsSubHeader.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError() {
                adImageAvailable = false;
                if(currentLinearAdsSubHeader != null)
                {
                    currentLinearAdsSubHeader.setVisibility(View.GONE);
                }
            }
        });


    }


    /**
     * Add the item from the offer to MyList Table based on the type
     *
     * @param tagObj
     *            the view
     */
    public void addToMyList(final Utils.TagObject tagObj, final String flag) {
        try {

            View clipView = tagObj.v;
            String _offerId = tagObj.offerId;
            // A null offer id returns before any lookup, animation or write.
            if (_offerId == null) {
                return;
            }
            Offer.OfferType couponType = tagObj.offerType;
            final Offer offer = db.getOfferByOfferId(couponType, _offerId,
                    false);
            View targetImage = null;
            if (clipView != null) {
                targetImage = clipView.findViewById(R.id.offer_image);
                if (targetImage == null) {
                    targetImage = clipView.findViewById(R.id.offer_image_1);
                }
            }
            if (targetImage == null) {
                if(clipView != null) {
                    targetImage = clipView.findViewById(R.id.related_offer_image);
                }
            }
            if(targetImage == null && clipView != null){
                targetImage = clipView.findViewById(R.id.product_icon);
            }

            if (targetImage != null) {
                targetImage.setTag(offer.getImageLink());
            }
            // Handling the case when item is already been added to MyList and
            // dont want to play animation
            if (GlobalSettings.isCompanionOffersEnabled
                    && new DBQueries().getMyListItem(tagObj.getOfferId(), tagObj.getOfferTypeInt()) != null) {
                ((SafewayMainActivity) getActivity()).playOfferAnimation(OfferBaseFragment.this,
                        offer, targetImage, false);
                return;
            }

            // storing search count
            if (!TextUtils.isEmpty(searchTerm) && (viewInfo.parent_view != 80000000)
                    && ((viewInfo.child_view >= 36300000)
                    && (viewInfo.child_view <= 36330000))) {
                OmnitureTag.getInstance().trackSearchCount(viewInfo.child_view,
                        searchTerm, searchCount, -1);
            }

            copyItemtoMyListTableBasedOnType(couponType, tagObj, offer, targetImage);

            // Logged-out users adding an already clipped offer get the navigation drawer counter
            // updated here, since no server sync will do it.
            if (!GlobalSettings.checkUserLoginState() && tagObj.offerStatus == Offer.OfferStatus.AddedToCard) {
                GlobalSettings.addButton.updateNavDrawerCounter(mainActivity, viewInfo.parent_view, false, false);
            }

            if ((GlobalSettings.checkUserLoginState()) && (!tagObj.doNotSyncToISL)) {
                NetUtils.syncItemToEMJOC(tagObj,this);
            }

            // The state cache is updated before the status is read back, so tagObj.offerStatus
            // reflects the new list membership.
            CouponStateInfo.updateMyListOfferIds(_offerId, couponType);
            tagObj.offerStatus = CouponStateInfo
                    .getOfferStatus(_offerId, couponType);
            // Related-offer tiles leave the screen's mode untouched, so adding a related offer
            // does not change the state of the offer the screen is about.
            if (tagObj.category == null || !tagObj.category.equalsIgnoreCase(OmnitureTag.RELATED_OFFERS)) {
                viewInfo.mode = tagObj.offerStatus;
            }

            // post a message incase we need accessibility
            Utils.sendAccessibilityMessage(String.format(
                    getString(R.string.content_desc_details_added),
                    offer.getTitle()));

            // Set the title to tag object
            tagObj.setTitle(offer.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                e.printStackTrace();
                LogAdapter.error(tag, "addToMyList::" + LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * copy the item to MyList Table based on the type
     *
     * @param tagObj
     *            the view
     */
    private void copyItemtoMyListTableBasedOnType(Offer.OfferType couponType, Utils.TagObject tagObj, Offer offer, View targetImage) {
        final StoreInfoPreferences storeInfo = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());

        switch (couponType) {
            case CouponCenter:
                tagObj.tableName = "TB_MANUFACTURER_COUPON";
                if(!tagObj.recentPurchaseListAdd) {
                    ((SafewayMainActivity) getActivity()).playOfferAnimation(OfferBaseFragment.this, offer, targetImage, false);
                }
                db.addEachItemToMyList(offer,
                        "TB_MANUFACTURER_COUPON",
                        storeInfo.getExternalStoreID(), "");
                break;
            case PersonalizedDeals:
                tagObj.tableName = "TB_PERSONALIZED_DEAL";
                if(!tagObj.recentPurchaseListAdd) {
                    ((SafewayMainActivity) getActivity()).playOfferAnimation(OfferBaseFragment.this, offer, targetImage, false);
                }
                db.addEachItemToMyList(offer,
                        "TB_PERSONALIZED_DEAL",
                        storeInfo.getExternalStoreID(), "");
                break;
            case ManufactureCoupon:
                tagObj.tableName = "TB_MANUFACTURER_COUPON";
                if(!tagObj.recentPurchaseListAdd) {
                    ((SafewayMainActivity) getActivity()).playOfferAnimation(OfferBaseFragment.this, offer, targetImage, false);
                }
                db.addEachItemToMyList(offer,
                        "TB_MANUFACTURER_COUPON",
                        storeInfo.getExternalStoreID(), "");
                break;
            case StoreCoupon:
                tagObj.tableName = "TB_MANUFACTURER_COUPON";
                if(!tagObj.recentPurchaseListAdd) {
                    ((SafewayMainActivity) getActivity()).playOfferAnimation(OfferBaseFragment.this, offer, targetImage, false);
                }
                db.addEachItemToMyList(offer,
                        "TB_MANUFACTURER_COUPON",
                        storeInfo.getExternalStoreID(), "");
                break;
            case WeeklySpecials:
                tagObj.tableName = "TB_WEEKLY_SPECIAL";
                if(!tagObj.recentPurchaseListAdd) {
                    ((SafewayMainActivity) getActivity()).playOfferAnimation(OfferBaseFragment.this, offer, targetImage, false);
                }
                db.addEachItemToMyList(offer,
                        "TB_WEEKLY_SPECIAL",
                        db.getStoreIdForWeeklySpecials(tagObj.offerId), "");
                break;
            case UPC:
                tagObj.tableName = "TB_PURCHASE_HISTORY";
                if(!tagObj.recentPurchaseListAdd) {
                    ((SafewayMainActivity) getActivity()).playOfferAnimation(OfferBaseFragment.this, offer, targetImage, false);
                }
                db.addEachItemToMyList(offer,
                        "TB_PURCHASE_HISTORY",
                        storeInfo.getExternalStoreID(), "");
                break;
            default:
                break;
        }
    }


    /**
     * Adds a scanned UPC offer with an empty table name and the selected store's external id; no
     * animation, sync or state update happens here.
     */
    public void addUPCToMyList(Offer offer) {
        try {
            db.addEachItemToMyList(offer, "", new StoreInfoPreferences(
                    GlobalSettings.getSingleton().getAppContext()).getExternalStoreID(), "");

        } catch (Exception e) {
            e.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(tag, "addToMyList::" + LogAdapter.stack2string(e));
            }
        }
    }


    /**
     * Alert the main screen that the offer animation has completed.
     *
     * @param mainActivity
     *            the main activity.
     * @param offer
     *            the offer that was added to the card.
     * @param isFromMyList
     *            whether the offer was added while on MyList tab.
     */
    protected void offerAnimationFinished(SafewayMainActivity mainActivity,
                                          Offer offer, boolean isFromMyList) {
        try {
            if (GlobalSettings.is_unit_testing_enabled && offer != null) {
                UnitTestHelperSuite.getInstance().setAddedOffer(offer.getOfferId());
            }

            if (!(GlobalSettings.addButton instanceof OneTapAddButton)) {
                GlobalSettings.addButton.updateNavDrawerCounter(mainActivity,
                        viewInfo.parent_view, isFromMyList, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(tag, "offerAnimationFinished::" + LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * Hook run by both pull-to-refresh listeners and by the try-again buttons of the refresh error
     * dialogs; it does nothing here.
     */
    protected void callOnRefresh() {}

    /**
     * Starts the network clip for the tag's offer id through the global add button, which later
     * reports back through onClipCall.
     */
    private final void callClipOperation(int status, Utils.TagObject tagObj) {
         callClipOperation(tagObj.getOfferId(), this, tagObj);
    }


    private void callClipOperation(String offerId, OfferBaseFragment fragment, Utils.TagObject tagObject) {

       GlobalSettings.addButton.callClipOperation(offerId, fragment, tagObject);
    }

    /**
     * Maps the concrete fragment class to a page key: WeeklyAdFragmentOld to WA, AllOffersFragment
     * to RELATED_OFFER or SEE_ALL depending on related search, JustForUFragment to J4U,
     * OfferItemDetailsFragment to DETAILS, ScanDetailsFragment to SCAN, and anything else to an
     * empty string.
     */
    private final String getPageName(OfferBaseFragment fragment) {
        return (fragment instanceof WeeklyAdFragmentOld ? WA : fragment instanceof AllOffersFragment ?
                (viewInfo.isRelatedSearchEnabled ? RELATED_OFFER : SEE_ALL) : fragment instanceof JustForUFragment ? J4U :
                fragment instanceof OfferItemDetailsFragment ? DETAILS : fragment instanceof ScanDetailsFragment ? SCAN :
                        "");
    }

    /**
     * Short code for an offer type; types not listed, such as ManufactureCoupon, StoreCoupon and
     * CompanionOffer, give "NONE".
     */
    private final String getOfferString(Offer.OfferType type) {
        return (type == Offer.OfferType.TextItem ? "PRD" :
                type == Offer.OfferType.WeeklySpecials ? "WS" :
                        type == Offer.OfferType.CouponCenter ? "CC" :
                                type == Offer.OfferType.PersonalizedDeals ? "PD" :
                                        type == Offer.OfferType.SIMPLE_NUTRITION ? "SN" :
                                                type == Offer.OfferType.UPC ? "UPC" : "NONE");
    }


    // This callback will be triggered after completion of offer/s
    // addition/s to Card.
    @Override
    public void onClipCall(int status, String error_code, String error_description,
                           Utils.TagObject tagObject) {
        if (tagObject == null) {
            return;
        }

        try {

            switch (status) {
                case -2:

                    Context context = GlobalSettings.getSingleton().getUiContext();
                    String message = context.getString(R.string.service_problem_text);
                    String title = context.getString(R.string.service_problem_title);
                    // Error codes EMJOC2051E and EMJOC2052E switch to the add-to-card failure
                    // texts, and EMJOC8024E to the clip_failure_gr text under an oops title; any
                    // other code, including null, keeps the service-problem texts.
                    if ("EMJOC2051E".equalsIgnoreCase(error_code)
                            || "EMJOC2052E".equalsIgnoreCase(error_code)) {
                        title = context.getString(R.string.add_to_card_problem);
                        message = context.getString(R.string.add_to_card_failure_message);
                    } else if("EMJOC8024E".equalsIgnoreCase(error_code)) {
                        message = context.getString(R.string.clip_failure_gr);
                        title = context.getString(R.string.title_oops);
                    }
                    Utils.showMessage(context, title, message, null);

                    // With companion offers on, the list badge drops by the number of companion
                    // offers on the tag; otherwise the drawer counter is updated with both flags
                    // true, and a failure there is printed without stopping the revert.
                    if(GlobalSettings.isCompanionOffersEnabled) {
                        if (tagObject != null && tagObject.companionOffers != null && tagObject.companionOffers.size() > 0) {
                            mainActivity.reduceMyListBadgeCount(tagObject.companionOffers.size());
                        }
                    }else {
                        try {
                            GlobalSettings.addButton.updateNavDrawerCounter(mainActivity, viewInfo.parent_view, true, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Utils.handleClipFailUI(tagObject.getOfferId(), tagObject.getOfferType());

                    break;
                case 1:
                    if (GlobalSettings.is_unit_testing_enabled) {
                        UnitTestHelperSuite.getInstance().setClipProgressStatus(false);
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, "onClipCall::" + LogAdapter.stack2string(e));
            }
        }

        // Re-read even after a failure, so the button below shows the state the cache now holds
        // rather than the one from before the clip.
        tagObject.offerStatus = CouponStateInfo.getOfferStatus(
                tagObject.getOfferId(),
                tagObject.offerType);

        if(tagObject.recentPurchaseListAdd){
            return;
        }

        //update addoffer icon
        if (viewInfo != null) {
        	if(!GlobalSettings.isCompanionOffersEnabled) {
	            GlobalSettings.addButton.setAddButtonSettings(tagObject.v,
	                    tagObject.getStatus(),
	                    tagObject.getOfferType(),
	                    viewInfo.isDetailedFragment
	            );
        	}else {
        		// Tags with more than one companion offer redraw the pod: AddedToList on status 1,
        		// CompanionNotAdded otherwise. The button margin comes from the button_rlpadding
        		// integer resource, and density is the display scale, for example 2.0 on a screen
        		// with twice the baseline density.
        		if(tagObject != null && tagObject.companionOffers != null && tagObject.companionOffers.size() > 1) {
        			int buttonMargin = GlobalSettings.getSingleton().getAppContext().getResources().
        					getInteger(R.integer.button_rlpadding);
        			float mScreenDensity = GlobalSettings.getSingleton().getAppContext()
        					.getResources().getDisplayMetrics().density;
        			GlobalSettings.addButton.updatePodUI(tagObject.v, (status == 1) ?
        					Offer.OfferStatus.AddedToList : Offer.OfferStatus.CompanionNotAdded,
        					tagObject.offerType, buttonMargin, mScreenDensity);
        		} else {
        			GlobalSettings.addButton.setAddButtonSettings(tagObject.v,
    			          tagObject.getStatus(), tagObject.getOfferType(), viewInfo.isDetailedFragment);
        		}
        	}
        }
    }

    /**
     * Clips the offer and saves it to the local database on a background thread.
     *
     * @param tagObject  the tag object for the offer.
     * @param couponType the coupon type for the offer.
     */
    public void clipOfferAndSaveToLocalDb(final Utils.TagObject tagObject,
                                          final Offer.OfferType couponType) {
        final Thread thread = new Thread(new Runnable() {

            public void run() {
                try {
                    final StoreInfoPreferences storeInfo =
                            new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
                    db.clipOfferAndSaveToLocalDb(tagObject, couponType,
                            storeInfo.getExternalStoreID(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.error(tag, "clipOfferAndSaveToLocalDb::" + LogAdapter.stack2string(e));
                    }
                }
            }
        });

        // start the new thread.
        thread.start();
    }

    /**
     * Redraws only the list that matches the current sort type; AISLE, MYVIEW and other sort types
     * redraw nothing.
     */
    protected void invalidateListView() {

        switch (viewInfo.sortType) {
            case PURCHASED:
            if (purchaseList != null)
                purchaseList.invalidateViews();
            break;
            case CATEGORY:
                if(categoryList != null)
                categoryList.invalidateViews();
                break;
            case MOSTRECENT:
                if(mostRecentList != null) {
                    mostRecentList.invalidate();
                    mostRecentList.invalidateViews();
                }
                break;
            case EXPIRATION:
                if (expirationList != null)
                    expirationList.invalidateViews();
                break;
            default:
                break;
        }

    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Opens the category masking screen (child view 4) on top of the given parent with the up
     * caret shown.
     */
    public static void launchCategoryMasking(int parent_view) {
        ViewInfo mViewInfo = new ViewInfo();
        mViewInfo.isUpCaretEnabled = true;
        mViewInfo.parent_view = parent_view;
        mViewInfo.child_view = 4;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, mViewInfo);
    }

    /**
     * Keeps the returned dialog in alertDialog so other code can reach the one currently shown.
     */
    public void showNoNetworkMessage() {

        alertDialog = Utils
                .showMessage(
                        GlobalSettings.getSingleton().getUiContext(),
                        getString(R.string.no_network_title_label),
                        getString(R.string.no_network_description_label), null);

    }

    // This function only handles search view when we navigate back
    protected void checkSearchFunction(boolean hasSearchCriteria) {
        // Because this branch already requires a non-empty term, the inner empty test is false
        // here and the clear icon is the one shown.
        if ((searchView != null) && (!TextUtils.isEmpty(searchTerm))) {
            if (hasSearchCriteria) {
                // Passing true submits the restored query again, so the listener reruns the search
                // with the saved term.
                searchView.setQuery(searchTerm, true);
                if (TextUtils.isEmpty(searchTerm)) {
                    ImageView close = (ImageView)searchView.findViewById(R.id.search_close_btn);
                    close.setImageDrawable(getResources().getDrawable(R.drawable.no_image));
                } else {
                    ImageView close = (ImageView)searchView.findViewById(R.id.search_close_btn);
                    close.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_clear));
                }
            }
            searchView.clearFocus();
        }
    }

    /**
     * Falls back to 10000000 when no ViewInfo has been set.
     */
    public int getParentView() {
        if (viewInfo != null) {
            return viewInfo.parent_view;
        }
        return 10000000;
    }

    public void setCurrentListAndPage(int position) {

    }

    /**
     * Writes a debug log tagged with the concrete subclass name, and only in developing builds.
     */
    void logs(String string) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(getClass().getSimpleName(), string);
        }
    }

    /**
     * Copies the search state into viewInfo. An empty term with an unfocused search view turns
     * search off and clears searchResultFlg; otherwise any non-empty query text turns it on and is
     * stored; a focused view with empty query text changes nothing.
     */
    protected void setSearchInfoFromSearchView() {
        if (searchView != null) {
            if (TextUtils.isEmpty(searchTerm) && !searchView.hasFocus()) {
                viewInfo.isSearchEnabled = false;
                viewInfo.searchTerm = "";
                searchResultFlg = false;
            } else if (searchView.getQuery().toString().length() > 0) {
                viewInfo.isSearchEnabled = true;
                viewInfo.searchTerm = searchView.getQuery().toString();
            }
        }

    }

    /**
     * Returns true for every submit, so the submit is treated as handled and the search view's
     * default submit handling does not run.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return true;
    }

    /**
     * Handles the result code of an offer fetch, retrying on error.
     *
     * @param code
     *            the result from the network.
     * @param type
     *            the offer type that is returned.
     * @return true if a retry was handled.
     */
    protected boolean handleErrorOnCoupons(int code, Offer.OfferType type) {

        boolean returnValue = false;

        Context context = GlobalSettings.getSingleton().getAppContext();

        switch (code) {
            case -2:

                // The progress dialog is closed first because fetchCouponData is asked to show its
                // own progress for the retry.
                endProgressDialog();
                // retry dialog
                if (RETRY_COUNT <= 2) {
                    fetchCouponData(false, true, true);
                    RETRY_COUNT++;
                }
                returnValue = true;
                break;
            case -1:

                Toast.makeText(
                        context,
                        "Your data is not synced properly, Please sync again to download complete coupons.",
                        Toast.LENGTH_LONG).show();
                break;
            case 1:
                RETRY_COUNT = 1;
                break;
        }
        return returnValue;
    }

    /**
     * Ends the offer list refresh.
     */
    protected void endOfferProgressDialog() {
        if ((categoryRefresh != null) && (categoryRefresh.isRefreshing())) {
            categoryRefresh.setRefreshing(false);
        } else if ((expirationRefresh != null)
                && (expirationRefresh.isRefreshing())) {
            expirationRefresh.setRefreshing(false);
        } else if ((mostRecentRefresh != null)
                && (mostRecentRefresh.isRefreshing())) {
            mostRecentRefresh.setRefreshing(false);
        } else if ((purchaseRefresh != null)
                && (purchaseRefresh.isRefreshing())) {
            purchaseRefresh.setRefreshing(false);
        } else {
            // if item is all not refreshing.
            endProgressDialog();
        }

    }


    /**
     * Turns pull-to-refresh off for all four lists while a non-empty search term is first in the
     * array, and back on otherwise. Example: ["milk"] disables them; null, an empty array or [""]
     * enables them.
     */
    protected void checkPullDowntoSyncforSearch(String[] arg0){

        //Update swipe Refresh only if you are not clearing in search
        if (arg0 != null && (arg0.length > 0) && (!TextUtils.isEmpty(arg0[0]))) {


            if(categoryRefresh != null) categoryRefresh.setEnabled(false);
            if(mostRecentRefresh != null) mostRecentRefresh.setEnabled(false);
            if(expirationRefresh != null) expirationRefresh.setEnabled(false);
            if(purchaseRefresh != null) purchaseRefresh.setEnabled(false);
        }else{

            if(categoryRefresh != null) categoryRefresh.setEnabled(true);
            if(mostRecentRefresh != null) mostRecentRefresh.setEnabled(true);
            if(expirationRefresh != null) expirationRefresh.setEnabled(true);
            if(purchaseRefresh != null) purchaseRefresh.setEnabled(true);
        }
    }


    /**
     * Stops the refresh spinner on each of the four layouts that is currently refreshing, skipping
     * null layouts.
     */
    protected void resetPullDownToSyncView(){
        if ((categoryRefresh != null) && (categoryRefresh.isRefreshing())) {
            categoryRefresh.setRefreshing(false);
        }
        if ((mostRecentRefresh != null)
                && (mostRecentRefresh.isRefreshing())) {
            mostRecentRefresh.setRefreshing(false);
        }
        if ((expirationRefresh != null)
                && (expirationRefresh.isRefreshing())) {
            expirationRefresh.setRefreshing(false);
        }
        if ((purchaseRefresh != null)
                && (purchaseRefresh.isRefreshing())) {
            purchaseRefresh.setRefreshing(false);
        }
    }


    /**
     * method to set the linear layout and add the listeners for pull down
     * refresh
     *
     * @param layoutResourceID
     *            the layout resource ID to refresh.
     * @return the created refresh view with added listener.
     */
    protected SwipeRefreshLayout constructListView(int layoutResourceID) {
        SwipeRefreshLayout newView = (SwipeRefreshLayout) getActivity().getLayoutInflater().inflate(R.layout.pts_offer_list, null);
        // set listener for refresh
        newView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            public void onRefresh() {
                if (!isAdded()) {
                    return;
                }
                callOnRefresh();
            }
        });
        return newView;
    }

    /**
     * method to set the linear layout and add the listeners for pull down
     * refresh
     *
     * @param layoutResourceID
     *            the layout resource ID to refresh.
     * @return the created refresh view with added listener.
     */
    protected SwipeRefreshLayout constructExpandableListView(int layoutResourceID) {
        SwipeRefreshLayout newView = (SwipeRefreshLayout) getActivity().getLayoutInflater().inflate(R.layout.pts_expandable_offer_list, null);
        // set listener for refresh
        newView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            public void onRefresh() {
                if (!isAdded()) {
                    return;
                }
                callOnRefresh();
            }
        });
        return newView;
    }


    /**
     * Hook that recounts offers once all types have synced; empty here.
     */
    protected void getTotalCount(){
    }


    /**
     * Hook run when a sync completes, before timestamps are stamped; empty here.
     */
    protected void initiateCustomRefreshActions(boolean isFlg){
    }


    /**
     * Deletes rows for the given store from each offer table whose completion flag is set,
     * building the filter as "STORE_ID=" followed by the id. The work runs on a new thread, but
     * join makes the caller wait for it, so restartDataLoaders, called in finally, runs after the
     * deletes even if the wait is interrupted.
     */
    protected void cleanUpDbafterChange(String newStoreId){
        final String storeId = newStoreId;
        Thread thread = new Thread(new Runnable() {

            public void run() {
                if (ccOffLine) {
                    ManufactureCouponDbManager mDB = new ManufactureCouponDbManager();
                    mDB.deleteManufactureCouponItemFromDb("STORE_ID=" + storeId);
                    LogAdapter.verbose(TAG, "Coupon Center Delete");

                }

                if (pdOffLine) {
                    PersonalizedDealDbManager mPDB = new PersonalizedDealDbManager();
                    mPDB.deletePersonalizedDealItemFromDb("STORE_ID=" + storeId);
                    LogAdapter.verbose(TAG, "Personal Deals Delete");
                }
                if (phOffLine) {
                    PurchaseHistoryDbManager mPHDB = new PurchaseHistoryDbManager();
                    mPHDB.deleteItem("STORE_ID=" + storeId);
                    LogAdapter.verbose(TAG, "Purchase History Delete");
                }

                if (wsOffLine) {
                    WeeklySpecialItemDbManager mWDB = new WeeklySpecialItemDbManager();
                    mWDB.deleteWeeklySpecialItemFromDb("STORE_ID=" + storeId);
                    LogAdapter.verbose(TAG, "Weekly Ad Delete");
                }

                if (mylistOffLine) {
                    ShoppingListDbManager mShoppingDB = new ShoppingListDbManager();
                    mShoppingDB.deleteShoppingListItemFromDb("STORE_ID="+storeId);
                    LogAdapter.verbose(TAG, "Shopping List Delete");
                }
            }
        });

        // start the new thread.
        thread.start();

        try {
            thread.join();

        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            restartDataLoaders(true);
        }
    }

    /**
     * Hook to reload list data, called after store cleanup and error rollbacks; empty here.
     */
    public void restartDataLoaders(boolean shouldStart) {}



    /**
     * Returns what ListView.removeFooterView returns, or false if it throws; the exception is
     * printed and not rethrown.
     */
    protected
    boolean removeFooterView(ListView listView, View view) {
        boolean result = false;

        try {
            result = listView.removeFooterView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }


    /**
     * Shows the generic service-problem dialog after closing the progress dialog and all refresh
     * spinners. Try again restarts progress and calls callOnRefresh if the fragment is still
     * added; cancel only dismisses. Unlike the two-argument form, repeated calls are not
     * suppressed.
     */
    protected void handleRefreshError() {
        final DialogInterface.OnClickListener tryAgainListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (!isAdded()) {
                    return;
                }
                startProgressDialog();
                callOnRefresh();
            }
        };

        final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // cancel the dialog.
                dialogInterface.dismiss();
            }
        };

        endProgressDialog();
        resetPullDownToSyncView();

        Utils.showMessageDialog(mainActivity.getString(R.string.service_problem_title),
                mainActivity.getString(R.string.service_problem_text),
                new DialogButton(mainActivity.getString(R.string.tryagain_placeholder), tryAgainListener),
                new DialogButton(mainActivity.getString(R.string.cancel_placeholder), cancelListener), null,3);
    }

    /**
     * Shows a refresh error with a custom title and message, at most one at a time across all
     * instances. Try again refreshes; cancel rolls the selected store back to the previous one,
     * ends the store-select sync, redraws the store header and restarts loaders.
     */
    protected void handleRefreshError(String errorTitle, String errorMsg)
    {
        if (isHandleRefreshErrorMessageShown) {
            return;
        }
        isHandleRefreshErrorMessageShown = true;

        final DialogInterface.OnClickListener tryAgainListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The guard is cleared before the isAdded check, so a tap after detach still lets
                // the next error dialog appear.
                isHandleRefreshErrorMessageShown = false;
                if (!isAdded()) {
                    return;
                }
                startProgressDialog();
                callOnRefresh();
            }
        };

        final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                isHandleRefreshErrorMessageShown = false;
                if (!isAdded()) {
                    return;
                }
                // resetViewsToPreviousState
                isSyncOnStoreSelect = false;
                final StoreInfoPreferences storepref = new StoreInfoPreferences(getActivity());
                storepref.setSelectedStore(
                        GlobalSettings.getOldStoreDetails(), false);
                setStoreUI();
                // cancel the dialog and rollback old store
                dialogInterface.dismiss();
                restartDataLoaders(true);
            }
        };
        Utils.showMessageDialog(errorTitle, errorMsg,
                new DialogButton(mainActivity.getString(R.string.tryagain_placeholder),tryAgainListener),
                new DialogButton(mainActivity.getString(R.string.cancel_placeholder), cancelListener), null, 3);
    }

    /**
     * Redraws the store header from the saved selected store: a logo chosen by brand id, the
     * address line and the column toggle icon.
     */
    protected void setStoreUI() {
        Store store;

        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(getActivity().getApplicationContext());
        store = storeInfoPreferences.getSelectedStore();

        ImageView bigBanner = null;
        if(rootViewLayout != null) {
            bigBanner = (ImageView) rootViewLayout.findViewById(R.id.store_image);
            // This JO-specific image is replaced below whenever a store is saved and its brand id
            // is one of the listed ones.
            if(Utils.isJOBannerWithUmbrellaBrandingFlagDisabled())
                bigBanner.setImageResource(R.drawable.mycard_justforu_jo);
        }

        StringBuilder storeInfo = new StringBuilder();

        if (bigBanner != null && store != null) {
            bigBanner.setVisibility(View.VISIBLE);
            String storeNumber = store.getBrandId();
            // Each known brand id picks its own address logo drawable; any other id hides the logo
            // and starts the text with the store label.
            switch (storeNumber) {
                case "1":
                    bigBanner.setImageResource(R.drawable.addresslogo_safeway);
                    break;
                case "2":
                    bigBanner.setImageResource(R.drawable.addresslogo_vons);
                    break;
                case "5":
                    bigBanner.setImageResource(R.drawable.addresslogo_randalls);
                    break;
                case "6":
                    bigBanner.setImageResource(R.drawable.addresslogo_tomthumb);
                    break;
                case "8":
                    bigBanner.setImageResource(R.drawable.addresslogo_pavilions);
                    break;
                case "66":
                    bigBanner.setImageResource(R.drawable.addresslogo_obdaria);
                    break;
                case "44":
                    bigBanner.setImageResource(R.drawable.addresslogo_shaws);
                    break;
                case "33":
                    bigBanner.setImageResource(R.drawable.addresslogo_starmarket);
                    break;
                case "55":
                    bigBanner.setImageResource(R.drawable.addresslogo_jo);
                    break;
                case "77":
                    bigBanner.setImageResource(R.drawable.addresslogo_acme);
                    break;
                default:
                    storeInfo.append(getActivity().getString(R.string.store_label));
                    bigBanner.setVisibility(View.GONE);
                    break;
            }

        }

        // The text reads address, city, state and zip, as in "Address, City, ST 00000", and is
        // shown only when the store has a non-empty external id; otherwise the header is hidden.
        if(store != null && !TextUtils.isEmpty(store.getExternalStoreId())) {
            storeInfo.append(store.getAddress()).append(", ").append(store.getCity())
                    .append(", ").append(store.getState()).append(" ")
                    .append(store.getZipCode());
            setStoreInfoText(storeInfo.toString());
            setStoreInfoVisibility(View.VISIBLE);
        }else{
            setStoreInfoVisibility(View.GONE);
        }


        // The toggle icon follows the saved column preference so it matches the adapters chosen in
        // updateListViews.
        GalleryPreferences mGalleryPref = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());
        if (mGalleryPref.getTwoColumnTogglePreference()) {
            updateTwoColumnToggleButton();

        } else {
            updateOneColumnToggleButton();

        }
    }


    /**
     * Passes the store_header view itself; setStoreTextVisible searches for store_header again
     * from it, which works because findViewById also matches the view it is called on.
     */
    protected void setStoreInfoText(String storeInfo) {
        if (rootViewLayout != null) {
            setStoreTextVisible(rootViewLayout.findViewById(R.id.store_header), storeInfo);
        }
    }
    /**
     * Sets the label text, a spoken description prefixed with the selected-store string, and makes
     * the header visible; null or empty text leaves everything as it was.
     */
    private void setStoreTextVisible(View header, String storeInfo) {
        if (header != null && !TextUtils.isEmpty(storeInfo)) {
            TextView title = (TextView) header.findViewById(R.id.store_header).findViewById(R.id.store_label);
            title.setText(storeInfo);
            header.setContentDescription(GlobalSettings.getSingleton()
                    .getAppContext().getResources().getString(R.string.slected_store_address) + storeInfo);
            header.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows or hides the store header; nothing happens before rootViewLayout is set.
     */
    protected void setStoreInfoVisibility(int visibility) {
        if (rootViewLayout != null) {
            rootViewLayout.findViewById(R.id.store_header).setVisibility(visibility);
        }
    }



    /**
     * Inflates a separate footer for each requested list without attaching it; the lists get them
     * later in hideEmptyListMessage or showEmptyListMessage. Only the category footer keeps its
     * customization part visible.
     */
    protected void initFooters(boolean isCategory, boolean isExpiring, boolean isMostRecent, boolean isPurchased,View.OnClickListener category) {

        if (isCategory) {
            categoryFooterView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.list_footer, null, false);
        }
        if (isExpiring) {
            expirationFooterView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.list_footer, null, false);
            expirationFooterView.findViewById(R.id.customization_footer).setVisibility(View.INVISIBLE);
        }
        if (isMostRecent) {
            mostRecentFooterView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.list_footer, null, false);
            mostRecentFooterView.findViewById(R.id.customization_footer).setVisibility(View.INVISIBLE);
        }
        if (isPurchased) {
            purchaseFooterView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.list_footer, null, false);
            purchaseFooterView.findViewById(R.id.customization_footer).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Colours the first four characters of the footer tip, so a tip reading "Tap here to edit"
     * shows "Tap " in the red colour resource.
     */
    protected void setFooterTipColor(View footer) {
        if (footer != null) {

            TextView view = (TextView) footer
                    .findViewById(R.id.list_footer_tip);
            String startString = mainActivity.getString(R.string.gallery_bottom_verbiage);
            SpannableString spannable = new SpannableString(startString);
            int end = 4;
            spannable.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(mainActivity, R.color.safeway_red))
                    , 0, end, 0);
            view.setText(spannable);

        }
    }


    /**
     * Shows every list with its footer and the gallery tip, for lists that have items. Each footer
     * is removed and re-added so it is attached exactly once and stays last; adding it with
     * isSelectable false keeps it from reacting to taps. Any exception is printed and the
     * remaining lists are skipped.
     */
    protected void hideEmptyListMessage() {

        try{

        if (categoryList != null) {
            categoryList.setVisibility(View.VISIBLE);
            if(categoryFooterView != null) {
                categoryList.removeFooterView(categoryFooterView);
                categoryList.addFooterView(categoryFooterView, null, false);
                categoryFooterView.findViewById(R.id.gallery_tip).setVisibility(View.VISIBLE);
                // While search results are shown the category footer's customization part is made
                // invisible, not gone, so the footer keeps its height.
                if(searchResultFlg){
                    categoryFooterView.findViewById(R.id.customization_footer).setVisibility(View.INVISIBLE);
                }else {
                    categoryFooterView.findViewById(R.id.customization_footer).setVisibility(View.VISIBLE);
                }
            }
        }
        if (mostRecentList != null) {
            mostRecentList.setVisibility(View.VISIBLE);
            if(mostRecentFooterView != null) {
                mostRecentList.removeFooterView(mostRecentFooterView);
                mostRecentList.addFooterView(mostRecentFooterView, null, false);
                mostRecentFooterView.findViewById(R.id.gallery_tip).setVisibility(View.VISIBLE);
            }
        }
        if (expirationList != null) {
            expirationList.setVisibility(View.VISIBLE);
            if(expirationFooterView != null) {
                expirationList.removeFooterView(expirationFooterView);
                expirationList.addFooterView(expirationFooterView, null, false);
                expirationFooterView.findViewById(R.id.gallery_tip).setVisibility(View.VISIBLE);
            }
        }
        if (purchaseList != null) {
            purchaseList.setVisibility(View.VISIBLE);
            if(purchaseFooterView != null) {
                purchaseList.removeFooterView(purchaseFooterView);
                purchaseList.addFooterView(purchaseFooterView, null, false);
                purchaseFooterView.findViewById(R.id.gallery_tip).setVisibility(View.VISIBLE);
            }
        }

    } catch (Exception e) {
        e.printStackTrace();
    }
    }

    /**
     * Empty-list counterpart of hideEmptyListMessage: footers are re-added the same way but the
     * gallery tip is hidden. Removal goes through removeFooterView, which swallows exceptions, and
     * there is no surrounding try.
     */
    protected void showEmptyListMessage() {
        if (categoryList != null) {
            categoryList.setVisibility(View.VISIBLE);
            if(categoryFooterView != null) {
                removeFooterView(categoryList, categoryFooterView);
                categoryList.addFooterView(categoryFooterView, null, false);
                categoryFooterView.findViewById(R.id.gallery_tip).setVisibility(View.GONE);
            }
        }
        if (mostRecentList != null) {
            mostRecentList.setVisibility(View.VISIBLE);
            if(mostRecentFooterView != null) {
                removeFooterView(mostRecentList, mostRecentFooterView);
                mostRecentList.addFooterView(mostRecentFooterView, null, false);
                mostRecentFooterView.findViewById(R.id.gallery_tip).setVisibility(View.GONE);
            }
        }
        if (expirationList != null) {
            expirationList.setVisibility(View.VISIBLE);
            if(expirationFooterView != null) {
                removeFooterView(expirationList, expirationFooterView);
                expirationList.addFooterView(expirationFooterView, null, false);
                expirationFooterView.findViewById(R.id.gallery_tip).setVisibility(View.GONE);
            }
        }
        if (purchaseList != null) {
            purchaseList.setVisibility(View.VISIBLE);
            if(purchaseFooterView != null) {
                removeFooterView(purchaseList, purchaseFooterView);
                purchaseList.addFooterView(purchaseFooterView, null, false);
                purchaseFooterView.findViewById(R.id.gallery_tip).setVisibility(View.GONE);
            }
        }

    }


    // Change icon and text for toggle button.
    protected void updateToggleButton() {
        GalleryPreferences mGalleryPref = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());
        if (mGalleryPref.getTwoColumnTogglePreference()) {
            mGalleryPref.setTwoColumnTogglePreference(false);
            updateOneColumnToggleButton();
            AnalyticsModuleHelper.fireTag("one_column");
        } else {
            mGalleryPref.setTwoColumnTogglePreference(true);
            updateTwoColumnToggleButton();
            AnalyticsModuleHelper.fireTag("two_column");
        }
    }

    /**
     * Applies the one-column look to the toggle when it exists.
     */
    protected void updateOneColumnToggleButton() {

        if (toggleBtn != null) {

            updateToggleUItoOneColumn(toggleBtn);

        }
    }

    /**
     * Applies the two-column look to the toggle when it exists.
     */
    protected void updateTwoColumnToggleButton() {

        if (toggleBtn != null) {

            updateToggleUItoTwoColumn(toggleBtn);

        }
    }

    /**
     * Invoked to update the toggle button for two column view.
     *
     * @param button
     *            The toggle button view.
     */
    private void updateToggleUItoTwoColumn(ImageView button) {
        if (button != null) {

            button.setImageResource(R.drawable.twocolumn);
            button.setContentDescription(button.getContext().getString(
                    R.string.content_desc_one_column_toggle));
        }
    }

    /**
     * Invoked to update the toggle button for one column view.
     *
     * @param button
     *            The toggle button view.
     */
    private void updateToggleUItoOneColumn(ImageView button) {
        if (button != null) {

            button.setImageResource(R.drawable.twocolumn);
            button.setContentDescription(button.getContext().getString(
                    R.string.content_desc_two_column_toggle));
        }
    }

    /**
     * Hook that restores group expansion after adapters change; empty here.
     */
    protected void expandCollapseCategory() {}


    /**
     * Rebinds all lists to the adapter set matching the column preference, carrying the current
     * cursors over so no query is needed. It assumes that whenever expandAdapter exists
     * expiryAdapter does too, and that the most-recent adapters, categoryList, mostRecentList and
     * expirationList are all set; purchase adapters and list are optional.
     */
    protected void updateListViews() {

        Cursor originalCursor = null;
        Cursor expiringCursor = null;
        Cursor mostRecentCursor = null;
        Cursor purchaseCursor = null;

        if (expandAdapter != null) {
            originalCursor = expandAdapter.getCursor();
            expiringCursor = expiryAdapter.getCursor();
        }

        if (mostRecentAdapter != null) {
            mostRecentCursor = mostRecentAdapter.getCursor();
        }

        if (purchaseAdapter != null) {
            purchaseCursor = purchaseAdapter.getCursor();
        }

        GalleryPreferences mGalleryPref = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());
        if (mGalleryPref.getTwoColumnTogglePreference()) {

            this.expandAdapter = expandAdapterTwoColumn;
            this.expiryAdapter = expiryAdapterTwoColumn;
            this.mostRecentAdapter = mostRecentAdapterTwoColumn;
            this.purchaseAdapter = purchaseAdapterTwoColumn;

        } else {

            this.expandAdapter = expandAdapterOneColumn;
            this.expiryAdapter = expiryAdapterOneColumn;
            this.mostRecentAdapter = mostRecentAdapterOneColumn;
            this.purchaseAdapter = purchaseAdapterOneColumn;

        }

        this.expandAdapter.changeCursor(originalCursor);
        this.expiryAdapter.changeCursor(expiringCursor);
        if (purchaseAdapter != null) {
            this.purchaseAdapter.changeCursor(purchaseCursor);
            purchaseAdapter.setListView(purchaseList);
        }
        this.mostRecentAdapter.changeCursor(mostRecentCursor);
        mostRecentAdapter.setListView(mostRecentList);

        expandAdapter.setListView(categoryList);
        categoryList.setAdapter(this.expandAdapter);

        if (purchaseAdapter != null) {
            purchaseList.setAdapter(this.purchaseAdapter);
        }

        mostRecentList.setAdapter(this.mostRecentAdapter);

        expiryAdapter.setListView(expirationList);
        expirationList.setAdapter(this.expiryAdapter);

        expandCollapseCategory();
        // After rebinding, the category sort opens its first group unless the expanded category is
        // J4UASSOCIATEOFFER, and the purchased sort opens its first group; empty lists are left
        // alone.
        if (viewInfo.sortType != null) {
            switch (viewInfo.sortType) {
                case CATEGORY:
                    if(categoryList!=null && categoryList.getCount() > 0)
                    {
                        if ((viewInfo.expandedCategory == null) || (!viewInfo.expandedCategory.equalsIgnoreCase
                                ("J4UASSOCIATEOFFER"))) {
                            categoryList.expandGroup(0);
                        }
                    }
                    break;
                case PURCHASED:
                    if(purchaseList!=null && purchaseList.getCount() > 0)
                        purchaseList.expandGroup(0);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Show tip/tour on filter wheel
     */
    private void showJ4UFilterTips() {
        // The bubble comes from a shared instance, so it is reset first to drop any action items
        // left from an earlier tip.
        QuickAction.reset();

        if (toggleBtn != null && toggleBtn.isShown() && toggleBtn.getVisibility() == View.VISIBLE) {

            String text = mainActivity.getString(R.string.tips_J4U_filter);
            final QuickAction mQuickAction = QuickAction.getInstance(mainActivity);
            ActionItem addAction = new ActionItem();
            addAction.setTitle(text);
            mQuickAction.addActionItem(addAction);

            InstrumentationCallbacks.setOnClickListenerCalled(mQuickAction.getArrowUp(), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    disableTwoColumn_ToggleTip();
                    mQuickAction.dismiss();
                }
            });

            mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {

                @Override
                public void onDismiss() {
                    disableTwoColumn_ToggleTip();
                }
            });

            mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction quickAction, int pos, int actionId) {
                    disableTwoColumn_ToggleTip();
                }
            });

            mQuickAction.show(toggleBtn, text, R.drawable.arrow_vertical);

        }
    }

    /**
     * Records the toggle tip under key tipsTwocolumnToggle with count 1, so isTipDisabled returns
     * at least 1 afterwards and initToggleToolTips skips it.
     */
    private void disableTwoColumn_ToggleTip() {
        ShowTipsPreferences tipsPrefs = new ShowTipsPreferences(mainActivity);
        tipsPrefs.disableTips("tipsTwocolumnToggle", 1);
    }

    /**
     * Waits for the first layout pass of the activity content, then shows either the store-change
     * tip or the column toggle tip. The listener removes itself on its first call so it runs once.
     * The store-change tip wins; the toggle tip is shown only on JustForUFragment, only while its
     * counter is below 1, and after a 500 ms delay so the toggle button exists.
     */
    protected void initToggleToolTips() {

        GalleryPreferences mGalleryPref = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());
        if (mGalleryPref.getTwoColumnTogglePreference() || isShowStoreChangeLiloMessageTip()) {

            final View superRootView = mainActivity.getWindow().getDecorView().findViewById(android.R.id.content);

            superRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressLint("NewApi")
                @Override
                public void onGlobalLayout() {
                    superRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    if (isShowStoreChangeLiloMessageTip()) {
                        showStoreChange_LiloMessageTip_onBottomNav();
                    } else {
                        if (isTipDisabled("tipsTwocolumnToggle") < 1) {
                            if (thisFragment != null && thisFragment instanceof JustForUFragment) {
                                //delay is applied to show the tip after creation of toggleButton
                                toggleBtn.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showJ4UFilterTips();
                                        disableTwoColumn_ToggleTip();
                                    }
                                }, 500);
                            }
                        }
                    }
                }
            });


        }


    }

    /**
     * Returns the stored counter for the key; callers treat values below 1 as tip still to show.
     */
    private int isTipDisabled(final String key){
        ShowTipsPreferences tipsPrefs = new ShowTipsPreferences(GlobalSettings.getSingleton().getAppContext());
        return tipsPrefs.isTipDisabled(key);
    }

    /**
     *  ImageLoader for Product type:Use default network strategies
     * @param loadingBar
     * @param imageLink
     * @param imageView
     * @param offerType
     */
    public void picassoImageLoader(ProgressBar loadingBar,final String imageLink, ImageView imageView, final Offer.OfferType offerType){

        Picasso.with(mainActivity.getApplicationContext())
                .load(imageLink)
                .into(imageView, new Callback() {
                    ProgressBar progressBar =  loadingBar;
                    ImageView image = imageView;

                    @Override
                    public void onSuccess() {
                        if(progressBar != null)
                            progressBar.setVisibility(View.GONE);
                        if(image != null)
                            image.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        if(image != null) {
                            image.setImageResource(R.drawable.noimage);
                            image.setVisibility(View.VISIBLE);
                        }
                        if(progressBar != null)
                            progressBar.setVisibility(View.GONE);

                        if(offerType == Offer.OfferType.UPC)
                        OmnitureTag.getInstance().trackLinkForUPCImageError(imageLink);
                    }
                });
    }

    /**
     * Inflates the no-offers stub once; an inflated ViewStub removes itself from the hierarchy, so
     * later calls find nothing and skip straight to switching the layouts, which shows the
     * no-offers layout and hides the J4U-unavailable one.
     */
    protected void inflateErrorViews(View parent_view){
        ViewStub noOffersStub;

        noOffersStub = (ViewStub)parent_view.findViewById(R.id.viewStubNoOffersLayout);
        if(noOffersStub != null){

            noOffersStub.inflate();

        }
        //Hide Just For u not available screen
        hideJustForUnotAvalableLayout(parent_view);

    }

    /**
     * Inflates the J4U-unavailable stub, hides the no-offers layout and shows the unavailable one,
     * then sends a page view with the selected store id.
     */
    protected void inflateJustForUnotAvailable(View parent_view){
        ViewStub stubJFUNotAvailableStub;

        stubJFUNotAvailableStub = (ViewStub)parent_view.findViewById(R.id.viewStubJfuNotAvailable);
        if(stubJFUNotAvailableStub != null){

            stubJFUNotAvailableStub.inflate();

            if(Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
                TextView descTextView = (TextView) stubJFUNotAvailableStub.findViewById(R.id.txtdesc);
                if (descTextView != null) {
                    descTextView.setText(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.j4u_not_available_text_jo));
                }
            }

        }
        //Hide no offer layout
        hideNoOffersLayout(parent_view);


        //tracking the JustForU not available page view
        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(getActivity().getApplicationContext());
        OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.J4U_NOT_AVAILABLE,
                storeInfoPreferences.getSelectedStoreId(), -1, false);

    }

    /**
     * Hides the no-offers layout and shows the J4U-unavailable layout; a null parent does nothing.
     */
    private void hideNoOffersLayout(View parent){
        if(parent != null){
            View noOffersLayout = parent.findViewById(R.id.nooffer_error_coupon_layout);
            View jfuNotAvailableLayout = parent.findViewById(R.id.jfuNotAvailable);
            if(noOffersLayout != null){
                noOffersLayout.setVisibility(View.GONE);
            }
            if(jfuNotAvailableLayout != null){
                jfuNotAvailableLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the no-offers layout and hides the J4U-unavailable layout; a null parent does nothing.
     */
    private void hideJustForUnotAvalableLayout(View parent){
        if(parent != null){
            View noOffersLayout = parent.findViewById(R.id.nooffer_error_coupon_layout);
            View jfuNotAvailableLayout = parent.findViewById(R.id.jfuNotAvailable);
            if(noOffersLayout != null){
                noOffersLayout.setVisibility(View.VISIBLE);
            }
            if(jfuNotAvailableLayout != null){
                jfuNotAvailableLayout.setVisibility(View.GONE);
            }
        }
    }


    /***
     * inline search open from category masking,access from push notification(deep linking)
     * @param CategoryList
     * @param categorycursor
     * @param fromViewId
     */
    protected void deepLinking_ToCategories(final ExpandableListView CategoryList, Cursor categorycursor,
                                            int fromViewId) {

        viewInfo.bFromETNotification = false;
        SafewayMainActivity.mViewInfo.bFromETNotification = false;
        if (TextUtils.isEmpty(SafewayMainActivity.ET_CATEGORY)) {
            return;
        }

        int categoryposition = getCategoryIndex(SafewayMainActivity.ET_CATEGORY, categorycursor);

        if (categoryposition >= 0) {
            if (categoryposition >= 0) {
                CategoryList.setSelectedGroup(categoryposition);
                CategoryList.setSmoothScrollbarEnabled(true);
                if (!CategoryList.isGroupExpanded(categoryposition))
                    CategoryList.expandGroup(categoryposition, true);
            }
        }else{
            // The masked test is a case-insensitive substring search in the joined
            // masked-categories string, so a name contained in any masked entry counts as masked.
            if (GlobalSettings.maskedcategories.toUpperCase().contains(SafewayMainActivity.ET_CATEGORY.toUpperCase())) {

                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            mainActivity);
                    builder.setTitle(getString(R.string.category_hidden));

                    builder.setMessage("The offers you are trying to reach are in "
                            + "\""+ SafewayMainActivity.ET_CATEGORY + "\"" + " which is currently hidden.");

                    builder.setPositiveButton(
                            getString(R.string.show_category),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    // Unmasking runs on a background thread: it scans the category
                                    // names for an exact case-insensitive match, sets its mask to
                                    // 0, updates categories, reloads the masked list (null becomes
                                    // ""), sets bFromETNotification so the next load deep-links
                                    // again, and restarts loaders. If no row matches it navigates
                                    // to child view 10500000 instead.
                                    startProgressDialog();
                                    Thread responeThread = new Thread(
                                            new Runnable() {
                                                public void run() {
                                                    Looper.prepare();
                                                    int remove_mask_value = 0;
                                                    String remove__mask_categoryname = null;
                                                    CategoryDbManager categoryDAO;
                                                    categoryDAO = new CategoryDbManager();
                                                    List<String> categoryList = new ArrayList<String>();
                                                    Cursor _cursor = categoryDAO
                                                            .getCategoriesNameCursor();
                                                    if (_cursor != null) {
                                                        if (_cursor.moveToFirst()) {
                                                            do {
                                                                remove__mask_categoryname = _cursor
                                                                        .getString(_cursor
                                                                                .getColumnIndex("CATEGORIES"));
                                                                if (remove__mask_categoryname
                                                                        .equalsIgnoreCase(SafewayMainActivity.ET_CATEGORY))
                                                                    break;
                                                            } while (_cursor
                                                                    .moveToNext());
                                                        }
                                                        _cursor.close();
                                                    }

                                                    if (remove__mask_categoryname != null
                                                            && remove__mask_categoryname
                                                            .length() > 0
                                                            && remove__mask_categoryname
                                                            .equalsIgnoreCase(SafewayMainActivity.ET_CATEGORY)) {
                                                        categoryDAO
                                                                .updateCategoryMask(
                                                                        remove_mask_value,
                                                                        remove__mask_categoryname);
                                                        NetUtils.updateCategories(true);
                                                        GlobalSettings.maskedcategories = db
                                                                .getMaskedCategoriesString();
                                                        if(GlobalSettings.maskedcategories == null)
                                                            GlobalSettings.maskedcategories = "";
                                                        viewInfo.bFromETNotification = true;
                                                        restartDataLoaders(true);
                                                    } else
                                                    {
                                                        ViewInfo viewInfo = new ViewInfo();
                                                        viewInfo.parent_view = fromViewId;
                                                        viewInfo.child_view = 10500000;
                                                        viewInfo.isUpCaretEnabled = true;
                                                        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
                                                    }
                                                    Looper.myLooper().quitSafely();
                                                    Looper.loop();
                                                }
                                            });
                                    responeThread.start();
                                }
                            });

                    builder.setNegativeButton(
                            getString(R.string.scan_autoadd_dialog_no),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                }
                            });
                    AlertDialog mAlertDialog = builder.show();
                    TextView message = (TextView) mAlertDialog
                            .findViewById(android.R.id.message);
                    message.setGravity(Gravity.LEFT);

                    // The framework title view is found by its resource name at run time; if the
                    // lookup fails the null check leaves the title alignment unchanged.
                    int titleId = mainActivity.getResources().getIdentifier(
                            "alertTitle", "id", "android");
                    TextView dialogTitle = (TextView) mAlertDialog
                            .findViewById(titleId);
                    if (dialogTitle != null) {
                        dialogTitle.setGravity(Gravity.LEFT);
                    }

                    mAlertDialog.show();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                ViewInfo viewInfo = new ViewInfo();
                viewInfo.parent_view = fromViewId;
                viewInfo.child_view = 10500000;
                viewInfo.isUpCaretEnabled = true;
                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
            }
        }
    }

    /**
     * Returns the zero-based row of the first case-insensitive match in the CATEGORIES column, or
     * -1 for a null, empty or non-matching cursor. Example: rows Bakery, Dairy, Meat with "dairy"
     * gives 1, with "Fish" gives -1. The cursor is left wherever the scan stopped.
     */
    private int getCategoryIndex(String Categoryname, Cursor categorycursor) {
        if (categorycursor != null) {
            if (categorycursor.moveToFirst()) {
                int i = -1;
                do {
                    i++;
                    if (Categoryname.equalsIgnoreCase(categorycursor
                            .getString(categorycursor
                                    .getColumnIndex("CATEGORIES"))))
                        return i;
                    if (categorycursor.isLast())
                        i = -1;
                } while (categorycursor.moveToNext());
            }
        }
        return -1;
    }


    /**
     * Sort type requested by a push notification; category is the default
     * when the push does not name a section.
     *
     * @return the sort type to show.
     */
    protected ViewInfo.SortType getSectionSortByType() {

        ViewInfo.SortType type = ViewInfo.SortType.CATEGORY;
        String SortBy = SafewayMainActivity.ET_SORT_BY;
        if (!TextUtils.isEmpty(SortBy)) {
            switch (SortBy) {
                case "CATEGORY":
                    type = ViewInfo.SortType.CATEGORY;
                    break;
                case "PURCHASED":
                    type = ViewInfo.SortType.PURCHASED;
                    break;

                case "MOSTRECENT":
                    type = ViewInfo.SortType.MOSTRECENT;
                    break;

                case "EXPIRATION":
                    type = ViewInfo.SortType.EXPIRATION;
                    break;
                case "STOREAISLE":
                    type = ViewInfo.SortType.AISLE;
                    break;
                case "MYVIEW":
                    type = ViewInfo.SortType.MYVIEW;
                    break;
            }

        } else {
            type = ViewInfo.SortType.CATEGORY;
        }

        return type;
    }

    /**
     * Kept so a later call can see whether the location popup is already showing.
     */
    private Dialog geoFencePermissionDialog;
    /**
     * Offers the location permission popup only when no welcome overlay is up, the preference
     * allows it, fine location is not granted and the preference says it is time to ask.
     * Exceptions are printed and the popup is skipped.
     */
    public void setupGeoFencePermissionPopup(){
        if(!mIsWelcomeOfferOverlayVisible) {
            PermissionPreferences permissionPref = new PermissionPreferences(getContext());

            if (permissionPref.isGeoFenceDialogPermissionEnabled()) {
                try {
                    if (getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED) {
                        if (permissionPref.shouldShowGeoPermission()) {
                            // A new dialog is made only when none is showing, so a second call while
                            // it is showing does not open another.
                            if (geoFencePermissionDialog == null || !geoFencePermissionDialog.isShowing()) {
                                geoFencePermissionDialog = new Dialog(getContext());
                                showGeoFencePermissionPopup(permissionPref);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Builds the titleless, transparent popup and records the current time as the last time it was
     * shown. OK requests fine and coarse location with request code 2, to be answered in the
     * activity's permission result; No thanks turns off Localytics location monitoring. Both close
     * the popup, and a page-view tag is sent when it appears.
     */
    private void showGeoFencePermissionPopup(PermissionPreferences permissionPref){
            geoFencePermissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            geoFencePermissionDialog.setContentView(R.layout.geofence_permission_dialog);
            geoFencePermissionDialog.setCancelable(true);
            geoFencePermissionDialog.setCanceledOnTouchOutside(false);
            geoFencePermissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            permissionPref.setGeoPermissionTimestamp(new Date().getTime());
            Button dialogButton = (Button) geoFencePermissionDialog.findViewById(R.id.dialogButtonOK);
            TextView cancelButton = (TextView) geoFencePermissionDialog.findViewById(R.id.btn_nothanks);

            if (dialogButton != null) {
                InstrumentationCallbacks.setOnClickListenerCalled(dialogButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityCompat.requestPermissions(mainActivity,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
                        geoFencePermissionDialog.dismiss();
                    }
                });
            }

            if (cancelButton != null) {
                InstrumentationCallbacks.setOnClickListenerCalled(cancelButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Localytics.setLocationMonitoringEnabled(false);
                        geoFencePermissionDialog.dismiss();
                    }
                });
            }
        geoFencePermissionDialog.show();
            OmnitureTag.getInstance().trackLinkForGeoFencingPopup(OmnitureTag.GEO_POP_PAGE_VIEW);
    }

        /**
         * Handles the sync result of an offer type while refreshing the current store.
         *
         * @param resultCode   the sync result.
         * @param couponType   the offer type that was synced.
         * @param isSyncing    whether a sync is running.
         * @param errorCode    the error code received.
         * @param errorTitle   the error title.
         * @param errorMessage the error message.
         */
        protected void oldStoreRefresh(int resultCode,Offer.OfferType couponType, boolean isSyncing, int errorCode,
                                       String errorTitle, String errorMessage)
        {
            if (couponType == null) {
                j4uAnonOffline = true;
            } else
                switch (couponType) {

                    case CouponCenter:
                        ccOffLine = true;
                        break;
                    case PersonalizedDeals:
                        pdOffLine = true;
                        break;
                    case WeeklySpecials:
                        wsOffLine = true;
                        break;
                    case TextItem:
                        mylistOffLine = true;
                        break;
                    case CompanionOffer:
                        companionOffLine = true;
                        break;
                    default:
                        phOffLine = true;
                        break;
                }

            if (isEverythingOffline(false, false)) {
                getTotalCount();

                if ((resultCode == 1)
                        && isEverythingOffline(false, false)) {
                    initiateCustomRefreshActions(true);

                    // The events map is rebuilt only for the category sort and never on
                    // MyListFragment.
                    if (viewInfo.sortType == ViewInfo.SortType.CATEGORY && expandAdapter != null) {
                        if (!(this instanceof MyListFragment)) {
                            expandAdapter.updateEventsMap();
                        }
                    }
                    final GalleryTimeStampPreferences pref = new GalleryTimeStampPreferences(
                            GlobalSettings.getSingleton().getAppContext());
                    updateGallery(pref);
                    endProgressDialog();
                    restartDataLoaders(true);

                } else {
                    endProgressDialog();
                    resetPullDownToSyncView();
                    // pull down to refresh dialog.
                    if (errorCode == 105) {
                        handleRefreshError(getResources().getString(R.string.store_selection_problem_mypurchases),
                                getResources().getString(R.string.store_selection_problem_message_mypurchases));
                    }
                    else if ((resultCode == -2)) {
                        Utils.showMessage(mainActivity, "", errorMessage,
                                null);
                    }
                }
            }
        }
        /**
         * Handles the sync result of an offer type after a new store was selected.
         *
         * @param resultCode   the sync result.
         * @param couponType   the offer type that was synced.
         * @param isSyncing    whether a sync is running.
         * @param errorCode    the error code received.
         * @param errorTitle   the error title.
         * @param errorMessage the error message.
         */
        protected void newStoreSelect(int resultCode,Offer.OfferType couponType, boolean isSyncing, int errorCode,
                                      String errorTitle, String errorMessage)
        {
            if ((resultCode == -2)) {
                if (!isEverythingOffline(true, true)) {
                    if (!(this instanceof MyListFragment)) {
                        handleRefreshError(getResources().getString(R.string.store_selection_problem),
                                getResources().getString(R.string.store_selection_problem_message));
                        cleanUpDbafterChange(new StoreInfoPreferences(getActivity()).getExternalStoreID());

                    }
                    else {
                        String errorMsg = "";
                        // An empty title or a message failing the null check falls back to the
                        // generic shopping-list sync message.
                        if (TextUtils.isEmpty(errorTitle) || Utils.checkForNull(errorMessage)) {
                            errorMsg = getString(R.string.shoppinglist_sync_error_msg);
                        } else {
                            errorMsg = errorMessage;
                        }
                        handleRefreshError(getString(R.string.sync_problem_title), errorMsg);
                    }
                    setEverythingOffline(true);
                    // set everything to be refreshed if
                    // sync has failed.
                }

            } else {
                initiateCustomRefreshActions(true);
                {
                    if (couponType == null) {
                        j4uAnonOffline = true;
                    }
                    else if (couponType.equals(Offer.OfferType.CouponCenter)) {
                        ccOffLine = true;
                    }
                    else if (couponType.equals(Offer.OfferType.WeeklySpecials)) {
                        wsOffLine = true;
                    }
                    else if (couponType.equals(Offer.OfferType.PersonalizedDeals)) {
                        pdOffLine = true;
                    }
                    else if (couponType.equals(Offer.OfferType.TextItem)) {
                        mylistOffLine = true;
                    } else if (couponType.equals(Offer.OfferType.CompanionOffer)) {
                        companionOffLine = true;
                    } else {
                        // A type outside the named ones marks purchase history only on a result of
                        // 1, while the named types are marked for any non -2 result.
                        if (resultCode == 1
                                && !(couponType
                                .equals(Offer.OfferType.CouponCenter))
                                && !(couponType
                                .equals(Offer.OfferType.TextItem))
                                && !(couponType
                                .equals(Offer.OfferType.PersonalizedDeals)) &&
                                !(couponType.equals(Offer.OfferType.CompanionOffer))) {
                            phOffLine = true;
                        }

                    }
                }
                // Both checks can pass for the same result: once everything including the list is
                // done, the first check is also true, so totals and personalized content run
                // before the final cleanup.
                if (isEverythingOffline(false, true)){
                    getTotalCount();
                    NetUtils.fetchPersonalizedContent();

                }
                if (isEverythingOffline(true, true)) {

                    isSyncOnStoreSelect = false;
                    if (!(this instanceof MyListFragment)) {
                        DBQueries dbQueries = new DBQueries();
                        dbQueries.updateCategorySortOrderWithCalculatedOrder();
                    }
                    final GalleryTimeStampPreferences pref = new GalleryTimeStampPreferences(
                            GlobalSettings.getSingleton().getAppContext());
                    // Timestamps are reset first and then only the finished types are stamped, so
                    // types without a flag keep a cleared timestamp.
                    pref.resetGalleriesTs();
                    updateGallery(pref);
                    if (GlobalSettings.getSingleton().getIsLoggedIn()) {
                        pref.setListTs(new Date().getTime());
                    }
                    cleanUpDbafterChange(GlobalSettings.getOldStore());
                }
            }
        }
        /**
         * Updates the gallery timestamps of the offer types that finished syncing.
         *
         * @param galleryTimeStampPreferences for updating timestamp in preferences
         */
        protected void updateGallery(GalleryTimeStampPreferences galleryTimeStampPreferences)
        {
            if(galleryTimeStampPreferences == null)
                return;
            if (ccOffLine) {

                galleryTimeStampPreferences.setManufactureCouponTs(new Date().getTime());
            }
            if (pdOffLine) {
                galleryTimeStampPreferences.setPersonalizedDealTs(new Date().getTime());
            }
            if (wsOffLine) {
                galleryTimeStampPreferences.setWeeklySpecialTs(new Date().getTime());
            }
            if (j4uAnonOffline) {
                galleryTimeStampPreferences.setJ4UAnonymousTs(new Date().getTime());
            }
            if (companionOffLine) {
                galleryTimeStampPreferences.setCompanionTs(new Date().getTime());
            }
        }

    /**
     * Sets every completion flag, including list, anonymous J4U and companion, to the given value.
     */
    protected void setEverythingOffline(boolean isRefresh){
        phOffLine = isRefresh;
        ccOffLine = isRefresh;
        pdOffLine = isRefresh;
        wsOffLine = isRefresh;
        this.mylistOffLine = isRefresh;
        this.j4uAnonOffline = isRefresh;
        this.companionOffLine = isRefresh;
    }

    /**
     * True when the companion type, or both coupon center and personalized deals, are done, the
     * list is done or not required, and anonymous J4U, purchase history and weekly specials are
     * done. Example: ccOffLine true, pdOffLine false and companionOffLine false gives false
     * whatever else is set.
     */
    protected boolean isEverythingOffline(boolean isShopList, boolean isPersonalCon) {
        if ((companionOffLine || (ccOffLine && pdOffLine)) && (!isShopList || mylistOffLine)
                && j4uAnonOffline && phOffLine && wsOffLine) {
            return true;
        }
        return false;
    }


    /**
     * Rolls back a pending store change and clears the search view on back press.
     *
     * @return whether the back press was handled.
     */
    @Override
    protected boolean onBackPressed() {
        searchResultFlg = false;
        if (isSyncOnStoreSelect && !isEverythingOffline(true, true)) {
            setEverythingOffline(true);
            // Cleanup runs while the new store is still selected, so its external id names the
            // rows to delete before the old store is restored.
            StoreInfoPreferences pref = new StoreInfoPreferences(getActivity());
            cleanUpDbafterChange(pref.getExternalStoreID());
            pref.setSelectedStore(
                    GlobalSettings.getOldStoreDetails(), false);
            isSyncOnStoreSelect = false;
        }

        // check if back press, when search edit text has focus
        // or search editText is not empty
        if ((searchView != null && searchView.hasFocus())
                || (searchView != null && !TextUtils.isEmpty(searchView.getQuery()))) {
            AutoCompleteTextView searchText = (AutoCompleteTextView) searchView
                    .findViewById(R.id.search_src_text);
            if (searchText != null) {
                searchText.setText("");
            }
            searchView.setQuery("", true);
            searchView.clearFocus();
            searchView.setIconifiedByDefault(false);
            viewInfo.item_position = -1;

            return true;
        } else
            return super.onBackPressed();
    }

    /**
     * Sets the term used by the click handlers and search tracking without touching the search
     * view.
     */
    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (storeInfoPreferences != null) {
            GlobalSettings.isStore_rewardsEnabled = storeInfoPreferences.getGasRewards_AvailableStatus();
            if (!TextUtils.isEmpty(storeInfoPreferences.getGRrewards_ProgramID())
                    && storeInfoPreferences.getGRrewards_ProgramID().startsWith("6")) {
                Utils.setUpGRFlags(12);
            } else if (!TextUtils.isEmpty(storeInfoPreferences.getGRrewards_ProgramID())
                    && storeInfoPreferences.getGRrewards_ProgramID().startsWith("5")) {
                Utils.setUpGRFlags(13);
            }

        }
        isScreenShown = true;
    }

    /**
     * Hides the store header, pager, tabs, toggle, category header and list while search is
     * entered, hides the bottom tabs, sends the search-results analytics state and shows the up
     * caret. pager, tabLayout and categoryList must already be set.
     */
    protected void initSearchLayout() {
        setStoreInfoVisibility(View.GONE);
        pager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        if (toggleBtn != null)
            toggleBtn.setVisibility(View.GONE);
        if (categoryHeader != null) {
            UiUtils.setViewGroupVisibility(categoryHeader.findViewById(R.id.gallery_filter_header),
                    View.GONE);
            categoryHeader.setVisibility(View.GONE);
        }

        categoryList.setVisibility(View.GONE);
        mainActivity.hideBottomTabLayout();
        final OmnitureContextData omnitureContextData = new OmnitureContextData();
        omnitureContextData.setDefaultValues(null,
                mainActivity.getApplicationContext().getString(R.string.nav_just4u),
                "search-results",null,null,null,
                "search_results_page");
        OmnitureTagKt.getInstance().trackActionOrStateCall(false, omnitureContextData);
        //show cross icon to close the activity
        SafewayMainActivity.showUpCaretIcon();
    }
    /**
     * Shows results only on the first call after initSearchLayout, while the pager is still
     * hidden: it saves the current page, switches to page 1 and shows the category list.
     */
    protected void displaySearchResult() {
        if (pager.getVisibility() != View.VISIBLE) {
            pager.setVisibility(View.VISIBLE);
            previousSortType = pager.getCurrentItem();
            pager.setCurrentItem(1);

            categoryList.setVisibility(View.VISIBLE);
            mainActivity.hideBottomTabLayout();
            //search result view cross icon to close the activity
            SafewayMainActivity.showUpCaretIcon();
        }
    }

    /**
     * Undoes the search layout: restores the saved pager page when there is one, shows the pager,
     * tabs, toggle and category list again, and shows the bottom tabs only while the fragment is
     * added. The gallery filter header stays gone even though its parent header is shown again.
     */
    protected void clearSearchLayout() {
        if (previousSortType > -1)
            pager.setCurrentItem(previousSortType);
        pager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        if (toggleBtn != null)
            toggleBtn.setVisibility(View.VISIBLE);
        if (categoryHeader != null) {
            UiUtils.setViewGroupVisibility(categoryHeader.findViewById(R.id.gallery_filter_header),
                    View.GONE);
            categoryHeader.setVisibility(View.VISIBLE);
        }

        categoryList.setVisibility(View.VISIBLE);
        SafewayMainActivity.hideHomeButton();
        if(this.isAdded()) {
            (mainActivity).showBottomTabLayout();
        }
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Every time this fragment is shown, ensure the UI is up-to-date.
            setStoreUI();
        }
    }

    /**
     * Clips several offers of one type through the global add button, which reports back through
     * onClipCall.
     */
    public final void addToMyCard(Offer.OfferType couponType, List<Offer> offerArray, Utils.TagObject tagObj) {

        GlobalSettings.addButton.callClipOperation(couponType, this, offerArray, tagObj);
    }

    //Adding to MyList DB
    public void addToMyList(List<Offer> offerArray) {

        DBQueries dbQueriesForMyList = new DBQueries();

        try {
            final StoreInfoPreferences storeInfo = new StoreInfoPreferences(
                    GlobalSettings.getSingleton().getAppContext());

            for (Offer offer_item : offerArray) {

                if(dbQueriesForMyList.getMyListItem(offer_item.getOfferId(), offer_item.getOfferTypeInt()) == null) {

                    if ((offer_item.getType() == Offer.OfferType.CouponCenter)
                            || (offer_item.getType() == Offer.OfferType.ManufactureCoupon)
                            || (offer_item.getType() == Offer.OfferType.StoreCoupon)) {

                        db.addEachItemToMyList(offer_item,
                                "TB_MANUFACTURER_COUPON",
                                storeInfo.getExternalStoreID(), "");
                    } else if (offer_item.getType() == Offer.OfferType.PersonalizedDeals) {
                        db.addEachItemToMyList(offer_item,
                                "TB_PERSONALIZED_DEAL",
                                storeInfo.getExternalStoreID(), "");
                    } else if (offer_item.getType() == Offer.OfferType.WeeklySpecials) {
                        db.addEachItemToMyList(offer_item,
                                "TB_WEEKLY_SPECIAL",
                                db.getStoreIdForWeeklySpecials(offer_item.getOfferId()), "");
                    } else if (offer_item.getType() == Offer.OfferType.UPC) {
                        db.addEachItemToMyList(offer_item,
                                "TB_PURCHASE_HISTORY",
                                storeInfo.getExternalStoreID(), "");
                    }
                    //Set the state depending upon the OfferStatus
                    CouponStateInfo.updateMyListOfferIds(offer_item.getOfferId(), offer_item.getType());
                }
            }
            if ((GlobalSettings.checkUserLoginState()) ) {
                NetUtils.syncItemToEMJOC(offerArray,this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                e.printStackTrace();
                LogAdapter.error(tag, "addToMyList::" + LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * Tab index copied into the detail screen's from_view; -1 here, overridden by fragments with
     * tabs.
     */
    protected int getTitleTabPosition() {
        return -1;
    }

    /**
     * Detail and stack-and-save click hooks for subclasses; empty here.
     */
    public void onDetailButtonClick(ViewInfo info) {}

    public void onDetailButtonClick(Offer.OfferType offerType, Utils.TagObject tagObj) {}

    public void onAddAllStackAndSaveButtonClick(Offer.OfferType offerType,
                                                          Utils.TagObject tagObj) {}

    /**
     * Shows the stack-and-save dialog only on JustForUFragment or StackAndSaveOfferFragment, and
     * only when no fragment with that tag exists, so repeated calls do not stack dialogs. Only
     * JustForUFragment marks its first launch as done.
     */
    public void launchCompanionOnboardingDialog() {
        if (thisFragment != null && (thisFragment instanceof JustForUFragment
                || thisFragment instanceof StackAndSaveOfferFragment)) {
            if (getActivity().getSupportFragmentManager()
                    .findFragmentByTag("StackAndSaveDialogFragment") == null) {
                FragmentActivity activity = getActivity();
                StackAndSaveDialogFragment stackAndSaveDialogFragment = new StackAndSaveDialogFragment(activity);
                stackAndSaveDialogFragment.show(getFragmentManager(), "StackAndSaveDialogFragment");
                if (thisFragment instanceof JustForUFragment) {
                    new CompanionOnboardingPreferences(mainActivity).setOnboardingFirstLaunchStatus(false);
                }
            }

        }
    }

    /**
     * Set at the start of launchInstantAllocationPopUp for any fragment type and cleared only by
     * the popup's cancel icon; while true, the location permission popup is not offered.
     */
    private boolean mIsWelcomeOfferOverlayVisible = false;
    private Dialog mInstantAllocationDialog;

    //instant Allocation Popup
    public void launchInstantAllocationPopUp(){
        mIsWelcomeOfferOverlayVisible = true;
        if(thisFragment != null && thisFragment instanceof JustForUFragment){
            if(mInstantAllocationDialog == null) {
                mInstantAllocationDialog = new Dialog(getContext());
            }
            if (!mInstantAllocationDialog.isShowing()) {
                mInstantAllocationDialog = new Dialog(getContext());
                mInstantAllocationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mInstantAllocationDialog.setContentView(R.layout.instant_allocation_popup);
                mInstantAllocationDialog.setCanceledOnTouchOutside(false);
                mInstantAllocationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mInstantAllocationDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView cancel = (ImageView) mInstantAllocationDialog.findViewById(R.id.imgCancel);
                InstrumentationCallbacks.setOnClickListenerCalled(cancel, v -> {
                    mInstantAllocationDialog.dismiss();
                    mIsWelcomeOfferOverlayVisible = false;
                });
                OmnitureTag.getInstance().trackActionForInstantAllocationPopup();
                InstantAllocationPreferences pref = new InstantAllocationPreferences(mainActivity);
                pref.setInstantAllocationFirstLaunchStatus(false);
                mInstantAllocationDialog.show();
            }
        }
    }

    /**
     * Makes the banner container open the ad's action. Scheme prefixes are stripped before
     * parsing, then pushURL, pushCloudPageUrl, pageTitle, linkType and pushSection are read from
     * the query, and pushSection decides between in-app navigation and opening a link.
     */
    private void clickSmallBannerAd(final MobileAds ad){

        InstrumentationCallbacks.setOnClickListenerCalled(currentLinearAdsSubHeader, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ad != null) {
                    String url = ad.getAction();
                    url = url.replaceAll("https://", "");
                    url = url.replaceAll("http://", "");
                    Uri uri = Uri.parse(url);
                    String push_url = uri.getQueryParameter("pushURL");
                    String pushCloudPageUrl = uri.getQueryParameter("pushCloudPageUrl");
                    String title = uri.getQueryParameter("pageTitle");
                    String linkType = uri.getQueryParameter("linkType");
                    String push_section = uri.getQueryParameter("pushSection");

                    if (push_section != null) {

                        // An unknown section opens child view 10550000 over this screen's parent.
                        // A known one follows the push URL, then the cloud page URL, then child
                        // view 27, which needs a login and otherwise substitutes parent 10000000
                        // and child 10200000, and finally any non-negative child view with a
                        // SKIP_ADD action.
                        ViewInfo viewInfo = Utils.getSectionType_ForETPush(push_section);
                        if (viewInfo == null) {

                            ViewInfo obj_viewInfo = new ViewInfo();
                            obj_viewInfo.parent_view = OfferBaseFragment.this.viewInfo.parent_view;
                            obj_viewInfo.child_view = 10550000;
                            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, obj_viewInfo);


                        } else {
                            if (!TextUtils.isEmpty(push_url)) {

                                checkForPushLinkAndNavigate(linkType, push_url, title);
                            }
                            //if URL is empty and dstination is CIL then navigate to CIL screen
                            else if (!TextUtils.isEmpty(pushCloudPageUrl)) {
                                checkForPushLinkAndNavigate(linkType, pushCloudPageUrl, title);
                            } else if (viewInfo.child_view == 27) {
                                boolean isUserLoggedin =
                                        new LoginPreferences(GlobalSettings.getSingleton().getAppContext())
                                                .getIsLoggedIn();

                                ViewInfo viewInfo_User = viewInfo;
                                if (!isUserLoggedin) {
                                    viewInfo_User = new ViewInfo();
                                    viewInfo_User.parent_view = 10000000;
                                    viewInfo_User.child_view = 10200000;
                                    viewInfo_User.addToSubStack = false;
                                }

                                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo_User);

                            } else if (viewInfo.child_view > -1) {

                                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.SKIP_ADD, viewInfo);
                            }

                        }

                    } else {
                        // Without a section, the push URL is used, falling back to the cloud page
                        // URL when it is empty.
                        String target_url = push_url;

                        //If push URL not available then navigate to CIL page
                        if (TextUtils.isEmpty(target_url)) {
                            target_url = pushCloudPageUrl;
                        }
                        checkForPushLinkAndNavigate(linkType, target_url, title);
                    }

                }
            }
        });

    }
    private void  checkForPushLinkAndNavigate (String linkType,String push_url,String title) {
        if((push_url != null) && ( linkType != null)) {
            if(!push_url.contains("http")) {
                push_url = "http://".concat(push_url);
            }
            if(linkType.equalsIgnoreCase("external")) {
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse(push_url));
                GlobalSettings.getSingleton().getMainActivity().startActivity(viewIntent);
            } else {
                ViewInfo viewInfo_inlineWeb = new ViewInfo();

                viewInfo_inlineWeb.activity = getActivity();
                viewInfo_inlineWeb.title = title;
                viewInfo_inlineWeb.viewId = currentBannerImageView.getId();
                viewInfo_inlineWeb.webUrl = push_url;
                viewInfo_inlineWeb.parent_view = 10000000;
                viewInfo_inlineWeb.child_view = 10900000;
                viewInfo_inlineWeb.isUpCaretEnabled = true;
                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,
                        viewInfo_inlineWeb);
            }
        }
    }

}
