package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MergeCursor;
import android.text.TextUtils;

import com.dornerel.client.android.OneTapAddButton;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Offer.OfferType;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.StringUtils;
import com.dornerel.client.android.util.Utils;
import java.util.TreeMap;

public class DBQueries extends BaseDbManager {
	private String TAG;
	private TreeMap<String, Integer> purchasedIndex;

	/**
	 * Adds each row's Kount to the running total for its trimmed PURCHASE_IND, so repeated calls
	 * accumulate into purchasedIndex rather than replace it. A row that fails to read is skipped
	 * silently, and this method always closes the cursor it is given.
	 */
	public void hashPurchased(Cursor c) {
		int count;
		if (c != null) {
			try {

				if (c.moveToFirst() && c.getCount() > 0) {
					do {
						try {
							String p = c.getString(c
									.getColumnIndex("PURCHASE_IND"));
							int kount = c.getInt(c.getColumnIndex("Kount"));
							p = p.trim();
							count = 0;
							if (purchasedIndex.containsKey(p.trim())) {
								count = purchasedIndex.get(p.trim());
								purchasedIndex.remove(p);
							}
							count += kount;
							purchasedIndex.put(p, count);
						} catch (Exception ex) {

						}
					} while (c.moveToNext());

				}
			} catch (Exception e) {
				LogAdapter.warn(TAG, e.getMessage());
			} finally {
				c.close();
			}
		}
	}

	/**
	 * With a null category, keywords, orderBy and storeId are all ignored and the whole table is
	 * returned. With a category but null keywords, only the category filter applies and no order
	 * is added. Otherwise every keyword must match (joined by AND). Example: {"milk","2%"} gives
	 * two title/description/price groups joined by AND.
	 */
	public Cursor searchDataForSingleGallery(String[] keywords,
			String category, String tableName, String orderBy, String storeId) {
		String query;
		String clause = "";
		if (category == null) {
			query = "Select distinct * from " + tableName;
		} else {
			query = "Select distinct * from " + tableName + " WHERE"
					+ (category == null ? "" : " CATEGORIES LIKE  '%"
							+ StringUtils.escapeStringForSql(category) + "%' ESCAPE '^'");
			if (keywords != null) {
				query += " AND ";
				String searchString = "";
				int count = 0;
				clause = "";
				// A lone "free" keyword is matched against OFFER_PRICE only, not title or
				// description.
				if (keywords.length == 1
						&& keywords[0].equalsIgnoreCase("free")) {
					searchString = " (OFFER_PRICE  LIKE '%"
							+ StringUtils.escapeStringForSql(keywords[0]) + "%' ESCAPE '^') ";
					clause += " " + searchString + " ";
				} else {
					clause = " ";
					for (String word : keywords) {
						// Escaped with '^' to pair with the ESCAPE '^' in each LIKE, so % and _
						// typed by the user are matched literally.
						word = StringUtils.escapeStringForSql(word);
						searchString = " (TITLE  like '%" + word
								+ "%'  ESCAPE '^' or DESCRIPTION  like '%"
								+ word + "%'  ESCAPE '^' or "
								+ "OFFER_PRICE  LIKE '%" + word
								+ "%'  ESCAPE '^' )";
						if (count < keywords.length - 1) {
							clause = clause + searchString + " AND ";
						} else {
							clause = clause + searchString + " ";
						}
						count++;
						if (LogAdapter.DEVELOPING) {
							LogAdapter.verbose("sql get children", clause);
						}
					}
				}
				String categoryWhereClause = "";
				categoryWhereClause = getMaskedCategoriesClause();
				StringBuilder builder = new StringBuilder();
				builder.append(clause);
				if (!TextUtils.isEmpty(categoryWhereClause)) {
					builder.append(" AND ");
					builder.append(" (");
					builder.append(categoryWhereClause);
					builder.append(") ");
				}
				// Gets the same builder, so whatever it adds lands inside the parentheses wrapped
				// around the keyword clause.
				addEndTimeAndStoreIDClause(builder, storeId, true);
				query += " (" + builder.toString() + ") ";
				if (!TextUtils.isEmpty(orderBy)) {
					query += " order by " + orderBy;
				}
			}
		}

		return _sqliteDb.rawQuery(query, null);
	}

	public Cursor searchDataForAllGalleries(String[] keywords,
			String category, String sortOrderWeekly, String sortOrderCoupon,
			String sortOrderDeal, String storeID) {
		// Merged in the order deals, coupons, weekly specials. Closing the MergeCursor closes all
		// three.
		Cursor dealsCursor = searchDataForSingleGallery(keywords, category,
				"TB_PERSONALIZED_DEAL", sortOrderDeal, storeID);
		Cursor couponsCursor = searchDataForSingleGallery(keywords, category,
				"TB_MANUFACTURER_COUPON", sortOrderCoupon, storeID);
		Cursor weeklyspecialCursor = searchDataForSingleGallery(keywords,
				category, "TB_WEEKLY_SPECIAL", sortOrderWeekly, storeID);
		Cursor[] cursor = new Cursor[3];
		cursor[0] = dealsCursor;
		cursor[1] = couponsCursor;
		cursor[2] = weeklyspecialCursor;
		MergeCursor mergeCursor = new MergeCursor(cursor);
		return mergeCursor;
	}

	public Cursor searchDataForJ4U(String[] keywords, String category,
			String sortOrderCoupon, String sortOrderDeal, String storeID) {
		Cursor dealsCursor = searchDataForSingleGallery(keywords, category,
				"TB_PERSONALIZED_DEAL", sortOrderDeal, storeID);
		Cursor couponsCursor = searchDataForSingleGallery(keywords, category,
				"TB_MANUFACTURER_COUPON", sortOrderCoupon, storeID);

		Cursor[] cursor = new Cursor[2];
		cursor[0] = dealsCursor;
		cursor[1] = couponsCursor;
		MergeCursor mergeCursor = new MergeCursor(cursor);
		return mergeCursor;
	}

	/**
	 * get max last update date from mylist
	 * 
	 * @return max last Update date
	 */
	public long getMaxLastUpdateDateFromMyList() {
		// Returns max(stored UPDATE_DATE, now) + 100, so a new stamp orders after every existing
		// row. Example: stored 5000, now 4000 gives 5100; now 6000 gives 6100. If no row is read
		// or the query fails, it returns now without the +100.
		long maxLastUpdateTime = System.currentTimeMillis();
		Cursor cursor = null;
		try {
			String query2 = "Select MAX(UPDATE_DATE) AS updateDate from TB_SHOPPING_LIST";
			cursor = _sqliteDb.rawQuery(query2, null);
			if (cursor != null && cursor.moveToFirst()) {
				maxLastUpdateTime = cursor.getLong(cursor
						.getColumnIndex("updateDate"));
				if (LogAdapter.DEVELOPING) {
					LogAdapter.debug(TAG, "  *****key: max update time*****"
							+ maxLastUpdateTime);
				}
				if (maxLastUpdateTime < System.currentTimeMillis()) {
					maxLastUpdateTime = System.currentTimeMillis();
				}
				maxLastUpdateTime += 100;
			}
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG + "  *****Add text Item to MyList*****",
						LogAdapter.stack2string(e));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return maxLastUpdateTime;
	}

	/**
	 * get max last addition date from mylist
	 * 
	 * @return max last addition date
	 */
	public long getMaxLastAddedDateFromMyList() {
		// Same rule as the update date, applied to ADDED_DATE: max(stored, now) + 100, or plain
		// now on failure.
		long maxLastAddTime = System.currentTimeMillis();
		Cursor cursor = null;
		try {
			String query2 = "Select MAX(ADDED_DATE) AS AddedDate from TB_SHOPPING_LIST";
			cursor = _sqliteDb.rawQuery(query2, null);
			if (cursor != null && cursor.moveToFirst()) {
				maxLastAddTime = cursor.getLong(cursor
						.getColumnIndex("AddedDate"));
				if (LogAdapter.DEVELOPING) {
					LogAdapter.debug(TAG, "  *****key: max maxAddTime time*****"
							+ maxLastAddTime);
				}
				if (maxLastAddTime < System.currentTimeMillis()) {
					maxLastAddTime = System.currentTimeMillis();
				}
				maxLastAddTime += 100;
			}
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG + "  *****Add text Item to MyList*****",
						LogAdapter.stack2string(e));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return maxLastAddTime;
	}

	/**
	 * get max DB id from mylist
	 * 
	 * @return int max DB _id
	 */
	public Integer getMaxDBIdFromMyList() {
		// Returns the largest _id negated (max 7 gives -7), so larger ids give smaller values. Any
		// failure returns -1. Used as DISPLAY_ORDER for new items.
		Cursor cursor = null;
		int maxlastAddId = -1;

		try {
			String query1 = "Select MAX(_id)AS _id from TB_SHOPPING_LIST";
			cursor = _sqliteDb.rawQuery(query1, null);
			if (cursor != null) {
				cursor.moveToFirst();
				maxlastAddId = cursor.getInt(cursor.getColumnIndex("_id"));
				maxlastAddId = -1 * maxlastAddId;
			}

		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG + "  *****Add text Item to MyList*****",
						LogAdapter.stack2string(e));
			}
			return -1;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return maxlastAddId;
	}

	/**
	 * Update IS DELETED flag if record already exists in TB_SHOPPING_LIST table
	 * 
	 * @param offerId
	 *            Offer Id
	 * @return true if update success
	 */
	public boolean updateOfferIfExist(String offerId, int type) {
		// Null, empty and "scanItem" ids are never looked up. A row must match both OFFER_ID and
		// ITEM_TYPE to be revived.
		boolean isUpdated = false;
		if (offerId == null || (offerId != null && offerId.equals(""))
				|| offerId.equalsIgnoreCase("scanItem")) {
			return false;
		}

		Cursor cursor = null;
		try {
			cursor = _sqliteDb.query("TB_SHOPPING_LIST", null, "OFFER_ID = ? "
					+ " AND " + " ITEM_TYPE = ?", new String[] { offerId,
					type + "" }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				// Reviving clears the deleted flag and status and stamps a fresh update time,
				// instead of inserting a second row.
				ContentValues values = new ContentValues();
				values.put("IS_DELETED", 0);
				values.put("UPDATE_DATE", getMaxLastUpdateDateFromMyList());
				values.put("ITEM_STATUS", 0);

				_sqliteDb.update("TB_SHOPPING_LIST", values, "OFFER_ID = ? "
						+ " AND " + " ITEM_TYPE = ?", new String[] { offerId,
						type + "" });
				isUpdated = true;
			}
		} catch (Exception e) {
			return isUpdated;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return isUpdated;
	}

	/**
	 * Returns null when the table check is not 1, no row matches, viewInfo is not one of the three
	 * codes, or the read fails.
	 */
	public Offer getOfferByOfferId(String offerId, int viewInfo, int extra) {
		try {
			String tableName = Utils.getTableNameFromViewInfo(viewInfo);
			String query = "OFFER_ID = ?";
			// Check if the tableName contains records:
			Offer listItem = null;
			boolean tableHasItems = (_sqlEngine.checkTableEmpty(tableName, _sqliteDb) == 1);
			if (tableHasItems) {
				Cursor cursor = null;
				try {
					cursor = _sqliteDb.query(tableName, null, query,
							new String[] { offerId }, null, null, null);
					if (cursor != null && cursor.moveToFirst()) {
						Offer found = null;
						if (viewInfo == 11000000) {
							found = new WeeklySpecialItemDbManager()
									.getWSItemFromCV(cursor);
						} else if (viewInfo == 12000000) {
							found = new ManufactureCouponDbManager()
									.getMCFromCursor(cursor);
						} else if (viewInfo == 13000000) {
							found = new PersonalizedDealDbManager()
									.getPDFromCursor(cursor);
						}
						// Closed and nulled here so the finally block does not close it again.
						cursor.close();
						cursor = null;
						listItem = found;
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (LogAdapter.DEVELOPING) {
						LogAdapter.verbose(TAG, "DBQueries:get Offer:" + e + ":"
								+ e.getMessage());
						LogAdapter.error(TAG, LogAdapter.stack2string(e));
					}
				} finally {
					if (cursor != null)
						cursor.close();
				}
			}
			return listItem;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	public void addEachItemToMyList(Offer eachItem, String upcID,
			String storeId, String freeFormText) {

		if (eachItem == null) {
			return;
		}

		if (!TextUtils.isEmpty(eachItem.getOfferId())) {
			// Recorded before the existence check, so it happens whether the row is revived or
			// inserted.
			CouponStateInfo.updateMyListOfferIds(eachItem.getOfferId(),
					eachItem.getType());
			// The existence check always uses the UPC type code, not the item's own type. When a
			// matching row is found it is revived and nothing is inserted.
			if (updateOfferIfExist(
					eachItem.getOfferId(),
					OfferUtil.getOfferType(Offer.OfferType.UPC)))
				return;
		}

		ContentValues values = new ContentValues();
		int displayAt = getMaxDBIdFromMyList();
		OfferType itemType = eachItem.getType();

		// Store Date and time
		long addedDate = getMaxLastAddedDateFromMyList();
		values.put("ADDED_DATE", addedDate);

		values.put("IS_CHECKED", 0);
		values.put("IS_EXPANDED", 0);
		values.put("DISPLAY_ORDER", displayAt);
		values.put("ITEM_TYPE", OfferUtil.getOfferTypeInt(itemType));
		values.put("SHOPPINGLIST_ITEM_ID", "");
		values.put("ITEM_STATUS", 0);
		if (!TextUtils.isEmpty(eachItem.getShoppingListItemId())) {
			values.put("ITEM_STATUS", 1);
			values.put("SHOPPINGLIST_ITEM_ID", eachItem.getShoppingListItemId());
		}

		values.put("IS_DELETED", 0);
		// freeFormText must not be null. This runs outside the try, so a null throws to the
		// caller.
		values.put("FREE_FORM_TEXT", freeFormText.trim());
		values.put("STORE_ID", storeId);

		long updateDate = getMaxLastUpdateDateFromMyList();
		values.put("UPDATE_DATE", updateDate);
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "key : add to MyList from DBQueries title"
					+ eachItem.getTitle()
					+ " getMaxLastUpdateDateFromMyList "
					+ getMaxLastUpdateDateFromMyList());
		}

		String category = getSingleCategoryForMyList(eachItem.getCategory());
		values.put("OFFER_ID", eachItem.getOfferId() == null ? "" : eachItem
				.getOfferId());
		values.put("OFFER_PRICE", eachItem.getOfferPrice());
		values.put("CATEGORY", category == null ? "" : category);

		// A missing end date is stored as 0 and a missing start date as the current time.
		Long timeValue = eachItem.getEndDate() == null ? 0 : eachItem
				.getEndDate();
		values.put("END_DATE", timeValue);

		timeValue = eachItem.getStartDate() == null ? System
				.currentTimeMillis() : eachItem.getStartDate();
		values.put("START_DATE", timeValue);
		values.put("SL_TITLE", eachItem.getTitle() == null ? "" : eachItem
				.getTitle());

		values.put("SL_DESCRIPTION", eachItem.getDescription() == null ? ""
				: eachItem.getDescription());

		values.put("SL_PRICE_VALUE", eachItem.getOfferPrice() == null ? ""
				: eachItem.getOfferPrice());

		values.put("SL_SORT_ORDER", Utils.getMyListSortOrder(itemType));

		// Only UPC items store a quantity and UPC id. Every other type gets an empty quantity.
		if (itemType == OfferType.UPC) {
			values.put("SL_QUANTITY", eachItem.getQuantity());
			values.put("UPC_ID", eachItem.getUpcId());
		} else {
			values.put("SL_QUANTITY", "");
		}

		values.put("SUBSTITUTE", "");
		values.put("IMAGE_LINK", eachItem.getImageLink());
		values.put("SL_TAGS", "");
		values.put("REGULAR_PRICE", eachItem.getRegularPrice());
		values.put("DISCLAIMER", eachItem.getDisclaimer());
		values.put("COMPETITOR_NAME", eachItem.getCompetitorName());
		values.put("COMPETITOR_PRICE", eachItem.getCompetitorPrice());
		values.put("AISLE_DATA_FLAG", 0);
		values.put("SL_LIMITS", eachItem.getUsageType());

		try {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.debug(TAG, "addEachItemToMyList :: title="
						+ eachItem.getTitle() + " | display=" + displayAt);
			}
			onInsert(_sqliteDb, "TB_SHOPPING_LIST", values);

			if (GlobalSettings.is_sa_enabled) {
				StoreInfoPreferences storeInfoPrefrences = new StoreInfoPreferences(
						GlobalSettings.getSingleton().getAppContext());
				// After a list insert with is_sa_enabled, aisle data is flagged for refresh.
				storeInfoPrefrences.setRefreshAisleData(true);
				String offerId = "";
				offerId = eachItem.getOfferId();
				OfferUtil.getOfferType(itemType);
				if (!TextUtils.isEmpty(freeFormText)) {
					if (itemType == OfferType.UPC) {
						offerId = freeFormText;
						OfferUtil.getOfferType(OfferType.UPC);
					} else {
						offerId = freeFormText;
						OfferUtil.getOfferType(OfferType.TextItem);
					}
				}
				Utils.checkForNull(offerId);
			}

		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}

	}

	/**
	 * Chooses the first category from the backtick separated list of categories
	 */
	public String getSingleCategoryForMyList(String categories) {
		// Keeps the text before the first backtick: "a`b`c" gives "a". A null input is returned as
		// null because the exception is swallowed.
		try {
			if (categories.contains("`")) {
				categories = categories.substring(0, categories.indexOf("`"));
			}
		} catch (Exception e) {
		}
		return categories;
	}

	public void clipOfferAndSaveToLocalDb(Utils.TagObject obj, OfferType offerType,
			String storeId, boolean addToList) {
		String offerId = obj.offerId;
		ContentValues contentValues = new ContentValues();
		Offer offerItem = null;

		LogAdapter.verbose(TAG, "clipOfferAndSaveToLocalDb");
		// Each branch loads the offer from its own table and builds its row values. Deals and
		// coupons also get the store id, and deals get a COUPON_TYPE.
		if (offerType == OfferType.PersonalizedDeals) {
			PersonalizedDealDbManager personalizedDealDbManager = new PersonalizedDealDbManager();
			offerItem = personalizedDealDbManager
					.getPersonalizedDealItemFromDb(offerId);
			contentValues = personalizedDealDbManager
					.getContentValueFromItem(offerItem);
			contentValues.put("COUPON_TYPE",
					OfferUtil.getOfferType(OfferType.PersonalizedDeals));
			contentValues.put("STORE_ID", storeId);
		} else if ((offerType == OfferType.CouponCenter)
				|| (offerType == OfferType.StoreCoupon)
				|| (offerType == OfferType.ManufactureCoupon)) {
			ManufactureCouponDbManager manufactureCouponDbManager = new ManufactureCouponDbManager();
			offerItem = manufactureCouponDbManager
					.getManufacturerCouponItemFromDb(offerId);
			contentValues = manufactureCouponDbManager
					.getContentValueFromItem(offerItem);
			contentValues.put("STORE_ID", storeId);

		} else if (offerType == OfferType.GroceryRewards) {
			GroceryRewardDbManager groceryRewardDbManager = new GroceryRewardDbManager();
			offerItem = groceryRewardDbManager.getGroceryRewardItemFromDb(offerId);
			contentValues = groceryRewardDbManager
					.getContentValueFromItem(offerItem);
		} else if (offerType == OfferType.WeeklySpecials) {
			offerItem = getOfferByOfferId(offerType, offerId, true);
		}

		if ((contentValues != null)
				|| (offerType == OfferType.WeeklySpecials && offerItem != null)) {
			// The item is added to the list only with the one-tap add button or when addToList is
			// set. The clip is recorded either way. A null offerItem is ignored by
			// addEachItemToMyList.
			if ((GlobalSettings.addButton instanceof OneTapAddButton)
					|| addToList) {
				addEachItemToMyList(offerItem, "", storeId, "");
			}
			GlobalSettings.isMylistItemUpdated = true;
			CouponStateInfo.updateMyCardOfferIds(offerId);
		}
	}

	/**
	 * updateMyListItem will be used to update all the required fields to
	 * TB_SHOPPING_LIST table
	 * 
	 * @param valuesToUpdate
	 * @param Sl_Db_id
	 */
	public void updateMyListItem(ContentValues valuesToUpdate, int Sl_Db_id) {
		try {

			// Overwrites STORE_ID in the caller's ContentValues with the selected external store
			// id before updating by _id. Failures are only logged.
			StoreInfoPreferences storeInfoPrefrences = new StoreInfoPreferences(
					GlobalSettings.getSingleton().getAppContext());
			String SelectedStoreId = storeInfoPrefrences.getExternalStoreID();
			String db_id = Integer.toString(Sl_Db_id);
			valuesToUpdate.put("STORE_ID", SelectedStoreId);
			_sqliteDb.update("TB_SHOPPING_LIST", valuesToUpdate, "_id" + "=?",
					new String[] { db_id });
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "DBQueries: updateMyListItem" + e + ":"
						+ e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}

	}

	/**
	 * getMyListItemData will be used to get any field from the TB_SHOPPING_LIST
	 * table corresponds to the selectedArgument
	 * 
	 * @param selectArgs
	 * @param whereArgs
	 * @param Sl_Db_id
	 */
	public String getMyListItemData(String[] selectArgs, String whereArgs,
			int Sl_Db_id) {

		// whereArgs must contain exactly one "?", which is bound to the id. Only FREE_FORM_TEXT is
		// read, so selectArgs must include it or be null. Returns null when no row matches or the
		// read fails.
		Cursor cur = null;
		try {

			String db_id = Integer.toString(Sl_Db_id);
			cur = _sqliteDb.query("TB_SHOPPING_LIST", selectArgs, whereArgs,
					new String[] { db_id }, null, null, null);
			if (null != cur) {
				if (cur != null && cur.moveToFirst()) {
					String FreeFormText = cur.getString(cur
							.getColumnIndex("FREE_FORM_TEXT"));
					return FreeFormText;
				}
			}
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "DBQueries: getMyListItemData" + e
						+ ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return null;
	}

	/**
	 * updateMyListItem will be used to update all the required fields to
	 * TB_SHOPPING_LIST table
	 * 
	 * @param valuesToUpdate
	 * @param offerId
	 * @param type
	 */
	public void updateMyListItem(ContentValues valuesToUpdate, String offerId,
			int type) {
		try {
			// Updates only rows matching both offer id and item type. Errors are logged and not
			// reported to the caller.
			int updatedRecordsCount = _sqliteDb.update("TB_SHOPPING_LIST",
					valuesToUpdate, "OFFER_ID = ? " + " AND "
							+ " ITEM_TYPE = ? ",
					new String[] { offerId, type + "" });

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "  updatedRecordsCount "
						+ updatedRecordsCount);
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "DBQueries: findRecordsCount" + e + ":"
						+ e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

	public void updateMyListOfferItem(ContentValues valuesToUpdate,
			String offerId) {
		try {
			// Unlike the overload above, this updates every row with the offer id, whatever its
			// item type.
			int updatedRecordsCount = _sqliteDb.update("TB_SHOPPING_LIST",
					valuesToUpdate, "OFFER_ID = ? ", new String[] { offerId });

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "  updatedRecordsCount "
						+ updatedRecordsCount);
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "DBQueries: findRecordsCount" + e + ":"
						+ e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

}
