package com.dornerel.client.android.db;

import com.dornerel.client.android.util.DeviceUtils;

/**
 * Defines the database that handles Autocomplete suggestions. Uses FTS3/4 for
 * prefix search optimizations.
 */
public final class AutoCompleteContract {

	/** Empty Private constructor to prevent instantiation */
	private AutoCompleteContract() {
		// This throws, so the class cannot be created even through reflection.
		throw new AssertionError();
	}
	
	// Drop auto complete searches table
	protected static final String DROP_SQL_AUTOCOMPLETE_FTS = "DROP TABLE IF EXISTS autocomplete_fts";

	// Create auto complete fts table
	private static final String FTS_VERSION = DeviceUtils.isHoneycombAndAbove() ? "fts4" : "fts3";
	protected static final String TABLE_AUTOCOMPLETE_VIRTUAL = "autocomplete_fts";
	/**
	 * The columns have no types. item_name is the column searched with MATCH.
	 */
	protected static final String CREATE_SQL_AUTOCOMPLETE_FTS =
	"CREATE VIRTUAL TABLE " + TABLE_AUTOCOMPLETE_VIRTUAL + " USING " + FTS_VERSION + " (_id, item_name, item_category);";

	public static final String COL_ITEM_NAME = "item_name";
	public static final String COL_ITEM_CATEGORY = "item_category";

}
