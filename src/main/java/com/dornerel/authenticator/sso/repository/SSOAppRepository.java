/*
 * Finds which other banners' apps are installed and caches their package names, with the lookup
 * time, in private preferences. getSSOApps uses the cache until nothing is cached or the settings'
 * sync duration has passed, then calls findInstalledPackages again and maps the names back to
 * Banners.
 */
package com.dornerel.authenticator.sso.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.dornerel.authenticator.sso.config.SSOSettings;
import com.dornerel.coreui.util.Banners;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the other banners' apps installed on the device. The list is kept in private preferences
 * and looked up again once the settings' sync duration has passed.
 */
public class SSOAppRepository {

    private static final String PREFERENCES_NAME = "com.dornerel.authenticator.sso.apps";
    private static final String KEY_LAST_SYNC = "last_sync";
    private static final String KEY_PACKAGES = "packages";

    private final Context context;
    private final SharedPreferences preferences;

    public SSOAppRepository(@NonNull Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The banners, other than this app's own, whose app is installed.
     */
    @NonNull
    public List<Banners> getSSOApps(@NonNull SSOSettings settings) {
        long now = System.currentTimeMillis();
        long lastSync = preferences.getLong(KEY_LAST_SYNC, 0L);
        Set<String> packages = preferences.getStringSet(KEY_PACKAGES, null);
        // With a duration of 60,000 ms, a lookup 59,999 ms ago reuses the cache and one 60,000 ms
        // ago repeats it; a clock set back makes the difference negative and keeps the cache.
        if (packages == null || now - lastSync >= settings.getSyncTimeDuration()) {
            packages = findInstalledPackages();
            preferences.edit()
                    .putLong(KEY_LAST_SYNC, now)
                    .putStringSet(KEY_PACKAGES, packages)
                    .apply();
        }
        List<Banners> apps = new ArrayList<>();
        // The result follows the order of Banners.values(), not the set's order.
        for (Banners banner : Banners.values()) {
            if (packages.contains(banner.getUmaPackageId())) {
                apps.add(banner);
            }
        }
        return apps;
    }

    @NonNull
    private Set<String> findInstalledPackages() {
        Set<String> installed = new HashSet<>();
        PackageManager packageManager = context.getPackageManager();
        for (Banners banner : Banners.values()) {
            String packageName = banner.getUmaPackageId();
            // Banners without a package id, and this app's own package, are never looked up.
            if (packageName == null || packageName.isEmpty() || packageName.equals(context.getPackageName())) {
                continue;
            }
            try {
                // Only the throw matters: getPackageInfo throws NameNotFoundException when the
                // package is absent.
                packageManager.getPackageInfo(packageName, 0);
                installed.add(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                // that banner's app is not installed
            }
        }
        return installed;
    }
}
