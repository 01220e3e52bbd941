package com.dornerel.client.android.db;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.TextUtils;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Database access for reading data
 */
public class DBQueries extends BaseDbManager {
	private String TAG;
	public static String REAL_BIG_DEALS = "Real Big Deals";


	/**
	 * Builds a cursor with columns _id, CATEGORIES, Kount and IsFirstEventOrCategory, with event
	 * rows first and then categories. Returns null when the query matches no rows. storeId is
	 * joined with AND as raw SQL, so it must already be a complete condition.
	 */
	public Cursor getDistinctCategoryData(String tableName, String[] searchWords, String storeId, boolean inOutEventFlag) {
		Cursor categoryData = null;

		// Lets Sanitize the input string. NULL should be passed to whereClause to match every row, if dont have any input from the user.
		if (searchWords != null) {
			// A search made only of empty or null words counts as no search, e.g. {"", null}
			// becomes null and matches every row.
			boolean hasValue = false;
			for (String word : searchWords) {
				if (!TextUtils.isEmpty(word)) {
					hasValue = true;
					break;
				}
			}
			if (!hasValue) {
				searchWords = null;
			}
		}

		StringBuilder whereClause_Build = new StringBuilder();
		String whereClause = null;
		if (searchWords != null) {
			// A lone "free" matches only OFFER_PRICE, not TITLE or DESCRIPTION.
			if (searchWords.length == 1 && searchWords[0].equalsIgnoreCase("free")) {
				String whereClause_free = " (OFFER_PRICE  LIKE '%" + StringUtils.escapeStringForSql(searchWords[0]) + "%' ESCAPE '^' ) ";
				whereClause = whereClause_free + " ";

			} else {
				String whereClause_AppendString = " ( ";
				int ctr = 0;
				for (String word : searchWords) {
					String escapedSearchWord = StringUtils.escapeStringForSql(word);
					if (LogAdapter.DEVELOPING)
						LogAdapter.debug(TAG, escapedSearchWord + " token ");
					// Each word must appear in TITLE, DESCRIPTION or OFFER_PRICE, and the words
					// are ANDed. {"milk", "2"} gives (milk in any of the three) AND (2 in any of
					// the three).
					whereClause_AppendString += " (" + "TITLE" + "  like '%" + escapedSearchWord + "%'  ESCAPE '^'  or "
							+ "DESCRIPTION" + "  like '%" + escapedSearchWord + "%'  ESCAPE '^'  or "
							+ "OFFER_PRICE" + "  like '%" + escapedSearchWord + "%'  ESCAPE '^' )";
					// AND goes between words only, never after the last one.
					if (ctr < searchWords.length - 1)
						whereClause_AppendString += " AND ";
					else
						whereClause_AppendString += " ";
					ctr = ctr + 1;
					if (LogAdapter.DEVELOPING)
						LogAdapter.verbose("sql get children", whereClause_AppendString);
				}
				whereClause_AppendString += " ) ";
				whereClause = whereClause_AppendString;
			}
		}

		if (LogAdapter.DEVELOPING)
			LogAdapter.debug(TAG, "whereClause" + whereClause);

		if (!TextUtils.isEmpty(storeId)) {
			if (whereClause == null) {
				whereClause = storeId;
			} else {
				whereClause += " AND " + storeId;
			}
		}

		if (!TextUtils.isEmpty(whereClause))
			whereClause_Build.append(whereClause);

		StoreInfoPreferences storeinfoPref = new StoreInfoPreferences(null);
		String storeID = storeinfoPref.getExternalStoreID();
		addEndTimeAndStoreIDClause(whereClause_Build, storeID, true);

		String[] projectionColumns = new String[]{"_id", "CATEGORIES"};

		Cursor distinctCategoryCursor = null;

		// The query is distinct and grouped by CATEGORIES, so there is one row per category
		// string.
		distinctCategoryCursor = _sqliteDb.query(true, tableName, projectionColumns, whereClause_Build.toString(),
				null, "CATEGORIES", null, null, null);

		if (distinctCategoryCursor != null && distinctCategoryCursor.moveToFirst()) {

			TreeMap<String, Integer> categoriesAndCountMap = null;

			// The finally block closes the cursor even if counting throws.
			try {
				categoriesAndCountMap = getCategoryFromCursor(distinctCategoryCursor, tableName, "");
			} finally {
				if (distinctCategoryCursor != null && !distinctCategoryCursor.isClosed()) {
					distinctCategoryCursor.close();
				}
			}

			MatrixCursor mCursor = new MatrixCursor(new String[]{"_id",
					"CATEGORIES", "Kount", "IsFirstEventOrCategory"});
			// Row ids start at 1 here but at 0 in
			// getDistinctCategoryDataWithoutAggregatedCategories.
			int index = 1; // running row id of the entries

			// Appending event elements. This is based on the assumption that an event would come first in the list followed by a category.
			boolean isFirstItemEvent = inOutEventFlag;

			ArrayList<String> events = getDistinctEvents(tableName);

			// IsFirstEventOrCategory is "1" on the first event row, "2" on the first category
			// after an event and "0" otherwise. When both special events exist, Handpicked gets
			// "1" and Real Big Deals gets "0".
			if (events != null && events.contains(REAL_BIG_DEALS) && events.contains("Handpicked just for U")) {
				Integer numOfHandpickedOffers = categoriesAndCountMap.get("Handpicked just for U");
				// Special event rows appear only when there is no search. They are removed from
				// the map either way, so they never show up again as plain categories.
				if (numOfHandpickedOffers != null && numOfHandpickedOffers.intValue() != 0 && searchWords == null) {
					mCursor.newRow().add(index++).add("Handpicked just for U").add(numOfHandpickedOffers).add("1");
					isFirstItemEvent = true;
				}
				categoriesAndCountMap.remove("Handpicked just for U");

				Integer numOfOffers = categoriesAndCountMap.get(REAL_BIG_DEALS);
				if (numOfOffers != null && numOfOffers.intValue() != 0 && searchWords == null) {
					mCursor.newRow().add(index++).add(REAL_BIG_DEALS).add(numOfOffers).add("0");
				}
				categoriesAndCountMap.remove(REAL_BIG_DEALS);

			} else if (events != null && events.contains("Handpicked just for U")) {
				Integer numOfOffers = categoriesAndCountMap.get("Handpicked just for U");
				if (numOfOffers != null && numOfOffers.intValue() != 0 && searchWords == null) {
					mCursor.newRow().add(index++).add("Handpicked just for U").add(numOfOffers).add("1");
					isFirstItemEvent = true;
				}
				categoriesAndCountMap.remove("Handpicked just for U");

			} else if (events != null && events.contains(REAL_BIG_DEALS)) {
				Integer numOfOffers = categoriesAndCountMap.get(REAL_BIG_DEALS);
				if (numOfOffers != null && numOfOffers.intValue() != 0 && searchWords == null) {
					mCursor.newRow().add(index++).add(REAL_BIG_DEALS).add(numOfOffers).add("1");
					isFirstItemEvent = true;
				}
				categoriesAndCountMap.remove(REAL_BIG_DEALS);

			}
			// Events are listed in alphabetical order. The first one with offers takes "1" unless
			// an earlier row already set isFirstItemEvent.
			if (events != null && events.size() > 0) {
				Collections.sort(events);
				for (String eventName : events) {
					Integer numOfOffers = categoriesAndCountMap.get(eventName);
					if (numOfOffers != null && numOfOffers.intValue() != 0 && !TextUtils.isEmpty(eventName) && searchWords == null) {

						if (isFirstItemEvent) {
							mCursor.newRow().add(index++).add(eventName).add(numOfOffers)
									.add("0");
						} else {
							mCursor.newRow().add(index++).add(eventName).add(numOfOffers)
									.add("1");
							isFirstItemEvent = true;
						}
					} else {
						// index still advances for an event with no offers, so _id values can have
						// gaps. With events [A, B] and no offers for A, B gets id index + 1.
						index++;
					}
					// Events are always removed so the category pass below cannot add them a
					// second time.
					categoriesAndCountMap.remove(eventName);
				}
			}

			// Appending the rest of the categories, in the order chosen by the category sort preference
			GalleryPreferences galleryPreferences = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());
			// Sort value 2 keeps map order, which is alphabetical because the map is a TreeMap.
			// Any other value uses the order of TB_CATEGORY.
			if (galleryPreferences.getCategorySort() == 2) {
				getRegularCategoryCursor(categoriesAndCountMap, mCursor, index, isFirstItemEvent);
			} else {
				getAggregatedCategoryCursor(categoriesAndCountMap, mCursor, index, isFirstItemEvent, galleryPreferences.getCategorySort());
			}

			categoryData = mCursor;
		}

		// This covers the path where the query returned no rows and the cursor never reached the
		// try block above.
		if (distinctCategoryCursor != null && !distinctCategoryCursor.isClosed()) {
			distinctCategoryCursor.close();
		}

		return categoryData;
	}

	/**
	 * Builds the category cursor with the events first, followed by the remaining categories in map order.
	 * Returns null on any error.
	 */
	public Cursor getDistinctCategoryDataWithoutAggregatedCategories(String tableName, String[] searchWords, String storeId) {
		Cursor categoryData = null;
		boolean moveToNextRow = true;

		// Lets Sanitize the input string. NULL should be passed to whereClause to match every row, if dont have any input from the user.
		if (searchWords != null) {
			boolean hasValue = false;
			for (String word : searchWords) {
				if (!TextUtils.isEmpty(word)) {
					hasValue = true;
					break;
				}
			}
			if (!hasValue) {
				searchWords = null;
			}
		}

		try {

			// Rows with an empty CATEGORIES value are always excluded.
			String sql = "Select distinct _id, CATEGORIES FROM " + tableName + " WHERE CATEGORIES NOT LIKE \"\" ";
			String whereClause = null;
			if (searchWords != null) {
				if (searchWords.length == 1 && searchWords[0].equalsIgnoreCase("free")) {
					String whereClause_free = " (OFFER_PRICE  LIKE '%" + searchWords[0] + "%' ESCAPE '^') ";
					whereClause = whereClause_free + " ";
				} else if (searchWords.length == 1 && searchWords[0].equalsIgnoreCase("b")) {
					String whereClause_free = " (PURCHASE_IND  LIKE '%" + searchWords[0] + "%') ";
					whereClause = whereClause_free + " ";
				} else {
					String whereClause_AppendString = " ( ";
					int ctr = 0;
					for (String word : searchWords) {
						String escapedSearchWord = StringUtils.escapeStringForSql(word);
						if (LogAdapter.DEVELOPING)
							LogAdapter.debug(TAG, escapedSearchWord + " token ");
						whereClause_AppendString += " (" + "TITLE" + "  like '%" + escapedSearchWord + "%' ESCAPE '^' or "
								+ "DESCRIPTION" + "  like '%" + escapedSearchWord + "%' ESCAPE '^' or "
								+ "OFFER_PRICE" + "  like '%" + escapedSearchWord + "%' ESCAPE '^')";
						if (ctr < searchWords.length - 1)
							whereClause_AppendString += " AND ";
						else
							whereClause_AppendString += " ";
						ctr = ctr + 1;
						if (LogAdapter.DEVELOPING)
							LogAdapter.verbose("sql get children", whereClause_AppendString);
					}
					whereClause_AppendString += " ) ";
					whereClause = whereClause_AppendString;
				}
			}

			if (LogAdapter.DEVELOPING)
				LogAdapter.debug(TAG, "_whereClause" + whereClause);

			if (!TextUtils.isEmpty(storeId)) {
				if (whereClause == null) {
					whereClause = storeId;
				} else {
					whereClause += " AND " + storeId;
				}
			}

			if (whereClause != null) {
				// When there is a condition, this replaces the whole statement and keeps the
				// empty-category filter.
				sql = "Select distinct _id, CATEGORIES  from " + tableName + " WHERE CATEGORIES NOT LIKE \"\"  AND " + whereClause;
			}

			Cursor distinctCategoryCursor = null;
			distinctCategoryCursor = _sqliteDb.rawQuery(sql, null);
			TreeMap<String, Integer> categoriesAndCountMap = null;
			if (distinctCategoryCursor != null && distinctCategoryCursor.moveToFirst() && distinctCategoryCursor.getCount() > 0) {


				// The "b" argument here differs from the empty string passed in
				// getDistinctCategoryData.
				categoriesAndCountMap = getCategoryFromCursor(distinctCategoryCursor, tableName, "b");
				if (distinctCategoryCursor != null) {
					distinctCategoryCursor.close();
				}

				MatrixCursor mCursor = new MatrixCursor(new String[]{"_id",
						"CATEGORIES", "Kount", "IsFirstEventOrCategory"});
				int index = 0; // running row id of the entries

				// Appending event elements. This is based on the assumption that an event would come first in the list followed by a category.
				boolean isFirstItemEvent = false;

				ArrayList<String> events = getDistinctEvents(tableName);
				if (events != null) {
					Collections.sort(events);
					for (String event : events) {
						Integer numOfOffers = categoriesAndCountMap.get(event);
						if (numOfOffers != null && numOfOffers.intValue() != 0 && !TextUtils.isEmpty(event)) {

							if (isFirstItemEvent) {
								mCursor.newRow().add(index++).add(event).add(numOfOffers)
										.add("0");
							} else {
								mCursor.newRow().add(index++).add(event).add(numOfOffers)
										.add("1");
								isFirstItemEvent = true;
							}
						} else {
							index++;
						}
						categoriesAndCountMap.remove(event);
					}
				}

				for (Map.Entry<String, Integer> entry : categoriesAndCountMap.entrySet()) {
					String category = entry.getKey();
					Integer numOfOffers = entry.getValue();
					if (numOfOffers != null && numOfOffers.intValue() != 0 && !TextUtils.isEmpty(category)) {

						// Only the first category that follows an event row gets "2".
						if (isFirstItemEvent && moveToNextRow) {
							mCursor.newRow().add(index++).add(category).add(numOfOffers)
									.add("2");
							moveToNextRow = false;
						} else {

								mCursor.newRow().add(index++).add(category).add(numOfOffers)
										.add("0");
							}
						} else {
							index++;
						}
				}

				categoryData = mCursor;
			} else if (distinctCategoryCursor != null) {
				distinctCategoryCursor.close();
			}
		} catch (Exception e) {
			return null;

		}

		return categoryData;
	}

	/**
	 * Adds the remaining categories to the cursor in the order of the category table.
	 * @param categoriesAndCountMap
	 * @param categoryCursor
	 * @param index
	 * @param isFirstItemEvent
	 * @param sortby 3 sorts by CATEGORY_POSITION, anything else by CATEGORY_SORT_ORDER
	 */
	private void getAggregatedCategoryCursor(Map<String, Integer> categoriesAndCountMap, MatrixCursor categoryCursor, int index,
											boolean isFirstItemEvent, int sortby) {
		boolean moveToNextRow = true;
		try {
			// category order follows the chosen sort column
			Cursor c = _sqliteDb.query("TB_CATEGORY",
					new String[] { "CATEGORIES" }, null, null, null,
					null, sortby == 3 ? "CATEGORY_POSITION" : "CATEGORY_SORT_ORDER");
			// Only categories listed in TB_CATEGORY are added. Map entries with no match stay in
			// the map and are dropped.
			if (c != null && c.moveToFirst()) {
				do {
					String categoryName = c.getString(c
								.getColumnIndex("CATEGORIES"));
					// Names containing "Welcome Offers" are skipped in both category orders.
					if(categoryName.contains("Welcome Offers"))
						continue;
					Integer numOfOffers = categoriesAndCountMap.get(categoryName);
					if (numOfOffers != null && numOfOffers.intValue() != 0 && !TextUtils.isEmpty(categoryName)) {

						// index is a copy, so the caller's counter does not move.
						if (isFirstItemEvent && moveToNextRow) {
							categoryCursor.newRow().add(index++).add(categoryName).add(numOfOffers)
									.add("2");
							moveToNextRow = false;
						} else {
								categoryCursor.newRow().add(index++).add(categoryName).add(numOfOffers)
										.add("0");
							}
						} else {
							index++;
						}
					categoriesAndCountMap.remove(categoryName);
					}
				while (c.moveToNext());

				}
			if (c != null) {
				c.close();
			}
			if (!categoriesAndCountMap.isEmpty()) {
				if (LogAdapter.DEVELOPING) {
				}
			}
		}catch(Exception e){

		}
	}

	/**
	 * Adds the remaining categories to the cursor in map order.
	 * @param categoriesAndCountMap
	 * @param categoryCursor
	 * @param index
	 * @param isFirstItemEvent
	 */
	private void getRegularCategoryCursor(Map<String, Integer> categoriesAndCountMap, MatrixCursor categoryCursor, int index, boolean isFirstItemEvent) {
		boolean moveToNextRow = true;
		for (Map.Entry<String, Integer> entry : categoriesAndCountMap.entrySet()) {

			String category = entry.getKey();
			if(category.contains("Welcome Offers"))
				continue;
			Integer numOfOffers = entry.getValue();
			// Unlike the other loops, a zero count here does not advance index, so these ids have
			// no gaps.
			if (numOfOffers != null && numOfOffers.intValue() != 0) {

				if (isFirstItemEvent && moveToNextRow) {
					categoryCursor.newRow().add(index++).add(category).add(numOfOffers)
							.add("2");
					moveToNextRow = false;
				} else {
						categoryCursor.newRow().add(index++).add(category).add(numOfOffers)
								.add("0");
					}
				}

			}
	}


	/**
	 * Tells whether the given category is one of the table's events.
	 * @param categoryName
	 * @param tableName
	 * @return
	 */
	public boolean checkIfCategoryIsAnEvent(String categoryName, String tableName) {
		// Events are read even when an argument is null. The result is false in that case.
		ArrayList<String> events = getDistinctEvents(tableName);
		boolean isTrue = false;
		if (tableName != null && categoryName != null && events != null) {
			isTrue = events.contains(categoryName);
		}
		return isTrue;
	}


	/****************
	 * FOR MASKED CATEGORY
	 *******************/

	public Cursor getDistinctPurchaseIndex(String tableName, String[] searchWords) {
		// Builds per-PURCHASE_IND counts that leave out every masked category.
		String[] _whereWords = searchWords;
		// index only counts words here, to place the AND separators.
		int index = 1;
		StringBuilder whereClause_Build = new StringBuilder();
		if (_whereWords != null) {
			if (_whereWords.length == 1 && _whereWords[0].equalsIgnoreCase("free")) {
				String whereClause_free = " (OFFER_PRICE  LIKE '%" + _whereWords[0] + "%' ESCAPE '^') ";
				whereClause_Build.append(whereClause_free);
				whereClause_Build.append(" ");
			} else {
				whereClause_Build.append(" ( ");
				index = 0;

				for (String word : _whereWords) {
					String escapedSearchWord = StringUtils.escapeStringForSql(word);
					String whereClause_Word = " (" + "TITLE" + "  LIKE '%" + escapedSearchWord + "%' ESCAPE '^' OR "
							+ "DESCRIPTION" + "  LIKE '%" + escapedSearchWord + "%' ESCAPE '^' OR "
							+ "OFFER_PRICE" + "  LIKE '%" + escapedSearchWord + "%' ESCAPE '^')";

					if (index < _whereWords.length - 1) {
						whereClause_Build.append(whereClause_Word);
						whereClause_Build.append(" AND ");
					} else {
						whereClause_Build.append(whereClause_Word);
						whereClause_Build.append(" ");
					}
					index = index + 1;

					if (LogAdapter.DEVELOPING)
						LogAdapter.verbose("sql get children", whereClause_Build.toString());
				}
				String whereClause_End = " ) ";
				whereClause_Build.append(whereClause_End);
			}
		}

		List<String> distinctCategories = new ArrayList<String>();
		List<String> categories = new ArrayList<String>();
		// Masked categories are those with CATEGORY_MASK = '1' in TB_CATEGORY.
		Cursor maskedCategoriesCursor = _sqliteDb.rawQuery("SELECT DISTINCT _id," + "CATEGORIES" + " FROM TB_CATEGORY WHERE CATEGORY_MASK = '1'", null);

		if (maskedCategoriesCursor != null) {
			try {
				if (maskedCategoriesCursor.moveToFirst()) {
					if (LogAdapter.DEVELOPING)
						LogAdapter.debug(TAG, "maskedCategoriesCursor.getCount " + maskedCategoriesCursor.getCount());
					do {

						String category = maskedCategoriesCursor.getString(maskedCategoriesCursor.getColumnIndex("CATEGORIES"));
						category = StringUtils.escapeStringForSql(category);
						// AND is added only when the builder already holds a condition, so the
						// clause never starts with AND.
						if (!TextUtils.isEmpty(whereClause_Build.toString())) {
							whereClause_Build.append(" AND ");
							whereClause_Build.append(" (");
							whereClause_Build.append("CATEGORIES");
							whereClause_Build.append(" <> ");
							whereClause_Build.append("'");
							whereClause_Build.append(category);
							whereClause_Build.append("'");
							whereClause_Build.append(")");
						} else {
							whereClause_Build.append(" (");
							whereClause_Build.append("CATEGORIES");
							whereClause_Build.append(" <> ");
							whereClause_Build.append("'");
							whereClause_Build.append(category);
							whereClause_Build.append("'");
							whereClause_Build.append(")");
						}
						categories.add(category);

					} while (maskedCategoriesCursor.moveToNext());
				}
			} finally {
				if (maskedCategoriesCursor != null)
					maskedCategoriesCursor.close();
			}
		}

		if (maskedCategoriesCursor != null)
			maskedCategoriesCursor.close();
		String replacedcategory;
		distinctCategories.addAll(categories);
		for (String category : categories) {

			// Any category in the table that contains a masked name is also excluded. A masked
			// "Bakery" also removes "Fresh Bakery".
			Cursor c = _sqliteDb.rawQuery("SELECT " + "CATEGORIES" + " FROM " + tableName + " WHERE " + "CATEGORIES" + " LIKE '%" + category + "%' GROUP BY CATEGORIES", null);
			if (c != null) {
				try {
					if (c.moveToFirst()) {
						do {
							replacedcategory = c.getString(0);

							replacedcategory = StringUtils.escapeStringForSql(replacedcategory);

							// distinctCategories keeps each exclusion condition from being
							// appended twice.
							if (distinctCategories.indexOf(replacedcategory) == -1) {
								distinctCategories.add(replacedcategory);
								if (!TextUtils.isEmpty(whereClause_Build.toString())) {
									whereClause_Build.append(" AND ");
									whereClause_Build.append(" (");
									whereClause_Build.append("CATEGORIES");
									whereClause_Build.append(" <> ");
									whereClause_Build.append("'");
									whereClause_Build.append(replacedcategory);
									whereClause_Build.append("'");
									whereClause_Build.append(")");
								} else {
									whereClause_Build.append(" (");
									whereClause_Build.append("CATEGORIES");
									whereClause_Build.append(" <> ");
									whereClause_Build.append("'");
									whereClause_Build.append(replacedcategory);
									whereClause_Build.append("'");
									whereClause_Build.append(")");
								}
							}
						} while (c.moveToNext());
					}
				} finally {
					if (c != null)
						c.close();
				}
			}
		}

		categories.clear();
		distinctCategories.clear();

		if (LogAdapter.DEVELOPING)
			LogAdapter.debug(TAG, "MASKED _whereClause :: " + whereClause_Build.toString());
		String sql = "SELECT DISTINCT _id, PURCHASE_IND, COUNT(*) AS Kount FROM " + tableName + " WHERE " + whereClause_Build;
		String totalCountsql = "SELECT DISTINCT _id, PURCHASE_IND, COUNT(*) AS Kount FROM " + tableName + " GROUP BY PURCHASE_IND";


		// With no search and no masked categories, every row is counted, grouped by PURCHASE_IND.
		if (whereClause_Build.length() > 0)
			sql += " GROUP BY PURCHASE_IND";
		else
			sql = totalCountsql;


		return _sqliteDb.rawQuery(sql, null);
	}

	/**
	 * Appends to the given builder and returns the same instance, so the caller must pass an empty
	 * one. The query counts Welcome Offers rows whose OFFER_ID is not in TB_SHOPPING_LIST.
	 */
	private StringBuilder getDistinctPurchasedForWelcomeOffers(
			StringBuilder welcomeCountSb, String tableName) {
		welcomeCountSb.append("SELECT COUNT(*) FROM ");
		welcomeCountSb.append(tableName);
		welcomeCountSb.append(" WHERE ");
		welcomeCountSb.append("CATEGORIES");
		welcomeCountSb.append(" LIKE");
		welcomeCountSb.append(" '%");
		welcomeCountSb.append("Welcome Offers");
		welcomeCountSb.append("%'");
		welcomeCountSb.append(" AND ");
		welcomeCountSb.append(tableName + "."
				+ "OFFER_ID");
		welcomeCountSb.append(" not in(");
		welcomeCountSb.append("select "
				+ "OFFER_ID" + " FROM "
				+ "TB_SHOPPING_LIST"
				+ ")");
		return welcomeCountSb;
	}
}
