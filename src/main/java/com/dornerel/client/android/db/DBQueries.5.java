package com.dornerel.client.android.db;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.text.TextUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;

/**
 * Builds raw SQL over the shopping list tables for the list screens. Every returned cursor belongs
 * to the caller, and a MergeCursor closes all the cursors it wraps when it is closed.
 */
public class DBQueries extends BaseDbManager {
	private String TAG;

	/**
	 * Get distinct categories from the contents of the tb_shoppinglist with supplied filter conditions
	 * 
	 * @param tableName - table name
	 * @param viewPosition - View position
	 * @return Cursor 
	 */
	public Cursor getDistinctCategoryForMyList(String tableName, int viewPosition) {
		StringBuilder s = new StringBuilder();
		s.append("Select distinct _id").append(", ").append("CATEGORY");
		s.append(", Count(*) As Kount from ").append(tableName);

		StringBuilder where = new StringBuilder();
		where.append(" WHERE ").append("IS_DELETED").append(" = 0 ");
		// Views 0 and 3, and any other value, add no filter beyond the not deleted check.
		switch (viewPosition) {
		case 0:
			where.append("");
			break;
		case 1: // unchecked items only
			where.append(" AND ").append("IS_CHECKED").append(" =  0");
			break;
		case 2: // checked items only
			where.append(" AND ").append("IS_CHECKED").append(" =  1");
			break;
		case 3:
			where.append("");
			break;
		}
		s.append(where);
		s.append("  group by ").append("CATEGORY");
		return _sqliteDb.rawQuery(s.toString(), null);
	}

	/**
	 * Get most recent categories from the contents of the tb_shoppinglist
	 * 
	 * @param viewPosition - View position
	 * @return Cursor
	 */
	public Cursor getMostRecentViewWithCheckedItems(int viewPosition, String currentStore) {
		StringBuilder where = new StringBuilder();
		where.append(" WHERE ").append("IS_DELETED").append(" = 0 ");

		// View 0 counts offer items only (type above 0, but not 6 or 7), checked or not. Other
		// views count unchecked items of any type and then append the checked summary row.
		if (viewPosition == 0) {
			where.append(" AND ").append("ITEM_TYPE")
				.append(" > ").append(0);
			where.append(" AND ").append("ITEM_TYPE")
				.append(" <> ").append(6);
			where.append(" AND ").append("ITEM_TYPE")
					.append(" <> ").append(7);
		} else {
			where.append(" AND ").append("IS_CHECKED").append("=0");
		}

		// Returns a single row labelled checkedColumn with _id -1. Because of GROUP BY with
		// HAVING, no row comes back at all when nothing matches.
		String sql = "Select distinct -1 as _id" + ", \'checkedColumn\' as CATEGORY, Count(*) As Kount from "
				+ "TB_SHOPPING_LIST"
				+ where
				+ " Group By _id, "+"CATEGORY"+" Having Count(*) > 0 ";

		Cursor cursor = _sqliteDb.rawQuery(sql, null);

		if (viewPosition == 0) {
			return cursor;
		} else {
			return mergeCheckedUncheckedCategory(
					"TB_SHOPPING_LIST",
					cursor,
					"CATEGORY",
					viewPosition, currentStore
			);
		}
	}

	/**
	 * Get the unchecked item count merged with the checked item summary
	 * 
	 * @param viewPosition - View position
	 * @return Cursor
	 */
	public Cursor getMyViewWithCheckedItems(int viewPosition, String currentStore) {

		StringBuilder where = new StringBuilder();
		where.append(" WHERE ").append("IS_DELETED").append(" = 0 ");
		where.append(" AND ").append("IS_CHECKED").append(" =  0 ");

		// Same single row as the most recent view, but with _id 0, and it counts unchecked items
		// only.
		String sql = "Select distinct 0 as _id" + ", \'checkedColumn\' as CATEGORY, Count(*) As Kount from "
				+ "TB_SHOPPING_LIST" + where + "Group By _id, "+"CATEGORY"+" Having Count(*) > 0 ";

		Cursor cursor = _sqliteDb.rawQuery(sql, null);

		return mergeCheckedUncheckedCategory(
				"TB_SHOPPING_LIST",
				cursor,
				"CATEGORY",
				viewPosition, currentStore
		);

	}

	/**
	 * Get distinct categories from the contents of the tb_shoppinglist with supplied filter conditions
	 *
	 * @param tableName - table name
	 * @param viewPosition - View position
	 * @return Cursor
	 */
	public Cursor getDistinctCategoryForMyListUncheckedOnly(String tableName, int viewPosition, String currentStore) {
		// View 1 counts unchecked items of type 0, 6 or 7, plus offers mapped in
		// TB_MULTILIST_MAPPING. It has no store filter and does not split out Special Offers.
		if (viewPosition == 1) {
			StringBuilder sqlGetUncheckedClubcardOffers = new StringBuilder();
			sqlGetUncheckedClubcardOffers.append("Select distinct _id")
					.append(", ").append("CATEGORY")
					.append(", Count(*) As Kount from ").append(tableName);

			sqlGetUncheckedClubcardOffers.append(" WHERE ")
					.append("CATEGORY")
					.append(" <> 'Special Offers'")
					.append(" AND ").append("IS_DELETED").append("= 0")
					.append(" AND ").append("IS_CHECKED").append("= 0")
					.append(" AND ");

			sqlGetUncheckedClubcardOffers.append("  group by ").append("CATEGORY");

			// unchecked items and items mapped to a list
			String sqlGetCheckedOfferCategories = "Select distinct _id" + ", "
					+ "CATEGORY" + ", Count(*) As Kount from " + tableName
					+ " WHERE " + "IS_DELETED" + "=0"
					+ " AND " + "IS_CHECKED" + "=0"
					+ " AND (" + "ITEM_TYPE" + "=0"
					+ " OR " + "ITEM_TYPE" + "=" + 6
					+ " OR " + "ITEM_TYPE" + "=" + 7
					+ " OR (OFFER_ID IN (SELECT DISTINCT OFFER_ID FROM " + "TB_MULTILIST_MAPPING"
					+ " ML WHERE ML." + "IS_DELETED" + " = 0)))"
					+ "  group by CATEGORY";

			String sql = sqlGetCheckedOfferCategories;

			Cursor cursor = _sqliteDb.rawQuery(sql, null);

			return mergeCheckedUncheckedCategory(tableName, cursor,
					"CATEGORY", viewPosition, currentStore);
		} else {
			// unchecked items outside the special offers
			StringBuilder where = new StringBuilder();
			where.append(" WHERE ");
			where.append("CATEGORY").append(" <> 'Special Offers'");

			// not deleted
			where.append(" AND ").append("IS_DELETED").append("= 0 ");

			// not checked
			where.append(" AND ").append("IS_CHECKED").append("= 0 ");

			where.append(" AND (");

			// The store id is optional. Without it only item types 0, 6 and 7 match. The
			// parentheses keep the OR terms inside the AND chain.
			if (!TextUtils.isEmpty(currentStore)) {
				where.append("STORE_ID");
				where.append("= " + currentStore);
				where.append(" OR ");
			}

			where.append("ITEM_TYPE").append("=0");
			where.append(" OR ").append("ITEM_TYPE").append(
					"=").append(6);
			where.append(" OR ").append("ITEM_TYPE").append(
					"=").append(7);
			where.append(")");

			String sqlGetUncheckedClubcardOffers = "Select distinct _id" +
					", " + "CATEGORY" +
					", Count(*) As Kount from " + tableName +
					where +
					"  group by " + "CATEGORY";

			LogAdapter.verbose("DBQueries", sqlGetUncheckedClubcardOffers);

			Cursor uncheckedClubcardCursor = _sqliteDb.rawQuery(sqlGetUncheckedClubcardOffers, null);

			// special offers
			Cursor specialOffersCursor = getSpecialOffers(tableName, viewPosition, currentStore);

			// special offers first, then the other categories
			MergeCursor uncheckedClubcardOffersMergeCursor = new MergeCursor(new Cursor[] {specialOffersCursor,
					uncheckedClubcardCursor});

			// The checked summary row is appended after both special offers and the other
			// categories.
			return mergeCheckedUncheckedCategory(tableName, uncheckedClubcardOffersMergeCursor,
					"CATEGORY", viewPosition, currentStore);
		}
	}

	private Cursor getSpecialOffers(String tableName, int viewPosition, String currentStore) {
		// In view 1 this returns every category with the checked row already merged. Other views
		// return only unmerged Special Offers categories.
		if (viewPosition == 1) {
			StringBuilder sqlGetUncheckedOffers = new StringBuilder();
			sqlGetUncheckedOffers.append("Select distinct _id")
					.append(", ").append("CATEGORY")
					.append(", Count(*) As Kount from ").append(tableName);

			sqlGetUncheckedOffers.append(" WHERE ")
					.append("CATEGORY").append(" LIKE '%Special Offers%'")
					.append(" AND ").append("IS_DELETED").append("= 0")
					.append(" AND ").append("IS_CHECKED").append("= 0")
					.append(" AND ");

			sqlGetUncheckedOffers.append("  group by ").append("CATEGORY");

			// unchecked items and items mapped to a list
			String sqlGetCheckedOfferCategories = "Select distinct _id" + ", "
					+ "CATEGORY" + ", Count(*) As Kount from " + tableName
					+ " WHERE " + "IS_DELETED" + "=0"
					+ " AND " + "IS_CHECKED" + "=0"
					+ " AND (" + "ITEM_TYPE" + "=0"
					+ " OR " + "ITEM_TYPE" + "=" + 6
					+ " OR " + "ITEM_TYPE" + "=" + 7
					+ " OR (OFFER_ID IN (SELECT DISTINCT OFFER_ID FROM " + "TB_MULTILIST_MAPPING"
					+ " ML WHERE ML." + "IS_DELETED" + " = 0)))"
					+ "  group by CATEGORY";

			String sql = sqlGetCheckedOfferCategories;

			Cursor cursor = _sqliteDb.rawQuery(sql, null);

			return mergeCheckedUncheckedCategory(tableName, cursor,
					"CATEGORY", viewPosition, currentStore);
		} else {
			// unchecked special offers
			StringBuilder where = new StringBuilder();
			where.append(" WHERE ");
			where.append("CATEGORY").append(" LIKE '%Special Offers%'");

			// not deleted
			where.append(" AND ").append("IS_DELETED").append("= 0 ");

			// not checked
			where.append(" AND ").append("IS_CHECKED").append("= 0 ");

			where.append(" AND (");

			if (!TextUtils.isEmpty(currentStore)) {
				where.append("STORE_ID");
				where.append("= " + currentStore);
				where.append(" OR ");
			}

			where.append("ITEM_TYPE").append("=0");
			where.append(" OR ").append("ITEM_TYPE").append(
					"=").append(6);
			where.append(" OR ").append("ITEM_TYPE").append(
					"=").append(7);
			where.append(")");

			String sqlGetUncheckedClubcardOffers = "Select distinct _id" +
					", " + "CATEGORY" +
					", Count(*) As Kount from " + tableName +
					where +
					"  group by " + "CATEGORY";

			LogAdapter.verbose("DBQueries", sqlGetUncheckedClubcardOffers);

			Cursor uncheckedClubcardCursor = _sqliteDb.rawQuery(sqlGetUncheckedClubcardOffers, null);

			// Not merged here; the caller adds the checked row once, after combining the cursors.
			return uncheckedClubcardCursor;
		}
	}

	/**
	 * Get my offers only from the contents of the tb_shoppinglist with supplied filter conditions
	 *
	 * @param tableName - table name
	 * @param viewPosition - View position
	 * @return Cursor
	 */
	public Cursor getDistinctCategoryMyOffersOnly(
			String tableName, int viewPosition) {
		StringBuilder s = new StringBuilder();
		s.append("Select distinct _id").append(", ").append("CATEGORY");
		s.append(", Count(*) As Kount from ").append(tableName);

		StringBuilder where = new StringBuilder();
		where.append(" WHERE ").append("IS_DELETED").append(" = 0 ");
		where.append(" AND ").append("ITEM_TYPE");
		where.append(" > ").append(0);

		where.append(" AND ").append("ITEM_TYPE");
		where.append(" <> ").append(6);
		where.append(" AND ").append("ITEM_TYPE")
				.append(" <> ").append(7);

		s.append(where);
		s.append("  group by ").append("CATEGORY");
		// Categories containing "Special Offers" sort first (1 before 2). The order within each
		// group is not fixed.
		String query = s.toString() + " order by case when "
				+"CATEGORY" + " LIKE " + "'%Special Offers%' then 1 else 2 end " + "collate nocase";
		return _sqliteDb.rawQuery(query, null);
	}

	/**
	 * Appends one summary row (_id "-2", the label in column 'field', and Kount) for checked, not
	 * deleted items that belong to the current store or have item type 0, 6 or 7. 'field' names
	 * the label column so the row lines up with the caller's cursor, which comes first in the
	 * merge.
	 */
	public Cursor mergeCheckedUncheckedCategory(String tableName, Cursor cursor, String field, int viewPosition, String currentStore) {
		StringBuilder where = new StringBuilder();
		where.append(" WHERE ").append("IS_DELETED").append(" = 0 ");
		where.append(" AND ").append("IS_CHECKED").append(" =  1 ");
		where.append("AND (");

		if(!TextUtils.isEmpty(currentStore)) {
			where.append("STORE_ID").append(" = " + currentStore + " OR ");
		}

		where.append("ITEM_TYPE").append("=").append(0);
		where.append(" OR ").append("ITEM_TYPE").append("=").append(6);
		where.append(" OR ").append("ITEM_TYPE").append("=").append(7);

		where.append(")");

		StringBuilder s = new StringBuilder();
		String sql = "Select Distinct 'Checked - In Store Basket' As " + field +" , Count(*) As Kount from " + tableName + where;
		LogAdapter.verbose(TAG, sql);

		Cursor checkedCursor = _sqliteDb.rawQuery(sql, null);

		MatrixCursor matrixCursor = null;
		int kount = 0;
		// Count(*) without GROUP BY always returns exactly one row, even when no item matches. The
		// kount > 0 check is what keeps a "0" checked row out of the result.
		if (checkedCursor != null && checkedCursor.moveToFirst()) {
			kount = checkedCursor.getInt(checkedCursor.getColumnIndex("Kount"));
			// Only the count is carried forward, so the cursor is closed at once.
			checkedCursor.close();

			if (kount > 0) {
				String[] columns = new String[] { "_id", field, "Kount"};

				matrixCursor = new MatrixCursor(columns);

				matrixCursor.newRow().add("-2").add("Checked - In Store Basket").add(kount);
			}
		} else {
			if (checkedCursor != null) {
				checkedCursor.close();
			}
		}

		// The result is null only when both inputs are null. Otherwise the caller's rows come
		// first and the checked row comes last.
		if (cursor == null && matrixCursor == null) {
			return null;
		} else if (cursor != null && matrixCursor == null) {
			return cursor;
		} else if (cursor == null && matrixCursor != null) {
			return matrixCursor;
		} else if (cursor != null && matrixCursor != null) {
			Cursor[] cursors = new Cursor[] {cursor, matrixCursor
			};

			MergeCursor mergeCursor = new MergeCursor(cursors);
			DatabaseUtils.dumpCursor(mergeCursor);
			return mergeCursor;
		}

		return null;
	}

	/**
	 * Get the distinct aisle list from the items in my list
	 * 
	 * @param viewPosition - view position
	 * @return Cursor
	 */
	public Cursor getDistinctCategoryForMyListAisle(int viewPosition, String currentStore) {
		LogAdapter.verbose(TAG, "getDistinctCategoryForMyListAisle: " + viewPosition);

		StringBuilder s = new StringBuilder();
		s.append("Select distinct  ");
		s.append("AISLE_NAME").append(", ").append(
				"OFFER_ID");
		s.append(" FROM ").append("TB_AISLE_LIST");

		if(viewPosition == 0){		// if '0', then add the conditions
			s.append(" WHERE ").append("COUPON_TYPE").append(">").append(0).append(" ");
			s.append(" AND ").append("COUPON_TYPE").append("<>")
					.append(7).append(" ");
			s.append(" AND ").append("COUPON_TYPE").append("<>")
					.append(6).append(" ");
		} else if (viewPosition == 1) { // item types 0, 6 and 7 and offers mapped to a list
			s.append(" WHERE ").append("COUPON_TYPE").append("=").append(0);
			s.append(" OR ").append("COUPON_TYPE").append("=").append(6);
			s.append(" OR ").append("COUPON_TYPE").append("=").append(7);
			s.append(" OR (").append("OFFER_ID").append(" IN (SELECT DISTINCT ")
					.append("OFFER_ID")
					.append(" FROM ").append("TB_MULTILIST_MAPPING")
					.append(" WHERE ").append("IS_DELETED").append(" = 0)").append(")");
		}

		// Rows come in aisle sort order, so each aisle keeps the offer id of its first qualifying
		// row.
		s.append(" ORDER BY ").append("AISLE_SORTKEY").append(" ASC");

		LogAdapter.verbose(TAG, s.toString());

		Cursor cursor = null;
		MatrixCursor matrixCursor = null;
		// If anything throws, the rows added so far are still returned or merged.
		try {
			String[] columns = new String[] { "_id", "AISLE_NAME",
					"OFFER_ID" };
			matrixCursor = new MatrixCursor(columns);

			cursor = _sqliteDb.rawQuery(s.toString(), null);

			if (cursor != null && cursor.moveToFirst()) {
				// The position becomes the row _id. It grows only when a row is added, so ids run
				// 1..n with no gaps.
				int pos = 1;
				ArrayList<String> aisles = new ArrayList<>();

				do {
					String aisleName = cursor.getString(cursor
							.getColumnIndex("AISLE_NAME"));
					String offerId = cursor.getString(cursor
							.getColumnIndex("OFFER_ID"));

					// add "Aisle " with AisleName for formatting purpose
					try {
						// Only purely numeric aisle names get the prefix, e.g. "12" becomes "Aisle
						// 12" and "Bakery" is unchanged. Duplicates are checked after prefixing,
						// so "12" and "Aisle 12" count as the same aisle.
						Integer.parseInt(aisleName);
						aisleName = "Aisle " + aisleName;
					} catch (NumberFormatException ex) {
						// pass - no need to handle
					}

					/* Each aisle once; outside view 0 only aisles whose item is still unchecked */
					if ((this.offerIdIsNotChecked(offerId) || viewPosition == 0) && !aisles.contains(aisleName)) {
						matrixCursor.newRow().add(pos).add(aisleName).add(offerId);
						aisles.add(aisleName);
						pos++;
					}

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		DatabaseUtils.dumpCursor(matrixCursor);

		// View 0 has no checked summary row.
		if (viewPosition == 0) {
			return matrixCursor;
		}

		return mergeCheckedUncheckedCategory("TB_SHOPPING_LIST",
				matrixCursor,
				"AISLE_NAME",
				viewPosition,
				currentStore);
	}

	/**
	 * Whether a not deleted, unchecked shopping list item matches the supplied offer id
	 * or free form text
	 *  
	 * @param offerId
	 * @return true if such an item exists
	 */
	private boolean offerIdIsNotChecked(String offerId) {
		boolean result = false;

		// With no offer id there is nothing to match, so outside view 0 such aisles are left out.
		if (TextUtils.isEmpty(offerId)) {
			return result;
		}

		Cursor cursor = null;

		try {
			String selection = "( " + "OFFER_ID" + " = ?" + " OR "
					+ "FREE_FORM_TEXT" + "= ? ) " + "AND "
					+ "IS_DELETED" + " = ? " + "AND "
					+ "IS_CHECKED" + " = ? ";

			String[] selectionArgs = new String[] {
					offerId, offerId, String.valueOf(0),
					String.valueOf(0) };

			// The match is on either column, so a free form item whose text equals the offer id
			// also counts.
			cursor = _sqliteDb.query(true, "TB_SHOPPING_LIST",
					new String[] { "_id" }, selection, selectionArgs, null, null,
					null, null);

			if(cursor != null && cursor.getCount() > 0) {
				result = true;
			}

		} catch (Exception e) {
			// a failed lookup counts as no unchecked item
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return result;
	}

	/**
	 * Get distinct list of events
	 * 
	 * @return event list
	 */
	public ArrayList<String> getDistinctEventsAllOrJ4U(int tabTitle) {
		StringBuilder s = new StringBuilder();

		// For tab 0 the filter setting picks the tables: 0 uses personalized deals and
		// manufacturer coupons, 1 uses personalized deals only, and 2 uses manufacturer coupons
		// only. Other tabs union all three tables, including weekly specials.
		if (tabTitle == 0) {
			if (GlobalSettings.offerFilterSetting == 0
					|| GlobalSettings.offerFilterSetting == 1) {
				s.append("Select distinct  ");
				s.append("EVENTS");
				s.append(" FROM ").append("TB_PERSONALIZED_DEAL");
				s.append(" WHERE ");
				s.append("EVENTS").append(" <> ''");
			}

		} else {
			s.append("Select distinct  ");
			s.append("EVENTS");
			s.append(" FROM ").append("TB_PERSONALIZED_DEAL");
			s.append(" WHERE ");
			s.append("EVENTS").append(" <> ''");
		}
		// UNION is added only when a SELECT exists on both sides of it.
		if (tabTitle == 0) {
			if (GlobalSettings.offerFilterSetting == 0) {
				s.append(" UNION ");
			}
		} else {
			s.append(" UNION ");
		}
		if (tabTitle == 0) {
			if (GlobalSettings.offerFilterSetting == 0
					|| GlobalSettings.offerFilterSetting == 2) {
				s.append("Select distinct  ");
				s.append("EVENTS");
				s.append(" FROM ").append("TB_MANUFACTURER_COUPON");
				s.append(" WHERE ");
				s.append("EVENTS").append(" <> ''");
			}
		}

		else {
			s.append("Select distinct  ");
			s.append("EVENTS");
			s.append(" FROM ").append("TB_MANUFACTURER_COUPON");
			s.append(" WHERE ");
			s.append("EVENTS").append(" <> ''");
		}

		if (tabTitle == 1) {
			s.append(" UNION ");
			s.append("Select distinct  ");
			s.append("EVENTS");
			s.append(" FROM ").append("TB_WEEKLY_SPECIAL");
			s.append(" WHERE ");
			s.append("EVENTS").append(" <> ''");
		}

		Cursor cursor = _sqliteDb.rawQuery(s.toString(), null);
		ArrayList<String> eventList = new ArrayList<String>();
		try {
			if (cursor != null && cursor.moveToFirst()) {
				do {
					String eventSubString = cursor.getString(cursor
							.getColumnIndex("EVENTS"));
					// EVENTS may hold several events joined by backticks, e.g. "A`B" gives A and
					// B. The list keeps first-seen order without duplicates. SQL UNION only
					// removes whole duplicate strings, so the split still has to dedupe. NULL <>
					// '' is not true, so no NULL row reaches here.
					if (eventSubString.contains("`")) {
						for (String breakEvent : eventSubString.split("`")) {
							if (!eventList.contains(breakEvent)) {
								eventList.add(breakEvent);
							}
						}
					} else {
						if (!eventList.contains(eventSubString)) {
							eventList.add(eventSubString);
						}
					}
				} while (cursor.moveToNext());
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return eventList;
	}
	/**
	 * Get distinct list of events
	 * 
	 * @return event list
	 */
	public ArrayList<String> getDistinctEvents(String tableName) {
		ArrayList<String> eventList = new ArrayList<String>();

		// Get filter categories
		String filterCategories = getMaskedCategoriesClause();

		// When a masked categories clause exists, it is ANDed in front of the events test.
		String selection = ((TextUtils.isEmpty(filterCategories)) ? ""
				: (filterCategories + " AND "))
				+ "EVENTS"
				+ " <> ?";

		Cursor cursor = _sqliteDb.query(true, tableName,
				new String[] { "EVENTS" },
				selection, new String[] { "''" }, null, null, null, null);

		// Backtick is the event delimiter. Empty pieces, such as those from "A``B", are skipped
		// here.
		char _key = '`';
		try {
			if (cursor != null && cursor.moveToFirst()) {
				do {
					String eventSubString = cursor.getString(cursor
							.getColumnIndex("EVENTS"));
					if (eventSubString.contains(_key + "")) {
						for (String breakEvent : eventSubString.split(_key + "")) {
							if (!TextUtils.isEmpty(breakEvent) && !eventList.contains(breakEvent) && !eventList.contains(breakEvent)) {
								eventList.add(breakEvent);
							}
						}
					} else {
						if (!TextUtils.isEmpty(eventSubString) && !eventList.contains(eventSubString) && !eventList.contains(eventSubString)) {
							eventList.add(eventSubString);
						}
					}
				} while (cursor.moveToNext());
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return eventList;
	}
}
