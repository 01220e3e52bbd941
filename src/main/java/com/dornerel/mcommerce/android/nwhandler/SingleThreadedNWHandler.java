/*
 * Contract for handlers that report which named group they belong to; each group holds a raw
 * string name.
 */
package com.dornerel.mcommerce.android.nwhandler;

public interface SingleThreadedNWHandler {

	public enum HANDLER_GROUPS {

		REMOVE_ITEM_PURCHASE_HISTORY("HandleRemoveItemPurchaseHistory");

		private String hgName;

		HANDLER_GROUPS(String name) {
			hgName = name;
		}

		String getRawValue() {
			return hgName;
		}

	}
	
	public HANDLER_GROUPS getGroup();
}
