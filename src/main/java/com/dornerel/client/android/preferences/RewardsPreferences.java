/*
 * Tracks one-time screen flags and a weekly reminder timestamp in the REWARDS_PREF file. Each
 * boolean flag has its own key and defaults to false until set. shouldShowWeeklyReminder compares
 * the stored timestamp with the current time against GR_REMINDER.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;

import java.util.Date;

public class RewardsPreferences {

	private SharedPreferences preference;
	//Universal shared preferences to store reward related stuffs
	private static final String FILENAME = "REWARDS_PREF";

	public static final String MARKETTING_IS_SHOWN_FIRST_TIME = "IS_SHOWN_MARKETTING_FIRST_TIME";
	public static final String MARKETTING_IS_SHOWN = "IS_SHOWN_MARKETTING";

	public static final String PROGRAM_DETAILS_IS_SHOWN_GROCERY = "IS_SHOWN_PROGRAM_DETAIL_GROCERY";
	public static final String PROGRAM_DETAILS_IS_SHOWN = "IS_SHOWN_PROGRAM_DETAIL";

	//For Tips Reminder only
	public static final String TIP_GR_REMINDER = "tipGrWeeklyReminder";
	/**
	 * 604,800,000 ms is 7 × 86,400,000 ms, one week. It is an int and is widened to long in the
	 * comparison.
	 */
	public final int GR_REMINDER = 604800000; //86400000ms = 1 day, 1 week = 604800000

	public RewardsPreferences(Context context){

		if(context == null){
			context = GlobalSettings.getSingleton().getAppContext();
		}
		preference = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}

	public void setMarkettingInfoShownFirstTime(boolean bValue) {
		SharedPreferences.Editor editor = preference.edit();
		editor.putBoolean(MARKETTING_IS_SHOWN_FIRST_TIME, bValue);
		editor.commit();
	}

	public boolean isMarkettingInfoShownFirstTime() {
		return preference.getBoolean(MARKETTING_IS_SHOWN_FIRST_TIME, false);
	}

	public void setMarketingScreenShown(boolean bValue) {
		SharedPreferences.Editor editor = preference.edit();
		editor.putBoolean(MARKETTING_IS_SHOWN, bValue);
		editor.commit();
	}
	public boolean isMarketingScreenShown() {
		return preference.getBoolean(MARKETTING_IS_SHOWN, false);
	}


	/**
	 * Writes PROGRAM_DETAILS_IS_SHOWN, not the grocery-only key, which has its own getter and
	 * setter below.
	 */
	public void setProgramInfoShownFirstTime(boolean bValue) {
		SharedPreferences.Editor editor = preference.edit();
		editor.putBoolean(PROGRAM_DETAILS_IS_SHOWN, bValue);
		editor.commit();
	}

	public boolean isProgramInfoShownFirstTime() {
		return preference.getBoolean(PROGRAM_DETAILS_IS_SHOWN, false);
	}

	public boolean isProgramInfoShownFirstTimeForGroceryOnly() {
		return preference.getBoolean(PROGRAM_DETAILS_IS_SHOWN_GROCERY, false);
	}

	public void setProgramInfoShownFirstTimeForGroceryOnly(boolean bValue) {
		SharedPreferences.Editor editor = preference.edit();
		editor.putBoolean(PROGRAM_DETAILS_IS_SHOWN_GROCERY, bValue);
		editor.commit();
	}

	public void setWeeklyReminderLastUpdate(long newTimeStamp){
		SharedPreferences.Editor editor = preference.edit();
		editor.putLong(TIP_GR_REMINDER, newTimeStamp);
		editor.commit();
	}

	public boolean shouldShowWeeklyReminder(){
		Date currentTimeStamp = new Date();
		// A missing timestamp reads as 0, making diff the full current epoch time, so the result
		// is true.
		long lastTimeStamp = preference.getLong(TIP_GR_REMINDER, 0);
		long diff = currentTimeStamp.getTime() - lastTimeStamp ;
		// Example: a timestamp stored 3 days ago gives diff = 259,200,000, which is below
		// 604,800,000, so the result is false. After 7 days or more the result is true.
		if(diff >= GR_REMINDER){
			return true;
		}
		return false;
	}

}
