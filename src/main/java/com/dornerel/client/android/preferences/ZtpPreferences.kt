package com.dornerel.client.android.preferences

import android.content.Context
import android.content.SharedPreferences

private const val PREFERENCE_ZTP = "prefs_ztp"
// Key for the ZTP preference
private const val ZTP_STORE = "ztp_store"

class ZtpPreferences(context: Context) {
  var mContext: Context? = context
  var settings: SharedPreferences? = context.getSharedPreferences(PREFERENCE_ZTP, Context.MODE_PRIVATE)

  /**
   * isZtp To get ZTP preference
   *
   * @return the ZTP value
   */
  val isZtp: Boolean
    get() {
      // Falls back to false both when the key was never written and when settings is null, so a
      // missing value reads the same as a stored false.
      return settings?.getBoolean(ZTP_STORE, false) ?: false
    }

  /**
   * setZtp To set ZTP value to preference
   *
   * @param isZtp the ZTP value
   */
  fun setZtp(isZtp: Boolean) {
    val editor = settings?.edit()
    editor?.putBoolean(ZTP_STORE, isZtp)
    editor?.apply()
  }

  /**
   * Lets callers tell a never-stored value apart from a stored false, which isZtp cannot do.
   */
  val ztpValueExists: Boolean
    get() {
      return settings?.contains(ZTP_STORE) ?: false
    }

  // Only a false value removes the stored ZTP key; true leaves it unchanged
  fun setZtpValueExists(isZtp: Boolean) {
    val editor = settings?.edit()
    if (!isZtp) {
      editor?.remove(ZTP_STORE)
      editor?.apply()
    }
  }
}
