/*
 * Shows the details of one store or gas station in a scrolling screen, and lets the user pick it
 * for the weekly ad or get driving directions to it. The constructor takes the store and locator
 * type from a ViewInfo. onCreateView sends a page-view tag, inflates and binds the views, then
 * calls initStoreDetails, which fills them through setStoreDetails. onClick handles the two
 * buttons: the weekly ad path updates the saved selected store and related preferences, records
 * the store in the database and launches the next screen; the map path builds a directions URL
 * from the last network location.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.net.URLEncoder;
import java.text.NumberFormat;

public class StoreDetailsFragment extends BaseFragment implements View.OnClickListener{

	private static final String TAG = "StoreDetailsFragment";
	public static String PREVIOUS_STORE_ID = "";
	
	/**
	 * View ids passed in by the creator; getViewInfo copies them back out, and onClick maps
	 * child_view to the ids of the screen it launches.
	 */
	private int parent_view;
	private int child_view;
	/**
	 * Set only by the full constructor, so it is null after the system recreates the fragment,
	 * which onCreateView checks first.
	 */
	private Store store;
	/**
	 * Values 0 and 3 are treated as a store and 1 as a gas station; any other value leaves the
	 * button label and all detail views as inflated.
	 */
	private int locator_type;
	private TextView storeDetailsName;
	private TextView storeDetailsAddress;
	private TextView storeDetailsCity;
	private TextView storeDetailsDistance;
	private TextView storeDetailsPhone;
	private TextView storeDetailsHours;
	
	private TextView storeDetailsPharmacyPhone;
	private TextView storeDetailsPharmacyFax;
	private TextView storeDetailsPharmacyHours;
	private TextView storeDetailsFuelPhone;
	private TextView storeDetailsFuleHours;
	
	private TextView storeDetailsInfo;
	
	
	private LinearLayout storeDetailsPharmacyBlock;
	private LinearLayout storeDetailsFuelBlock;
	
	private TextView weeklyAdButton;
	private RelativeLayout mapItButton;
	
	/**
	 * Fetched in onCreateView; it stays null if getSystemService throws, and the map button then
	 * shows the no-location message.
	 */
	private LocationManager locationManager = null;
	
	/**
	 * viewInfo must be non-null because its fields are read at once; it is also kept in the
	 * inherited viewInfo field that onCreateView publishes to the main activity.
	 */
	public StoreDetailsFragment(int parent_view, int child_view, ViewInfo viewInfo) {
		this.parent_view = parent_view;
		this.child_view = child_view;
		this.locator_type = viewInfo.locatorType;
		this.store = viewInfo.store;
		this.viewInfo = viewInfo;
		if (LogAdapter.DEVELOPING)
			LogAdapter.info(TAG, viewInfo.locatorType == 0? "STORE" : "GAS");
	}

	/**
	 * Used when the system recreates the fragment. The store is then missing, and onCreateView
	 * closes the screen.
	 */
	public StoreDetailsFragment() {
	}
	@Override
	public void onDestroy() {
		if (LogAdapter.DEVELOPING)	LogAdapter.verbose(TAG, "-------$$$$$$$$$$$$$$$$$$StoreDetailsFragment");
	        super.onDestroy();
	}
	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle args){
		if(store == null){
			// Recreated by the system without the constructor's store: close it.
			getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
			return null;
		}
		// Published before tagging, because the store branch below reads item_position from this
		// static; a value of 1 sends the recent-store tag instead of the plain store tag.
		SafewayMainActivity.mViewInfo = viewInfo;
		SafewayMainActivity.showUpCaretIcon();
			if(locator_type == 1){
				getActivity().setTitle(R.string.locator_gas_station_details);
				OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.GASSTORE_SELECTION, "", -1, true);
			}else{
				getActivity().setTitle(R.string.locator_store_details);
				if(SafewayMainActivity.mViewInfo.item_position == 1){
					OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.RECENT_STORE_SELECTION, "", -1, true);	
				}else{
					OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.STORE_SELECTION, "", -1, true);
				}
			}
		
		// With no container the title and page-view tag have already been sent, but no view is
		// built.
		if(container == null){
			return null;
		}	
		
		if (LogAdapter.DEVELOPING)	LogAdapter.verbose(TAG, "-------####################" + TAG);
		
		try{
			locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);			
		}catch(Exception e){}
		
		ScrollView  view = (ScrollView)  inflator.inflate(R.layout.store_details, container, false);
		
		storeDetailsName = (TextView) view.findViewById(R.id.store_name);
		storeDetailsName.setTypeface(null, Typeface.BOLD);
		storeDetailsAddress = (TextView) view.findViewById(R.id.store_address);
		storeDetailsCity = (TextView) view.findViewById(R.id.store_city);
		storeDetailsDistance = (TextView) view.findViewById(R.id.store_distance);
		storeDetailsPhone = (TextView) view.findViewById(R.id.store_phone);
		storeDetailsHours = (TextView) view.findViewById(R.id.store_hours);
		
		storeDetailsPharmacyPhone = (TextView) view.findViewById(R.id.store_pharmacy_phone);
		storeDetailsPharmacyFax = (TextView) view.findViewById(R.id.store_pharmacy_fax);
		storeDetailsPharmacyHours = (TextView) view.findViewById(R.id.store_pharmacy_hours);
		
		storeDetailsFuelPhone = (TextView) view.findViewById(R.id.store_fuel_station_phone);
		storeDetailsFuleHours = (TextView) view.findViewById(R.id.store_fuel_station_kiosk_hours);
		
		storeDetailsInfo = (TextView) view.findViewById(R.id.store_details);
		
		
		storeDetailsPharmacyBlock = (LinearLayout) view.findViewById(R.id.store_pharmacy_block);
		storeDetailsFuelBlock = (LinearLayout) view.findViewById(R.id.store_fuel_station_block);
		
		weeklyAdButton = (TextView) view.findViewById(R.id.store_weekly_ad);
		weeklyAdButton.setOnClickListener(this);
		
		mapItButton = (RelativeLayout) view.findViewById(R.id.store_map_it);
		mapItButton.setOnClickListener(this);
		
		// Returning false consumes nothing, so touches still reach the scroll view's own handling.
		view.setOnTouchListener(new View.OnTouchListener()  {			
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return false;
			}
		});
		
		// Must run after every findViewById above, since setStoreDetails writes into those fields.
		initStoreDetails(locator_type);
		
		return view;
	}	
	/**
	 * Types 0 and 3 keep the weekly ad button and set its label, type 1 hides the button; both
	 * then fill the details from the same store.
	 */
	private void initStoreDetails(int type){
		switch(type){
			case 0:
			case 3:
				weeklyAdButton.setText(getString(R.string.store_details_ad_button));
				setStoreDetails(this.store);
				break;
			case 1:
				weeklyAdButton.setVisibility(View.GONE);
				setStoreDetails(this.store);
				break;
		}
	}
	
	
	@Override
	public void onAttach(Activity act) {
		super.onAttach(act);
	}
	
	@Override
	public void onClick(View view) {
		// prevent quick double click in 500 milliseconds
		Utils.disableView(view, 500);

		ViewInfo info = null;
		int id = view.getId();
		Store currentSelectedStore, prvStore = null;
		
		// Kept for the map path, which uses this screen's store for types 0 and 3.
		currentSelectedStore = this.store;
			
		
		if(id == R.id.store_weekly_ad){
		    info = new ViewInfo();
		    StoreInfoPreferences storeinfo = new StoreInfoPreferences(getActivity());
		    // The store currently saved as selected, or null if none has been saved yet.
		    prvStore = storeinfo.getSelectedStore();
		    Store store = this.store;
		    // No saved store: save this one, flag the aisle data for refresh, set the YCS
		    // preferred store, reset the gallery list timestamp to 0 and clear the YCS disclaimer.
		    if(prvStore == null)
		    	{
				    storeinfo.setRefreshAisleData(true);	
					NetUtils.setYCSPreferredStore(store.getExternalStoreId());
					GalleryTimeStampPreferences galleryTsPref = new GalleryTimeStampPreferences(GlobalSettings.GetSingltone().getAppContext());
					galleryTsPref.setListTs(0L);
				    
			        storeinfo.setSelectedStore(store,true);
			        info.store = store;
			        Utils.setYCSDisclaimer(null);
			}
		    else if(prvStore.getExternalStoreId().equals(store.getExternalStoreId()))
		    {
		    	info.store = prvStore;
		    	storeinfo.setPreviousStoreId(prvStore.getExternalStoreId());
		    }
		    else
		    {
		        storeinfo.setSelectedStore(store,true);
		        storeinfo.setMyAisleStoreStatus(String.valueOf(3));
			    storeinfo.setRefreshAisleData(true);	
			    storeinfo.setPreviousStoreId(prvStore.getExternalStoreId());
			    
			    GalleryTimeStampPreferences galleryTsPref = new GalleryTimeStampPreferences(GlobalSettings.GetSingltone().getAppContext());
				galleryTsPref.setListTs(0L);
				
	
			    info.store = store;
	            
	            NetUtils.setYCSPreferredStore(store.getExternalStoreId());
		        Utils.setYCSDisclaimer(null);
		    }
		    
			 // Every branch above sets info.store, so the chosen store's id, name, address, city,
			 // state and zip are written through addStore in all three cases.
			 ContentValues cv = new ContentValues();
			 cv.put(Constants.COL_STORE_ID, info.store.getStoreId());
			 cv.put(Constants.COL_STORE_NAME, info.store.getName());
			 cv.put(Constants.COL_STORE_ADDRESS, info.store.getAddress());
			 cv.put(Constants.COL_STORE_CITY, info.store.getCity());
			 cv.put(Constants.COL_STORE_STATE, info.store.getState());
			 cv.put(Constants.COL_STORE_ZIP_CODE, info.store.getZipCode());
			 
			 DBQueries db = new DBQueries();
			 db.addStore(cv);
		    
		    // Five child_view values send both ids to 11000000, 15200000 sends them to 15000000
		    // and 72000000 to 70000000; any other value leaves the ids at their ViewInfo defaults.
		    switch(child_view){
				case 11300000:
				case 15300000:
				case 35100000:
				case 41000000:
				case 73000000:{
					info.parent_view =  11000000;
					info.child_view = 11000000;
					break;
				}
				case 15200000:{
					info.parent_view =  15000000;
					info.child_view = 15000000;
					break;
				}
				case 72000000:{
					info.parent_view =  70000000;
					info.child_view = 70000000;
					break;
				}
		    }
						
		    ((SafewayMainActivity)GlobalSettings.GetSingltone().getUiContext()).selectItem(1);
		    SafewayMainActivity.launchFragmentWithInfo(ViewEvent.ViewAction.LAUNCH, info);
		    // Set again after launching, so the refresh flag ends up true on every weekly-ad path,
		    // including the same-store case that did not set it earlier.
		    storeinfo.setRefreshAisleData(true);	
		}
		else if(id == R.id.store_map_it){
			Location loc = null;
			
			if(locationManager != null){
				// Only the network provider's cached fix is read; if it has none, loc stays null
				// and the message branch runs.
				loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
				
			if(loc != null){
				Store store = null;
				StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(getActivity());
				// Type 1 takes the gas store saved in preferences rather than this screen's store;
				// other types leave store null.
				switch(locator_type){
					case 0:
					case 3:
						store = currentSelectedStore;
						break;
					case 1:
						store = storeInfoPreferences.getSelectedGasStore();
						break;
				}
				
				// Each replaceFirst fills the next "%@" in order: latitude, longitude, then the
				// URL-encoded "address city zip". For latitude 37.5 and longitude -122.1 the start
				// becomes saddr=37.5,-122.1.
				String url = "http://maps.google.com/maps?saddr=%@,%@&daddr=%@,&dirflg=d";
				url = url.replaceFirst("%@", new Double(loc.getLatitude()).toString());
				url = url.replaceFirst("%@", new Double(loc.getLongitude()).toString());
				url = url.replaceFirst("%@", URLEncoder.encode(store.getAddress().toString() + ' ' + store.getCity() + ' '  + store.getZipCode()));		
				Utils.launchBrowser(url);
			}else{
				// The app name is formatted into the description text shown under the no-location
				// title.
				String des = getString(R.string.no_location_description_label, getString(R.string.app_name));
				Utils.showMessage(getActivity(), getString(R.string.no_location_title_label), des, null);
			}
		}
	}
	/**
	 * A null store leaves the layout as inflated. Missing phone or hours make those views
	 * INVISIBLE, which keeps their space, while metadata fields and details use GONE, which
	 * removes it.
	 */
	private void setStoreDetails(Store store){
		if(store == null){
			return;
		}
		
		if(!TextUtils.isEmpty(store.getName())){
			storeDetailsName.setText(Utils.getDisplayNameByBanner(store.getName()));
		}
		if(!TextUtils.isEmpty(store.getAddress())){
			storeDetailsAddress.setText(store.getAddress());
		}
		// The city line is set only when city, state and zip are all non-null, giving for example
		// "Springfield, IL 62701".
		if(store.getCity() != null && store.getState() != null && store.getZipCode() != null){
			storeDetailsCity.setText(store.getCity() + ", " + store.getState() + " " + store.getZipCode());
		}
		// The distance is shown with exactly two fraction digits and no grouping in the current
		// locale, so "3.456" shows as 3.46 and "1200" as 1200.00; missing, "null" or unparseable
		// text shows "0.0" between the same prefix and postfix.
		if(!TextUtils.isEmpty(store.getDistance()) && !store.getDistance().equalsIgnoreCase("null")){
			NumberFormat formatter = NumberFormat.getInstance();
			formatter.setMinimumFractionDigits(2);
			formatter.setMaximumFractionDigits(2);
			formatter.setGroupingUsed(false);
			try{
				storeDetailsDistance.setText(getActivity().getString(R.string.store_details_distance_prefix) + formatter.format(Double.valueOf(store.getDistance())) + getActivity().getString(R.string.store_details_distance_postfix));
			}catch(Exception e){
				storeDetailsDistance.setText(getActivity().getString(R.string.store_details_distance_prefix) + "0.0" + getActivity().getString(R.string.store_details_distance_postfix));
			}
			
		}else{
			storeDetailsDistance.setText(getActivity().getString(R.string.store_details_distance_prefix) + "0.0" + getActivity().getString(R.string.store_details_distance_postfix));
		}
		// Html.fromHtml bolds the label, which differs for stores and gas stations; other locator
		// types leave the phone view visible but unset.
		if(!TextUtils.isEmpty(store.getPhoneNumber())){
			switch(locator_type){
				case 0:
				case 3:
					storeDetailsPhone.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.store_details_phone) + "</b> " + store.getPhoneNumber()));
					break;
				case 1:
					storeDetailsPhone.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.gas_details_phone) + "</b> " + store.getPhoneNumber()));
					break;
			}
		}else{
			storeDetailsPhone.setVisibility(View.INVISIBLE);
		}

		// hours may arrive as the literal text "null"
		if(!TextUtils.isEmpty(store.getStandardHours()) && store.getStandardHours().equals("null"))
			store.setStandardHours("");

		if(!TextUtils.isEmpty(store.getStandardHours())){
			switch(locator_type){
				case 0:
				case 3:
					storeDetailsHours.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.store_details_hours) + "</b><br/>" + store.getStandardHours()));
					break;
				case 1:
					storeDetailsHours.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.gas_details_hours) + "</b><br/>" + store.getStandardHours()));
					break;
			}
		}else{
			storeDetailsHours.setVisibility(View.INVISIBLE);
		}
		
		// Runs after the phone text is set so that numbers in it become tappable dial links.
		Linkify.addLinks(storeDetailsPhone, Linkify.PHONE_NUMBERS);		
		
		// The pharmacy block shows only when metadata exists and HasPharmacy is exactly "1"; any
		// other value or null metadata hides it.
		storeDetailsPharmacyBlock.setVisibility(store.getMetadata() != null && "1".equals(store.getMetadata().get("HasPharmacy")) ? View.VISIBLE : View.GONE);
		// Within the metadata, each line's text is set only when its key is non-null. Phone and
		// hours lines hide only on an exact empty string, so a missing key leaves them visible;
		// the fax line uses isEmpty, which also hides it on null.
		if(store.getMetadata() != null){
			if(store.getMetadata().get("PharmacyPhone") != null){
				storeDetailsPharmacyPhone.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.store_details_pharmacy_phone) + "</b> " + store.getMetadata().get("PharmacyPhone")));
				Linkify.addLinks(storeDetailsPharmacyPhone, Linkify.PHONE_NUMBERS);
			}
			storeDetailsPharmacyPhone.setVisibility("".equals(store.getMetadata().get("PharmacyPhone")) ? View.GONE : View.VISIBLE);
			
			if(store.getMetadata().get("PharmacyFax") != null){
				storeDetailsPharmacyFax.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.store_details_pharmacy_fax) + "</b> " + store.getMetadata().get("PharmacyFax")));
			}
			storeDetailsPharmacyFax.setVisibility(TextUtils.isEmpty(store.getMetadata().get("PharmacyFax")) ? View.GONE : View.VISIBLE);
			
			if(store.getMetadata().get("PharmacyHours") != null){
				storeDetailsPharmacyHours.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.store_details_pharmacy_hours) + "</b><br/>" + store.getMetadata().get("PharmacyHours")));
			}
			storeDetailsPharmacyHours.setVisibility("".equals(store.getMetadata().get("PharmacyHours")) ? View.GONE : View.VISIBLE);
			
			// Without metadata this block is never touched and keeps the visibility given by the
			// layout.
			storeDetailsFuelBlock.setVisibility("1".equals(store.getMetadata().get("HasFuel")) ? View.VISIBLE : View.GONE);
			if(store.getMetadata().get("FuelStationPhone") != null){
				storeDetailsFuelPhone.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.store_details_fuel_phone) + "</b> " + store.getMetadata().get("FuelStationPhone")));
				Linkify.addLinks(storeDetailsFuelPhone, Linkify.PHONE_NUMBERS);
			}
			storeDetailsFuelPhone.setVisibility("".equals(store.getMetadata().get("FuelStationPhone")) ? View.GONE : View.VISIBLE);
			if(store.getMetadata().get("FuelStationHours") != null){
				storeDetailsFuleHours.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.store_details_fuel_kiosk_hours) + "</b><br/>" + store.getMetadata().get("FuelStationHours")));
			}
			storeDetailsFuleHours.setVisibility("".equals(store.getMetadata().get("FuelStationHours")) ? View.GONE : View.VISIBLE);
		}
		
		// The details text is set when non-null and, like the metadata lines, hidden only when it
		// is an empty string.
		if(store.getDetails() != null){
			storeDetailsInfo.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.store_details_info) + "</b><br/>" + store.getDetails()));
		}
		storeDetailsInfo.setVisibility("".equals(store.getDetails()) ? View.GONE : View.VISIBLE);
	}
	
	/**
	 * Builds a fresh ViewInfo with this screen's view ids and locator type and the up caret
	 * enabled; it carries no store.
	 */
	public ViewInfo getViewInfo(){
		ViewInfo info = new ViewInfo();
	
		info.parent_view = parent_view;
		info.child_view = child_view;
		info.isUpCaretEnabled = true;
		info.locatorType = locator_type;
		return info;
	}
}
