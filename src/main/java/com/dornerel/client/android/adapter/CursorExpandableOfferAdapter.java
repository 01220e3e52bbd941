/*
 * Turns a group cursor of category, event or purchase-indicator names into an expandable list of
 * offer rows, and queries each group's offers from the local database when the group is shown.
 * getChildrenCursor picks the table and query from viewType, filterType and searchMode.
 * bindGroupView draws each header with its child count, and bindChildView fills an offer row and
 * hangs one shared TagObject on all of its clickable areas. onClick reads that tag back to add the
 * offer to the card or open its details, and splits the backtick-joined category keys into event
 * and category names for tracking. A background thread fills eventsMap, which drives both the
 * header styling and that split; the store id is re-read at construction and on every
 * notifyDataSetChanged.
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
import com.dornerel.client.android.net.NWTaskObj;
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
import java.util.Locale;
import java.util.TreeMap;

public class CursorExpandableOfferAdapter extends CursorExpandableAdapter implements View.OnClickListener {
    /**
     * Filter modes held in filterType. getChildrenCursor has a query branch only for CATEGORY and
     * PURCHASED, so under MOSTRECENT_DATE it returns a null children cursor; bindGroupView just
     * shows the group name for that mode.
     */
    public static final int MOSTRECENT_DATE = 2;
    public static final int PURCHASED = 1;
    public static final int CATEGORY = 0;
    private static final String TAG = "CursorExpandableOfferAdapter";
    /**
     * Search words handed to the search and purchase-index queries; getChildrenCursor passes them
     * on only when at least one of them is non-empty.
     */
    private String[] tokens;
    /**
     * When true, expand and collapse are not stored in the category table, and a CATEGORY filter
     * runs the all-galleries search query instead of the per-category one.
     */
    private boolean searchMode = false;
    /**
     * Created lazily by the first expand or collapse and reused afterwards.
     */
    private CategoryDbManager categoryDB = null;
    private int filterType = CATEGORY;
    /**
     * Column that onGroupExpanded and onGroupCollapsed read from the group cursor to name the
     * category whose state they store.
     */
    private String categoryColName = "CATEGORIES";
    /**
     * Order-by fragments passed to DBQueries: weekly specials get null, and every other gallery
     * sorts by PURCHASE_IND.
     */
    private final String ORDER_BY_FOR_WS = null;
    private final String ORDER_BY_FOR_CC = " PURCHASE_IND ";
    private final String ORDER_BY_FOR_CC_PUR = " PURCHASE_IND ";
    private final String ORDER_BY_FOR_PD = " PURCHASE_IND ";
    private final String ORDER_BY_FOR_PD_PUR = " PURCHASE_IND ";
    private ListView listView;
    /**
     * Positions from the latest getChildView call; bindChildView copies them into the row's
     * TagObject.
     */
    private int groupposition;
    private int position;
    private NWTaskObj imageNWTaskObj;
    private String category;
    private LinearLayout couponPod;
    private OfferBaseFragment parent;
    /**
     * Gallery code that selects the offer table in getChildrenCursor; it is also copied into the
     * tag before an add and used as the key when category state is stored.
     */
    private int viewType;
    static float buttontextFont = -1;
    private String events = "";
    /**
     * Static, so each new adapter overwrites the density and button padding that every instance
     * passes to the add-button helpers.
     */
    static float densityMultiplier;
    private static int rlpadding = -1;
    /**
     * Maps each event name to its load order. The whole map is swapped by updateEventsMap's worker
     * thread, and volatile makes the new reference visible to the UI thread that reads it.
     */
    private volatile TreeMap<String, Integer> eventsMap = new TreeMap<String, Integer>();
    private Context context;
    private boolean isJ4uOffers;
    /**
     * Public flag with no reader in this class.
     */
    public boolean isShowOneTapPopUp = false;
    private String storeId;

    @Override
    public String[] getTokens() {
        return tokens;
    }

    @Override
    public void setTokens(String[] tokens) {
        this.tokens = tokens;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // The superclass runs first; the stored state is an extra step on top of its handling.
        super.onGroupExpanded(groupPosition);
        try {
            if (!searchMode) {
                // The group is looked up by list position and moved onto that row before the
                // category column is read, so the state is stored under the name of the group that
                // was actually expanded.
                Cursor prodCursor = getGroup(groupPosition);
                if (prodCursor == null) return;
                prodCursor.moveToPosition(groupPosition);
                String category = prodCursor.getString(prodCursor.getColumnIndex(getCategoryColName()));
                if (categoryDB == null) {
                    categoryDB = new CategoryDbManager();
                }
                // Stores state 1 (expanded) for this gallery and category; onGroupCollapsed stores
                // 0, so the list can later be restored.
                categoryDB.updateCategoryState(viewType, 1, category, false);
                // Announces the category name followed by the localized "expanded" text to
                // accessibility services.
                Utils.sendAccessibilityMessage(category + GlobalSettings.getSingleton().getAppContext().getString(R.string.Expanded));
            }
        } catch (Exception e) {
            // Failures here (for example a missing category column) are swallowed, and are only
            // logged in developing builds, so expanding never crashes the list.
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "onExpand : ExpAdapter" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        try {
            if (!searchMode) {
                Cursor prodCursor = getGroup(groupPosition);
                if (prodCursor == null) return;
                prodCursor.moveToPosition(groupPosition);
                String category = prodCursor.getString(prodCursor.getColumnIndex(getCategoryColName()));
                if (categoryDB == null) {
                    categoryDB = new CategoryDbManager();
                }
                // Same as the expand path, but stores state 0 and announces the collapsed text.
                categoryDB.updateCategoryState(viewType, 0, category, false);
                Utils.sendAccessibilityMessage(category + GlobalSettings.getSingleton().getAppContext().getString(R.string.Collapsed));
            }
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "onCollapse : ExpAdapter" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
    }

    public CursorExpandableOfferAdapter(Cursor cursor, Context context, int filterType, boolean isSearchMode, OfferBaseFragment parent, int viewType, boolean isJ4uOffers) {
        // The field initializers for uparrow and downarrow run right after this super call and
        // before the rest of the body, so the drawables loaded below are not reset to null even
        // though those fields are declared further down.
        super(cursor, context);
        this.context = context;
        uparrow = ContextCompat.getDrawable(context, R.drawable.uparrow);
        downarrow = ContextCompat.getDrawable(context, R.drawable.downarrow);
        // Starts the background rebuild of eventsMap; nothing waits for it, so header styling uses
        // whatever map is present at bind time.
        updateEventsMap();
        this.searchMode = isSearchMode;
        this.filterType = filterType;
        this.parent = parent;
        this.viewType = viewType;
        densityMultiplier = context.getResources().getDisplayMetrics().density;
        rlpadding = context.getResources().getInteger(R.integer.button_rlpadding);
        this.isJ4uOffers = isJ4uOffers;
        // Must follow the context assignment, because setStoreId builds its preferences from
        // this.context.
        setStoreId();
        if (GlobalSettings.is_unit_testing_enabled) {
            // Reads the size right after the rebuild thread starts, so it may count the map before
            // that thread swaps it.
            UnitTestHelperSuite.getInstance().setEventCategoryCount(eventsMap.size());
        }
    }

    /**
     * Same setup as the first constructor, plus search tokens; here updateEventsMap starts before
     * the context field is set, which it does not use.
     */
    public CursorExpandableOfferAdapter(Cursor cursor, Context context, int filterType, boolean isSearchMode, String[] tokens, OfferBaseFragment parent, int viewType, boolean isJ4uOffers) {
        super(cursor, context);
        updateEventsMap();
        this.context = context;
        uparrow = ContextCompat.getDrawable(context, R.drawable.uparrow);
        downarrow = ContextCompat.getDrawable(context, R.drawable.downarrow);
        this.searchMode = isSearchMode;
        this.filterType = filterType;
        this.tokens = tokens;
        this.viewType = viewType;
        this.parent = parent;
        densityMultiplier = context.getResources().getDisplayMetrics().density;
        rlpadding = context.getResources().getInteger(R.integer.button_rlpadding);
        this.isJ4uOffers = isJ4uOffers;
        setStoreId();
        if (GlobalSettings.is_unit_testing_enabled) {
            UnitTestHelperSuite.getInstance().setEventCategoryCount(eventsMap.size());
        }
    }

    /**
     * Unlike the other two constructors, this one does not report the event count to the
     * unit-test helper.
     */
    public CursorExpandableOfferAdapter(Cursor cursor, Context context, boolean autoReQuery, int filterType, boolean isSearchMode, String[] tokens, OfferBaseFragment parent, int viewType, String events, boolean isJ4uOffers) {
        // The autoReQuery argument is not used; false is always passed to the superclass.
        super(cursor, context, false);
        updateEventsMap();
        this.context = context;
        uparrow = ContextCompat.getDrawable(context, R.drawable.uparrow);
        downarrow = ContextCompat.getDrawable(context, R.drawable.downarrow);
        this.searchMode = isSearchMode;
        this.filterType = filterType;
        this.parent = parent;
        this.viewType = viewType;
        this.tokens = tokens;
        // The only place the events field is set.
        this.events = events;
        this.isJ4uOffers = isJ4uOffers;
        densityMultiplier = context.getResources().getDisplayMetrics().density;
        rlpadding = context.getResources().getInteger(R.integer.button_rlpadding);
        setStoreId();
    }

    /**
     * Callback type for a loaded offer image. The adapter only stores the listener; nothing in
     * this class calls it.
     */
    public interface OfferImageListener {
        public void offerImageLoaded(CursorExpandableOfferAdapter prodAdapter, Offer offer, Integer position);
    }

    private OfferImageListener offerImageListener;

    public OfferImageListener getOfferImageListener() {
        return offerImageListener;
    }

    public void setOfferImageListener(OfferImageListener offerImageListener) {
        this.offerImageListener = offerImageListener;
    }

    public ListView getListView() {
        return listView;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * Child rows are built here and bound by bindChildView; this override only prepares a recycled
     * row first.
     */
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        new Utils.TagObject(null, "", Offer.OfferType.NONE, Offer.OfferStatus.NotAdded, 0);
        // Saved in fields because bindChildView has no position arguments and copies these values
        // into the tag it builds.
        this.groupposition = groupPosition;
        this.position = childPosition;

        // On a reused row the old picture is removed and the tag emptied, so the previous offer's
        // image and id do not show while the new offer's image loads.
        if (convertView != null) {
            ImageView imageView = (ImageView) convertView.findViewById(R.id.offer_image);
            if (imageView != null) {
                imageView.setImageDrawable(null);
                imageView.setImageBitmap(null);
            }
            convertView.setTag("");
        }

        // Row creation and cursor positioning are left to the superclass.
        return super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    protected void bindChildView(final View view, Context context, Cursor cursor,
                                 boolean isLastChild) {
        // Nothing is bound without a cursor or context, so a recycled view keeps its old content
        // in that case.
        if (cursor == null || context == null) return;
        View v = view.findViewById(R.id.view_ribbon);
        View viewImageDetail = view.findViewById(R.id.imageDetailsInfo);
        // The ribbon and the image-details area get this adapter as their click listener through
        // the instrumentation helper, so their taps reach onClick.
        InstrumentationCallbacks.setOnClickListenerCalled(viewImageDetail, this);
        InstrumentationCallbacks.setOnClickListenerCalled(v, this);
        TextView offerPrice = (TextView) view.findViewById(R.id.offer_price);
        offerPrice.setMaxLines(1);
        TextView offerType = (TextView) view.findViewById(R.id.offer_type);
        // Sets a left icon on the offer type line when the branding flag is off; the same icon is
        // set again further down for all non-weekly types.
        if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
            offerType.setCompoundDrawables(GlobalSettings.getSingleton().getAppContext().getResources().getDrawable(R.drawable.letter_u_icon_jo), null, null, null);
        }
        TextView offerTitle = (TextView) view.findViewById(R.id.offer_title);
        offerTitle.setEllipsize(TextUtils.TruncateAt.END);
        TextView offerDescription =
                (TextView) view.findViewById(R.id.offer_description);
        offerDescription.setSingleLine(false);
        offerDescription.setMaxLines(2);
        offerDescription.setEllipsize(TextUtils.TruncateAt.END);
        TextView offerValidDate = (TextView) view.findViewById(R.id.offer_valid_date);
        offerValidDate.setMaxLines(2);
        TextView txt_offer_unless_otherwise = (TextView) view.findViewById(R.id.txt_offer_unless_otherwise);
        txt_offer_unless_otherwise.setMaxLines(2);
        TextView offerRedeemedDate = (TextView) view.findViewById(R.id.offer_redeemed_date);
        offerRedeemedDate.setMaxLines(1);
        offerRedeemedDate.setVisibility(View.GONE);
        Button button = (Button) view.findViewById(R.id.add_offer_button);
        TextView redeemedLabel = (TextView) view.findViewById(R.id.redeemed_label);
        final ImageView imageView = (ImageView) view.findViewById(R.id.offer_image);
        final ProgressBar imageBar = (ProgressBar) view.findViewById(R.id.offer_image_bar);
        TextView txtcompPrice = (TextView) view.findViewById(R.id.competitor_price);
        txtcompPrice.setMaxLines(1);
        ImageView transparentView = (ImageView) view.findViewById(R.id.transparent_view);
        ImageView imgFadeRibbon = (ImageView) view.findViewById(R.id.img_fade_ribbon);
        if (transparentView != null)
            transparentView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        if (imgFadeRibbon != null)
            imgFadeRibbon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ImageView imageViewPurchasedButton = (ImageView) view.findViewById(R.id.imagePurchasedBefore);
        // OFFER_ID is required (getColumnIndexOrThrow); the row is tagged with it under the holder
        // key and as its plain tag, which is set again later in this method.
        String offerId = cursor.getString(cursor.getColumnIndexOrThrow("OFFER_ID"));
        view.setTag(R.id.viewOfferHolder, offerId);
        view.setTag(offerId);
        View viewHotspotItem = view.findViewById(R.id.imageDetailsInfo);
        viewHotspotItem.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // The divider shows only under the last child of a group.
        if (isLastChild)
            view.findViewById(R.id.pod_divider_view).setVisibility(View.VISIBLE);
        else
            view.findViewById(R.id.pod_divider_view).setVisibility(View.GONE);
        if (cursor != null) {
            String price = cursor.getString(cursor.getColumnIndex("OFFER_PRICE"));
            // An empty or null price hides the price line instead of leaving an empty gap.
            if (!TextUtils.isEmpty(price)) {
                offerPrice.setText(price);
                offerPrice.setVisibility(View.VISIBLE);
                offerPrice.setTypeface(null, Typeface.BOLD);
            } else {
                offerPrice.setVisibility(View.GONE);
            }

            int iCoupontype = cursor.getInt(cursor.getColumnIndexOrThrow("COUPON_TYPE"));
            // The raw COUPON_TYPE integer is mapped to an OfferType, and the label and icon below
            // depend on it. The three coupon kinds share one label; a type with no matching branch
            // keeps whatever text the view already had.
            Offer.OfferType ot = OfferUtil.getProperOfferType(iCoupontype);
            if (ot == Offer.OfferType.WeeklySpecials) {
                offerType.setText(context.getString(R.string.offer_type_weekly));
            } else if (ot == Offer.OfferType.CouponCenter || ot == Offer.OfferType.ManufactureCoupon || ot == Offer.OfferType.StoreCoupon) {
                offerType.setText(context.getString(R.string.offer_type_coupon));
            } else if (ot == Offer.OfferType.PersonalizedDeals) {
                offerType.setText(context.getString(R.string.offer_type_exclusive_offer));
            }

            // Weekly specials get their own icon. Every other type gets the letter icon, in the
            // variant picked by the branding flag.
            if (ot == Offer.OfferType.WeeklySpecials) {
                offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weeklyad_item, 0, 0, 0);
            } else {
                if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
                    offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon_jo, 0, 0, 0);
                } else {
                    offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon, 0, 0, 0);
                }
            }

            String title = cursor.getString(cursor.getColumnIndex("TITLE"));
            if (!TextUtils.isEmpty(title)) {
                offerTitle.setText(title);
                offerTitle.setVisibility(View.VISIBLE);
            } else {
                offerTitle.setVisibility(View.GONE);
            }

            // The image is described to accessibility services with the title, even when the title
            // is empty and its line is hidden.
            imageView.setContentDescription(String.format(context.getString(R.string.content_desc_details_hotspot_product), title));
            final String description = cursor.getString(cursor.getColumnIndexOrThrow("DESCRIPTION"));
            if (!TextUtils.isEmpty(description)) {
                offerDescription.setText(description);
                offerDescription.setVisibility(View.VISIBLE);
            } else {
                offerDescription.setVisibility(View.GONE);
            }

            // Only personalized deals show a price comparison. The literal text "null" counts as
            // missing, like null or empty.
            if (ot == Offer.OfferType.PersonalizedDeals) {
                String regualrprice = cursor.getString(cursor.getColumnIndexOrThrow("REGULAR_PRICE"));
                if (regualrprice != null && !TextUtils.isEmpty(regualrprice) && !regualrprice.equals("null")) {
                    txtcompPrice.setVisibility(View.VISIBLE);
                    // For example REGULAR_PRICE "3.99" shows "Our Regular Price: $3.99"; the
                    // competitor block below may then replace this text in the same view.
                    txtcompPrice.setText("Our Regular Price: $" + regualrprice);
                } else {
                    txtcompPrice.setText("");
                    txtcompPrice.setVisibility(View.GONE);

                }
            }

            // The competitor line reuses txtcompPrice. With a price "2.50" and name "ShopX" it
            // shows "ShopX Price: $2.50", replacing the regular-price text. With a price but no
            // name the view is hidden even if a regular price was set. With no competitor price
            // the regular-price text stays.
            if (ot == Offer.OfferType.PersonalizedDeals) {
                String competitor_price = cursor.getString(cursor.getColumnIndexOrThrow("COMPETITOR_PRICE"));
                String competitor_name = cursor.getString(cursor.getColumnIndexOrThrow("COMPETITOR_NAME"));
                if (competitor_price != null && !TextUtils.isEmpty(competitor_price) && !competitor_price.equals("null")) {
                    if (competitor_price != null && !TextUtils.isEmpty(competitor_name) && !competitor_name.equals("null")) {
                        txtcompPrice.setVisibility(View.VISIBLE);
                        txtcompPrice.setText(competitor_name + " Price: $" + competitor_price);
                    } else {
                        txtcompPrice.setText("");
                        txtcompPrice.setVisibility(View.GONE);
                    }
                }
            } else {
                txtcompPrice.setText("");
                txtcompPrice.setVisibility(View.GONE);
            }

            // Dates are stored as epoch milliseconds; SimpleDateFormat accepts the boxed Long as a
            // Number. Example: 1704067200000 in a UTC default zone formats as 01/01/2024.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            Long startDateLong = cursor.getLong(cursor.getColumnIndexOrThrow("START_DATE"));
            Long endDateLong = cursor.getLong(cursor.getColumnIndexOrThrow("END_DATE"));
            // getLong returns a value even for NULL columns, so the isNull checks decide whether a
            // date line is shown. Both dates must be present, otherwise the date and the
            // disclaimer lines are hidden.
            if (!cursor.isNull(cursor.getColumnIndexOrThrow("START_DATE")) && !cursor.isNull(cursor.getColumnIndexOrThrow("END_DATE"))) {
                offerValidDate.setVisibility(View.VISIBLE);
                // Weekly specials show a start-to-end range plus the disclaimer line; every other
                // type shows only the expiry date.
                if (ot == Offer.OfferType.WeeklySpecials) {
                    offerValidDate.setText(context.getString(R.string.valid_text) + sdf.format(startDateLong) + " - " + sdf.format(endDateLong));
                    txt_offer_unless_otherwise.setVisibility(View.VISIBLE);
                } else {
                    offerValidDate.setText(context.getString(R.string.expires_text) + sdf.format(endDateLong));
                    txt_offer_unless_otherwise.setVisibility(View.GONE);
                }

            } else {
                offerValidDate.setVisibility(View.GONE);
                txt_offer_unless_otherwise.setVisibility(View.GONE);
            }

            // The add/added status comes from CouponStateInfo by offer id and type, not from this
            // cursor row.
            Offer.OfferStatus offerStatus = CouponStateInfo.getOfferStatus(offerId, ot);

            // Reset for every bind so a recycled row starts with the add button shown and the
            // redeemed label hidden.
            button.setVisibility(View.VISIBLE);
            redeemedLabel.setVisibility(View.GONE);
            String pIndex = cursor.getString(cursor.getColumnIndexOrThrow("PURCHASE_IND"));
            // One TagObject is shared by the ribbon, image details, transparent view and both
            // hotspots, so a status change made in onClick through any of them is seen by all. Its
            // category is replaced further down by the value read from the CATEGORIES column.
            Utils.TagObject tagObject = new Utils.TagObject(view, offerId, ot, offerStatus, category, iCoupontype);
            tagObject.endDate = endDateLong;
            // A row counts as a welcome offer only when EVENTS equals "Welcome Offers" exactly;
            // onClick then reloads the parent's data after an add.
            tagObject.isWelcomeOffer = cursor.getString(cursor.getColumnIndex("EVENTS")).equals("Welcome Offers") ? true : false;
            v.setTag(tagObject);
            viewImageDetail.setTag(tagObject);
            int dbId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            boolean pIndexFlag = false;
            // Coupons and personalized deals show the purchased-before badge when PURCHASE_IND is
            // "B" and companion offers are off; pIndexFlag records the same fact in the tag.
            // Weekly specials always hide it, and other types leave it unchanged.
            if (ot == Offer.OfferType.CouponCenter || ot == Offer.OfferType.ManufactureCoupon || ot == Offer.OfferType.StoreCoupon) {
                if (!TextUtils.isEmpty(pIndex) && pIndex.equals("B") && !GlobalSettings.isCompanionOffersEnabled) {
                    pIndexFlag = true;
                    imageViewPurchasedButton.setVisibility(View.VISIBLE);
                } else {
                    imageViewPurchasedButton.setVisibility(View.GONE);
                }
            } else if (ot == Offer.OfferType.PersonalizedDeals) {
                if (!TextUtils.isEmpty(pIndex) && pIndex.equals("B") && !GlobalSettings.isCompanionOffersEnabled) {
                    pIndexFlag = true;
                    imageViewPurchasedButton.setVisibility(View.VISIBLE);
                } else {
                    imageViewPurchasedButton.setVisibility(View.GONE);
                }

            } else if (ot == Offer.OfferType.WeeklySpecials) {
                tagObject.endDate = endDateLong;
                imageViewPurchasedButton.setVisibility(View.GONE);

            }

            view.setTag(offerId);
            View add_hotspot = view.findViewById(R.id.add_hotspot);
            List<String> allCompanionOffers = null;
            // A companion list is parsed only when the column is non-null, not "[]" and not blank;
            // otherwise allCompanionOffers stays null.
            if (cursor.getString(cursor.getColumnIndexOrThrow("COMPANION_OFFERS")) != null && !cursor.getString(cursor.getColumnIndexOrThrow("COMPANION_OFFERS")).equalsIgnoreCase("[]") && cursor.getString(cursor.getColumnIndexOrThrow("COMPANION_OFFERS")).trim().length() > 0) {
                allCompanionOffers = OfferUtil.getAllCompanionOffersIdsAsList(cursor.getString(cursor.getColumnIndexOrThrow("COMPANION_OFFERS")));
            }

            // With no companion ids, or with the feature turned off, the ribbon is hidden and the
            // standard add button is drawn. Otherwise OfferUtil lays out the companion badge,
            // ribbon and button for this row.
            if (allCompanionOffers == null || allCompanionOffers.size() <= 0 || !GlobalSettings.isCompanionOffersEnabled) {
                v.setVisibility(View.GONE);
                GlobalSettings.addButton.setAddButtonSettings(button, null, transparentView, offerStatus, ot, null, rlpadding, densityMultiplier);
            } else {
                OfferUtil.setUIComponentsForCompanionOffers(offerId, add_hotspot, ot, offerStatus, cursor, v, (TextView) view.findViewById(R.id.txt_badge_count), button, transparentView, imgFadeRibbon, rlpadding, densityMultiplier, isJ4uOffers);
            }
            button.setElevation(0);

            view.setTag(offerId);
            String category;
            // A cursor without a CATEGORIES column gives a single-space category instead of null,
            // so the backtick splitting in onClick has a string to work on.
            int col_index = cursor.getColumnIndex("CATEGORIES");
            if (col_index > -1) {
                category = cursor.getString(col_index);
            } else {
                category = " ";
            }


            tagObject.parent = parent;
            tagObject.dbId = dbId;
            tagObject.pIndexFlag = pIndexFlag;
            String vndr_bnnr_cd = "";
            // The vendor banner code is read only for the three coupon types; for other types the
            // tag keeps whatever default TagObject has.
            if (ot == Offer.OfferType.CouponCenter || ot == Offer.OfferType.ManufactureCoupon || ot == Offer.OfferType.StoreCoupon) {
                vndr_bnnr_cd = cursor.getString(cursor.getColumnIndex("VENDOR_BANNER_CODE"));
                tagObject.vndrBannerCd = vndr_bnnr_cd;
            }
            String boxTopSubProg = cursor.getString(cursor.getColumnIndex("OFFER_SUB_PROGRAM"));
            // boxTopFlag is true only when OFFER_SUB_PROGRAM equals "07", ignoring case; any other
            // value, including empty, sets it false.
            if (!TextUtils.isEmpty(boxTopSubProg) && boxTopSubProg.equalsIgnoreCase("07")) {
                tagObject.boxTopFlag = true;
            } else {
                tagObject.boxTopFlag = false;
            }
            transparentView.setTag(tagObject);

            couponPod = (LinearLayout) view.findViewById(R.id.coupon_pod);

            tagObject.groupPosition = groupposition;
            tagObject.position = position;
            tagObject.category = category;
            // Only weekly specials carry their title and description in the tag.
            if (ot == Offer.OfferType.WeeklySpecials) {
                tagObject.title = title;
                tagObject.desc = description;
            }
            View details_hotspot = view.findViewById(R.id.details_hotspot);
            // Both hotspots are optional in the layout; when present they are hidden from
            // accessibility, share the row's tag and send taps to onClick.
            if (details_hotspot != null) {
                details_hotspot.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                details_hotspot.setTag(tagObject);
                InstrumentationCallbacks.setOnClickListenerCalled(details_hotspot, this);
            }
            if (add_hotspot != null) {
                add_hotspot.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                add_hotspot.setTag(tagObject);
                InstrumentationCallbacks.setOnClickListenerCalled(add_hotspot, this);
            }

            String imageLink = cursor.getString(cursor.getColumnIndexOrThrow("IMAGE_LINK"));
            // The image is hidden with the spinner shown until the parent's loader, which receives
            // both views, handles IMAGE_LINK.
            imageView.setVisibility(View.GONE);
            imageBar.setVisibility(View.VISIBLE);
            this.parent.picassoImageLoader(imageBar, imageLink, imageView, ot);

        }
    }

    @Override
    @SuppressLint({"NewApi", "ResourceAsColor"})
    protected void bindGroupView(View view, Context context, Cursor cursor, boolean isExpanded) {
        try {
            // The count is taken from the group cursor's current position, which is the group
            // being bound.
            int noOfChldrn = getChildrenCount(cursor.getPosition());
            ImageView groupStatus = (ImageView) view.findViewById(R.id.indicator);
            TextView groupName = (TextView) view.findViewById(R.id.header_name);
            groupName.setTypeface(null, Typeface.BOLD);
            TextView count = (TextView) view.findViewById(R.id.element_count);
            count.setTypeface(null, Typeface.BOLD);
            // The arrow image and its spoken description both follow isExpanded.
            groupStatus.setImageDrawable(isExpanded ? uparrow : downarrow);
            groupStatus.setContentDescription(isExpanded ? context.getString(R.string.Expanded) : context.getString(R.string.Collapsed));
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.header_layout);
            final LinearLayout header_level_1 = (LinearLayout) linearLayout.findViewById(R.id.linearLevel1);
            LinearLayout linearSubHeader = (LinearLayout) linearLayout.findViewById(R.id.linearSubHeader);
            // The sub-header's click listener is cleared, and the sub-header is hidden until the
            // CATEGORY branch below decides to show it.
            InstrumentationCallbacks.setOnClickListenerCalled(linearSubHeader, null);
            linearSubHeader.setVisibility(View.GONE);

            TextView subheaderText = (TextView) linearLayout.findViewById(R.id.event_category_subheader);
            // Column 1 holds the group key. A key with a backtick after its first character is cut
            // at the backtick, so "Holiday`Dairy" gives "Holiday"; a key that starts with a
            // backtick is kept whole.
            String evennCategory = cursor.getString(1);

            if (cursor.getString(1).indexOf("`") > 0)
                evennCategory = cursor.getString(1).substring(0, cursor.getString(1).indexOf("`"));

            // Event styling applies only in CATEGORY mode when the cut key is a loaded event name;
            // both branches set a white inner row.
            if (eventsMap.containsKey(evennCategory) && filterType == CATEGORY) {
                linearLayout.setBackground(context.getResources().getDrawable(R.drawable.event_header));
                header_level_1.setBackgroundResource(android.R.color.white);
            } else {
                linearLayout.setBackground(context.getResources().getDrawable(R.drawable.category_header));
                header_level_1.setBackgroundResource(android.R.color.white);
            }

            // Trims the name and turns doubled single quotes into one, so "Kid''s Corner" shows as
            // "Kid's Corner".
            evennCategory = evennCategory.trim().replaceAll("''", "'");
            if (filterType == CATEGORY) {
                groupName.setText(evennCategory);
                // Column 3 picks the sub-header: "1" shows the special-events text, "2" the
                // category text, and any other value hides it.
                if (cursor.getString(3).equalsIgnoreCase("1")) {
                    linearSubHeader.setVisibility(View.VISIBLE);
                    subheaderText.setText(R.string.category_view_special_events);
                } else if (cursor.getString(3).equalsIgnoreCase("2")) {
                    linearSubHeader.setVisibility(View.VISIBLE);
                    subheaderText.setText(R.string.category_view_category_subheader);
                } else {
                    linearSubHeader.setVisibility(View.GONE);
                }
                // Only CATEGORY headers are tagged with their display name.
                view.setTag(evennCategory);
            } else if (filterType == MOSTRECENT_DATE) {
                linearSubHeader.setVisibility(View.GONE);
                groupName.setText(evennCategory);
            } else if (filterType == PURCHASED) {
                linearSubHeader.setVisibility(View.GONE);
                String cursorValue = cursor.getString(1);
                if (cursorValue.equals("B")) {
                    groupName.setText("Items You Buy");
                } else if (cursorValue.equals("Welcome Offers")) {
                    groupName.setText("Welcome Offers");
                } else {
                    groupName.setText("Items You May Like");
                }
            }
            // Shows the child count in brackets, e.g. 5 offers give "(5)".
            count.setText("(" + noOfChldrn + ")");
        } catch (Exception exception) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, LogAdapter.stack2string(exception));
            }
        }
    }

    @Override
    protected Cursor getChildrenCursor(Cursor groupCursor) {
        DBQueries dbQueriesObj = new DBQueries();
        String tkns[] = null;
        // tkns is set only when at least one token is non-empty: {"", "milk"} passes all tokens
        // on, while {"", null} gives null.
        if (tokens != null) {
            boolean isEmpty = false;
            for (String string : tokens) {
                if (!TextUtils.isEmpty(string)) {
                    isEmpty = true;
                    break;
                }
            }
            if (isEmpty)
                tkns = tokens;
        }
        Cursor cursor = null;
        String orderByColumn = null;
        String tableName = "";
        // The two combined galleries (15000000 and 70000000) use their own queries below; every
        // other viewType picks one table here. An unlisted code gets an empty table name and
        // ordering by title then purchase indicator.
        if (viewType != 15000000 && viewType != 70000000) {
            switch (viewType) {
                case 11000000:
                    tableName = "TB_WEEKLY_SPECIAL";
                    orderByColumn = ORDER_BY_FOR_WS;
                    break;
                case 12000000:
                    tableName = "TB_MANUFACTURER_COUPON";
                    orderByColumn = ORDER_BY_FOR_CC;
                    break;
                case 13000000:
                    tableName = "TB_PERSONALIZED_DEAL";
                    orderByColumn = ORDER_BY_FOR_PD;
                    break;
                case 14000000:
                    tableName = "TB_YCS_ITEM";
                    orderByColumn = ORDER_BY_FOR_PD;
                    break;
                case 20000000:
                    tableName = "TB_MYCARD";
                    orderByColumn = ORDER_BY_FOR_CC;
                    break;
                default:
                    tableName = "";
                    orderByColumn = " TITLE , PURCHASE_IND ";
            }

            int selectedIndex = filterType;
            // The per-category query is keyed by the group name in column 1 and the current store
            // id. The search branch ignores tableName and always searches every gallery.
            if ((selectedIndex == CATEGORY) && !searchMode) {
                cursor = dbQueriesObj.getDataForaCategory(tableName, new String[]{groupCursor.getString(1)}, orderByColumn, true, false, storeId);
                if (GlobalSettings.is_unit_testing_enabled) {
                    UnitTestHelperSuite.getInstance().setOfferCursor(cursor);
                }
            } else if ((selectedIndex == CATEGORY) && searchMode) {
                cursor = dbQueriesObj.searchDataForAllGalleries(tkns, groupCursor.getString(1), ORDER_BY_FOR_WS, ORDER_BY_FOR_CC_PUR, ORDER_BY_FOR_PD_PUR, storeId);
                if (GlobalSettings.is_unit_testing_enabled) {
                    UnitTestHelperSuite.getInstance().setOfferCursor(cursor);
                }
            } else if (selectedIndex == PURCHASED) {
                cursor = dbQueriesObj.getDataForaPurchaseIndex(tableName, new String[]{groupCursor.getString(1)}, tkns, orderByColumn, storeId);
            }
        }
        // This gallery code is handled by the all-galleries queries with one order-by per gallery.
        if (viewType == 15000000) {
            int selectedIndex = filterType;
            if ((selectedIndex == CATEGORY) && !searchMode) {
                cursor = dbQueriesObj.getDataForAll(new String[]{groupCursor.getString(1)}, ORDER_BY_FOR_WS, ORDER_BY_FOR_CC_PUR, ORDER_BY_FOR_PD_PUR, storeId);
                if (GlobalSettings.is_unit_testing_enabled) {
                    UnitTestHelperSuite.getInstance().setOfferCursor(cursor);
                }
            } else if ((selectedIndex == CATEGORY) && searchMode) {
                cursor = dbQueriesObj.searchDataForAllGalleries(tkns, groupCursor.getString(1), ORDER_BY_FOR_WS, ORDER_BY_FOR_CC_PUR, ORDER_BY_FOR_PD_PUR, storeId);
            } else if (selectedIndex == PURCHASED) {
                cursor = dbQueriesObj.getDataForaPurchaseIndexAll(tkns, new String[]{groupCursor.getString(1)}, ORDER_BY_FOR_WS, ORDER_BY_FOR_CC_PUR, ORDER_BY_FOR_PD_PUR, storeId);
            }
        }

        // For this gallery, non-search CATEGORY mode runs the dedicated query, which takes only
        // the coupon and personalized-deal orderings.
        if (viewType == 70000000) {
            int selectedIndex = filterType;
            if ((selectedIndex == CATEGORY) && !searchMode) {
                cursor = dbQueriesObj.getDataForJustForU(new String[]{groupCursor.getString(1)}, ORDER_BY_FOR_CC_PUR, ORDER_BY_FOR_PD_PUR, storeId);
                if (GlobalSettings.is_unit_testing_enabled) {
                    UnitTestHelperSuite.getInstance().setOfferCursor(cursor);
                }
            } else if ((selectedIndex == CATEGORY) && searchMode) {
                // Now search.
                cursor = dbQueriesObj.searchDataForAllGalleries(tkns, groupCursor.getString(1), ORDER_BY_FOR_WS, ORDER_BY_FOR_CC_PUR, ORDER_BY_FOR_PD_PUR, storeId);
            } else if (selectedIndex == PURCHASED) {
                String groupName = groupCursor.getString(1);
                // The "Welcome Offers" group passes that name in place of both order-by arguments;
                // other purchase groups use the normal orderings.
                if (groupName.equals("Welcome Offers")) {
                    cursor = dbQueriesObj.getDataForaPurchaseIndexJ4U(tkns, new String[]{groupName}, "Welcome Offers", "Welcome Offers", storeId);
                } else {
                    cursor = dbQueriesObj.getDataForaPurchaseIndexJ4U(tkns, new String[]{groupName}, ORDER_BY_FOR_CC_PUR, ORDER_BY_FOR_PD_PUR, storeId);
                }
            }
        }
        // Null when no branch matched, such as MOSTRECENT_DATE mode.
        return cursor;
    }

    @Override
    protected View newChildView(Context context, Cursor cursor, boolean isLastChild, ViewGroup parent) {

        // Rows are inflated without attaching to the parent; the list attaches them itself.
        return LayoutInflater.from(context).inflate(R.layout.offer_item_layout, parent, false);
    }

    @Override
    protected View newGroupView(Context context, Cursor cursor, boolean isExpanded, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.my_card_list_header, parent, false);
    }

    /**
     * Declared here but assigned in the constructors, after these initializers have run.
     */
    private Drawable uparrow = null;
    private Drawable downarrow = null;

    @Override
    public void onClick(View v) {
        // Disable click for next 500 ms
        Utils.disableView(v, 500);

        // The null check comes after disableView, which receives v first.
        if (v != null) {
            try {
                int id = v.getId();
                // Every listened view carries the TagObject from bindChildView; a tag of another
                // type throws ClassCastException, which the catch below swallows.
                final Utils.TagObject tagObject = (Utils.TagObject) v.getTag();

                if (id == R.id.add_hotspot) {
                    // The helper's true result stops the add, for a null tag or one whose offer
                    // already shows as added.
                    if (Utils.checkForTagObjectNullAndAddedText(tagObject)) {
                        return;
                    }

                    // A weekly special not yet added is marked added on the shared tag before the
                    // button handler runs.
                    if (tagObject.getOfferType() == Offer.OfferType.WeeklySpecials && tagObject.offerStatus == Offer.OfferStatus.NotAdded)
                        tagObject.offerStatus = Offer.OfferStatus.AddedToCard;
                    // With companion offers on in this gallery, the offer is re-read from the
                    // database and the list is built with its own trimmed id first and its
                    // companions after. If there are companions and all of them are already added,
                    // nothing happens.
                    if (GlobalSettings.isCompanionOffersEnabled && isJ4uOffers) {
                        DBQueries dbQueries = new DBQueries();
                        Offer offer = dbQueries.getOfferByOfferId(tagObject.offerId);
                        ArrayList<String> offerIds = new ArrayList<>();
                        if (offer != null) {
                            if (offer.getCompanionOfferIds() != null)
                                offerIds.addAll(offer.getCompanionOfferIds());
                            offerIds.add(0, offer.getOfferId().trim());

                        }
                        tagObject.companionOffers = offerIds;
                        if (tagObject.companionOffers != null && tagObject.companionOffers.size() > 1 && OfferUtil.checkIfAllCompanionOffersAddedToList(tagObject.companionOffers)) {
                            return;
                        }
                    } else if (tagObject.offerStatus == Offer.OfferStatus.AddedToCardInProgress) {
                        return;
                    }
                    UserProfilePreferences userProfilePreferences = new UserProfilePreferences(context);
                    // Splits the tag's backtick-joined keys: "Holiday`Dairy`Snacks" with Holiday
                    // in eventsMap gives event "Holiday" and category "Dairy,Snacks".
                    String trackEvent = getEvents(tagObject.category);
                    String trackCategory = getCategory(tagObject.category);
                    tagObject.setTrackEvent(trackEvent);
                    tagObject.setTrackCategory(trackCategory);
                    // On that parent screen at screen index 0, the list fragment is told to re-run
                    // expand/collapse for this category, and the category is stored as expanded
                    // (state 1).
                    if (SafewayMainActivity.mViewInfo.parent_view == 30000000 && SafewayMainActivity.mViewInfo.currentScreen == 0) {
                        MyListFragment.IS_EXPAND_COLLAPSE_NEED_TO_CALL = true;
                        MyListFragment.ADD_OVERLAY_CATEGORY = tagObject.category;
                        CategoryDbManager categoryDbManager = new CategoryDbManager();
                        categoryDbManager.updateCategoryState(30000000, 1, tagObject.category, false);
                    }
                    tagObject.viewType = viewType;
                    // The shared add-button handler does the add; viewType is copied into the tag
                    // first so it has the gallery code.
                    GlobalSettings.addButton.onClick(parent, tagObject, rlpadding, densityMultiplier, true);
                    // A welcome offer changes the grouping, so the parent's loaders are restarted.
                    if (tagObject.isWelcomeOffer)
                        parent.restartDataLoaders(true);
                    // Sends a different analytics tag for each of the two child views; other views
                    // send none.
                    if (SafewayMainActivity.mViewInfo != null && SafewayMainActivity.mViewInfo.child_view > 0 && SafewayMainActivity.mViewInfo.child_view == 70000000) {
                        AnalyticsModuleHelper.fireTag("add_gallery");
                    } else if (SafewayMainActivity.mViewInfo != null && SafewayMainActivity.mViewInfo.child_view > 0 && SafewayMainActivity.mViewInfo.child_view == 11000000) {
                        AnalyticsModuleHelper.fireTag("add_weeklyad");
                    }
                } else if (id == R.id.details_hotspot || id == R.id.view_ribbon || id == R.id.imageDetailsInfo) {
                    // In this gallery, an offer with stored companions opens the add-all flow when
                    // the feature is on; without companions, or with the feature off, the detail
                    // view opens.
                    if (isJ4uOffers) {
                        DBQueries dbQueries = new DBQueries();
                        String allCompanionOffers = dbQueries.getCompanionOffersByOfferId(tagObject.offerId.trim());
                        List<String> offersList = null;
                        if (allCompanionOffers != null && !allCompanionOffers.equalsIgnoreCase("[]") && allCompanionOffers.trim().length() > 0) {
                            offersList = OfferUtil.getAllCompanionOffersIdsAsList(allCompanionOffers);
                        }

                        if (offersList != null && offersList.size() > 0 && GlobalSettings.isCompanionOffersEnabled) {
                            parent.onAddAllStackAndSaveButtonClick(tagObject.getOfferType(), tagObject);
                        } else {
                            onDetailOfferView(tagObject);
                        }
                    } else {
                        onDetailOfferView(tagObject);
                    }
                }
            } catch (Exception e) {
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG, "OnClick : ExpAdapter" + e + ":" + e.getMessage());
                    LogAdapter.error(TAG, LogAdapter.stack2string(e));
                }
            }
        }
    }

    /**
     * Opens details only when no add is in progress, then sends the analytics tag for the current
     * child view.
     */
    private void onDetailOfferView(Utils.TagObject tagObject) {
        if (tagObject.getStatus() != Offer.OfferStatus.AddedToCardInProgress) {
            parent.onDetailButtonClick(tagObject.getOfferType(), tagObject);
            if (SafewayMainActivity.mViewInfo != null && SafewayMainActivity.mViewInfo.child_view > 0 && SafewayMainActivity.mViewInfo.child_view == 70000000) {
                AnalyticsModuleHelper.fireTag("view_details");
            } else if (SafewayMainActivity.mViewInfo != null && SafewayMainActivity.mViewInfo.child_view > 0 && SafewayMainActivity.mViewInfo.child_view == 11000000) {
                AnalyticsModuleHelper.fireTag("view_details_weeklyad");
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

    @Override
    public int getItemCount() {
        // Adds up the children of each group; any exception while counting resets the result to 0
        // instead of returning a partial sum.
        int childCount = 0;
        try {
            int groupCount = getGroupCount();
            for (int i = 0; i <= groupCount; i++) {
                childCount += getChildrenCount(i);
            }
        } catch (Exception e) {
            childCount = 0;
        }
        return childCount;
    }

    @Override
    public void setCategoryColName(String categoryColName) {
        this.categoryColName = categoryColName;
    }

    public String getCategoryColName() {
        return categoryColName;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored instead of being passed to the superclass.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    /**
     * Rebuilds eventsMap on a new thread. A new map is filled in load order and then replaces the
     * old one. REAL_BIG_DEALS is appended last, and only when at least one event came back, e.g.
     * ["A","B"] gives A=0, B=1, REAL_BIG_DEALS=2. When the query throws, the map is left as it was
     * at that point.
     */
    @Override
    public void updateEventsMap() {
        // The database query runs on its own thread so the constructor and UI thread do not wait
        // for it. Readers on other threads see either the old map or the new one, never a
        // half-filled one.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int count = 0;
                    DBQueries dbQueries = new DBQueries();
                    ArrayList<String> categoryArray = dbQueries.getDistinctEventsAllOrJ4U(1);
                    TreeMap<String, Integer> newEventsMap = new TreeMap<String, Integer>();
                    if (categoryArray != null && categoryArray.size() > 0) {
                        for (String event : categoryArray)
                            newEventsMap.put(event, count++);
                        newEventsMap.put(DBQueries.REAL_BIG_DEALS, count++);
                    }
                    eventsMap = newEventsMap;

                    // The new size is reported only when unit testing is enabled.
                    if (GlobalSettings.is_unit_testing_enabled) {
                        UnitTestHelperSuite.getInstance().setEventCategoryCount(eventsMap.size());
                    }
                } catch (Exception e) {
                    if (LogAdapter.DEVELOPING) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    @Override
    public boolean containsEvent(String eventName) {
        // Reads whichever map the last finished rebuild installed, so it can be false before the
        // first load ends.
        return eventsMap.containsKey(eventName);
    }

    @Override
    public int getChildPosition(String eventName) {
        // Returns the load-order index from updateEventsMap. The name must be in the map, because
        // a missing key gives null and unboxing it to int throws.
        return eventsMap.get(eventName);
    }

    /**
     * A key with no backtick is returned whole, even if it is an event name. Otherwise the
     * non-event parts are joined with commas: "Holiday`Dairy`Snacks" with Holiday as an event
     * gives "Dairy,Snacks".
     */
    private String getCategory(String xKeys) {
        if (xKeys.indexOf("`") < 0)
            return xKeys;

        String allCategories[] = xKeys.split("`");
        String category = "";
        for (int i = 0; i < allCategories.length; i++) {
            if (!eventsMap.containsKey(allCategories[i])) {
                category += (category.isEmpty() ? "" : ",") + allCategories[i];
            }
        }
        return category;
    }

    /**
     * Always splits, and keeps only the parts that are event names: "Dairy" gives "" and
     * "Holiday`Dairy" gives "Holiday" when Holiday is an event.
     */
    private String getEvents(String xKeys) {
        String allCategories[] = xKeys.split("`");
        String category = "";
        for (int i = 0; i < allCategories.length; i++) {
            if (eventsMap.containsKey(allCategories[i])) {
                category += (category.isEmpty() ? "" : ",") + allCategories[i];
            }
        }
        return category;
    }

    @Override
    public void notifyDataSetChanged() {
        // The store id is re-read after each data change, so later child queries use the store
        // currently saved in preferences.
        super.notifyDataSetChanged();
        setStoreId();
    }

    /** An offer image fetched by HandleOfferImage: kept, then the rows are redrawn. */
    public void onFetchImage(NWTaskObj imageHolder) {
        imageNWTaskObj = imageHolder;
        // Redraws through this class's notifyDataSetChanged, which also refreshes the store id.
        notifyDataSetChanged();
    }

    public int getTrueChildrenCount(int groupPosition) {
        // Counts the children only while the group cursor helper is valid and a children helper
        // exists for the position; otherwise it gives 0.
        MyCursorHelper holder = getChildrenCursorHelper(groupPosition, true);
        if ((mGroupCursorHelper.isValid()) && (holder != null)) {
            return holder.getCount();
        }

        return 0;
    }

    private void setStoreId() {
        // Needs this.context to be set, which each constructor does before calling this.
        StoreInfoPreferences prefs = new StoreInfoPreferences(this.context);
        storeId = prefs.getExternalStoreID();
    }

    public String getStoreId() {
        return storeId;
    }

}
