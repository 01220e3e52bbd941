package com.gg.uma.feature.walledgarden.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the walled-garden shops (the wine shop, delivered to the door by a partner store):
 * whether the user's store offers wine delivery and which wine store (WFC) serves it.
 */
public class WallGuardedPreferences {

    private static final String PREFERENCES_NAME = "wall_guarded_preferences";
    private static final String KEY_WFC_STORE_ID = "wfc_store_id";
    private static final String KEY_WINE_D2C_ENABLED = "wine_d2c_enabled";
    private static final String KEY_WG_TITLE = "wg_title";
    private static final String KEY_WG_HEADER_THUMBNAIL_IMAGE_URL = "wg_header_thumbnail_image_url";

    private final SharedPreferences preferences;

    public WallGuardedPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** The wine store of the user's store; 0 when none is known. */
    public int getWfcStoreId() {
        return preferences.getInt(KEY_WFC_STORE_ID, 0);
    }

    public void setWfcStoreId(int wfcStoreId) {
        preferences.edit().putInt(KEY_WFC_STORE_ID, wfcStoreId).apply();
    }

    /** Whether the user's store delivers wine (direct to consumer). */
    public boolean isWineD2CEnabled() {
        return preferences.getBoolean(KEY_WINE_D2C_ENABLED, false);
    }

    public void setWineD2CEnabled(boolean wineD2CEnabled) {
        preferences.edit().putBoolean(KEY_WINE_D2C_ENABLED, wineD2CEnabled).apply();
    }

    /** The walled-garden shop's name (e.g. the wine shop's), shown where its items go to the cart. */
    public String getWgTitle() {
        return preferences.getString(KEY_WG_TITLE, "");
    }

    public void setWgTitle(String wgTitle) {
        preferences.edit().putString(KEY_WG_TITLE, wgTitle).apply();
    }

    /** The image of the walled-garden shop's header (its logo); "" when none is known. */
    public String getWgHeaderThumbnailImageUrl() {
        return preferences.getString(KEY_WG_HEADER_THUMBNAIL_IMAGE_URL, "");
    }

    public void setWgHeaderThumbnailImageUrl(String url) {
        preferences.edit().putString(KEY_WG_HEADER_THUMBNAIL_IMAGE_URL, url).apply();
    }
}
