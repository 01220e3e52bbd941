package com.dornerel.client.android.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.loader.app.LoaderManager;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.UndoBar;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.AutoCompleteItem;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyListFragment extends OfferBaseFragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, AbsListView.OnScrollListener,
        MyListDeleteAsyncTask.AsyncTaskListener,
        UndoBar.UndoListener, View.OnTouchListener,
        LoaderManager.LoaderCallbacks<Cursor>, Animation.AnimationListener,
        ListRefreshListener, TabLayout.OnTabSelectedListener,
        SafewayMainActivity.MyListClickedFromReceipt {
    /**
     * Passed to the NetUtils list and aisle requests.
     */
    private final Handler handler;
    /**
     * Set when the list is served locally or the sync reports offline. Nothing in this class
     * resets it.
     */
    private boolean isCouponDataAlreadyFetched;
    /**
     * Reused across groups while emailing. When there is no group cursor, whatever it already
     * holds is written.
     */
    private Cursor emailCursor;

    private BaseFragment thisFragment;
    private boolean isSyncInProgress;

    private LinearLayout pinnedHeaderLayout;

    private String mAisleItem;
    private AutoCompleteItem mLastAutoCompleteItem;
    private ExpandableListView listView,
            listViewUngroup,
            listViewUngroupMyView,
            listView_aisle;

    private Context _context;

    /**
     * previousMode picks which ungrouped list scrolls after a text item is added. currentGroupPos
     * is the group the pinned header collapses.
     */
    private int previousMode, currentGroupPos;

    /**
     * The name() of a value is passed as a string to callAPItoRenewToken, so renaming a constant
     * changes that key.
     */
    public enum callType {
        FETCHMYLIST,
        FETCHAISLEINFO,
        SYNCHLIST
    }

    /**
     * Shows a progress dialog, builds the list as HTML on a worker thread, and opens an email
     * chooser. Any earlier dialog is dismissed first so only one is shown.
     */
    protected void emailList() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new ProgressDialog(_context);
        dialog.setMessage(mainActivity
                .getString(R.string.composing_email_ell));
        dialog.setIndeterminate(true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Cursor reads and string building run off the caller's thread. Errors reach the UI only
        // through handleErrorOnEmailList.
        Thread emailListThread = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    final Intent emailIntent = new Intent(
                            android.content.Intent.ACTION_SEND);
                    emailIntent.setType("text/html");
                    String appName = getString(R.string.app_name);
                    if (appName.equals("Dominicks")) {
                        appName = appName.substring(0, appName.length() - 1)
                                + "'s";
                    }
                    emailIntent.putExtra(
                            android.content.Intent.EXTRA_EMAIL,
                            new String[] {new UserProfilePreferences(_context
                            ).getUserProfile().getEmail()});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, appName +
                            " Shopping List");
                    String message = "This Shopping List has been sent to you " +
                            "by the " + appName + " mobile app.";
                    StringBuilder strBuf = new StringBuilder(
                            "<html><body><p>" + message + "</p><br>");
                    // The store block is added only for a logged-in user, and the selected store
                    // is used without a null check.
                    if (GlobalSettings.getSingleton().getIsLoggedIn()) {

                        Store store = (new StoreInfoPreferences(
                                mainActivity.getApplicationContext()))
                                .getSelectedStore();

                        strBuf.append("<hr/><br/>");
                        strBuf.append("Store:<br/>");
                        strBuf.append(store.getAddress() + "<br/>");
                        strBuf.append(store.getCity() + ", "
                                + store.getState() + " "
                                + store.getZipCode() + "<br/><br/>");
                        strBuf.append("<hr/><br/>");
                    }
                    // Reusable bags reminder
                    strBuf.append("<p><font color=\"#6E6E6E\"><b><i>");
                    strBuf.append(getString(R.string.reminder_reusable_bags));
                    strBuf.append("</i></b></font></p>");

                    Cursor cGrpCursor = getGroupCursor();

                    // With neither cursor there is nothing to send. The dialog is dismissed, a
                    // toast is shown, and no chooser opens.
                    if (cGrpCursor == null && emailCursor == null) {
                        handleErrorOnEmailList(R.string.no_items_to_print);
                        return;
                    }
                    if (cGrpCursor != null) {
                        // Groups are read until the first one without items
                        while (cGrpCursor.moveToNext() && cGrpCursor.getInt(2) > 0) {
                            String category =
                                    cGrpCursor.getString(cGrpCursor
                                            .getColumnIndex("CATEGORIES"));
                            int groupId = cGrpCursor.getInt(cGrpCursor
                                    .getColumnIndex("_id"));

                            // A group named "checkedColumn" gets no heading, but its items are
                            // still listed.
                            if (!category.equalsIgnoreCase("checkedColumn")) {
                                strBuf.append("<p><b>");
                                strBuf.append(category);
                                strBuf.append("</b></p>");
                            }
                            // The cursor is replaced for each group. After the loop it holds the
                            // last group's rows.
                            emailCursor = getEmailCursor(groupId);
                            processChildCursor(emailCursor, strBuf);
                        }
                    } else if (emailCursor != null && emailCursor.getCount()>0) {
                        processChildCursor(emailCursor, strBuf);
                    }
                    // The disclaimer always comes after the last item, and the whole document is
                    // converted once.
                    String j4uDisclaimer = strBuf
                            .append("<p><font size='2'>  Disclaimer: <br/>"
                                    + mainActivity
                                    .getString(R.string.j4u_disclaimer_text)
                                    + "</font></p>").append(
                                    "<body/><html/>").toString();

                    // Html.fromHtml turns the markup into styled text, so the message body carries
                    // formatting rather than raw tags.
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            Html.fromHtml(j4uDisclaimer));
                    emailIntent.setType("text/html");
                    _context.startActivity(Intent.createChooser(emailIntent,
                            "Please pick your preferred email application:"));
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.error(" MyListFragment", "Unable to compose email: "
                                + LogAdapter.stack2string(e));
                    }
                    handleErrorOnEmailList(R.string.unable_to_print_email_list);
                }
            }

            // Writes one bullet entry per row. The cursor must hold at least one row, because the
            // result of moveToFirst is ignored and the first row is read unconditionally.
            private void processChildCursor(Cursor cursor, StringBuilder strBuf) {
                String strItemName, strSubText,
                        strQuantity, offerPrice;
                // Dates print without leading zeros in month or day. START_DATE and END_DATE are
                // passed as epoch milliseconds, which the formatter accepts as a Number.
                SimpleDateFormat endDateformat = new SimpleDateFormat(
                        "M/d/yyyy");
                Long endDate, validDate;

                cursor.moveToFirst();
                do {
                    Offer.OfferType offerType = OfferUtil.getProperOfferType(cursor.getInt(cursor
                            .getColumnIndexOrThrow("ITEM_TYPE")));

                    offerPrice = cursor.getString(cursor
                            .getColumnIndexOrThrow("OFFER_PRICE"));

                    if (offerPrice != null) {
                        // A stored literal "null" text counts as no price, so the red price span
                        // is left empty.
                        if (offerPrice.equals("null")) {
                            offerPrice = "";
                        }
                    }

                    endDate = cursor.getLong(cursor
                            .getColumnIndexOrThrow("END_DATE"));

                    // Every row opens a bullet and a bold tag. Each offer type closes the bold
                    // itself, and the default case writes only this opening.
                    strBuf.append("&nbsp;&#8226; <b>");

                    switch (offerType) {

                        case WeeklySpecials:
                        case GroceryRewards:
                        case TriggerRewards:
                            strItemName = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_TITLE"));

                            strSubText = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_DESCRIPTION"));

                            validDate = cursor.getLong(cursor
                                    .getColumnIndexOrThrow("START_DATE"));

                            strQuantity = cursor.getString(cursor
                                    .getColumnIndex("SL_LIMITS"));

                            strBuf.append(strItemName);

                            strBuf.append("</b><br/>");

                            if (strSubText.length() > 0) {
                                strBuf.append("<PRE>&emsp;</PRE>"); // to
                                // double
                                // tab
                                strBuf.append(strSubText);
                                strBuf.append("</b><br/>");
                            }

                            strBuf.append("<PRE>&emsp;</PRE>")
                                    .append("<font color=\"#e10101\">");
                            if (!TextUtils.isEmpty(offerPrice)) {
                                strBuf.append(offerPrice);
                            }

                            strBuf.append("</font><br/>");
                            strBuf.append("<PRE>&emsp;</PRE>");
                            strBuf.append("Valid ");
                            strBuf.append(endDateformat.format(validDate));
                            strBuf.append(" - ");
                            strBuf.append(endDateformat.format(endDate));

                            strBuf.append("</font><br/>");
                            strBuf.append("<PRE>&emsp;</PRE>");
                            strBuf.append(getResources()
                                    .getString(
                                            R.string.txt_offer_unless_otherwise));
                            strBuf.append("<br/>");

                            if (offerType.equals(Offer.OfferType.TriggerRewards)) {

                                int usageCnt = cursor.getInt(cursor
                                        .getColumnIndexOrThrow("SL_QUANTITY"));
                                String usageCntStr = null;
                                // A null SL_LIMITS throws here and ends the whole email with the
                                // error toast. "U" matches in either case here, unlike the
                                // exact-case checks for other offer types.
                                if (strQuantity.equalsIgnoreCase("U")) {
                                    // The usage count never goes below one, so 0 or -2 become 1
                                    // and 3 stays 3. The plural form is chosen from that count.
                                    usageCnt = usageCnt <= 1 ? 1 : usageCnt;
                                    usageCntStr = getResources()
                                            .getQuantityString(
                                                    R.plurals.numberOfUseAvailable,
                                                    usageCnt, usageCnt);
                                } else {
                                    usageCntStr = getResources()
                                            .getString(
                                                    R.string.mylist_offerType_use,
                                                    getResources()
                                                            .getString(
                                                                    R.string.offer_type_one_time_label));
                                }
                                strBuf.append("<PRE>&emsp;</PRE>"
                                        + usageCntStr);
                                strBuf.append("<br/><br/>");

                            } else if (offerType.equals(Offer.OfferType.GroceryRewards)) {
                                String useStr = null;

                                useStr = strQuantity
                                        .equals("U") ? getResources()
                                        .getString(
                                                R.string.
                                                        offer_type_unlimited_label)
                                        : getResources().getString(
                                        R.string.
                                                offer_type_one_time_label);
                                strBuf.append("<PRE>&emsp;</PRE>"
                                        + getResources().getString(
                                        R.string.mylist_offerType_use,
                                        useStr));
                                strBuf.append("<br/><br/>");
                            } else {
                                strBuf.append("<br/>");
                            }
                            break;

                        case PersonalizedDeals:
                            strItemName = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_TITLE"));
                            strSubText = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_DESCRIPTION"));
                            String strRegularPrice = cursor.getString(cursor
                                    .getColumnIndexOrThrow("REGULAR_PRICE"));
                            strQuantity = cursor.getString(cursor
                                    .getColumnIndex("SL_LIMITS"));

                            strBuf.append(strItemName);

                            strBuf.append("</b><br/>");
                            strBuf.append("<PRE>&emsp;</PRE>")
                                    .append("<font color=\"#e10101\">");
                            if (!TextUtils.isEmpty(offerPrice)) {

                                strBuf.append(offerPrice);

                                strBuf.append("</font><br/>");

                            }
                            // Only the text "null" skips the regular price line. A real null value
                            // throws and aborts the email.
                            if (!strRegularPrice.equals("null")) {
                                strBuf.append("<PRE>&emsp;</PRE>");
                                strBuf.append("<br/>");

                                strBuf.append("<PRE>&emsp;</PRE>");
                                strBuf.append("Our Regular Price: ");
                                strBuf.append(strRegularPrice);
                                strBuf.append("<br/>");
                            }

                            strBuf.append("<PRE>&emsp;</PRE>");
                            strBuf.append(strSubText);
                            strBuf.append("<br/>");

                            strBuf.append("<PRE>&emsp;</PRE>");
                            strBuf.append("Expires ");
                            strBuf.append(" ");
                            strBuf.append(endDateformat.format(endDate));
                            strBuf.append("<br/>");

                            String useStr = strQuantity.equals("U") ? getResources()
                                    .getString(
                                            R.string.offer_type_unlimited_label)
                                    : getResources().getString(
                                    R.string.
                                            offer_type_one_time_label);

                            strBuf.append("<PRE>&emsp;</PRE>"
                                    + getResources()
                                    .getString(R.string.mylist_offerType_use,
                                            useStr));

                            strBuf.append("<br/><br/>");
                            break;

                        case UPC:
                            strItemName = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_TITLE"));
                            strSubText = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_DESCRIPTION"));
                            // A null quantity becomes an empty string, so the check below always
                            // passes and a line break is written even when there is no quantity.
                            strQuantity = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_QUANTITY")) == (null) ?
                                    "" : cursor
                                    .getString(cursor
                                            .getColumnIndexOrThrow("SL_QUANTITY"
                                            ));

                            strBuf.append(strItemName);

                            strBuf.append("</b><br/>");
                            if (strSubText.length() > 0) {
                                strBuf.append("<PRE>&emsp;</PRE>"); // to
                                // double
                                // tab
                                strBuf.append(strSubText);
                                strBuf.append("</b>");
                            }
                            if (strQuantity != null) {
                                strBuf.append("<br/>  ");
                                strBuf.append(strQuantity);

                            }
                            strBuf.append("</b><br/>");
                            break;

                        case TextItem:
                            strItemName = cursor
                                    .getString(cursor
                                            .getColumnIndexOrThrow("FREE_FORM_TEXT"));
                            strItemName = Utils.filterMetadata(strItemName);
                            strQuantity = cursor
                                    .getString(cursor
                                            .getColumnIndexOrThrow("SL_QUANTITY")) == (null) ?
                                    "" : cursor
                                    .getString(cursor
                                            .getColumnIndexOrThrow("SL_QUANTITY"
                                            ));
                            strBuf.append(strItemName);
                            if (strQuantity != null) {
                                strBuf.append("<br/> ");
                                strBuf.append(strQuantity);
                            }

                            strBuf.append("</b><br/>");
                            break;
                        case CouponCenter:
                        case StoreCoupon:
                        case ManufactureCoupon:
                            strItemName = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_TITLE"));
                            strSubText = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_DESCRIPTION"));
                            strQuantity = cursor.getString(cursor
                                    .getColumnIndex("SL_LIMITS"));

                            strBuf.append(strItemName);

                            strBuf.append("</b><br/>");
                            strBuf.append("<PRE>&emsp;</PRE>")
                                    .append("<font color=\"#e10101\">");
                            if (!TextUtils.isEmpty(offerPrice)) {
                                strBuf.append(offerPrice);
                                strBuf.append("</font><br/>");
                            }

                            strBuf.append("<PRE>&emsp;</PRE>");
                            strBuf.append(strSubText);
                            strBuf.append("<br/>");

                            strBuf.append("<PRE>&emsp;</PRE>");
                            strBuf.append("Expires ");
                            strBuf.append(endDateformat.format(endDate));
                            strBuf.append("<br/>");

                            String couponUseStr = strQuantity.equals("U") ? getResources()
                                    .getString(
                                            R.string.offer_type_unlimited_label)
                                    : getResources().getString(
                                    R.string.
                                            offer_type_one_time_label);

                            strBuf.append("<PRE>&emsp;</PRE>"
                                    + getResources()
                                    .getString(R.string.mylist_offerType_use,
                                            couponUseStr));

                            strBuf.append("<br/> <br/>");
                            break;
                        case SIMPLE_NUTRITION:
                            strItemName = cursor.getString(cursor.getColumnIndexOrThrow("SL_TITLE"));
                            strSubText = cursor.getString(cursor.getColumnIndexOrThrow("SL_DESCRIPTION"));

                            // The sub-text falls back from description to tags and then to
                            // substitute, and the first non-empty one is used.
                            if (TextUtils.isEmpty(strSubText)) {
                                strSubText = cursor.getString(cursor.getColumnIndexOrThrow("SL_TAGS"));
                            }

                            if (TextUtils.isEmpty(strSubText)) {
                                strSubText = cursor.getString(cursor.getColumnIndexOrThrow("SUBSTITUTE"));
                            }

                            strBuf.append(strItemName);

                            strBuf.append("</b><br/>");

                            if (strSubText.length() > 0) {
                                strBuf.append("<PRE>&emsp;</PRE>"); // To double tab
                                strBuf.append(strSubText);
                                strBuf.append("</b><br/>");
                            }

                            strBuf.append("<PRE>&emsp;</PRE>")
                                    .append("<font color=\"#e10101\">");
                            if (!TextUtils.isEmpty(offerPrice)) {
                                strBuf.append(offerPrice);
                            }
                            strBuf.append("</font><br/>");

                            break;
                        default:
                            break;
                    }

                } while (cursor.moveToNext());
            }
        });

        emailListThread.start();
    }

    /**
     * Called from the worker thread. The toast is posted to the UI thread.
     */
    private void handleErrorOnEmailList(final int strId) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mainActivity, strId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Make free form text items that added from AutoCompleteItem
     */
    public void makeFreeFormTextItem(AutoCompleteItem autoComplete) {

        // Stores the auto-complete title as a free-form text item in TB_SHOPPING_LIST, then
        // reloads the loaders and saves the view state.
        DBQueries dbQueries = new DBQueries();
        Offer offer = new Offer();
        offer.setType(Offer.OfferType.TextItem);
        offer.setCategory(autoComplete.getCategory());
        dbQueries.addEachItemToMyList(offer, "TB_SHOPPING_LIST", "", autoComplete.getTitle());

        OmnitureTag.getInstance().trackListAction(OmnitureTagKt.ListAction.Add,
                OfferUtil.getViewByOffer(Offer.OfferType.TextItem), "MYLIST");

        restartDataLoaders(false);
        saveMyViewStateToPref();

        // The category is changed only after the insert, so the stored item keeps the original
        // category while mLastAutoCompleteItem holds "Aisle Not Found".
        if (isAisleTab()) {
            autoComplete.setCategory("Aisle Not Found");
        }
        mLastAutoCompleteItem = autoComplete;

        // Only modes 5 and 6 scroll back to the top. Any other mode keeps its position.
        if (previousMode == 5) {
            scrollToTop(listViewUngroupMyView);
        } else if (previousMode == 6) {
            scrollToTop(listViewUngroup);
        }
    }

    /**
     * A dialog that exists but is hidden is ended and dropped so a fresh one can show. No dialog
     * is shown while a swipe refresh displays its own indicator.
     */
    private void makeNwCall(boolean isMyListModified) {
        if (dialog != null && !dialog.isShowing()) {
            endOfferProgressDialog();
            dialog = null;
        }
        if (dialog == null && !isFragmentSwipeRefreshing()) {
            dialog = ProgressDialog.show(mainActivity, "",
                    mainActivity.getString(R.string.my_list_sync), true);
            dialog.setIndeterminate(true);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        if (dialog != null) {
            dialog.setMessage(mainActivity.getString(R.string.my_list_sync));
        }

        try {
            isSyncInProgress = true;
            mylistOffLine = NetUtils.fetchShoppingList(false, thisFragment,
                    handler, isMyListModified, isSyncOnStoreSelect);
            // An offline result means local data is in use, so coupon data is marked as already
            // fetched.
            if (mylistOffLine) {
                isCouponDataAlreadyFetched = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(" MyListFragment", LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * The progress dialog starts before fetchMyList, which may end it at once when the list is
     * served locally. mAisleItem is cleared before fetchAisleInfo passes it on to the aisle
     * request.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(" MyListFragment", "onActivityCreated");
        }
        startProgressDialog();
        fetchMyList();
        initDataLoaders();
        mAisleItem = null;
        fetchAisleInfo();
    }

    private void fetchAisleInfo() {

        // The aisle side counts as done by default, so when no aisle fetch is needed it does not
        // hold the progress dialog open.
        mylistaisleoffline = true;

        StoreInfoPreferences storeInfoPrefer =
                new StoreInfoPreferences(mainActivity.getApplicationContext());

        String storeToGetAisleInfo = storeInfoPrefer.getExternalStoreID();

        if (GlobalSettings.is_sa_enabled && !TextUtils.isEmpty(storeToGetAisleInfo)
                && storeInfoPrefer.getRefreshAisleData()) {
            // The flag is cleared before the request is made, so a failed fetch is not retried
            // until the flag is set again.
            storeInfoPrefer.setRefreshAisleData(false); // reset flag

            if (dialog == null || (dialog != null && !dialog.isShowing())) {
                startProgressDialog();
            }

            // A logged-in user whose token check fails renews first. The call type name tells the
            // renewal which fetch to resume.
            if (loginPreferences.getIsLoggedIn() && Utils.isTokenExpired(600L)) {
                callAPItoRenewToken(callType.FETCHAISLEINFO.name());
            } else {
                fetchAisleTypeAndEndProgress(storeInfoPrefer);
            }
        }
    }

    private void fetchAisleTypeAndEndProgress(StoreInfoPreferences storeInfoPrefer) {

        int aisleSyncType = storeInfoPrefer.getAisleSyncType();
        mylistaisleoffline = NetUtils.makeAisleCallForDelta(thisFragment, handler,
                true, aisleSyncType, mAisleItem, null);

        // Whatever type was stored, later aisle requests use type 1.
        if (aisleSyncType != 1) {
            storeInfoPrefer.setAisleSyncType(1);
        }

        // The progress dialog ends here only when both the list and the aisle data were served
        // locally.
        if (mylistaisleoffline && mylistOffLine) {
            endOfferProgressDialog();
        }
    }

    private void fetchMyList() {
        // Fetch list based on last sync time stamp.
        GalleryTimeStampPreferences setTimeStamp =
                new GalleryTimeStampPreferences(mainActivity.getApplicationContext());
        long listTs = setTimeStamp.getListTs();
        Date date = new Date();

        // If the device clock has moved back, this is negative, which counts as under three hours,
        // so the list is served locally.
        long ts = date.getTime() - listTs; // milliseconds since the last sync

        // 10800000 ms = 3 hours
        if (GlobalSettings.is_unit_testing_enabled) {
            UnitTestHelperSuite.getInstance().setOfflineFetchStatus(ts < 10800000L);
        }

        if (GlobalSettings.checkUserLoginState()) {
            // A weekly ad update forces a sync even inside the three-hour window. The flag is
            // cleared once the sync has been started.
            if (ts < 10800000L && !mainActivity.isListUpdatedFromWeeklyAd) {
                // Fetch list locally as ts is less than 3 hours
                mylistOffLine = true;
                endProgressDialog();
                isCouponDataAlreadyFetched = true;
            } else {
                performSync();
                mainActivity.isListUpdatedFromWeeklyAd = false;
            }
        } else {
            mylistOffLine = true;
            endProgressDialog();

        }
    }

    @Override
    public void onClick(View v) {
        exitActionMode();
        invokeHardDeleteMyListItems();
        LogAdapter.debug(" MyListFragment", "v.getId()");
        int viewId = v.getId();

        // Tapping the pinned header collapses the group it shows, selects that group, and hides
        // the header. The tag records that the header was clicked.
        if (viewId == R.id.header_layout) {
            switch (getVisibleSortType()) {
                case AISLE:
                    // Only the aisle list is null-checked, while the default list is used
                    // directly.
                    if (listView_aisle != null) {
                        listView_aisle.collapseGroup(currentGroupPos);
                        listView_aisle.setSelectedGroup(currentGroupPos);
                    }
                    break;
                default:
                    listView.collapseGroup(currentGroupPos);
                    listView.setSelectedGroup(currentGroupPos);
                    break;
            }
            pinnedHeaderLayout.setVisibility(View.GONE);
            pinnedHeaderLayout.setTag(R.id.clickedTag, true);
        } else if (viewId == R.id.btnFloatingADD) {
            UiUtils.disableTipOnClick("tipsAddItems3", 2);
            showAddItemScreen();
        } else if (viewId == R.id.btn_done) {
            switchBackFromEdit();
        } else if (viewId == R.id.create_list || viewId == R.id.close_multi_list) {
            // The list position is saved before switching to the list settings view.
            saveLastPosition();
            ViewInfo info = new ViewInfo();
            info.parent_view =
                    30000000;
            info.child_view = 99000000;
            OmnitureTag.getInstance().omnitureTrackForMyList(
                    false,
                    mainActivity.getApplicationContext().getString(R.string.tab_my_list_title),
                    mainActivity.getApplicationContext().getString(R.string.mylist_setting),
                    "", "", 6, null, "", "", "", ""
            );
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, info);
        } else if (viewId == R.id.store_header) {
            showStoreChangeAlertNotice();
        }
    }
}
