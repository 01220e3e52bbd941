/*
 * Stores the chosen backend environment as a build-type code in private shared preferences and
 * tracks the matching environment index in selectedEnv. Codes and indices differ: envIndexForCode
 * maps a code to an index (code 2 becomes DEV, index 3), and cleanUpSettings maps the index back
 * to a code. cleanUpSettings then sets that code as the URL prefix, stores it, and clears cached
 * preferences, network queues, galleries, category states, view queues, coupon state and the
 * token.
 */
package com.dornerel.client.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.ViewStack;

public class DebugUtils {
    private static final String PREFERENCE_ENV = "env_pref";
    private static final String ENVIRONMENT_SETTING = "env_setting";
    public static final int PROD = 0;
    public static final int QA1 = 1;
    public static final int QA2 = 2;
    public static final int DEV = 3;
    private static final int QA3 = 4;
    private static final int QA2_NIMBUS_QA = 6;
    private static final int PERF = 5;
    public static final int QI = 7;

    /**
     * Filled lazily by both setEnvironment and getEnvironment, and kept for later calls.
     */
    private static SharedPreferences settings;
    private static Context context;
    public static int selectedEnv;

    /**
     * value is a build-type code, not an environment index. When no context has been cached by
     * getEnvironment, it falls back to the UI context from GlobalSettings; commit writes
     * synchronously.
     */
    public static void setEnvironment(int value) {
        if (context == null)
            context = GlobalSettings.getSingleton().getUiContext();

        if (settings == null)
            settings = context.getSharedPreferences(PREFERENCE_ENV,
                    Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(ENVIRONMENT_SETTING, value);
        editor.commit();
    }

    /**
     * Caches ctx, reads the stored code (defaulting to AllURLs.BUILD_TYPE) and updates
     * selectedEnv; with a null ctx it returns BUILD_TYPE and leaves selectedEnv unchanged.
     */
    public static Integer getEnvironment(Context ctx) {

        if (ctx != null) {
            context = ctx;
            if (settings == null)
                settings = context.getSharedPreferences(PREFERENCE_ENV,
                        Context.MODE_PRIVATE);

            int code = settings.getInt(ENVIRONMENT_SETTING,
                    AllURLs.BUILD_TYPE);
            selectedEnv = envIndexForCode(code);
            return code;
        } else
            return AllURLs.BUILD_TYPE;
    }

    // Maps a build-type code to the environment index
    private static int envIndexForCode(int code) {
        // Unlisted codes, including 3, map to PROD, so the code 3 that cleanUpSettings stores for
        // PROD reads back as PROD.
        switch (code) {
        case 1: return QA1;
        case 2: return DEV;
        case 4: return QA2;
        case 5: return QA3;
        case 7: return QA2_NIMBUS_QA;
        case 9: return QI;
        default: return PROD;
        }
    }

    // Maps the build type to the environment index
    public static void getCurrentEnvironment() {
        selectedEnv = envIndexForCode(AllURLs.BUILD_TYPE);
    }

    public static void cleanUpSettings(Context context) {

        // Index 5 (PERF) has no case, so for it neither the URL prefix nor the stored code
        // changes.
        switch (selectedEnv) {
        case PROD: {
            AllURLs.setUrlPrefix(3);
            setEnvironment(3);
            break;
        }
        case QA1: {
            AllURLs.setUrlPrefix(1);
            setEnvironment(1);
            break;
        }
        case QA2: {
            AllURLs.setUrlPrefix(4);
            setEnvironment(4);
            break;
        }
        case QA3: {
            AllURLs.setUrlPrefix(5);
            setEnvironment(5);
            break;
        }
        case QA2_NIMBUS_QA: {
            AllURLs.setUrlPrefix(7);
            setEnvironment(7);
            break;
        }
        case DEV: {
            AllURLs.setUrlPrefix(2);
            setEnvironment(2);
            break;
        }
        case QI: {
            AllURLs.setUrlPrefix(9);
            setEnvironment(9);
            break;
        }
        }
        // Each cleanup step sits in its own try block, so a step that throws does not stop the
        // steps after it.
        try {
            GlobalSettings.getSingleton().clearPreferences(true);
        } catch (Exception e) {
        }
        try {
            ExternalNwTaskScheduler.getInstance().emptyQueue();
        } catch (Exception e) {

        }
        Utils.deleteAllGalleries();
        try {
            StoreInfoPreferences store1 = new StoreInfoPreferences(
                    GlobalSettings.getSingleton().getAppContext());
            store1.setRefreshAisleData(true);
        } catch (Exception e) {

        }
        try {
            CategoryDbManager dbManager = new CategoryDbManager();
            dbManager.updateCategoryState(13000000, 0, "", true);
            dbManager.updateCategoryState(12000000, 0, "", true);
            dbManager.updateCategoryState(70000000, 0, "", true);
            dbManager.updateCategoryState(15000000, 0, "", true);
            dbManager.updateCategoryState(20000000, 0, "", true);
        } catch (Exception e) {

        }
        try {
            // Uses the context parameter, which shadows the static field that setEnvironment uses.
            GalleryTimeStampPreferences timeStamppref = new GalleryTimeStampPreferences(
                    context);
            timeStamppref.clear();
        } catch (Exception e) {

        }
        ViewStack.getInstance().clearAllQueuesExcept(20000000);

        try {
            MyListOrderPreferences myListOrderPreferences = new MyListOrderPreferences(context);
            if (null != myListOrderPreferences.getMyListExpandCollapseState())
                myListOrderPreferences.getMyListExpandCollapseState().clear();
        } catch (Exception e) {
        }

        try {
            CouponStateInfo.resetMyCardString();
            CouponStateInfo.resetMyListStrings();
        } catch (Exception e) {
        }
        
        try {
			GlobalSettings.getSingleton().setToken("");
		} catch (Exception ex){
			ex.printStackTrace();
		}

        ViewStack.getInstance().clearAllQueuesExcept(20000000);
        Utils.clearZtpPreferences();
    }
}
