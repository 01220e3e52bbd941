/*
 * Stores and reads grocery reward offers in the TB_GROCERY_OFFER table, converting between Offer
 * objects and ContentValues rows. Writes go through getContentValueFromItem and the inherited
 * onInsert, onUpdate and onDelete helpers. Reads go through getGRFromCursor, which rebuilds an
 * Offer from one cursor row and tags it as a GroceryRewards offer. Most reads, updates and deletes
 * first call the engine's checkTableEmpty and go on only when it returns 1. Exceptions inside the
 * try blocks are caught and logged only when LogAdapter.DEVELOPING is set, so callers get null or
 * no effect rather than an exception.
 */
package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;
import java.util.Date;

public class GroceryRewardDbManager extends BaseDbManager {

  private String TAG = "GroceryRewardDbManager";

  /**
   * Holds the last Offer built by a read and is shared by both lookup methods;
   * getGroceryRewardItemFromDb resets it to null first, so a miss or a failure returns null rather
   * than an older item.
   */
  private Offer _groceryRewardItem;
  /**
   * Static, so one count is shared by every instance; it is only incremented after a single-item
   * insert and only feeds the developing-build log.
   */
  private static int noOfInserts = 0;

  /**
   * Null until the first insert with checkIfExists loads it from the table; only
   * insertGroceryRewardItemToDb reads or changes it.
   */
  ArrayList<String> arrOfferId = null;

  /**
   * Projection for the multi-row query; getGRFromCursor finds columns by name, so every column it
   * reads must be listed here.
   */
  private String[] _completeGRColumns = { "_id", "priceType", "priceSubType", "IMAGE_LINK", "OFFER_PRICE", "DESCRIPTION", "IS_CLIPPED", "START_DATE", "END_DATE", "DISPLAY_START_DATE", "DISPLAY_END_DATE", "OFFER_TS", "USAGE_TYPE", "OFFER_SUB_PROGRAM", "PURCHASE_IND", "CATEGORY_RANK", "CLIP_TS", "EVENTS", "REDEMPTION", "OFFER_ID", "IS_MYLIST", "IS_ADDEDMYGROCERY", "TITLE", "DISCLAIMER", "CATEGORIES", "DETAILED_DESCRIPTION", "GR_REWARD_ID", "REWARDS_REQUIRED", "BRAND", "CLIP_ID", "COUPON_TYPE", "VENDOR_BANNER_CODE"};

  /**
   * Looks up one offer by OFFER_ID, passed as a bound argument rather than as part of the clause.
   * Returns null when checkTableEmpty does not return 1, when no row matches, or on any exception;
   * if several rows share the id, only the first is used.
   */
  public Offer getGroceryRewardItemFromDb(String selection) {
    _groceryRewardItem = null;
    if (1 == _sqlEngine.checkTableEmpty("TB_GROCERY_OFFER", _sqliteDb)) {
      Cursor cursor = null;
      try {
        // A null projection returns every column, which the by-name reads in getGRFromCursor need.
        cursor = _sqliteDb.query("TB_GROCERY_OFFER", null, "OFFER_ID= ?", new String[] {selection}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
          // A new cursor sits before the first row, so it must be moved before getGRFromCursor
          // reads from it.
          cursor.moveToFirst();
          _groceryRewardItem = getGRFromCursor(cursor);
        }
        cursor.close();
      } catch (Exception e) {
        if (null != cursor) {
          cursor.close();
        }
        _groceryRewardItem = null;
        if (LogAdapter.DEVELOPING) {
          LogAdapter.verbose(TAG, "getGroceryRewardItemFromDb():" + e + ":" + e.getMessage());
          LogAdapter.error(TAG, LogAdapter.stack2string(e));
        }
      }
    }
    return _groceryRewardItem;
  }

  /**
   * Checks run in this order: missing database or null item, then expiry, then the update flag,
   * then the optional duplicate check. Example: with checkIfExists true and the id already known,
   * updateIfExists true rewrites the row and false leaves it unchanged; neither inserts.
   */
  public void insertGroceryRewardItemToDb(final Offer item, boolean checkIfExists, boolean updateIfExists) {
    if (_sqliteDb == null) {
      return;
    }
    if (null == item) {
      return;
    }

    // The end date is compared with the current time in milliseconds since the epoch; an end date
    // of 1000 against a current time of 1001 drops the offer, while an equal value is still
    // inserted.
    if (item.getEndDate() < (new Date()).getTime()) {
      if (LogAdapter.DEVELOPING) {
        LogAdapter.verbose(TAG, "insertGroceryRewardItemToDb FAILED due to TimeStamp item: " + item.getOfferId() + "  item hie: " + item.getCategory() + "\titem desc: " + item.getDescription() + "\tend date" + item.getEndDate() + "\tcur date: " + new Date().getTime());
      }
      return;
    }

    // The update flag takes precedence over checkIfExists: such an offer is updated, never
    // inserted, whether or not its row exists.
    if (item.getUpdateStatus()) {
      updateGroceryRewardItemInDb(item);
      return;
    }

    // The OFFER_ID list is read from the table once per manager instance and then reused. Inserts
    // made here are added to it, so later calls also see rows inserted since that first read.
    if (checkIfExists) {
      if (null == arrOfferId) {
        arrOfferId = new ArrayList<>();
        arrOfferId = getColumnValuesFromDb("TB_GROCERY_OFFER", "OFFER_ID", null);
      }
      // If the loaded list is null, the duplicate check is skipped and the insert goes ahead.
      if (null != arrOfferId && arrOfferId.contains(item.getOfferId())) {
        if (updateIfExists) {
          updateGroceryRewardItemInDb(item);
        }
        return;
      }
    }

    try {
      ContentValues values = getContentValueFromItem(item);
      if (values == null) {
        if (LogAdapter.DEVELOPING) {
          LogAdapter.verbose(TAG, "Error:GroceryRewardDbManager:insertGroceryRewardItemToDb()");
        }
        return;
      }

      onInsert(_sqliteDb, "TB_GROCERY_OFFER", values);
      // The id is added only after onInsert returns without throwing, so a failed insert is not
      // remembered as an existing row.
      if (null != arrOfferId) {
        arrOfferId.add(item.getOfferId());
      }
      noOfInserts++;
      if (LogAdapter.DEVELOPING) {
        LogAdapter.verbose(TAG, "inserted into PD: " + noOfInserts);
      }

    } catch (Exception e) {
      if (LogAdapter.DEVELOPING) {
        LogAdapter.verbose(TAG, "insertGroceryRewardItemToDb():" + e + ":" + e.getMessage());
        LogAdapter.error(TAG, LogAdapter.stack2string(e));
      }
    }
  }

  /**
   * Insert Multiple GroceryRewards Items in to DB
   * @param itemsArray is of type Arraylist<ContentValues>
   */

  public void insertGRItemsToDb(final ArrayList<ContentValues> itemsArray) {
    // Rows are inserted as given, with no expiry check, no duplicate check and no change to
    // arrOfferId. One try covers the whole loop, so an exception stops at that row: earlier rows
    // stay inserted and later ones are skipped.
    if (_sqliteDb == null || itemsArray == null) {
      return;
    }

    try {
      for (ContentValues pItem : itemsArray) {
        onInsert(_sqliteDb, "TB_GROCERY_OFFER", pItem);
      }
    } catch (Exception e) {
      if (LogAdapter.DEVELOPING) {
        LogAdapter.error(TAG, LogAdapter.stack2string(e));
      }
    }
  }

  /**
   * Changes only IMAGE_LINK on rows whose OFFER_ID equals offerId, which is bound as an argument.
   * Does nothing when checkTableEmpty does not return 1.
   */
  public void updateGroceryRewardItemInDb(final String offerId, String imagelink) {
    if (_sqliteDb == null) {
      return;
    }

    if (1 != _sqlEngine.checkTableEmpty("TB_GROCERY_OFFER", _sqliteDb)) {
      return;
    }
    try {
      ContentValues values = new ContentValues();
      values.put("IMAGE_LINK", imagelink);
      onUpdate(_sqliteDb, values, "TB_GROCERY_OFFER", "OFFER_ID =?", new String[] {offerId});
    } catch (Exception e) {
      if (LogAdapter.DEVELOPING) {
        LogAdapter.verbose(TAG, "GroceryRewardDbManager:updateGroceryRewardItemInDb():" + e + ":" + e.getMessage());
        LogAdapter.error(TAG, LogAdapter.stack2string(e));
      }
    }
  }

  /**
   * Rewrites only the columns that getContentValueFromItem puts, on every row whose OFFER_ID
   * matches; columns it leaves out, such as COUPON_TYPE or BRAND, keep their stored values. When
   * no row matches, nothing is added.
   */
  public void updateGroceryRewardItemInDb(final Offer item) {
    if (_sqliteDb == null) {
      return;
    }
    if (null == item) {
      return;
    }

    if (1 != _sqlEngine.checkTableEmpty("TB_GROCERY_OFFER", _sqliteDb)) {
      return;
    }
    try {
      ContentValues values = getContentValueFromItem(item);
      if (null == values) {
        if (LogAdapter.DEVELOPING) {
          LogAdapter.verbose(TAG, "Error:GroceryRewardDbManager:updateGroceryRewardItemInDb()");
        }
        return;
      }
      onUpdate(_sqliteDb, values, "TB_GROCERY_OFFER", "OFFER_ID=?", new String[] {item.getOfferId()});
    } catch (Exception e) {
      if (LogAdapter.DEVELOPING) {
        LogAdapter.verbose(TAG, "GroceryRewardDbManager:updateGroceryRewardItemInDb():" + e + ":" + e.getMessage());
        LogAdapter.error(TAG, LogAdapter.stack2string(e));
      }
    }
  }

  /**
   * pOfferId is passed as the whole selection clause for both the query and the delete, with no
   * bound arguments. The query checks that the clause matches at least one row, and onDelete runs
   * only then.
   */
  public void deleteGroceryRewardItemFromDb(String pOfferId) {
    if (_sqliteDb == null) {
      return;
    }

    if (1 != _sqlEngine.checkTableEmpty("TB_GROCERY_OFFER", _sqliteDb)) {
      return;
    }

    Cursor cursor = null;
    try {
      cursor = _sqliteDb.query("TB_GROCERY_OFFER", null, pOfferId, null, null, null, null);
      if (cursor.getCount() > 0) {
        onDelete(_sqliteDb, "TB_GROCERY_OFFER", pOfferId, null);
      }
      cursor.close();
    } catch (Exception e) {
      if (null != cursor) {
        cursor.close();
      }

      if (LogAdapter.DEVELOPING) {
        LogAdapter.verbose(TAG, "GroceryRewardDbManager:deleteGroceryRewardItemFromDb():" + e + ":" + e.getMessage());
        LogAdapter.error(TAG, LogAdapter.stack2string(e));
      }
    }
  }

  /**
   * Same steps as deleteGroceryRewardItemFromDb: pOfferId is the raw selection clause, and
   * onDelete runs only when the query finds a matching row.
   */
  public void deleteMyGroceryRewardItemFromDb(String pOfferId) {
    if (_sqliteDb == null) {
      return;
    }

    if (1 != _sqlEngine.checkTableEmpty("TB_GROCERY_OFFER", _sqliteDb)) {
      return;
    }

    Cursor cursor = null;
    try {
      cursor = _sqliteDb.query("TB_GROCERY_OFFER", null, pOfferId, null, null, null, null);
      if (cursor.getCount() > 0) {
        onDelete(_sqliteDb, "TB_GROCERY_OFFER", pOfferId, null);
      }
      cursor.close();
    } catch (Exception e) {
      if (null != cursor) {
        cursor.close();
      }

      if (LogAdapter.DEVELOPING) {
        LogAdapter.verbose(TAG, "GroceryRewardDbManager:deleteGroceryRewardItemFromDb():" + e + ":" + e.getMessage());
        LogAdapter.error(TAG, LogAdapter.stack2string(e));
      }
    }
  }

  /**
   * Maps an Offer to the columns it writes; _id, COUPON_TYPE, BRAND, CLIP_ID and several other
   * listed columns are not put. If any getter throws, including on a null item, the method returns
   * null, and both callers log that and stop.
   */
  public ContentValues getContentValueFromItem(Offer item) {
    ContentValues values;
    try {
      values = new ContentValues();
      item.getDbId();
      values.put("OFFER_ID", item.getOfferId());
      values.put("IMAGE_LINK", item.getImageLink());
      values.put("OFFER_PRICE", item.getOfferPrice());
      values.put("DESCRIPTION", item.getDescription());
      values.put("IS_CLIPPED", item.getIsClipped());
      values.put("START_DATE", item.getStartDate());
      values.put("END_DATE", item.getEndDate());
      values.put("DISPLAY_START_DATE", item.getDisplayStartDate());
      values.put("DISPLAY_END_DATE", item.getDisplayEndDate());
      values.put("OFFER_TS", item.getOfferTs());
      values.put("USAGE_TYPE", item.getUsageType());
      values.put("PURCHASE_IND", item.getPurchaseIndex());
      values.put("CATEGORY_RANK", item.getCategoryRank());
      values.put("CLIP_TS", item.getClipTs());
      values.put("IS_MYLIST", item.getIsMylist());
      values.put("TITLE", item.getTitle());
      values.put("DISCLAIMER", item.getDisclaimer());
      values.put("REWARDS_REQUIRED", item.getRewardsRequired());
      values.put("GR_REWARD_ID", item.getRewardId());
      values.put("IS_ADDEDMYGROCERY", item.getIsAddedMyGrocery());
      values.put("CATEGORIES", item.getCategory());

    } catch (Exception e) {
      if (LogAdapter.DEVELOPING) {
        LogAdapter.error(TAG, LogAdapter.stack2string(e));
      }
      return null;
    }
    return values;
  }

  /**
   * Reads the row at the cursor's current position without moving it, so callers must position the
   * cursor first. The type is always set to GroceryRewards, whatever the row holds.
   */
  protected Offer getGRFromCursor(Cursor cursor) {
    Offer item = new Offer();
    item.setOfferId(cursor.getString(cursor.getColumnIndex("OFFER_ID")));
    item.setType(Offer.OfferType.GroceryRewards);
    // _id is read as a long and narrowed to int, so a value above Integer.MAX_VALUE wraps; for
    // example, 2147483648 becomes -2147483648.
    item.setDbId((int) cursor.getLong(cursor.getColumnIndex("_id")));
    item.setImageLink(cursor.getString(cursor.getColumnIndex("IMAGE_LINK")));
    item.setOfferPrice(cursor.getString(cursor.getColumnIndex("OFFER_PRICE")));
    item.setDescription(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
    item.setIsClipped(cursor.getInt(cursor.getColumnIndex("IS_CLIPPED")));

    item.setStartDate(cursor.getLong(cursor.getColumnIndex("START_DATE")));
    item.setEndDate(cursor.getLong(cursor.getColumnIndex("END_DATE")));
    item.setDisplayStartDate(cursor.getLong(cursor.getColumnIndex("DISPLAY_START_DATE")));
    item.setDisplayEndDate(cursor.getLong(cursor.getColumnIndex("DISPLAY_END_DATE")));

    item.setOfferTs(cursor.getLong(cursor.getColumnIndex("OFFER_TS")));
    item.setUsageType(cursor.getString(cursor.getColumnIndex("USAGE_TYPE")));
    item.setPurchaseIndex(cursor.getString(cursor.getColumnIndex("PURCHASE_IND")));
    item.setCategoryRank(cursor.getString(cursor.getColumnIndex("CATEGORY_RANK")));
    item.setClipTs(cursor.getString(cursor.getColumnIndex("CLIP_TS")));
    // The offer id comes from OFFER_ID, the same key that lookups and updates match on.
    item.setOfferId(cursor.getString(cursor.getColumnIndex("OFFER_ID")));

    item.setIsMylist(cursor.getInt(cursor.getColumnIndex("IS_MYLIST")));
    item.setIsAddedMyGrocery(cursor.getInt(cursor.getColumnIndex("IS_ADDEDMYGROCERY")));

    item.setTitle(cursor.getString(cursor.getColumnIndex("TITLE")));
    item.setDisclaimer(cursor.getString(cursor.getColumnIndex("DISCLAIMER")));
    item.setCategory(cursor.getString(cursor.getColumnIndex("CATEGORIES")));

    item.setOfferTypeInt(cursor.getInt(cursor.getColumnIndex("COUPON_TYPE")));
    item.setRewardId(cursor.getString(cursor.getColumnIndex("GR_REWARD_ID")));
    item.setRewardsRequired(cursor.getInt(cursor.getColumnIndex("REWARDS_REQUIRED")));
    return item;
  }

  /**
   * Advances with moveToNext from the cursor's current position. A fresh cursor, which sits before
   * the first row, yields every row, while one already moved past some rows yields only the rest.
   * An empty cursor gives an empty list, never null. Sets the same fields as getGRFromCursor, and
   * the caller keeps ownership of the cursor and must close it.
   */
  protected ArrayList<Offer> getAllGRFromCursor(Cursor cursor) {
    ArrayList<Offer> items = new ArrayList<>();
    while (cursor.moveToNext()) {
      Offer item = new Offer();
      item.setType(Offer.OfferType.GroceryRewards);
      item.setDbId((int) cursor.getLong(cursor.getColumnIndex("_id")));
      item.setOfferId(cursor.getString(cursor.getColumnIndex("OFFER_ID")));
      item.setImageLink(cursor.getString(cursor.getColumnIndex("IMAGE_LINK")));
      item.setOfferPrice(cursor.getString(cursor.getColumnIndex("OFFER_PRICE")));
      item.setDescription(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
      item.setIsClipped(cursor.getInt(cursor.getColumnIndex("IS_CLIPPED")));

      item.setStartDate(cursor.getLong(cursor.getColumnIndex("START_DATE")));

      item.setEndDate(cursor.getLong(cursor.getColumnIndex("END_DATE")));
      item.setDisplayStartDate(cursor.getLong(cursor.getColumnIndex("DISPLAY_START_DATE")));
      item.setDisplayEndDate(cursor.getLong(cursor.getColumnIndex("DISPLAY_END_DATE")));

      item.setOfferTs(cursor.getLong(cursor.getColumnIndex("OFFER_TS")));
      item.setUsageType(cursor.getString(cursor.getColumnIndex("USAGE_TYPE")));
      item.setPurchaseIndex(cursor.getString(cursor.getColumnIndex("PURCHASE_IND")));
      item.setCategoryRank(cursor.getString(cursor.getColumnIndex("CATEGORY_RANK")));
      item.setClipTs(cursor.getString(cursor.getColumnIndex("CLIP_TS")));
      item.setRewardId(cursor.getString(cursor.getColumnIndex("GR_REWARD_ID")));
      item.setRewardsRequired(cursor.getInt(cursor.getColumnIndex("REWARDS_REQUIRED")));

      item.setIsMylist(cursor.getInt(cursor.getColumnIndex("IS_MYLIST")));
      item.setIsAddedMyGrocery(cursor.getInt(cursor.getColumnIndex("IS_ADDEDMYGROCERY")));

      item.setTitle(cursor.getString(cursor.getColumnIndex("TITLE")));
      item.setDisclaimer(cursor.getString(cursor.getColumnIndex("DISCLAIMER")));
      item.setCategory(cursor.getString(cursor.getColumnIndex("CATEGORIES")));
      int couponType = cursor.getInt(cursor.getColumnIndex("COUPON_TYPE"));

      item.setOfferTypeInt(couponType);
      items.add(item);
    }
    return items;
  }

  /**
   * Returns all the OfferIds in a Arraylist
   * @return arraylist
   */
  public ArrayList<String> getAllOfferIds() {
    ArrayList<String> arrayList = new ArrayList<>();
    return getColumnValuesFromDb("TB_GROCERY_OFFER", "OFFER_ID", null);
  }

  /**
   * selection is a raw WHERE clause with no bound arguments, and null selects every row. Returns
   * null when checkTableEmpty does not return 1 or on an exception, and an empty list when nothing
   * matches.
   */
  public ArrayList<Offer> getGroceryRewardItemsFromDb(String selection) {

    if (1 != _sqlEngine.checkTableEmpty("TB_GROCERY_OFFER", _sqliteDb)) {
      return null;
    }

    ArrayList<Offer> grOfferList = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor = _sqliteDb.query("TB_GROCERY_OFFER", _completeGRColumns, selection, null, null, null, null);

      if (null != cursor) {
        if (cursor.getCount() > 0) {
          cursor.moveToFirst();
          int icount = cursor.getCount();
          if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "Count of PD items:" + icount);
          }
          // Each pass reads the current row and then advances; the loop stops by count, so three
          // rows are read at positions 0, 1 and 2.
          for (int i = 0; i < icount; i++) {
            // Overwrites the shared field with each row, so after the loop it holds the last offer
            // read.
            _groceryRewardItem = getGRFromCursor(cursor);

            if (i < icount) {
              cursor.moveToNext();
            }
            grOfferList.add(_groceryRewardItem);
          }
        }
      }
      cursor.close();
    } catch (Exception e) {
      if (null != cursor) {
        cursor.close();
      }
      grOfferList = null;
      if (LogAdapter.DEVELOPING) {
        LogAdapter.verbose(TAG, "GroceryRewardDbManager:getGroceryRewardItemsFromDb():" + e + ":" + e.getMessage());
        LogAdapter.error(TAG, LogAdapter.stack2string(e));
      }
    }

    return grOfferList;
  }

}
