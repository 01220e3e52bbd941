/*
 * Stores and reads drive-up and delivery store addresses in one table, through fetchData and
 * BaseDBManager.insertData. addStoresToDB turns a JSON array of stores into one row each, skipping
 * stores whose banner is set and differs from the app's banner string. It also marks the row whose
 * external id equals the given selection. Each read property runs one query sorted by the id
 * column, maps rows with dugObjectFromCursor or reads a single column, and keeps the last matching
 * row when several match. Every read catches exceptions, closes its cursor in finally, and returns
 * an empty list, null, "" or 0 on no match or failure.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import android.util.Log
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_ADDRESS_1
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_ADDRESS_2
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_ADDRESS_ID
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_ADDRESS_NAME
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_ADDRESS_OR_EXTERNAL_ID
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_ADDRESS_SELECTED
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_CITY
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_DIST
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_EXTERNAL_ID
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_ID
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_IS_PREFERED_STORE
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_ROW_NAME
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_ROW_NO
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_DESCRIPTION
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_NAME
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_SERVICE_TYPE_ORDINAL
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_STATE
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_ZIP_CODE
import com.dornerel.mcommerce.android.db.EcommDBConstants.TABLE_NAME_DUG_ADDRESSES
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.util.Settings
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException

/**
 * Keeps no fields of its own, so each property getter runs a new query and reflects the table as
 * it is at that moment.
 */
class DriveUpAndGoDBManager : BaseDBManager() {


    /**
     * Lists DriveUp rows whose address id is "-1" and whose row number is not the empty string;
     * for example a stored JSON entry with no AddressId, no ServiceType and ro_no "12" qualifies,
     * while one with ro_no missing (stored as "") does not.
     */
    val allDriveUpAndGoStores: ArrayList<DugObject>
        get() {
            val dugObjects = ArrayList<DugObject>()
            var cursor: Cursor? = null
            try {
                cursor = fetchData(
                    true,
                    TABLE_NAME_DUG_ADDRESSES,
                    null,
                    COLUMN_NAME_SERVICE_TYPE_NAME + " = ?  AND " + COLUMN_NAME_ADDRESS_ID + " = ? AND  " + COLUMN_NAME_ROW_NO + " != ?",
                    arrayOf("DriveUp", "-1", ""),
                    null,
                    null,
                    COLUMN_NAME_ID,
                    null
                )

                // moveToFirst is false on an empty or null result, so the getter returns an empty
                // list rather than null.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        dugObjects.add(dugObjectFromCursor(cursor))
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                // Rows added before the exception stay in the list, so a failure partway through
                // returns a partial result.
                e.printStackTrace()
            } finally {
                if (cursor != null)
                    cursor.close()
            }
            return dugObjects
        }

    /**
     * Finds the row flagged selected by addStoresToDB; if several rows carry the flag, each loop
     * pass overwrites dugObject, so the one with the highest id wins.
     */
    val selectedAddress: DugObject?
        get() {
            var cursor: Cursor? = null
            var dugObject: DugObject? = null
            try {
                cursor = fetchData(
                    true,
                    TABLE_NAME_DUG_ADDRESSES,
                    null,
                    COLUMN_NAME_ADDRESS_SELECTED + " = ? ",
                    arrayOf("1"),
                    null,
                    null,
                    COLUMN_NAME_ID,
                    null
                )

                // Reads every matching row but only the last mapped object survives the loop.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        dugObject = dugObjectFromCursor(cursor)
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (cursor != null)
                    cursor.close()
            }
            return dugObject
        }

    /**
     * Matches the 1 that addStoresToDB writes for isPreferred true; returns null when no stored
     * store was preferred.
     */
    val preferredDUGAddress: DugObject?
        get() {
            var cursor: Cursor? = null
            var dugObject: DugObject? = null
            try {
                cursor = fetchData(
                    true,
                    TABLE_NAME_DUG_ADDRESSES,
                    null,
                    COLUMN_NAME_IS_PREFERED_STORE + " = ? ",
                    arrayOf("1"),
                    null,
                    null,
                    COLUMN_NAME_ID,
                    null
                )

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        dugObject = dugObjectFromCursor(cursor)
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (cursor != null)
                    cursor.close()
            }
            return dugObject
        }

    /**
     * Builds a multi-line postal address from the Delivery row, e.g. Address1 "10 Main St", empty
     * Address2, city "Springfield", state "IL", zip "62701" gives "10 Main St\nSpringfield, IL
     * 62701". Returns "" when no Delivery row exists or the query fails.
     */
    val homeDeliveryStoreAddress: String
        get() {
            var formattedAddress = ""
            var cursor: Cursor? = null
            try {
                cursor = fetchData(
                    true,
                    TABLE_NAME_DUG_ADDRESSES,
                    null,
                    COLUMN_NAME_SERVICE_TYPE_NAME + " = ? ",
                    arrayOf("Delivery"),
                    null,
                    null,
                    COLUMN_NAME_ID,
                    null
                )

                if (cursor != null && cursor.moveToFirst()) {
                    // A duplicate only logs; the loop still runs and the last row's address is
                    // returned.
                    if (cursor.count > 1) {
                        Log.e("DriveUpAndGoManager", "There are multiple Delivery Stores")
                    }

                    do {
                        // Each row starts the address anew, so only the last row is kept
                        formattedAddress = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ADDRESS_1)) + "\n"
                        // TextUtils.isEmpty treats both null and "" as empty, so no blank line is
                        // added for a missing second address line.
                        val address2 = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ADDRESS_2))
                        if (!TextUtils.isEmpty(address2)) {
                            formattedAddress = formattedAddress + address2
                            formattedAddress += "\n"
                        }
                        formattedAddress = formattedAddress + cursor.getString(cursor.getColumnIndex(COLUMN_NAME_CITY)) + ", "
                        formattedAddress = formattedAddress + cursor.getString(cursor.getColumnIndex(COLUMN_NAME_STATE)) + " "
                        formattedAddress = formattedAddress + cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ZIP_CODE))
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (cursor != null)
                    cursor.close()
            }
            return formattedAddress
        }

    /**
     * Runs the same Delivery query as homeDeliveryStoreAddress but returns the full mapped object
     * of the last matching row instead of formatted text.
     */
    val homeDeliveryStoreAddressObj: DugObject?
        get() {
            var cursor: Cursor? = null
            var dugObject: DugObject? = null
            try {
                cursor = fetchData(
                    true,
                    TABLE_NAME_DUG_ADDRESSES,
                    null,
                    COLUMN_NAME_SERVICE_TYPE_NAME + " = ? ",
                    arrayOf("Delivery"),
                    null,
                    null,
                    COLUMN_NAME_ID,
                    null
                )

                if (cursor != null && cursor.moveToFirst()) {
                    if (cursor.count > 1) {
                        Log.e("DriveUpAndGoManager", "There are multiple Delivery Stores")
                    }
                    do {
                        dugObject = dugObjectFromCursor(cursor)
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (cursor != null)
                    cursor.close()
            }
            return dugObject
        }

    /**
     * Returns 0 both when no Delivery row exists and on error, which differs from the -1 stored
     * for entries that had no AddressId.
     */
    val homeDeliveryStoreAddressId: Int
        get() {
            var addressID = 0
            var cursor: Cursor? = null
            try {
                cursor = fetchData(true, TABLE_NAME_DUG_ADDRESSES, null, COLUMN_NAME_SERVICE_TYPE_NAME + " = ? ", arrayOf("Delivery"), null, null, COLUMN_NAME_ID, null)

                if (cursor != null && cursor.moveToFirst()) {
                    if (cursor.count > 1) {
                        Log.e("DriveUpAndGoManager", "There are multiple Home Stores")
                    }
                    do {
                        // Later rows overwrite earlier ones, so with duplicates the highest-id
                        // row's address id is returned.
                        addressID = cursor.getInt(cursor.getColumnIndex(COLUMN_NAME_ADDRESS_ID))
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (cursor != null)
                    cursor.close()
            }
            return addressID
        }

    /**
     * Looks up each column by name on the current row, so the cursor must be positioned on a row
     * and contain all these columns.
     */
    private fun dugObjectFromCursor(cursor: Cursor): DugObject {
        val dugObject = DugObject()
        dugObject.addressOrExternalId = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ADDRESS_OR_EXTERNAL_ID))
        dugObject.addressId = cursor.getInt(cursor.getColumnIndex(COLUMN_NAME_ADDRESS_ID))
        dugObject.externalId = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_EXTERNAL_ID))
        dugObject.addressName = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ADDRESS_NAME))
        dugObject.address1 = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ADDRESS_1))
        dugObject.address2 = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ADDRESS_2))
        dugObject.city = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_CITY))
        dugObject.state = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_STATE))
        dugObject.zipCode = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ZIP_CODE))
        dugObject.serviceTypeName = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SERVICE_TYPE_NAME))
        dugObject.serviceTypeDescription = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SERVICE_TYPE_DESCRIPTION))
        dugObject.serviceTypeOrdinal = cursor.getInt(cursor.getColumnIndex(COLUMN_NAME_SERVICE_TYPE_ORDINAL))
        dugObject.roNo = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ROW_NO))
        dugObject.roName = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ROW_NAME))
        dugObject.distance = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_DIST))
        // Kept as the stored integer (1 or 0 from addStoresToDB), while the selected flag below is
        // turned into a boolean.
        dugObject.isPreferedStore = cursor.getInt(cursor.getColumnIndex(COLUMN_NAME_IS_PREFERED_STORE))
        // Any stored value other than 1 yields false.
        dugObject.isSelected = cursor.getInt(cursor.getColumnIndex(COLUMN_NAME_ADDRESS_SELECTED)) == 1
        return dugObject
    }

    /**
     * Finds a DriveUp store by exact text equality on both address lines, so callers must pass
     * address2 exactly as stored, e.g. "" for a store that had no second line.
     */
    fun getDugStoreAddressId(address1: String, address2: String): Int {
        var dugStoreId = 0
        var cursor: Cursor? = null
        try {
            cursor = fetchData(true, TABLE_NAME_DUG_ADDRESSES, null, COLUMN_NAME_SERVICE_TYPE_NAME + " = ? AND " + COLUMN_NAME_ADDRESS_1 + " = ? AND " + COLUMN_NAME_ADDRESS_2 + " = ? ", arrayOf("DriveUp", address1, address2), null, null, COLUMN_NAME_ID, null)
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.count > 1) {
                    Log.e("DriveUpAndGoManager", "There are multiple Delivery Stores")
                }
                do {
                    // Returns the last match's address id; 0 if nothing matched or the query
                    // failed.
                    dugStoreId = cursor.getInt(cursor.getColumnIndex(COLUMN_NAME_ADDRESS_ID))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null)
                cursor.close()
        }
        return dugStoreId
    }

    /**
     * For each JSON object in addressArray, filters by banner, normalises alternate key spellings
     * and defaults, and inserts one row; selectedID picks which row gets the selected flag.
     */
    fun addStoresToDB(addressArray: JSONArray?, selectedID: String?) {
        // Inserts go through a separate BaseDBManager instance, not through this object.
        val baseDBManager = BaseDBManager()
        try {
            // A null array inserts nothing.
            if (addressArray != null) {
                val addressCount = addressArray.length()

                for (i in 0 until addressCount) {

                    val values = ContentValues()
                    var isSafeway = true
                    // A missing banner reads as "" and the store is kept; otherwise it must equal
                    // the app's banner string with hyphens removed, ignoring case, e.g. resource
                    // "Ab-Cd" keeps banner "abcd" and skips "xyz".
                    val banner = addressArray.getJSONObject(i).optString("banner", "")
                    // Stores of other banners are skipped
                    if (!TextUtils.isEmpty(banner) && !banner.equals(Settings.GetSingltone().appContext!!.getString(R.string.safeway).replace("-", ""), ignoreCase = true)) {
                        isSafeway = false
                    }
                    if (isSafeway) {
                        val addressOrExternalID = addressArray.getJSONObject(i).optString("AddressOrExternalId", "")
                        // -1 marks a missing AddressId, which is the value allDriveUpAndGoStores
                        // filters on.
                        val addressId = addressArray.getJSONObject(i).optInt("AddressId", -1)

                        values.put(COLUMN_NAME_ADDRESS_OR_EXTERNAL_ID, addressOrExternalID)
                        values.put(COLUMN_NAME_ADDRESS_ID, addressId)
                        values.put(COLUMN_NAME_EXTERNAL_ID, addressArray.getJSONObject(i).optString("ExternalId", ""))
                        values.put(COLUMN_NAME_ADDRESS_NAME, addressArray.getJSONObject(i).optString("AddressName", ""))

                        // The flag is set only on an exact match; other rows get no value for this
                        // column, so their value is whatever the table supplies on insert.
                        if (selectedID != null && !TextUtils.isEmpty(selectedID) && addressOrExternalID == selectedID) {
                            values.put(COLUMN_NAME_ADDRESS_SELECTED, 1)
                        }

                        // Two key spellings are accepted; the second is read only when the first
                        // is missing or empty, and "" is stored when both are missing.
                        var address1 = addressArray.getJSONObject(i).optString("Address1", "")
                        if (TextUtils.isEmpty(address1)) {
                            address1 = addressArray.getJSONObject(i).optString("addr_1", "")
                        }
                        values.put(COLUMN_NAME_ADDRESS_1, address1)

                        // optString without a default returns "" for a missing key, so the
                        // fallback runs and an empty string, not null, is stored.
                        var address2 = addressArray.getJSONObject(i).optString("Address2")
                        if (TextUtils.isEmpty(address2)) {
                            address2 = addressArray.getJSONObject(i).optString("addr_2")
                        }
                        values.put(COLUMN_NAME_ADDRESS_2, address2)

                        var city = addressArray.getJSONObject(i).optString("City")
                        if (TextUtils.isEmpty(city)) {
                            city = addressArray.getJSONObject(i).optString("city")
                        }
                        values.put(COLUMN_NAME_CITY, city)

                        var state = addressArray.getJSONObject(i).optString("State")
                        if (TextUtils.isEmpty(state)) {
                            state = addressArray.getJSONObject(i).optString("state")
                        }
                        values.put(COLUMN_NAME_STATE, state)

                        var zipCode = addressArray.getJSONObject(i).optString("ZipCode")
                        if (TextUtils.isEmpty(zipCode)) {
                            zipCode = addressArray.getJSONObject(i).optString("zipcode")
                        }
                        values.put(COLUMN_NAME_ZIP_CODE, zipCode)

                        // Without a ServiceType object the store is stored as DriveUp with an
                        // empty description and ordinal 0, which makes it visible to the DriveUp
                        // queries above.
                        val serviceTypeObj = addressArray.getJSONObject(i).optJSONObject("ServiceType")
                        if (serviceTypeObj != null) {
                            values.put(COLUMN_NAME_SERVICE_TYPE_NAME, serviceTypeObj.optString("Name"))
                            values.put(COLUMN_NAME_SERVICE_TYPE_DESCRIPTION, serviceTypeObj.optString("Descripton"))
                            values.put(COLUMN_NAME_SERVICE_TYPE_ORDINAL, serviceTypeObj.optInt("Ordinal"))
                        } else {
                            values.put(COLUMN_NAME_SERVICE_TYPE_NAME, "DriveUp")
                            values.put(COLUMN_NAME_SERVICE_TYPE_DESCRIPTION, "")
                            values.put(COLUMN_NAME_SERVICE_TYPE_ORDINAL, 0)
                        }
                        // Element i is known to be an object here, because getJSONObject already
                        // succeeded for it, so optJSONObject returns that same object.
                        val roNo = addressArray.optJSONObject(i).optString("ro_no", "")
                        val roName = addressArray.optJSONObject(i).optString("ro_name", "")
                        val isPreferred = addressArray.optJSONObject(i).optBoolean("isPreferred", false)

                        values.put(COLUMN_NAME_ROW_NO, roNo)
                        values.put(COLUMN_NAME_ROW_NAME, roName)
                        // Stored as 1 or 0 so preferredDUGAddress can match it with "1".
                        values.put(COLUMN_NAME_IS_PREFERED_STORE, if (isPreferred) 1 else 0)
                        // Distance is kept as text, defaulting to "0" when the key is missing.
                        values.put(COLUMN_NAME_DIST, addressArray.optJSONObject(i).optString("dist", "0"))
                        baseDBManager.insertData(TABLE_NAME_DUG_ADDRESSES, values)
                    }

                }

            }
        } catch (e: JSONException) {
            // A JSONException, such as element i not being an object, ends the loop; rows inserted
            // before it remain in the table.
            e.printStackTrace()
        }

    }

}
