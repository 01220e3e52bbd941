/*
 * Keeps recently shopped stores in the TB_YCS_STORES table, using the SQLite handle _sqliteDb and
 * the helpers inherited from BaseDbManager, and deletes rows from TB_YCS_ITEM. Inserts go through
 * an overridden onInsert that skips conflicting rows. Reads can build Store objects from every
 * row, return an open cursor sorted newest first, or check whether a store id is present. That id
 * is either passed in or taken from the saved selected store. The read and item-delete methods
 * catch their exceptions and return an empty or default result, so callers cannot tell a failure
 * from an empty table.
 */
package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;

public class YcsRecentlyShoppedStoresDbManager extends BaseDbManager {

    private String TAG = "YCSRecentlyShoppedDbManager";

    @Override
    protected long onInsert(SQLiteDatabase db, String sTableName,
                            ContentValues cv) {
        // With CONFLICT_IGNORE, a row that would break a table constraint is skipped and -1 is
        // returned instead of an exception being thrown; which columns are constrained depends on
        // the table schema.
        return db.insertWithOnConflict(sTableName, null, cv,
                SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Calls onDelete with no where clause; does nothing when the database handle is null.
     */
    public void deleteTable() {
        if (_sqliteDb != null) {
            onDelete(_sqliteDb, "TB_YCS_STORES", null, null);
        }
    }

    /**
     * Skips silently when the handle or values are null, and discards the returned row id, so
     * callers cannot tell an inserted row from an ignored one.
     */
    public void insertStoreInTable(ContentValues cv) {
        if (_sqliteDb != null && cv != null) {
            onInsert(_sqliteDb, "TB_YCS_STORES", cv);
        }
    }

    public ArrayList<Store> getRecentlyShoppedStores() {
        ArrayList<Store> alRecentlyShopped = new ArrayList<Store>();
        Cursor cursor = null;
        try {
            // Ascending order puts the oldest visit first, the reverse of
            // getCursorRecentlyShoppedStores.
            String sOrderBy = "LAST_VISITED_TIME_MILLIS";
            // The first argument true makes the query DISTINCT, collapsing fully identical rows; a
            // null _sqliteDb throws here and ends in an empty list.
            cursor = _sqliteDb.query(true, "TB_YCS_STORES", null, null,
                    null, null, null, sOrderBy, null);

            if (cursor.moveToFirst()) {
                do {
                    Store recentStore = new Store();
                    long visitedTimeInMillis = cursor.getLong(cursor.getColumnIndex("LAST_VISITED_TIME_MILLIS"));
                    recentStore.setStoreId(cursor.getString(cursor.getColumnIndex(Constants.COL_STORE_ID)));
                    recentStore.setAddress(cursor.getString(cursor.getColumnIndex(Constants.COL_STORE_ADDRESS)));
                    recentStore.setCity(cursor.getString(cursor.getColumnIndex(Constants.COL_STORE_CITY)));
                    recentStore.setState(cursor.getString(cursor.getColumnIndex(Constants.COL_STORE_STATE)));
                    recentStore.setName(cursor.getString(cursor.getColumnIndex(Constants.COL_STORE_NAME)));
                    recentStore.setLatitude(cursor
                            .getDouble(cursor.getColumnIndex(Constants.COL_LATITUDE)));
                    recentStore.setLongitude(cursor.getDouble(cursor.getColumnIndex(Constants.COL_LONGITUDE)));
                    recentStore.setZipCode(cursor.getString(cursor.getColumnIndex(Constants.COL_STORE_ZIP_CODE)));
                    // LAST_VISITED is kept as text beside the numeric millis value used for
                    // sorting.
                    recentStore.setLastVisited(cursor.getString(cursor.getColumnIndex("LAST_VISITED")));
                    recentStore.setLastVisitedTimeInMillis(visitedTimeInMillis);
                    recentStore.setDistance(cursor.getString(cursor.getColumnIndex(Constants.COL_DISTANCE)));
                    recentStore.setPhoneNumber(cursor.getString(cursor.getColumnIndex(Constants.COL_STORE_PHONE)));
                    recentStore.setStandardHours(cursor.getString(cursor.getColumnIndex(Constants.COL_STORE_HOURS)));
                    recentStore.setDetails(cursor.getString(cursor.getColumnIndex(Constants.COL_STORE_DETAILS)));

                    String pharmacyPhone = cursor.getString(cursor.getColumnIndex(Constants.COL_PHARMA_PH_NO));
                    String fuelPhone = cursor.getString(cursor.getColumnIndex(Constants.COL_FUEL_PHNO));
                    // The Has flags are derived from phone presence: a null or empty phone gives
                    // "0", and any non-empty string gives "1".
                    recentStore.setMetadata("HasPharmacy", TextUtils.isEmpty(pharmacyPhone) ? "0" : "1");
                    recentStore.setMetadata("PharmacyPhone", pharmacyPhone);
                    recentStore.setMetadata("HasFuel", TextUtils.isEmpty(fuelPhone) ? "0" : "1");
                    recentStore.setMetadata("FuelStationPhone", fuelPhone);
                    recentStore.setMetadata("PharmacyHours", cursor.getString(cursor.getColumnIndex(Constants.COL_PHARMA_HOURS)));
                    recentStore.setMetadata("FuelStationHours", cursor.getString(cursor.getColumnIndex(Constants.COL_FUEL_HOURS)));
                    alRecentlyShopped.add(recentStore);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // If a row fails partway through the loop, the stores already added are still returned.
        return alRecentlyShopped;
    }

    /**
     * The caller owns the returned cursor and must close it; it is null if the query throws.
     */
    public Cursor getCursorRecentlyShoppedStores() {
        Cursor cursor = null;
        try {
            String sOrderBy = "LAST_VISITED_TIME_MILLIS DESC";
            cursor = _sqliteDb.query("TB_YCS_STORES", null, null,
                    null, null, null, sOrderBy, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cursor;
    }

    /**
     * Returns the selected store's id only if TB_YCS_STORES contains it; otherwise, or if any step
     * throws, it returns the empty string.
     */
    public String isSelectedStoreYCSStore() {
        String storeId = "";
        Cursor cursor = null;
        try {
            StoreInfoPreferences storeinfo = new StoreInfoPreferences(GlobalSettings.GetSingltone().getAppContext());
            Store store = storeinfo.getSelectedStore();
            String mStoreId = store.getStoreId();
            // The id is bound through the ? placeholder rather than joined into the SQL text.
            cursor = _sqliteDb.query("TB_YCS_STORES", new String[]{Constants.COL_STORE_ID}, Constants.COL_STORE_ID
                            + "= ?", new String[]{mStoreId}, null, null,
                    null, null);
            if (cursor != null && cursor.moveToFirst()) {
                storeId = cursor.getString(cursor.getColumnIndex(Constants.COL_STORE_ID));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return storeId;
    }

    /**
     * True only when at least one row matches; a failed query yields false.
     */
    public boolean isStoreIdExist(String storeId) {
        Cursor cursor = null;
        boolean result = false;
        try {
            cursor = _sqliteDb.query("TB_YCS_STORES", new String[]{Constants.COL_STORE_ID}, Constants.COL_STORE_ID
                            + "= ?", new String[]{storeId}, null, null,
                    null, null);
            if (cursor != null && cursor.moveToFirst()) {
                result = true;
            }
        } catch (Exception ex) {
            // a failed lookup counts as not existing
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public void deleteYcsRecentlyShoppedItemFromDb(String whereClause) {
        if (_sqliteDb != null) {
            // The delete below runs only when checkTableEmpty returns exactly 1 for TB_YCS_ITEM;
            // any other value skips it without notice.
            int itemsCount = _sqlEngine.checkTableEmpty(Constants.TB_YCS_ITEM,
                    _sqliteDb);
            if (itemsCount == 1) {
                try {
                   // whereClause is passed with no bind arguments, so the caller must supply a
                   // complete clause; a null clause is forwarded as is.
                   onDelete(_sqliteDb, Constants.TB_YCS_ITEM, whereClause, null);

                } catch (Exception ex) {
                    // Failures are logged only while LogAdapter.DEVELOPING is set; otherwise they
                    // are dropped.
                    if (LogAdapter.DEVELOPING) {
                         LogAdapter.verbose(TAG,
                                 "YCSRecentlyShoppedDbManager:deleteYcsRecentlyShoppedItemFromDb():" + ex + ":" + ex.getMessage());
                        LogAdapter.error(TAG,
                                LogAdapter.stack2string(ex));
                    }
                }
            }
        }
    }
}
