package com.dornerel.client.android.db;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.text.TextUtils;
import com.dornerel.client.android.R;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.StringUtils;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Read-only lookups over the offer, shopping list, purchase history and grocery offer tables.
 * Cursors built here are closed here, except where a method returns one; the caller must then
 * close it.
 */
public class DBQueries extends BaseDbManager {

	/**
	 * Returns the vendor banner code of the offer. The value comes from the last matching row, or
	 * is null when no row matches or the query fails.
	 */
	public String getVendorBannerCode(String offerId) {

		Cursor result = null;

		String vendorBannerCode = null;
		try {
			result = _sqliteDb.query("TB_MANUFACTURER_COUPON",
					new String[] { "VENDOR_BANNER_CODE" },
					"OFFER_ID=? ",
					new String[] { offerId }, null, null, null);
			if (result != null) {

				if (result.moveToFirst()) {
					// Each row overwrites the value, so with duplicate offer ids the last row read
					// wins.
					do {
						vendorBannerCode = result.getString(result
								.getColumnIndex("VENDOR_BANNER_CODE"));
					} while (result.moveToNext());
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (result != null) {
				result.close();

			}
		}

		return vendorBannerCode;
	}

	/**
	 * selectionValue goes into the query as a complete WHERE clause with no bound arguments; null
	 * selects every row. Duplicate rows collapse because the query is distinct.
	 */
	private ArrayList<Utils.TagObject> getOfferIdandTypeForGallery(String selectionValue) {

		ArrayList<Utils.TagObject> offersTagObjectList = new ArrayList<Utils.TagObject>();
		String arrUserInfo[] = null;
		Cursor result;
		arrUserInfo = new String[] { "_id",
				"OFFER_ID", 
				"UPC_ID",
				"ITEM_TYPE", "IS_CHECKED" };

		try {

			result = _sqliteDb.query(true,
					"TB_SHOPPING_LIST", arrUserInfo,
					selectionValue, null, null, null, null, null);

			try {
				if (result != null) {
					if (result.moveToFirst()) {
						do {
								Utils.TagObject dbTaggedOfferObject = new Utils.TagObject(
										-1, null, null);
								dbTaggedOfferObject.offerId = result
										.getString(result
												.getColumnIndex(arrUserInfo[1]));
								
								// The type is read before the UPC id because the type decides
								// whether the UPC id is kept.
								dbTaggedOfferObject.offerTypeInt = result
										.getInt(result
												.getColumnIndex(arrUserInfo[3]));
								
								// related offers (type 7) also carry the UPC id
								if(dbTaggedOfferObject.offerTypeInt == 7) {
									dbTaggedOfferObject.upcId = result
											.getString(result
													.getColumnIndex(arrUserInfo[2]));
								}
								
								// Only the stored value 1 counts as checked; any other value,
								// including 0, reads as unchecked.
								dbTaggedOfferObject.isChecked = result
										.getInt(result
												.getColumnIndex(arrUserInfo[4]))==1?true:false;

								offersTagObjectList.add(dbTaggedOfferObject);
						} while (result.moveToNext());

					}
				}

			} catch (Exception e) {
			} finally {
				// Rows read before a failure stay in the list; the cursor is closed in every case.
				if (result != null) {
					result.close();
					result = null;
				}
			}

		} catch (Exception ex) {
			// a failed query yields an empty list
		}

		return offersTagObjectList;
	}

	/**
	 * Returns the shopping list item ids whose aisle data flag matches, or
	 * null when there are none.
	 * 
	 * @param shopItemId
	 * @return
	 */
	public ArrayList<String> getShoppingListItemIdsAisleInfo(String[] shopItemId) {
		// The array is bound to the single placeholder in the selection, so it should hold exactly
		// one value.
		Cursor result = null;
		ArrayList<String> shopItemIdsList = new ArrayList<String>();

		String arrColumns[] = new String[] { "SHOPPINGLIST_ITEM_ID" };

		result = _sqliteDb.query(true, "TB_SHOPPING_LIST",
				arrColumns, "AISLE_DATA_FLAG = ? ",
				shopItemId, null, null, null, null);
		try {

			// On a new cursor moveToNext lands on the first row, so this works like moveToFirst.
			if (result != null && result.moveToNext()) {
				do {
					String shopListItemId = result.getString(result
							.getColumnIndex("SHOPPINGLIST_ITEM_ID"));

					// Null or empty ids are skipped, so the list may be shorter than the row
					// count.
					if (!TextUtils.isEmpty(shopListItemId))
						shopItemIdsList.add(shopListItemId);

				} while (result.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (result != null) {
				result.close();
				result = null;
			}
		}

		// Callers get null, not an empty list, when nothing matched.
		if (shopItemIdsList.size() > 0)
			return shopItemIdsList;

		else
			return null;
	}

	/**
	 * Returns the ids of offline shopping list items of the given store, or
	 * null when there are none.
	 * 
	 * @param storeId
	 * @return
	 */
	public ArrayList<String> getOfflineShoppingListItemIds(String storeId) {
		Cursor result = null;
		ArrayList<String> shopItemIdsList = new ArrayList<String>();
		String selection = "";

		String arrColumns[] = new String[] { "SHOPPINGLIST_ITEM_ID" };

		// Status 0 is bound as the text "0", in front of the store id, in the same order as the
		// placeholders.
		String str[] = new String[] { Integer
				.toString(0), storeId };

		selection = "ITEM_STATUS = ? AND STORE_ID = ? ";

		result = _sqliteDb.query(true, "TB_SHOPPING_LIST",
				arrColumns, selection, str, null, null, null, null);
		try {

			if (result != null && result.moveToNext()) {
				do {
					String shopListItemId = result.getString(result
							.getColumnIndex("SHOPPINGLIST_ITEM_ID"));

					if (!TextUtils.isEmpty(shopListItemId))
						shopItemIdsList.add(shopListItemId);

				} while (result.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (result != null) {
				result.close();
			}
		}

		if (shopItemIdsList.size() > 0)
			return shopItemIdsList;

		else
			return null;
	}

	
	/**
	 * Get distinct categories for my purchases Tab.
	 * 
	 * @param tableName
	 * @param keywords
	 * @param storeID
	 * @return
	 */
	public Cursor getDistinctCategoriesOfMyPurchases(String tableName,
			String[] keywords, String storeID) {
		// Each keyword is escaped and inlined as TITLE LIKE '%kw%' with ESCAPE '^', and the
		// keywords are joined with AND. For example, {"milk","2%"} gives (TITLE LIKE '%milk%' ...)
		// AND (TITLE LIKE '%2^%%' ...) if the helper escapes % with '^'.
		StringBuilder PurchaseCategories = new StringBuilder();
		if (keywords != null && keywords.length > 0) {
			PurchaseCategories.append(" ( ");
			int i = 0;
			for (String keyword : keywords) {
				String searchKeyword = " (TITLE  LIKE '%"
						+ StringUtils.escapeStringForSql(keyword)
						+ "%' ESCAPE '^'   )";
				if (i < keywords.length - 1) {

					PurchaseCategories.append(searchKeyword);
					PurchaseCategories.append(" AND ");
				} else {
					PurchaseCategories.append(searchKeyword);
					PurchaseCategories.append(" ");
				}
				if (LogAdapter.DEVELOPING)
					LogAdapter.verbose("sql get children",
							PurchaseCategories.toString());
				i++;
			}
			PurchaseCategories.append(" ) ");
		}
		// Without keywords, the builder is still empty when this clause is appended, so it forms
		// the whole selection.
		this.addEndTimeAndStoreIDClause(PurchaseCategories, storeID, false);

		String selectStr = PurchaseCategories.toString();

		Cursor result = null;
		String arrColumns[] = new String[] { "_id",
				"CATEGORIES" };

		// tableName goes into the SQL as is, so it must name an existing table.
		result = _sqliteDb.query(true, tableName, arrColumns, selectStr, null,
				null, null, null, null);

		Cursor newResult = null;

		if (result != null && result.getCount() > 0) {

			TreeMap<String, Integer> dealsCategoryCount = null;
			// The source cursor is closed in finally, even when building the map throws.
			try {
				dealsCategoryCount = getCategoryFromCursor(result, tableName,
						"");
			} finally {
				if (result != null) {
					result.close();
				}
			}
			// Consumers read the count from the column spelled "Kount".
			newResult = new MatrixCursor(new String[] {
					"_id", "CATEGORIES",
					"Kount" });
			// _id is renumbered from 0 over the rows that are kept, so skipping zero counts leaves
			// no gaps. For example, counts {A:3, B:0, C:1} give rows (0,A,3) and (1,C,1).
			int i = 0;

			// The TreeMap returns categories in sorted key order.
			for (Map.Entry<String, Integer> entry : dealsCategoryCount.entrySet()) {
				String offerName = entry.getKey();
				Integer offerCount = entry.getValue();

				if (offerCount != null && offerCount != 0) {

					((MatrixCursor) newResult).newRow().add(i)
							.add(offerName).add(offerCount);
					i++;

				}
			}
		} else {
			newResult = null;
		}
		return newResult;
	}

	/**
	 * Get distinct categories for Grocery Rewards Tab.
	 * 
	 * @param tableName
	 * @param keywords
	 * @param storeID
	 * @return
	 */
	public Cursor getDistinctCategoriesOfGR(String tableName,
			String[] keywords, String storeID) {
		StringBuilder PurchaseRewards = new StringBuilder();

		Cursor result = null;
		String arrColumns[] = new String[] { "_id",
				"REWARDS_REQUIRED" };
		// Only offers not yet added to the grocery list (IS_ADDEDMYGROCERY=0) are counted.
		// keywords and storeID do not affect the result.
		result = _sqliteDb.query(true, tableName, arrColumns,
				"IS_ADDEDMYGROCERY=0", null, null, null,
				null, null);

		Cursor newResult = null;

		if (result != null && result.getCount() > 0) {
			TreeMap<Integer, Integer> groceryRewardsCount = null;
			try {
				groceryRewardsCount = getRewardFromCursor(result, tableName, "");
			} finally {
				if (result != null) {
					result.close();
				}
			}

			newResult = new MatrixCursor(new String[] {
					"_id",
					"REWARDS_REQUIRED", "Kount" });
			int i = 0;

			// Integer keys make the rows ascend by reward value.
			for (Map.Entry<Integer, Integer> entry : groceryRewardsCount.entrySet()) {
				int offerName = entry.getKey();
				Integer offerCount = entry.getValue();
				if (offerCount != null && offerCount != 0) {

					((MatrixCursor) newResult).newRow().add(i).add(offerName)
							.add(offerCount);
					i++;

				}
			}
		} else {
			newResult = null;
		}
		return newResult;
	}

	/**
	 * Get distinct OfferType for Grocery Rewards Tab. <li>Basket Offers
	 * offerType=non-free
	 * <li>Free Items offerType=Free
	 * 
	 * @param tableName
	 * @param keywords
	 * @param storeID
	 * @return
	 */
	public Cursor getDistinctOfferTypeOfGR(String tableName, String[] keywords,
			String storeID) {
		StringBuilder PurchaseRewards = new StringBuilder();

		Cursor result = null;
		String arrColumns[] = new String[] { "_id",
				"OFFER_PRICE" };
		// Counts are taken only over offers with IS_ADDEDMYGROCERY=0.
		result = _sqliteDb.query(true, tableName, arrColumns,
				"IS_ADDEDMYGROCERY=0", null, null, null,
				null, null);

		Cursor newResult = null;

		if (result != null && result.getCount() > 0) {
			LinkedHashMap<String, Integer> groceryRewardsCount = null;
			try {
				groceryRewardsCount = getOfferTypeFromCursor(result, tableName,
						"");
			} finally {
				if (result != null) {
					result.close();
				}
			}

			newResult = new MatrixCursor(new String[] {
					"_id", "OFFER_PRICE",
					"Kount" });
			int i = 0;

			// rows follow the insertion order of the LinkedHashMap
			for (Map.Entry<String, Integer> entry : groceryRewardsCount.entrySet()) {
				String offerName = entry.getKey();

				Integer offerCount = entry.getValue();

				if (offerCount != null && offerCount != 0) {

					((MatrixCursor) newResult).newRow().add(i).add(offerName)
							.add(offerCount);
					i++;

				}
			}
		} else {
			newResult = null;
		}
		return newResult;
	}

	/**
	 * Get distinct rewards values for Grocery Rewards Tab.
	 * 
	 * @param tableName
	 * @param keywords
	 * @param storeID
	 * @return
	 */
	public Cursor getDistinctRewardsOfGR(String tableName, String[] keywords,
			String storeID) {
		StringBuilder PurchaseRewards = new StringBuilder();

		Cursor result = null;
		String arrColumns[] = new String[] { "_id",
				"REWARDS_REQUIRED" };
		// The TreeMap orders the rows by reward value whatever order the query returns.
		result = _sqliteDb.query(true, tableName, arrColumns,
				"IS_ADDEDMYGROCERY=0", null, null, null,
				"REWARDS_REQUIRED ASC", null);

		Cursor newResult = null;

		if (result != null && result.getCount() > 0) {
			TreeMap<Integer, Integer> groceryRewardsCount = null;
			try {
				groceryRewardsCount = getRewardFromCursor(result, tableName, "");
			} finally {
				if (result != null) {
					result.close();
				}
			}

			newResult = new MatrixCursor(new String[] {
					"_id",
					"REWARDS_REQUIRED", "Kount" });
			int i = 0;

			for (Map.Entry<Integer, Integer> entry : groceryRewardsCount.entrySet()) {
				int offerName = entry.getKey();
				Integer offerCount = entry.getValue();
				if (offerCount != null && offerCount != 0) {

					((MatrixCursor) newResult).newRow().add(i).add(offerName)
							.add(offerCount);
					i++;

				}
			}
		} else {
			newResult = null;
		}
		return newResult;
	}

	/**
	 * Get the Search Data for selected Category from Recent Purchase Tab.
	 * 
	 * @param categ
	 * @param sortOrder
	 * @param searchStrings
	 * @param storeId
	 * @return
	 */
	public Cursor getDataForRecentPurchaseCategory(String[] categ,
			String sortOrder, String[] searchStrings, String storeId) {
		Cursor result = null;
		StringBuilder builderCategory = new StringBuilder();
		String[] searchKeys = null;

		if (searchStrings != null && searchStrings.length > 0) {

			builderCategory.append("CATEGORIES").append(
					" LIKE ? ");
			// Slot 0 holds the category and the keywords follow, in the same order as the
			// placeholders. Only categ[0] is used.
			searchKeys = new String[searchStrings.length + 1];
			searchKeys[0] = "%" + categ[0] + "%";
			int i = 0;
			for (String keyword : searchStrings) {
				builderCategory.append(" AND ")
						.append("TITLE").append(" LIKE ? ");
				// Keywords are bound as arguments without escaping, so a % or _ in a keyword acts
				// as a LIKE wildcard.
				searchKeys[++i] = "%" + keyword + "%";
			}
		} else {
			builderCategory.append("CATEGORIES").append(
					" LIKE ? ");
			searchKeys = new String[] { "%" + categ[0] + "%" };
		}
		this.addEndTimeAndStoreIDClause(builderCategory, storeId, false);

		result = _sqliteDb.query("TB_PURCHASE_HISTORY", null,
				builderCategory.toString(), searchKeys, null, null, sortOrder);

		return result;

	}

	/**
	 * Get the Search Data for selected Rewards from Grocery Rewards Tab
	 * 
	 * @param rewards
	 * @param sortOrder
	 * @param searchStrings
	 * @param storeId
	 * @return
	 */
	public Cursor getDataForGRCategory(String[] rewards, String sortOrder,
			String[] searchStrings, String storeId) {
		Cursor result = null;
		StringBuilder builderCategory = new StringBuilder();
		String[] searchKeys = null;

		// The IS_ADDEDMYGROCERY=0 filter applies only when no search strings are given. sortOrder
		// and storeId are not used, and rows always sort by SPECIAL_RANK.
		if (searchStrings != null && searchStrings.length > 0) {

			builderCategory.append("REWARDS_REQUIRED").append(
					" = ? ");
			searchKeys = new String[searchStrings.length + 1];
			searchKeys[0] = rewards[0];
			int i = 0;
			for (String keyword : searchStrings) {
				builderCategory.append(" AND ")
						.append("TITLE").append(" LIKE ? ");
				searchKeys[++i] = "%" + keyword + "%";
			}

		} else {

			builderCategory.append("REWARDS_REQUIRED").append(
					" = ? ");
			builderCategory.append(" AND ");
			builderCategory.append("IS_ADDEDMYGROCERY").append(
					"=0");
			searchKeys = new String[] { rewards[0] };

		}

		result = _sqliteDb.query("TB_GROCERY_OFFER", null,
				builderCategory.toString(), searchKeys, null, null,
				"SPECIAL_RANK");
		return result;
	}

	/**
	 * Get the Search Data for selected OfferType from Grocery Rewards Tab.
	 * <li>Basket Offers offerType=non-free
	 * <li>Free Items offerType=Free
	 * 
	 * @param groceryOfferType
	 * @param sortOrder
	 * @param searchStrings
	 * @param storeId
	 * @return
	 */
	public Cursor getDataForOfferType(String[] groceryOfferType,
			String sortOrder, String[] searchStrings, String storeId) {
		Cursor result = null;
		StringBuilder builderCategory = new StringBuilder();
		String[] searchKeys = null;

		searchKeys = new String[] { groceryOfferType[0] };
		// The type is matched against the localized labels, so it must equal the resource text
		// exactly.
		if (groceryOfferType[0].equals(GlobalSettings.getSingleton()
				.getAppContext().getString(R.string.basket_offers))) {

			// Upper on both sides makes the comparison case-insensitive. A row whose OFFER_PRICE
			// is NULL matches neither branch, because a comparison with NULL is never true.
			builderCategory.append("Upper(OFFER_PRICE")
					.append(") != Upper(?) ");
			builderCategory.append(" AND ");
			builderCategory.append("IS_ADDEDMYGROCERY").append(
					"=0");
			searchKeys = new String[] { "FREE" };
		} else if (groceryOfferType[0].equals(GlobalSettings.getSingleton()
				.getAppContext().getString(R.string.free_items))) {

			builderCategory.append("Upper(OFFER_PRICE")
					.append(") = Upper(?) ");
			builderCategory.append(" AND ");
			builderCategory.append("IS_ADDEDMYGROCERY").append(
					"=0");
			searchKeys = new String[] { "FREE" };
		}

		result = _sqliteDb.query("TB_GROCERY_OFFER", null,
				builderCategory.toString(), searchKeys, null, null,
				"SPECIAL_RANK");

		return result;
	}

	/**
	 * Get the Search data for Recent Purchase.
	 * 
	 * @param sortOrder
	 * @param searchStrings
	 * @param mGroupBy
	 * @param storeId
	 * @return
	 */
	public Cursor getDataForRecentPurchase(String sortOrder,
			String[] searchStrings, String mGroupBy, String storeId) {
		StringBuilder PurchaseCategories = new StringBuilder();

		if (searchStrings != null && searchStrings.length > 0) {

			// A single keyword "free", in any case, searches OFFER_PRICE instead of TITLE.
			if (searchStrings.length == 1
					&& searchStrings[0].equalsIgnoreCase("free")) {

				PurchaseCategories.append(" (OFFER_PRICE "
						+ " LIKE '%"
						+ StringUtils.escapeStringForSql(searchStrings[0])
						+ "%' ESCAPE '^') ");

				PurchaseCategories.append(" ");

			} else {
				PurchaseCategories.append(" ( ");
				int i = 0;
				for (String searchkey : searchStrings) {

					String searchKeyword = " (TITLE  LIKE '%"
							+ StringUtils.escapeStringForSql(searchkey)
							+ "%' ESCAPE '^'   )";
					if (i < searchStrings.length - 1) {

						PurchaseCategories.append(searchKeyword);
						PurchaseCategories.append(" AND ");
					} else {
						PurchaseCategories.append(searchKeyword);
						PurchaseCategories.append(" ");
					}

					if (LogAdapter.DEVELOPING) {
						LogAdapter.verbose("sql get children",
								PurchaseCategories.toString());
					}
					i++;
				}

				PurchaseCategories.append(" ) ");
			}

		}

		this.addEndTimeAndStoreIDClause(PurchaseCategories, storeId, false);

		String selectStr = PurchaseCategories.toString();
		// mGroupBy is passed through as the GROUP BY clause. The query is distinct and uses no
		// bound arguments.
		Cursor result = _sqliteDb.query(true,
				"TB_PURCHASE_HISTORY", null, selectStr, null,
				mGroupBy, null, sortOrder, null);
		return result;
	}

	/**
	 * Returns the personalized deals and manufacturer coupons related to a UPC
	 * item, or null when there are none.
	 * 
	 * @param criteria JSON array of offers with "offerPgm" and "offerId"
	 * @return
	 */
	public Cursor getRelatedOffersForUPCItem(String criteria) {
		// Returns a cursor the caller must close, or null when no offer matches or the JSON cannot
		// be parsed. A missing "offerPgm" or "offerId" key also ends in null.
		Cursor result = null;
		try {
			List<String> mfPdOffers = new ArrayList<String>();
			List<String> mdOffers = new ArrayList<String>();
			List<Cursor> mSearchResult = new ArrayList<Cursor>();

			JSONArray ary = new JSONArray(criteria);

			for (int i = 0, count = ary.length(); i < count; i++) {
				JSONObject jsonObject = (JSONObject) ary.get(i);

				// MF and SC offers are looked up in the manufacturer coupon table, and PD offers
				// in the personalized deal table. Any other program is ignored.
				if (jsonObject.getString("offerPgm").equalsIgnoreCase("MF")
						|| jsonObject.getString("offerPgm").equalsIgnoreCase(
								"SC"))
					mdOffers.add(jsonObject.getString("offerId"));

				else if (jsonObject.getString("offerPgm").equalsIgnoreCase(
						"PD"))
					mfPdOffers.add(jsonObject.getString("offerId"));
			}

			if (mfPdOffers.size() > 0) {
				// The placeholder list is sized to the number of ids, so every id is bound as an
				// argument.
				Cursor c = _sqliteDb.query(true,
						"TB_PERSONALIZED_DEAL", null,
						"OFFER_ID IN ("
								+ makePlaceholders(mfPdOffers.size()) + ")",
						mfPdOffers.toArray(new String[mfPdOffers.size()]),
						null, null, null, null);

				// Empty cursors are closed at once, so the merge holds only cursors that have
				// rows.
				if (null != c)
					if (c.getCount() > 0)
						mSearchResult.add(c);
					else
						c.close();
			}

			if (mdOffers.size() > 0) {
				Cursor c = _sqliteDb.query(true,
						"TB_MANUFACTURER_COUPON", null,
						"OFFER_ID IN ("
								+ makePlaceholders(mdOffers.size()) + ")",
						mdOffers.toArray(new String[mdOffers.size()]), null,
						null, null, null);

				if (null != c)
					if (c.getCount() > 0)
						mSearchResult.add(c);
					else
						c.close();
			}

			// Personalized deals come before manufacturer coupons in the merged cursor.
			if (mSearchResult.size() > 0)
				result = new MergeCursor(mSearchResult
						.toArray(new Cursor[mSearchResult.size()]));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * get Recent purchase Status
	 * 
	 * @param upcId
	 * @return
	 */
	public String getRecentPurchaseStatus(String upcId) {

		Cursor result = null;
		String clipStatus = "";
		// a null id matches no row
		if (upcId == null) {
			return clipStatus;
		}

		// Only the first matching row is read. When no row matches, the result is the empty
		// string.
		result = _sqliteDb.query(true, "TB_PURCHASE_HISTORY",
				null, "UPC_ID=?", new String[] { upcId }, null, null, null, null);

		if (result != null) {
			if (result.moveToFirst()) {
				clipStatus = result
						.getString(result
								.getColumnIndex("CLIP_STATUS"));
			}
			result.close();
		}

		return clipStatus;
	}

	/**
	 * To get the filtered offers in case of singleCategory Mode. <li>Without a
	 * category all rows of the table are returned <li>And Search for zero or
	 * more keyWords
	 * 
	 * @param keyWords
	 * @param singleCategory
	 * @param tableName
	 * @param orderBy
	 * @return
	 */
	public Cursor searchDataForSingleCategoryOfMyPurchases(String[] keyWords,
			String singleCategory, String tableName, String orderBy) {

		// tableName is inlined into the statement, so it must name a table.
		StringBuilder myPurchaseSelectStmt = new StringBuilder();
		myPurchaseSelectStmt.append("Select distinct * from ").append(
				tableName);

		String[] selectionArgs = null;
		Cursor result = null;

		// Without a category there is no WHERE clause, and orderBy is ignored. orderBy applies
		// only when both a category and keywords are given.
		if (singleCategory != null) {
			myPurchaseSelectStmt.append(" WHERE ").append(
					"CATEGORIES LIKE ? ");
			selectionArgs = new String[] { "%" + singleCategory + "%" };

			// keyWords should be null or hold at least one word, because the AND is appended
			// before the loop.
			if (keyWords != null) {
				myPurchaseSelectStmt.append(" AND ");

				String keyWordsQuery = " ";
				int i = 0;
				for (String searchKeyword : keyWords) {

					// The category is a bound argument, but the keywords are escaped and inlined
					// with '^' as the LIKE escape character.
					String searchKeyword1 = " (TITLE  like '%"
							+ StringUtils.escapeStringForSql(searchKeyword)
							+ "%'  ESCAPE '^' )";

					if (i < keyWords.length - 1) {

						keyWordsQuery = keyWordsQuery + searchKeyword1 + " AND ";
					} else {
						keyWordsQuery = keyWordsQuery + searchKeyword1 + " ";
					}
					if (LogAdapter.DEVELOPING) {
						LogAdapter.verbose("sql get children", keyWordsQuery);
					}
					i++;

				}
				myPurchaseSelectStmt.append(" (").append(keyWordsQuery)
						.append(") ");
				if (!TextUtils.isEmpty(orderBy)) {
					myPurchaseSelectStmt.append(" order by ").append(orderBy);
				}
			}
		}

		result = _sqliteDb.rawQuery(myPurchaseSelectStmt.toString(), selectionArgs);

		return result;
	}

	/**
	 * To get the filtered offers in case of singleCategory Mode. <li>Without a
	 * category all rows of the table are returned <li>And Search for zero or
	 * more keyWords
	 * 
	 * @param keyWords
	 * @param singleCategory
	 * @param tableName
	 * @param orderBy
	 * @return
	 */
	public Cursor searchDataForSingleCategoryOfGR(String[] keyWords,
			String singleCategory, String tableName, String orderBy) {

		StringBuilder myPurchaseSelectStmt = new StringBuilder();
		myPurchaseSelectStmt.append("Select distinct * from ").append(
				tableName);

		String[] selectionArgs = null;
		Cursor result = null;

		// Same rules as the purchases variant: no category means every row, and orderBy applies
		// only when keywords are also given.
		if (singleCategory != null) {
			myPurchaseSelectStmt.append(" WHERE ").append(
					"CATEGORIES LIKE ? ");
			selectionArgs = new String[] { "%" + singleCategory + "%" };

			// keyWords should be null or non-empty, because " AND (" is written before any
			// keyword.
			if (keyWords != null) {
				myPurchaseSelectStmt.append(" AND ");

				String keyWordsQuery = " ";
				int i = 0;
				for (String searchKeyword : keyWords) {

					String searchKeyword1 = " (TITLE  like '%"
							+ StringUtils.escapeStringForSql(searchKeyword)
							+ "%'  ESCAPE '^' )";

					if (i < keyWords.length - 1) {

						keyWordsQuery = keyWordsQuery + searchKeyword1 + " AND ";
					} else {
						keyWordsQuery = keyWordsQuery + searchKeyword1 + " ";
					}
					if (LogAdapter.DEVELOPING) {
						LogAdapter.verbose("sql get children", keyWordsQuery);
					}
					i++;

				}
				myPurchaseSelectStmt.append(" (").append(keyWordsQuery)
						.append(") ");
				if (!TextUtils.isEmpty(orderBy)) {
					myPurchaseSelectStmt.append(" order by ").append(orderBy);
				}
			}
		}

		result = _sqliteDb.rawQuery(myPurchaseSelectStmt.toString(), selectionArgs);

		return result;
	}
}
