/*
 * Binds offer rows from a database cursor into a list where each row shows either one offer in a
 * single-column layout or two consecutive cursor rows side by side. getCount turns the cursor's
 * offer count into a row count. getView maps a row back to its first cursor row, picks the layout,
 * reuses a view or inflates one through newView, and hands it to bindView, which fills the first
 * pod and then advances the shared cursor to fill the second. Every clickable part of a pod
 * carries a Utils.TagObject, and onClick reads that tag to open details or run the add flow
 * through the parent fragment and GlobalSettings.addButton. getView must run before newView and
 * bindView for a row, because it sets the position and layout fields they read.
 */
package com.dornerel.client.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.preferences.AdobeTargetPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the offers gallery. A list row holds either one offer (single-column layout) or two
 * offers side by side, so list positions and cursor rows differ; getCount, getView and getItem
 * translate between them. A welcome offer that was not on the list when the cursor was loaded gets
 * a single-column row.
 */
public class GalleryOffersAdapter extends CursorAdaptor implements Filterable, View.OnClickListener {

    private HashMap<String, Bitmap> imageCache = new HashMap<String, Bitmap>();
    private boolean searchMode = false;
    private String[] tokens;
    /**
     * Used for resource strings in bindView and for content descriptions in onClick. getView
     * passes the base class's mContext, not this field, to newView and bindView.
     */
    private Context context;
    /**
     * Fragment that loads pod images through picassoImageLoader and receives the detail and add
     * callbacks. It is also stored on every tag as tag.parent. bindView calls it directly, so it
     * must be non-null before any row is bound.
     */
    private OfferBaseFragment parent = null;
    public boolean isShowOneTapPopUp = false;
    private CursorOfferAdapter.OfferImageListener offerImageListener;
    /**
     * getImageURL reuses this one builder for every URL it builds. The builder is emptied at the
     * start of each call, so a returned string never carries text from an earlier URL.
     */
    private StringBuilder imageURlBuilder = null;
    /**
     * getCount reads this flag: true counts paired rows and false counts one row per offer.
     */
    private boolean isTwoColumn = true;
    /**
     * Pattern month/day/four-digit year, used to print the start and end dates read from the
     * cursor as long millisecond values.
     */
    private final SimpleDateFormat formater = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * When true, detail clicks look up companion offers in the database, the companion-offer UI
     * helper receives the flag, and add-hotspot clicks rebuild the companion list before adding.
     */
    private boolean isJ4uOffers;
    /**
     * getView sets this for the row being drawn. newView reads it to choose the layout and
     * bindView reads it to decide whether a second pod exists, so it is only meaningful between
     * those calls for the same row.
     */
    private boolean mLoadSingleColumnView;
    /**
     * Constants for the row-to-cursor mapping: one extra step right after the welcome rows, and
     * two offers per paired row.
     */
    private final short INT_ONE = 1;
    private final short INT_TWO = 2;
    /**
     * Copied onto each tag when an add is clicked, so the add handler knows which screen issued
     * it.
     */
    private int viewType;
    private LinearLayout couponPod;
    private ListView listView;
    /**
     * List position from the most recent getView call. bindView writes it into tags and compares
     * it with Kount, and getSelectedPosition returns it.
     */
    private int position;
    /**
     * Raw cursor row count saved by getCount. bindView compares the current list position against
     * it for the bottom margin.
     */
    private int Kount = 0;

    private final static String TAG = "GalleryOffersAdapter";

    /**
     * Screen density and button padding are static, so each new adapter overwrites them for every
     * instance. Both are only passed on to the add-button and companion-offer helpers.
     */
    private static float densityMultiplier;
    private static int rlpadding = -1;


    /**
     * Column indexes are static and shared by all adapters, so every cursor bound here is treated
     * as having the same column order. -1 means not looked up yet, and setDBIndexes fills them
     * while binding.
     */
    private static int INDEX_OFFER_ID = -1;
    private static int INDEX_OFFER_TITLE = -1;
    private static int INDEX_OFFER_DESCRIPTION = -1;
    private static int INDEX_OFFER_PRICE = -1;
    private static int INDEX_REGULAR_PRICE = -1;
    private static int INDEX_COMPETITOR_PRICE = -1;
    private static int INDEX_PURCHASE_IND = -1;
    private static int INDEX_START_DATE = -1;
    private static int INDEX_COMPETITOR_NAME = -1;
    private static int INDEX_OFFER_SUB_PROGRAM = -1;
    private static int INDEX_OFFER_TYPE = -1;
    private static int INDEX_END_DATE = -1;
    private static int INDEX_IMAGE_LINK = -1;
    private static int INDEX_VENDOR_BANNER_CODE = -1;

    private final String newLine = "\n";

    /**
     * Passes false as the base class's third argument and keeps the cursor, fragment and flags for
     * later binding. The static density and padding are refreshed from this context's resources,
     * so the newest adapter's values apply to all instances.
     */
    public GalleryOffersAdapter(Context context, Cursor cursor, boolean searchMode, String[] tokens, OfferBaseFragment parent, int viewType,
                                boolean isJ4uOffers) {
        super(context, cursor, false);
        this.context = context;
        this.searchMode = searchMode;
        this.tokens = tokens;
        this.parent = parent;
        this.viewType = viewType;
        this.isJ4uOffers = isJ4uOffers;
        densityMultiplier = context.getResources().getDisplayMetrics().density;
        rlpadding = context.getResources().getInteger(R.integer.button_rlpadding);
    }


    /**
     * Builds one list row in four steps. The cursor is moved to the row's first offer to read
     * CATEGORIES and pick the layout, then moved again by the explicit mapping and checked, then a
     * view is reused or inflated, and finally bindView fills it. For a two-column row bindView can
     * leave the cursor on the second offer, so no caller should rely on the cursor's position
     * after this returns.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public View getView(int position, View convertView, ViewGroup parent) {

        // Stored before anything else because bindView reads this field, not a parameter, for tags
        // and the bottom margin.
        this.position = position;

        // Row 0 always maps to cursor row 0, which moveToFirst reaches. Other rows go through
        // getCursorPosition, the same mapping that is applied again below.
        if (position == 0) {
            mCursor.moveToFirst();
        } else {
            mCursor.moveToPosition(getCursorPosition(position));
        }
        // With an empty cursor the layout flag keeps whatever value the previous row left.
        if (mCursor != null && mCursor.getCount() > 0) {
            String categories = mCursor.getString(mCursor.getColumnIndex("CATEGORIES"));
            // A row is single-column when CATEGORIES contains "Welcome Offers" and the row is one of
            // the welcomeOffersCount welcome offers not on the list that the cursor holds first, as
            // getCount and the mapping below count them (one put on the list since keeps its own row
            // until the cursor is loaded again). CATEGORIES must be non-null here.
            if (categories.contains("Welcome Offers") && position < GlobalSettings.welcomeOffersCount) {
                mLoadSingleColumnView = true;
            } else {
                mLoadSingleColumnView = false;
            }
        }
        // convertView is the recycled row, which may have been built for the other layout. The
        // checks below decide whether it can be kept.
        View offerView = convertView;
        if (mCursor != null && mCursor.getCount() > 0) {
            // mDataValid is the base class's flag for a usable cursor. An invalid cursor is
            // reported with an exception instead of binding stale rows.
            if (!mDataValid) {
                throw new IllegalStateException("this should only be called when the cursor is valid");
            }
            // Welcome offers take one row each; the remaining offers are paired two per row
            int cursorPosition;
            // Example with welcomeOffersCount 2: rows 0 and 1 map to cursor rows 0 and 1, and row
            // 2 maps to cursor row 2 (offers 2 and 3). Row 3 maps to cursor row 4 through the
            // middle branch, and row 5 maps to 2*5-2 = 8. The middle branch gives the same value
            // as the general formula, because 2*(w+1)-w = w+2.
            if (position <= GlobalSettings.welcomeOffersCount) {
                cursorPosition = position;
            }else if (position == GlobalSettings.welcomeOffersCount + INT_ONE ) {
                cursorPosition = position + INT_ONE;
            } else {
                cursorPosition = INT_TWO*position - GlobalSettings.welcomeOffersCount;
            }
            // A failed move, such as a row past the end, throws rather than binding whatever row
            // the cursor happened to be on.
            if (!mCursor.moveToPosition(cursorPosition)) {
                throw new IllegalStateException("couldn't move cursor to position " + cursorPosition);
            }
        }
        // With no recycled view, one is inflated for the layout chosen above.
        if (offerView == null) {
            offerView = newView(mContext, mCursor, parent);
        } else {
            // Every view built by newView carries its PodViewsHolder as its tag.
            PodViewsHolder holder = (PodViewsHolder) offerView.getTag();
            // A single-column row is always inflated fresh. A recycled view with no offerImage_1
            // was inflated single-column and lacks the second pod, so it is replaced too. Only a
            // two-column view is reused, and only for a two-column row.
            if (mLoadSingleColumnView) {
                offerView = newView(mContext, mCursor, parent);
            } else if (holder.offerImage_1 == null) {
                offerView = newView(mContext, mCursor, parent);
            } else {
                // For a reused two-column view, both images are cleared and hidden and both
                // progress bars shown, so the previous offers' pictures are not displayed while
                // the new ones load.
                resetFirstPodElements(holder);
                holder.offerImage_1.setImageDrawable(null);
                holder.offerImage_1.setImageBitmap(null);
                holder.offerImage_1.setVisibility(View.GONE);
                holder.bar_1.setVisibility(View.VISIBLE);
            }
        }
        // bindView reads position and mLoadSingleColumnView from the fields set above, and the
        // cursor must already sit on the row's first offer.
        bindView(offerView, mContext, mCursor);
        return offerView;
    }

    /**
     * Clears and hides the first pod's image and shows its progress bar. It also re-attaches this
     * adapter as click listener on the first pod's add, ribbon, info and details views, through
     * InstrumentationCallbacks rather than setOnClickListener.
     */
    private void resetFirstPodElements(PodViewsHolder holder) {

        holder.offerImage.setImageDrawable(null);
        holder.offerImage.setImageBitmap(null);
        holder.offerImage.setVisibility(View.GONE);
        holder.bar.setVisibility(View.VISIBLE);
        InstrumentationCallbacks.setOnClickListenerCalled(holder.addHotSpot, this);
        InstrumentationCallbacks.setOnClickListenerCalled(holder.ribbon, this);
        InstrumentationCallbacks.setOnClickListenerCalled(holder.imageDetailsInfo, this);
        InstrumentationCallbacks.setOnClickListenerCalled(holder.detailsHotSpot, this);
    }

    /**
     * Fills the first pod from the cursor's current row, then in two-column mode moves the cursor
     * to the next row for the second pod. Each pod goes through the same steps in order: price,
     * title, description, price line, dates, purchased icon, add-button state, tags and image. The
     * second half repeats the first with the _1 views. Because the shared cursor is advanced,
     * callers must reposition it before reading it again.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(TAG, cursor + " viewType  " + viewType);
            LogAdapter.debug(TAG, " position  " + position);
        }
        // An empty or missing cursor leaves the view exactly as it was.
        if (cursor == null || cursor.getCount() <= 0) {
            return;
        }
        // Indexes must be known before the first column read below. setDBIndexes decides when a
        // lookup is repeated.
        setDBIndexes(cursor);
        // The tag is the PodViewsHolder that newView stored.
        PodViewsHolder holder = (PodViewsHolder) view.getTag();
        holder.offerImage.setImageDrawable(null);
        holder.offerImage.setImageBitmap(null);
        holder.offerImage.setVisibility(View.GONE);
        // The _1 views exist only in the two-column layout. In a single-column holder they are
        // null, so they are touched only when a second pod exists.
        if (!mLoadSingleColumnView) {
            holder.offerImage_1.setImageDrawable(null);
            holder.offerImage_1.setImageBitmap(null);
            holder.offerImage_1.setVisibility(View.GONE);
            // position is a list row and Kount an offer count. The second-pod step below sets this
            // margin again from whether that pod's offer is the cursor's last row.
            if (position == Kount) {
                holder.bottomMargin.setVisibility(View.VISIBLE);
            } else {
                holder.bottomMargin.setVisibility(View.GONE);
            }
        }
        // OFFER ID
        String offerId = cursor.getString(INDEX_OFFER_ID);
        // The image container is tagged with the raw offer id string, separately from the
        // TagObject that the clickable views get.
        holder.offerImageParent.setTag(offerId);

        // PRICE
        String offerPrice = cursor.getString(INDEX_OFFER_PRICE);
        // An empty price hides the price view instead of leaving blank space. TextUtils.isEmpty
        // treats null the same as an empty string.
        if (!TextUtils.isEmpty(offerPrice)) {
            holder.offerPrice.setText(offerPrice);
            holder.offerPrice.setVisibility(View.VISIBLE);
            holder.offerPrice.setTypeface(null, Typeface.BOLD);
        } else {
            holder.offerPrice.setVisibility(View.GONE);
        }
        // offer Type
        int type = cursor.getInt(INDEX_OFFER_TYPE);
        // The integer COUPON_TYPE column is turned into an OfferType once here, and every later
        // branch compares against this value.
        final Offer.OfferType tagType = OfferUtil.getOfferType(type);
        // title
        String titleStr = cursor.getString(INDEX_OFFER_TITLE);
        if (!TextUtils.isEmpty(titleStr)) {
            holder.offerTitle.setText(titleStr);
            holder.offerTitle.setVisibility(View.VISIBLE);
        } else {
            holder.offerTitle.setVisibility(View.GONE);
        }
        // Description
        String descriptionStr = cursor.getString(INDEX_OFFER_DESCRIPTION);
        if (!TextUtils.isEmpty(descriptionStr)) {
            holder.offerDescription.setText(descriptionStr);
            holder.offerDescription.setVisibility(View.VISIBLE);
        } else {
            holder.offerDescription.setVisibility(View.GONE);
        }
        //Set our Regular price for Personalized offers only
        if (tagType == Offer.OfferType.PersonalizedDeals) {
            // The regular price applies only to PersonalizedDeals, and the literal string "null"
            // counts as missing. The text goes into competitorPrice, the same view the competitor
            // line uses. For example, 3.99 shows "Our Regular Price: $3.99".
            String regularPrice = cursor.getString(INDEX_REGULAR_PRICE);
            if (regularPrice != null && !TextUtils.isEmpty(regularPrice) && !regularPrice.equals("null")) {
                holder.competitorPrice.setVisibility(View.VISIBLE);
                String regularPriceText = "Our Regular Price: $" + regularPrice;
                holder.competitorPrice.setText(regularPriceText);
            } else {
                holder.competitorPrice.setText("");
                holder.competitorPrice.setVisibility(View.GONE);
            }
        }
        //Competitor price for Personalized offers
        if (tagType == Offer.OfferType.PersonalizedDeals) {
            // For PersonalizedDeals the competitor line can replace the regular-price text in the
            // shared view. With both a price and a name, for example 2.50 and N, it shows "N
            // Price: $2.50". With a price but no usable name it hides the view. With no competitor
            // price, the regular-price text above stays. Any other offer type clears and hides the
            // view.
            String competitorPrice = cursor.getString(INDEX_COMPETITOR_PRICE);
            String competitorName = cursor.getString(INDEX_COMPETITOR_NAME);
            if (competitorPrice != null && !TextUtils.isEmpty(competitorPrice) && !competitorPrice.equals("null")) {
                if (competitorPrice != null && !TextUtils.isEmpty(competitorName) && !competitorName.equals("null")) {
                    holder.competitorPrice.setVisibility(View.VISIBLE);
                    holder.competitorPrice.setVisibility(View.VISIBLE);
                    String compPrice = competitorName + " Price: $" + competitorPrice;
                    holder.competitorPrice.setText(compPrice);
                } else {
                    holder.competitorPrice.setText("");
                    holder.competitorPrice.setVisibility(View.GONE);
                }
            }
        } else {
            holder.competitorPrice.setText("");
            holder.competitorPrice.setVisibility(View.GONE);
        }
        // VALID DATE
        Long startDate;
        Long endDate;
        // Dates are stored as long values and formatted as epoch milliseconds. Weekly specials
        // show a start-to-end range plus the extra note line. All other types show only the end
        // date after the expires text.
        startDate = cursor.getLong(INDEX_START_DATE);
        endDate = cursor.getLong(INDEX_END_DATE);
        if (startDate != null && endDate != null) {
            holder.offerValidDate.setVisibility(View.VISIBLE);
            if (tagType == Offer.OfferType.WeeklySpecials) {
                holder.offerValidDate.setText(context.getString(R.string.valid_text)
                        + formater.format(startDate)
                        + " - " + formater.format(endDate));
                holder.txtOfferUnlessOtherwise.setVisibility(View.VISIBLE);
            } else {
                holder.offerValidDate.setText(context.getString(R.string.expires_text) + formater.format(endDate));
                holder.txtOfferUnlessOtherwise.setVisibility(View.GONE);
            }
        } else {
            holder.offerValidDate.setVisibility(View.GONE);
            holder.txtOfferUnlessOtherwise.setVisibility(View.GONE);
        }
        //ADD button
        holder.offerAddButton.setVisibility(View.VISIBLE);
        // PURCHASED BEFORE ICON
        String purchaseInd = "";
        // A PURCHASE_IND of "B" shows the purchased-before icon for coupon-center and personalized
        // offers, but only while companion offers are disabled. Weekly specials always hide the
        // icon. Any other type leaves the icon as the previous binding set it.
        purchaseInd = cursor.getString(INDEX_PURCHASE_IND);

        if (tagType == Offer.OfferType.CouponCenter) {
            if (!TextUtils.isEmpty(purchaseInd) && purchaseInd.equals("B") && !GlobalSettings.isCompanionOffersEnabled) {
                holder.purchaseIndex.setVisibility(View.VISIBLE);
            } else {
                holder.purchaseIndex.setVisibility(View.GONE);
            }
        } else if (tagType == Offer.OfferType.PersonalizedDeals) {
            if (!TextUtils.isEmpty(purchaseInd) && purchaseInd.equals("B") && !GlobalSettings.isCompanionOffersEnabled) {
                holder.purchaseIndex.setVisibility(View.VISIBLE);
            } else {
                holder.purchaseIndex.setVisibility(View.GONE);
            }
        } else if (tagType == Offer.OfferType.WeeklySpecials) {
            holder.purchaseIndex.setVisibility(View.GONE);
        }

        // Status is looked up through CouponStateInfo by id and type, not read from the cursor. It
        // drives the add button, the content descriptions and the tag.
        Offer.OfferStatus status = CouponStateInfo.getOfferStatus(offerId, tagType);
        List<String> companionOffers = null;
        // COMPANION_OFFERS must exist in the cursor, since getColumnIndexOrThrow throws otherwise.
        // The text [] and blank text are both treated as having no companions.
        String companionOrmUPCCSV = cursor.getString(cursor.getColumnIndexOrThrow("COMPANION_OFFERS"));

        // Companion offer ids are parsed only when the column holds a non-empty list
        if (companionOrmUPCCSV != null && !companionOrmUPCCSV.equalsIgnoreCase("[]") && companionOrmUPCCSV.trim().length() > 0) {
            companionOffers = OfferUtil.getAllCompanionOffersIdsAsList(cursor.getString(cursor.getColumnIndexOrThrow("COMPANION_OFFERS")));
        }

        // Companion UI is used only when at least one companion id was parsed and the global
        // switch is on; OfferUtil then sets up the add hotspot, ribbon, badge count, button and
        // fade views. Otherwise the ribbon is hidden, the plain add button is configured from the
        // status, and the hotspot is labelled as added or addable.
        if (companionOffers != null && companionOffers.size() > 0 && GlobalSettings.isCompanionOffersEnabled) {
            OfferUtil.setUIComponentsForCompanionOffers(offerId, holder.addHotSpot, tagType, status, cursor, holder.ribbon, holder.txtCompanionOffersCount,
                    holder.offerAddButton, holder.fadeView, holder.fadeViewRibbon, rlpadding, densityMultiplier, isJ4uOffers);
        } else {
            holder.ribbon.setVisibility(View.GONE);
            GlobalSettings.addButton.setAddButtonSettings(holder.offerAddButton, null, holder.fadeView, status, tagType, null, rlpadding, densityMultiplier);
            if (status == Offer.OfferStatus.AddedToList) {
                holder.addHotSpot.setContentDescription(context.getString(R.string.added));
            } else {
                holder.addHotSpot.setContentDescription(context.getString(R.string.content_desc_add_offer_button_click));
            }

        }

        // Set after the add-button helpers run, so the button always ends with zero elevation
        // whatever they did.
        holder.offerAddButton.setElevation(0);
        String category = " ";
        // CATEGORIES must exist in the cursor. The single-space default is replaced by the
        // column's value, which can be null.
        int index = cursor.getColumnIndexOrThrow("CATEGORIES");
        if (index > -1) {
            category = cursor.getString(index);
        }

        String offerSubProgramIndex = cursor.getString(cursor.getColumnIndexOrThrow("OFFER_SUB_PROGRAM"));

        // Single-column pods tag the whole row view
        final Utils.TagObject tag;
        View viewForTag = holder.cardViewPod;
        if (mLoadSingleColumnView) {
            viewForTag = view;
        }
        // The TagObject carries what onClick needs: the tagged view, id, type, status, category
        // and raw type. The fields set after construction add the fragment, database _id, end
        // date, welcome flag, box-top flag and type-specific data.
        tag = new Utils.TagObject(viewForTag, offerId, tagType, status, category, type);

        tag.parent = parent;
        // dbId is the row's numeric _id column, distinct from the offer id string.
        tag.dbId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        tag.endDate = endDate;
        tag.category = category;
        // EVENTS must be non-null here. A row counts as a welcome offer only when the column
        // equals "Welcome Offers" exactly, unlike the contains test on CATEGORIES in getView.
        String events = cursor.getString(cursor.getColumnIndex("EVENTS"));
        tag.isWelcomeOffer = events.equals("Welcome Offers");

        // A sub program of "07", in any case, marks the tag as a box-top offer. Empty or other
        // values clear the flag.
        if (!TextUtils.isEmpty(offerSubProgramIndex) && offerSubProgramIndex.equalsIgnoreCase("07")) {
            tag.boxTopFlag = true;
        } else {
            tag.boxTopFlag = false;
        }
        // Weekly specials carry their title and description on the tag. The three coupon types
        // carry the vendor banner code instead, whose index is -1 when the column is absent.
        if (tagType == Offer.OfferType.WeeklySpecials) {
            tag.title = titleStr;
            tag.desc = descriptionStr;
        } else if (tagType == Offer.OfferType.CouponCenter
                || tagType == Offer.OfferType.ManufactureCoupon
                || tagType == Offer.OfferType.StoreCoupon) {

            final String vendorBannerCode = cursor.getString(INDEX_VENDOR_BANNER_CODE);
            tag.vndrBannerCd = vendorBannerCode;
        }

        // Reads the icon visibility that was just set, so the details hotspot is announced as
        // purchased only when the icon shows. The title fills the string's format slot.
        if (holder.purchaseIndex.getVisibility() == View.VISIBLE) {
            holder.detailsHotSpot.setContentDescription(String.format(context.getString(R.string.content_desc_details_hotspot_purchased_product), titleStr));
        } else {
            holder.detailsHotSpot.setContentDescription(String.format(context.getString(R.string.content_desc_details_hotspot_product), titleStr));
        }

        // Listeners and tags are re-attached on every bind because recycled views still hold the
        // previous offer's tag. The fade view gets the tag but no listener here.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.addHotSpot, this);
        holder.addHotSpot.setTag(tag);
        holder.fadeView.setTag(tag);

        InstrumentationCallbacks.setOnClickListenerCalled(holder.ribbon, this);
        holder.ribbon.setTag(tag);
        // viewTransparent is wired only for two-column rows, even though newView looks it up in
        // both layouts.
        if (!mLoadSingleColumnView) {
            InstrumentationCallbacks.setOnClickListenerCalled(holder.viewTransparent, this);
            holder.viewTransparent.setTag(tag);
        }
        // tag.position is the list row, not the cursor row. It is set after the tag was attached,
        // but setTag stores a reference to the same object, so every view sees the value.
        tag.position = position;

        // imageDetailsInfo and detailsHotSpot may be absent from a layout, so they are wired only
        // when found.
        if (holder.imageDetailsInfo != null) {
            holder.imageDetailsInfo.setTag(tag);
            InstrumentationCallbacks.setOnClickListenerCalled(holder.imageDetailsInfo, this);
        }
        if (holder.detailsHotSpot != null) {
            holder.detailsHotSpot.setTag(tag);
            InstrumentationCallbacks.setOnClickListenerCalled(holder.detailsHotSpot, this);
        }

        // The IMAGE_LINK value is passed unchanged to the parent's loader.
        String imageName = cursor.getString(INDEX_IMAGE_LINK);

        // The image stays hidden and the progress bar shown until the parent's loader delivers the
        // picture. The loader receives both views and the offer type.
        holder.offerImage.setVisibility(View.GONE);
        holder.bar.setVisibility(View.VISIBLE);

        log("imageLink " + imageName);
        parent.picassoImageLoader(holder.bar, imageName, holder.offerImage, tag.offerType);

        //------- Second Pod start --------------------------------------------------------------------
        if (!mLoadSingleColumnView) {
            // The second pod needs another row. isLast is checked first, so on the final offer the
            // cursor is not moved.
            if (!cursor.isLast() && cursor.moveToNext()) {
                // An earlier binding of this recycled view may have made the second card
                // invisible, so it is shown again.
                holder.cardViewPod_1.setVisibility(View.VISIBLE);
                // OFFER ID
                final String offerId_1 = cursor.getString(INDEX_OFFER_ID);
                holder.offerImageParent_1.setTag(offerId_1);
                // PRICE
                String offerPrice_1 = cursor.getString(INDEX_OFFER_PRICE);
                if (!TextUtils.isEmpty(offerPrice_1)) {
                    holder.offerPrice_1.setText(offerPrice_1);
                    holder.offerPrice_1.setVisibility(View.VISIBLE);
                    holder.offerPrice_1.setTypeface(null, Typeface.BOLD);
                } else {
                    holder.offerPrice_1.setVisibility(View.GONE);
                }
                // offer Type
                int type_1 = cursor.getInt(INDEX_OFFER_TYPE);
                // Same steps as the first pod, read from the next cursor row and written to the _1
                // views.
                final Offer.OfferType tagType_1 = OfferUtil.getOfferType(type_1);
                // title
                String titleStr_1 = cursor.getString(INDEX_OFFER_TITLE);
                if (!TextUtils.isEmpty(titleStr_1)) {
                    holder.offerTitle_1.setText(titleStr_1);
                    holder.offerTitle_1.setVisibility(View.VISIBLE);
                } else {
                    holder.offerTitle_1.setVisibility(View.GONE);
                }
                // Description
                String descriptionStr_1 = cursor.getString(INDEX_OFFER_DESCRIPTION);
                if (!TextUtils.isEmpty(descriptionStr_1)) {
                    holder.offerDescription_1.setText(descriptionStr_1);
                    holder.offerDescription_1.setVisibility(View.VISIBLE);
                } else {
                    // Unlike the first pod, an empty description here also clears the old text.
                    holder.offerDescription_1.setText("");
                    holder.offerDescription_1.setVisibility(View.GONE);
                }
                //Set our Regular price for Personalized offers only
                if (tagType_1 == Offer.OfferType.PersonalizedDeals) {
                    String regularPrice_1 = cursor.getString(INDEX_REGULAR_PRICE);
                    if (regularPrice_1 != null && !TextUtils.isEmpty(regularPrice_1) && !regularPrice_1.equals("null")) {
                        holder.competitorPrice_1.setVisibility(View.VISIBLE);
                        String regularPrice = "Our Regular Price: $" + regularPrice_1;
                        holder.competitorPrice_1.setText(regularPrice);
                    } else {
                        holder.competitorPrice_1.setText("");
                        holder.competitorPrice_1.setVisibility(View.GONE);
                    }
                }
                //Competitor price for Personalized offers
                if (tagType_1 == Offer.OfferType.PersonalizedDeals) {
                    // competitorPrice_1 is shared between regular and competitor price exactly as
                    // in the first pod.
                    String competitorPrice_1 = cursor.getString(INDEX_COMPETITOR_PRICE);
                    String competitorName_1 = cursor.getString(INDEX_COMPETITOR_NAME);
                    if (competitorPrice_1 != null && !TextUtils.isEmpty(competitorPrice_1) && !competitorPrice_1.equals("null")) {
                        if (competitorPrice_1 != null && !TextUtils.isEmpty(competitorName_1) && !competitorName_1.equals("null")) {
                            holder.competitorPrice_1.setVisibility(View.VISIBLE);
                            String compPrice = competitorName_1 + " Price: $" + competitorPrice_1;
                            holder.competitorPrice_1.setText(compPrice);
                        } else {
                            holder.competitorPrice_1.setText("");
                            holder.competitorPrice_1.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.competitorPrice_1.setText("");
                    holder.competitorPrice_1.setVisibility(View.GONE);
                }
                // VALID DATE
                Long startDate_1 = cursor.getLong(INDEX_START_DATE);
                Long endDate_1 = cursor.getLong(INDEX_END_DATE);
                if (startDate_1 != null && endDate_1 != null) {
                    holder.offerValidDate_1.setVisibility(View.VISIBLE);
                    if (tagType_1 == Offer.OfferType.WeeklySpecials) {
                        holder.offerValidDate_1.setText(context.getString(R.string.valid_text)
                                + formater.format(startDate_1)
                                + " - " + formater.format(endDate_1));
                        holder.txtOfferUnlessOtherwise_1.setVisibility(View.VISIBLE);
                    } else {
                        holder.offerValidDate_1.setText(context.getString(R.string.expires_text) + formater.format(endDate_1));
                        holder.txtOfferUnlessOtherwise_1.setVisibility(View.GONE);
                    }
                } else {
                    holder.offerValidDate_1.setVisibility(View.GONE);
                    holder.txtOfferUnlessOtherwise_1.setVisibility(View.GONE);
                }
                //ADD button
                holder.offerAddButton_1.setVisibility(View.VISIBLE);
                // PURCHASED BEFORE ICON
                String purchaseInd_1 = "";

                purchaseInd_1 = cursor.getString(INDEX_PURCHASE_IND);

                if (tagType_1 == Offer.OfferType.CouponCenter) {
                    if (!TextUtils.isEmpty(purchaseInd_1) && purchaseInd_1.equals("B") && !GlobalSettings.isCompanionOffersEnabled) {
                        holder.purchaseIndex_1.setVisibility(View.VISIBLE);
                    } else {
                        holder.purchaseIndex_1.setVisibility(View.GONE);
                    }
                } else if (tagType_1 == Offer.OfferType.PersonalizedDeals) {
                    if (!TextUtils.isEmpty(purchaseInd_1) && purchaseInd_1.equals("B") && !GlobalSettings.isCompanionOffersEnabled) {
                        holder.purchaseIndex_1.setVisibility(View.VISIBLE);
                    } else {
                        holder.purchaseIndex_1.setVisibility(View.GONE);
                    }
                } else if (tagType_1 == Offer.OfferType.WeeklySpecials) {
                    holder.purchaseIndex_1.setVisibility(View.GONE);
                }

                // As in the first pod, this follows the icon visibility that was just set.
                if (holder.purchaseIndex_1.getVisibility() == View.VISIBLE) {
                    holder.detailsHotSpot_1.setContentDescription(String.format(context.getString(R.string.content_desc_details_hotspot_purchased_product), titleStr_1));
                } else {
                    holder.detailsHotSpot_1.setContentDescription(String.format(context.getString(R.string.content_desc_details_hotspot_product), titleStr_1));
                }

                Offer.OfferStatus status_1 = CouponStateInfo.getOfferStatus(offerId_1, tagType_1);
                List<String> companionOffers_1 = null;
                String companionOrmUPCCSV_1 = cursor.getString(cursor.getColumnIndexOrThrow("COMPANION_OFFERS"));

                // Companion offer ids are parsed only when the column holds a non-empty list
                if (companionOrmUPCCSV_1 != null && !companionOrmUPCCSV_1.equalsIgnoreCase("[]") && companionOrmUPCCSV_1.trim().length() > 0) {
                    companionOffers_1 = OfferUtil.getAllCompanionOffersIdsAsList(cursor.getString(cursor.getColumnIndexOrThrow("COMPANION_OFFERS")));
                }
                if (companionOffers_1 != null && companionOffers_1.size() > 0 && GlobalSettings.isCompanionOffersEnabled) {
                    OfferUtil.setUIComponentsForCompanionOffers(offerId_1, holder.addHotSpot_1, tagType_1, status_1, cursor, holder.ribbon_1, holder.txtCompanionOffersCount_1,
                            holder.offerAddButton_1, holder.fadeView_1, holder.fadeViewRibbon_1, rlpadding, densityMultiplier, isJ4uOffers);
                } else {
                    holder.ribbon_1.setVisibility(View.GONE);
                    GlobalSettings.addButton.setAddButtonSettings(holder.offerAddButton_1, null, holder.fadeView_1, status_1, tagType_1, null, rlpadding, densityMultiplier);
                    if (status_1 == Offer.OfferStatus.AddedToList) {
                        holder.addHotSpot_1.setContentDescription(context.getString(R.string.added));
                    } else {
                        holder.addHotSpot_1.setContentDescription(context.getString(R.string.content_desc_add_offer_button_click));

                    }
                }

                holder.offerAddButton_1.setElevation(0);

                String category_1 = " ";
                int index_1 = cursor.getColumnIndexOrThrow("CATEGORIES");
                if (index_1 > -1) {
                    category_1 = cursor.getString(index_1);
                }

                Utils.TagObject tag_1 = new Utils.TagObject(holder.cardViewPod_1, offerId_1, tagType_1, status_1, category_1, type_1);
                String offerSubProgramIndex_1 = cursor.getString(cursor.getColumnIndexOrThrow("OFFER_SUB_PROGRAM"));
                tag_1.parent = parent;
                // dbId is read after the move, so each pod keeps its own database id.
                tag_1.dbId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                tag_1.endDate = endDate_1;
                tag_1.category = category_1;
                if (!TextUtils.isEmpty(offerSubProgramIndex_1) && offerSubProgramIndex_1.equalsIgnoreCase("07")) {
                    tag_1.boxTopFlag = true;
                } else {
                    tag_1.boxTopFlag = false;
                }
                if (tagType_1 == Offer.OfferType.WeeklySpecials) {
                    tag_1.title = titleStr_1;
                    tag_1.desc = descriptionStr_1;
                } else if (tagType_1 == Offer.OfferType.CouponCenter
                        || tagType_1 == Offer.OfferType.ManufactureCoupon
                        || tagType_1 == Offer.OfferType.StoreCoupon) {

                    final String vendorBannerCode_1 = cursor.getString(INDEX_VENDOR_BANNER_CODE);
                    tag_1.vndrBannerCd = vendorBannerCode_1;
                }

                // The second pod's views are always wired here, because this branch runs only for
                // two-column layouts, where they exist.
                InstrumentationCallbacks.setOnClickListenerCalled(holder.addHotSpot_1, this);
                holder.addHotSpot_1.setTag(tag_1);
                holder.fadeView_1.setTag(tag_1);
                InstrumentationCallbacks.setOnClickListenerCalled(holder.ribbon_1, this);
                holder.ribbon_1.setTag(tag_1);
                InstrumentationCallbacks.setOnClickListenerCalled(holder.viewTransparent1, this);
                holder.viewTransparent1.setTag(tag_1);
                // Both pods of a row store the same list position in their tags.
                tag_1.position = position;

                if (holder.imageDetailsInfo1 != null) {
                    holder.imageDetailsInfo1.setTag(tag_1);
                    InstrumentationCallbacks.setOnClickListenerCalled(holder.imageDetailsInfo1, this);
                }
                if (holder.detailsHotSpot_1 != null) {
                    holder.detailsHotSpot_1.setTag(tag_1);
                    InstrumentationCallbacks.setOnClickListenerCalled(holder.detailsHotSpot_1, this);
                }

                // Second image load. getView already cleared offerImage_1 and showed bar_1 when it
                // reused the view.
                String imageName_1 = cursor.getString(INDEX_IMAGE_LINK);
                parent.picassoImageLoader(holder.bar_1, imageName_1, holder.offerImage_1, tagType_1);
                // The bottom margin shows only when this second offer is the cursor's final row.
                if (cursor.isLast()) {
                    holder.bottomMargin.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomMargin.setVisibility(View.GONE);
                }
            } else {
                // No second offer, as on the last row of an odd count. INVISIBLE keeps the empty
                // card's space in the layout, and the margin marks the end of the list.
                holder.cardViewPod_1.setVisibility(View.INVISIBLE);
                holder.bottomMargin.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflates the layout for the current layout flag and caches its child views in a
     * PodViewsHolder set as the view's tag. getView must set mLoadSingleColumnView first. A
     * single-column view gets null _1 fields, which getView uses to tell the layouts apart when
     * recycling.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);

        View layout = null;
        // A new preferences object is created on each inflation. Its add-button-position flag
        // picks between the two two-column layouts.
        AdobeTargetPreferences mAdobeTargetPreferences = new AdobeTargetPreferences(
                GlobalSettings
                        .getSingleton()
                        .getAppContext());

        if (mLoadSingleColumnView) {
            layout = inflater.inflate(R.layout.offer_item_layout, null, false);
        } else if (mAdobeTargetPreferences.getAddButtonPosition()) {
            layout = inflater
                    .inflate(R.layout.abd_offers_items_layout, null, false);
        } else {
            layout = inflater.inflate(R.layout.offer_items_layout, null, false);
        }

        final PodViewsHolder holder = new PodViewsHolder();
        holder.cardViewPod = layout.findViewById(R.id.cardview_pod);
        holder.offerAddButton = (Button) layout.findViewById(R.id.add_offer_button);
        holder.offerAddButton.setElevation(0);
        holder.offerPrice = (TextView) layout.findViewById(R.id.offer_price);
        holder.offerDescription = (TextView) layout.findViewById(R.id.offer_description);
        holder.offerDescription.setMaxLines(2);
        holder.offerTitle = (TextView) layout.findViewById(R.id.offer_title);
        holder.offerValidDate = (TextView) layout.findViewById(R.id.offer_valid_date);
        holder.offerValidDate.setMaxLines(2);
        holder.txtOfferUnlessOtherwise = (TextView) layout.findViewById(R.id.txt_offer_unless_otherwise);
        holder.txtOfferUnlessOtherwise.setMaxLines(2);
        // The image and progress bar are looked up inside the image container, not the whole
        // layout.
        holder.offerImageParent = layout.findViewById(R.id.linImage);
        holder.bar = (ProgressBar) holder.offerImageParent.findViewById(R.id.offer_image_bar);
        holder.offerImage = (ImageView) holder.offerImageParent.findViewById(R.id.offer_image);
        holder.competitorPrice = (TextView) layout.findViewById(R.id.competitor_price);
        holder.fadeView = (ImageView) layout.findViewById(R.id.transparent_view);
        holder.fadeViewRibbon = (ImageView) layout.findViewById(R.id.img_fade_ribbon);
        holder.purchaseIndex = (ImageView) layout.findViewById(R.id.imagePurchasedBefore);
        holder.detailsHotSpot = layout.findViewById(R.id.details_hotspot);
        holder.addHotSpot = layout.findViewById(R.id.add_hotspot);
        // The bottom margin has a different id in each layout, so one holder field covers both.
        holder.bottomMargin = layout.findViewById(mLoadSingleColumnView ? R.id.pod_divider_view : R.id.bottom_margin);
        holder.ribbon = layout.findViewById(R.id.view_ribbon);
        holder.txtCompanionOffersCount = (TextView) layout.findViewById(R.id.txt_badge_count);
        holder.viewTransparent = layout.findViewById(R.id.view_transparent);
        holder.imageDetailsInfo = layout.findViewById(R.id.imageDetailsInfo);
        // Second-pod views are looked up only for two-column layouts.
        if (!mLoadSingleColumnView) {
            holder.viewTransparent1 = layout.findViewById(R.id.view_transparent_1);
            holder.ribbon_1 = layout.findViewById(R.id.view_ribbon_1);
            holder.txtCompanionOffersCount_1 = (TextView) layout.findViewById(R.id.txt_badge_count_1);
            holder.cardViewPod_1 = layout.findViewById(R.id.cardview_pod_1);
            holder.offerAddButton_1 = (Button) layout.findViewById(R.id.add_offer_button_1);
            holder.offerAddButton_1.setElevation(0);
            holder.offerPrice_1 = (TextView) layout.findViewById(R.id.offer_price_1);
            holder.offerDescription_1 = (TextView) layout.findViewById(R.id.offer_description_1);
            holder.offerDescription_1.setMaxLines(2);
            holder.offerTitle_1 = (TextView) layout.findViewById(R.id.offer_title_1);
            holder.offerValidDate_1 = (TextView) layout.findViewById(R.id.offer_valid_date_1);
            holder.offerValidDate_1.setMaxLines(2);
            holder.txtOfferUnlessOtherwise_1 = (TextView) layout.findViewById(R.id.txt_offer_unless_otherwise_1);
            holder.txtOfferUnlessOtherwise_1.setMaxLines(2);
            holder.offerImageParent_1 = layout.findViewById(R.id.linImage_1);
            holder.bar_1 = (ProgressBar) holder.offerImageParent_1.findViewById(R.id.offer_image_bar_1);
            holder.offerImage_1 = (ImageView) holder.offerImageParent_1.findViewById(R.id.offer_image_1);
            holder.competitorPrice_1 = (TextView) layout.findViewById(R.id.competitor_price_1);
            holder.fadeView_1 = (ImageView) layout.findViewById(R.id.transparent_view_1);
            holder.fadeViewRibbon_1 = (ImageView) layout.findViewById(R.id.img_fade_ribbon_1);
            holder.purchaseIndex_1 = (ImageView) layout.findViewById(R.id.imagePurchasedBefore_1);
            holder.detailsHotSpot_1 = layout.findViewById(R.id.details_hotspot_1);
            holder.addHotSpot_1 = layout.findViewById(R.id.add_hotspot_1);
            holder.imageDetailsInfo1 = layout.findViewById(R.id.imageDetailsInfo_1);
        }
        // getView and bindView cast this tag back to PodViewsHolder.
        layout.setTag(holder);
        return layout;
    }

    /**
     * Filtering runs the provider's query when one is set. Without a provider the result is null.
     */
    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {

        if (getFilterQueryProvider() != null) {
            return getFilterQueryProvider().runQuery(constraint);
        }

        return null;
    }

    public CursorOfferAdapter.OfferImageListener getOfferImageListener() {
        return offerImageListener;
    }

    public void setOfferImageListener(CursorOfferAdapter.OfferImageListener offerImageListener) {
        this.offerImageListener = offerImageListener;
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    @Override
    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * Handles clicks from every wired view by its id, using the TagObject attached in bindView.
     * Detail-type ids lead to companion handling or the detail screen. Add ids run the add flow
     * through GlobalSettings.addButton and fire the add_gallery tag. Any exception in a branch,
     * such as a missing tag, is caught and dropped, so that click does nothing further.
     */
    @Override
    public void onClick(View v) {
        Utils.disableView(v, 500);
        if (v != null) {
            try {
                final int id = v.getId();
                // A tag that is not a TagObject throws ClassCastException here, which the catch
                // below swallows.
                Utils.TagObject tag = (Utils.TagObject) v.getTag();
                switch (id) {
                    case R.id.view_transparent:
                    case R.id.view_transparent_1:
                    case R.id.imageDetailsInfo:
                    case R.id.imageDetailsInfo_1:
                    case R.id.view_ribbon:
                    case R.id.view_ribbon_1:
                    case R.id.details_hotspot:
                    case R.id.details_hotspot_1:
                        // For J4U offers the companion list is read from the database by the
                        // trimmed offer id, not from the tag. A non-empty list with the feature on
                        // sends the click to the parent's add-all flow instead of the detail
                        // screen.
                        if (isJ4uOffers) {
                            DBQueries query = new DBQueries();
                            List<String> companionOffers = null;
                            String companionOffersCSV = query.getCompanionOffersByOfferId(tag.offerId.trim());
                            if (companionOffersCSV != null && !companionOffersCSV.equalsIgnoreCase("[]")
                                    && companionOffersCSV.trim().length() > 0) {
                                companionOffers = OfferUtil.getAllCompanionOffersIdsAsList(companionOffersCSV);
                            }
                            if (companionOffers != null && companionOffers.size() > 0 && GlobalSettings.isCompanionOffersEnabled) {
                                parent.onAddAllStackAndSaveButtonClick(tag.getOfferType(), tag);
                            } else {
                                onDetailOfferView(tag);
                            }
                        } else {
                            onDetailOfferView(tag);
                        }
                        break;
                    case R.id.coupon_pod:
                        // Details do not open while an add is in progress. The two child_view
                        // values select which analytics tag fires, and other values fire none.
                        if (tag.offerStatus != Offer.OfferStatus.AddedToCardInProgress) {
                            parent.onDetailButtonClick(tag.getOfferType(), tag);
                            if (SafewayMainActivity.mViewInfo != null && SafewayMainActivity.mViewInfo.child_view > 0) {
                                if (SafewayMainActivity.mViewInfo.child_view == 70000000) {
                                    AnalyticsModuleHelper.fireTag("view_details");
                                } else if (SafewayMainActivity.mViewInfo.child_view == 11000000) {
                                    AnalyticsModuleHelper.fireTag("view_details_weeklyad");
                                }
                            }
                        }
                        break;
                    // Add-button path. A null tag, or one flagged by
                    // checkForTagObjectNullAndAddedText, stops here. An unadded weekly special is
                    // marked AddedToCard on the tag before the add handler sees it.
                    case R.id.add_offer_button:
                        if (Utils.checkForTagObjectNullAndAddedText(tag)) {
                            return;
                        }
                        if (tag.getOfferType() == Offer.OfferType.WeeklySpecials && tag.offerStatus == Offer.OfferStatus.NotAdded) {
                            tag.offerStatus = Offer.OfferStatus.AddedToCard;
                        }

                        // The view type and the tracking category are filled on the tag before the
                        // shared add handler reads it.
                        tag.viewType = viewType;
                        tag.setTrackCategory(tag.category);
                        GlobalSettings.addButton.onClick(parent, tag, rlpadding, densityMultiplier, true);
                        AnalyticsModuleHelper.fireTag("add_gallery");
                        break;
                    // Add-hotspot path. With companion offers enabled for J4U, the list is rebuilt
                    // from the database with the clicked offer first: offer A with companions B
                    // and C gives [A, B, C]. The click is ignored when that list has more than one
                    // entry and all of them are already added. Otherwise a plain offer already
                    // AddedToList is ignored.
                    case R.id.add_hotspot:
                    case R.id.add_hotspot_1:
                        if (Utils.checkForTagObjectNullAndAddedText(tag)) {
                            return;
                        }
                        if (GlobalSettings.isCompanionOffersEnabled && isJ4uOffers) {
                            DBQueries query = new DBQueries();
                            Offer currentOffer = query.getOfferByOfferId(tag.offerId);
                            ArrayList<String> companionOffers = new ArrayList<String>();
                            if (currentOffer != null) {
                                if (currentOffer.getCompanionOfferIds() != null) {
                                    companionOffers.addAll(currentOffer.getCompanionOfferIds());
                                }
                                // Inserted at index 0 after the companions are added, so the
                                // clicked offer leads the list.
                                companionOffers.add(0, currentOffer.getOfferId().trim());
                            }
                            tag.companionOffers = companionOffers;
                            // A single-entry list, meaning no companions, is never stopped here,
                            // even when that offer is already added.
                            if (tag.companionOffers != null && tag.companionOffers.size() > 1 &&
                                    OfferUtil.checkIfAllCompanionOffersAddedToList(tag.companionOffers)) {
                                return;
                            }
                        } else if (tag.offerStatus == Offer.OfferStatus.AddedToList) {
                            return;
                        }
                        if (tag.getOfferType() == Offer.OfferType.WeeklySpecials && tag.offerStatus == Offer.OfferStatus.NotAdded) {
                            tag.offerStatus = Offer.OfferStatus.AddedToCard;
                        }
                        tag.viewType = viewType;
                        tag.setTrackCategory(tag.category);
                        GlobalSettings.addButton.onClick(parent, tag, rlpadding, densityMultiplier, true);
                        // The hotspot's spoken label changes to the added text right after the add
                        // handler runs.
                        v.setContentDescription(context.getString(R.string.added));
                        AnalyticsModuleHelper.fireTag("add_gallery");
                        break;
                }
            } catch (Exception ignor) {
            }
        }
    }

    /**
     * Opens the detail screen unless an add is in progress for this offer. It then fires
     * view_details or view_details_weeklyad depending on the main activity's mViewInfo.child_view;
     * any other value fires nothing.
     */
    private void onDetailOfferView(Utils.TagObject tag) {
        if (tag.offerStatus != Offer.OfferStatus.AddedToCardInProgress) {
            parent.onDetailButtonClick(tag.getOfferType(), tag);
            if (SafewayMainActivity.mViewInfo != null && SafewayMainActivity.mViewInfo.child_view > 0) {
                if (SafewayMainActivity.mViewInfo.child_view == 70000000) {
                    AnalyticsModuleHelper.fireTag("view_details");
                } else if (SafewayMainActivity.mViewInfo.child_view == 11000000) {
                    AnalyticsModuleHelper.fireTag("view_details_weeklyad");
                }
            }
        }
    }

    /**
     * A null observer is ignored instead of being passed to the base class.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null)
            super.unregisterDataSetObserver(observer);
    }

    /**
     * Callback with the adapter, the offer and a position. The listener field of this class uses
     * CursorOfferAdapter.OfferImageListener instead.
     */
    public interface OfferImageListener {
        void offerImageLoaded(GalleryOffersAdapter adapter, Offer offer, Integer positon);
    }

    /**
     * Returns the position of the last row built by getView.
     */
    public int getSelectedPosition() {
        return this.position;
    }

    /**
     * Builds the prefix, then /media/loyalty/ycs/, the name and _100x100.png in the shared
     * builder. For the name abc, the result ends in /media/loyalty/ycs/abc_100x100.png.
     */
    private String getImageURL(final String imageName) {
        if (imageURlBuilder == null) {
            imageURlBuilder = new StringBuilder();
        } else {
            if (imageURlBuilder.length() > 0) {
                imageURlBuilder.delete(0, imageURlBuilder.length());
                log("imageURlBuilder delete " + imageURlBuilder.toString());
            }
        }
        imageURlBuilder.append(AllURLs.J4U_YCS_IMAGE_PREFIX);
        imageURlBuilder.append("/media/loyalty/ycs/");
        imageURlBuilder.append(imageName);
        imageURlBuilder.append("_100x100.png");

        return imageURlBuilder.toString();
    }

    /**
     * Debug-only logging under a fixed tag string, separate from the TAG used in bindView.
     */
    private void log(String logString) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug("CursorofferAdaptor", logString);
        }
    }

    /**
     * The row is mapped to its first cursor row the same way getView maps it. The shared cursor
     * itself is returned, so callers read whatever row it was moved to. A failed move is only
     * printed.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public Object getItem(int position) {
        // Only a valid, non-empty cursor yields an item; otherwise the result is null.
        if (mDataValid && mCursor != null && mCursor.getCount() > 0) {
            try {
                mCursor.moveToPosition(getCursorPosition(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mCursor;
        }
        return null;
    }

    /**
     * Cursor row of the first offer shown on a list row, matching the mapping in getView.
     */
    private int getCursorPosition(int position) {
        if (position <= GlobalSettings.welcomeOffersCount) {
            return position;
        }
        // Example: welcomeOffersCount 2 and row 4 give cursor row 8-2 = 6, the first of offers 6
        // and 7. Row 2 gives cursor row 2.
        return INT_TWO * position - GlobalSettings.welcomeOffersCount;
    }

    /**
     * Caches column indexes in the static fields. Each test is < 1, so an index of -1 or 0 is
     * looked up again on every bind, and only indexes from 1 up are kept. A missing required
     * column makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    private void setDBIndexes(Cursor cursor) {
        //set column Indexes

        if (INDEX_OFFER_ID < 1) {
            INDEX_OFFER_ID = cursor.getColumnIndexOrThrow("OFFER_ID");
        }
        if (INDEX_OFFER_TITLE < 1) {
            INDEX_OFFER_TITLE = cursor.getColumnIndexOrThrow("TITLE");
        }
        if (INDEX_OFFER_DESCRIPTION < 1) {
            INDEX_OFFER_DESCRIPTION = cursor.getColumnIndexOrThrow("DESCRIPTION");
        }
        if (INDEX_OFFER_PRICE < 1) {
            INDEX_OFFER_PRICE = cursor.getColumnIndexOrThrow("OFFER_PRICE");
        }
        if (INDEX_REGULAR_PRICE < 1) {
            INDEX_REGULAR_PRICE = cursor.getColumnIndexOrThrow("REGULAR_PRICE");
        }
        if (INDEX_COMPETITOR_PRICE < 1) {
            INDEX_COMPETITOR_PRICE = cursor.getColumnIndexOrThrow("COMPETITOR_PRICE");
        }
        if (INDEX_PURCHASE_IND < 1) {
            INDEX_PURCHASE_IND = cursor.getColumnIndexOrThrow("PURCHASE_IND");
        }
        if (INDEX_START_DATE < 1) {
            INDEX_START_DATE = cursor.getColumnIndexOrThrow("START_DATE");
        }
        if (INDEX_END_DATE < 1) {
            INDEX_END_DATE = cursor.getColumnIndexOrThrow("END_DATE");
        }
        if (INDEX_COMPETITOR_NAME < 1) {
            INDEX_COMPETITOR_NAME = cursor.getColumnIndexOrThrow("COMPETITOR_NAME");
        }
        if (INDEX_VENDOR_BANNER_CODE < 1) {
            // VENDOR_BANNER_CODE is optional. getColumnIndex returns -1 when the column is absent,
            // and the lookup then repeats on later binds.
            INDEX_VENDOR_BANNER_CODE = cursor.getColumnIndex("VENDOR_BANNER_CODE");
        }
        if (INDEX_OFFER_SUB_PROGRAM < 1) {
            INDEX_OFFER_SUB_PROGRAM = cursor.getColumnIndexOrThrow("OFFER_SUB_PROGRAM");
        }
        if (INDEX_OFFER_TYPE < 1) {
            INDEX_OFFER_TYPE = cursor.getColumnIndexOrThrow("COUPON_TYPE");
        }
        if (INDEX_IMAGE_LINK < 1) {
            INDEX_IMAGE_LINK = cursor.getColumnIndexOrThrow("IMAGE_LINK");
        }
    }

    /**
     * In two-column mode this returns welcomeOffersCount + (Kount-welcomeOffersCount+1)/2. For
     * example, 10 offers with 2 welcome gives 2+4 = 6 rows, and 9 offers gives 2+4 = 6: the last
     * row's second pod stays empty. Single-column mode returns one row per offer. Kount is stored
     * as a side effect.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public int getCount() {
        // An invalid or missing cursor gives zero rows, so the list shows nothing.
        if (mDataValid && mCursor != null) {
            // Kount keeps the raw count for bindView's bottom-margin test.
            Kount = mCursor.getCount();
            return isTwoColumn ? (GlobalSettings.welcomeOffersCount + ((Kount - GlobalSettings.welcomeOffersCount + 1) / 2)) : Kount;
        }
        return 0;
    }

    /**
     * Number of offers in the cursor, regardless of how they are paired into rows.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public int getTrueCount() {
        if (mDataValid && mCursor != null) {
            return mCursor.getCount();
        }
        return 0;
    }

    /**
     * View references for one row, stored as the row view's tag. Fields without _1 belong to the
     * first or only pod. The _1 fields belong to the second pod and stay null in a single-column
     * layout.
     */
    private class PodViewsHolder {

        View cardViewPod;
        ImageView fadeView;
        ImageView fadeViewRibbon;
        ImageView purchaseIndex;
        View addHotSpot;
        View imageDetailsInfo;
        Button offerAddButton;
        TextView txtOfferUnlessOtherwise;
        View detailsHotSpot;
        TextView offerTitle;
        TextView offerPrice;
        TextView offerDescription;
        TextView competitorPrice;
        TextView offerValidDate;
        View offerImageParent;
        ImageView offerImage;
        ProgressBar bar;
        View bottomMargin;
        View ribbon;
        TextView txtCompanionOffersCount;
        View viewTransparent;

        View cardViewPod_1;
        ImageView fadeView_1;
        ImageView fadeViewRibbon_1;
        ImageView purchaseIndex_1;
        View addHotSpot_1;
        View imageDetailsInfo1;
        Button offerAddButton_1;
        TextView txtOfferUnlessOtherwise_1;
        View detailsHotSpot_1;
        TextView offerTitle_1;
        TextView offerPrice_1;
        TextView offerDescription_1;
        TextView competitorPrice_1;
        TextView offerValidDate_1;
        View offerImageParent_1;
        ImageView offerImage_1;
        ProgressBar bar_1;
        View bottomMargin_1;
        View ribbon_1;
        TextView txtCompanionOffersCount_1;
        View viewTransparent1;
    }

    /**
     * Changes only the row count returned by getCount.
     */
    public void setTwoColumn(boolean twoColumn) {
        isTwoColumn = twoColumn;
    }

    private void contructFirstPod(Cursor cursor) {
    }

    private void constructSecondPod(Cursor cursor) {
    }
}
