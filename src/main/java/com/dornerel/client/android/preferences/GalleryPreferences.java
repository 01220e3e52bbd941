/*
 * Stores gallery view settings and flags in a private SharedPreferences file, and builds the offer
 * disclaimer text. Each setter opens an editor, writes one key and commits. Each getter reads the
 * same key with a fixed default, so the key constants below are the contract between each setter
 * and its getter. getPersonalDealDisclaimer combines the cached disclaimer with the login state
 * from LoginPreferences and the selected store from StoreInfoPreferences. When nothing is cached,
 * it also queues a network task through ExternalNwTaskScheduler.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.TimeUtil;

import java.util.Calendar;

public class GalleryPreferences {

    private final SharedPreferences preferences;
    /**
     * Name of the SharedPreferences file; every key of this class lives in it, so clear wipes all
     * of them together.
     */
    private final String FILENAME = "GALLERY_PREF";
    private static final String CATEGORY_SORT_STATE = "categorysortstate";
    private String GALLERY_AO_FIRST_ACCESS_AFTER_LOGIN = "galleryAOFirstAccessAfterLogin";
    private static final String IS_USER_PREF = "IS_USER_MANUALLY_SELECTED";
    private final String TWO_COLUMN_TOGGLE = "two_column_toggle";
    private final String EXPAND_FIRSTCATEGORY = "expandFirstCategory";
    private static String PERSONALIZED_DISCLAIMER = "PersonalDealDisclaimer";
    private static final String DATA_LOADED_FROM_LEGACY_SERVICES = "dataLoadedFromLegacyServices";
    private static final String DATA_LOADED_FROM_NEW_SERVICES = "dataLoadedFromNewServices";
    /**
     * Kept after construction so getPersonalDealDisclaimer can resolve string resources.
     */
    private Context context;


    public GalleryPreferences(Context context) {
        // A null context falls back to the application context from GlobalSettings before the
        // preferences file is opened.
        if (context == null) {
            context = GlobalSettings.getSingleton().getAppContext();
        }
        this.context = context;
        preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    /**
     * @param status
     * @purpose set acctive offers first access from gallery or search.
     */
    public void setAOGalleryFirstAccessAfterLogin(boolean status) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(GALLERY_AO_FIRST_ACCESS_AFTER_LOGIN, status);
        // commit writes synchronously on the calling thread before returning, so the value is on
        // disk once this method ends.
        editor.commit();
    }

    /**
     * @purpose Get acctive offers first access from gallery or search.
     */
    public boolean getAOGalleryFirstAccessAfterLogin() {
        // Reads false until the flag has been set, and again after clear.
        return preferences.getBoolean(GALLERY_AO_FIRST_ACCESS_AFTER_LOGIN, false);
    }

    /**
     * Logged-in users get the cached disclaimer, or the generic resource string if none is cached.
     * Logged-out users always get the j4u_disclaimer_text template, with its tokens filled from
     * the selected store and yesterday's date, and the cached value is ignored.
     */
    public String getPersonalDealDisclaimer() {
        String disclaimer = preferences.getString(PERSONALIZED_DISCLAIMER, "");
        // An empty cache queues the task whatever the login state, before the login check below
        // runs.
        if (TextUtils.isEmpty(disclaimer)) {
            // Queue a high-priority network task (service code 13)
            ExternalNwTask task = new ExternalNwTask(13);
            task.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(task);
            //Since the disclaimer is empty, use the generic one
            disclaimer = context.getString(R.string.offer_disclaimer_value_generic);
        }

        // If user is not logged in then show the anonymous disclaimer
        LoginPreferences loginPreferences = new LoginPreferences(
                GlobalSettings.getSingleton().getAppContext());
        if (!loginPreferences.getIsLoggedIn()) {

            // Get the current date
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(Calendar.getInstance().getTime());
            //Shift it back a day
            calendar.add(Calendar.DATE, -1);

            String date = TimeUtil.getShortDateFormat(calendar.getTime()).toString();

            // Get the store details
            StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(
                    GlobalSettings.getSingleton().getAppContext());
            Store mSelectedStore = storeInfoPreferences.getSelectedStore();
            // Joined as "address, city, state, zip" with a comma and space between each part.
            String storeAddress = mSelectedStore.getAddress() + ", " + mSelectedStore.getCity()
                    + ", " + mSelectedStore.getState() + ", " + mSelectedStore.getZipCode();

            // Find the Store Name from brand code
            String storeName = "";
            // Brand ids not listed here leave storeName empty, and the @@storeName token is then
            // replaced with an empty string.
            switch (mSelectedStore.getBrandId()) {
                case "1":
                    storeName = "StoreBrandA";
                    break;
                case "2":
                    storeName = "StoreBrandB";
                    break;
                case "5":
                    storeName = "StoreBrandC";
                    break;
                case "6":
                    storeName = "StoreBrandD";
                    break;
                case "8":
                    storeName = "StoreBrandE";
                    break;
                case "66":
                    storeName = "StoreBrandF";
                    break;
            }
            String j4uDisclaimer = context.getString(R.string.j4u_disclaimer_text);
            if (TextUtils.isEmpty(storeName)) {
                // String.replace swaps every literal occurrence of the token, with no regex
                // handling.
                j4uDisclaimer = j4uDisclaimer.replace("@@storeName", "");
            } else {
                j4uDisclaimer = j4uDisclaimer.replace("@@storeName", storeName);
            }

            if (TextUtils.isEmpty(date)) {
                j4uDisclaimer = j4uDisclaimer.replace("@@date", "");
            } else {
                j4uDisclaimer = j4uDisclaimer.replace("@@date", date);
            }

            if (TextUtils.isEmpty(storeAddress)) {
                j4uDisclaimer = j4uDisclaimer.replace("@@storeAddress", "");
            } else {
                j4uDisclaimer = j4uDisclaimer.replace("@@storeAddress", storeAddress);
            }
            // In this branch the cached or generic disclaimer computed above is discarded.
            return j4uDisclaimer;
        }
        return disclaimer;
    }

    public void setPersonalDealDisclaimer(String disclaimer) {
        // Null or empty input is ignored, so a stored disclaimer is never overwritten with an
        // empty one; only clear removes it.
        if (TextUtils.isEmpty(disclaimer)) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PERSONALIZED_DISCLAIMER, disclaimer);
        editor.commit();
    }

    public void setCategorySort(int status) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(CATEGORY_SORT_STATE, status);
        editor.commit();
    }

    public int getCategorySort() {
        // Defaults to 1 when no sort state has been saved.
        return preferences.getInt(CATEGORY_SORT_STATE, 1);
    }


    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    public void setTwoColumnTogglePreference(boolean si) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(TWO_COLUMN_TOGGLE, si);
        editor.commit();
    }

    public boolean getTwoColumnTogglePreference() {
        // Defaults to true, so the two-column layout is on until a false value is stored.
        return preferences.getBoolean(TWO_COLUMN_TOGGLE, true);
    }

    public void setUserManualPreference(boolean si) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IS_USER_PREF, si);
        editor.commit();
    }

    public boolean isUserManuallySetViewPreference() {
        // Stays false until setUserManualPreference(true) is committed.
        return preferences.getBoolean(IS_USER_PREF, false);
    }

    public void setDataLoadedFromLegacyServices(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(DATA_LOADED_FROM_LEGACY_SERVICES, value);
        editor.commit();
    }

    public boolean isDataLoadedFromLegacyServices() {
        // Stored independently of the new-services flag; nothing here keeps the two exclusive.
        return preferences.getBoolean(DATA_LOADED_FROM_LEGACY_SERVICES, false);
    }

    public void setDataLoadedFromNewServices(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(DATA_LOADED_FROM_NEW_SERVICES, value);
        editor.commit();
    }

    public boolean isDataLoadedFromNewServices() {
        return preferences.getBoolean(DATA_LOADED_FROM_NEW_SERVICES, false);
    }

}
