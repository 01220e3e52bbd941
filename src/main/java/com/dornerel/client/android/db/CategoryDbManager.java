/*
 * Stores per-category settings in the TB_CATEGORY table through the _sqliteDb handle inherited
 * from BaseDbManager. Each row is keyed by its CATEGORIES name and holds one IS_EXP_IN_* flag per
 * content type code, a CATEGORY_MASK hide flag, a CATEGORY_ID and a position. Most writers first
 * look the name up, insert a default row when it is missing, and then update it. The mask writers
 * that take a JSONArray or a List clear every mask, set it on the listed ids, and then rebuild
 * GlobalSettings.maskedcategories. Errors go to LogToCritter and are swallowed, with 0, -1 or null
 * returned where a result is expected.
 */
package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Category;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class CategoryDbManager extends BaseDbManager {

	/**
	 * Tag passed to each LogAdapter call in this class.
	 */
	private String TAG = "CategoryManager";

	/*
	 * Update category state comparing ContentValue along with category string name
	 * contentValue, CategoryName, if All Category = false
	 */
	public int updateCategoryState(int contentType, int value, String categoryname,
			boolean isAllCategories) {
		// Holds the row count returned by update; it stays 0 when the db is null or any step
		// throws, because the catch only logs.
		int numberOfRowsUpdated = 0;
		Cursor categoryCursor = null;
		String selection = null;
		String[] selectionArgs = null;

		try {
			if (_sqliteDb == null)
				return 0;

			ContentValues categoryValues = new ContentValues();
			// getContentValue supplies the single flag column chosen by contentType; for a code it
			// does not list, the set comes back empty.
			categoryValues = getContentValue(contentType, value);
			if (!isAllCategories) {
				// Rewrites CATEGORIES with the same name the update matches on, so the name never
				// changes.
				categoryValues.put("CATEGORIES", categoryname);
			} // if

			// make sure the category row exists before updating it
			if (!isAllCategories) {
				selection = "CATEGORIES = ?";
				selectionArgs = new String[] { categoryname };
				// An empty result means no row exists, so a default row is inserted first and the
				// update below has a row to hit. For example, a new name "Books" is inserted with
				// every flag at 0; with 13000000 and value 1 the update then sets IS_EXP_IN_PD=1
				// and returns 1.
				categoryCursor = _sqliteDb.query(true, "TB_CATEGORY", new String[] { "_id" }, selection,
						selectionArgs, null, null, null, null);
				if (categoryCursor.getCount() < 1) {
					insertCategoryToDb(categoryname);

				} // if
				categoryCursor.close();

			} // if

			if (!isAllCategories) {
				numberOfRowsUpdated = _sqliteDb.update("TB_CATEGORY",
						categoryValues, "CATEGORIES=? ",
						new String[] { categoryname });
			} else {
				// With no where clause the flag is written to every row; categoryname is then used
				// only in the log line.
				numberOfRowsUpdated = _sqliteDb.update("TB_CATEGORY",
						categoryValues, null, null);
			}

			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, ":::::========>>>>> Finished updating "
						+ categoryname);
		} catch (Exception mSQLException) {
			LogToCritter(mSQLException);
			if (LogAdapter.DEVELOPING)
				LogAdapter.error(TAG, LogAdapter.stack2string(mSQLException));
		} finally {
			// Closes the cursor when an exception is thrown between the query and the close inside
			// the try.
			if (categoryCursor != null) {
				categoryCursor.close();
				categoryCursor = null;
			} // if

		} // finally
		return numberOfRowsUpdated;
	}

	/*
	 * Update category state comparing ContentValue
	 * contentValue, CategoryName, if All Category = true
	 */
	public int updateCategoryState(int contentType, int value, int update_all_categories) {
		// Always updates every row, and the int argument is not read. This overload has no null
		// check, so a null db throws inside the try and returns 0.
		int numberOfRowsUpdated = 0;
		try {
			ContentValues categoryValues = new ContentValues();
			categoryValues = getContentValue(contentType, value);
			numberOfRowsUpdated = _sqliteDb.update("TB_CATEGORY",
					categoryValues, null, null);

		} catch (Exception mSQLException) {
			LogToCritter(mSQLException);
			if (LogAdapter.DEVELOPING)
				LogAdapter.error(TAG, LogAdapter.stack2string(mSQLException));
			numberOfRowsUpdated = 0;
		}
		return numberOfRowsUpdated;

	}

	/*
	 * Get ContentValue based on contentType
	 */
	public ContentValues getContentValue(int contentType, int value) {
		// Maps each listed content type code to exactly one IS_EXP_IN_* column set to value. Any
		// other code, including 21100000, which getCategoryState accepts, yields an empty
		// ContentValues.
		ContentValues categoryValues = new ContentValues();
		switch (contentType) {

		// E.g. (15000000, 1) gives {IS_EXP_IN_ALLOFFERS=1}.
		case 15000000:

			try {
				categoryValues.put(
						"IS_EXP_IN_ALLOFFERS",
						value);

			} catch (Exception e) {
				LogToCritter(e);
				if (LogAdapter.DEVELOPING)
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
			} // catch

			break;

		case 27000000:

			try {

				categoryValues.put(
						"IS_EXP_IN_RECENTPURCHASES",
						value);

			} catch (Exception e) {
				LogToCritter(e);
				if (LogAdapter.DEVELOPING)
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
			break;
		case 11000000:

			try {

				categoryValues.put(
						"IS_EXP_IN_WS",
						value);

			} catch (Exception e) {
				LogToCritter(e);
				if (LogAdapter.DEVELOPING)
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
			break;
		case 13000000:

			try {

				categoryValues.put(
						"IS_EXP_IN_PD",
						value);

			} catch (Exception e) {
				LogToCritter(e);
				if (LogAdapter.DEVELOPING)
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
			break;
		case 20000000:

			try {

				categoryValues
						.put("IS_EXP_IN_MYCARD",
								value);

			} catch (Exception e) {
				LogToCritter(e);
				if (LogAdapter.DEVELOPING)
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
			break;
		case 12000000:

			try {

				categoryValues.put(
						"IS_EXP_IN_CC",
						value);

			} catch (Exception e) {
				LogToCritter(e);
				if (LogAdapter.DEVELOPING)
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
			break;
		case 70000000:

			try {

				categoryValues.put(
						"IS_EXP_IN_JFU",
						value);

			} catch (Exception e) {
				LogToCritter(e);
				if (LogAdapter.DEVELOPING)
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
			break;
		case 37110000:
			try {
				categoryValues.put(
						"IS_EXP_IN_MYLIST_MYSLIST",
						value);
			} catch (Exception e) {
				LogToCritter(e);
				if (LogAdapter.DEVELOPING)
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
			break;
		case 37100000:
			try {
				categoryValues.put(
						"IS_EXP_IN_MYLIST_MYOFFERS",
						value);
			} catch (Exception e) {
				LogToCritter(e);
				if (LogAdapter.DEVELOPING)
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
			break;
			
		case 30000000:
			try {
				categoryValues.put(
						"IS_EXP_IN_MYLIST",
						value);
			} catch (Exception e) {
				LogToCritter(e);
				if (LogAdapter.DEVELOPING)
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
			break;
		}
		return categoryValues;
	}

	/*
	 * Get category state value based on contentType
	 */
	public int getCategoryState(String categoryname, int contentType) {
		Cursor catCursor = null;
		// The default covers case 70000000, which sets no field of its own.
		String field = "IS_EXP_IN_JFU";
		String sql = "Select ";
		try {

			// Picks the column to read; 20000000 and 21100000 both read IS_EXP_IN_MYCARD.
			switch (contentType) {
			case 12000000:
				sql += "IS_EXP_IN_CC";
				field = "IS_EXP_IN_CC";
				break;
			case 70000000:
				sql += "IS_EXP_IN_JFU";
				break;
			case 13000000:
				sql += "IS_EXP_IN_PD";
				field = "IS_EXP_IN_PD";
				break;
			case 11000000:
				sql += "IS_EXP_IN_WS";
				field = "IS_EXP_IN_WS";

				break;
			case 15000000:
				sql += "IS_EXP_IN_ALLOFFERS";
				field = "IS_EXP_IN_ALLOFFERS";

				break;
			case 27000000:
				sql += "IS_EXP_IN_RECENTPURCHASES";
				field = "IS_EXP_IN_RECENTPURCHASES";

				break;
			case 20000000:
			case 21100000:
				sql += "IS_EXP_IN_MYCARD";
				field = "IS_EXP_IN_MYCARD";

				break;
			case 30000000:
				sql += "IS_EXP_IN_MYLIST";
				field = "IS_EXP_IN_MYLIST";

				break;

			case 37110000:

				sql += "IS_EXP_IN_MYLIST_MYSLIST";
				field = "IS_EXP_IN_MYLIST_MYSLIST";

				break;
			case 37100000:

				sql += "IS_EXP_IN_MYLIST_MYOFFERS";
				field = "IS_EXP_IN_MYLIST_MYOFFERS";

				break;

			default:
				field = null;
				break;
			}

			sql += " from TB_CATEGORY where  "
					+ "CATEGORIES = '"
					+ StringUtils.escapeStringForSql(categoryname) + "'";

			// Bound query on the name that returns only the chosen column.
			catCursor = _sqliteDb.query(true, "TB_CATEGORY", new String[] { field },
					"CATEGORIES = ?",
					new String[] { categoryname }, null, null, null, null);
			catCursor.moveToFirst();
			// When the name has no row, a default row is inserted and 0 is returned without
			// reading that new row.
			if (catCursor.getCount() < 1) {
				insertCategoryToDb(categoryname);
				return 0;
			} // if

			// Reads the first matching row. Any exception, such as a column missing from the
			// result, makes the method return -1, so callers can tell a failure (-1) from an unset
			// flag (0).
			int categoryState = catCursor.getInt(catCursor
					.getColumnIndexOrThrow(field));

			return categoryState;

		} catch (Exception mSQLException) {
			LogToCritter(mSQLException);
			return -1;
		} finally {
			if (catCursor != null) {
				catCursor.close();
				catCursor = null;
			}
		}
	}

	public int getCategoryMaskState(String categoryname) {

		// Reads CATEGORY_MASK by name through raw SQL, with the name escaped by
		// StringUtils.escapeStringForSql and placed inside quotes.
		Cursor catCursor = null;
		String sql = "Select ";
		int catMaskValue = 0;

		try {
			sql += "CATEGORY_MASK";
		
			sql += " from TB_CATEGORY where  "
					+ "CATEGORIES = '"
					+ StringUtils.escapeStringForSql(categoryname) + "'";

			catCursor = _sqliteDb.rawQuery(sql, null);
			if (LogAdapter.DEVELOPING) {
				LogAdapter.debug(TAG, " category " + categoryname);
			}
			// When no row matches, moveToFirst returns false and getInt throws, so the method
			// returns -1. Unlike getCategoryState, no row is inserted here.
			catCursor.moveToFirst();	
			catMaskValue = catCursor.getInt(catCursor
					.getColumnIndexOrThrow("CATEGORY_MASK"));

			return catMaskValue;

		} catch (Exception mSQLException) {
			LogToCritter(mSQLException);
			if (catCursor != null)
				catCursor.close();
			return -1;
		} finally {
			if (catCursor != null) {
				catCursor.close();
				catCursor = null;
			}
		}
	}

	public Cursor getCategories() {
		// Returns an open cursor over _id, CATEGORIES and CATEGORY_MASK for every row, and the
		// caller must close it. It returns null when the table is empty or the query throws.
		Cursor categoryCursor = null;

		String sql = "Select " + "_id" + ","
				+ "CATEGORIES" + ","
				+ "CATEGORY_MASK" + " from "
				+ "TB_CATEGORY";
		try {

			categoryCursor = _sqliteDb.rawQuery(sql, null);
			// The loop only logs names, and it leaves the cursor past the last row, so callers
			// must move it back to the first row before reading.
			if (categoryCursor.moveToFirst()) {
				do {
					String mainCat = categoryCursor
							.getString(categoryCursor
									.getColumnIndexOrThrow("CATEGORIES"));
					if (LogAdapter.DEVELOPING)
						LogAdapter.debug(TAG, " <item>" + mainCat + "</item>");
				} while (categoryCursor.moveToNext());
			} // if
			if (categoryCursor.getCount() <= 0) {
				categoryCursor.close();
				categoryCursor = null;
			}

		} catch (Exception mSQLException) {
			LogToCritter(mSQLException);
		}
		return categoryCursor;

	}

	public void insertCategoryToDb(ArrayList<ContentValues> categoryList) {

		if (_sqliteDb == null)
			return;

		Cursor categoryCursor = null;

		// A null list does nothing.
		if (categoryList != null) {
			String categoryname = null;
			try {
				for (ContentValues values : categoryList) {
					// Each ContentValues is inserted unchanged only when no row already has its
					// CATEGORIES name. Repeats are skipped, even within one list: ["A","A"]
					// inserts one row.
					categoryname = values.getAsString("CATEGORIES".trim());
					categoryCursor = _sqliteDb.query("TB_CATEGORY", null,
							"CATEGORIES=?",
							new String[] { categoryname }, null, null, null);
					if (categoryCursor.getCount() == 0) {

						onInsert(_sqliteDb, "TB_CATEGORY", values);
					} // if
					categoryCursor.close();
					categoryCursor = null;
				}
			} catch (Exception mSQLException) {
				LogToCritter(mSQLException);
				if (LogAdapter.DEVELOPING)
					LogAdapter.error(TAG, LogAdapter.stack2string(mSQLException));
			} finally {
				if (categoryCursor != null) {
					categoryCursor.close();
					categoryCursor = null;
				} // if
			}
		} // if
	}

	public void insertCategoryToDb(String categoryname) {

		// Inserts with no existence check, so callers check first. Every flag and CATEGORY_MASK
		// start at 0, except IS_EXP_IN_JFU, which is 1 only for the exact name "Welcome Offers".
		// CATEGORY_ID is not set.
		ContentValues categoryValues = new ContentValues();
		categoryValues.put("CATEGORIES",
				categoryname);
		categoryValues
				.put("IS_EXP_IN_CC",
						0);
		categoryValues.put(
				"IS_EXP_IN_PD",
				0);
		categoryValues
				.put("IS_EXP_IN_WS",
						0);
		categoryValues.put("IS_EXP_IN_JFU",
				categoryname.equals("Welcome Offers") ? 1 : 0);
		categoryValues.put(
				"IS_EXP_IN_MYCARD",
				0);
		categoryValues.put(
				"IS_EXP_IN_ALLOFFERS",
				0);
		categoryValues
				.put("IS_EXP_IN_MYLIST",
						0);
		categoryValues.put(
				"IS_EXP_IN_RECENTPURCHASES",
				0);
		categoryValues.put(
				"IS_EXP_IN_MYLIST_MYSLIST", 0);
		categoryValues.put(
				"IS_EXP_IN_MYLIST_MYOFFERS", 0);
		categoryValues.put(
				"CATEGORY_MASK", 0);
		onInsert(_sqliteDb, "TB_CATEGORY", categoryValues);

	}

	public void insertCategoryToDb(String catName, String categoryId) {

		// Same defaults as the one-argument form, plus CATEGORY_ID, and IS_EXP_IN_JFU is always 0.
		ContentValues categoryValues = new ContentValues();
		categoryValues.put("CATEGORIES",
				catName);
		categoryValues.put("CATEGORY_ID",
				categoryId);
		categoryValues
				.put("IS_EXP_IN_CC",
						0);
		categoryValues.put(
				"IS_EXP_IN_PD",
				0);
		categoryValues
				.put("IS_EXP_IN_WS",
						0);
		categoryValues.put("IS_EXP_IN_JFU",
						0);
		categoryValues.put(
				"IS_EXP_IN_MYCARD",
				0);
		categoryValues.put(
				"IS_EXP_IN_ALLOFFERS",
				0);
		categoryValues
				.put("IS_EXP_IN_MYLIST",
						0);
		categoryValues.put(
				"IS_EXP_IN_MYLIST_MYSLIST",
				0);
		categoryValues.put(
				"IS_EXP_IN_MYLIST_MYOFFERS",
				0);
		categoryValues.put(
				"IS_EXP_IN_RECENTPURCHASES",
				0);
		categoryValues.put(
				"CATEGORY_MASK", 0);
		onInsert(_sqliteDb, "TB_CATEGORY", categoryValues);

	}

	public void deleteCategoryDb(String categoryname) {

		if (_sqliteDb == null)
			return;

		// Continues only when _sqlEngine.checkTableEmpty returns exactly 1.
		if (1 != _sqlEngine
				.checkTableEmpty("TB_CATEGORY", _sqliteDb))
			return;

		Cursor cursor = null;
		try {
			// The argument is passed as the whole selection with no bound args, so callers must
			// supply a complete WHERE expression such as CATEGORIES='Books', not a bare name.
			cursor = _sqliteDb.query("TB_CATEGORY", null,
					categoryname, null, null, null, null);
			if (cursor.getCount() > 0)
				onDelete(_sqliteDb, "TB_CATEGORY", categoryname, null);
			cursor.close();
			cursor = null;

		} catch (Exception mSQLException) {
			LogToCritter(mSQLException);
			if (cursor != null)
				cursor.close();
			cursor = null;
			if (LogAdapter.DEVELOPING) {
				LogAdapter
						.verbose(TAG,
								"PersonalizedDealDbManager:deletePersonalizedDealItemFromDb():"
										+ mSQLException + ":"
										+ mSQLException.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(mSQLException));
			}

		}

	}

	public void updateCategoryMask(int catValue, String categoryname) {
		try {
			if (_sqliteDb == null) {

				return;
			}
			// Works as an upsert: it makes sure the named row exists, then writes CATEGORY_MASK to
			// it.
			ContentValues categoryValues = new ContentValues();
			categoryValues.put("CATEGORIES",
					categoryname);
			categoryValues.put("CATEGORY_MASK", catValue);

			String sql = "Select ";
			sql += "_id";
			sql += " from TB_CATEGORY";
			sql += " WHERE CATEGORIES = '"
					+ StringUtils.escapeStringForSql(categoryname) + "'";

			// The existence check uses an escaped literal in raw SQL, while the update below binds
			// the name as an argument.
			Cursor categoryCursor = _sqliteDb.rawQuery(sql, null);

			if (categoryCursor.getCount() < 1) {
				insertCategoryToDb(categoryname);
			} // if
			categoryCursor.close();

			_sqliteDb.update("TB_CATEGORY", categoryValues, "CATEGORIES=? ",
					new String[] { categoryname });

				if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, ":::::========>>>>> Finished updating "
						+ categoryname);
		} catch (Exception mSQLException) {
			LogToCritter(mSQLException);
			if (LogAdapter.DEVELOPING)
				LogAdapter.error(TAG, LogAdapter.stack2string(mSQLException));
		}

	}

	public void updateCategoryMask(int catValue, String catName,
			String categoryId) {
		try {
			if (_sqliteDb == null) {

				return;
			}
			// Same upsert as the two-argument form, but it also writes CATEGORY_ID and creates
			// missing rows with that id. updateCategoryDbwithIDs passes 0, so that pass also
			// clears the mask of each category it maps.
			ContentValues categoryValues = new ContentValues();
			categoryValues.put("CATEGORIES",
					catName);
			categoryValues.put("CATEGORY_MASK",
					catValue);
			categoryValues.put("CATEGORY_ID",
					categoryId);

			String sql = "Select ";
			sql += "_id";
			sql += " from TB_CATEGORY";
			sql += " WHERE CATEGORIES = '"
					+ StringUtils.escapeStringForSql(catName) + "'";

			Cursor categoryCursor = _sqliteDb.rawQuery(sql, null);

			if (categoryCursor.getCount() < 1) {
				insertCategoryToDb(catName, categoryId);
			} // if
			if (categoryCursor != null) {
				categoryCursor.close();
			}

			_sqliteDb.update("TB_CATEGORY", categoryValues, "CATEGORIES=? ",
					new String[] { catName });

				if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, ":::::========>>>>> Finished updating "
						+ catName);
		} catch (Exception mSQLException) {
			LogToCritter(mSQLException);
			if (LogAdapter.DEVELOPING)
				LogAdapter.error(TAG, LogAdapter.stack2string(mSQLException));
		}

	}

	/**
	 * @return get only the count of the selected CATEGORIES from TB_Category
	 *         where CATEGORY_MASK is 0
	 */
	public Integer getCategoryMaskCount(String categoryList) {

		// A null list returns -1.
		if (categoryList == null)
			return -1;
		String sql = "Select ";
		sql += "_id";
		sql += " from TB_CATEGORY";
		// categoryList is spliced into IN(...) as given, so it must already be comma-separated SQL
		// literals, e.g. 'Books','Toys'. The count covers only those names whose mask is 0, and
		// names missing from the table are not counted.
		sql += " WHERE " + "CATEGORIES"
				+ " IN (" + categoryList + ")";
		sql += " AND " + "CATEGORY_MASK" + " = 0";
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, sql);

		int maskcount = -1;
		Cursor categoryCursor = null;

		// The rawQuery sits outside the try, so an error from it reaches the caller instead of
		// producing -1.
		categoryCursor = _sqliteDb.rawQuery(sql, null);
		try {
			maskcount = categoryCursor.getCount();
			categoryCursor.close();
		} catch (Exception e) {
			LogToCritter(e);
			if (LogAdapter.DEVELOPING)
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			if (categoryCursor != null) {
				categoryCursor.close();
			}

		}

		return maskcount;
	}

	public void updateCategoryMask(JSONArray jsonArrayhidden) {
		String unhideCategories = null;

		try {
			// A null array throws here, is caught, and the method returns without changing
			// anything.
			int hiddenCount = jsonArrayhidden.length();
			String[] hiddenIds = new String[hiddenCount];
			for (int i = 0; i < hiddenCount; i++) {
				// optString gives an empty string for a missing or null entry.
				hiddenIds[i] = jsonArrayhidden.optString(i);
			}
			// One ? per id, e.g. 3 gives "?,?,?", and the ids are bound against CATEGORY_ID.
			unhideCategories = buildPlaceholders(hiddenCount);
			ContentValues values = new ContentValues();
			values.put(
					"CATEGORY_MASK", 0);
			ContentValues values1 = new ContentValues();
			values1.put(
					"CATEGORY_MASK", 1);
			// this is to set all the category masked value to 0
			_sqliteDb.update("TB_CATEGORY", values, null, null);
			// this is to set those categories which are present in hidden
			// category to value 1
			_sqliteDb.update("TB_CATEGORY", values1,
					"CATEGORY_ID" + " IN (" + unhideCategories + ")",
					hiddenIds);
		

		} catch (Exception e) {
			LogToCritter(e);
			e.printStackTrace();
			if (LogAdapter.DEVELOPING)
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			// After a failure, GlobalSettings.maskedcategories is not rebuilt.
			return;
		}
		// Rebuilds the cached masked-categories string from the table, and null is normalised to
		// "".
		GlobalSettings.maskedcategories = new DBQueries().getMaskedCategoriesString();
		if (GlobalSettings.maskedcategories == null) {
			GlobalSettings.maskedcategories = "";
		}
	}

	private static String buildPlaceholders(int count) {
		// A count of 0 gives an empty string.
		StringBuilder placeholders = new StringBuilder();
		for (int i = 0; i < count; i++) {
			if (i > 0)
				placeholders.append(",");
			placeholders.append("?");
		}
		return placeholders.toString();
	}

	public void updateCategoryMask(List<String> hiddencategoriesList) {
		String unhideCategories = null;

		try {
			int hiddenCount = hiddencategoriesList.size();
			String[] hiddenIds = new String[hiddenCount];
			for (int i = 0; i < hiddenCount; i++) {
				// Removes every space, so " 12 3" becomes "123", and a null element becomes the
				// text "null".
				hiddenIds[i] = String.valueOf(hiddencategoriesList.get(i)).replace(" ", "");
			}
			unhideCategories = buildPlaceholders(hiddenCount);
		
				
			ContentValues values = new ContentValues();
			values.put(
					"CATEGORY_MASK", 0);
			ContentValues values1 = new ContentValues();
			values1.put(
					"CATEGORY_MASK", 1);
			// this is to set all the category masked value to 0
			_sqliteDb.update("TB_CATEGORY", values, null, null);
			// this is to set those categories which are present in hidden
			// category to value 1
			_sqliteDb.update("TB_CATEGORY", values1,
					"CATEGORY_ID" + " IN (" + unhideCategories + ")",
					hiddenIds);
		

		} catch (Exception e) {
			LogToCritter(e);
			e.printStackTrace();
			if (LogAdapter.DEVELOPING)
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			return;
		}
		GlobalSettings.maskedcategories = new DBQueries().getMaskedCategoriesString();
		if (GlobalSettings.maskedcategories == null) {
			GlobalSettings.maskedcategories = "";
		}
	}

	public JSONArray getHiddenCategoryIDs() {
		String categoryid = null;
		JSONArray jsonArray = null;
		Cursor categoryCursor = null;
		
		try {
			// Collects the CATEGORY_ID of each masked row into the same string form that
			// updateCategoryMask(JSONArray) reads back. The result is an empty array when no row
			// is masked, and null if the query throws before the array is created.
			categoryCursor = _sqliteDb.query("TB_CATEGORY", new String[] { "CATEGORY_ID" },
					"CATEGORY_MASK" + " = '1'", null, null, null, null);
			jsonArray = new JSONArray();
			if (categoryCursor != null) {
				if (categoryCursor.moveToFirst()) {

					do {
						categoryid = categoryCursor.getString(categoryCursor
								.getColumnIndexOrThrow("CATEGORY_ID"));
						jsonArray.put(categoryid);

					} while (categoryCursor.moveToNext());

				}
				categoryCursor.close();
				categoryCursor = null;

			} // if

		} catch (Exception mSQLException) {
			LogToCritter(mSQLException);
			mSQLException.printStackTrace();
		} finally {
			if (categoryCursor != null) {
				categoryCursor.close();
			}
		} // finally

		return jsonArray;

	}

	public void updateCategoryDbwithIDs() {
		// Runs on a new thread and returns at once. Names from R.array.categories are paired by
		// index with R.array.categoryIds, since count always equals i.
		new Thread(new Runnable() {

			public void run() {
				try {
					String[] sectionArray = GlobalSettings.getSingleton().getAppContext().getResources()
							.getStringArray(R.array.categories);
					String[] categoryIDArray = GlobalSettings.getSingleton().getAppContext()
							.getResources().getStringArray(R.array.categoryIds);

					int count = 0;

					// The shared categoriesMapping map is created and filled from this background
					// thread.
					if (GlobalSettings.getSingleton().categoriesMapping == null)
						GlobalSettings.getSingleton().categoriesMapping = new HashMap<String, String>();

					int length = sectionArray.length;
					// Each name to id pair is stored in the map and upserted with mask 0. If the
					// id array is shorter than the name array, the index error is caught and the
					// remaining names are skipped.
					for (int i = 0; i < length; i++) {
						GlobalSettings.getSingleton().categoriesMapping.put(
								sectionArray[i], categoryIDArray[count]);
						updateCategoryMask(0, sectionArray[i],
								categoryIDArray[count]);

						count++;
					}
				} catch (Exception e) {
					LogToCritter(e);
					if (LogAdapter.DEVELOPING)
						e.printStackTrace();
				}

			}
		}).start();

	}
	
	public Cursor getCategoriesSortedCursor(String sortCriteria) {
		Cursor categoryCursor = null;
		try {
				// Returns distinct rows whose CATEGORY_ID is neither empty nor NULL, since NULL !=
				// '' does not evaluate to true. sortCriteria is used as a raw ORDER BY, where null
				// means no ordering. The caller closes the cursor, and null is returned on
				// failure.
				categoryCursor = _sqliteDb.query(true, "TB_CATEGORY",
						new String[] { "CATEGORIES",
						"CATEGORY_ID","CATEGORY_MASK",
						"CATEGORY_SORT_ORDER" },
						 "CATEGORY_ID"+"!=? ",
								new String[] {""}, null, null,sortCriteria, null);
			
		} catch (Exception e) {
			LogToCritter(e);
			e.printStackTrace();
		}
		return categoryCursor;
	}
	
	public Cursor getCategoriesNameCursor() {
		Cursor categoryCursor = null;
		try {
				// Uses the same CATEGORY_ID filter but returns names only, without DISTINCT or
				// ordering.
				categoryCursor = _sqliteDb.query("TB_CATEGORY",
						new String[] { "CATEGORIES" },
						"CATEGORY_ID"+"!=? ",
 								new String[] {""} , null, null, null);
			
		} catch (Exception e) {
			LogToCritter(e);
			e.printStackTrace();
		}
		return categoryCursor;
	}
	
	public void saveCustomSort(final ArrayList<Category> tempCatgegoryList) {
		// Runs on a new thread, so the caller's list is read later, off the calling thread.
		new Thread(new Runnable() {

			public void run() {
				try {
					final int size = tempCatgegoryList.size();
					for(int i=0;i<size;i++){
						ContentValues cv =new ContentValues();
						// Stores the list index as the position, e.g. [Toys, Books] gives Toys=0
						// and Books=1. A failure stops the remaining writes.
						cv.put("CATEGORY_POSITION", i);
						_sqliteDb.update("TB_CATEGORY", cv,
								"CATEGORIES"
										+ "=? ",
								new String[] { tempCatgegoryList.get(i).getName() });
					}
				
				} catch (Exception e) {
					LogToCritter(e);
					if (LogAdapter.DEVELOPING)
						e.printStackTrace();
				}

			}
		}).start();

	}

	public void unmaskAllCategories(){
		int cate_mask_unmask = 0;
		ContentValues cv =new ContentValues();
		cv.put("CATEGORY_MASK", cate_mask_unmask);
		try {
			// Changes only rows whose mask is "1". Unlike the list-based updateCategoryMask
			// overloads, it does not rebuild GlobalSettings.maskedcategories.
			_sqliteDb.update("TB_CATEGORY", cv,
					"CATEGORY_MASK"
							+ "=? ",
					new String[] { "1" });
		} catch (Exception e) {
			LogToCritter(e);
			if (LogAdapter.DEVELOPING)
				e.printStackTrace();
		}
	}
	
	
}
