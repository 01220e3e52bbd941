package com.dornerel.client.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.StoreLocatorFragment;

import java.text.NumberFormat;

/**
 * This class handles the display of stores in Store list.
 * 
 * 
 */
public class StoreAdapter extends ArrayAdapter<Store> {
	/**
	 * Each row is recycled, and its holder is kept under the viewStoreHolder tag key, so the same
	 * key must be used when reading it back.
	 */
	private LayoutInflater inflater;
	/**
	 * Read on every row to decide whether the home store icon shows; built from the application
	 * context rather than the adapter's context.
	 */
	private StoreInfoPreferences homeStore;
	private boolean hideHomeIcon = false;

	public static class ViewHolder {
		TextView storeNumber;
		TextView storeCity;
		TextView storeAddress;
		TextView storeName;
		TextView storeDistance;
		ImageView arrowImage;
		ImageView homeStore;
	}

	/**
	 * Default constructor.
	 * 
	 * @param context
	 *            is an interface to global information about
	 *            an application environment
	 * @param resource
	 *            layout resource passed on to the ArrayAdapter.
	 */
	public StoreAdapter(Context context, int resource) {
		super(context, resource);
		inflater = LayoutInflater.from(context);
		homeStore = new StoreInfoPreferences(
				GlobalSettings.getSingleton().getAppContext());

	}

	/**
	 * Obtains a view that displays the data at the specified position of the dataset.
	 * 
	 * @param position
	 *            is the position in the list.
	 * @param convertView
	 *            is the view to reuse, if possible
	 * @param parent
	 *            is the ViewGroup into which the view is attached
	 * 
	 * @return the view corresponding to the data at the specified position
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.store_list_item, null);
			holder = new ViewHolder();
			holder.storeNumber = (TextView) convertView
					.findViewById(R.id.row_number);
			// The row number view is optional in the layout, so every use of it checks for null.
			if (holder.storeNumber != null) {
				holder.storeNumber.setVisibility(View.VISIBLE);
			}

			holder.storeName = (TextView) convertView
					.findViewById(R.id.store_name);
			// Font Type Update
			holder.storeName.setTypeface(null, Typeface.BOLD);
			holder.storeCity = (TextView) convertView
					.findViewById(R.id.store_city);
			holder.storeAddress = (TextView) convertView
					.findViewById(R.id.store_address);
			holder.storeDistance = (TextView) convertView
					.findViewById(R.id.store_distance);
			holder.arrowImage = (ImageView) convertView
					.findViewById(R.id.arrow);
			holder.homeStore = (ImageView) convertView
					.findViewById(R.id.imageHomeStore);

			convertView.setTag(R.id.viewStoreHolder, holder);

		} else {

			holder = (ViewHolder) convertView.getTag(R.id.viewStoreHolder);
		}

		// A null item leaves whatever the recycled view showed before.
		Store store = getItem(position);

		if (store != null) {
			if (holder.storeNumber != null) {
				// For example, position 4 shows as "5.".
				int rowNumber = position + 1;
				holder.storeNumber.setText(String.valueOf(rowNumber + ".")); // begin labeling at 1 not 0
			}
			holder.storeName.setText(store.getName());
			holder.storeCity.setText(store.getAddress().trim() + "");
			holder.storeAddress.setText(store.getCity().trim() + ", " + store.getState() + " " + store.getZipCode());
			// Show the distance if there is no search term
			if (TextUtils.isEmpty(GlobalSettings.storeLastSearch)) {
				if (!TextUtils.isEmpty(store.getDistance())) {
					// Format the value to have 2 decimal places, no grouping separators
					NumberFormat formatter = NumberFormat.getInstance();
					// For example, a distance of "3.456" shows as "3.46" followed by the postfix.
					// NumberFormat.getInstance uses the default locale, so the decimal separator
					// may be a comma.
					formatter.setMinimumFractionDigits(2);
					formatter.setMaximumFractionDigits(2);
					formatter.setGroupingUsed(false);

					// Double.valueOf throws NumberFormatException if the distance text is not
					// numeric.
					Double distance = Double.valueOf(store.getDistance());
					String distanceString = formatter.format(distance) +
							getContext().getString(R.string.store_details_distance_postfix);
					holder.storeDistance.setText(distanceString);
				} else {
					holder.storeDistance.setText("");
				}
			} else {
				holder.storeDistance.setText("");
			}

			if (StoreLocatorFragment.getLocatorType() == 3) {
				holder.arrowImage.setVisibility(View.GONE);
			} else {
				holder.arrowImage.setVisibility(View.VISIBLE);
			}

			// The icon shows only when icons are not hidden, a home store ID is saved, and that ID
			// matches this store ignoring case.
			if (!hideHomeIcon && !TextUtils.isEmpty(homeStore.getExternalStoreID()) && homeStore.getExternalStoreID().equalsIgnoreCase(store.getExternalStoreId())) {
				holder.homeStore.setVisibility(View.VISIBLE);
			} else {
				holder.homeStore.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

    /**
     * Sets whether the home store icon is hidden.
     * @param hideHomeIcon
     */
	public void setHideHomeIcon(boolean hideHomeIcon) {
		this.hideHomeIcon = hideHomeIcon;
	}

}
