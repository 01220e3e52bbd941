/*
 * Fills store list rows from a cursor of recently shopped stores and turns a cursor row into a
 * Store object on request. bindView sets name, street, a "city, state zip" line, a two-decimal
 * distance with a postfix, and shows or hides an arrow depending on the store locator type.
 * getItem repositions the adapter's shared cursor and copies every store column into a Store,
 * adding pharmacy and fuel metadata only when their phone columns are non-empty. Both methods read
 * the same named columns from Constants, so the cursor's query must include all of them.
 */
package com.dornerel.client.android.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import androidx.cursoradapter.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.ui.StoreLocatorFragment;
import com.dornerel.client.android.util.Constants;

import java.text.NumberFormat;

/**
 * Binds recently shopped stores from a cursor to store list rows
 * and builds Store objects from the cursor rows.
 */
public class RecentlyShoppedCursorAdapter extends CursorAdapter {

	private LayoutInflater mLayoutInflater;
	private final static String TAG = RecentlyShoppedCursorAdapter.class
			.getSimpleName();

	/**
	 * Instantiates a new recently shopped adapter.
	 *
	 * @param context the context
	 * @param cursor the cursor
	 */
	public RecentlyShoppedCursorAdapter(Context context, Cursor cursor) {
		// false turns off automatic requery; the cursor is used as given.
		super(context, cursor, false);
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/* (non-Javadoc)
	 * @see android.widget.CursorAdapter#newView(android.content.Context, android.database.Cursor, android.view.ViewGroup)
	 */
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Inflated with a null parent, so the row root's XML layout parameters are not resolved
		// against the list.
		View view = mLayoutInflater.inflate(R.layout.store_list_item, null);
		return view;
	}

	/* (non-Javadoc)
	 * @see android.widget.CursorAdapter#bindView(android.view.View, android.content.Context, android.database.Cursor)
	 */
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		final TextView storeName = (TextView) view
				.findViewById(R.id.store_name);
		// Rows are recycled, so the bold style is set again on every bind.
		storeName.setTypeface(null, Typeface.BOLD);

		final TextView storeCity = (TextView) view
				.findViewById(R.id.store_city);

		final TextView storeAddress = (TextView) view
				.findViewById(R.id.store_address);

		final TextView storeDistance = (TextView) view
				.findViewById(R.id.store_distance);
		String name = cursor.getString(cursor
				.getColumnIndex(Constants.COL_STORE_NAME));
		storeName.setText(name);
		String addr1 = cursor.getString(cursor
				.getColumnIndex(Constants.COL_STORE_ADDRESS));
		// The street address goes into the store_city view, while city, state and zip go into
		// store_address.
		storeCity.setText(addr1);
		String city = cursor.getString(cursor
				.getColumnIndex(Constants.COL_STORE_CITY));
		String state = cursor.getString(cursor
				.getColumnIndex(Constants.COL_STORE_STATE));
		String zipCode = cursor.getString(cursor
				.getColumnIndex(Constants.COL_STORE_ZIP_CODE));
		// For example "Springfield", "IL" and "62701" give "Springfield, IL 62701"; a null part
		// shows as the text "null".
		String addr2 = city + ", " + state + " " + zipCode;
		storeAddress.setText(addr2);

		final String sDistance = cursor
				.getString(cursor.getColumnIndex(Constants.COL_DISTANCE));

		// rounding distance to two decimal points
		if (!TextUtils.isEmpty(sDistance)) {
			// The default-locale format means "3.456" shows as "3.46" (or "3,46" in comma
			// locales); with grouping off, 1234.5 shows as "1234.50".
			NumberFormat nf = NumberFormat.getInstance();
			nf.setMinimumFractionDigits(2);
			nf.setMaximumFractionDigits(2);
			nf.setGroupingUsed(false);
			String tmpDist = null;
			try {
				tmpDist = nf.format(Double.valueOf(sDistance))
						+ context
								.getString(R.string.store_details_distance_postfix);
			} catch (Exception ex) {
				// Non-numeric text such as "abc" makes Double.valueOf throw, and the row shows
				// "0.0" with one decimal, not the formatted "0.00".
				tmpDist = "0.0"
						+ context
								.getString(R.string.store_details_distance_postfix);
			}
			storeDistance.setText(tmpDist);
		} else {
			// Show zero miles
			String tmpDist = "0.0"
					+ context
							.getString(R.string.store_details_distance_postfix);
			storeDistance.setText(tmpDist);
		}

		// Both branches set visibility explicitly because a recycled row keeps the arrow state
		// from its last bind; type 3 hides it, any other type shows it.
		if (StoreLocatorFragment.getLocatorType() == 3) {
			final View arrowView = view.findViewById(R.id.arrow);
			arrowView.setVisibility(View.GONE);
		} else {
			// Set arrow visible
			final View arrowView = view.findViewById(R.id.arrow);
			arrowView.setVisibility(View.VISIBLE);
		}
	}

	/* (non-Javadoc)
	 * @see android.widget.CursorAdapter#getItem(int)
	 */
	@Override
	public Store getItem(int position) {
		Store store = null;
		// This moves the same cursor that bindView reads, so the cursor stays on this row after
		// the call.
		mCursor.moveToPosition(position);
		store = new Store();
		String storeId = mCursor.getString(mCursor
				.getColumnIndex(Constants.COL_STORE_ID));
		store.setStoreId(storeId);
		String storeName = mCursor.getString(mCursor
				.getColumnIndex(Constants.COL_STORE_NAME));
		store.setName(storeName);
		String storeAddress = mCursor.getString(mCursor
				.getColumnIndex(Constants.COL_STORE_ADDRESS));
		store.setAddress(storeAddress);
		String storeCity = mCursor.getString(mCursor
				.getColumnIndex(Constants.COL_STORE_CITY));
		store.setCity(storeCity);
		String storeZipCode = mCursor.getString(mCursor
				.getColumnIndex(Constants.COL_STORE_ZIP_CODE));
		store.setZipCode(storeZipCode);
		String state = mCursor.getString(mCursor
				.getColumnIndex(Constants.COL_STORE_STATE));
		store.setState(state);
		String distance = mCursor.getString(mCursor
				.getColumnIndex(Constants.COL_DISTANCE));
		// The distance is stored as the raw column text, not in the two-decimal form bindView
		// displays.
		store.setDistance(distance);
		String externalStoreId = mCursor.getString(mCursor
				.getColumnIndex(Constants.COL_EXTERNALSTORE_ID));
		store.setExternalStoreId(externalStoreId);
		String storeDetails = mCursor.getString(mCursor
				.getColumnIndex(Constants.COL_STORE_DETAILS));
		store.setDetails(storeDetails);

		String storePhoneNumber = mCursor.getString(mCursor
				.getColumnIndex(Constants.COL_STORE_PHONE));
		store.setPhoneNumber(storePhoneNumber);

		String storeHours = mCursor.getString(mCursor
				.getColumnIndex(Constants.COL_STORE_HOURS));
		store.setStandardHours(storeHours);
		// Check the PharmacyPhoneNumber field if there is Pharmacy or not
		// Populating Pharmacy details
		if (!TextUtils.isEmpty(mCursor.getString(mCursor
				.getColumnIndex(Constants.COL_PHARMA_PH_NO)))) {
			String storePharmacyHours = mCursor.getString(mCursor
					.getColumnIndex(Constants.COL_PHARMA_HOURS));
			store.setMetadata("PharmacyHours", storePharmacyHours);

			String storePharmacyPhoneNumber = mCursor.getString(mCursor
					.getColumnIndex(Constants.COL_PHARMA_PH_NO));
			store.setMetadata("PharmacyPhone", storePharmacyPhoneNumber);

			store.setMetadata("HasPharmacy", "1");
		}

		// populating fuel station details
		if (!TextUtils.isEmpty(mCursor.getString(mCursor
				.getColumnIndex(Constants.COL_FUEL_PHNO)))) {
			store.setMetadata("HasFuel", "1");
			String storeFuelPhoneNumber = mCursor.getString(mCursor
					.getColumnIndex(Constants.COL_FUEL_PHNO));
			store.setMetadata("FuelStationPhone", storeFuelPhoneNumber);
		}

		return store;
	}
}
