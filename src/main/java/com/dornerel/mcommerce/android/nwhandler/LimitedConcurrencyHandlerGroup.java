package com.dornerel.mcommerce.android.nwhandler;

public enum LimitedConcurrencyHandlerGroup {
	POPULAR_ITEMS_DETAILS(3,"PopularItemDetails"),
	REMOVE_ITEM_HISTORY(1,"RemoveItemLastOrderHistory");

	/**
	 * Each constant passes its own limit to the constructor, so this default of 3 never survives.
	 * Change limits in the constant list.
	 */
	private int concurrentConnections = 3;
	private String name = null;

	/**
	 * Creates a handler group.
	 * 
	 * @param numOfConcurrentConnections
	 *            - Maximum number of connections allowed in the Handler Group
	 * @param gName
	 *            - Name of the Handler Group
	 */
	private LimitedConcurrencyHandlerGroup(int numOfConcurrentConnections, String gName) {
		concurrentConnections = numOfConcurrentConnections;
		name = gName;
	}

	public int getConcurrentConnections() {
		return concurrentConnections;
	}

	public String getName() {
		return this.name;
	}
}
