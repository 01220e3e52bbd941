/*
 * Keeps the savings-to-date text, the lifetime savings text and a timestamp in a private
 * SharedPreferences file. The savings values are stored as opaque strings and read back with "-"
 * when unset. The timestamp reads back as 0 when unset. Each setter commits synchronously.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.dornerel.client.android.settings.GlobalSettings;

public class SavingsToDatePreferences {

    private final String FILENAME = "SAVINGS_TIME_STAMP_PREF";
    private final String SAVINGS_TIME_STAMP = "savingstimestamp";
    private final String SAVINGS_TO_DATE = "savingstodate";
    private final String SAVINGS_LIFETIME = "savingslifetime";

    private SharedPreferences preferences = null;

    public SavingsToDatePreferences(Context context) {
        if(context == null){
            context = GlobalSettings.getSingleton()
                    .getAppContext();
        }
        preferences = context.getSharedPreferences(FILENAME,
                Context.MODE_PRIVATE);
    }

    public void setSavingsToDate(String savings){
        Editor editor = preferences.edit();
        editor.putString(SAVINGS_TO_DATE, savings);
        editor.commit();
    }

    public String getSavingsToDate(){
        // Returns "-" when no value has been stored yet or after clear, so callers get a printable
        // placeholder rather than null.
        return preferences.getString(SAVINGS_TO_DATE, "-");
    }

    public void setSavingsLifeTime(String lifetime){
        Editor editor = preferences.edit();
        editor.putString(SAVINGS_LIFETIME, lifetime);
        editor.commit();
    }

    public String getSavingsLifeTime(){
        return preferences.getString(SAVINGS_LIFETIME, "-");
    }

    /**
     * The boxed Long is unboxed by putLong, so passing null throws a NullPointerException before
     * anything is written.
     */
    public void setSavingsTs(Long timestamp){
        Editor editor = preferences.edit();
        editor.putLong(SAVINGS_TIME_STAMP, timestamp);
        editor.commit();
    }

    public Long getSavingsTs(){
        // The primitive default 0 is boxed on return, so this never returns null.
        return preferences.getLong(SAVINGS_TIME_STAMP, 0);
    }


    /**
     * Removes all three keys at once, returning both strings to "-" and the timestamp to 0.
     */
    public void clear() {
        Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }
}
