/*
 * Static helpers used across the client: network and file checks, alert dialogs shown through the
 * UI context held by GlobalSettings, JSON builders for offer clips and My List requests, banner
 * flavor checks, token and cookie setup, and tables that map screen ids to other screens. Most
 * methods read global state from GlobalSettings and the preference classes instead of taking it as
 * arguments, so the application or UI context must be set before they run. TagObject carries one
 * offer's state into generateJSONArray, which, together with generateAddJson and
 * getUpdateJSONFromMyListItem, turns offers and list items into the entries the server expects.
 * The flavor checks test a fixed flavor string, while isSafewayBanner and getBrandNameByBrandId
 * read the brand at run time. Shared mutable state lives in public static fields such as the image
 * task lists and sync flags, and in the messageDisplayed flag kept by showMessage.
 */
package com.dornerel.client.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.dornerel.andztp.preference.ZTPAuthPreferences;
import com.dornerel.andztp.ui.ZTPActivity;
import com.dornerel.andztp.util.ZTPSettings;
import com.dornerel.client.android.OneTapAddButton;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.db.AisleDbManager;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.ManufactureCouponDbManager;
import com.dornerel.client.android.db.PersonalizedDealDbManager;
import com.dornerel.client.android.db.PurchaseHistoryDbManager;
import com.dornerel.client.android.db.ShoppingItemRelatedOffersDbManager;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.AEMADSModel;
import com.dornerel.client.android.model.MobileAds;
import com.dornerel.client.android.model.MultiClipRequestObject;
import com.dornerel.client.android.model.MyListItem;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Offer.OfferType;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.User;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.GeoCoderConfig;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.ADBannerPreferences;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.ViewEvent;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.ui.ViewManager;
import com.dornerel.core.component.configuration.ModuleConfig;
import com.dornerel.core.component.configuration.NetworkConfig;
import com.dornerel.coreui.util.Banners;
import com.dornerel.pharmacy.config.PharmacyConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java.net.HttpURLConnection;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    private final static String TAG = "Utils";
    /**
     * Maps a store's brand id to its lowercase banner key. The static initializer fills it once,
     * and getBrandNameByBrandId reads it, returning null for ids the map lacks.
     */
    private static HashMap<String, String> hashMapBrandId;
    /** Image loads started and not yet finished, and those waiting to start; screens cancel and clear both. */
    public static final List<ImageAsyncTaskContainer> imageAsyncTaskRunning = new ArrayList<>();
    public static final List<ImageAsyncTaskContainer> imageAsyncTaskCache = new ArrayList<>();
    public static boolean J4UOFFERSSYNC;
    public static boolean ALLOFFERSSYNC;

    /**
     * Set by showMessage after its alert is shown and cleared when OK is tapped or showing fails;
     * isMessageAlreadyDisplayed exposes it so callers can avoid stacking a second alert.
     */
    private static boolean messageDisplayed;

    static {
        // Runs once at class load, so the map exists before any static method reads it.
        hashMapBrandId = crateBrandId();
    }

    /**
     * The same id strings appear in isPreferredStoreIsOfCurrentBanner and getStoreImageBrandId, so
     * a banner added here must also be added in those places to be handled the same way.
     */
    private static HashMap<String, String> crateBrandId() {

        HashMap<String, String> result = new HashMap<>();
        result.put("1", "safeway");
        result.put("2", "vons");
        result.put("5", "randalls");
        result.put("6", "tomthumb");
        result.put("8", "pavilions");
        result.put("66", "obdaria");
        result.put("44", "shaws");
        result.put("33", "starmarket");
        result.put("55", "jewelosco");
        result.put("77", "acme");
        result.put("4", "carrsqc");
        return result;
    }

    /**
     * This checks if network is available for internet connectivity before
     * making any network calls.
     *
     * @return boolean
     */
    public static boolean isNetworkActive(Context context) {
        // A null context falls back to the application context held by GlobalSettings, so code
        // with no screen can call this.
        ConnectivityManager cm = (ConnectivityManager) (context == null ? GlobalSettings
                .getSingleton().getAppContext() : context)
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only a non-null active network that is connected or still connecting counts as online.
        // Every other case fires the no-connectivity analytics tag before returning false, so each
        // failed check is recorded.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
            return true;
        else {
            AnalyticsModuleHelper.fireTag("no_network_connectivity");
            return false;
        }
    }

    /**
     * This writes the given string in to the file with the given name.
     *
     * @return void
     */
    public static void writetofile(String string, String fileName) {
        try {
            // The file lives under GlobalSettings.app_storage_path and is truncated before
            // writing. The string is written in the platform default charset, which readFromFile
            // also uses to decode it.
            FileOutputStream fsImage = new FileOutputStream(GlobalSettings.app_storage_path + "/" + fileName);
            try {
                fsImage.write(string.getBytes());
            } finally {
                // Closed in finally so the stream is released even when write fails. An
                // IOException from either step is logged only when LogAdapter.DEVELOPING is set
                // and is otherwise swallowed, so callers cannot tell that a write failed.
                fsImage.close();
            }
        } catch (IOException e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "storeImageData : exception: " + e.toString());
            }
        }
    }

    /**
     * This reads the string from the file with the given filename.
     *
     * @return String
     */
    public static String readFromFile(String fileName) {
        File f1 = new File(GlobalSettings.app_storage_path + "/" + fileName);
        // The buffer is sized from File.length, which is 0 for a missing file, so a missing file
        // comes back as an empty string instead of an error. The cast to int limits this to files
        // under 2 GB.
        byte[] b1 = new byte[(int) f1.length()];
        try {
            FileInputStream fileloc = new FileInputStream(f1);
            fileloc.read(b1);
            fileloc.close();
        } catch (IOException e) {
            if (LogAdapter.DEVELOPING) {

                LogAdapter.verbose(TAG, "getFileData : exception: " + e.toString());
            }
        }
        return new String(b1);
    }

    /*
     * This show toast massage for any action,returns any particular action
     * success or failure.
     *
     * @return void
     */
    public static void ShowToastMessage(String from_table_name, int from_screen,
                                        String action, String message) {
        try {
            // The UI context must be the main activity. A null context or a failed cast lands in
            // the catch, so the toast is skipped and only a developer log records it.
            SafewayMainActivity activity = (SafewayMainActivity) GlobalSettings
                    .getSingleton().getUiContext();
            activity.showToastMessage(from_table_name, from_screen, action,
                    message);
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "ShowToastMessage exception: "
                        + e.toString());
            }
        }
    }

    /**
     * This displays the given message in an alert dialog with OK button.
     *
     * @return AlertDialog
     */
    public static AlertDialog showMessage(Context currentActivity, String title, String message, Drawable iconDrawable) {
        // A null context falls back to the current UI context from GlobalSettings.
        if (currentActivity == null)
            currentActivity = GlobalSettings.getSingleton().getUiContext();

        // The title decides the analytics. The box-top title, or a registration in progress, only
        // clears the registration flag. The two login-failure titles send nothing. Any other
        // non-empty title sends an error page view tagged 'title:message'. An empty title skips
        // analytics entirely.
        if (!TextUtils.isEmpty(title)) {
            if (title.equalsIgnoreCase(currentActivity.getString(R.string.box_top_message_title)) || GlobalSettings.isRegistrationInProgress == true) {
                GlobalSettings.isRegistrationInProgress = false;
            } else if (currentActivity != null && (title.equals(currentActivity.getString(R.string.login_failed)) || title.equals(currentActivity.getString(R.string.invalid_password)))) {
                // There no need to fire omniture on failure of login.
            } else {
                OmnitureTag.setOption = title + ":" + message;
                OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.OMNITURE_ERROR, "", -1, false);
            }
        }
        AlertDialog alertDialog = null;
        try {
            // A null or blank message shows no dialog and returns null, even though the title
            // analytics above has already run.
            if (message != null && message.trim().length() > 0) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
                        currentActivity);
                // The alert is not cancelable, so tapping OK is the only way to close it and the
                // only place where messageDisplayed is reset.
                alertBuilder.setCancelable(false);
                alertBuilder.setTitle(title);
                if (iconDrawable != null) {
                    alertBuilder.setIcon(iconDrawable);
                }
                alertBuilder.setMessage(message);
                alertBuilder.setPositiveButton(
                        currentActivity.getString(R.string.ok_text),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                messageDisplayed = false;
                            }
                        });

                alertDialog = alertBuilder.create();
                alertDialog.show();
                // Set only after show succeeds, so a dialog that failed to appear never blocks
                // later messages.
                messageDisplayed = true;
            }
        } catch (Exception e) {
            LogAdapter.verbose(TAG, "showMessage exception: " + e.toString());
            // A failure while building or showing the alert clears the flag, so
            // isMessageAlreadyDisplayed does not report an alert that never appeared.
            messageDisplayed = false;
        }
        return alertDialog;
    }

    /**
     * Only showMessage keeps this flag; the showMessageDialog variants do not touch it.
     */
    public static boolean isMessageAlreadyDisplayed() {

        return messageDisplayed;
    }

    /**
     * This will write the data to data output stream
     *
     * @return void
     */
    public static void copy(InputStream input, OutputStream output)
            throws IOException {
        // Copies in 1 KB chunks until read returns 0 or -1, then closes both streams, so the
        // caller gives up ownership of both and must not reuse them.
        byte[] buffer = new byte[1024];

        for (int count; ((count = input.read(buffer)) > 0); )
            output.write(buffer, 0, count);

        input.close();
        output.close();
    }

    /**
     * This method will copy the file in sd card.
     *
     * @return void
     */
    @SuppressWarnings("resource")
    public static void copy(File file1, File file2) throws IOException {
        // The target file is created when missing and overwritten otherwise. If the output cannot
        // be opened, the input is closed before the error is rethrown to the outer catch. That
        // catch only logs, so callers never receive an IOException from this body despite the
        // throws clause.
        try {
            FileInputStream input = new FileInputStream(file1);
            FileOutputStream output;
            try {
                if (!file2.exists()) {
                    file2.createNewFile();
                }
                output = new FileOutputStream(file2);
            } catch (IOException e) {
                input.close();
                throw e;
            }
            // The stream copy also closes both file streams, so nothing is left open on success.
            Utils.copy(input, output);
        } catch (IOException e) {
            e.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "Copy Exception : " + e.toString());
            }
        }
    }

    /**
     * This method will disables the button for short interval once button
     * clicked.
     *
     * @return void
     */
    public static void disableView(final View view, int delay) {
        // Disabled at once and re-enabled after delay milliseconds, which blocks repeated taps in
        // that window. new Handler() binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread.
        view.setEnabled(false);
        Handler delayHandler = new Handler();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, delay);
    }

    /**
     * This method will convert given input string in to date format.
     *
     * @return Date
     */
    public static Date getDateFromString(String responseDate) {
        try {
            // Strips the wrapper and slashes of a serialized date. For example, '/Date(1000)/'
            // becomes '1000', which is 1000 ms after the epoch. A null input, or text that is
            // still not a plain long after stripping (such as '1000-0700' with an offset), returns
            // the current time instead of failing.
            responseDate = responseDate.replace("/Date(", "").replace(")/", "")
                    .replace(")\\", "").replace("\\", "").replace("/", "");

            long value = Long.parseLong(responseDate);
            return new Date(value);
        } catch (Exception e) {
            return new Date(System.currentTimeMillis());
        }
    }

    /**
     * This providec available list of catgories.
     *
     * @return ArrayList<String>
     */
    public static ArrayList<String> getCategoryArray(HashMap<String, Integer> categoriesCount, OfferType type) {
        // Starts as null, so types without a case fall through to the empty list created at the
        // end.
        ArrayList<String> categories = null;
        switch (type) {
            // PersonalizedDeals and CouponCenter categories come from the hierarchy lists in
            // GlobalSettings. Each name is added once, in first-seen order, and its count is
            // stored in categoriesCount when that map is given. Null entries are skipped. An
            // exception stops the loop but keeps the names collected so far.
            case PersonalizedDeals:

                try {
                    categories = new ArrayList<String>();

                    for (int i = 0; i < GlobalSettings.pdHirarchy.size(); i++) {
                        if (GlobalSettings.pdHirarchy.get(i) != null && !categories.contains(GlobalSettings.pdHirarchy.get(i).getName())) {
                            categories.add(GlobalSettings.pdHirarchy.get(i)
                                    .getName());
                            if (categoriesCount != null)
                                categoriesCount.put(GlobalSettings.pdHirarchy.get(i).getName(), GlobalSettings.pdHirarchy.get(i).getCount());
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case CouponCenter:
                try {
                    categories = new ArrayList<String>();

                    for (int i = 0; i < GlobalSettings.mfgHirarchy.size(); i++) {
                        if (GlobalSettings.mfgHirarchy.get(i) != null && !categories.contains(GlobalSettings.mfgHirarchy.get(i).getName())) {
                            categories.add(GlobalSettings.mfgHirarchy.get(i)
                                    .getName());

                            if (categoriesCount != null)
                                categoriesCount.put(GlobalSettings.mfgHirarchy
                                        .get(i).getName(), GlobalSettings.mfgHirarchy.get(i).getCount());
                        }
                    }
                } catch (Exception e) {
                }


                break;
            case WeeklySpecials:
                // Returns the shared GlobalSettings.wscategories list itself, so any change the
                // caller makes reaches the global list. The count map is not filled for this type.
                categories = (GlobalSettings.wscategories);
                break;
            default:
                break;
        }
        // Guarantees a non-null result, for example when wscategories is null or the type has no
        // case.
        if (categories == null)
            categories = new ArrayList<String>();
        return categories;
    }

    /**
     * This returns true after time interval of 3 hours.
     *
     * @return boolean
     */
    public static boolean checkForSyncTime() {
        // Compares now with the stored list timestamp and returns true once 3 hours (10,800,000
        // ms) have passed. Example: a timestamp 2 hours old gives a difference of 7,200,000 ms,
        // which is below the limit, so the result is false.
        GalleryTimeStampPreferences preference = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        long cachedTime = preference.getListTs();
        long timeDiff = new Date().getTime() - cachedTime;
        // 10800000ms=3 hours.
        if (timeDiff >= 10800000)
            return true;
        else
            return false;
    }

    /**
     * Instance method that maps a table name back to its offer type, the reverse of
     * getTableNameFromType for these three tables. Any other name, including null, gives null.
     */
    public OfferType setTypeForTheView(String dBTableName) {
        OfferType type = null;
        if ("TB_WEEKLY_SPECIAL".equals(dBTableName)) {
            type = OfferType.WeeklySpecials;
        }
        if ("TB_MANUFACTURER_COUPON".equals(dBTableName)) {
            type = OfferType.CouponCenter;
        }
        if ("TB_PERSONALIZED_DEAL".equals(dBTableName)) {
            type = OfferType.PersonalizedDeals;
        }

        return type;
    }

    /**
     * Returns the time 30 minutes (1,800,000 ms) before now, formatted in the device's default
     * locale and time zone. The first comma is replaced, so 'MM/dd/yy , hh:mm a' reads 'MM/dd/yy
     * at  hh:mm a', keeping the spaces that stood around the comma. A formatting failure returns
     * the empty string.
     */
    public static String processAsOfDate(@NonNull String str_date) {
        String as_of_date = "";
        SimpleDateFormat asOfDateFormat;
        try {
            asOfDateFormat = new SimpleDateFormat("MM/dd/yy , hh:mm a");
            Date nowTime = new Date();
            long before30Min = 60 * 30 * 1000;
            as_of_date = asOfDateFormat.format(new Date(nowTime.getTime() - before30Min));
            as_of_date = as_of_date.replaceFirst(",", " at ");
        } catch (Exception e) {
            LogAdapter.debug(TAG, e.getLocalizedMessage());
        }
        return as_of_date;
    }

    /**
     * Opens the URL with whichever app handles ACTION_VIEW, started from the UI context. If no app
     * can handle the URI, the platform's ActivityNotFoundException reaches the caller.
     */
    public static void launchBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        Context context = GlobalSettings.getSingleton().getUiContext();
        context.startActivity(intent);
    }

    /**
     * This will return the resource drawable from the given id.
     *
     * @return Drawable
     */
    public static Drawable getDrawableResource(int id, int density) {
        Context context = null;
        try {
            // Resolves the drawable through the application context. A missing context, or any
            // failure during the lookup, returns null instead of throwing.
            context = GlobalSettings.getSingleton().getAppContext();
            if (context != null) {
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.debug(TAG, "getResource : Context is not null");
                }
                return context != null ? context.getResources().getDrawable(id) : null;
            } else {
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.debug(TAG, "getResource : Context is not null");
                }
                return null;
            }
        } catch (Exception e) {

        }
        return null;
    }

    public static void forceSoftKeyboard(final View edittextTop,
                                         final boolean showHide) {
        // Showing waits 100 ms on the view's message queue and requests focus first, because the
        // input method shows only for a focused view. Hiding needs only the view's window token
        // and runs at once.
        final InputMethodManager imm = (InputMethodManager) GlobalSettings.getSingleton()
                .getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (showHide) {

            edittextTop.postDelayed(new Runnable() {

                @Override
                public void run() {

                    edittextTop.requestFocus();
                    imm.showSoftInput(edittextTop, 0);
                }
            }, 100);

        } else {
            imm.hideSoftInputFromWindow(edittextTop.getWindowToken(), 0);
        }
    }

    /**
     * This returns true if it is safeway banner.
     * false, if it is other banners.
     */
    public static boolean isSafewayBanner() {
        // Compares the brand name held by NetworkConnectionHttps at run time, case-insensitively.
        // The flavor checks below test a fixed string instead. A null brandName throws here.
        return (NetworkConnectionHttps.brandName.equalsIgnoreCase("safeway"));
    }

    /**
     * This returns table name from the given offertype.
     */
    public static String getTableNameFromType(OfferType type) {
        // Several offer types share a table: the three coupon types all use the manufacturer
        // coupon table, and UPC and SIMPLE_NUTRITION both use the shopping list table. A null
        // type, or a type without a case, gives null.
        String tableName = null;
        if (type == null)
            return tableName;
        switch (type) {
            case WeeklySpecials:
                tableName = "TB_WEEKLY_SPECIAL";
                break;
            case PersonalizedDeals:
                tableName = "TB_PERSONALIZED_DEAL";
                break;
            case CouponCenter:
            case ManufactureCoupon:
            case StoreCoupon:
                tableName = "TB_MANUFACTURER_COUPON";
                break;
            case UPC:
            case SIMPLE_NUTRITION:
                tableName = "TB_SHOPPING_LIST";
                break;
            case GroceryRewards:
                tableName = "TB_GROCERY_OFFER";
                break;
            case YourClubSpecials:
                tableName = "TB_YCS_ITEM";
                break;
        }
        return tableName;
    }

    /*
     * This JSON returned, when My List item selected.
     */
    public static String getMyAisleJSON(JSONArray jsonArray, String storeId) {
        // Produces {'item_list':{'store_id':storeId,'items':[...]}}. putOpt leaves out a key whose
        // value is null, so a null storeId or a null array simply drops that key.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();

        try {
            jsonObject2.putOpt("store_id", storeId);
            jsonObject2.putOpt("items", jsonArray);
            jsonObject.putOpt("item_list", jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static JSONArray createItemArrayForAisleJSON(Cursor cursor) {
        JSONArray items = null;
        // Returns null, not an empty array, for a null or empty cursor. The cursor is walked from
        // its first row and left open at the end, so the caller still owns it and must close it.
        if (cursor != null && cursor.moveToFirst()) {
            items = new JSONArray();
            do {
                String title = "";
                String description = "";
                String category = "";
                String externalOfferId = "";
                String upcId = "";
                // Defaults to FF and keeps that value when the ITEM_TYPE column is missing or
                // OfferUtil fails.
                String offertype = "FF";
                try {
                    title = cursor.getString(cursor.getColumnIndex("SL_TITLE"));
                    description = cursor.getString(cursor.getColumnIndex("FREE_FORM_TEXT"));
                    category = cursor.getString(cursor.getColumnIndex("CATEGORY"));
                    externalOfferId = cursor.getString(cursor.getColumnIndex("OFFER_ID"));
                    upcId = cursor.getString(cursor.getColumnIndex("UPC_ID"));
                    try {
                        offertype = OfferUtil.getProperOfferTypeString(cursor.getInt(cursor.getColumnIndexOrThrow("ITEM_TYPE")));
                    } catch (Exception e) {

                    }
                    //if title empty, take description as title
                    if (TextUtils.isEmpty(title) || title.equalsIgnoreCase("null"))
                        title = description;
                    JSONObject itemJSON = new JSONObject();
                    itemJSON.putOpt("title", title);
                    // An empty category, or the 'Added Items' bucket, is sent as an empty category
                    // string.
                    if (TextUtils.isEmpty(category) || category.equalsIgnoreCase("Added Items")) {
                        itemJSON.putOpt("CATEGORY".toLowerCase(), "");
                    } else {
                        itemJSON.putOpt("CATEGORY".toLowerCase(), category);
                    }
                    // UPC rows send their UPC id; other rows send the offer id, and only when it
                    // is non-empty. Example: a row whose type maps to UPC and whose UPC_ID is
                    // '123' adds {'title':…, 'category':…, 'upc':'123', 'offertype':'UPC'}.
                    if (offertype.equalsIgnoreCase("UPC")) {
                        itemJSON.putOpt("UPC".toLowerCase(), upcId);
                    } else {
                        if (!TextUtils.isEmpty(externalOfferId))
                            itemJSON.putOpt("OFFER_ID".toLowerCase(), externalOfferId);
                    }
                    itemJSON.putOpt("offertype", offertype);
                    items.put(itemJSON);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        return items;
    }

    public static boolean checkAisleInfomation(boolean loadAlert) {
        // Checks three things in order: an external store id must exist, a store status must be
        // stored, and that status must be 2, 4, 5 or 6. The first alert shows even when loadAlert
        // is false. Example: status '3' fails the last check and returns false, alerting only when
        // loadAlert is set.
        StoreInfoPreferences preferences = new StoreInfoPreferences(GlobalSettings
                .getSingleton().getUiContext());
        String externalStoreID = preferences.getExternalStoreID();
        if (TextUtils.isEmpty(externalStoreID)) {
            Utils.showMessage(GlobalSettings.getSingleton().getMainActivity(),
                    GlobalSettings.getSingleton().getAppContext()
                            .getString(R.string.no_sort_by_aisle),
                    GlobalSettings.getSingleton().getAppContext()
                            .getString(R.string.no_sort_by_aisle_message),
                    null);
            return false;
        }
        String myAisleStoreStatus = preferences.getMyAisleStoreStatus();

        if (TextUtils.isEmpty(myAisleStoreStatus)) {
            if (loadAlert)
                Utils.showMessage(
                        GlobalSettings.getSingleton().getMainActivity(),
                        GlobalSettings.getSingleton().getAppContext()
                                .getString(R.string.no_sort_by_aisle),
                        GlobalSettings
                                .getSingleton()
                                .getAppContext()
                                .getString(
                                        R.string.no_sort_by_aisle_message_loc),
                        null);
            return false;
        }
        // A stored status that is not an integer throws NumberFormatException to the caller.
        int iStatus = Integer.parseInt(myAisleStoreStatus);

        if ((TextUtils.isEmpty(externalStoreID) || !(iStatus == 2 || iStatus == 5 || iStatus == 4 || iStatus == 6))) {
            if (loadAlert)
                Utils.showMessage(
                        GlobalSettings.getSingleton().getMainActivity(),
                        GlobalSettings.getSingleton().getAppContext()
                                .getString(R.string.no_sort_by_aisle),
                        GlobalSettings
                                .getSingleton()
                                .getAppContext()
                                .getString(
                                        R.string.no_sort_by_aisle_message_loc),
                        null);
            return false;
        }
        return true;
    }

    public static AlertDialog showMessageDialog(String title,
                                                CharSequence message, DialogButton positiveButton,
                                                DialogButton negativeButton,
                                                OnKeyListener onfragKeyListener, int gravity) {
        // Returns null when no UI context is set. The context is later cast to Activity, so it
        // must be one.
        Context currentActivity = GlobalSettings.getSingleton().getUiContext();
        if (currentActivity == null)
            return null;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                currentActivity);
        // The title is inflated from a custom layout using the application context and replaces
        // the builder's standard title.
        TextView titleTextView = (TextView) View.inflate(
                GlobalSettings.getSingleton().getAppContext(),
                R.layout.alertdialog_customtitle_view, null);
        titleTextView.setText(title);
        alertDialog.setCustomTitle(titleTextView);
        // positiveButton is required; negativeButton and the key listener are optional.
        alertDialog
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveButton.getButtonName(),
                        positiveButton.getListener());
        if (negativeButton != null) {
            alertDialog.setNegativeButton(negativeButton.getButtonName(),
                    negativeButton.getListener());

        }
        if (onfragKeyListener != null) {
            alertDialog.setOnKeyListener(onfragKeyListener);
        }
        android.app.AlertDialog dialog = alertDialog.create();

        // The dialog is shown only while the UI context is an activity that is not finishing.
        // Otherwise the method returns null.
        if (currentActivity != null && !((Activity) currentActivity).isFinishing()) {
            dialog = alertDialog.show();
            // Looks up the platform's own title view by its resource name. With a custom title
            // set, that view may be absent, which is why it is null-checked.
            int alertTitleId = currentActivity.getResources()
                    .getIdentifier("alertTitle", "id", "android");
            TextView dialogTitle = (TextView) dialog
                    .findViewById(alertTitleId);
            if (dialogTitle != null)
                dialogTitle
                        .setGravity(gravity);

            TextView textView = (TextView) dialog
                    .findViewById(android.R.id.message);
            // The message view is used without a null check, and its gravity follows the gravity
            // argument.
            textView.setGravity(gravity);
            // For left gravity, the title takes the message's left padding so both texts start in
            // the same column.
            if (gravity == Gravity.LEFT) {
                titleTextView.setPadding(textView.getPaddingLeft(), titleTextView.getPaddingTop(), titleTextView.getPaddingRight(), titleTextView.getPaddingBottom());
            }
            dialog.show();
        } else
            dialog = null;
        return dialog;
    }

    public static AlertDialog showMessageDialog(String title,
                                                CharSequence message, DialogButton positiveButton,
                                                DialogButton negativeButton,
                                                OnKeyListener onfragKeyListener, int gravity, int messageGravity) {
        // Follows the same flow as the six-argument version, with three differences: the title
        // layout has equal padding, the message has its own gravity, and the title is always
        // padded to the message's left edge.
        Context currentActivity = GlobalSettings.getSingleton().getUiContext();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                currentActivity);
        TextView titleTextView = (TextView) View.inflate(
                GlobalSettings.getSingleton().getAppContext(),
                R.layout.alertdialog_customtitle_view_equal_padding, null);
        titleTextView.setText(title);
        titleTextView.setGravity(gravity);
        alertDialog.setCustomTitle(titleTextView);
        alertDialog
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveButton.getButtonName(),
                        positiveButton.getListener());
        if (negativeButton != null) {
            alertDialog.setNegativeButton(negativeButton.getButtonName(),
                    negativeButton.getListener());

        }
        if (onfragKeyListener != null) {
            alertDialog.setOnKeyListener(onfragKeyListener);
        }
        android.app.AlertDialog dialog = alertDialog.create();

        if (currentActivity != null && !((Activity) currentActivity).isFinishing()) {
            dialog = alertDialog.show();
            int alertTitleId = currentActivity.getResources()
                    .getIdentifier("alertTitle", "id", "android");
            TextView dialogTitle = (TextView) dialog
                    .findViewById(alertTitleId);
            if (dialogTitle != null)
                dialogTitle
                        .setGravity(gravity);

            TextView textView = (TextView) dialog
                    .findViewById(android.R.id.message);
            textView.setGravity(messageGravity);
            titleTextView.setPadding(textView.getPaddingLeft(), titleTextView.getPaddingTop(), titleTextView.getPaddingRight(), titleTextView.getPaddingBottom());
            dialog.show();
        } else
            dialog = null;
        return dialog;
    }

    public static String parsePrice(String price) {
        // An empty string gives '$0.00'. A plain signed decimal is formatted to two places with
        // half-even rounding, so '3.5' gives '$3.50' and '3.125' gives '$3.12'. Text the pattern
        // rejects, such as '2 for 5', comes back unchanged. A null price throws.
        int price_length = price.length();
        String returnVal = "$0.00";
        if (price_length > 0) {
            Pattern pattern = Pattern.compile("[-+]?[0-9]*\\.?[0-9]+$");
            Matcher match = pattern.matcher(price);
            if (match.matches()) {
                DecimalFormat decimalformat = new DecimalFormat("$0.00");
                if(price.startsWith("$"))
                    price = price.substring(1);
                price =
                        decimalformat.format(Double.parseDouble(price));
                returnVal = price;
            } else
                returnVal = price;

        }
        return returnVal;
    }

    /**
     * Maps each type to its sort key: PersonalizedDeals 1, CouponCenter 2, WeeklySpecials 4,
     * SIMPLE_NUTRITION 5, UPC 6, TextItem 7. GroceryRewards and every other type get 0. A null
     * type throws, because a switch on an enum dereferences it.
     */
    public static int getMyListSortOrder(OfferType itemType) {
        int sortOrder = 0;
        switch (itemType) {
            case CouponCenter:
                sortOrder = 2;
                break;
            case GroceryRewards:
                break;
            case PersonalizedDeals:
                sortOrder = 1;
                break;
            case SIMPLE_NUTRITION:
                sortOrder = 5;
                break;
            case UPC:
                sortOrder = 6;
                break;
            case TextItem:
                sortOrder = 7;
                break;
            case WeeklySpecials:
                sortOrder = 4;
                break;
            default:
                break;
        }
        return sortOrder;
    }

    /**
     * True for null, for the empty string, and for the literal text 'null' in any case.
     */
    public static boolean checkForNull(String str) {
        return TextUtils.isEmpty(str) || str.equalsIgnoreCase("null");
    }

    public static String getSelectedStoreId() {
        // Returns the selected store's external id, or '' when that id is null or empty. The store
        // returned by the preferences must not itself be null.
        StoreInfoPreferences preferences = new StoreInfoPreferences(GlobalSettings
                .getSingleton().getAppContext());
        Store store = preferences.getSelectedStore();
        if (!TextUtils.isEmpty(store.getExternalStoreId()))
            return store.getExternalStoreId();
        return "";
    }

    public static String getYCSImageURL(String upcId) {
        // Example: upcId '123' gives the prefix followed by '/media/loyalty/ycs/123_100x100.png'.
        // A null id leaves the name empty, giving '_100x100.png'.
        if (upcId == null)
            upcId = "";
        String imageUrl = AllURLs.J4U_YCS_IMAGE_PREFIX + "/media/loyalty/ycs/" + upcId + "_100x100.png";
        return imageUrl;
    }

    public static JSONObject generateJson(String categoryId, TagObject tagObject) throws Exception {

        // Only an empty, non-null categoryId returns null; a null categoryId goes on. The tag
        // becomes one or two clip entries from generateJSONArray with checkStatus false, wrapped
        // as {'items':[...]}.
        if (categoryId != null && categoryId.isEmpty()) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("items", generateJSONArray(null, tagObject, false));
        return jsonObject;
    }

    public static JSONObject generateJson(String categoryId, List<Offer> offers) throws Exception {

        // Same rule for a list of offers. The list form of generateJSONArray converts each offer
        // in turn until it meets one of its early-returning types.
        if (categoryId != null && categoryId.isEmpty()) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("items", generateJSONArray(null, offers, false));
        return jsonObject;
    }

    public static JSONArray generateJSONArray(JSONArray jsonArray, TagObject tagObject, boolean checkStatus) throws Exception {
        // Appends to the array given, or to a new one when it is null, and returns that array, so
        // callers can collect entries for several tags in one array.
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        String storeId = Utils.getSelectedStoreId();

        JSONObject jsonObject = null;
        String itemType = "";
        // Types 1 (WS), 5 (YCS), 11 (MCS), 7 (UPC) and 0 or 6 (FF) each add one list entry with
        // clipType L and return at once. The other types only choose an itemType and go on to the
        // clip logic below.
        switch (tagObject.getOfferTypeInt()) {
            case 1: // WEEKLY_SPECIAL
                jsonObject = new JSONObject();
                itemType = "WS";
                jsonObject.put("clipType", "L");
                jsonObject.put("referenceId", tagObject.getOfferId());
                jsonObject.put("itemType", itemType);
                jsonObject.put("storeId", storeId);

                // category is a backtick-separated list. A positive categoryId wins; otherwise the
                // first name found in categoriesMapping supplies the id. Example: 'Dairy`Snacks',
                // with only Snacks mapped to '7', sends categoryId '7'. A null category throws
                // here.
                String[] strArray = tagObject.category.split("`");
                if (tagObject.categoryId > 0) {
                    jsonObject.put("categoryId", tagObject.categoryId);
                } else {
                    DBQueries queries = new DBQueries();
                    for (int i = 0; i < strArray.length; i++) {
                        String category = GlobalSettings.getSingleton().categoriesMapping.get(strArray[i]);
                        if (!TextUtils.isEmpty(category)) {
                            jsonObject.put("categoryId", category);
                            break;
                        }
                    }
                }

                // endDate goes through TimeUtil.getEMJOCDateFormat before it is sent, beside the
                // description and title.
                String endDate = TimeUtil.getEMJOCDateFormat(tagObject.endDate);
                jsonObject.put("description", tagObject.desc);

                jsonObject.put("title", tagObject.title);
                jsonObject.put("endDate", endDate);

                jsonArray.put(jsonObject);
                return jsonArray;

            case 3: // PERSONALIZED_DEAL
                itemType = "PD";
                break;
            case 2: // COUPON_CENTER
                itemType = "CC";
                break;
            case 9: // MANUFACTURE_COUPON
                itemType = "MF";
                break;
            case 10: // STORE_COUPON
                itemType = "SC";
                break;
            case 5: // YCS
                jsonObject = new JSONObject();
                jsonObject.put("clipType", "L");
                jsonObject.put("itemId", tagObject.getOfferId());
                jsonObject.put("itemType", "YCS");
                jsonObject.put("storeId", storeId);
                jsonArray.put(jsonObject);
                return jsonArray;

            case 12:
            case 13:
                itemType = "GR";
                break;
            case 11: // MultiCardSelect
                jsonObject = new JSONObject();
                jsonObject.put("clipType", "L");
                jsonObject.put("referenceId", tagObject.getOfferId());
                jsonObject.put("itemType", "MCS");
                jsonObject.put("categoryId", tagObject.categoryId);
                jsonArray.put(jsonObject);
                return jsonArray;

            case 14:
                itemType = "TR";
                break;

            case 7:
                jsonObject = new JSONObject();
                jsonObject.put("clipType", "L");
                jsonObject.put("itemId", tagObject.upcId);
                jsonObject.put("itemType", "UPC");
                jsonObject.put("categoryId", tagObject.categoryId);
                jsonArray.put(jsonObject);
                return jsonArray;

            case 0:
            case 6:
                jsonObject = new JSONObject();
                itemType = "FF";
                jsonObject.put("clipType", "L");
                jsonObject.put("itemType", itemType);
                // A null category sends '0'. Otherwise each unmapped name writes '0', and the
                // first mapped name overwrites it and stops the loop, so a list with no mapped
                // names also ends with '0'.
                if (tagObject.category != null) {
                    String[] strArray1 = tagObject.category.split("`");
                    if (tagObject.categoryId > 0) {
                        jsonObject.put("categoryId", tagObject.categoryId);
                    } else {
                        DBQueries queries = new DBQueries();
                        for (int i = 0; i < strArray1.length; i++) {
                            String category = GlobalSettings.getSingleton().categoriesMapping.get(strArray1[i]);
                            if (!TextUtils.isEmpty(category)) {
                                jsonObject.put("categoryId", category);
                                break;
                            } else {
                                jsonObject.put("categoryId", "0");
                            }
                        }
                    }

                } else {
                    jsonObject.put("categoryId", "0");
                }
                jsonObject.put("description", tagObject.title);
                jsonArray.put(jsonObject);
                return jsonArray;
            default:
                itemType = "FF";
                break;
        }
        // bOfferAdded is true for the NotAdded and AddedToCardInProgress statuses. bCheckStatus is
        // true when the caller asks for it or when the global add button is a OneTapAddButton.
        // When both hold, two entries are written: C, then L. Otherwise there is one entry: C when
        // bOfferAdded holds, L when it does not.
        boolean addButtonOneTap = false;
        addButtonOneTap = GlobalSettings.addButton instanceof OneTapAddButton;
        boolean bOfferAdded = tagObject.offerStatus == Offer.OfferStatus.NotAdded || tagObject.offerStatus == Offer.OfferStatus.AddedToCardInProgress;
        boolean bCheckStatus = checkStatus || addButtonOneTap;
        String clipType = "C";
        // Example: a NotAdded offer with a one-tap button gives [{C},{L}]. The same offer with
        // neither flag gives [{C}]. An offer in any other status, including a null status, gives
        // [{L}].
        int index = (bOfferAdded & bCheckStatus) ? 2 : 1;
        if (index == 1) {
            if ((tagObject.offerStatus == Offer.OfferStatus.NotAdded || tagObject.offerStatus == Offer.OfferStatus.AddedToCardInProgress) && !checkStatus && !addButtonOneTap) {
                clipType = "C";
            } else {
                clipType = "L";
            }
        } else {
            clipType = "C";
        }
        for (int i = 0; i < index; i++) {
            try {
                JSONObject jsonObject1 = new JSONObject();
                if (i == 0) {
                    jsonObject1.put("clipType", clipType);
                    // Only the first entry of a GR item carries vndrBannerCd, and a null code is
                    // sent as ''.
                    if (itemType.equalsIgnoreCase("GR")) {
                        String vendorBannerCode = "";
                        //assign vendor banner code value
                        vendorBannerCode = tagObject.vndrBannerCd == null ? "" : tagObject.vndrBannerCd;
                        jsonObject1.put("vndrBannerCd", vendorBannerCode);
                    }

                } else {
                    jsonObject1.put("clipType", "L");
                }
                jsonObject1.put("itemId", tagObject.getOfferId());
                jsonObject1.put("itemType", itemType);

                // MF entries carry the vendor banner code on every entry, the L entry included.
                if (itemType.equalsIgnoreCase("MF")) {

                    //get vendor banner code for Mf
                    String vendorBannerCode = "";
                    vendorBannerCode = tagObject.vndrBannerCd == null ? "" : tagObject.vndrBannerCd;
                    jsonObject1.put("vndrBannerCd", vendorBannerCode);
                }

                jsonArray.put(jsonObject1);
            } catch (JSONException je) {
                je.printStackTrace();
                break;
            }
        }
        return jsonArray;
    }

    /**
     * Edits the Editable in place, so a TextWatcher that calls this sees its own changes. Text of
     * 3 characters or fewer is left as is. Every hyphen is removed first, and the index steps back
     * after each delete so the character that moves into that slot is still checked.
     */
    public static void hyphenatePhone(Editable s) {
        if (s != null) {
            if (s.length() > 3) {
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '-') {
                        s.delete(i, i + 1);
                        i--;
                    }
                }

                // Inserting at 6 before inserting at 3 keeps the later position valid. Example:
                // '5551234567' becomes '555123-4567' and then '555-123-4567'; '12345' becomes
                // '123-45'.
                if (s.length() > 6) {
                    s.insert(6, "-");
                    s.insert(3, "-");
                } else if (s.toString().length() > 3) {
                    s.insert(3, "-");
                }
            }
        }
    }

    public static void deleteAllGalleriesTables() {
        // Runs deleteAllGalleries on a new thread, keeping the database work off the caller's
        // thread. The caller gets no signal when it finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Utils.deleteAllGalleries();
            }
        }).start();
    }

    public static void deleteAllGalleries() {
        // Each table is cleared inside its own try, so one failing manager does not stop the
        // others.
        try {
            PersonalizedDealDbManager personalizedDealDbManager = new PersonalizedDealDbManager();
            personalizedDealDbManager.deletePersonalizedDealItemFromDb(null);
        } catch (Exception e) {
        }

        try {
            ManufactureCouponDbManager manufactureCouponDbManager = new ManufactureCouponDbManager();
            manufactureCouponDbManager.deleteManufactureCouponItemFromDb(null);
        } catch (Exception e) {
        }

        try {
            ShoppingListDbManager shoppingListDbManager = new ShoppingListDbManager();
            shoppingListDbManager.deleteShoppingListItemFromDb(null);
        } catch (Exception e) {
        }

        try {
            ShoppingItemRelatedOffersDbManager shoppingItemRelatedOffersDbManager = new ShoppingItemRelatedOffersDbManager();
            shoppingItemRelatedOffersDbManager.deleteShoppingItemFromDb(null);
        } catch (Exception e) {
        }

        try {
            AisleDbManager aisleDbManager = new AisleDbManager();
            aisleDbManager.deleteAllInAisleTable();
        } catch (Exception e) {
        }


        // Purchase history is cleared last and outside any try, so its exception reaches the
        // caller; on the thread started by deleteAllGalleriesTables, that ends the thread.
        PurchaseHistoryDbManager purchaseHistoryDbManager = new PurchaseHistoryDbManager();
        purchaseHistoryDbManager.deleteAllPurchaseHistory();


    }

    /**
     * The JSON that adds a My List item to the server's list, as generateAddJson writes it for a
     * list clip ("L").
     */
    public static JSONObject getJSONFromMyListItem(MyListItem item, String storeId) throws JSONException {
        return generateAddJson(item, storeId, "L");
    }

    public static JSONObject getUpdateJSONFromMyListItem(MyListItem item, String storeId) throws JSONException {
        // Sends the list item id and a checked flag, where any non-zero IS_CHECKED counts as true,
        // plus an itemType code. Types without a case, such as CouponCenter, send only the id and
        // the checked flag.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", item.getShoppingListItemID());
        jsonObject.put("checked", item.getIsChecked() == 0 ? false : true);
        switch (item.getItemType()) {
            case WeeklySpecials:
                jsonObject.put("itemType", "WS");
                break;
            case ManufactureCoupon:
                jsonObject.put("itemType", "MF");
                break;
            case StoreCoupon:
                jsonObject.put("itemType", "SC");
                break;
            case PersonalizedDeals:
                jsonObject.put("itemType", "PD");
                break;
            case SIMPLE_NUTRITION:
                jsonObject.put("itemType", "SN");
                break;
            case GroceryRewards:
                jsonObject.put("itemType", "GR");
                break;
            // Free-form items also send their description and quantity. They add the first
            // backtick-separated category name that categoriesMapping knows, together with its id;
            // when no name is mapped, neither key is sent.
            case TextItem:
                jsonObject.put("itemType", "FF");
                jsonObject.put("description", item.getTitle());
                jsonObject.put("quantity", item.getQuantity());
                String category = "";
                String strArray[] = item.getCategoryName().split("`");
                for (int i = 0; i < strArray.length; i++) {
                    category = GlobalSettings.getSingleton().categoriesMapping.get(strArray[i]);
                    {
                        if (!TextUtils.isEmpty(category)) {
                            jsonObject.put("categoryName", strArray[i]);
                            jsonObject.put("categoryId", category);
                            break;
                        }
                    }
                }
                break;
            case UPC:
                jsonObject.put("itemType", "UPC");
                jsonObject.put("quantity", item.getQuantity());
                break;
            case TriggerRewards:
                jsonObject.put("itemType", "TR");
                break;
            default:
                break;
        }
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "MyList JSON for each item " + jsonObject.toString());
        return jsonObject;
    }

    /**
     * Generate Json directly for MyLits Item
     */
    public static JSONObject generateAddJson(MyListItem item, String storeId, String clipType) {
        // Builds one add entry for a My List item. WeeklySpecials, UPC and TextItem always use
        // clipType L, while PersonalizedDeals and the coupon types use the clipType passed in. An
        // unlisted type, a JSON failure or any other exception returns null.
        try {

            JSONObject jsonObject = null;
            String itemType = "";
            String vendorBannerCode = "";
            switch (item.getItemType()) {
                case WeeklySpecials: // WEEKLY_SPECIAL

                    jsonObject = new JSONObject();

                    jsonObject.put("clipType", "L");
                    jsonObject.put("referenceId", item.getOfferId());
                    jsonObject.put("itemType", "WS");
                    jsonObject.put("storeId", storeId);

                    // A null category name throws here, and the outer catch turns that into a null
                    // return.
                    String[] strArray = item.getCategoryName().split("`");

                    for (int i = 0; i < strArray.length; i++) {

                        String category = GlobalSettings.getSingleton().categoriesMapping.get(strArray[i]);
                        if (!TextUtils.isEmpty(category)) {
                            jsonObject.put("categoryId", category);
                            break;
                        }
                    }

                    String endDate = TimeUtil.getEMJOCDateFormat(item.getEndDate());
                    jsonObject.put("description", item.getDescription());

                    jsonObject.put("title", item.getTitle());
                    jsonObject.put("endDate", endDate);
                    break;
                case PersonalizedDeals: // PERSONALIZED_DEAL
                    jsonObject = new JSONObject();
                    jsonObject.put("clipType", clipType);
                    jsonObject.put("itemId", item.getOfferId());
                    jsonObject.put("itemType", "PD");
                    break;

                case CouponCenter: // COUPON_CENTER
                    jsonObject = new JSONObject();
                    itemType = "";
                    // Offer type 10 is sent as "SC" here. Every other coupon-center item is sent as
                    // "MF" and gets its banner code from the database.
                    if (item.getOfferTypeInt() == 10) {
                        itemType = "SC";
                    } else {
                        itemType = "MF";
                    }
                    jsonObject.put("clipType", clipType);
                    jsonObject.put("itemId", item.getOfferId());
                    jsonObject.put("itemType", itemType);

                    // The MF vendor banner code is read from the database by offer id, and a
                    // missing code is sent as ''.
                    if (itemType.equalsIgnoreCase("MF")) {
                        //get vendor banner code for Mf
                        DBQueries queries = new DBQueries();
                        String vendorBannerCodeID = item.getOfferId();
                        vendorBannerCode = queries.getVendorBannerCode(vendorBannerCodeID);
                        vendorBannerCode = vendorBannerCode == null ? "" : vendorBannerCode;

                        jsonObject.put("vndrBannerCd", vendorBannerCode);
                    }

                    break;
                case ManufactureCoupon: // MANUFACTURE_COUPON
                    jsonObject = new JSONObject();
                    itemType = "MF";
                    jsonObject.put("clipType", clipType);
                    jsonObject.put("itemId", item.getOfferId());
                    jsonObject.put("itemType", itemType);
                    //get vendor banner code for Mf
                    DBQueries queries = new DBQueries();
                    String vendorBannerCodeID = item.getOfferId();
                    vendorBannerCode = queries.getVendorBannerCode(vendorBannerCodeID);
                    vendorBannerCode = vendorBannerCode == null ? "" : vendorBannerCode;

                    jsonObject.put("vndrBannerCd", vendorBannerCode);
                    break;

                case StoreCoupon: // STORE_COUPON
                    jsonObject = new JSONObject();
                    itemType = "SC";
                    jsonObject.put("clipType", clipType);
                    jsonObject.put("itemId", item.getOfferId());
                    jsonObject.put("itemType", itemType);
                    break;
                case UPC:
                    jsonObject = new JSONObject();
                    jsonObject.put("clipType", "L");
                    jsonObject.put("itemId", item.getUpcId());
                    jsonObject.put("itemType", "UPC");

                    String[] strArray1 = item.getCategoryName().split("`");

                    for (int i = 0; i < strArray1.length; i++) {
                        String category = GlobalSettings.getSingleton().categoriesMapping.get(strArray1[i]);
                        if (!TextUtils.isEmpty(category)) {
                            jsonObject.put("categoryId", category);
                            break;
                        }
                    }
                    break;

                case TextItem:
                    jsonObject = new JSONObject();
                    jsonObject.put("clipType", "L");
                    jsonObject.put("itemType", "FF");
                    // '0' is the default category; the first backtick-separated name found in
                    // categoriesMapping replaces it.
                    jsonObject.put("categoryId", "0");

                    String[] strArray2 = item.getCategoryName().split("`");

                    for (int i = 0; i < strArray2.length; i++) {
                        String category2 = GlobalSettings.getSingleton().categoriesMapping.get(strArray2[i]);
                        if (!TextUtils.isEmpty(category2)) {
                            jsonObject.put("categoryId", category2);
                            break;
                        }
                    }


                    jsonObject.put("description", item.getMyText());
                    // qtyDsc is sent only for a non-empty quantity.
                    if (!TextUtils.isEmpty(item.getQuantity()))
                        jsonObject.put("qtyDsc", item.getQuantity());
                    break;
                default:
                    break;
            }
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ne) {

        }
        return null;
    }

    public static MyListItem getShoppingListItemFromCursor(Cursor cursor, MyListItem item) {
        try {
            // Reads the cursor's current row into item. A given item is reused after resetData; a
            // null item is replaced by a new one. Any failure returns null, and a reused item may
            // then hold partly reset data.
            if (item == null) {
                item = new MyListItem();
            } else
                item.resetData();

            item.setDbId(cursor.getInt(cursor
                    .getColumnIndex("_id")));
            item.setIsChecked(cursor.getInt(cursor
                    .getColumnIndex("IS_CHECKED")));
            item.setIsExpanded(cursor.getInt(cursor
                    .getColumnIndex("IS_EXPANDED")));
            item.setDisplayOrder(cursor.getInt(cursor
                    .getColumnIndex("DISPLAY_ORDER")));
            item.setItemType(cursor.getInt(cursor
                    .getColumnIndex("ITEM_TYPE")));
            item.setShoppingListItemID(cursor.getString(cursor
                    .getColumnIndex("SHOPPINGLIST_ITEM_ID")));
            item.setIsDeleted(cursor.getInt(cursor
                    .getColumnIndex("IS_DELETED")));
            item.setMyText(cursor.getString(cursor
                    .getColumnIndex("FREE_FORM_TEXT")));
            item.setStoreId(cursor.getString(cursor.getColumnIndex("STORE_ID")));

            item.setAddedDate(cursor.getLong(cursor.getColumnIndex("ADDED_DATE")));
            item.setUpdateDate(cursor.getLong(cursor.getColumnIndex("UPDATE_DATE")));
            item.setStartDate(cursor.getLong(cursor.getColumnIndex("START_DATE")));

            item.setOfferIde(cursor.getString(cursor
                    .getColumnIndex("OFFER_ID")));

            item.setItemStatus(cursor.getInt(cursor.
                    getColumnIndex("ITEM_STATUS")));
            item.setCategoryName(cursor.getString(cursor.
                    getColumnIndex("CATEGORY")));

            item.setEndDate(cursor.getLong(cursor.getColumnIndex("END_DATE")));

            item.setTitle(cursor.getString(cursor
                    .getColumnIndex("SL_TITLE")));
            item.setDescription(cursor.getString(cursor
                    .getColumnIndex("SL_DESCRIPTION")));
            item.setPriceValue(cursor.getString(cursor.
                    getColumnIndex("SL_PRICE_VALUE")));
            item.setQuantity(cursor.getString(cursor.
                    getColumnIndex("SL_QUANTITY")));
            item.setSubstitute(cursor.getString(cursor.getColumnIndex("SUBSTITUTE")));

            item.setImageLink(cursor.getString(

                    cursor.getColumnIndex("IMAGE_LINK")));
            item.setCategoryRank(cursor.getString(cursor
                    .getColumnIndex("CATEGORY_RANK")));

            item.setClipTs(cursor.getString(cursor.getColumnIndex("CLIP_TS")));
            item.setOfferPrice(cursor.getString(cursor.getColumnIndex("OFFER_PRICE")));
            item.setUpcId(cursor.getString(cursor.getColumnIndex("UPC_ID")));

            return item;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void sendAccessibilityMessage(int resID) {
        // Resolves the string through the main activity, which must already be set.
        String string = GlobalSettings.getSingleton().getMainActivity().getString(resID);
        sendAccessibilityMessage(string);
    }

    public static void sendAccessibilityMessage(String string) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) GlobalSettings.getSingleton().getMainActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Only when accessibility is on, posts a TYPE_ANNOUNCEMENT event carrying the text under
        // this app's package name, which lets a screen reader speak it.
        if (accessibilityManager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.setPackageName(GlobalSettings.getSingleton().getMainActivity().getPackageName());
            event.getText().add(string);
            accessibilityManager.sendAccessibilityEvent(event);
        }
    }

    public static boolean isViewOverlapping(View firstView, View secondView) {
        // The rectangles come from getLeft, getTop, getRight and getBottom, which are relative to
        // each view's parent, so the result is meaningful only for views that share a parent.
        // Example: (0,0,100,100) and (50,50,150,150) overlap, while (0,0,100,100) and
        // (100,0,200,100) only touch edges and do not.
        Rect rect = new Rect(firstView.getLeft(), firstView.getTop(), firstView.getRight(), firstView.getBottom());
        Rect rect1 = new Rect(secondView.getLeft(), secondView.getTop(), secondView.getRight(), secondView.getBottom());

        return rect.contains(rect1) || rect.intersect(rect1);
    }

    public static void addPhoneLink(TextView textView) {
        // Matches ten digits with an optional bracketed area code, any number of hyphens between
        // the groups, and optional ' ext N' parts. Example: '(555)123-4567 ext 12' is linked as
        // 'tel:(555)123-4567'. A null view is left alone.
        Pattern phone = Pattern.compile("(\\([0-9]{3}\\)|[0-9]{3})-*[0-9]{3}-*[0-9]{4}( ext [0-9]+)*");
        // strips the extension from the dialed number
        Linkify.TransformFilter trans = new Linkify.TransformFilter() {
            public final String transformUrl(final Matcher match, String url) {
                int ext = url.lastIndexOf(" ext ");
                if (ext != -1) {
                    url = url.substring(0,ext);
                }
                return url;
            }
        };


        if (textView != null) {
            Linkify.addLinks(textView, phone, "tel:", null, trans);
        }
    }

    public static double getScreenSize(Context context) {
        // Diagonal in inches from pixels and the physical dpi on each axis. Example: 1080 px at
        // 400 xdpi is 2.7 in and 1920 px at 400 ydpi is 4.8 in, so the result is sqrt(7.29 +
        // 23.04), about 5.51.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float x=dm.widthPixels/dm.xdpi;
        float y=dm.heightPixels/dm.ydpi;
        double screenInches = Math.sqrt(Math.pow(x,2) + Math.pow(y,2));
        return screenInches;
    }


    public static boolean isShawsFlavor() {
        // Each flavor check asks whether the fixed flavor string contains this banner's key, so
        // its result is fixed by that literal and does not depend on the selected store.
        return !TextUtils.isEmpty("safeway") && "safeway".toLowerCase().contains("shaws");
    }

    public static boolean isStarMarketFlavor() {
        return !TextUtils.isEmpty("safeway") && "safeway".toLowerCase().contains("starmarket");
    }

    public static void showMessageDialog(final SafewayMainActivity context) {

        // Shows the generic request-failed message under the receipts title. The alert cannot be
        // cancelled; OK dismisses it and then calls onBackPressed on the given activity, leaving
        // the screen that failed.
        String message = context.getResources().getString(R.string.generic_request_failed_message);

        try {
            AlertDialog.Builder alertbox = new AlertDialog.Builder(
                    context);
            alertbox.setCancelable(false);
            alertbox.setTitle(context.getResources().getString(R.string.receipts_dialog_title));

            alertbox.setMessage(message);
            alertbox.setPositiveButton(
                    context.getString(R.string.ok_text),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            context.onBackPressed();
                        }
                    });
            android.app.AlertDialog alertDia = alertbox.create();
            alertDia.show();
        } catch (Exception e) {
            LogAdapter.verbose(TAG, "showMessage exception: " + e.toString());
        }

    }

    /*This method is used to convert dp into pixel
     * return int
     * */
    public static int convertDpToPx(Context mContext, float dip) {

        // Multiplies dp by the display density and truncates toward zero. Example: 10 dp at
        // density 2.75 is 27.5, returned as 27.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, mContext.getResources().getDisplayMetrics()));
    }


    public static boolean isAcmeMarketFlavor() {
        return !TextUtils.isEmpty("safeway") && "safeway".toLowerCase().contains("acme");
    }

    public static boolean isJewelOscoFlavor() {
        return !TextUtils.isEmpty("safeway") && "safeway".toLowerCase().contains("jewelosco");
    }

    public static boolean isGrEnabledFlavor() {
        return true;
    }

    public static boolean isRandallsFlavor() {
        return !TextUtils.isEmpty("safeway") && "safeway".toLowerCase().contains("randalls");
    }

    public static boolean isSafewayFlavor() {
        return !TextUtils.isEmpty("safeway") && "safeway".toLowerCase().contains("safeway");
    }

    public static boolean isVonsFlavor() {
        return !TextUtils.isEmpty("safeway") && "safeway".toLowerCase().contains("vons");
    }

    public static boolean isPavilionsFlavor() {
        return !TextUtils.isEmpty("safeway") && "safeway".toLowerCase().contains("pavilions");
    }

    public static boolean isObdariaFlavor() {
        return !TextUtils.isEmpty("safeway") && "safeway".toLowerCase().contains("obdaria");
    }

    public static boolean isNAIBanner() {
        // True when any of these four flavor checks matches; isNAIBannerForFullAd uses the same
        // checks without isJewelOscoFlavor.
        return isShawsFlavor() || isStarMarketFlavor() || isAcmeMarketFlavor() || isJewelOscoFlavor();
    }

    public static boolean isNAIBannerForFullAd(){
        return isShawsFlavor() || isStarMarketFlavor() || isAcmeMarketFlavor();
    }


    public static boolean isTomThumbFlavor() {

        // The string is trimmed and lowercased first, and both the one-word and the two-word
        // spelling of the key are accepted.
        return !TextUtils.isEmpty("safeway") && ("safeway".toLowerCase().trim().contains("tomthumb")
                || "safeway".toLowerCase().trim().contains("tom thumb"));
    }

    public static boolean isToShowMonopoly() {
        // Switches on the fixed flavor string; six keys return true, and every other value returns
        // false.
        switch ("safeway") {
            case "safeway":
            case "shaws":
            case "randalls":
            case "vons":
            case "pavilions":
            case "obdaria":
                return true;
            default:
                return false;
        }
    }


    /**
     * This methods get the banner code from the last preferred store and match them to the current flavor of the App
     *
     * @param bannerCode last preferred store bannerCode
     * @return true and false based on the banner matching of last preferred store and the App current flavor.
     */
    public static boolean isPreferredStoreIsOfCurrentBanner(String bannerCode) {


        //SAFEWAY BANNER
        if (isSafewayBanner() && bannerCode.equalsIgnoreCase("1")) {
            return true;
        }
        //VONS BANNER
        else if (isVonsFlavor() && bannerCode.equalsIgnoreCase("2")) {
            return true;
        }
        //OBDARIA BANNER
        else if (isObdariaFlavor() && bannerCode.equalsIgnoreCase("66")) {
            return true;
        }
        //RANDALLS BANNER
        else if (isRandallsFlavor() && bannerCode.equalsIgnoreCase("5")) {
            return true;
        }
        //PAVILIONS BANNER
        else if (isPavilionsFlavor() && bannerCode.equalsIgnoreCase("8")) {
            return true;
        }
        //TOMTHUMB BANNER
        else if (isTomThumbFlavor() && bannerCode.equalsIgnoreCase("6")) {
            return true;
        }
        //SHAWS BANNER
        else if (isShawsFlavor() && bannerCode.equalsIgnoreCase("44")) {
            return true;
        }
        //STARMARKET BANNER
        else if (isStarMarketFlavor() && bannerCode.equalsIgnoreCase("33")) {
            return true;
        }
        //JEWELOSCO BANNER
        else if (isJewelOscoFlavor() && bannerCode.equalsIgnoreCase("55")) {
            return true;
        }
        //ACME BANNER
        else if (isAcmeMarketFlavor() && bannerCode.equalsIgnoreCase("77")) {
            return true;
        }

        // Reached when no flavor matched together with its code. The codes tested above are brand
        // ids from crateBrandId. The first test reads the run-time brand through isSafewayBanner,
        // while the rest use the fixed flavor checks.
        return false;
    }

    /*
     * This method will be called on selecting store or step by step registration
     * edgy button
     */
    public static void navigateToStoreLocator(ViewInfo viewinfo) {

        // Opens the store locator (locatorType 3) under the same parent. Child 36330000, which
        // getChildViewForSignin returns for some My List screens, leads to 36350000; any other
        // child leads to 11200000.
        ViewInfo viewInfo2 = new ViewInfo();
        viewInfo2.parent_view = viewinfo.parent_view;

        if (viewinfo.child_view == 36330000) {
            viewInfo2.child_view = 36350000;
        } else {
            viewInfo2.child_view = 11200000;
        }
        viewInfo2.locatorType = 3;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo2);
    }

    public static void openUrlInWeb(String address, Context context) {
        LogAdapter.verbose("HandleBrandValidation", "URL: " + address);
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        // FLAG_ACTIVITY_NEW_TASK is needed because a non-activity context can be passed here, such
        // as the application context used by openMonopolyDialog, and starting an activity from
        // such a context requires this flag.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

    }

    /**
     * This methods remove the query string from the URL
     *
     * @param url The URL which the string should be filtered
     * @return filtered URL
     */
    public static String filterMetadata(String url) {

        // Cuts the URL at its first encoded '?' ('%3F'). Example: 'a/b%3Fx=1' gives 'a/b'. A URL
        // with a plain '?' is returned unchanged.
        int queryStringMarkIndex = url.indexOf("%3F");

        if (queryStringMarkIndex > -1)
            return url.substring(0, queryStringMarkIndex);
        else
            return url;

    }

    /**
     * This methods check if the Umbrella Branding is enabled on JO or other NAI banner
     *
     * @return true and false based on the Umbrella Branding flag
     */
    public static boolean isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI() {

        // Three flavors always count. The remaining flavor counts only while
        // GlobalSettings.isUmbrellaBrandingOnJOAvailable is set.
        return isShawsFlavor() || isStarMarketFlavor() || isAcmeMarketFlavor() || (GlobalSettings.isUmbrellaBrandingOnJOAvailable && isJewelOscoFlavor());

    }

    /**
     * This methods check if the Umbrella Branding is enabled on JO
     *
     * @return true and false based on the Umbrella Branding flag
     */
    public static boolean isJOBannerWithUmbrellaBrandingFlagDisabled() {

        return (isJewelOscoFlavor() && !GlobalSettings.isUmbrellaBrandingOnJOAvailable);

    }

    /**
     * This methods sets the config info based on the JO banner and GR Feature
     */
    public static void setUpGRFlags(int configInfo) {


        // Under isJewelOscoFlavor, the config bit follows GlobalSettings.isJOGRFeatureEnabled;
        // every other flavor sets it to true.
        if (Utils.isJewelOscoFlavor()) {
            if (Utils.isJewelOscoFlavor() && GlobalSettings.isJOGRFeatureEnabled)
                GlobalSettings.setConfiginfo(configInfo, true);
            else
                GlobalSettings.setConfiginfo(configInfo, false);
        } else {
            GlobalSettings.setConfiginfo(configInfo, true);
        }

    }
    public static void validateSaveButton(boolean changesDetected, CustomSubmitButton submitButton)
    {
        // The content description changes with the validation state, so a screen reader can
        // announce whether saving is currently possible.
        submitButton.setValidated(changesDetected);
        if (changesDetected)
        {
            submitButton.setContentDescription(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.save_changes_button_enabled));
        } else
        {
            submitButton.setContentDescription(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.save_changes_button_disabled));
        }
    }

    /**
     * Is Accessibility enabled for the not
     *
     * @param context current context without being leaked
     * @return true when the accessibility is enabled for the talkback that the user will be notified for
     */
    public static boolean isAccessibilityEnabled(Context context) {
        try {
            // Requires both accessibility and touch exploration to be enabled. Any failure, such
            // as a null context, returns false.
            AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            return am.isEnabled() && am.isTouchExplorationEnabled();
        } catch (Exception e) {

            LogAdapter.debug("", e.getMessage());

            return false;
        }
    }

    /**
     * Walks the offers in order and applies the same per-type rules as the TagObject version, with
     * the banner code taken from the offer and an empty code sent as ''. An early-returning type
     * returns the array as built so far, so the offers after it are not added.
     */
    public static JSONArray generateJSONArray(JSONArray jsonArray, List<Offer> offers, boolean checkStatus) throws Exception {
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        String storeId = Utils.getSelectedStoreId();

        JSONObject jsonObject = null;
        // Declared outside the loop. The default case does not reset it, so an offer of an
        // unlisted type keeps the previous offer's itemType, or FF for the first offer.
        String itemType = "FF";
        for (Offer offer : offers) {
            switch (offer.getOfferTypeInt()) {
                case 1: // WEEKLY_SPECIAL
                    jsonObject = new JSONObject();
                    itemType = "WS";
                    jsonObject.put("clipType", "L");
                    jsonObject.put("referenceId", offer.getOfferId());
                    jsonObject.put("itemType", itemType);
                    jsonObject.put("storeId", storeId);

                    // A null category throws here, even when a positive category id is set.
                    String[] strArray = offer.getCategory().split("`");
                    if (offer.getCategoryID() > 0) {
                        jsonObject.put("categoryId", offer.getCategoryID());
                    } else {
                        DBQueries queries = new DBQueries();
                        for (int i = 0; i < strArray.length; i++) {
                            String category = GlobalSettings.getSingleton().categoriesMapping.get(strArray[i]);
                            if (!TextUtils.isEmpty(category)) {
                                jsonObject.put("categoryId", category);
                                break;
                            }
                        }
                    }

                    String endDate = TimeUtil.getEMJOCDateFormat(offer.getEndDate());
                    jsonObject.put("description", offer.getDescription());
                    jsonObject.put("title", offer.getTitle());
                    jsonObject.put("endDate", endDate);

                    jsonArray.put(jsonObject);
                    return jsonArray;

                case 3: // PERSONALIZED_DEAL
                    itemType = "PD";
                    break;
                case 2: // COUPON_CENTER
                    itemType = "CC";
                    break;
                case 9: // MANUFACTURE_COUPON
                    itemType = "MF";
                    break;
                case 10: // STORE_COUPON
                    itemType = "SC";
                    break;
                case 5: // YCS
                    jsonObject = new JSONObject();
                    jsonObject.put("clipType", "L");
                    jsonObject.put("itemId", offer.getOfferId());
                    jsonObject.put("itemType", "YCS");
                    jsonObject.put("storeId", storeId);
                    jsonArray.put(jsonObject);
                    return jsonArray;

                case 12:
                case 13:
                    itemType = "GR";
                    break;
                case 11: // MultiCardSelect
                    jsonObject = new JSONObject();
                    jsonObject.put("clipType", "L");
                    jsonObject.put("referenceId", offer.getOfferId());
                    jsonObject.put("itemType", "MCS");
                    jsonObject.put("categoryId", offer.getCategoryID());
                    jsonArray.put(jsonObject);
                    return jsonArray;

                case 14:
                    itemType = "TR";
                    break;

                case 7:
                    jsonObject = new JSONObject();
                    jsonObject.put("clipType", "L");
                    jsonObject.put("itemId", offer.getUpcId());
                    jsonObject.put("itemType", "UPC");
                    jsonObject.put("categoryId", offer.getCategoryID());
                    jsonArray.put(jsonObject);
                    return jsonArray;

                case 0:
                case 6:
                    jsonObject = new JSONObject();
                    itemType = "FF";
                    jsonObject.put("clipType", "L");
                    jsonObject.put("itemType", itemType);
                    if (offer.getCategory() != null) {
                        String[] strArray1 = offer.getCategory().split("`");
                        if (offer.getCategoryID() > 0) {
                            jsonObject.put("categoryId", offer.getCategoryID());
                        } else {
                            DBQueries queries = new DBQueries();
                            for (int i = 0; i < strArray1.length; i++) {
                                String category = GlobalSettings.getSingleton().categoriesMapping.get(strArray1[i]);
                                if (!TextUtils.isEmpty(category)) {
                                    jsonObject.put("categoryId", category);
                                    break;
                                } else {
                                    jsonObject.put("categoryId", "0");
                                }
                            }
                        }
                    } else {
                        jsonObject.put("categoryId", "0");
                    }
                    jsonObject.put("description", offer.getTitle());
                    jsonArray.put(jsonObject);
                    return jsonArray;
                default:
                    break;
            }
            // The same clip rules as the TagObject version, worked out again for each offer in the
            // list.
            boolean addButtonOneTap = false;
            addButtonOneTap = GlobalSettings.addButton instanceof OneTapAddButton;
            boolean bOfferAdded = offer.getStatus() == Offer.OfferStatus.NotAdded || offer.getStatus() == Offer.OfferStatus.AddedToCardInProgress;
            boolean bCheckStatus = checkStatus || addButtonOneTap;
            String clipType = "C";
            int index = (bOfferAdded & bCheckStatus) ? 2 : 1;
            if (index == 1) {
                if ((offer.getStatus() == Offer.OfferStatus.NotAdded || offer.getStatus() == Offer.OfferStatus.AddedToCardInProgress) && !checkStatus && !addButtonOneTap) {
                    clipType = "C";
                } else {
                    clipType = "L";
                }
            } else {
                clipType = "C";
            }
            for (int i = 0; i < index; i++) {
                try {
                    JSONObject jsonObject1 = new JSONObject();
                    if (i == 0) {
                        jsonObject1.put("clipType", clipType);
                        if (itemType.equalsIgnoreCase("GR")) {
                            String vendorBannerCode = "";
                            vendorBannerCode = TextUtils.isEmpty(offer.getVendorBannerCode()) ? "" : offer.getVendorBannerCode();
                            jsonObject1.put("vndrBannerCd", vendorBannerCode);
                        }

                    } else {
                        jsonObject1.put("clipType", "L");
                    }
                    jsonObject1.put("itemId", offer.getOfferId());
                    jsonObject1.put("itemType", itemType);

                    if (itemType.equalsIgnoreCase("MF")) {

                        //get vendor banner code for Mf
                        String vendorBannerCode = "";
                        vendorBannerCode = TextUtils.isEmpty(offer.getVendorBannerCode()) ? "" : offer.getVendorBannerCode();
                        jsonObject1.put("vndrBannerCd", vendorBannerCode);
                    }

                    jsonArray.put(jsonObject1);
                } catch (JSONException je) {
                    je.printStackTrace();
                    break;
                }
            }
        }
        return jsonArray;

    }

    public static boolean forcePullIfOffersLoadedFromLegacyAPI(boolean forcePull) {
        // Forces a pull in three cases: the cached offers came from the legacy services, a store
        // change is pending, or BaseFragment.isSyncOnStoreSelect is set. The source flags are then
        // switched to mark the data as coming from the new services.
        GalleryPreferences galleryPreferences = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());
        if (galleryPreferences.isDataLoadedFromLegacyServices()) {
            forcePull = true;
        }
        if (!forcePull) {
            // Consulted only when nothing else has forced a pull, so a pending store change
            // survives a call that was forced for another reason. The store-change flag is
            // consumed here.
            if (GlobalSettings.isStoreChanged) {
                GlobalSettings.isStoreChanged = false;
                forcePull = true;
            } else if (BaseFragment.isSyncOnStoreSelect) {
                forcePull = true;
            }
        }
        galleryPreferences.setDataLoadedFromLegacyServices(false);
        galleryPreferences.setDataLoadedFromNewServices(true);
        return forcePull;
    }

    public static boolean forcePullIfOffersLoadedFromNewAPI(boolean forcePull) {
        // Forces a pull only when the cached data came from the new services, then marks the data
        // as legacy. Store changes are not consulted here.
        GalleryPreferences galleryPreferences = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());
        if (galleryPreferences.isDataLoadedFromNewServices()) {
            forcePull = true;
        }
        galleryPreferences.setDataLoadedFromLegacyServices(true);
        galleryPreferences.setDataLoadedFromNewServices(false);
        return forcePull;
    }



    /**
     * This methods check the AddButton tag object if it is null or the text of AddButton is mentioned as “Added".
     * @return  true and false based on the TagObject and AddButton text "Added".
     */
    public static boolean checkForTagObjectNullAndAddedText(Utils.TagObject addButton) {
        // True for a null tag, or when the tag's view holds an add_offer_button whose text equals
        // the 'added' string, ignoring case. A tag without a view or without that button returns
        // false.
        if (addButton == null) {
            return true;
        } else {
            if (addButton.v != null) {

                Button addItemButton = addButton.v
                        .findViewById(R.id.add_offer_button);
                String addButtonText = "";
                if(addItemButton !=null)
                    addButtonText = addItemButton.getText().toString();

                if (addButtonText.equalsIgnoreCase(GlobalSettings.getSingleton().getAppContext().getString(R.string.added))) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * This methods is used to get the Brand name based on the Brand Id
     * @return  Brand name as string
     */
    public static String getBrandNameByBrandId() {

        // Looks up the selected store's brand id in hashMapBrandId. An unknown id gives null,
        // which populateCookies checks for before using the result.
        StoreInfoPreferences defaultPref = new StoreInfoPreferences(
                GlobalSettings.getSingleton().getAppContext());

        Store store = defaultPref.getSelectedStore();
        String BrandId = hashMapBrandId.get(store.getBrandId());
        return BrandId;
    }

    /**
     * Mutable holder for one offer's state; generateJSONArray and NetUtils.syncItemToEMJOC take it
     * as input. Each constructor fills only its own fields, and the rest keep Java defaults (null,
     * 0, false). For example, a categoryId of 0 makes generateJSONArray look the category up by
     * name.
     */
    public static class TagObject {
        public View v;
        public OfferBaseFragment parent;
        public Offer.OfferStatus offerStatus;
        public OfferType offerType;
        public int dbId, position, groupPosition, viewType, categoryId, offerTypeInt;
        public String offerId, category, desc, title;
        /**
         * Both start as '' and their setters ignore null, so getTrackEvent and getTrackCategory
         * never return null.
         */
        private String trackEvent = "", trackCategory = "";
        private int displayIndex = 0;

        public int[] imagePos;
        public List<String> companionOffers;
        public String aisle = null, upcId;
        public String qty, upcOffers, tableName;
        public boolean isChecked, boxTopFlag = false, recentPurchaseListAdd = false, isOfferDetailScreen = false, doNotSyncToISL = false, pIndexFlag = false, isWelcomeOffer = false;
        public String imageUrl;
        public String vndrBannerCd;
        public String shoppingListItemID = null;
        public long endDate;
        public String endDateString;

        public TagObject(View view, String offerId, OfferType offerType, Offer.OfferStatus offerStatus, int offerTypeInt) {

            this.v = view;
            this.offerId = offerId;
            this.offerStatus = offerStatus;
            this.offerType = offerType;
            this.offerTypeInt = offerTypeInt;
        }

        public TagObject(View view, String offerId, OfferType offerType, Offer.OfferStatus offerStatus, String category, int offerTypeInt) {

            this.v = view;
            this.offerId = offerId;
            this.offerStatus = offerStatus;
            this.offerType = offerType;
            this.category = category;
            this.offerTypeInt = offerTypeInt;
        }

        public TagObject(View view, String offerId, OfferType offerType, Offer.OfferStatus offerStatus, String category, int offerTypeInt, List<String> companionOffersList) {

            this.v = view;
            this.offerId = offerId;
            this.offerStatus = offerStatus;
            this.offerType = offerType;
            this.category = category;
            this.offerTypeInt = offerTypeInt;
            this.companionOffers = companionOffersList;
        }

        /**
         * Constructors without offerTypeInt leave it at 0, which generateJSONArray writes as a
         * single free-form FF entry.
         */
        public TagObject(int dbId, String offerId, OfferType offerType) {
            this.dbId = dbId;
            this.offerId = offerId;
            this.offerType = offerType;
        }

        public TagObject(int dbId, String offerId, OfferType offerType, String title, String desc, String category, String quantity, String upcId) {
            this.dbId = dbId;
            this.offerId = offerId;
            this.offerType = offerType;
            this.title = title;
            this.desc = desc;
            this.category = category;
            this.qty = quantity;
            this.upcId = upcId;
        }

        public TagObject(int dbId, String offerId, OfferType offerType, String title, String desc, String category, String quantity, String upcId, String upcOffers) {
            this.dbId = dbId;
            this.offerId = offerId;
            this.offerType = offerType;
            this.title = title;
            this.desc = desc;
            this.category = category;
            this.qty = quantity;
            this.upcId = upcId;
            this.upcOffers = upcOffers;
        }

        /**
         * The form used by handleDeepLinkToJ4uClip: offer id, type, status and type code, with no
         * view attached.
         */
        public TagObject(String offerId, OfferType offerType, Offer.OfferStatus offerStatus, int offerTypeInt) {

            this.offerType = offerType;
            this.offerId = offerId;
            this.offerStatus = offerStatus;
            this.offerTypeInt = offerTypeInt;

        }

        public TagObject(String offerId, OfferType offerType) {

            this.offerType = offerType;
            this.offerId = offerId;
        }

        public TagObject(String offerId, String category, View view) {
            this.offerId = offerId;
            this.category = category;
            this.v = view;
        }

        public int getOfferTypeInt() {
            return offerTypeInt;
        }

        public void setOfferTypeInt(int offerTypeInt) {
            this.offerTypeInt = offerTypeInt;
        }

        public Offer.OfferStatus getStatus() {
            return offerStatus;
        }

        public String getUpcId() {
            return upcId;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCategory() {
            return category;
        }

        public OfferType getOfferType() {
            return offerType;
        }

        public void setDisplayIndex(int displayIndex) {
            this.displayIndex = displayIndex;
        }

        public int getDisplayIndex() {
            return displayIndex;
        }

        public String getUPCOffers() {
            return upcOffers;
        }

        public void setTrackEvent(String trackAction) {
            if (trackAction == null) return;
            trackEvent = trackAction;
        }

        public void setTrackCategory(String trackAction) {
            if (trackAction == null) return;
            trackCategory = trackAction;
        }

        public String getTrackEvent() {
            return trackEvent;
        }

        public String getTrackCategory() {
            return trackCategory;
        }
    }


    /**
     * This method formats the given receipt date as its month or its day
     *
     * @return formatted month or day
     */
    public static String getJavaDateMonthOrDay(String date, boolean isMonth) {
        String result = null;
        // Parses with Constants.RECEIPT_DATE_FORMAT and formats with the month or the day pattern.
        // An unparsable date returns null. Only ParseException is caught, so a null date throws.
        try {
            Date convertedDate = null;
            convertedDate = Constants.RECEIPT_DATE_FORMAT.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(convertedDate);
            if (isMonth)
                result = Constants.RECEIPT_DATE_FORMAT_MONTH.format(convertedDate);
            else
                result = Constants.RECEIPT_DATE_FORMAT_DAY.format(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * This method is use to convert number with decimal to proper format
     *
     * @return proper formatted number
     */
    public static String checkAndAddZerosAndNegativeSign(String tempSavingsValue) {
        // Null or blank input gives ''. The value is rounded to two places with DecimalFormat's
        // default half-even mode, and the minus moves behind the dollar sign: '-1.5' gives
        // '$-1.50' and '2' gives '$2.00'. Non-numeric text throws NumberFormatException.
        if (tempSavingsValue != null && tempSavingsValue.trim().length() > 0) {

            Float savingsValue = Float.parseFloat(tempSavingsValue);


            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            decimalFormat.setMaximumFractionDigits(2);

            String tempRoundOffValue = decimalFormat.format(savingsValue);

            if (tempRoundOffValue.contains("-")) {
                return "$-" + tempRoundOffValue.replaceAll("-", "");
            } else {
                return "$" + tempRoundOffValue;
            }
        }
        return "";
    }

    public static Spanned fromHtml(String s) {
        Spanned result = null;
        // The flags overload arrived in API 24. FROM_HTML_MODE_LEGACY parses the way the older
        // one-argument form does, so both branches render alike.
        if (Build.VERSION.SDK_INT >= 24) {
            result = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(s);
        }
        return result;
    }

    /**
     * This method will called from ExactTarget.
     * based on the value from ET, navigate to respective page.
     *
     * @param pSection Selected Section name.
     * @return object of ViewInfo class
     */
    public static ViewInfo getSectionType_ForETPush(String pSection) {
        ViewInfo viewInfo = null;
        // Returns null for an empty section. Matching ignores case through toUpperCase. An unknown
        // section returns a ViewInfo whose fields keep their defaults.
        if (!TextUtils.isEmpty(pSection)) {
            viewInfo = new ViewInfo();

            switch (pSection.toUpperCase()) {
                case "WEEKLYAD":
                    viewInfo.parent_view = 11000000;
                    viewInfo.child_view = 11000000;
                    // Only some sections set bFromETNotification; MYACCOUNT and the later cases
                    // leave it at its default.
                    viewInfo.bFromETNotification = true;
                    break;


                case "J4U":
                case "J4UMULTICLIP":
                case "JUSTFORU":
                case "J4UASSOCIATEOFFER":
                    viewInfo.parent_view = 70000000;
                    viewInfo.child_view = 70000000;
                    viewInfo.bFromETNotification = true;
                    break;


                case "MYLIST":
                    viewInfo.parent_view = 30000000;
                    viewInfo.child_view = 30000000;
                    viewInfo.bFromETNotification = true;
                    break;


                case "MYSTORE":
                    viewInfo.parent_view = 20000000;
                    viewInfo.child_view = 20000000;
                    viewInfo.bFromETNotification = true;
                    break;


                case "MYACCOUNT":
                    viewInfo.parent_view = 20000000;
                    viewInfo.child_view = 21100000;
                    break;


                case "FINDSTORE":
                    viewInfo.parent_view = 40000000;
                    viewInfo.child_view = 40000000;
                    viewInfo.bFromETNotification = true;
                    break;


                case "SETTINGS":
                    viewInfo.parent_view = 50000000;
                    viewInfo.child_view = 50000000;
                    break;


                case "SCAN":
                    viewInfo.parent_view = 80000000;
                    viewInfo.child_view = 80000000;
                    break;

                case "HOMESCREEN":
                    viewInfo.parent_view = 10000000;
                    viewInfo.child_view = 10000000;
                    break;

                case "REWARDS":
                case "GR":
                    // Records a banner click before routing to the rewards screen.
                    OmnitureTag.getInstance().trackAdBannersClickEvents(false, false);
                    viewInfo.parent_view = 22200000;
                    viewInfo.child_view = 22200000;
                    break;

                // MONOPOLY
                case "MONOPOLY":
                case "STR_MONOPOLY":

                    // These sections act at once instead of navigating: they open the monopoly
                    // dialog, or ask before launching another app for the pharmacy and delivery
                    // sections. They still return a ViewInfo whose views were never set.
                    OmnitureTag.getInstance().trackAdBannersClickEvents(true, false);
                    openMonopolyDialog();

                    break;

                case "PHARMACY":
                    GlobalSettings.getSingleton().getMainActivity()
                            .dialogBeforeLaunchingOtherApp(10000000, R.string.pharmacy_classname);
                    break;
                case "DELIVERY":
                    OmnitureTag.getInstance().trackAdBannersClickEvents(false, false);
                    GlobalSettings.getSingleton().getMainActivity()
                            .dialogBeforeLaunchingOtherApp(10000000, R.string.home_grocery_classname);
                    break;

                case "MYPURCHASES":
                    viewInfo.parent_view = 14;
                    viewInfo.child_view = 27000000;
                    break;

                case "CHANGEPASSWORD":
                    viewInfo.parent_view = 14;
                    viewInfo.child_view = 28100000;
                    break;
                case "CHANGEEMAIL":
                    viewInfo.parent_view = 14;
                    viewInfo.child_view = 28300000;
                    break;

                case "CHANGEPHONE":
                    viewInfo.parent_view = 14;
                    viewInfo.child_view = 28200000;
                    break;


                case "ACCOUNTNOTIFICATIONS":
                    viewInfo.parent_view = 14;
                    viewInfo.child_view = 53000000;
                    break;

                case "SIGNIN":
                    viewInfo.parent_view = 45000000;
                    viewInfo.child_view = 45000000;
                    break;


                case "SYNCALL":
                    viewInfo.parent_view = 3;
                    viewInfo.child_view = 3;
                    break;


                case "CUSTOMIZECATEGORIES":
                    viewInfo.parent_view = 4;
                    viewInfo.child_view = 4;
                    break;


                case "SCANSETTING":
                    viewInfo.parent_view = 59000000;
                    viewInfo.child_view = 59000000;
                    break;


                case "FAQ":
                    // Web sections set a URL and the id of the matching menu item, under parent
                    // and child view 2.
                    viewInfo.webUrl = AllURLs.getHelpURL();
                    viewInfo.viewId = R.id.faq;
                    viewInfo.parent_view = 2;
                    viewInfo.child_view = 2;
                    break;


                case "FEEDBACK":
                    viewInfo.parent_view = 21110000;
                    viewInfo.child_view = 21110000;
                    break;


                case "OURSTORY":
                    viewInfo.webUrl = AllURLs.getAboutUsURL();
                    viewInfo.viewId = R.id.our_stories;
                    viewInfo.parent_view = 2;
                    viewInfo.child_view = 2;
                    break;


                case "PRIVACYPOLICY":
                    viewInfo.webUrl = AllURLs.getPrivacyPolicyURL();
                    viewInfo.viewId = R.id.privacy_policy;
                    viewInfo.parent_view = 2;
                    viewInfo.child_view = 2;
                    break;

                case "TERMSOFUSE":
                    viewInfo.webUrl = AllURLs.getTermsOfUseURL();
                    viewInfo.viewId = R.id.termsofuse;
                    viewInfo.parent_view = 2;
                    viewInfo.child_view = 2;
                    break;


                case "COUPONPOLICIES":
                    viewInfo.webUrl = AllURLs.getCouponPolicyURL();
                    viewInfo.viewId = R.id.coupon_policies;
                    viewInfo.parent_view = 2;
                    viewInfo.child_view = 2;
                    break;


                case "THIRDPARTYANDOPENSOURCE":
                    viewInfo.webUrl = AllURLs.getThirdParty_OpenSourceUseURL();
                    viewInfo.viewId = R.id.thirdparty_opensource;
                    viewInfo.parent_view = 2;
                    viewInfo.child_view = 2;
                    break;


                case "TERMSANDPOLICIES":
                    viewInfo.viewId = R.id.terms;
                    viewInfo.parent_view = 56000000;
                    viewInfo.child_view = 56000000;
                    break;

                case "PROGRAMDETAILS":
                    viewInfo.parent_view = 2;
                    viewInfo.child_view = 2;
                    viewInfo.viewId = R.id.rewards_header_layout;
                    viewInfo.webUrl = AllURLs.getRewardWebPageURL();
                    break;

                case "MESSAGES":
                    viewInfo.parent_view = 12;
                    viewInfo.child_view = 12;
                    break;
                case "QRCODE":
                    viewInfo.parent_view = 10000000;
                    viewInfo.child_view = 27;
                    // QR and Code 128 open the same child view 27 with a different barcode format
                    // and are not added to the sub-stack.
                    viewInfo.addToSubStack = false;
                    viewInfo.barcodeFormat = BarcodeFormat.QR_CODE;
                    break;
                case "128BARCODE":
                    viewInfo.parent_view = 10000000;
                    viewInfo.child_view = 27;
                    viewInfo.addToSubStack = false;
                    viewInfo.barcodeFormat = BarcodeFormat.CODE_128;
                    break;
                case "REWARDSPROGRAMDETAILS":
                    viewInfo.parent_view = 22200000;
                    // The child depends on login state: 29 when logged in, and the rewards screen
                    // itself otherwise.
                    LoginPreferences loginPrefs = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
                    if (loginPrefs.getIsLoggedIn()) {
                        viewInfo.child_view = 29;
                    } else {
                        viewInfo.child_view = 22200000;
                    }
                    break;
            }
        }

        return viewInfo;
    }

    // method to call the action from Exact Target for monopoly
    private static void openMonopolyDialog() {

        // Uses the seven-argument showMessageDialog with no title and with both title and message
        // aligned left. OK records the confirm click and opens the ad URL through the application
        // context; cancel only records its click. Both buttons close the dialog as AlertDialog
        // buttons do.
        showMessageDialog(null, GlobalSettings.getSingleton().getAppContext().getString(R.string.monopoly_dialog_text),
                new DialogButton(GlobalSettings.getSingleton().getMainActivity().getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("click on confirm", "j4u:GR:notification:confirm_button");
                        AllURLs.getOnClickMonopolyAdUrl();
                        String url = AllURLs.getOnClickMonopolyAdUrl();
                        Utils.openUrlInWeb(url, GlobalSettings.getSingleton().getAppContext());
                    }
                }), new DialogButton(GlobalSettings.getSingleton().getMainActivity().getString(R.string.cancel_placeholder), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("click on cancel", "j4u:GR:notification:cancel_button");
                    }
                }), null, Gravity.LEFT, Gravity.LEFT);
    }

    /**
     * This methods to get current app version
     *
     * @return app version as string
     */
    public static String getAppVersion() {
        String appversion = "";
        try {
            // Returns this package's versionName, or '' when the package lookup fails.
            PackageInfo pInfo = GlobalSettings.getSingleton().getAppContext().getPackageManager().getPackageInfo(
                    GlobalSettings.getSingleton().getAppContext().getPackageName(), 0);
            appversion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appversion;
    }

    /**
     * This methods to get the zip code of the User
     *
     * @return zip code as string
     */
    public static String getZipCode() {
        String zipCode = "";
        // Returns '' for a logged-out user or for a profile without a zip code.
        if (GlobalSettings.getSingleton().getIsLoggedIn()) {
            UserProfilePreferences userProfilePreferences = new UserProfilePreferences(
                    GlobalSettings.getSingleton().getAppContext());

            if (userProfilePreferences.getUserProfileZipCode() != null) {
                zipCode = userProfilePreferences.getUserProfileZipCode();
            }
        }
        return zipCode;
    }

    public static void callOktaAuthn(User user) {
        AppPreferences appPreferences = new AppPreferences(GlobalSettings.getSingleton().getAppContext());
        // Signs the user in with a password grant. uid and password are URL-encoded as UTF-8 so
        // characters such as '&' or '=' cannot split the form body; the raw values are used only
        // if the encoding is unsupported.
        String UID = "";
        String password = "";
        try {
            UID = URLEncoder.encode(user.getUid(), "utf-8");
            password = URLEncoder.encode(user.getPassword(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            UID = user.getUid();
            password = user.getPassword();
        }

        String body = "username=" + UID + "&password=" + password + "&grant_type=password&scope=openid profile offline_access";

        String clientId = appPreferences.getClientId();
        String clientSecret = appPreferences.getClientSecret();
        String oktaHostName = appPreferences.getOktaHostName();
        String oktaUri = appPreferences.getOktaUri();
        // Client id and secret come from AppPreferences and are sent as a Base64 basic-auth value;
        // NO_WRAP keeps that value on one header line.
        String encodedClientIdSecret = clientId + ":" + clientSecret;
        String OktaUrl = oktaHostName + oktaUri;
        String authHeaderValue = Base64.encodeToString(encodedClientIdSecret.getBytes(), Base64.NO_WRAP);

        NetworkConnectionHttps network = new NetworkConnectionHttps();
        HttpURLConnection httpsUrlConnection = network.Execute(1, OktaUrl, null, body, null, authHeaderValue);
        String entityResponse;
        try {
            // Both tokens must be present: getString throws for a missing one, the catch logs it,
            // and nothing is stored. On success the access token goes to the preferences and to
            // GlobalSettings, and the authenticator handshake then runs with the uid.
            entityResponse = network.processEntity(httpsUrlConnection);
            if (entityResponse != null) {
                JSONObject json_data = new JSONObject(entityResponse);

                String accessToken = json_data.getString("access_token");
                String refreshToken = json_data.getString("refresh_token");

                appPreferences.setAccessToken(accessToken);
                appPreferences.setRefreshToken(refreshToken);
                GlobalSettings.getSingleton().setToken(accessToken);

                SSOUtils.handshakeWithAuthenticator(user.getUid());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Integer getStoreImageBrandId(String brandId) {
        // Maps a brand id to its store banner drawable. The table is rebuilt on every call, and an
        // unknown id gives a null Integer, which throws if a caller unboxes it.
        HashMap<String, Integer> bannerHM = new HashMap();
        bannerHM.put("1", R.drawable.mystore_banner_safeway);
        bannerHM.put("2", R.drawable.mystore_banner_vons);
        bannerHM.put("5", R.drawable.mystore_banner_randalls);
        bannerHM.put("6", R.drawable.mystore_banner_tomthumb);
        bannerHM.put("8", R.drawable.mystore_banner_pavilions);
        bannerHM.put("55", R.drawable.mystore_banner_jo);
        bannerHM.put("66", R.drawable.mystore_banner_obdaria);
        bannerHM.put("44", R.drawable.mystore_banner_shaws);
        bannerHM.put("33", R.drawable.mystore_banner_starmarket);
        bannerHM.put("77", R.drawable.mystore_banner_acme);
        return bannerHM.get(brandId);
    }

    /**
     * Method To get the previous page name.
     */
    public static String getPreviousPageName() {
        // Returns '' when there is no main activity or it has no fragment manager.
        SafewayMainActivity mainActivity = GlobalSettings.getSingleton().getMainActivity();
        FragmentManager manager = null;
        if (mainActivity != null)
            manager = mainActivity.getSupportFragmentManager();
        return manager != null ? ViewManager.getInstance().getPreviousPageName(manager) : "";
    }



    public static boolean isTokenExpired(long expireTime) {

        // expireTime is passed to the JWT library's isExpired as a leeway in seconds. A missing
        // token, or one that cannot be decoded, counts as expired.
        Context context = GlobalSettings.getSingleton().getAppContext();
        String accessToken = null;
        boolean expired = true;

        accessToken = new AppPreferences(context).getAccessToken();

        if(accessToken != null) {
            try {

                expired = new JWT(accessToken).isExpired(expireTime);
            } catch (DecodeException exception) {
                exception.printStackTrace();
                expired = true;
            }


            if (expired) {
                return true;
            }

            return false;
        } else
        {
            return true;
        }
    }

    public static boolean isTokenExpired() {

        // Uses ten seconds of leeway.
        return isTokenExpired(10L);
    }

    public static void showCCPAAlert()
    {
        try {
            // Built on the main activity from HTML string resources. Continue only closes the
            // alert; the privacy button closes it and opens the privacy policy URL. Any failure is
            // logged when developing, and the alert then does not appear.
            AlertDialog.Builder alertbox = new AlertDialog.Builder(GlobalSettings.getSingleton().getMainActivity());
            String title = GlobalSettings.getSingleton().getMainActivity().getString(R.string.txt_ccpa_alert_title);
            String title_desc = GlobalSettings.getSingleton().getMainActivity().getString(R.string.txt_ccpa_alert_title_desc);
            alertbox.setTitle(Html.fromHtml(title));
            alertbox.setMessage(Html.fromHtml(title_desc)).setCancelable(false)
                    .setPositiveButton(R.string.txt_alert_continue,
                            (dialog, id) -> dialog.cancel())
                    .setNegativeButton(R.string.txt_ccpa_alert_privacy_policy,
                            (dialog, id) -> {
                                dialog.cancel();
                                String url = AllURLs.getPrivacyPolicyURL();
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                GlobalSettings.getSingleton().getMainActivity().startActivity(intent);
                            });
            AlertDialog dialog = alertbox.show();
            TextView textView = (TextView) dialog.findViewById(android.R.id.message);
            if(textView != null) {
                // Left-aligns the message text in the layout direction when the message view is
                // found.
                textView.setGravity(Gravity.START);
            }
        } catch (Exception exc) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose("Utils", exc.toString());
            }
        }
    }

    /**
     * This methods clears My Card and My list offer ids
     */
    public static void handleClipFailUI(String mOfferId, OfferType offerType)
    {
        try {
            // Removes the offer id from both the card and the list state held by CouponStateInfo.
            // Failures are logged, not thrown.
            CouponStateInfo.deleteMyCardOfferId(mOfferId);
            CouponStateInfo.deleteMyListOfferIds(mOfferId,offerType);
        } catch (Exception ne) {
            ne.printStackTrace();
            if (LogAdapter.DEVELOPING)
                LogAdapter.error(TAG, "handleClipFailUI::" + LogAdapter.stack2string(ne));
        }
    }


    /*
     * This method will return strings in camel case
     */
    public static String toCamelCase(String inputString) {
        // Proper-cases every space-separated word and puts a space between them. "hello WORLD"
        // gives "Hello World". A null input is returned as null.
        try {
            String result = "";
            String temp = "";
            String[] items = inputString.split(" ");
            for (String item : items) {
                // Empty pieces from repeated spaces become empty words, so 'a  b' keeps both
                // spaces and becomes 'A  B'.
                temp = TextUtils.isEmpty(item) ? "" : toProperCase(item);
                result += (result.isEmpty() ? "" : " ") + temp;
            }
            return result;
        } catch (Exception ne) {
            return inputString;
        }
    }

    /*
     * Changes first letter in capital and rest string in small
     */
    public static String toProperCase(String inputString) {
        // Needs at least one character, because an empty string throws
        // StringIndexOutOfBoundsException; this is why toCamelCase skips empty words. Example:
        // 'hELLO' gives 'Hello'.
        String result = inputString.substring(0, 1).toUpperCase() + inputString.substring(1).toLowerCase();
        return result;
    }


    /*
     * formats the hidden categories update request to json
     * @return String
     */
    public static String getRequestDataForUpdateCategories() {
        // Produces {'definitionId':'hiddencategory','values':[…]} with the hidden category ids
        // from CategoryDbManager. A null id array leaves out 'values', and a JSON failure returns
        // null.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray;

        try {

            jsonObject.put("definitionId", "hiddencategory");

            CategoryDbManager dbManager = new CategoryDbManager();
            jsonArray = dbManager.getHiddenCategoryIDs();
            if (jsonArray != null) {
                jsonObject.put("values", jsonArray);
            }

        } catch (JSONException je) {
            je.printStackTrace();
            return null;
        }
        return jsonObject.toString();
    }


    /**
     * This methods check is offers should be loaded offline or not
     */
    public static boolean loadOffersOffline(boolean bSyncCompanion, boolean bSyncAisle) {
        long galleryTS;
        GalleryTimeStampPreferences galleryTimeStampPreference = new GalleryTimeStampPreferences(
                GlobalSettings.getSingleton().getAppContext());

        // True means cached offers may be used: the companion timestamp is under 3 hours old and
        // neither a companion nor an aisle sync was requested. Example: a timestamp 4 hours old
        // gives 14,400,000 ms, so the result is false.
        galleryTS = galleryTimeStampPreference.getCompanionTs();

        long timeDiff = new Date().getTime() - galleryTS;

        // 10800000 ms = 3 hours. if < 3 Hours, then no need make call
        if (timeDiff < 10800000L
                && !bSyncCompanion && !bSyncAisle) {
            return true;
        } else {

            return false;
        }
    }


    /**
     * This methods return the User info from OktaClaim via JWT library
     */
    public static UserProfile getUserInfoFromOktaClaim(String token) {
        // Decodes the token's payload locally with the JWT library, which does not verify the
        // signature, and copies the claims into a new UserProfile. A claim that is absent reads as
        // null through asString. A token that cannot be decoded returns an empty profile and
        // leaves the box-top preference untouched.
        String storeId,hhid,firstName,lastName,phoneNumber,aLN,safeCustGuID,postalCode,email;
        UserProfile userProfileInfo = new UserProfile();

        try {
            JWT jwt = new JWT(token);

            storeId = jwt.getClaim("str").asString();
            postalCode = jwt.getClaim("zip").asString();
            email = jwt.getClaim("sub").asString(); //User email/login
            hhid = jwt.getClaim("hid").asString();
            aLN = jwt.getClaim("aln").asString();
            String dn = jwt.getClaim("dnm").asString();
            safeCustGuID = jwt.getClaim("gid").asString();
            firstName = jwt.getClaim("fnm").asString();
            String safeWayCard = jwt.getClaim("ecc").asString();
            phoneNumber = jwt.getClaim("phn").asString();
            lastName = jwt.getClaim("lnm").asString();
            String boxTopOfferId = jwt.getClaim("bid").asString();

            LogAdapter.debug("Utils", "******JWT DATA****** \n" +
                    "storeId = " + storeId + "\n" +
                    "zipCode = " + postalCode + "\n" +
                    "email = " + email + "\n" +
                    "HHid = " + hhid + "\n" +
                    "sCoremaClubCardNumber = " + aLN + "\n" +
                    "dnm = " + dn + "\n" +
                    "SafeCustGuID = " + safeCustGuID + "\n" +
                    "firstName = " + firstName + "\n" +
                    "SafeWayCard = " + safeWayCard + "\n" +
                    "phoneNumber = " + phoneNumber + "\n" +
                    "lastName = " + lastName + "\n" +
                    "boxTopId = " + boxTopOfferId);

            userProfileInfo.setStoreId(storeId);
            userProfileInfo.setEmail(email);
            userProfileInfo.setHhid(hhid);
            userProfileInfo.setFirstName(firstName);
            userProfileInfo.setLastName(lastName);
            userProfileInfo.setPhoneNumber(phoneNumber);
            userProfileInfo.setSafeCustGuID(safeCustGuID);
            userProfileInfo.setPostalCode(postalCode);
            userProfileInfo.setCoremaClubCardNumber(aLN);
            userProfileInfo.setDn(dn);
            userProfileInfo.setSafeWayCard(safeWayCard);

            // The box-top opt-in is reset to false, then set to true only when the token carries a
            // non-empty box-top id.
            UserProfilePreferences pref = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
            // Optin boxtop offer
            pref.setUserBoxTopOfferOptInFlag(false);
            if(!TextUtils.isEmpty(boxTopOfferId))
                pref.setUserBoxTopOfferOptInFlag(true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return userProfileInfo;
    }

    public static void setNoPharmacyData(Store selectedStore) {
        // Changes the given store in place: the pharmacy hours, phone and fax are cleared, and
        // HasPharmacy is set to '0'.
        selectedStore.setMetadata("PharmacyHours", "");
        selectedStore.setMetadata("PharmacyPhone", "");
        selectedStore.setMetadata("PharmacyFax", "");
        selectedStore.setMetadata("HasPharmacy", "0");
    }

    public static void populateCookies() {
        // Sets cookies on the weekly-ad domain, built by putting the brand name in place of the
        // first '%@' of AllURLs.WEEKLY_AD_COOKIE_DOMAIN. For a logged-in user,
        // GlobalSettings.FEATURE_ISL_COOKIE_STATE picks plain per-field cookies (off) or two
        // URL-encoded JSON cookies (on). For a logged-out user, the flag on writes store-only info
        // and the flag off removes every cookie in the WebView store.
        String brandName = getBrandNameByBrandId();
        // the acme banner uses the acmemarkets domain
        if (getBrandNameByBrandId() != null && getBrandNameByBrandId().equalsIgnoreCase("acme"))
            brandName = brandName.replace("acme", "acmemarkets");

        CookieManager cookieManager = CookieManager.getInstance();
        JSONObject syndUserInfoJSON = new JSONObject();
        JSONObject sharedSessionJSON = new JSONObject();
        UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());

        UserProfile userProfile = userProfilePreferences.getUserProfile();
        String modifiedDomain = AllURLs.WEEKLY_AD_COOKIE_DOMAIN.replaceFirst("%@", brandName);
        StoreInfoPreferences infoPrefs = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        String storeId = infoPrefs.getSelectedStoreId();
        Store selectedStore = infoPrefs.getSelectedStore();

        String storeAddress = selectedStore.getAddress();
        String storeZipCode = selectedStore.getZipCode();

        if (GlobalSettings.checkUserLoginState()) {

            AppPreferences mPreferences = new AppPreferences(GlobalSettings.getSingleton().getMainActivity());
            String accessToken = mPreferences.getAccessToken();
            String refreshToken = mPreferences.getRefreshToken();
            int issueTime = 0;
            int expireTime = 0;
            if (accessToken != null) {
                JWT jwt = new JWT(accessToken);
                // iat and exp are read as strings and parsed as int; without an access token both
                // stay 0.
                issueTime = Integer.parseInt(jwt.getClaim("iat").asString());
                expireTime = Integer.parseInt(jwt.getClaim("exp").asString());
            }

            String durationSinceEpoch = Long.valueOf(System.currentTimeMillis()).toString();

            // The per-field cookies carry profile values one by one, and the profile-state cookie
            // carries the current time in milliseconds.
            if (!GlobalSettings.FEATURE_ISL_COOKIE_STATE) {
                cookieManager.setCookie(modifiedDomain, "J4U_CLUBCARD_NUM=" + userProfile.getCoremaClubCardNumber());
                cookieManager.setCookie(modifiedDomain, "J4U_PROFILE_HOUSEHOLD_ID=" + userProfile.getHhid());
                cookieManager.setCookie(modifiedDomain, "J4U_PROFILE_POSTAL_CD=" + userProfile.getPostalCode());
                cookieManager.setCookie(modifiedDomain, "J4U_PROFILE_UID=" + userProfile.getEmail());
                cookieManager.setCookie(modifiedDomain, "SWY_LOGONID=" + userProfile.getFirstName());
                cookieManager.setCookie(modifiedDomain, "SWY_PROFILE_STATE=" + durationSinceEpoch);
                cookieManager.setCookie(modifiedDomain, "mylocation=" + storeId);
                // Logged in
                cookieManager.setCookie(modifiedDomain, "SWY_PROFILE_STATE=" + durationSinceEpoch);
                cookieManager.setCookie(modifiedDomain, "mylocation=" + storeId);
                cookieManager.setCookie(modifiedDomain, "swyConsumerDirectoryPro=" + accessToken);
            }
            else {

                try {
                    // The JSON form holds the user info and the session tokens with their issue
                    // and expire times. URLEncoder keeps the JSON's quotes and commas out of the
                    // raw cookie value.
                    syndUserInfoJSON.put("firstName", userProfile.getFirstName());
                    syndUserInfoJSON.put("hhid", userProfile.getHhid());
                    syndUserInfoJSON.put("storeId", storeId);
                    syndUserInfoJSON.put("storeZip", userProfile.getPostalCode());
                    syndUserInfoJSON.put("storeAddress", userProfile.getAddress1());
                    sharedSessionJSON.put("accessToken", accessToken);
                    sharedSessionJSON.put("refreshToken", refreshToken);
                    sharedSessionJSON.put("issueTime", issueTime);

                    sharedSessionJSON.put("expireTime", expireTime);
                } catch (JSONException exc) {
                    exc.printStackTrace();
                }

                String encodedURLSyndUserInfo = null;
                String encodedURLSharedSession = null;
                try {
                    encodedURLSyndUserInfo = URLEncoder.encode(syndUserInfoJSON.toString(), "UTF-8");
                    encodedURLSharedSession = URLEncoder.encode(sharedSessionJSON.toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                cookieManager.setCookie(modifiedDomain, "SWY_SYND_USER_INFO=" + encodedURLSyndUserInfo);
                cookieManager.setCookie(modifiedDomain, "SWY_SHARED_SESSION=" + encodedURLSharedSession);
            }

        } else if (GlobalSettings.FEATURE_ISL_COOKIE_STATE) {

            String encodedURLSyndUserInfo = null;
            try {
                // A logged-out user still gets the selected store's id, zip code and address.
                syndUserInfoJSON.put("storeId", storeId);
                syndUserInfoJSON.put("storeZip", storeZipCode);
                syndUserInfoJSON.put("storeAddress", storeAddress);
                encodedURLSyndUserInfo = URLEncoder.encode(syndUserInfoJSON.toString(), "UTF-8");
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            cookieManager.setCookie(modifiedDomain, "SWY_SYND_USER_INFO=" + encodedURLSyndUserInfo);
        } else
            cookieManager.removeAllCookie();
    }

    /**
     *
     * This method will handle Adbanner response
     *
     */

    public static void handleAdbannerResponse(AEMADSModel adsModel) {

        // A non-null model has its ad list stored as JSON in ADBannerPreferences, replacing the
        // earlier value. Gson writes a null list as the text 'null'.
        ArrayList<MobileAds> mobileAdsList = null;
        /*Check if the response is not null*/
        if (adsModel != null) {
            /*parse through AEM Response*/
            mobileAdsList = adsModel.getMobileAds();

            /*Store response in shared preference*/
            ADBannerPreferences aDBannerPreferences = new ADBannerPreferences(GlobalSettings.getSingleton().getAppContext());
            Gson mGson = new Gson();
            aDBannerPreferences.setAdBannerProperty(mGson.toJson(mobileAdsList));
        } else
        /*Set the adbanner timeStamp to 0 to check for any further changes*/
            new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext()).setAdBannerTimeStamp(0L);
    }

    /**
     * This method gets the time and converts it to AM or PM
     */

    public static String getAMOrPM(String time) {
        // Needs an hour and a minute part separated by ':', and the minutes are copied as given;
        // null gives ''. Examples: '13:45' gives '1:45 pm', '00:10' gives '12:10 am', '12:00'
        // gives '12:00 pm' and '9:05' gives '9:05 am'.
        if (time != null) {
            String[] timeSplit = time.split(":");
            Integer hour = Integer.parseInt(timeSplit[0]);
            StringBuilder updateTime = new StringBuilder();

            if (hour > 12) {
                updateTime.append(hour - 12).append(":").append(timeSplit[1]).append(" pm");
            } else if (hour == 0) {
                updateTime.append(12).append(":").append(timeSplit[1]).append(" am");
            } else if (hour == 12) {
                updateTime.append(hour).append(":").append(timeSplit[1]).append(" pm");

            } else {
                updateTime.append(hour).append(":").append(timeSplit[1]).append(" am");
            }

            return updateTime.toString();
        } else{
            return "";
        }

    }
    public static String getCurrentPageName() {
        // Uses the current fragment's class name, lowercased, with 'fragment' removed; for
        // example, OfferDetailsFragment gives 'offerdetails'. With no main activity or no current
        // fragment, it falls back to OmnitureTag.HOME_SCREEN.
        SafewayMainActivity mainActivity = GlobalSettings.getSingleton().getMainActivity();
        FragmentManager manager = null;
        if(mainActivity != null) {
            manager = mainActivity.getSupportFragmentManager();
        }
        Fragment currentFragment = null;
        if(manager != null) {
            currentFragment = ViewManager.getInstance().getCurrentFragment();
        }

        return  (currentFragment == null) ? OmnitureTag.HOME_SCREEN : currentFragment.getClass().getSimpleName().toLowerCase().replace("fragment", "");
    }

    public static boolean isNotTablet() {
        return !GlobalSettings.getSingleton().getAppContext().getResources().getBoolean(R.bool.is_tablet);
    }

    // Method to clear the ZTP data from the preferences
    public static void clearZtpPreferences(){
        ZTPAuthPreferences ZTAPrefs = new ZTPAuthPreferences(GlobalSettings.getSingleton().getAppContext());
        ZTAPrefs.clear();
    }

    public static void navigateToZTP(String category, String id, boolean addPaymentDeepLink) {
        // Packs the ZTP settings (banner, user ids, tokens, environment, title and store) as a
        // Parcelable under 'SETTINGS'. category and id default to '', and the deeplink extra is
        // added only when asked for. FLAG_ACTIVITY_CLEAR_TOP reuses a ZTPActivity already in the
        // task, closing the activities above it, instead of starting another one on top.
        Intent intent = new Intent(GlobalSettings.getSingleton().getUiContext(), ZTPActivity.class);
        /*get ztp profile preferences*/
        UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getUiContext());
        AppPreferences appPreferences = new AppPreferences(GlobalSettings.getSingleton().getUiContext());
        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(GlobalSettings.getSingleton()
                .getAppContext());
        ZTPSettings settings = new ZTPSettings(AllURLs.getProperBannerName(), userProfilePreferences.getSafewayGUID(),
                userProfilePreferences.getCormaClubCard(), LogAdapter.DEVELOPING, appPreferences.getAccessToken(), appPreferences.getRefreshToken(),
                getZTPEnv(), getZTPTitleName(), storeInfoPreferences.getExternalStoreID() , storeInfoPreferences.getStoreZipCode());
        Bundle args = new Bundle();
        args.putParcelable("SETTINGS", settings);
        if (category == null)
            category = "";
        args.putString("category", category);
        if (id == null)
            id = "";
        args.putString("id", id);
        if (addPaymentDeepLink)
            args.putString("deeplink", "Add_payment_fargment");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(args);
        GlobalSettings.getSingleton().getUiContext().startActivity(intent);
    }

    /**
     * The display name of the banner a name stands for (matched as Banners.findByBannerName
     * matches it); a name that is no banner's is returned unchanged.
     */
    public static String getDisplayNameByBanner(String name) {
        Context context = GlobalSettings.getSingleton().getAppContext();
        // Example: 'Foo Bar!' becomes the key 'foobar' before it is compared with each banner's
        // name resource.
        String key = name == null ? "" : name.toLowerCase().replaceAll("\\W", "");
        for (Banners banner : Banners.values()) {
            if (context.getString(banner.getBannerName()).equals(key)) {
                return context.getString(banner.getDisplayName());
            }
        }
        return name;
    }

    /** The Your Club Specials disclaimer of the selected store; a store change clears it (null). */
    private static String ycsDisclaimer;

    public static void setYCSDisclaimer(String disclaimer) {
        ycsDisclaimer = disclaimer;
    }

    /**
     * gets title name based on brand.
     * @return Titile name ao brand.
     */
    public static String getZTPTitleName() {

        // Looks up the display name of the banner whose key is the fixed flavor string. When that
        // name, lowercased, equals one particular key, the title uses that key in capitals;
        // otherwise it uses the display name as stored. Either way a space and the hub_ztp_title
        // string follow.
        if (GlobalSettings.getSingleton().getAppContext().getString(Banners.findByBannerName(GlobalSettings.getSingleton().getAppContext(),"safeway").getDisplayName()).toLowerCase().equals("acme"))
            return ("acme".toUpperCase()+" "+GlobalSettings.getSingleton().getAppContext().getString(R.string.hub_ztp_title));
        else
            return (GlobalSettings.getSingleton().getAppContext().getString(Banners.findByBannerName(GlobalSettings.getSingleton().getAppContext(),"safeway").getDisplayName())+" "+GlobalSettings.getSingleton().getAppContext().getString(R.string.hub_ztp_title));
    }


    public static int getZTPEnv() {
        // Maps AllURLs.BUILD_TYPE onto the environment value passed to ZTPSettings: 2 stays 2, 1,
        // 4 and 5 give 1, and every other type gives 0.
        if(AllURLs.BUILD_TYPE == 2)
            return 2;
        else if(AllURLs.BUILD_TYPE == 1 || AllURLs.BUILD_TYPE == 4 || AllURLs.BUILD_TYPE == 5)
            return 1;
        else   return 0;


    }

    public static void handleDeepLinkToJ4uClip(String offerId, String type) {

        // The offer type and its integer code both come from the type string. Offers that are
        // NotAdded or AddedToCard go to NetUtils.syncItemToEMJOC with no view. Any other status is
        // passed to the main activity's handleClipCallResult with 0, '' and 'offer already added'.
        OfferType offerType = OfferUtil.getOfferTypeForRelatedOffersInEMByString(type);
        int offertypeInt = OfferUtil.getOfferTypeIntFromStr(type);
        Offer.OfferStatus offerStatus = CouponStateInfo.getOfferStatus(offerId, offerType);
        if (offerStatus.equals(Offer.OfferStatus.NotAdded) || offerStatus.equals(Offer.OfferStatus.AddedToCard)) {
            TagObject tagObject = new TagObject(
                    offerId, offerType, offerStatus, offertypeInt);
            NetUtils.syncItemToEMJOC(tagObject, null, GlobalSettings.getSingleton().getMainActivity());
        } else {
            GlobalSettings.getSingleton().getMainActivity().handleClipCallResult(0, "", "offer already added");
        }
    }

    /**
     * This method formats the multi clip request object
     *
     * @return MultiClipRequestObject
     */
    public static MultiClipRequestObject getMultiClipRequestObject(String mUid, String data) {

        // Copies the uid and the items string as given and takes the household id from
        // GlobalSettings.
        MultiClipRequestObject multiClipRequestObject = new MultiClipRequestObject();
        multiClipRequestObject.setUid(mUid);
        multiClipRequestObject.setHhid(GlobalSettings.getSingleton().getHHID());
        multiClipRequestObject.setItems(data);
        return multiClipRequestObject;
    }



    /**
     * Each endpoint is paired with a string key. The geocoder uses the geocode path on the AllURLs server host, no
     * headers and query parameters from GeoCoderConfig.
     */
    public static ModuleConfig<Parcelable, Parcelable, Object> getPharmacyModuleConfig(String barcode) {
        NetworkConfig vaccineContentEnv = new NetworkConfig<>(AllURLs.vaccineContentEnv.getUrl(), AllURLs.vaccineContentEnv.getHeaders(), null, null);
        NetworkConfig appointmentPlusEnv = new NetworkConfig<>(AllURLs.appointmentPlusEnv.getUrl(), AllURLs.appointmentPlusEnv.getHeaders(), AllURLs.appointmentPlusEnv.getData(), null);
        NetworkConfig xApi = new NetworkConfig<>(AllURLs.xApiEnv.getUrl(),AllURLs.xApiEnv.getHeaders(),AllURLs.xApiEnv.getData(),null);
        NetworkConfig geoLocated = new NetworkConfig<>(AllURLs.getServerHost() + "/maps/api/geocode/json",null, null, GeoCoderConfig.INSTANCE.queryParams());

        NetworkConfig mscripts = new NetworkConfig<>(AllURLs.mScriptsEnv.getUrl(),AllURLs.mScriptsEnv.getHeaders(),  null, null);

        // PharmacyConfig receives the login state, the barcode, the fixed value 'loyalty' and the
        // profile zip code, which may be null.
        boolean isLoggedIn = new LoginPreferences(GlobalSettings.getSingleton().getAppContext()).getIsLoggedIn();
        UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
        String zipCode = userProfilePreferences.getUserProfileZipCode();

        PharmacyConfig pharmacyConfig = new PharmacyConfig(isLoggedIn, barcode, "loyalty", zipCode);

        // The module receives the endpoints in this list order, each under its key.
        List<Pair<String, NetworkConfig>> networkConfigList = new ArrayList<>();
        networkConfigList.add(new Pair<>("vaccine_content", vaccineContentEnv));
        networkConfigList.add(new Pair<>("appointment_plus", appointmentPlusEnv));
        networkConfigList.add(new Pair<>("geo_locator", geoLocated));
        networkConfigList.add(new Pair<>("x_api", xApi));
        networkConfigList.add(new Pair<>("pdx_config", mscripts));

        // Built with the raw ModuleConfig type, so its generic arguments are not checked at
        // compile time.
        ModuleConfig<Parcelable, Parcelable, Object> config = new ModuleConfig(networkConfigList, pharmacyConfig, null, false);

        return config;
    }

    public static int getChildViewForOfferDetails(int parentView, int childView ){
        // Picks the offer-details screen for the current parent, with a few child-specific cases.
        // Example: parent 30000000 with child 36210000 gives 36220000, and parent 11000000 with
        // child 81000000 gives 81100000. An unknown parent gives 15100000.
        switch (parentView) {
            case 10000000:
                return 10400000;
            case 11000000:
                if (childView == 81000000)
                    return 81100000;
                else
                    return 11100000;
            case 20000000:
                return 23000000;
            case 30000000:
                if(childView == 32100000)
                    return 32110000;
                else if (childView == 36210000)
                    return 36220000;
                else if (childView == 36310000)
                    return 36320000;
                else
                return  34000000;
            case 70000000:
                if (childView == 81000000)
                    return 81100000;
                else
                    return 71000000;
            case 80000000:
                return 81100000;
            default:
                return 15100000;

        }
    }

    public static int getChildViewForSignin(int parentView, int childView) {
        // Picks the sign-in screen for the current parent. Example: parent 30000000 with child
        // 36310000 gives 36330000, the child that navigateToStoreLocator treats as a special case.
        // Parent 70000000 with child 80000000 gives 81200000, and an unknown parent gives
        // 51000000.
        switch (parentView) {
            case 10000000:
                return 10200000;
            case 11000000:
            case 80000000:
                return 81200000;
            case 15000000:
                return 15400000;
            case 20000000:
                return 21000000;
            case 30000000:
                if (childView == 36200000)
                    return 36230000;
                else if (childView == 36300000 || childView == 36310000 || childView == 36320000)
                    return 36330000;
                else
                    return 31000000;
            case 70000000:
                if (childView == 80000000)
                    return 81200000;
                else
                    return 74000000;
            default:
                return 51000000;
        }
    }

    public static int getChildViewForSignUp(int parentView) {
        // Parents 11000000, 30000000 and 70000000 share sign-up screen 81800000; every other
        // parent gives 7.
        switch (parentView) {
            case 11000000:
            case 30000000:
            case 70000000:
                return 81800000;
            default:
                return 7;
        }
    }


    /**
     * This returns the table name for the given view.
     */

    public static String getTableNameFromViewInfo(int childView) {
        // Keys on screen ids rather than offer types: 11000000, 12000000, 13000000 and 30000000
        // map to the weekly special, manufacturer coupon, personalized deal and shopping list
        // tables, the same names getTableNameFromType returns. Any other id gives null.
        String tableName =null;
        switch (childView) {
            case 11000000:
                tableName = "TB_WEEKLY_SPECIAL";
                break;
            case 12000000:
                tableName = "TB_MANUFACTURER_COUPON";
                break;
            case 13000000:
                tableName = "TB_PERSONALIZED_DEAL";
                break;
            case 30000000:
                tableName =  "TB_SHOPPING_LIST";
                break;
            default:
                break;
        }
        return tableName;
    }
}
