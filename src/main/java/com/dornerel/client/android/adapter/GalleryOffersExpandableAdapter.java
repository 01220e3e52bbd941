/*
 * Turns offer rows from database cursors into an expandable list, where each group is a category,
 * a purchase grouping or a date grouping, and each child row shows one or two offer pods.
 * bindGroupView builds each header from the group cursor. For each group, getChildrenCursor picks
 * a DBQueries query from viewType, filterType and searchMode. getChildrenCount turns that cursor's
 * offer count into a row count. getChildView then moves the child cursor to the row's first offer,
 * and bindChildView fills the first pod and steps the cursor forward to fill the second. Every
 * clickable pod view carries a Utils.TagObject, which onClick reads to add the offer or open its
 * details. A background thread fills eventsMap with event names; header styling and the category
 * and event split made at add time both read it.
 */
package com.dornerel.client.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.preferences.AdobeTargetPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.MyListFragment;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Adapter used to display Offers in Expandable list.
 */
public class GalleryOffersExpandableAdapter extends CursorExpandableAdapter implements View.OnClickListener {
    /**
     * filterType value that groups offers by category. PURCHASED and MOSTRECENT_DATE below are the
     * other values that bindGroupView and getChildrenCursor compare against.
     */
    public static final int CATEGORY = 0;
    /**
     * INT_ONE is used twice: as the group cursor column holding the category in getChildrenCursor,
     * and as the extra row added for an odd offer count in getChildrenCount.
     */
    private static final short INT_ONE = 1;
    private static final short INT_TWO = 2;
    private static final String TAG = "GalleryOffersExpandableAdapter";
    public static final int PURCHASED = 1;
    public static final int MOSTRECENT_DATE = 2;

    private OfferImageListener offerImageListener;

    public OfferImageListener getOfferImageListener() {
        return offerImageListener;
    }

    public void setOfferImageListener(OfferImageListener offerImageListener) {
        this.offerImageListener = offerImageListener;
    }
    /**
     * When true, children come from the token search query, and onGroupExpanded and
     * onGroupCollapsed skip saving the expand state.
     */
    private boolean searchMode = false;
    /**
     * Created on the first expand or collapse and reused afterwards.
     */
    private CategoryDbManager categoryDB = null;
    private int filterType = 0;
    /**
     * Column of the group cursor that getChildView, getChildrenCount and the expand and collapse
     * handlers read to get a group's name. It can be replaced through setCategoryColName.
     */
    private String categoryColName = "CATEGORIES";
    /**
     * ORDER BY fragments handed to DBQueries. The weekly-specials fragment is null and all the
     * others sort by PURCHASE_IND.
     */
    private final String ORDER_BY_FOR_WS = null;
    private final String ORDER_BY_FOR_CC = " PURCHASE_IND ";
    private final String ORDER_BY_FOR_CC_PUR = " PURCHASE_IND ";
    private final String ORDER_BY_FOR_PD = " PURCHASE_IND ";
    private final String ORDER_BY_FOR_PD_PUR = " PURCHASE_IND ";
    /**
     * Maps each event name to the position it had in the query result. updateEventsMap replaces
     * the whole map from a background thread, and volatile makes the UI thread see the newest
     * reference. Iteration follows the sorted keys, while the values keep the query order.
     */
    private volatile TreeMap<String, Integer> eventsMap = new TreeMap<String, Integer>();
    /**
     * Search tokens. getChildrenCursor forwards them only when at least one is non-empty.
     */
    private String[] tokens;
    /**
     * Selects the table or query in getChildrenCursor, and is copied into add-click tags and into
     * saved category state.
     */
    private int viewType;
    private DBQueries dbQueries;
    private boolean isJ4uOffers;
    /**
     * getChildView sets this before calling newChildView and bindChildView, because both read it
     * to choose between the one-pod and the two-pod row.
     */
    private boolean mLoadSingleColumnView;
    private boolean isRecentPODSingleColumn;
    private String category;
    /**
     * The last row requested by getChildView. position is copied into both pod tags of that row.
     */
    private int groupposition, position;
    private Context context;
    private LinearLayout couponPod;
    private String events = "";
    /**
     * Static, and overwritten by every constructor, so all instances share the density and padding
     * of the most recently built adapter. Both values are passed to the add-button styling.
     */
    static float densityMultiplier;
    static float buttontextFont = -1;
    private static int rlpadding = -1;
    public boolean isShowOneTapPopUp = false;
    private NWTaskObj imageNWTaskObj;

    /**
     * Column positions of the child cursor, cached statically by setDBIndexes. -1 means the
     * position has not been looked up yet.
     */
    private static int INDEX_OFFER_ID = -1;
    private static int INDEX_OFFER_TITLE = -1;
    private static int INDEX_OFFER_DESCRIPTION = -1;
    private static int INDEX_OFFER_PRICE = -1;
    private static int INDEX_REGULAR_PRICE = -1;
    private static int INDEX_COMPETITOR_NAME = -1;
    private static int INDEX_COMPETITOR_PRICE = -1;
    private static int INDEX_PURCHASE_IND = -1;
    private static int INDEX_START_DATE = -1;
    private static int INDEX_END_DATE = -1;
    private static int INDEX_VENDOR_BANNER_CODE = -1;
    private static int INDEX_OFFER_SUB_PROGRAM = -1;
    private static int INDEX_OFFER_TYPE = -1;
    private static int INDEX_IMAGE_LINK = -1;
    /**
     * Fragment that loads offer images, handles add and detail clicks, and restarts data loaders.
     */
    private OfferBaseFragment parent;
    /**
     * External store id from StoreInfoPreferences. It is read at construction and after every
     * notifyDataSetChanged, and is passed to every child query.
     */
    private String storeId;
    private final String newLine = "\n";
    /**
     * Reused by getImageURL, which empties it before each build.
     */
    private StringBuilder imageURlBuilder = null;
    private ListView listView;
    /**
     * Loaded once per adapter, so bindGroupView only has to swap drawables on the indicator.
     */
    private Drawable uparrow = null, downarrow = null;

    @Override
    public String[] getTokens() {
        return tokens;
    }

    @Override
    public void setTokens(String[] tokens) {
        this.tokens = tokens;
    }

    public GalleryOffersExpandableAdapter(Cursor c, Context context, int filterType, boolean searchMode, OfferBaseFragment parent, int viewType, boolean isJ4uOffer) {
        super(c, context);
        // The events load runs on its own thread. eventsMap may therefore still be the empty
        // initial map when the first headers bind, and the size reported to the unit-test helper
        // at the end may not include the new events yet.
        updateEventsMap();
        this.context = context;
        uparrow = ContextCompat.getDrawable(context, R.drawable.uparrow);
        downarrow = ContextCompat.getDrawable(context, R.drawable.downarrow);
        this.searchMode = searchMode;
        this.filterType = filterType;
        this.parent = parent;
        this.viewType = viewType;
        dbQueries = new DBQueries();
        GalleryOffersExpandableAdapter.densityMultiplier = context.getResources().getDisplayMetrics().density;
        GalleryOffersExpandableAdapter.rlpadding = context.getResources().getInteger(R.integer.button_rlpadding);
        isJ4uOffers = isJ4uOffer;
        setStoreId();
        if (GlobalSettings.is_unit_testing_enabled) UnitTestHelperSuite.getInstance().setEventCategoryCount(eventsMap.size());
    }

    public GalleryOffersExpandableAdapter(Cursor cursor, Context context, int filterType,
                                          boolean searchMode, String[] tokens, OfferBaseFragment parent, int viewType, boolean isJ4uOffer) {
        // Same setup as the first constructor, with search tokens stored as well.
        super(cursor, context);
        updateEventsMap();
        this.context = context;
        uparrow = ContextCompat.getDrawable(context, R.drawable.uparrow);
        downarrow = ContextCompat.getDrawable(context, R.drawable.downarrow);
        this.searchMode = searchMode;
        this.filterType = filterType;
        this.tokens = tokens;
        this.viewType = viewType;
        this.parent = parent;
        this.isJ4uOffers = isJ4uOffer;
        dbQueries = new DBQueries();
        densityMultiplier = context.getResources().getDisplayMetrics().density;
        rlpadding = context.getResources().getInteger(R.integer.button_rlpadding);
        setStoreId();
        if (GlobalSettings.is_unit_testing_enabled) UnitTestHelperSuite.getInstance().setEventCategoryCount(eventsMap.size());
    }

    /**
     * Construct the Gallery offer view with expandable adapter
     */
    public GalleryOffersExpandableAdapter(Cursor cursor, Context context, boolean autoRequery, int filterType,
                                          boolean searchMode, String[] tokens, OfferBaseFragment parent, int viewType, String events, boolean isJ4uOffer) {
        // Same setup again, also keeping the events string supplied by the caller. The base class
        // always receives false as its third argument.
        super(cursor, context, false);
        updateEventsMap();
        this.context = context;
        uparrow = ContextCompat.getDrawable(context, R.drawable.uparrow);
        downarrow = ContextCompat.getDrawable(context, R.drawable.downarrow);
        this.searchMode = searchMode;
        this.filterType = filterType;
        this.parent = parent;
        this.viewType = viewType;
        this.tokens = tokens;
        this.events = events;
        dbQueries = new DBQueries();
        GalleryOffersExpandableAdapter.densityMultiplier = context.getResources().getDisplayMetrics().density;
        GalleryOffersExpandableAdapter.rlpadding = context.getResources().getInteger(R.integer.button_rlpadding);
        setStoreId();
        isJ4uOffers = isJ4uOffer;
    }

    /**
     * Callback taking the adapter, the offer and the offer's position. The adapter keeps it
     * through getOfferImageListener and setOfferImageListener.
     */
    public interface OfferImageListener {
        void offerImageLoaded(GalleryOffersExpandableAdapter adapter, Offer offer, Integer position);
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    @Override
    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    public View getChildView(int groupPosition,
                             int childPosition,
                             boolean isLastChild,
                             View convertView, ViewGroup parent) {
        String value = "";
        // Stored so that bindChildView can copy the row index into each pod's tag.
        this.groupposition = groupPosition;
        this.position = childPosition;
        final MyCursorHelper cursorHelper = getChildrenCursorHelper(groupPosition, true);
        Cursor group = getGroup(groupPosition);
        // getGroup can return null. value then stays empty, and the row falls back to the two-pod
        // stride.
        if(group != null) {
            // The group cursor is positioned explicitly because getString reads whatever row the
            // cursor currently points at.
            group.moveToPosition(groupPosition);
            value = group.getString(group.getColumnIndex(getCategoryColName()));
        }
        // Unclipped welcome offers take one offer per row, all other rows two
        Cursor cursor = cursorHelper.moveTo(childPosition*((value.contains("Welcome Offers") && dbQueries.isWelcomeOffersNotClipped())?1:2));
        // Row n of a group starts at cursor row n*2 in two-column mode and at row n for unclipped
        // Welcome Offers, so row 3 binds offers 6 and 7. Any change to this stride must also change
        // getChildrenCount, which turns the offer count into a row count.
        if (!(cursor != null)) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        /**
         * Handles the single column layout for Welcome offers
         */
        if(value.contains("Welcome Offers") && dbQueries.isWelcomeOffersNotClipped()){
            mLoadSingleColumnView = true;
        }else{
            mLoadSingleColumnView = false;
        }
        // With no recycled view, a fresh row is inflated for the layout chosen above.
        if (!(convertView != null)) {
            convertView = newChildView(mContext, cursor, isLastChild, parent);
        } else {
            // A recycled view is replaced instead of reused in two cases: the row needs the
            // single-column layout, or the recycled view is a single-column one (offerImage_1 is
            // null). The two layouts hold different sets of views.
            PodViewsHolder podViewsHolder = (PodViewsHolder)convertView.getTag();
            if((mLoadSingleColumnView )){
                convertView = newChildView(mContext, cursor, isLastChild, parent);
            }else if(podViewsHolder.offerImage_1 == null) {
                convertView = newChildView(mContext, cursor, isLastChild, parent);
            } else {
                // For a reused two-pod view, both images are cleared and both progress bars are
                // shown, so the previous offers' pictures do not appear while the new ones load.
                resetFirstPodElements(podViewsHolder);
                podViewsHolder.offerImage_1.setImageDrawable(null);
                podViewsHolder.offerImage_1.setImageBitmap(null);
                podViewsHolder.offerImage_1.setVisibility(View.GONE);
                podViewsHolder.bar_1.setVisibility(View.VISIBLE);
            }
        }
        // bindChildView reads from the cursor at its current row, so moveTo above must run first.
        bindChildView(convertView, mContext, cursor, isLastChild);
        return convertView;
    }

    /**
     * Clears the first pod's image, shows its progress bar, and registers this adapter again as
     * click listener on the first pod's four click targets.
     */
    private void resetFirstPodElements(PodViewsHolder podViewsHolder){
        podViewsHolder.offerImage.setImageDrawable(null);
        podViewsHolder.offerImage.setImageBitmap(null);
        podViewsHolder.offerImage.setVisibility(View.GONE);
        podViewsHolder.bar.setVisibility(View.VISIBLE);
        // Click listeners go through the InstrumentationCallbacks wrapper, which takes the view
        // and the listener.
        InstrumentationCallbacks.setOnClickListenerCalled(podViewsHolder.addHotSpot, this);
        InstrumentationCallbacks.setOnClickListenerCalled(podViewsHolder.ribbon, this);
        InstrumentationCallbacks.setOnClickListenerCalled(podViewsHolder.imageDetailsInfo, this);
        InstrumentationCallbacks.setOnClickListenerCalled(podViewsHolder.detailsHotSpot, this);
    }
    /**
     * Fills the first pod from the cursor's current row. In two-pod mode it then moves the cursor
     * one row forward and fills the second pod, so the cursor can end one row past where it
     * started. Each clickable view gets a TagObject carrying the offer id, type, status, category
     * and database row id, which onClick reads back.
     */
    @Override
    protected void bindChildView(View view, Context context, Cursor cursor, boolean isLastChild) {
        // A null cursor or context leaves the view as it was.
        if (cursor == null || context == null) {
            return;
        }
        if (cursor != null) {
            // Column positions must be known before any of the getString and getInt calls below.
            setDBIndexes(cursor);
            String offerTitle = "";
            final PodViewsHolder podViewsHolder = (PodViewsHolder) view.getTag();
            // The image is cleared and hidden before binding, so a recycled pod shows no stale
            // picture until the loader sets the new one.
            podViewsHolder.offerImage.setImageDrawable(null);
            podViewsHolder.offerImage.setImageBitmap(null);
            podViewsHolder.offerImage.setVisibility(View.GONE);
            // Setting Bottom margin if that's last item
            if (isLastChild && podViewsHolder.bottomMargin != null) {
                podViewsHolder.bottomMargin.setVisibility(View.VISIBLE);
            }
            // Two-pod rows also set the divider in the other direction, so a recycled view that
            // used to be last loses it. Single-column rows are inflated fresh each time, so they
            // start from the layout's default.
            if(!mLoadSingleColumnView ){
                podViewsHolder.bottomMargin.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
                podViewsHolder.offerImage_1.setImageDrawable(null);
                podViewsHolder.offerImage_1.setImageBitmap(null);
                podViewsHolder.offerImage_1.setVisibility(View.GONE);

            }
            //setting offer id
            final String id = cursor.getString(INDEX_OFFER_ID);
            podViewsHolder.offerImageParent.setTag(id);
            //setting price
            String price = cursor.getString(INDEX_OFFER_PRICE);
            // An empty or null price hides the price line instead of showing a blank bold field.
            if (!TextUtils.isEmpty(price)) {
                podViewsHolder.offerPrice.setText(price);
                podViewsHolder.offerPrice.setVisibility(View.VISIBLE);
                podViewsHolder.offerPrice.setTypeface(null, Typeface.BOLD);
            } else {
                podViewsHolder.offerPrice.setVisibility(View.GONE);
            }
            //setting offer type
            int offerTypeVal = cursor.getInt(INDEX_OFFER_TYPE);
            // The stored COUPON_TYPE integer is turned into an OfferType, which drives every
            // type-specific branch below.
            final Offer.OfferType offerType = OfferUtil.getOfferType(offerTypeVal);
            offerTitle = cursor.getString(INDEX_OFFER_TITLE);
            //setting title
            if (!TextUtils.isEmpty(offerTitle)) {
                podViewsHolder.offerTitle.setText(offerTitle);
                podViewsHolder.offerTitle.setVisibility(View.VISIBLE);
            } else {
                podViewsHolder.offerTitle.setVisibility(View.GONE);
            }

            //setting description
            final String description = cursor.getString(INDEX_OFFER_DESCRIPTION);
            if (!TextUtils.isEmpty(description)) {
                podViewsHolder.offerDescription.setText(description);
                podViewsHolder.offerDescription.setVisibility(View.VISIBLE);
            } else {
                podViewsHolder.offerDescription.setVisibility(View.GONE);
            }
            //Setting regular price

            if (offerType == Offer.OfferType.PersonalizedDeals) {
                String regularPrice = cursor.getString(INDEX_REGULAR_PRICE);
                // The text "null" counts as missing, just like a null or empty value.
                if (regularPrice != null && !TextUtils.isEmpty(regularPrice) && !regularPrice.equals("null")) {
                    podViewsHolder.competitorPrice.setVisibility(View.VISIBLE);
                    podViewsHolder.competitorPrice.setText("Our Regular Price: $" + regularPrice);
                } else {
                    podViewsHolder.competitorPrice.setText("");
                    podViewsHolder.competitorPrice.setVisibility(View.GONE);
                }
            }


            // Setting Competitor


            String competitorPrice = "";
            if (offerType == Offer.OfferType.PersonalizedDeals) {
                competitorPrice = cursor.getString(INDEX_COMPETITOR_PRICE);
                //setting competitor price
                String competitorName = cursor.getString(INDEX_COMPETITOR_NAME);
                if (competitorPrice != null && !TextUtils.isEmpty(competitorPrice) && !competitorPrice.equals("null")) {
                    // This inner check tests the competitor name. A competitor price without a
                    // usable name clears and hides the line, which also hides a regular price set
                    // just above.
                    if (competitorPrice != null && !TextUtils.isEmpty(competitorName) && !competitorName.equals("null")) {
                        podViewsHolder.competitorPrice.setVisibility(View.VISIBLE);
                        podViewsHolder.competitorPrice.setText(competitorName + " Price: $" + competitorPrice);
                    } else {
                        podViewsHolder.competitorPrice.setText("");
                        podViewsHolder.competitorPrice.setVisibility(View.GONE);
                    }
                }
            } else {
                podViewsHolder.competitorPrice.setText("");
                podViewsHolder.competitorPrice.setVisibility(View.GONE);
            }
            //setting dates
            Long startDate = cursor.getLong(INDEX_START_DATE);
            final Long  endDate = cursor.getLong(INDEX_END_DATE);

            if (!cursor.isNull(INDEX_START_DATE) && !cursor.isNull(INDEX_END_DATE)) {
                podViewsHolder.offerValidDate.setVisibility(View.VISIBLE);
                // Weekly specials show a start-to-end range and the extra validity line. Every
                // other type shows only the end date as an expiry. formater prints each date as
                // month/day/four-digit year.
                if (offerType == Offer.OfferType.WeeklySpecials) {
                    podViewsHolder.offerValidDate.setText(context.getString(R.string.valid_text)
                            + formater.format(startDate) + " - " + formater.format(endDate));

                    podViewsHolder.txtOfferUnlessOtherwise.setVisibility(View.VISIBLE);
                }  else {
                    podViewsHolder.offerValidDate.setText(context.getString(R.string.expires_text) + formater.format(endDate));

                    podViewsHolder.txtOfferUnlessOtherwise.setVisibility(View.GONE);
                }
            } else {
                podViewsHolder.offerValidDate.setVisibility(View.GONE);
                podViewsHolder.txtOfferUnlessOtherwise.setVisibility(View.GONE);
            }

            // The add button is always made visible here. The companion or add-button styling
            // further down then decides how it looks.
            podViewsHolder.offerAddButton.setVisibility(View.VISIBLE);
            final String purchaseInd = cursor.getString(INDEX_PURCHASE_IND);

            // The purchased icon appears only for coupon-center and personalized-deal offers whose
            // PURCHASE_IND is "B", and only while companion offers are disabled. For offer types
            // outside the three branches, the icon keeps whatever visibility the view already had.
            if (offerType == Offer.OfferType.CouponCenter) {
                if (!TextUtils.isEmpty(purchaseInd) && purchaseInd.equals("B") && !GlobalSettings.isCompanionOffersEnabled) {
                    podViewsHolder.purchaseIndex.setVisibility(View.VISIBLE);
                } else {
                    podViewsHolder.purchaseIndex.setVisibility(View.GONE);
                }
            } else if (offerType == Offer.OfferType.PersonalizedDeals) {
                if (!TextUtils.isEmpty(purchaseInd) && purchaseInd.equals("B") && !GlobalSettings.isCompanionOffersEnabled) {
                    podViewsHolder.purchaseIndex.setVisibility(View.VISIBLE);
                } else {
                    podViewsHolder.purchaseIndex.setVisibility(View.GONE);
                }
            } else if (offerType == Offer.OfferType.WeeklySpecials) {
                podViewsHolder.purchaseIndex.setVisibility(View.GONE);
            }

            //content description for details
            if (podViewsHolder.purchaseIndex.getVisibility() == View.VISIBLE) {
                podViewsHolder.detailsHotSpot.setContentDescription(String.format(context.getString(R.string.content_desc_details_hotspot_purchased_product), offerTitle));
            } else {
                podViewsHolder.detailsHotSpot.setContentDescription(String.format(context.getString(R.string.content_desc_details_hotspot_product), offerTitle));
            }

            // Setting Button status if item is already added to List or ExtraCare

            Offer.OfferStatus currentOfferStatus = CouponStateInfo.getOfferStatus(id, offerType);
            List<String> companionOfferIds = null;

            // Companion ids are stored as text. A null, "[]" or blank value means there are none.
            String companionOffers = dbQueries.getCompanionOffersByOfferId(id);
            if (companionOffers != null && !companionOffers.equalsIgnoreCase("[]") && companionOffers.trim().length() > 0) {
                companionOfferIds = OfferUtil.getAllCompanionOffersIdsAsList(companionOffers);
            }
            // OfferUtil styles the button, ribbon and badge only when the parsed list is non-empty
            // and companion offers are enabled. Otherwise the ribbon is hidden and the shared
            // add-button settings apply.
            if (companionOfferIds != null && companionOfferIds.size() > 0 && GlobalSettings.isCompanionOffersEnabled) {
                OfferUtil.setUIComponentsForCompanionOffers(id, podViewsHolder.addHotSpot,offerType, currentOfferStatus,cursor, podViewsHolder.ribbon,
                        podViewsHolder.txtCompanionOfferCount, podViewsHolder.offerAddButton, podViewsHolder.fadeView, podViewsHolder.fadeViewRibbon,rlpadding, densityMultiplier,isJ4uOffers);

            } else {
                podViewsHolder.ribbon.setVisibility(View.GONE);
                GlobalSettings.addButton.setAddButtonSettings(podViewsHolder.offerAddButton, null,podViewsHolder.fadeView,currentOfferStatus,offerType, null, rlpadding, densityMultiplier);

                if(!mLoadSingleColumnView) {
                    if (currentOfferStatus == Offer.OfferStatus.AddedToList) {
                        podViewsHolder.addHotSpot_1.setContentDescription(context.getString(R.string.added));
                    } else {
                        podViewsHolder.addHotSpot_1.setContentDescription(context.getString(R.string.content_desc_add_offer_button_click));
                    }
                }

            }
            podViewsHolder.offerAddButton.setElevation(0);


            String category = "";
            int columnIndex = cursor.getColumnIndexOrThrow("CATEGORIES");
            if (columnIndex > -1) {
                category = cursor.getString(columnIndex);
            } else {
                category = " ";
            }

            // OFFER_SUB_PROGRAM is looked up by name here even though INDEX_OFFER_SUB_PROGRAM is
            // cached.
            String offerSubProgram = cursor.getString(cursor.getColumnIndexOrThrow("OFFER_SUB_PROGRAM"));



            //setting click listeners


            Utils.TagObject tagObjectFirstPod = new Utils.TagObject(mLoadSingleColumnView?view:podViewsHolder.cardViewPod,id, offerType, currentOfferStatus, category,offerTypeVal);
            tagObjectFirstPod.parent = parent;
            tagObjectFirstPod.dbId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            tagObjectFirstPod.endDate = endDate;
            tagObjectFirstPod.category = category;
            // Only an exact "Welcome Offers" in EVENTS marks the offer. onClick then restarts the
            // parent's data loaders after an add.
            tagObjectFirstPod.isWelcomeOffer = cursor.getString(cursor.getColumnIndex("EVENTS")).equals("Welcome Offers");

            // A sub-program of "07", compared ignoring case, sets boxTopFlag. Any other value,
            // including empty, clears it.
            if (!TextUtils.isEmpty(offerSubProgram) && offerSubProgram.equalsIgnoreCase("07")) {
                tagObjectFirstPod.boxTopFlag = true;
            } else {
                tagObjectFirstPod.boxTopFlag = false;
            }
            // Weekly specials carry their title and description in the tag. The three coupon types
            // carry the vendor banner code instead.
            if (offerType== Offer.OfferType.WeeklySpecials) {
                tagObjectFirstPod.title = offerTitle;
                tagObjectFirstPod.desc = description;
            }else if(offerType== Offer.OfferType.CouponCenter|| offerType== Offer.OfferType.ManufactureCoupon|| offerType== Offer.OfferType.StoreCoupon){
                tagObjectFirstPod.vndrBannerCd = cursor.getString(INDEX_VENDOR_BANNER_CODE);
            }


            InstrumentationCallbacks.setOnClickListenerCalled(podViewsHolder.addHotSpot, this);
            podViewsHolder.addHotSpot.setTag(tagObjectFirstPod);
            podViewsHolder.fadeView.setTag(tagObjectFirstPod);
            InstrumentationCallbacks.setOnClickListenerCalled(podViewsHolder.ribbon, this);
            podViewsHolder.ribbon.setTag(tagObjectFirstPod);
            if (!mLoadSingleColumnView) {
                InstrumentationCallbacks.setOnClickListenerCalled(podViewsHolder.viewTransparent, this);
                podViewsHolder.viewTransparent.setTag(tagObjectFirstPod);
            }
            podViewsHolder.addHotSpot.setTag(tagObjectFirstPod);
            podViewsHolder.fadeView.setTag(tagObjectFirstPod);
            // The tag gets the row index, not the offer's index within the group.
            tagObjectFirstPod.position = this.position;
            if (podViewsHolder.imageDetailsInfo != null) {
                podViewsHolder.imageDetailsInfo.setTag(tagObjectFirstPod);
                InstrumentationCallbacks.setOnClickListenerCalled(podViewsHolder.imageDetailsInfo, this);
            }
            if (podViewsHolder.detailsHotSpot != null) {
                podViewsHolder.detailsHotSpot.setTag(tagObjectFirstPod);
                InstrumentationCallbacks.setOnClickListenerCalled(podViewsHolder.detailsHotSpot, this);
            }

            // The image link, progress bar and image view go to the parent's image loader. The
            // image stays hidden with the bar showing until the loader acts.
            final String imageName = cursor.getString(INDEX_IMAGE_LINK);
            podViewsHolder.offerImage.setVisibility(View.GONE);
            podViewsHolder.bar.setVisibility(View.VISIBLE);
            parent.picassoImageLoader(podViewsHolder.bar,imageName, podViewsHolder.offerImage, offerType);

            // Second pod. Everything below reads the next cursor row.
            if(!mLoadSingleColumnView) {
                InstrumentationCallbacks.setOnClickListenerCalled(podViewsHolder.ribbon_1, this);
                // isLast() is checked first, so the cursor does not move when the first offer was
                // the group's last. Otherwise moveToNext steps to the second offer. Example: with
                // 5 offers, row 2 starts at cursor row 4, which is last, so the second card is
                // hidden. INVISIBLE, unlike GONE, keeps the card's space in the layout.
                if (cursor.isLast() || !cursor.moveToNext()) {

                    if(podViewsHolder.cardViewPod_1!=null){
                        podViewsHolder.cardViewPod_1.setVisibility(View.INVISIBLE);
                    }

                } else {
                    // Set again for every full row because a recycled view may have had this card
                    // hidden.
                    podViewsHolder.cardViewPod_1.setVisibility(View.VISIBLE);
                    final String id1 = cursor.getString(INDEX_OFFER_ID);
                    podViewsHolder.offerImageParent_1.setTag(id1);
                    //setting price
                    String price1 = cursor.getString(INDEX_OFFER_PRICE);
                    if (!TextUtils.isEmpty(price1)) {
                        podViewsHolder.offerPrice_1.setText(price1);
                        podViewsHolder.offerPrice_1.setVisibility(View.VISIBLE);
                        podViewsHolder.offerPrice_1.setTypeface(null, Typeface.BOLD);
                    } else {
                        podViewsHolder.offerPrice_1.setVisibility(View.GONE);
                    }
                    //setting offer type
                    int offerTypeVal1 = cursor.getInt(INDEX_OFFER_TYPE);
                    final Offer.OfferType offerType1 = OfferUtil.getOfferType(offerTypeVal1);
                    final String offerTitle1 = cursor.getString(INDEX_OFFER_TITLE);
                    //setting title
                    if (!TextUtils.isEmpty(offerTitle1)) {
                        podViewsHolder.offerTitle_1.setText(offerTitle1);
                        podViewsHolder.offerTitle_1.setVisibility(View.VISIBLE);
                    } else {
                        podViewsHolder.offerTitle_1.setVisibility(View.GONE);
                    }

                    //setting description
                    final String description1 = cursor.getString(INDEX_OFFER_DESCRIPTION);
                    if (!TextUtils.isEmpty(description1)) {
                        podViewsHolder.offerDescription_1.setText(description1);
                        podViewsHolder.offerDescription_1.setVisibility(View.VISIBLE);
                    } else {
                        // Unlike the first pod, the second pod also clears the description text
                        // when it hides the view.
                        podViewsHolder.offerDescription_1.setText("");
                        podViewsHolder.offerDescription_1.setVisibility(View.GONE);
                    }
                    //Setting regular price
                    if (offerType1 == Offer.OfferType.PersonalizedDeals) {
                        String regularPrice1 = cursor.getString(INDEX_REGULAR_PRICE);
                        if (regularPrice1 != null && !TextUtils.isEmpty(regularPrice1) && !regularPrice1.equals("null")) {
                            podViewsHolder.competitorPrice_1.setVisibility(View.VISIBLE);
                            podViewsHolder.competitorPrice_1.setText("Our Regular Price: $" + regularPrice1);
                        } else {
                            podViewsHolder.competitorPrice_1.setText("");
                            podViewsHolder.competitorPrice_1.setVisibility(View.GONE);
                        }
                    }


                    // Setting Competitor
                    if (offerType1 == Offer.OfferType.PersonalizedDeals) {
                        String competitorPrice1 = cursor.getString(INDEX_COMPETITOR_PRICE);
                        //setting competitor price
                        String competitorName = cursor.getString(INDEX_COMPETITOR_NAME);
                        if (competitorPrice1 != null && !TextUtils.isEmpty(competitorPrice1) && !competitorPrice1.equals("null")) {
                            if (competitorPrice1 != null && !TextUtils.isEmpty(competitorName) && !competitorName.equals("null")) {
                                podViewsHolder.competitorPrice_1.setVisibility(View.VISIBLE);
                                podViewsHolder.competitorPrice_1.setText(competitorName + " Price: $" + competitorPrice1);
                            } else {
                                podViewsHolder.competitorPrice_1.setText("");
                                podViewsHolder.competitorPrice_1.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        podViewsHolder.competitorPrice_1.setText("");
                        podViewsHolder.competitorPrice_1.setVisibility(View.GONE);
                    }
                    //setting dates
                    Long startDate1 = cursor.getLong(INDEX_START_DATE);
                    final Long endDate1 = cursor.getLong(INDEX_END_DATE);
                    // Same date rules as the first pod, read from the second offer's row.
                    if (!cursor.isNull(INDEX_START_DATE) && !cursor.isNull(INDEX_END_DATE)) {
                        podViewsHolder.offerValidDate_1.setVisibility(View.VISIBLE);
                        if (offerType1 == Offer.OfferType.WeeklySpecials) {
                            podViewsHolder.offerValidDate_1.setText(context.getString(R.string.valid_text) + formater.format(startDate1) + " - " + formater.format(endDate1));
                            podViewsHolder.txtOfferUnlessOtherwise_1.setVisibility(View.VISIBLE);
                        } else {
                            podViewsHolder.offerValidDate_1.setText(context.getString(R.string.expires_text) + formater.format(endDate1));
                            podViewsHolder.txtOfferUnlessOtherwise_1.setVisibility(View.GONE);
                        }
                    } else {
                        podViewsHolder.offerValidDate_1.setVisibility(View.GONE);
                        podViewsHolder.txtOfferUnlessOtherwise_1.setVisibility(View.GONE);
                    }
                    //setting purchase index
                    podViewsHolder.offerAddButton_1.setVisibility(View.VISIBLE);
                    final String purchaseInd1 = cursor.getString(INDEX_PURCHASE_IND);

                    // Same purchased-icon rules as the first pod.
                    if (offerType1 == Offer.OfferType.CouponCenter) {
                        if (!TextUtils.isEmpty(purchaseInd1) && purchaseInd1.equals("B") && !GlobalSettings.isCompanionOffersEnabled) {
                            podViewsHolder.purchaseIndex_1.setVisibility(View.VISIBLE);
                        } else {
                            podViewsHolder.purchaseIndex_1.setVisibility(View.GONE);
                        }
                    } else if (offerType1 == Offer.OfferType.PersonalizedDeals) {
                        if (!TextUtils.isEmpty(purchaseInd1) && purchaseInd1.equals("B") && !GlobalSettings.isCompanionOffersEnabled) {
                            podViewsHolder.purchaseIndex_1.setVisibility(View.VISIBLE);
                        } else {
                            podViewsHolder.purchaseIndex_1.setVisibility(View.GONE);
                        }
                    } else if (offerType1 == Offer.OfferType.WeeklySpecials) {
                        podViewsHolder.purchaseIndex_1.setVisibility(View.GONE);
                    }

                    //content description for details
                    if (podViewsHolder.purchaseIndex_1.getVisibility() == View.VISIBLE) {
                        podViewsHolder.detailsHotSpot_1.setContentDescription(String.format(context.getString(R.string.content_desc_details_hotspot_purchased_product), offerTitle1));
                    } else {
                        podViewsHolder.detailsHotSpot_1.setContentDescription(String.format(context.getString(R.string.content_desc_details_hotspot_product), offerTitle1));
                    }
                    // Setting Button status if item is already added to List or ExtraCare

                    Offer.OfferStatus currentOfferStatus1 = CouponStateInfo.getOfferStatus(id1, offerType1);
                    List<String> companionOfferIds1 = null;

                    String companionOffers1 = dbQueries.getCompanionOffersByOfferId(id1);
                    if (companionOffers1 != null && !companionOffers1.equalsIgnoreCase("[]") && companionOffers1.trim().length() > 0) {
                        companionOfferIds1 = OfferUtil.getAllCompanionOffersIdsAsList(companionOffers1);
                    }
                    // The same companion condition as the first pod, applied to the second pod's
                    // views.
                    if (companionOfferIds1 != null && companionOfferIds1.size() > 0 && GlobalSettings.isCompanionOffersEnabled) {
                        OfferUtil.setUIComponentsForCompanionOffers(id1, podViewsHolder.addHotSpot_1,offerType1, currentOfferStatus1,cursor, podViewsHolder.ribbon_1,
                                podViewsHolder.txtCompanionOfferCount_1, podViewsHolder.offerAddButton_1, podViewsHolder.fadeView_1, podViewsHolder.fadeViewRibbon_1,rlpadding, densityMultiplier,isJ4uOffers);

                    } else {
                        podViewsHolder.ribbon_1.setVisibility(View.GONE);
                        GlobalSettings.addButton.setAddButtonSettings(podViewsHolder.offerAddButton_1,null,podViewsHolder.fadeView_1,currentOfferStatus1,offerType1, null, rlpadding, densityMultiplier);
                        if (currentOfferStatus1 == Offer.OfferStatus.AddedToList) {
                            podViewsHolder.addHotSpot_1.setContentDescription(context.getString(R.string.added));
                        } else {
                            podViewsHolder.addHotSpot_1.setContentDescription(context.getString(R.string.content_desc_add_offer_button_click));
                        }
                    }
                    podViewsHolder.offerAddButton_1.setElevation(0);


                    String category1 = "";
                    int columnIndex1 = cursor.getColumnIndexOrThrow("CATEGORIES");
                    if (columnIndex1 > -1) {
                        category1 = cursor.getString(columnIndex1);
                    } else {
                        category1 = " ";
                    }

                    String offerSubProgram1 = cursor.getString(cursor.getColumnIndexOrThrow("OFFER_SUB_PROGRAM"));



                    //setting click listeners

                    Utils.TagObject tagObjectSecondPod = new Utils.TagObject(podViewsHolder.cardViewPod_1,id1, offerType1, currentOfferStatus1, category1,offerTypeVal1);
                    tagObjectSecondPod.parent = parent;
                    tagObjectSecondPod.dbId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    tagObjectSecondPod.endDate = endDate1;
                    tagObjectSecondPod.category = category1;


                    if (!TextUtils.isEmpty(offerSubProgram1) && offerSubProgram1.equalsIgnoreCase("07")) {
                        tagObjectSecondPod.boxTopFlag = true;
                    } else {
                        tagObjectSecondPod.boxTopFlag = false;
                    }
                    if (offerType1== Offer.OfferType.WeeklySpecials) {
                        tagObjectSecondPod.title = offerTitle1;
                        tagObjectSecondPod.desc = description1;
                    }else if(offerType1== Offer.OfferType.CouponCenter|| offerType1== Offer.OfferType.ManufactureCoupon|| offerType1== Offer.OfferType.StoreCoupon){
                        tagObjectSecondPod.vndrBannerCd = cursor.getString(INDEX_VENDOR_BANNER_CODE);
                    }
                    podViewsHolder.ribbon_1.setTag(tagObjectSecondPod);

                    InstrumentationCallbacks.setOnClickListenerCalled(podViewsHolder.addHotSpot_1, this);
                    podViewsHolder.addHotSpot_1.setTag(tagObjectSecondPod);
                    podViewsHolder.fadeView_1.setTag(tagObjectSecondPod);
                    InstrumentationCallbacks.setOnClickListenerCalled(podViewsHolder.viewTransparent1, this);
                    podViewsHolder.viewTransparent1.setTag(tagObjectSecondPod);
                    // Both pods of a row get the same row index.
                    tagObjectSecondPod.position = this.position;
                    if (podViewsHolder.imageDetailsInfo1 != null) {
                        podViewsHolder.imageDetailsInfo1.setTag(tagObjectSecondPod);
                        InstrumentationCallbacks.setOnClickListenerCalled(podViewsHolder.imageDetailsInfo1, this);
                    }
                    if (podViewsHolder.detailsHotSpot_1 != null) {
                        podViewsHolder.detailsHotSpot_1.setTag(tagObjectSecondPod);
                        InstrumentationCallbacks.setOnClickListenerCalled(podViewsHolder.detailsHotSpot_1, this);
                    }

                    final String imageName1 = cursor.getString(INDEX_IMAGE_LINK);
                    podViewsHolder.offerImage_1.setVisibility(View.GONE);
                    podViewsHolder.bar_1.setVisibility(View.VISIBLE);
                    // The second image loads independently of the first, with its own progress
                    // bar.
                    parent.picassoImageLoader(podViewsHolder.bar_1,imageName1, podViewsHolder.offerImage_1, offerType1);

                }
            } else if (podViewsHolder.cardViewPod_1 != null) {
                podViewsHolder.cardViewPod_1.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Builds a group header from the group cursor. It sets the arrow and its spoken state, picks
     * the background by whether the first category is a known event, picks the header text by
     * filterType, and shows the group's offer count in parentheses. Any exception is caught and
     * logged only in developer builds, so a failing header keeps whatever the recycled view
     * showed.
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    @Override
    protected void bindGroupView(View view, Context context, Cursor cursor, boolean isExpanded) {
        try {
            // getTrueChildrenCount gives the number of offers, not rows. A group with 5 offers
            // shows "(5)" although it spans 3 two-pod rows.
            int childCount = getTrueChildrenCount(cursor.getPosition());

            ImageView indicator = (ImageView) view.findViewById(R.id.indicator);
            TextView header_name = (TextView) view.findViewById(R.id.header_name);
            header_name.setTypeface(null,Typeface.BOLD);
            TextView element_count = (TextView) view.findViewById(R.id.element_count);
            element_count.setTypeface(null,Typeface.BOLD);

            indicator.setImageDrawable(isExpanded ? uparrow : downarrow);
            indicator.setContentDescription(isExpanded ? context.getString(R.string.Expanded) : context.getString(R.string.Collapsed));


            /**
             * Linear layout for sub header
             */
            LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);

            LinearLayout linearLevel1 = (LinearLayout) headerLayout.findViewById(R.id.linearLevel1);
            LinearLayout linearSubHeader = (LinearLayout) headerLayout.findViewById(R.id.linearSubHeader);
            // Passing null removes any click listener, so the subheader does not take taps away
            // from the header.
            InstrumentationCallbacks.setOnClickListenerCalled(linearSubHeader, null);
            linearSubHeader.setVisibility(View.GONE);

            TextView event_category_subheader = (TextView) headerLayout.findViewById(R.id.event_category_subheader);


            // Only the part before the first "`" is the category shown in the header
            String firstCategory = cursor.getString(1).indexOf("`") > 0 ? cursor.getString(1).substring(0, cursor.getString(1).indexOf("`")) : cursor.getString(1);
            // The event background is used only in category view. The lookup runs before trimming
            // and quote replacement, so the key must match the raw text.
            if (eventsMap.containsKey(firstCategory) && filterType == CATEGORY) {
                headerLayout.setBackground(context.getResources().getDrawable(R.drawable.event_header));
                linearLevel1.setBackgroundResource(android.R.color.white);
            } else {
                headerLayout.setBackground(context.getResources().getDrawable(R.drawable.category_header));
                linearLevel1.setBackgroundResource(android.R.color.white);
            }

            // Doubled single quotes are shown as one.
            firstCategory = firstCategory.trim().replaceAll("''", "'");

            if (filterType == CATEGORY) {

                header_name.setText(firstCategory);


                // Column 3 of the group cursor picks the subheader: "1" shows the special-events
                // text, "2" the category subheader text, and any other value hides it.
                if (cursor.getString(3).equalsIgnoreCase("1"))
                {
                    linearSubHeader.setVisibility(View.VISIBLE);
                    event_category_subheader.setText(R.string.category_view_special_events);
                }

                else if (cursor.getString(3).equalsIgnoreCase("2"))
                {
                    linearSubHeader.setVisibility(View.VISIBLE);
                    event_category_subheader.setText(R.string.category_view_category_subheader);

                }
                else
                {
                    linearSubHeader.setVisibility(View.GONE);

                }
                // The header view is tagged with the cleaned category name.
                view.setTag(firstCategory);
            }  else if (filterType == MOSTRECENT_DATE) {
                linearSubHeader.setVisibility(View.GONE);

                header_name.setText(firstCategory);
            } else if (filterType == PURCHASED) {
                linearSubHeader.setVisibility(View.GONE);

                String name = cursor.getString(1);
                if (name.equals("B")) {
                    header_name.setText("Items You Buy");
                } else if (name.equals("Welcome Offers")){
                    header_name.setText("Welcome Offers");
                }
                else {
                    header_name.setText("Items You May Like");
                }

            }
            // Written last, so an exception above leaves the previous count on a recycled header.
            element_count.setText("(" + childCount + ")");
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }

        }

    }


    /**
     * This method will load the data in the bottom with sorting based on the view types and  filter types.
     *
     */
    @Override
    protected Cursor getChildrenCursor(Cursor groupCursor) {
        // The local tokens stays null unless at least one stored token is non-empty. A search made
        // only of blank tokens is therefore passed on as null.
        String[] tokens = null;
        DBQueries dbQueries = new DBQueries();
        // For view types outside the three cases below, orderBy keeps this default and tableName
        // stays empty.
        String orderBy = " TITLE , PURCHASE_IND ";
        String tableName = "";
        if (this.tokens != null && this.tokens.length > 0) {
            for (String s : this.tokens) {
                if (!TextUtils.isEmpty(s)) {
                    tokens = this.tokens;
                    break;
                }
            }
        }
        // Each of the three listed view types picks one table and its ORDER BY fragment.
        switch (viewType) {
            case 11000000:
                tableName = "TB_WEEKLY_SPECIAL";
                orderBy = ORDER_BY_FOR_WS;
                break;
            case 12000000:
                tableName = "TB_MANUFACTURER_COUPON";
                orderBy = ORDER_BY_FOR_CC;
                break;
            case 13000000:
                tableName = "TB_PERSONALIZED_DEAL";
                orderBy = ORDER_BY_FOR_PD;
                break;
        }


        // Queries are chosen by viewType first, then filterType and searchMode. Table view types
        // read one category, run the all-gallery search, or read by purchase index. 15000000 uses
        // the all-table queries and 70000000 the J4U queries. Any combination not matched, such as
        // MOSTRECENT_DATE, reaches the final return of null.
        if ((this.viewType != 70000000 && this.viewType != 15000000)) {
            if (this.filterType == CATEGORY && !searchMode) {
                // Column 1 of the group cursor holds the group's name, which becomes the single
                // query argument.
                Cursor cur = dbQueries.getDataForaCategory(tableName, new String[]{groupCursor.getString(1)}, orderBy, true, false, storeId);
                if (GlobalSettings.is_unit_testing_enabled) UnitTestHelperSuite.getInstance().setOfferCursor(cur);
                return cur;
            } else if (this.filterType == CATEGORY && searchMode) {
                Cursor cur = dbQueries.searchDataForAllGalleries(tokens, groupCursor.getString(1), ORDER_BY_FOR_WS, ORDER_BY_FOR_PD, ORDER_BY_FOR_PD_PUR, storeId);
                if (GlobalSettings.is_unit_testing_enabled) UnitTestHelperSuite.getInstance().setOfferCursor(cur);
                return cur;
            } else if (this.filterType == PURCHASED) {
                Cursor cur = dbQueries.getDataForaPurchaseIndex(tableName, new String[]{groupCursor.getString(1)}, tokens, orderBy, storeId);
                return cur;
            }
        }
        if (this.viewType == 15000000) {
            if (this.filterType == CATEGORY && !searchMode) {
                Cursor cur = dbQueries.getDataForAll(new String[]{groupCursor.getString(1)}, ORDER_BY_FOR_WS, ORDER_BY_FOR_PD, ORDER_BY_FOR_PD_PUR, storeId);
                if (GlobalSettings.is_unit_testing_enabled) UnitTestHelperSuite.getInstance().setOfferCursor(cur);
                return cur;
            } else if (this.filterType == CATEGORY && searchMode) {
                Cursor cur = dbQueries.searchDataForAllGalleries(tokens, groupCursor.getString(1), ORDER_BY_FOR_WS, ORDER_BY_FOR_PD, ORDER_BY_FOR_PD_PUR, storeId);

                return cur;
            } else if (this.filterType == PURCHASED) {
                Cursor cur = dbQueries.getDataForaPurchaseIndexAll(tokens, new String[]{groupCursor.getString(1)}, ORDER_BY_FOR_WS, ORDER_BY_FOR_PD, ORDER_BY_FOR_PD_PUR, storeId);
                return cur;
            }
        }

        if (this.viewType == 70000000) {
            if (this.filterType == CATEGORY && !searchMode) {
                Cursor cur = dbQueries.getDataForJustForU(new String[]{groupCursor.getString(1)}, ORDER_BY_FOR_PD, ORDER_BY_FOR_PD, storeId);
                if (GlobalSettings.is_unit_testing_enabled) UnitTestHelperSuite.getInstance().setOfferCursor(cur);
                return cur;
            } else if (this.filterType == CATEGORY && searchMode) {
                Cursor cur = dbQueries.searchDataForAllGalleries(tokens, groupCursor.getString(1), ORDER_BY_FOR_WS, ORDER_BY_FOR_PD, ORDER_BY_FOR_PD_PUR, storeId);
                return cur;
            } else if (this.filterType == PURCHASED) {
                // For the Welcome Offers group, the string "Welcome Offers" is passed in place of
                // both order-by arguments. Every other group uses the PURCHASE_IND order.
                String category = groupCursor.getString(INT_ONE);
                //To load the welcome offers
                if(category.equals("Welcome Offers"))
                    return dbQueries.getDataForaPurchaseIndexJ4U(tokens, new String[]{groupCursor.getString(1)},"Welcome Offers", "Welcome Offers", storeId);
                else
                    return dbQueries.getDataForaPurchaseIndexJ4U(tokens, new String[]{category}, ORDER_BY_FOR_PD, ORDER_BY_FOR_PD, storeId);
            }
        }
        // Returned when no branch matched.
        return null;
    }

    /**
     * Inflates one of three row layouts: the single-column item, or one of two two-pod layouts
     * chosen by the getAddButtonPosition preference. It stores the row's views in a PodViewsHolder
     * set as the view's tag, which getChildView and bindChildView read back. The second-pod fields
     * are filled only for two-pod layouts, so they stay null in single-column views, and
     * getChildView uses that null offerImage_1 to recognise such a view.
     */
    @Override
    protected View newChildView(Context context, Cursor cursor,
                                boolean isLastChild, ViewGroup parent) {
        View retView = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        AdobeTargetPreferences adobeTargetPreferences = new AdobeTargetPreferences(GlobalSettings.getSingleton().getAppContext());
        if(mLoadSingleColumnView){
            // The single-column layout has no second card, so none of the _1 fields below are
            // looked up for it.
            retView = inflater.inflate(R.layout.offer_item_layout, null, false);

        }else if (adobeTargetPreferences.getAddButtonPosition()){
            retView = inflater.inflate(R.layout.abd_offers_items_layout, null, false);
        }else {
            retView = inflater.inflate(R.layout.offer_items_layout, null, false);
        }

        final PodViewsHolder podViewsHolder = new PodViewsHolder();

        podViewsHolder.txtCompanionOfferCount = (TextView) retView.findViewById(R.id.txt_badge_count);
        podViewsHolder.ribbon = retView.findViewById(R.id.view_ribbon);

        podViewsHolder.cardViewPod = retView.findViewById(R.id.cardview_pod);
        podViewsHolder.offerAddButton = (Button) retView.findViewById(R.id.add_offer_button);
        podViewsHolder.offerPrice = (TextView) retView.findViewById(R.id.offer_price);
        podViewsHolder.offerDescription = (TextView) retView.findViewById(R.id.offer_description);
        // Descriptions and date lines are capped at two lines so that pods in a row keep a similar
        // height.
        podViewsHolder.offerDescription.setMaxLines(2);
        podViewsHolder.offerTitle = (TextView) retView.findViewById(R.id.offer_title);

        podViewsHolder.offerValidDate = (TextView) retView.findViewById(R.id.offer_valid_date);
        podViewsHolder.offerValidDate.setMaxLines(2);
        podViewsHolder.txtOfferUnlessOtherwise = (TextView) retView.findViewById(R.id.txt_offer_unless_otherwise);
        podViewsHolder.txtOfferUnlessOtherwise.setMaxLines(2);
        podViewsHolder.offerImageParent = retView.findViewById(R.id.linImage);
        podViewsHolder.bar = (ProgressBar) podViewsHolder.offerImageParent.findViewById(R.id.offer_image_bar);
        podViewsHolder.offerImage = (ImageView) podViewsHolder.offerImageParent.findViewById(R.id.offer_image);
        podViewsHolder.competitorPrice = (TextView) retView.findViewById(R.id.competitor_price);
        podViewsHolder.fadeView = (ImageView) retView.findViewById(R.id.transparent_view);
        podViewsHolder.fadeViewRibbon = (ImageView) retView.findViewById(R.id.img_fade_ribbon);
        podViewsHolder.purchaseIndex = (ImageView) retView.findViewById(R.id.imagePurchasedBefore);
        podViewsHolder.detailsHotSpot = retView.findViewById(R.id.details_hotspot);
        podViewsHolder.addHotSpot = retView.findViewById(R.id.add_hotspot);
        // The divider has a different id in the single-column layout, and bindChildView shows it
        // on a group's last row.
        podViewsHolder.bottomMargin = retView.findViewById(mLoadSingleColumnView?R.id.pod_divider_view:R.id.bottom_margin);
        podViewsHolder.viewTransparent = retView.findViewById(R.id.view_transparent);
        podViewsHolder.imageDetailsInfo = retView.findViewById(R.id.imageDetailsInfo);
        podViewsHolder.imageDetailsInfo1 = retView.findViewById(R.id.imageDetailsInfo_1);



        if (!mLoadSingleColumnView) {
            podViewsHolder.ribbon_1 = retView.findViewById(R.id.view_ribbon_1);
            podViewsHolder.txtCompanionOfferCount_1 = (TextView) retView.findViewById(R.id.txt_badge_count_1);
            podViewsHolder.cardViewPod_1 = retView.findViewById(R.id.cardview_pod_1);
            podViewsHolder.offerAddButton_1 = (Button) retView.findViewById(R.id.add_offer_button_1);
            podViewsHolder.offerPrice_1 = (TextView) retView.findViewById(R.id.offer_price_1);
            podViewsHolder.offerDescription_1 = (TextView) retView.findViewById(R.id.offer_description_1);
            podViewsHolder.offerDescription_1.setMaxLines(2);
            podViewsHolder.offerTitle_1 = (TextView) retView.findViewById(R.id.offer_title_1);

            podViewsHolder.offerValidDate_1 = (TextView) retView.findViewById(R.id.offer_valid_date_1);
            podViewsHolder.offerValidDate_1.setMaxLines(2);
            podViewsHolder.txtOfferUnlessOtherwise_1 = (TextView) retView.findViewById(R.id.txt_offer_unless_otherwise_1);
            podViewsHolder.txtOfferUnlessOtherwise_1.setMaxLines(2);
            podViewsHolder.offerImageParent_1 = retView.findViewById(R.id.linImage_1);
            podViewsHolder.bar_1 = (ProgressBar) podViewsHolder.offerImageParent_1.findViewById(R.id.offer_image_bar_1);
            podViewsHolder.offerImage_1 = (ImageView) podViewsHolder.offerImageParent_1.findViewById(R.id.offer_image_1);
            podViewsHolder.competitorPrice_1 = (TextView) retView.findViewById(R.id.competitor_price_1);
            podViewsHolder.fadeView_1 = (ImageView) retView.findViewById(R.id.transparent_view_1);
            podViewsHolder.fadeViewRibbon_1 = (ImageView) retView.findViewById(R.id.img_fade_ribbon_1);
            podViewsHolder.purchaseIndex_1 = (ImageView) retView.findViewById(R.id.imagePurchasedBefore_1);
            podViewsHolder.detailsHotSpot_1 = retView.findViewById(R.id.details_hotspot_1);
            podViewsHolder.addHotSpot_1 = retView.findViewById(R.id.add_hotspot_1);
            podViewsHolder.viewTransparent1 = retView.findViewById(R.id.view_transparent_1);

        }
        /*code change for accessibility*/
        if(Utils.isAccessibilityEnabled(mContext)) {
            if(!mLoadSingleColumnView) {
                podViewsHolder.viewTransparent1.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
            podViewsHolder.viewTransparent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        retView.setTag(podViewsHolder);


        return retView;



    }




    /**
     * Headers are inflated against the list but not attached, so the layout parameters in the XML
     * apply while the list keeps control of adding the view.
     */
    @Override
    protected View newGroupView(Context context, Cursor cursor, boolean isExpanded,
                                ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.my_card_list_header, parent, false);


        return view;
    }


    /**
     * Dispatches on the clicked view's id. Add targets go through duplicate checks and then to the
     * shared add-button handler. Detail targets open either the companion stack or the detail
     * screen. Every exception inside is caught and logged, so a bad click never reaches the list.
     */
    @Override
    public void onClick(View view) {
        Utils.disableView(view, 500); // disables clicking of the view for 500ms
        if (view != null) {
            try {


                int id = view.getId();
                // The cast happens before the switch, so a view carrying some other tag throws,
                // and the catch below handles it.
                Utils.TagObject tag = (Utils.TagObject) view.getTag();
                switch (id) {
                    case R.id.add_offer_button:
                    case R.id.add_hotspot:
                    case R.id.add_hotspot_1:
                        // The add stops whenever Utils.checkForTagObjectNullAndAddedText returns
                        // true.
                        if (Utils.checkForTagObjectNullAndAddedText(tag))
                            return;
                        // A weekly special that is not yet added is marked AddedToCard before it
                        // goes to the handler.
                        if (tag.getOfferType()== Offer.OfferType.WeeklySpecials &&tag.offerStatus== Offer.OfferStatus.NotAdded) {
                            tag.offerStatus= Offer.OfferStatus.AddedToCard;
                        }

                        // For J4U offers with companion offers enabled, the list is built as the
                        // trimmed primary id followed by its companions. Example: primary P with
                        // companions C1 and C2 gives [P, C1, C2], and the click ends when all
                        // three are already on the list. If the offer is not found, the list stays
                        // empty and the add goes ahead.
                        if (GlobalSettings.isCompanionOffersEnabled && isJ4uOffers) {
                            DBQueries dbQueries = new DBQueries();
                            Offer offer= dbQueries.getOfferByOfferId(tag.offerId);
                            ArrayList<String> companionIdsArrayWithPrimary = new ArrayList<>();
                            if(offer!=null) {
                                if (offer.getCompanionOfferIds() != null) {
                                    companionIdsArrayWithPrimary.addAll(offer.getCompanionOfferIds());
                                }
                                companionIdsArrayWithPrimary.add(0,offer.getOfferId().trim());
                            }
                            tag.companionOffers = companionIdsArrayWithPrimary;
                            if (tag.companionOffers != null && tag.companionOffers.size() > 1) {
                                if(OfferUtil.checkIfAllCompanionOffersAddedToList(tag.companionOffers)){
                                    return;
                                }
                            }

                        }else {
                            // In every other case, a repeat click during an add in progress, or on
                            // an offer already on the list, does nothing.
                            if (tag.offerStatus== Offer.OfferStatus.AddedToCardInProgress) {
                                return;
                            }

                            if (tag.offerStatus== Offer.OfferStatus.AddedToList) {
                                return;
                            }
                        }
                        new UserProfilePreferences(context);
                        // Example: with "Holiday" in eventsMap, a tag category of "Dairy`Holiday"
                        // gives events "Holiday" and category "Dairy".
                        String events = getEvents(tag.category);
                        String category = getCategory(tag.category);
                        // On one specific main-screen state, the list fragment is flagged to
                        // expand and the offer's category is saved as expanded (state 1, the same
                        // value onGroupExpanded writes).
                        if ((SafewayMainActivity.mViewInfo.parent_view == 30000000) && (SafewayMainActivity.mViewInfo.currentScreen == 0)) {
                            MyListFragment.IS_EXPAND_COLLAPSE_NEED_TO_CALL = true;
                            MyListFragment.ADD_OVERLAY_CATEGORY = tag.category;
                            new CategoryDbManager().updateCategoryState(30000000,1, tag.category, false);
                        }
                        tag.setTrackCategory(category);
                        tag.setTrackEvent(events);
                        tag.viewType = viewType;
                        // The tag now carries tracking category, event and viewType, which the
                        // shared add handler receives.
                        GlobalSettings.addButton.onClick(parent, tag, rlpadding, densityMultiplier,true);
                        // An analytics tag fires only for the two child views listed. Other child
                        // views send none.
                        if (SafewayMainActivity.mViewInfo != null &&

                                SafewayMainActivity.mViewInfo.child_view > 0) {
                            if (SafewayMainActivity.mViewInfo.child_view ==

                                    70000000) {
                                AnalyticsModuleHelper.fireTag("add_gallery");
                            } else if (SafewayMainActivity.mViewInfo.child_view ==

                                    11000000) {
                                AnalyticsModuleHelper.fireTag("add_weeklyad");
                            }
                        }
                        // The clicked view is described as added straight after the handler is
                        // called.
                        view.setContentDescription(context.getString(R.string.added));

                        /*If the selected offer is Welcome Offer, the data loaders are restarted.*/
                        if (tag.isWelcomeOffer)
                            parent.restartDataLoaders(true);
                        break;
                    // All detail targets of both pods share this branch, and tell the offers apart
                    // only by their tag.
                    case R.id.coupon_pod:
                    case R.id.details_hotspot:
                    case R.id.details_hotspot_1:
                    case R.id.view_ribbon:
                    case R.id.view_ribbon_1:
                    case R.id.view_transparent:
                    case R.id.view_transparent_1:
                    case R.id.imageDetailsInfo:
                    case R.id.imageDetailsInfo_1:
                        // J4U offers with a non-empty companion list, while companion offers are
                        // enabled, go to the stack view. Every other case opens the detail screen.
                        if (isJ4uOffers) {
                            String companionOffers = dbQueries.getCompanionOffersByOfferId(tag.offerId.trim());
                            List<String> companionOfferIds = null;
                            if (companionOffers != null && !companionOffers.equalsIgnoreCase("[]") && companionOffers.trim().length() > 0) {
                                companionOfferIds = OfferUtil.getAllCompanionOffersIdsAsList(companionOffers);
                            }
                            if (companionOfferIds != null && companionOfferIds.size() > 0 && GlobalSettings.isCompanionOffersEnabled) {
                                parent.onAddAllStackAndSaveButtonClick(tag.getOfferType(), tag);

                            } else {
                                onDetailOfferView(tag);
                            }
                        } else {
                            onDetailOfferView(tag);
                        }
                        break;
                }
            } catch (Exception embeddedException) {
                embeddedException.printStackTrace();
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG, "OnClick : ExpAdapter" + embeddedException + ":" + embeddedException.getMessage());
                    LogAdapter.error(TAG, LogAdapter.stack2string(embeddedException));
                }
            }

        }
    }


    /**
     * Detail clicks are ignored while the offer's add is still in progress. Both listed child
     * views fire the same analytics tag.
     */
    private void onDetailOfferView(Utils.TagObject tag) {
        if (tag.getStatus()!= Offer.OfferStatus.AddedToCardInProgress) {
            parent.onDetailButtonClick(tag.getOfferType(), tag);
            if (SafewayMainActivity.mViewInfo != null && SafewayMainActivity.mViewInfo.child_view > 0) {
                if (SafewayMainActivity.mViewInfo.child_view == 70000000) {
                    AnalyticsModuleHelper.fireTag("view_details");
                } else if (SafewayMainActivity.mViewInfo.child_view == 11000000) {
                    AnalyticsModuleHelper.fireTag("view_details");
                }
            }

        }
    }

    @Override
    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    @Override
    public boolean isSearchMode() {
        return searchMode;
    }




    /**
     * Views of one row. Fields without a suffix belong to the first pod, and fields ending in "_1"
     * or "1" belong to the second. The second-pod fields stay null in single-column rows.
     */
    private class PodViewsHolder {
        View cardViewPod_1;

        TextView txtCompanionOfferCount_1;

        ImageView purchaseIndex_1;

        ImageView fadeView_1;

        TextView competitorPrice_1;

        ImageView offerImage_1;

        ProgressBar bar_1;

        View offerImageParent_1;

        TextView offerDescription_1;

        TextView offerTitle_1;

        TextView offerValidDate_1;

        TextView txtOfferUnlessOtherwise_1;

        TextView offerPrice_1;

        Button offerAddButton_1;

        View bottomMargin_1;

        ImageView fadeViewRibbon_1;
        View detailsHotSpot_1;
        View addHotSpot_1;
        View ribbon_1;
        View viewTransparent1;
        View imageDetailsInfo1;

        View cardViewPod;

        TextView txtCompanionOfferCount;

        ImageView purchaseIndex;


        ImageView fadeView;

        TextView competitorPrice;

        ImageView offerImage;

        ProgressBar bar;

        View offerImageParent;

        TextView offerDescription;

        TextView offerTitle;

        TextView offerValidDate;

        TextView txtOfferUnlessOtherwise;

        TextView offerPrice;

        Button offerAddButton;

        View viewTransparent;
        View ribbon;
        View detailsHotSpot;
        View addHotSpot;


        View bottomMargin;

        ImageView fadeViewRibbon;
        View imageDetailsInfo;

    }




    @Override
    public void setCategoryColName(String categoryColName) {
        this.categoryColName = categoryColName;
    }

    @Override
    public String getCategoryColName() {
        return categoryColName;
    }

    /**
     * A null observer is skipped instead of being handed to the base class.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null)
            super.unregisterDataSetObserver(observer);
    }

    /**
     * Every call starts a new thread. When calls overlap, the last thread to assign eventsMap
     * wins. Example: events [A, B] produce {A=0, B=1, REAL_BIG_DEALS=2}, and an empty or null
     * result produces an empty map with no big-deals entry. Any exception keeps the previous map.
     */
    @Override
    public void updateEventsMap() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                try {

                    DBQueries dbQueries = new DBQueries();
                    ArrayList<String> eventsList = dbQueries.getDistinctEventsAllOrJ4U(1);
                    int i = 0;
                    // A new map is filled and then replaces the old one. If the query returns
                    // nothing, the map becomes empty.
                    TreeMap<String, Integer> newMap = new TreeMap<String, Integer>();
                    if (eventsList != null && eventsList.size() > 0) {
                        for (String event : eventsList) {
                            newMap.put(event,i++);

                        }

                        /**
                         * Adding the Big Deals to the last.
                         */

                        newMap.put(DBQueries.REAL_BIG_DEALS,i++);

                    }
                    eventsMap = newMap;
                    if (GlobalSettings.is_unit_testing_enabled) UnitTestHelperSuite.getInstance().setEventCategoryCount(eventsMap.size());
                } catch (Exception e) {
                    if (LogAdapter.DEVELOPING) e.printStackTrace();
                }
            }
        });
        thread.start();

    }


    /**
     * True only for a name exactly equal to a key of the current eventsMap.
     */
    @Override
    public boolean containsEvent(String key) {
        if (eventsMap.containsKey(key)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Reuses one builder, emptied first. Example: image name "abc" gives the J4U image prefix
     * followed by "/media/loyalty/ycs/abc_100x100.png".
     */
    private String getImageURL(String imageName) {
        if (imageURlBuilder == null) {
            imageURlBuilder = new StringBuilder();
        } else {
            if (imageURlBuilder.length() > 0) {
                imageURlBuilder.delete(0, imageURlBuilder.length());
            }
        }

        imageURlBuilder.append(AllURLs.J4U_YCS_IMAGE_PREFIX);
        imageURlBuilder.append("/media/loyalty/ycs/");
        imageURlBuilder.append(imageName);
        imageURlBuilder.append("_100x100.png");

        return imageURlBuilder.toString();
    }


    /**
     * Splits on "`" and keeps only the parts that are not events, joined by commas. Example:
     * "Dairy`Holiday`Snacks" with Holiday as an event gives "Dairy,Snacks". A key with no "`" is
     * returned unchanged, even when it is an event.
     */
    private String getCategory(String majKey) {
        if (majKey.indexOf("`") >= 0) {
            String[] categories = majKey.split("`");
            String finalCat = "";
            for (int i = 0; i < categories.length; i++) {
                if (!eventsMap.containsKey(categories[i])) {
                    finalCat += (finalCat.isEmpty() ? "" : ",");
                    finalCat += categories[i];
                }
            }
            return finalCat;
        }
        return majKey;
    }

    /**
     * The opposite of getCategory: keeps only the parts that are events. Unlike getCategory, a key
     * with no "`" is tested too, so a plain event name comes back as itself and any other plain
     * name comes back empty.
     */
    private String getEvents(String majKey) {
        String[] categories = majKey.split("`");
        String finalCat = "";
        for (int i = 0; i < categories.length; i++) {
            if (eventsMap.containsKey(categories[i])) {
                finalCat += (finalCat.isEmpty() ? "" : ",");
                finalCat += categories[i];
            }
        }
        return finalCat;
    }

    /**
     * Outside search mode, saves the group as expanded (state 1) for this viewType and announces
     * the category name with the expanded text. Errors are logged only in developer builds.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);

        try {
            if (!searchMode) {
                Cursor cursor = getGroup(groupPosition);
                if (cursor == null) return;
                cursor.moveToPosition(groupPosition);
                String categoryName = cursor.getString(cursor.getColumnIndex(getCategoryColName()));
                if (categoryDB == null) {
                    categoryDB = new CategoryDbManager();
                }
                categoryDB.updateCategoryState(viewType, 1, categoryName, false);
                Utils.sendAccessibilityMessage(categoryName + GlobalSettings.getSingleton().getAppContext().getString(R.string.Expanded));
            }
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {

                LogAdapter.verbose(TAG, "onExpand : ExpAdapter" + e + ":" + e.getMessage());

                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * The same as onGroupExpanded, but it saves state 0 and announces the collapsed text.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        try {
            if (!searchMode) {
                Cursor cursor = getGroup(groupPosition);
                if (cursor == null) return;
                cursor.moveToPosition(groupPosition);
                String categoryName = cursor.getString(cursor.getColumnIndex(getCategoryColName()));
                if (categoryDB == null) {
                    categoryDB = new CategoryDbManager();
                }
                categoryDB.updateCategoryState(viewType, 0, categoryName, false);
                Utils.sendAccessibilityMessage(categoryName + GlobalSettings.getSingleton().getAppContext().getString(R.string.Collapsed));
            }
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {

                LogAdapter.verbose(TAG, "onCollapse : ExpAdapter" + e + ":" + e.getMessage());

                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }

    }

    /**
     * Sums the offer counts, not row counts, over the groups. Any exception makes the total 0.
     */
    @Override
    public int getItemCount() {
        try {
            int groupCount = getGroupCount();
            int childCount = 0;
            for (int i = 0; i <= groupCount; i++) {
                childCount += getTrueChildrenCount(i);
            }
            return childCount;
        }catch (Exception ignored){
            return 0;
        }

    }

    /**
     * Formats the epoch-millisecond values read from the cursor as month/day/four-digit year, in
     * the default time zone. Both pods share this instance.
     */
    private final SimpleDateFormat formater = new SimpleDateFormat("MM/dd/yyyy");

    /**
     * The store id is read again after each notify, so later child queries use the current store.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        setStoreId();
    }

    private void setStoreId() {
        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(context);
        storeId = storeInfoPreferences.getExternalStoreID();
    }

    @Override
    public String getStoreId() {
        return storeId;
    }

    /**
     * Row count for a group. Example: 7 offers give 7/2 + 1 = 4 two-pod rows, and 6 give 3. A
     * group whose name contains "Welcome Offers", while isWelcomeOffersNotClipped is true, gets
     * one row per offer. Both the group and its children cursor must be valid, or the count is 0.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        String value ="";
        Cursor group = getGroup(groupPosition);
        if(group !=null){
            group.moveToPosition(groupPosition);
            value = group.getString(group.getColumnIndex(getCategoryColName()));
        }
        final MyCursorHelper cursorHelper = getChildrenCursorHelper(groupPosition, true);
        if (mGroupCursorHelper.isValid() && cursorHelper != null){
            int count = cursorHelper.getCount();
            if(value.contains("Welcome Offers") && dbQueries.isWelcomeOffersNotClipped()){
                return count;
            }else {
                if (count%2 == 0) {
                    return count/2;
                } else {
                    return count/2 + INT_ONE;
                }
            }
        }else{
            return 0;
        }
    }

    /**
     * The raw offer count for a group, used for header counts and getItemCount. It is 0 when the
     * group or children cursor is not valid.
     */
    @Override
    public int getTrueChildrenCount(int groupPosition) {
        final MyCursorHelper cursorHelper = getChildrenCursorHelper(groupPosition, true);
        if (mGroupCursorHelper.isValid() && cursorHelper != null){
            return cursorHelper.getCount();
        }else{
            return 0;
        }
    }

    /**
     * Each position is looked up only while it is below 1, and is then kept in a static field. All
     * adapters and child cursors therefore share the positions found in the first cursor seen, and
     * a column found at position 0 is looked up again on every bind. VENDOR_BANNER_CODE uses
     * getColumnIndex, so a missing column leaves it at -1, while the other missing columns throw
     * IllegalArgumentException.
     */
    private void setDBIndexes(Cursor cursor) {
        if (INDEX_OFFER_ID < 1) INDEX_OFFER_ID = cursor.getColumnIndexOrThrow("OFFER_ID");
        if (INDEX_OFFER_TITLE < 1)
            INDEX_OFFER_TITLE = cursor.getColumnIndexOrThrow("TITLE");
        if (INDEX_OFFER_DESCRIPTION < 1)
            INDEX_OFFER_DESCRIPTION = cursor.getColumnIndexOrThrow("DESCRIPTION");
        if (INDEX_OFFER_PRICE < 1)
            INDEX_OFFER_PRICE = cursor.getColumnIndexOrThrow("OFFER_PRICE");
        if (INDEX_REGULAR_PRICE < 1)
            INDEX_REGULAR_PRICE = cursor.getColumnIndexOrThrow("REGULAR_PRICE");
        if (INDEX_COMPETITOR_PRICE < 1)
            INDEX_COMPETITOR_PRICE = cursor.getColumnIndexOrThrow("COMPETITOR_PRICE");
        if (INDEX_PURCHASE_IND < 1)
            INDEX_PURCHASE_IND = cursor.getColumnIndexOrThrow("PURCHASE_IND");
        if (INDEX_START_DATE < 1)
            INDEX_START_DATE = cursor.getColumnIndexOrThrow("START_DATE");
        if (INDEX_END_DATE < 1)
            INDEX_END_DATE = cursor.getColumnIndexOrThrow("END_DATE");
        if (INDEX_COMPETITOR_NAME < 1)
            INDEX_COMPETITOR_NAME = cursor.getColumnIndexOrThrow("COMPETITOR_NAME");
        if (INDEX_VENDOR_BANNER_CODE < 1)
            INDEX_VENDOR_BANNER_CODE = cursor.getColumnIndex("VENDOR_BANNER_CODE");
        if (INDEX_OFFER_SUB_PROGRAM < 1)
            INDEX_OFFER_SUB_PROGRAM = cursor.getColumnIndexOrThrow("OFFER_SUB_PROGRAM");
        if (INDEX_OFFER_TYPE < 1)
            INDEX_OFFER_TYPE = cursor.getColumnIndexOrThrow("COUPON_TYPE");
        if (INDEX_IMAGE_LINK < 1)
            INDEX_IMAGE_LINK = cursor.getColumnIndexOrThrow("IMAGE_LINK");
    }

    /**
     * This method will return the position of the given event.
     */
    @Override
    public int getChildPosition(String event) {
        // Returns the event's position in the query order. For a name not in eventsMap, get
        // returns null, and unboxing it to int throws NullPointerException, so callers must pass a
        // known event.
        return eventsMap.get(event);
    }
}
