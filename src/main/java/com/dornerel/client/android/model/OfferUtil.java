/*
 * Converts between the several encodings of an offer's type: short string codes, integer codes,
 * the Offer.OfferType enum, analytics labels and screen ids. Two integer numberings coexist. One
 * keeps manufacturer (9) and store (10) coupons apart from coupon center (2), and the other folds
 * all three into 2, so each encoder must be paired with the decoder of the same numbering. Cursor
 * helpers read single columns from the current row of an offer query. The companion-offer helpers
 * strip brackets from a comma list of ids, look the ids up through DBQueries, check each one's
 * status through CouponStateInfo, and set the ribbon, count text and add-button state.
 * showListToolTip reads login and tooltip preferences plus shared activity state to decide whether
 * to show a one-item tip over a bottom tab.
 */
package com.dornerel.client.android.model;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.ManufactureCouponDbManager;
import com.dornerel.client.android.db.PersonalizedDealDbManager;
import com.dornerel.client.android.db.WeeklySpecialItemDbManager;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.tips.ActionItem;
import com.dornerel.client.android.tips.QuickAction;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has no fields beyond three constants, and every method is static; shared state is reached only
 * through GlobalSettings, SafewayMainActivity.mViewInfo and the preference classes.
 */
public class OfferUtil {

    /**
     * Matches exact uppercase codes only. A null string throws NullPointerException from the
     * switch, and unknown codes return 0. MCS (11) has no OfferType, so getProperOfferType turns
     * it into TextItem; YCS (5) comes back as YourClubSpecials.
     */
    public static int getOfferTypeIntFromStr(String type) {
        // Comparison is case-sensitive, so "pd" returns 0, and "MGR", which getOfferTypeString
        // produces for 13, also falls through to 0. Most codes round-trip through
        // getProperOfferTypeString: for example "MF" gives 9 and 9 gives back "MF". "SN" gives 6,
        // which that method turns into "FF".
        switch (type) {
            case "PD":
                return 3;
            case "CC":
                return 2;
            case "WS":
                return 1;
            case "UPC":
                return 7;
            case "SN":
                return 6;
            case "GR":
                return 12;
            case "TR":
                return 14;
            case "YCS":
                return 5;
            case "SC":
                return 10;
            case "MF":
                return 9;
            case "MCS":
                return 11;
        }
        return 0;
    }

    /**
     * Folded numbering: the three coupon kinds all give 2, and getOfferType(int) reads this
     * numbering back. YourClubSpecials gives 5 here, while NONE and any constant without a case
     * reach the return of 0 after the switch. A null type throws NullPointerException, as with any
     * switch on an enum.
     */
    public static int getOfferType(Offer.OfferType type) {
        switch (type) {
            case TextItem:
                return 0;
            case WeeklySpecials:
                return 1;
            case CouponCenter:
            case StoreCoupon:
            case ManufactureCoupon:
                return 2;
            case PersonalizedDeals:
                return 3;
            case SIMPLE_NUTRITION:
                return 6;
            case UPC:
                return 7;
            case GroceryRewards:
                return 12;
            case TriggerRewards:
                return 14;
            case YourClubSpecials:
                return 5;
        }
        return 0;
    }

    /**
     * Fine-grained numbering that keeps manufacturer coupons (9) and store coupons (10) apart from
     * coupon center (2); getProperOfferType(int) reverses it. Unlike getOfferType,
     * YourClubSpecials has no case here, so it yields 0, the same as TextItem and NONE. A null
     * type throws NullPointerException.
     */
    public static int getOfferTypeInt(Offer.OfferType type) {
        switch (type) {
            case TextItem:
                return 0;
            case WeeklySpecials:
                return 1;
            case CouponCenter:
                return 2;
            case ManufactureCoupon:
                return 9;
            case StoreCoupon:
                return 10;
            case PersonalizedDeals:
                return 3;
            case SIMPLE_NUTRITION:
                return 6;
            case UPC:
                return 7;
            case GroceryRewards:
                return 12;
            case TriggerRewards:
                return 14;
        }
        return 0;
    }

    /**
     * Reverses getOfferTypeInt, and 5 gives YourClubSpecials. Any code without a case, including
     * 11 and 13, comes back as TextItem.
     */
    public static Offer.OfferType getProperOfferType(int type) {
        Offer.OfferType offerType = Offer.OfferType.TextItem;
        switch (type) {
            case 0:
                offerType = Offer.OfferType.TextItem;
                break;
            case 1:
                offerType = Offer.OfferType.WeeklySpecials;
                break;
            case 5:
                offerType = Offer.OfferType.YourClubSpecials;
                break;
            case 2:
                offerType = Offer.OfferType.CouponCenter;
                break;
            case 9:
                offerType = Offer.OfferType.ManufactureCoupon;
                break;
            case 10:
                offerType = Offer.OfferType.StoreCoupon;
                break;
            case 3:
                offerType = Offer.OfferType.PersonalizedDeals;
                break;
            case 6:
                offerType = Offer.OfferType.SIMPLE_NUTRITION;
                break;
            case 7:
                offerType = Offer.OfferType.UPC;
                break;
            case 12:
                offerType = Offer.OfferType.GroceryRewards;
                break;
            case 14:
                offerType = Offer.OfferType.TriggerRewards;
                break;
        }
        return offerType;
    }

    /**
     * Reads back the folded numbering: 2, 9 and 10 all become CouponCenter, so the manufacturer or
     * store distinction is lost. 5, which getProperOfferType maps to YourClubSpecials, becomes
     * TextItem here through the default.
     */
    public static Offer.OfferType getOfferType(int type) {
        switch (type) {
            case 0:
                return Offer.OfferType.TextItem;
            case 1:
                return Offer.OfferType.WeeklySpecials;
            case 3:
                return Offer.OfferType.PersonalizedDeals;
            case 2:
            case 9:
            case 10:
                return Offer.OfferType.CouponCenter;
            case 6:
                return Offer.OfferType.SIMPLE_NUTRITION;
            case 7:
                return Offer.OfferType.UPC;
            case 12:
                return Offer.OfferType.GroceryRewards;
            case 14:
                return Offer.OfferType.TriggerRewards;
            default:
                return Offer.OfferType.TextItem;
        }
    }

    /**
     * Case-insensitive parse of the lowercase codes that getOfferTypeForRelatedOffersInEM writes.
     * Null or empty input and any unknown code give null rather than a fallback type, so callers
     * must handle a null result. "ff" maps to TextItem. "sn" has no branch, so the "sn" the
     * reverse method emits for SIMPLE_NUTRITION comes back as null.
     */
    public static Offer.OfferType getOfferTypeForRelatedOffersInEMByString(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }

        Offer.OfferType offerType = null;
        if (type.equalsIgnoreCase("pd")) {
            offerType = Offer.OfferType.PersonalizedDeals;
        } else if (type.equalsIgnoreCase("cc")) {
            offerType = Offer.OfferType.CouponCenter;
        } else if (type.equalsIgnoreCase("mf")) {
            offerType = Offer.OfferType.ManufactureCoupon;
        } else if (type.equalsIgnoreCase("sc")) {
            offerType = Offer.OfferType.StoreCoupon;
        } else if (type.equalsIgnoreCase("ws")) {
            offerType = Offer.OfferType.WeeklySpecials;
        } else if (type.equalsIgnoreCase("upc")) {
            offerType = Offer.OfferType.UPC;
        } else if (type.equalsIgnoreCase("ff")) {
            offerType = Offer.OfferType.TextItem;
        } else if (type.equalsIgnoreCase("gr")) {
            offerType = Offer.OfferType.GroceryRewards;
        } else if (type.equalsIgnoreCase("tr")) {
            offerType = Offer.OfferType.TriggerRewards;
        }
        return offerType;
    }

    /**
     * Emits the lowercase codes read by the method above. TextItem, YourClubSpecials, NONE and a
     * null argument all give "none", which the parser does not recognise. The == comparisons make
     * a null type return "none" instead of throwing, unlike the switch-based methods.
     */
    public static String getOfferTypeForRelatedOffersInEM(Offer.OfferType type) {
        if (type == Offer.OfferType.PersonalizedDeals) {
            return "pd";
        } else if (type == Offer.OfferType.CouponCenter) {
            return "cc";
        } else if (type == Offer.OfferType.ManufactureCoupon) {
            return "mf";
        } else if (type == Offer.OfferType.StoreCoupon) {
            return "sc";
        } else if (type == Offer.OfferType.WeeklySpecials) {
            return "ws";
        } else if (type == Offer.OfferType.SIMPLE_NUTRITION) {
            return "sn";
        } else if (type == Offer.OfferType.UPC) {
            return "upc";
        } else if (type == Offer.OfferType.GroceryRewards) {
            return "gr";
        } else if (type == Offer.OfferType.TriggerRewards) {
            return "tr";
        } else {
            return "none";
        }
    }

    /**
     * Parses a code case-insensitively into the enum, then numbers it with the fine-grained
     * getOfferTypeInt, so "mf" gives 9 and "sc" gives 10. Null, empty and unrecognised codes such
     * as "ff" or "ycs" stay NONE, which getOfferTypeInt turns into 0.
     */
    public static int getProperOfferTypeForString(String type) {
        Offer.OfferType offerType = Offer.OfferType.NONE;
        if (TextUtils.isEmpty(type)) {
            offerType = Offer.OfferType.NONE;
        } else if (type.equalsIgnoreCase("pd")) {
            offerType = Offer.OfferType.PersonalizedDeals;
        } else if (type.equalsIgnoreCase("cc")) {
            offerType = Offer.OfferType.CouponCenter;
        } else if (type.equalsIgnoreCase("ws")) {
            offerType = Offer.OfferType.WeeklySpecials;
        } else if (type.equalsIgnoreCase("sn")) {
            offerType = Offer.OfferType.SIMPLE_NUTRITION;
        } else if (type.equalsIgnoreCase("upc")) {
            offerType = Offer.OfferType.UPC;
        } else if (type.equalsIgnoreCase("mf")) {
            offerType = Offer.OfferType.ManufactureCoupon;
        } else if (type.equalsIgnoreCase("sc")) {
            offerType = Offer.OfferType.StoreCoupon;
        } else if (type.equalsIgnoreCase("gr")) {
            offerType = Offer.OfferType.GroceryRewards;
        } else if (type.equalsIgnoreCase("tr")) {
            offerType = Offer.OfferType.TriggerRewards;
        }
        return getOfferTypeInt(offerType);
    }

    /**
     * Same parse as getProperOfferTypeForString, except that "cc", "sc" and "mf" all become
     * CouponCenter before being numbered with the folded getOfferType, so each of them gives 2.
     * Example: "SC" gives 2 here but 10 there. Null, empty or unknown input gives NONE and then 0.
     */
    public static int getOfferTypeForString(String type) {
        Offer.OfferType offerType = Offer.OfferType.NONE;
        if (TextUtils.isEmpty(type)) {
            offerType = Offer.OfferType.NONE;
        } else if (type.equalsIgnoreCase("pd")) {
            offerType = Offer.OfferType.PersonalizedDeals;
        } else if (type.equalsIgnoreCase("cc") || type.equalsIgnoreCase("sc") || type.equalsIgnoreCase("mf")) {
            offerType = Offer.OfferType.CouponCenter;
        } else if (type.equalsIgnoreCase("ws")) {
            offerType = Offer.OfferType.WeeklySpecials;
        } else if (type.equalsIgnoreCase("sn")) {
            offerType = Offer.OfferType.SIMPLE_NUTRITION;
        } else if (type.equalsIgnoreCase("upc")) {
            offerType = Offer.OfferType.UPC;
        } else if (type.equalsIgnoreCase("gr")) {
            offerType = Offer.OfferType.GroceryRewards;
        } else if (type.equalsIgnoreCase("tr")) {
            offerType = Offer.OfferType.TriggerRewards;
        }
        return getOfferType(offerType);
    }

    /**
     * The three coupon kinds share one id, and every other type, including TextItem and UPC, falls
     * through to the last return. A null type throws NullPointerException from the switch.
     */
    public static int getViewByOffer(Offer.OfferType type) {
        switch (type) {
            case CouponCenter:
            case StoreCoupon:
            case ManufactureCoupon:
                return 12000000;
            case PersonalizedDeals:
                return 13000000;
            case WeeklySpecials:
                return 11000000;
        }
        return 30000000;
    }

    /**
     * Looks up a stored offer by id, choosing the database manager from the type. All three coupon
     * kinds go through the same ManufactureCouponDbManager query.
     */
    public static Offer getOffer(Offer.OfferType type, String offerId) {
        // quotes are doubled so the id stays a single SQL string literal
        String condition = "OFFER_ID='" + (offerId != null ? offerId.replace("'", "''") : null) + "'";
        Offer offer = null;

        // Types other than the three coupon kinds, PersonalizedDeals and WeeklySpecials match no
        // case, so no query runs and null is returned. A null type throws NullPointerException
        // here, after the condition has been built.
        switch (type) {
            case CouponCenter:
            case StoreCoupon:
            case ManufactureCoupon:
                // A new manager is created for each lookup; this method keeps none between calls.
                ManufactureCouponDbManager manCouponDb = new ManufactureCouponDbManager();
                offer = manCouponDb.getManufacturerCouponItemFromDb(condition);
                break;
            case PersonalizedDeals:
                PersonalizedDealDbManager personalizedDealDbManager = new PersonalizedDealDbManager();
                offer = personalizedDealDbManager.getPersonalizedDealItemFromDb(condition);
                break;
            case WeeklySpecials:
                WeeklySpecialItemDbManager weeklySpecialItemDbManager = new WeeklySpecialItemDbManager();
                offer = weeklySpecialItemDbManager.getWeeklySpecialItemFromDb(condition);
                break;
        }
        return offer;
    }

    /**
     * Same numbering as getOfferTypeInt, built with an accumulator instead of early returns;
     * YourClubSpecials and NONE keep the initial 0. The last case needs no break because nothing
     * follows it.
     */
    public static int getOfferTypeint(Offer.OfferType type) {
        int offerType = 0;
        switch (type) {
            case TextItem:
                offerType = 0;
                break;
            case WeeklySpecials:
                offerType = 1;
                break;
            case CouponCenter:
                offerType = 2;
                break;
            case ManufactureCoupon:
                offerType = 9;
                break;
            case StoreCoupon:
                offerType = 10;
                break;
            case PersonalizedDeals:
                offerType = 3;
                break;
            case SIMPLE_NUTRITION:
                offerType = 6;
                break;
            case UPC:
                offerType = 7;
                break;
            case GroceryRewards:
                offerType = 12;
                break;
            case TriggerRewards:
                offerType = 14;
        }
        return offerType;
    }

    public static Offer getUPCitemFromViewInfo(ViewInfo viewInfo) {
        // Builds a UPC offer only from viewInfo fields, with no database lookup in this method; a
        // null viewInfo throws NullPointerException on the first field read.
        Offer upcItem = new Offer();
        // The UPC id serves as both the offer id and the UPC id of the new item.
        upcItem.setOfferId(viewInfo.upcId);
        upcItem.setUpcId(viewInfo.upcId);
        upcItem.setType(Offer.OfferType.UPC);
        upcItem.setDescription(viewInfo.desc);
        upcItem.setTitle(viewInfo.title);
        upcItem.setQuantity(viewInfo.quantity);
        upcItem.setCategory(viewInfo.category);
        upcItem.setCategoryID(viewInfo.categoryID);
        // getOfferTypeint(UPC) evaluates to 7, keeping the integer type in step with the enum set
        // above.
        upcItem.setOfferTypeInt(getOfferTypeint(Offer.OfferType.UPC));
        return upcItem;
    }

    /**
     * Analytics labels: the three coupon kinds share "Coupon Center". TextItem, YourClubSpecials,
     * NONE and null give "NONE", since the == comparisons let a null type reach the last branch.
     */
    public static String getOfferTypeForOmniture(Offer.OfferType type) {
        if (type == Offer.OfferType.PersonalizedDeals) {
            return "Personalized Deal";
        } else if (type == Offer.OfferType.CouponCenter || type == Offer.OfferType.ManufactureCoupon || type == Offer.OfferType.StoreCoupon) {
            return "Coupon Center";
        } else if (type == Offer.OfferType.WeeklySpecials) {
            return "Weekly Ad";
        } else if (type == Offer.OfferType.SIMPLE_NUTRITION) {
            return "SN";
        } else if (type == Offer.OfferType.UPC) {
            return "UPC";
        } else if (type == Offer.OfferType.GroceryRewards) {
            return "GR";
        } else if (type == Offer.OfferType.TriggerRewards) {
            return "TR";
        } else {
            return "NONE";
        }
    }

    /**
     * Each cursor getter reads one column from the row the cursor is currently positioned on, so
     * the caller must move the cursor first. getColumnIndexOrThrow throws IllegalArgumentException
     * when the query did not select the column. A null or closed cursor yields null here instead
     * of an exception.
     */
    public static String getOfferPrice(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            int index = cursor.getColumnIndexOrThrow("OFFER_PRICE");
            return cursor.getString(index);
        } else {
            return null;
        }
    }

    /**
     * Same pattern as getOfferPrice, for the TITLE column.
     */
    public static String getOfferTitle(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            int index = cursor.getColumnIndexOrThrow("TITLE");
            return cursor.getString(index);
        } else {
            return null;
        }
    }

    /**
     * Same pattern, for the OFFER_ID column.
     */
    public static String getOfferId(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            int index = cursor.getColumnIndexOrThrow("OFFER_ID");
            return cursor.getString(index);
        } else {
            return null;
        }
    }

    /**
     * Returns the integer code stored in COUPON_TYPE. The -1 for a null or closed cursor matches
     * no case in getProperOfferType or getOfferType(int), so either of them turns it into
     * TextItem.
     */
    public static int getOfferType(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            int index = cursor.getColumnIndexOrThrow("COUPON_TYPE");
            return cursor.getInt(index);
        } else {
            return -1;
        }
    }

    /**
     * Same pattern, for the IMAGE_LINK column.
     */
    public static String getImageLink(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            int index = cursor.getColumnIndexOrThrow("IMAGE_LINK");
            return cursor.getString(index);
        } else {
            return null;
        }
    }

    /**
     * Returns the raw companion list text, which the companion helpers below strip of brackets and
     * split on commas.
     */
    public static String getCompanionOffers(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            int index = cursor.getColumnIndexOrThrow("COMPANION_OFFERS");
            return cursor.getString(index);
        } else {
            return null;
        }
    }

    /**
     * Thin wrapper that creates a fresh DBQueries per call and returns its list as is; the callers
     * in this class check it for null and emptiness.
     */
    public static ArrayList<Offer> getCompanionOffersToCheckStatus(List<String> offerIds) {
        ArrayList<Offer> offerArrayList;
        DBQueries dbQueries = new DBQueries();
        offerArrayList = dbQueries.getCompanionOffersToCheckStatus(offerIds);
        return offerArrayList;
    }

    /**
     * Same delegation as above, but through DBQueries.getCompanionOffers.
     */
    public static ArrayList<Offer> getCompanionOffers(List<String> offerIds) {
        ArrayList<Offer> offerArrayList;
        DBQueries dbQueries = new DBQueries();
        offerArrayList = dbQueries.getCompanionOffers(offerIds);
        return offerArrayList;
    }

    /**
     * Returns true when at least one companion offer found in the database is not yet AddedToList.
     * Example: "[A, B]" becomes "A,B" and the ids A and B; if A is added and B has any other
     * status, the result is true. Null or empty input, or no matching rows, returns false and
     * leaves ribbon and count untouched.
     */
    public static boolean checkForAddAllAndSetCompanionOfferCount(View ribbon, TextView textViewCompanionCount, String companionOffers, boolean addAll) {
        boolean addAllNeeded = false;
        if (companionOffers != null && companionOffers.length() > 0) {
            companionOffers = cleanUpString(companionOffers);
            // Spaces are removed after the brackets, so ids split from "A, B" carry no leading
            // blank. String.split drops trailing empty strings, so "A,B," still yields two ids.
            String replaceAll = companionOffers.replaceAll(" ", "");
            List<String> allCompanionIds = new ArrayList<>(Arrays.asList(replaceAll.split(",")));
            ArrayList<Offer> companionOfferList = getCompanionOffersToCheckStatus(allCompanionIds);
            if (companionOfferList != null && companionOfferList.size() > 0) {
                // The content description starts with the number of rows found, which can be
                // smaller than the number of ids when some ids match no row.
                ribbon.setContentDescription(companionOfferList.size() + GlobalSettings.getSingleton().getAppContext().getString(R.string.content_desc_ribbon_image));
                // With addAll the count label shows that number; otherwise the label is hidden and
                // its text is left unchanged.
                if (addAll) {
                    textViewCompanionCount.setText(companionOfferList.size() + "");
                } else {
                    textViewCompanionCount.setVisibility(View.GONE);
                }
                for (Offer compOffer : companionOfferList) {
                    // Each companion's integer type is decoded with the fine-grained
                    // getProperOfferType, so the status lookup sees manufacturer and store coupons
                    // as their own types.
                    if (CouponStateInfo.getOfferStatus(compOffer.getOfferId(), OfferUtil.getProperOfferType(compOffer.getOfferTypeInt())) != Offer.OfferStatus.AddedToList) {
                        addAllNeeded = true;
                    }

                }
            }

        }
        return addAllNeeded;
    }

    /**
     * Configures one offer row's add button, ribbon, companion count and accessibility text from
     * the COMPANION_OFFERS column of the cursor's current row. The cursor must be non-null and
     * positioned, since it is read without checks.
     */
    public static void setUIComponentsForCompanionOffers(String offerId, View theView, Offer.OfferType mOfferType, Offer.OfferStatus mOfferStatus, Cursor cursor,
                                                         View ribbon, TextView textViewCompanionCount, Button buttonAdd, final View addedButton,
                                                         View badgeText, int screenWidth, float itemWidth, boolean needsAddAll) {

        String allCompanionOfferIds = cursor.getString(cursor.getColumnIndexOrThrow("COMPANION_OFFERS"));
        if (allCompanionOfferIds != null) {
            // The offer itself is appended to its companion list, so the count and the add-all
            // check cover the whole group. With companions "[A]" and offerId X, the string becomes
            // "[A],X", which cleans to the ids A and X.
            allCompanionOfferIds = allCompanionOfferIds + "," + offerId;
        }

        // After the append the string is never blank, so this branch runs only when the column is
        // null, that is, when the offer has no companions.
        if (allCompanionOfferIds == null || allCompanionOfferIds.trim().length() <= 0) {
            if (theView != null) {
                theView.setContentDescription(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.content_desc_add_offer_button_click));
            }
            ribbon.setVisibility(View.GONE);
            // Without companions, the eight-argument setAddButtonSettings is used with the offer's
            // own status and no badge view.
            GlobalSettings.addButton.setAddButtonSettings(buttonAdd, null, addedButton,
                    mOfferStatus, mOfferType, null, screenWidth, itemWidth);
        } else {
            // Ribbon visibility follows needsAddAll before the count is computed;
            // checkForAddAllAndSetCompanionOfferCount only sets the ribbon's content description,
            // not its visibility.
            if (needsAddAll) {
                ribbon.setVisibility(View.VISIBLE);
            } else {
                ribbon.setVisibility(View.GONE);
            }
            boolean showAddAll = OfferUtil.checkForAddAllAndSetCompanionOfferCount(ribbon, textViewCompanionCount, allCompanionOfferIds, needsAddAll);
            Offer.OfferStatus companionStatus;
            // Three outcomes. If some companion is not added and add-all is wanted, the button
            // shows CompanionNotAdded with the add-all description. If some companion is not added
            // but add-all is not wanted, the offer keeps its own status and the single-add
            // description. If all are added, the offer keeps its own status with the added
            // description.
            if (showAddAll) {
                if (needsAddAll) {
                    companionStatus = Offer.OfferStatus.CompanionNotAdded;
                    if (theView != null) {
                        theView.setContentDescription(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.content_desc_add_all_offer_button_click));
                    }
                } else {
                    if (theView != null) {
                        theView.setContentDescription(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.content_desc_add_offer_button_click));
                    }
                    companionStatus = mOfferStatus;
                }
            } else {
                companionStatus = mOfferStatus;
                if (theView != null) {
                    theView.setContentDescription(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.added));
                }
            }
            // Nine-argument overload that also receives badgeText.
            GlobalSettings.addButton.setAddButtonSettings(buttonAdd, null, addedButton, badgeText,
                    companionStatus, mOfferType, null, screenWidth, itemWidth);
        }
    }

    /**
     * Splits a companion list into ids after removing brackets. Unlike
     * checkForAddAllAndSetCompanionOfferCount it keeps spaces, so "[A, B]" gives "A" and " B".
     * Null, empty or blank input returns null rather than an empty list. A non-null result comes
     * from Arrays.asList, so it has a fixed size and add or remove throws
     * UnsupportedOperationException.
     */
    public static List<String> getAllCompanionOffersIdsAsList(String allCompanionIds) {
        String replaceAll = null;
        if (allCompanionIds != null)
            replaceAll = cleanUpString(allCompanionIds);
        List<String> allCompanionIdList = null;
        if (replaceAll != null && replaceAll.trim().length() > 0 && replaceAll != null &&
                replaceAll.length() > 0)
            allCompanionIdList = Arrays.asList(replaceAll.split(","));
        return allCompanionIdList;
    }

    /**
     * True unless some companion found in the database has a status other than AddedToList. A null
     * or empty lookup result, including ids that match no rows, also gives true.
     */
    public static boolean checkIfAllCompanionOffersAddedToList(List<String> allCompanionIds) {
        ArrayList<Offer> companionOfferList = getCompanionOffersToCheckStatus(allCompanionIds);
        boolean allAddedToList = true;
        if (companionOfferList != null && companionOfferList.size() > 0) {
            for (Offer compOffer : companionOfferList) {
                if (CouponStateInfo.getOfferStatus(compOffer.getOfferId(), OfferUtil.getProperOfferType(compOffer.getOfferTypeInt())) != Offer.OfferStatus.AddedToList) {
                    allAddedToList = false;
                }
            }
        }
        return allAddedToList;
    }

    /**
     * Removes every '[' and ']' anywhere in the text, not only at the ends; the backslashes escape
     * them because replaceAll takes a regular expression. Example: "[A,B]" becomes "A,B", and null
     * stays null.
     */
    public static String cleanUpString(String companionOffers) {
        String replaceAll = null;
        if (companionOffers != null) {
            replaceAll = companionOffers.replaceAll("\\[", "");
            replaceAll = replaceAll.replaceAll("\\]", "");
        }
        return replaceAll;
    }

    /**
     * Shows a one-item tip over the bottom tab returned for index 3. The user must be logged in,
     * the current child view must be 70000000 or 75000000, the tooltip preference must report the
     * tip as not visible, companion offers must be enabled, and offers must be non-empty.
     */
    public static void showListToolTip(List<Offer> offers) {
        MyListOrderPreferences myListOrderPreferences = new MyListOrderPreferences(GlobalSettings.getSingleton().getMainActivity());
        LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getMainActivity());
        SafewayMainActivity safewayMainActivity = GlobalSettings.getSingleton().getMainActivity();

        // All of these conditions are checked before any view lookup, so no view is touched when
        // one fails.
        if (loginPreferences.getIsLoggedIn() && SafewayMainActivity.mViewInfo != null && SafewayMainActivity.mViewInfo.child_view > 0
                && (SafewayMainActivity.mViewInfo.child_view == 70000000 || SafewayMainActivity.mViewInfo.child_view == 75000000) && myListOrderPreferences.isToolTipNotVisible() == true && GlobalSettings.isCompanionOffersEnabled && offers != null && offers.size() > 0) {
            View tabLayout = safewayMainActivity.getBottomTab();
            View thisView = safewayMainActivity.getBottomTab(3).getCustomView().findViewById(R.id.bottom_tab_icon);

            // Both the tab bar and the tab icon must be visible; otherwise the tip is not built
            // and the preference is not written.
            if (tabLayout != null && thisView != null && thisView.getVisibility() == View.VISIBLE && tabLayout.getVisibility() == View.VISIBLE) {
                QuickAction.reset();
                final QuickAction mQuickAction = QuickAction.getInstance(safewayMainActivity);
                ActionItem nextItem = new ActionItem();
                nextItem.setTitle(safewayMainActivity.getResources().getString(R.string.tips_companion_offer_my_list));
                mQuickAction.addActionItem(nextItem);
                // Tapping the arrow dismisses the tip; the result of getActionItem(0) is not used.
                mQuickAction.getArrowUp().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mQuickAction.dismiss();
                        mQuickAction.getActionItem(0);
                    }
                });
                // The dismiss listener calls dismiss on the same QuickAction instance.
                mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mQuickAction.dismiss();
                    }
                });
                // The preference is written before the position check below, so it changes even
                // when the tip ends up not shown.
                myListOrderPreferences.setToolTipAlreadyVisible(false);
                int location[] = new int[2];
                thisView.getLocationOnScreen(location);
                String mText = safewayMainActivity.getResources().getString(R.string.tips_companion_offer_my_list);
                // The tip is shown only when both screen coordinates are nonzero. Its y is the
                // icon's top edge raised by 20 dp converted to pixels.
                if (location[0] != 0 && location[1] != 0) {
                    mQuickAction.show(location[0], location[1] - Utils.convertDpToPx(GlobalSettings.getSingleton().getMainActivity(), 20.0F), thisView, mText);
                }
            }
        }
    }

    /**
     * Folded string codes: 9 and 10 both give "CC", 13 gives "MGR", and 0 or any unmapped code
     * gives "FF".
     */
    public static String getOfferTypeString(int type) {
        switch (type) {
            case 3:
                return "PD";
            case 2:
                return "CC";
            case 1:
                return "WS";
            case 7:
                return "UPC";
            case 9:
                return "CC";
            case 10:
                return "CC";
            case 14:
                return "TR";
            case 12:
                return "GR";
            case 13:
                return "MGR";
            case 5:
                return "YCS";
            case 11:
                return "MCS";
            case 0:
                return "FF";
        }
        return "FF";
    }

    /**
     * Differs from getOfferTypeString only for coupons: 9 gives "MF", and 10 has no case, so it
     * becomes "FF" rather than "CC".
     */
    public static String getOfferTypeStringForOneTapCall(int type) {
        switch (type) {
            case 3:
                return "PD";
            case 2:
                return "CC";
            case 1:
                return "WS";
            case 7:
                return "UPC";
            case 9:
                return "MF";
            case 14:
                return "TR";
            case 12:
                return "GR";
            case 13:
                return "MGR";
            case 5:
                return "YCS";
            case 11:
                return "MCS";
            case 0:
                return "FF";
        }
        return "FF";
    }

    /**
     * Reverses getOfferTypeIntFromStr for the codes the two share, keeping 9 as "MF" and 10 as
     * "SC". 0, 6 and any other unmapped code give "FF", so SIMPLE_NUTRITION's 6 does not come back
     * as "SN".
     */
    public static String getProperOfferTypeString(int type) {
        switch (type) {
            case 3:
                return "PD";
            case 2:
                return "CC";
            case 1:
                return "WS";
            case 7:
                return "UPC";
            case 9:
                return "MF";
            case 10:
                return "SC";
            case 11:
                return "MCS";
            case 12:
                return "GR";
            case 14:
                return "TR";
            case 13:
                return "MGR";
            case 5:
                return "YCS";
        }
        return "FF";
    }
    public static final int IS_OFFLINE = 0;
    public static final int IS_ONLINE = 1;
    private static final String PERSONALIZED_DEAL = "Personalized Deal";
}
