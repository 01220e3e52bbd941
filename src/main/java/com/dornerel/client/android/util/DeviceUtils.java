package com.dornerel.client.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.List;

/**
 * Utility methods for device
 */
@SuppressLint("DefaultLocale")
public final class DeviceUtils {

	/**
	 * Throwing keeps even a reflective call from creating an instance.
	 */
	private DeviceUtils() {
		/* cannot be instantiated */
		throw new AssertionError();
	}

	/**
	 * Get Model Information
	 * 
	 * @return device manufacture and model information
	 */
	public static String getModel() {
		// Upper-cased in the default locale. For example, manufacturer "abc" and model "x1" give
		// "ABC X1".
		return (Build.MANUFACTURER + " " + Build.MODEL).toUpperCase();
	}

	/**
	 * Get platform release Information
	 * 
	 * @return release information
	 */
	public static String getRelease() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Get Context Device Information
	 * 
	 * @return model and release information of the device
	 */
	public static String getCompleteDeviceInfo() {
		return (getModel() + "; " + getRelease());
	}

	/**
	 * Check if an intent can be called or not to prevent the crash
	 * 
	 * @param context
	 *            the current context
	 * @param intent
	 *            the intent to be called
	 * @return true if can be called; false otherwise
	 */
	public static boolean isIntentCallable(Context context, Intent intent) {
		if (context == null || context.getPackageManager() == null) {
			return false;
		}
		// Same value as PackageManager.MATCH_DEFAULT_ONLY. It counts only activities that accept
		// CATEGORY_DEFAULT, as startActivity requires.
		int MATCH_DEFAULT_ONLY = 0x00010000;
		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, MATCH_DEFAULT_ONLY);
		// An empty result means launching the intent would throw ActivityNotFoundException.
		return (list.size() > 0);
	}

	/**
	 * To check whether android version greater or equal to Honeycomb
	 * 
	 * @return always true
	 */
    public static boolean isHoneycombAndAbove() {
        return (true);
    }

}
