/*
 * Binds offer rows from a database cursor into list item views and handles taps on them. For each
 * row, bindView reads the price, type, title, description, dates, purchase indicator, companion
 * offer ids and image link from the cursor and fills the item views. It then builds one TagObject
 * for the offer and attaches it to the ribbon, transparent view, info icon and both hotspots,
 * which all use this adapter as their click listener. onClick reads that tag back and either adds
 * the offer, plus its companion ids, through the global add button handler, or opens details
 * through the parent fragment. getView wraps the default view and gives the coupon pod a fresh tag
 * that carries the row position, and sCursor follows the cursor so getTrueCount can report its row
 * count.
 */
package com.dornerel.client.android.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Offer.OfferStatus;
import com.dornerel.client.android.model.Offer.OfferType;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.util.Utils.TagObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance of this adapter is the click listener for every row, so onClick relies only on the
 * clicked view's TagObject to know which offer was tapped.
 */
public class CursorOfferAdapter extends BaseCursorOfferAdapter implements Filterable, View.OnClickListener {
    private static final String TAG = "OfferAdapter";
    /**
     * Both static fields are overwritten by every constructor call, so all instances share the
     * padding and density of the most recently built adapter.
     */
    private static int rlpadding = -1;
    private static float densityMultiplier;
    private boolean searchMode =  false;
    /**
     * Holds the same cursor as the superclass so getTrueCount can count rows; the constructor,
     * changeCursor and swapCursor keep it in step.
     */
    private Cursor sCursor = null;
    private String[] tokens;
    /**
     * Holds the position last passed to getView, which bindView copies into each row's tag; it
     * reflects the most recently laid-out row, not a user selection.
     */
    private int position;
    /**
     * Copied into the tag on every add-hotspot click before the add handler runs.
     */
    private int viewType;
    /**
     * When true, add clicks send the offer's companion ids, detail clicks look companion offers up
     * in the database, and bindView passes the flag on to the companion offer UI helper.
     */
    private boolean isJ4uOffers;

    private OfferBaseFragment parent =  null;
    public boolean isShowOneTapPopUp = false;
    private LinearLayout couponPod;
    private OfferImageListener offerImageListener; // used to notify the
    // ui that an image has
    // been loaded for a specific
    // offer
    private StringBuilder imageURlBuilder = null;


    public CursorOfferAdapter(
            final Context ctx,
            final Cursor c,
            final boolean searchMode,
            final String[] tokens,
            final OfferBaseFragment parent,
            final int viewType,
            boolean isJ4uOffers)
    {
        super(ctx, c);
        this.sCursor = c;
        this.searchMode = searchMode;
        this.tokens = tokens;
        this.parent = parent;
        this.viewType = viewType;
        // Density and the integer button padding resource are passed to the add button helpers,
        // which size the button with them.
        densityMultiplier = ctx.getResources().getDisplayMetrics().density;
        rlpadding = ctx.getResources().getInteger(R.integer.button_rlpadding);
        this.isJ4uOffers = isJ4uOffers;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // This must be set before super.getView, because that call runs bindView, which stores
        // this field into the row's tag.
        this.position = position;

        // Starts from an empty tag (no view, empty id, type NONE, status NotAdded, zero) so a pod
        // that had no tag still gets one holding the position.
        TagObject tag = new TagObject(null, "", OfferType.NONE, OfferStatus.NotAdded, 0);

        // A recycled row has its old offer image cleared first, so the previous offer's picture
        // does not show while the new one loads.
        if (convertView != null) {
            ImageView imgBackground = (ImageView) convertView.findViewById(R.id.offer_image);
            if (imgBackground != null) {
                imgBackground.setImageDrawable(null);
                imgBackground.setImageBitmap(null);
            }

        }

        // Get the regullar view
        View view = super.getView(position, convertView, parent);

        couponPod = (LinearLayout) view.findViewById(R.id.coupon_pod);
        // Fields of the pod's existing tag are copied into the new object, which then replaces it;
        // holders of the old object do not see the new position.
        if (couponPod != null) {
            TagObject inTag = (TagObject) couponPod.getTag();

            if (inTag != null) {
                tag.v = inTag.v;
                tag.offerId = inTag.offerId;
                tag.dbId = inTag.dbId;
                tag.offerStatus = inTag.offerStatus;
                tag.offerType = inTag.offerType;
                tag.setOfferTypeInt(inTag.getOfferTypeInt());
            }
            tag.position = this.position;
            if (LogAdapter.DEVELOPING) {
                LogAdapter.debug(TAG, "@@position " + this.position);
            }
            couponPod.setTag(tag);
        }

        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        if (LogAdapter.DEVELOPING)
            LogAdapter.debug(TAG, cursor + "viewType" + "  " + viewType);

        // Line limits, ellipsizing and visibility are set again on every bind, so a recycled view
        // never keeps settings from the row it showed before.
        TextView offerPrice = (TextView) view.findViewById(R.id.offer_price);
        offerPrice.setMaxLines(1);
        TextView offerType = (TextView) view.findViewById(R.id.offer_type);
        TextView offerTitle = (TextView) view.findViewById(R.id.offer_title);
        offerTitle.setEllipsize(TextUtils.TruncateAt.END);
        TextView offerDescription = (TextView) view.findViewById(R.id.offer_description);
        offerDescription.setSingleLine(false);
        offerDescription.setMaxLines(2);
        offerDescription.setEllipsize(TextUtils.TruncateAt.END);
        TextView offerValidDate = (TextView) view.findViewById(R.id.offer_valid_date);
        offerValidDate.setMaxLines(2);
        TextView txt_offer_unless_otherwise = (TextView) view.findViewById(R.id.txt_offer_unless_otherwise);
        txt_offer_unless_otherwise.setMaxLines(2);
        Button addOfferButton = (Button) view.findViewById(R.id.add_offer_button);
        TextView redeemedLabel = (TextView) view.findViewById(R.id.redeemed_label);
        TextView redeemedDate = (TextView) view.findViewById(R.id.offer_redeemed_date);
        redeemedDate.setMaxLines(1);
        redeemedDate.setVisibility(View.GONE);

        ImageView offer_image = (ImageView) view.findViewById(R.id.offer_image);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.offer_image_bar);

        TextView competitorPrice = (TextView) view.findViewById(R.id.competitor_price);
        competitorPrice.setMaxLines(1);

        ImageView transparentView = (ImageView) view.findViewById(R.id.transparent_view);
        ImageView imgRibbon = (ImageView) view.findViewById(R.id.img_fade_ribbon);
        if (transparentView != null) {
            transparentView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        if (imgRibbon != null) {
            imgRibbon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        ImageView imagePurchasedBefore = (ImageView) view.findViewById(R.id.imagePurchasedBefore);

        View addRibbon = view.findViewById(R.id.view_ribbon);
        View imgInfo = view.findViewById(R.id.imageDetailsInfo);
        // Taps on the info icon and the ribbon go to onClick, which handles them the same way as
        // the details hotspot.
        imgInfo.setOnClickListener(this);
        addRibbon.setOnClickListener(this);

        String offerId = OfferUtil.getOfferId(cursor);
        OfferUtil.getCompanionOffers(cursor);
        // The offer id is stored under the viewOfferHolder key here; the view's plain tag is also
        // set to the id further down.
        view.setTag(R.id.viewOfferHolder, offerId);

        // MM/dd/yyyy gives a two-digit month and day and a four-digit year; format is passed the
        // boxed Long, which DateFormat treats as milliseconds since the epoch.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

        if (cursor != null) {
            // The divider shows only under the cursor's last row.
            if (cursor.isLast()) {
                view.findViewById(R.id.pod_divider_view).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.pod_divider_view).setVisibility(View.GONE);
            }

            String offerPriceVal = OfferUtil.getOfferPrice(cursor);
            // The price shows in bold only when it is non-empty; otherwise it is hidden.
            if (!TextUtils.isEmpty(offerPriceVal)) {
                offerPrice.setText(offerPriceVal);
                offerPrice.setVisibility(View.VISIBLE);
                offerPrice.setTypeface(null, Typeface.BOLD);
            } else {
                offerPrice.setVisibility(View.GONE);
            }
            int offerTypeVal = OfferUtil.getOfferType(cursor);
            OfferType properOfferType = null;
            properOfferType = OfferUtil.getProperOfferType(offerTypeVal);

            // Weekly specials, the three coupon kinds and personalized deals each get a label; any
            // other type keeps whatever text the recycled view already had.
            if (properOfferType == OfferType.WeeklySpecials) {
                offerType.setText(context.getString(R.string.offer_type_weekly));
            }
            else if (properOfferType == OfferType.CouponCenter || properOfferType == OfferType.ManufactureCoupon
                    || properOfferType == OfferType.StoreCoupon) {
                offerType.setText(context.getString(R.string.offer_type_coupon));
            }
            else if (properOfferType == OfferType.PersonalizedDeals) {
                offerType.setText(context.getString(R.string.offer_type_exclusive_offer));
            }

            // Every type except weekly specials gets the letter-u icon, and the branding flag
            // picks which variant.
            if (properOfferType == OfferType.WeeklySpecials) {
                offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weeklyad_item, 0, 0, 0);
            } else {
                if (!Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
                    offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon, 0, 0, 0);
                }
                else {
                    offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon_jo, 0, 0, 0);
                }
            }

            String title = OfferUtil.getOfferTitle(cursor);
            initializeTextView(offerTitle, title);

            // The image's accessibility description is the string resource filled in with the
            // offer title.
            offer_image.setContentDescription(String.format(context.getString(R.string.content_desc_details_hotspot_product), title));

            String dsescription = cursor.getString(cursor.getColumnIndexOrThrow("DESCRIPTION"));
            initializeTextView(offerDescription, dsescription);
            // For personalized deals the regular price line is written first, and the competitor
            // block below can replace it; the literal text "null" counts as missing.
            if (properOfferType == OfferType.PersonalizedDeals) {
                String regularPrice = cursor.getString(cursor.getColumnIndexOrThrow("REGULAR_PRICE"));
                if (regularPrice != null && !TextUtils.isEmpty(regularPrice) && !regularPrice.equals("null")) {
                    competitorPrice.setVisibility(View.VISIBLE);

                    competitorPrice.setText("Our Regular Price" + ": $" + regularPrice);
                }
                else {
                    competitorPrice.setText("");
                    competitorPrice.setVisibility(View.GONE);
                }

            }

            // With competitor name X and price 2.99 the line reads "X Price: $2.99". A price with
            // no name clears and hides the line. No price leaves the regular price line in place,
            // and types other than personalized deals always hide it.
            if (properOfferType == OfferType.PersonalizedDeals) {
                String price = cursor.getString(cursor.getColumnIndexOrThrow("COMPETITOR_PRICE"));
                String competitorName = cursor.getString(cursor.getColumnIndexOrThrow("COMPETITOR_NAME"));
                if (price != null && !TextUtils.isEmpty(price) && !price.equals("null")) {
                    if (price != null && !TextUtils.isEmpty(competitorName) && !competitorName.equals("null")) {
                        competitorPrice.setVisibility(View.VISIBLE);

                        competitorPrice.setText(competitorName + " Price" + ": $" + price);
                    }
                    else {
                        competitorPrice.setText("");
                        competitorPrice.setVisibility(View.GONE);
                    }
                }
            } else {
                competitorPrice.setText("");
                competitorPrice.setVisibility(View.GONE);
            }

            // The dates are read as nullable Longs, so a SQL NULL in either column hides both the
            // dates line and the unless-otherwise line.
            Long startDate = cursor.isNull(cursor.getColumnIndexOrThrow("START_DATE")) ? null
                    : cursor.getLong(cursor.getColumnIndexOrThrow("START_DATE"));
            Long endDate = cursor.isNull(cursor.getColumnIndexOrThrow("END_DATE")) ? null
                    : cursor.getLong(cursor.getColumnIndexOrThrow("END_DATE"));
            StringBuilder validDate = new StringBuilder();
            if (startDate != null && endDate != null) {
                offerValidDate.setVisibility(View.VISIBLE);

                // Weekly specials show a start-to-end range plus the unless-otherwise line; other
                // types show only the expiry date.
                if (properOfferType == OfferType.WeeklySpecials) {
                    validDate.append(context.getString(R.string.valid_text)).append(dateFormat.format(startDate))
                            .append(" - ").append(dateFormat.format(endDate));
                    txt_offer_unless_otherwise.setVisibility(View.VISIBLE);
                } else {
                    validDate.append(context.getString(R.string.expires_text)).append(dateFormat.format(endDate));
                    txt_offer_unless_otherwise.setVisibility(View.GONE);
                }
                offerValidDate.setText(validDate.toString());
            } else {
                offerValidDate.setVisibility(View.GONE);
                txt_offer_unless_otherwise.setVisibility(View.GONE);
            }

            // Every bind resets the add button to visible and the redeemed label to hidden,
            // whatever the recycled view showed.
            addOfferButton.setVisibility(View.VISIBLE);
            redeemedLabel.setVisibility(View.GONE);

            String purchaseIndValue = cursor.getString(cursor.getColumnIndexOrThrow("PURCHASE_IND"));
            if (properOfferType == OfferType.CouponCenter || properOfferType == OfferType.ManufactureCoupon
                    || properOfferType == OfferType.StoreCoupon) {

                // The purchased-before marker shows only when the indicator equals "B" and
                // companion offers are globally disabled; types outside the three listed branches
                // leave the marker's visibility unchanged.
                if (!TextUtils.isEmpty(purchaseIndValue) && purchaseIndValue.equals("B")
                        && !GlobalSettings.isCompanionOffersEnabled) {
                    imagePurchasedBefore.setVisibility(View.VISIBLE);
                } else {
                    imagePurchasedBefore.setVisibility(View.GONE);
                }
            } else if (properOfferType == OfferType.PersonalizedDeals) {
              if (!TextUtils.isEmpty(purchaseIndValue) && purchaseIndValue.equals("B") && !GlobalSettings.isCompanionOffersEnabled) {
                  imagePurchasedBefore.setVisibility(View.VISIBLE);
              }
              else
              {
                  imagePurchasedBefore.setVisibility(View.GONE);
              }
            } else if (properOfferType==OfferType.WeeklySpecials){
                imagePurchasedBefore.setVisibility(View.GONE);
            }

            view.setTag(offerId);

            View addHotspot = view.findViewById(R.id.add_hotspot);

            // The status comes from CouponStateInfo by offer id and type, not from the cursor.
            Offer.OfferStatus offerStatus = CouponStateInfo.getOfferStatus(offerId,
                    properOfferType);

            String compnaionOffersString = cursor.getString(cursor.getColumnIndexOrThrow("COMPANION_OFFERS"));

            List<String> detailCompanionOffersList = null;
            // The companion string is ignored when it is null, "[]" in any case, or blank after
            // trimming, which leaves the list null.
            if (compnaionOffersString != null && !compnaionOffersString.equalsIgnoreCase("[]")
                    && compnaionOffersString.trim().length() > 0) {
                detailCompanionOffersList = OfferUtil.getAllCompanionOffersIdsAsList(compnaionOffersString);
            }
            // The companion UI is used only for a non-empty id list with the global flag on;
            // otherwise the ribbon is hidden and the add button is set up from status and type
            // alone.
            if (detailCompanionOffersList != null && detailCompanionOffersList.size() > 0 && GlobalSettings.isCompanionOffersEnabled) {
                TextView txtBadgeCount = (TextView) view.findViewById(R.id.txt_badge_count);
                OfferUtil.setUIComponentsForCompanionOffers(offerId, addHotspot, properOfferType, offerStatus, cursor, addRibbon, txtBadgeCount, addOfferButton, transparentView, imgRibbon, rlpadding, densityMultiplier, isJ4uOffers);
            } else {
                addRibbon.setVisibility(View.GONE);
                GlobalSettings.addButton.setAddButtonSettings(addOfferButton, null, transparentView, offerStatus,
                        properOfferType, null, rlpadding, densityMultiplier);
            }
            // Elevation is reset to zero after whichever button helper ran.
            addOfferButton.setElevation(0);

            int catIndex = cursor.getColumnIndexOrThrow("CATEGORIES");
            String cat = " ";
            if (catIndex > -1) {
                cat = cursor.getString(catIndex);
            }
            // The tag carries the view, id, resolved type, status, category, raw type number and
            // companion ids; onClick later reads these fields from it.
            TagObject tag = new TagObject(view, offerId, properOfferType, offerStatus, cat, offerTypeVal, detailCompanionOffersList);
            tag.parent = parent;
            tag.dbId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            tag.endDate = endDate != null ? endDate : 0L;
            tag.category = cat;
            // isWelcomeOffer is true only when EVENTS equals "Welcome Offers" exactly, case
            // included.
            tag.isWelcomeOffer = cursor.getString(cursor.getColumnIndex("EVENTS")).equals("Welcome Offers");

            // Title and description go on the tag only for weekly specials.
            if (properOfferType == OfferType.WeeklySpecials) {
                tag.title = title;
                tag.desc = dsescription;
            }

            // The same tag object is shared by the transparent view, ribbon, info icon and both
            // hotspots, so a status change made on one click, such as weekly specials moving to
            // AddedToCard, is seen by the others.
            transparentView.setTag(tag);
            addRibbon.setTag(tag);
            imgInfo.setTag(tag);
            couponPod = (LinearLayout) view.findViewById(R.id.coupon_pod);
            // This is the field getView set just before calling super, so it matches the row being
            // bound.
            tag.position = position;
            final String offerSubProgram = cursor
                    .getString(cursor.getColumnIndexOrThrow("OFFER_SUB_PROGRAM"));
            // The vendor banner code is read only for the three coupon types.
            if(properOfferType == OfferType.CouponCenter || properOfferType == OfferType.ManufactureCoupon
                    || properOfferType == OfferType.StoreCoupon){
                tag.vndrBannerCd = cursor.getString(cursor.getColumnIndex("VENDOR_BANNER_CODE")) ;
            }
            // boxTopFlag is true only when the sub program equals "07", ignoring case; an empty or
            // null value gives false.
            if (!TextUtils.isEmpty(offerSubProgram) && offerSubProgram.equalsIgnoreCase("07")) {
                tag.boxTopFlag = true;
            } else {
                tag.boxTopFlag = false;
            }

            View details_hotspot = view.findViewById(R.id.details_hotspot);

            if (details_hotspot != null) {
                details_hotspot.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                details_hotspot.setTag(tag);
                details_hotspot.setOnClickListener(this);
            }
            view.findViewById(R.id.imageDetailsInfo).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            if (addHotspot != null) {
                addHotspot.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

                addHotspot.setTag(tag);
                addHotspot.setOnClickListener(this);
            }

            // The image starts hidden with the progress bar showing, and both views go to the
            // parent fragment's loader along with the URL and type.
            String imageURl = cursor.getString(cursor.getColumnIndexOrThrow("IMAGE_LINK"));

            offer_image.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            parent.picassoImageLoader(progressBar, imageURl, offer_image, properOfferType);

        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Each row is inflated without a parent view; the list attaches it.
        return LayoutInflater.from(context).inflate(R.layout.offer_item_layout, null, false);
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // Filtering is handed to the FilterQueryProvider; with none set, the result is a null
        // cursor.
        if (getFilterQueryProvider() != null) {
            return getFilterQueryProvider().runQuery(constraint);
        }

        return null;
    }

    /**
     * Called with the adapter, the offer and its row position; only the getter and setter here use
     * this listener.
     */
    public interface OfferImageListener {
        public void offerImageLoaded(CursorOfferAdapter parent, Offer offer,
                Integer position);
    }

    public OfferImageListener getOfferImageListener() {
        return offerImageListener;
    }

    public void setOfferImageListener(OfferImageListener offerImageListener) {
        this.offerImageListener = offerImageListener;
    }

    @Override
    public void onClick(View view) {

        // The tapped view goes through Utils.disableView with 500 before the click is handled,
        // which damps repeated taps.
        Utils.disableView(view,500);

        if (view != null) {
            int viewID;
            try {
                viewID = view.getId();
                // The tag set in bindView names the offer; every branch below reads or changes
                // this shared object.
                TagObject tag = (TagObject) view.getTag();
                if (viewID == R.id.add_hotspot) {
                    // For weekly specials a helper check can end the click early, and a NotAdded
                    // status becomes AddedToCard on the shared tag before the add handler runs.
                    if (tag.getOfferType() == OfferType.WeeklySpecials) {

                        if (Utils.checkForTagObjectNullAndAddedText(tag)) return;

                        if (tag.offerStatus == OfferStatus.NotAdded) {
                            tag.offerStatus = OfferStatus.AddedToCard;
                        }
                    }
                    tag.viewType = viewType;

                    // The id list is rebuilt with the offer's own trimmed id first, so offer A
                    // with companions [B, C] becomes [A, B, C]; when isJ4uOffers is false an empty
                    // list is sent instead.
                    List<String> companionOffers = new ArrayList<String>();
                    if(tag.companionOffers != null)
                        companionOffers.addAll(tag.companionOffers);
                    if(tag.getOfferId() != null)
                        companionOffers.add(0, tag.getOfferId().trim());

                    tag.companionOffers = isJ4uOffers ? companionOffers : new ArrayList<String>();
                    GlobalSettings.addButton.onClick(parent, tag, rlpadding, densityMultiplier, true);
                    AnalyticsModuleHelper.fireTag("add_gallery");
                } else if(viewID == R.id.details_hotspot || viewID == R.id.view_ribbon || viewID == R.id.imageDetailsInfo){
                    // With isJ4uOffers, companion ids are read from the database by the trimmed
                    // offer id rather than from the tag; a non-empty list with the global flag on
                    // opens the add-all stack flow instead of details.
                    if(isJ4uOffers) {
                        DBQueries dbQueries = new DBQueries();
                        String detailCompanionOffers = dbQueries.getCompanionOffersByOfferId(tag.offerId.trim());
                        List<String> detailCompanionOffersList = null;
                        if (detailCompanionOffers != null && !detailCompanionOffers.equalsIgnoreCase("[]") && detailCompanionOffers.trim().length() > 0) {
                            detailCompanionOffersList = OfferUtil.getAllCompanionOffersIdsAsList(detailCompanionOffers);
                        }
                        if (detailCompanionOffersList != null && detailCompanionOffersList.size() > 0 && GlobalSettings.isCompanionOffersEnabled)
                            parent.onAddAllStackAndSaveButtonClick(tag.getOfferType(), tag);
                        else {
                            onDetailOfferView(tag);
                        }
                    } else
                        onDetailOfferView(tag);
                }
            } catch (Exception e) {

            }
        }
    }

    private void onDetailOfferView(TagObject tag) {
        // Details do not open while an add is still in progress for this offer.
        if (tag.offerStatus != OfferStatus.AddedToCardInProgress) {
            parent.onDetailButtonClick(tag.getOfferType(), tag);
            // Which analytics tag fires depends on the main activity's static child_view: 70000000
            // fires view_details, 11000000 fires view_details_weeklyad, and any other value or a
            // null view info fires none.
            if(SafewayMainActivity.mViewInfo != null && SafewayMainActivity.mViewInfo.child_view > 0 &&
                    SafewayMainActivity.mViewInfo.child_view == 70000000)
                AnalyticsModuleHelper.fireTag("view_details");
            else if(SafewayMainActivity.mViewInfo != null && SafewayMainActivity.mViewInfo.child_view > 0 &&
                    SafewayMainActivity.mViewInfo.child_view == 11000000)
                AnalyticsModuleHelper.fireTag("view_details_weeklyad");
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored instead of being passed to the superclass.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    /**
     * Returns the position of the row getView handled last.
     */
    public int getSelectedPosition() {
        return position;
    }

    private void log(String msg) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug("CursorofferAdaptor", msg);
        }
    }

    @Override
    public int getTrueCount() {
        // Counts rows in the tracked cursor, or returns zero when there is none.
        if (sCursor != null)
            return sCursor.getCount();
        else
            return 0;

    }

    @Override
    public void changeCursor (Cursor cursor)
    {
        // The superclass handles the change first, then sCursor is updated so getTrueCount follows
        // the new cursor.
        super.changeCursor(cursor);
        sCursor = cursor;
    }

    /**
     * Swap in a new Cursor, returning the old Cursor. Unlike changeCursor(Cursor),
     * the returned old Cursor is <em>not</em> closed.
     */
    @Override
    public Cursor swapCursor (Cursor cursor)
    {
        // sCursor is updated before the superclass swap, and the old cursor goes back to the
        // caller without being closed.
        sCursor = cursor;
        return super.swapCursor(cursor);
    }
}
