package com.dornerel.mcommerce.android.model;

import android.app.Activity;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;

import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.util.DialogButton;
import com.dornerel.mcommerce.android.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * A delivery zip code this app does not serve itself: orders for it are redirected to another
 * store site ({@link #getRedirectLink()}). {@link #LIST} holds the filtered zips, keyed by zip code;
 * the address and store-selection screens look a zip up there, remember in the delivery
 * preferences that it is filtered and show the redirect dialog ({@link #redirectUser}).
 * A server may also answer an address update with {@link #ERROR_CODE} and such an object.
 */
public class StoreRedirectFilterObject {

    /** Error code of an address/zip update refused because the zip is served elsewhere. */
    public static final String ERROR_CODE = "STORE_REDIRECT";

    /** The filtered zip codes, keyed by zip code. */
    public static final Map<String, StoreRedirectFilterObject> LIST = new HashMap<>();

    /** The redirect dialog currently (or last) shown, so a screen can dismiss it when paused. */
    public static AlertDialog dialog;

    private final String zipCode;
    private final String title;
    private final String message;
    private final String redirectLink;

    public StoreRedirectFilterObject(String zipCode, String title, String message, String redirectLink) {
        this.zipCode = zipCode;
        this.title = title;
        this.message = message;
        this.redirectLink = redirectLink;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getRedirectLink() {
        return redirectLink;
    }

    public static Map<String, StoreRedirectFilterObject> getLIST() {
        return LIST;
    }

    public static AlertDialog getDialog() {
        return dialog;
    }

    /** True when the zip code (trimmed) is one of the filtered zips. */
    public static boolean doesZipExist(String zipCode) {
        return zipCode != null && LIST.containsKey(zipCode.trim());
    }

    /**
     * Records in the delivery preferences whether the delivery zip is filtered and which zip it
     * is (an empty zip when it is not filtered).
     */
    public static void checkForFilteredZip(DeliveryTypePreferences deliveryPreferences, String zipCode) {
        if (deliveryPreferences == null) return;
        boolean filtered = doesZipExist(zipCode);
        deliveryPreferences.setDeliveryZipFiltered(filtered);
        deliveryPreferences.setFilteredZip(filtered ? zipCode.trim() : "");
    }

    /**
     * Shows the redirect dialog for the filtered zip (its title and message) with the given
     * buttons, replacing a redirect dialog still showing.
     */
    public static void redirectUser(Activity activity, StoreRedirectFilterObject redirectFilterObject,
                                    DialogButton firstButton, DialogButton secondButton) {
        if (activity == null || activity.isFinishing() || redirectFilterObject == null) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = Utils.showMessageDialog(redirectFilterObject.getTitle(), redirectFilterObject.getMessage(),
                firstButton, secondButton, null, Gravity.NO_GRAVITY);
    }
}
