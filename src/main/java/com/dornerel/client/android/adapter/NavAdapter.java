/*
 * Backs the navigation drawer's list with NavItem rows. It uses one of two row layouts, chosen by
 * whether the item is an offer. getView reuses or inflates a row, keeps a ViewHolder under the
 * navTag key, and tags the row with a normalized name as the plain tag and with its position under
 * viewPos. selectItem and getNavItem look rows up by those tags in the ListView passed to
 * setListView, so they find only rows that have been rendered and only after setListView has been
 * called.
 */
package com.dornerel.client.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.util.LogAdapter;

/**
 * For use with the Navigation Drawer for one or more fragment views.
 *
 */
public class NavAdapter extends ArrayAdapter<NavItem> {
	/**
	 * Holds the row handled by the most recent getView call and is overwritten on every call.
	 */
	private View view;
	private ListView navList;
	public NavAdapter(Context context) {
		super(context, 0);
	}
	public static class ViewHolder {
		public final TextView textHolder;
		public final ImageView imageHolder;
		public final TextView textCounterHolder;
		public final ImageView imageGasRewards;

		public ViewHolder(TextView t, ImageView i, TextView tc, ImageView gl) {
			textHolder = t;
			imageHolder = i;
			textCounterHolder = tc;
			imageGasRewards = gl;
		}
	}
	public void addHeader(String title) {
		// An icon id of -1 keeps the icon hidden, because getView shows an icon only for ids above
		// zero.
		add(new NavItem(title, -1, true));
	}
	public void addHeader(String title, int idRes) {
		add(new NavItem(title, idRes, true));
	}
	public void addItem(String title, int idRes) {
		add(new NavItem(title, idRes, false));
	}
	public void addItem(NavItem item) {
		add(item);
	}
	@Override
	public int getItemViewType(int position) {
		NavItem nav = getItem(position);
		// Type 0 is an offer row and type 1 is any other row. This must stay consistent with the
		// count of 2 and with the layout choice in getView, so that a recycled convertView always
		// has the right layout.
		return (nav.isOffer() ? 0 : 1);
	}
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	@Override
	public boolean isEnabled(int position) {
		NavItem item = getItem(position);
		// Header rows cannot be clicked or checked.
		return !item.isHeader() ;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		NavItem item = getItem(position);
		view = convertView;

		if (null == view) {
			int layoutId;

			layoutId = item.isOffer() ? R.layout.navdrawer_row_offers : R.layout.navdrawer_row_counter;
			view = LayoutInflater.from(getContext()).inflate(layoutId, null);

			TextView textHolder = (TextView)view.findViewById(R.id.menurow_title);
			ImageView imageHolder = (ImageView)view.findViewById(R.id.menurow_icon);
			TextView textCounterHolder = (TextView)view.findViewById(R.id.menurow_counter);
			// Either layout may lack a counter view, so the lookup result is checked before it is
			// styled.
			if(textCounterHolder != null) {
				textCounterHolder.setTypeface(null, Typeface.BOLD);
			}

			//FuelRewards
			ImageView imageGasRewards = (ImageView)view.findViewById(R.id.imgGasRewardsIcon);
			// The holder goes under a keyed tag so that the plain tag stays free for the row's
			// name, which selectItem searches by.
			view.setTag(R.id.navTag, new ViewHolder(textHolder, imageHolder, textCounterHolder,imageGasRewards));
		}
		ViewHolder holder = null;
		if(view != null) {
			Object tag = view.getTag(R.id.navTag);
			if(tag instanceof ViewHolder){
				holder = (ViewHolder) tag;
			}
		}

		if (null == item || null == holder)
			return view;

		if(holder.textHolder != null){
			holder.textHolder.setText(item.getItemName());
			// Normalizes the plain tag. Any name containing "More" (case-sensitive) or equal to it
			// ignoring case becomes "More", otherwise a name containing "Store" becomes "Locator",
			// and any other name is trimmed. For example, "Store Locator" becomes "Locator" and "
			// Deals " becomes "Deals".
			if(item.getItemName().contains("More") ||
					item.getItemName().equalsIgnoreCase("More") ||
					item.getItemName().equalsIgnoreCase("More/Settings"))
				view.setTag("More");
			else
				if(item.getItemName().contains("Store") ||
						item.getItemName().equalsIgnoreCase("Store/Gas Locator") ||
						item.getItemName().equalsIgnoreCase("Store Locator"))
					view.setTag("Locator");
				else
					view.setTag(item.getItemName().trim());
		}

		// Stores the position as an Integer, which selectItem and getNavItem read back through
		// toString and parseInt.
		view.setTag(R.id.viewPos, position);
		if (holder.textCounterHolder != null) {
			if (item.getCounter() > 0) {
				holder.textCounterHolder.setVisibility(View.VISIBLE);
				holder.textCounterHolder.setText("" + item.getCounter());
			} else {
				holder.textCounterHolder.setVisibility(View.GONE);
			}
		}
		if(holder.imageHolder != null){
			// Zero and negative ids, such as the -1 used by addHeader, hide the icon.
			if (item.getIconRes() > 0) {
				holder.imageHolder.setVisibility(View.VISIBLE);

				holder.imageHolder.setImageResource(item.getIconRes());
			} else {
				holder.imageHolder.setVisibility(View.GONE);
			}
		}
		if(null != holder.imageGasRewards){
			// Gas-enabled rows swap the counter for the gas rewards icon.
			if(item.isGasEnabled()){
				holder.textCounterHolder.setVisibility(View.GONE);
				holder.imageGasRewards.setVisibility(View.VISIBLE);

			}else{
				holder.imageGasRewards.setVisibility(View.GONE);

			}
		}
		return view;
	}
	public void selectItem(String tag, boolean clicked){
		if(clicked) {
			try {
				// Applies the same name normalization as getView, and also maps any tag containing
				// "Locator" to "Locator", so callers can pass a full item name.
				if (tag.equalsIgnoreCase("Store/Gas Locator") || tag.equalsIgnoreCase("Store Locator") ||  tag.contains("Store") || tag.contains("Locator")) {
					tag = "Locator";
				} else if (tag.contains("More") || tag.equalsIgnoreCase("More") || tag.equalsIgnoreCase("More/Settings"))
					tag = "More";
				if(LogAdapter.DEVELOPING)LogAdapter.debug("NAVADAPTOR", " &&&selectItem " + tag);
				if (null != navList) {
					// findViewWithTag searches only the rows currently inflated under the list. If
					// no row matches, the first row is checked instead.
					View v = navList.findViewWithTag(tag);
					if (null != v) {
						int newpos = Integer.parseInt(v.getTag(R.id.viewPos).toString());
						navList.setItemChecked(newpos, true);
					} else
						navList.setItemChecked(0, true);
				}

			} catch (Exception ex) {
			}
		}

	}
	/**
	 * Does not normalize the tag, so a caller must pass the tag exactly as getView stored it, such
	 * as "More" or "Locator". Returns null when no list is set or no row with that tag is
	 * rendered.
	 */
	public NavItem getNavItem(String tag){
		NavItem item = null;
		if (null != navList) {
			View v = navList.findViewWithTag(tag);
			if (null != v) {
				int newpos = Integer.parseInt(v.getTag(R.id.viewPos).toString());
				item = getItem(newpos);
			}
		}
		return item;
	}
	public void setListView(ListView lv){
		navList = lv;
	}
}
