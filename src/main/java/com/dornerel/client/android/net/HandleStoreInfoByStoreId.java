/*
 * Fetches one store's details from a URL built by substituting the store id, parses the JSON into
 * a Store, saves it as the selected store in preferences, and reports the outcome to a fragment or
 * activity through a Handler. The task constructor either hands the task to the queue scheduler
 * when a request is running, or takes the class-wide monitor, runs processRequest, then
 * processInitLoad, then parseJsonStringForSelectedStore, and finally calls releaseLock. The static
 * flags and the safety monitor are shared by every instance. The string constructor fetches and
 * parses directly, and parseJsonStringStore writes basic store columns to the database.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.preferences.ShowTipsPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseActivity;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleStoreInfoByStoreId {

	private static final String TAG = "HandleStoreInfoByStoreId";
	/**
	 * Set by processRequest and cleared by releaseLock; while it is true, the task constructor
	 * queues new tasks instead of running them.
	 */
	public static boolean isRequestInProgress = false;
	/**
	 * True only while the HTTP call in processInitLoad is running; cancelOperaion checks it before
	 * setting the cancel flag.
	 */
	public static boolean isNWJobInProgress = false;
	private boolean isSelectedStore      = false;
	private Handler handler;
	public BaseFragment fragment                = null;
	private BaseActivity mainActivity = null;
	/**
	 * A non-null value means some instance owns the request slot; releaseLock sets it back to
	 * null.
	 */
	static Object safety;
	/**
	 * Records that this instance created safety, so releaseLock only drops and notifies the
	 * monitor when it is the owner; a second releaseLock call then only clears the in-progress
	 * flag.
	 */
	private boolean holdsLock = false;
	public static int lastReqStatus;
	/**
	 * Checked and reset after the HTTP call returns, so a cancel that arrives during the call
	 * turns the result into a -2 failure report.
	 */
	public static boolean cancelNwOperation;

	public HandleStoreInfoByStoreId(ExternalNwTask task){
		
		// A null task returns at once, leaving every flag and the monitor untouched.
		if( task == null) return;

		try {
			if (isRequestInProgress) {
				if (LogAdapter.DEVELOPING)
					LogAdapter.verbose(TAG, "---- Request in Progress  --- ");

				// The queued task is run later by the scheduler; this instance takes no lock and
				// posts no callback.
				ExternalNwTaskQScheduler.getInstance().addTask(task);
				return;
			}

			// The first caller creates the shared monitor. A later caller that finds it set waits
			// until releaseLock clears it.
			synchronized (HandleStoreInfoByStoreId.class) {
				while (safety != null) {
					HandleStoreInfoByStoreId.class.wait();
				}
				safety = new Object();
				holdsLock = true;
			}
		} catch (InterruptedException ie) {
			// Reached only when the wait is interrupted: holdsLock stays false, processing below
			// still runs, and the later releaseLock leaves safety as it is.
			if(LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, " getInstance InterruptedException :" + ie.toString());
		}
		
		LogAdapter.verbose(TAG, "processRequest");
		// Runs on the calling thread; results reach the UI only through runnables posted to the
		// chosen handler.
		processRequest(task);
		isRequestInProgress = false;
		releaseLock();
	}
	
	/**
	 * Takes no lock and sets no flags; fragment and mainActivity stay null here, so parsing saves
	 * the store but posts no callback, and failures are only tracked.
	 */
	public HandleStoreInfoByStoreId(String storeId, boolean islocationBasedServiceCall) {
		try	{
			final String getStoreByStoreIdURL = AllURLs
				.getStoreByStoreIdURL().replaceFirst("%@storeId", storeId);
			final String myResponse=ExternalNwTaskHandler.getNWDataHttps(getStoreByStoreIdURL,null, false, OmnitureTag.STOREINFO_BY_STOREID_ERROR);
			LogAdapter.verbose(TAG, "myResponse: "+myResponse);
			if(TextUtils.isEmpty(myResponse))
				return;
			// Parse response
			parseJsonStringForSelectedStore(myResponse);
		}
		catch(Exception e){
			OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.STOREINFO_BY_STOREID_ERROR, "", "");
		}
		
}
	public void processRequest(ExternalNwTask task) {
		isRequestInProgress = true;
		
		NWTaskObj taskObj = (NWTaskObj) task.getObj();
		fragment = taskObj.getFragment();
		mainActivity = taskObj.getMainActivity();
		isSelectedStore = taskObj.isStoreSelect();		
		if(taskObj == null){
			releaseLock();
			return;
		}
		
	    // Handler priority is the task's own, then the fragment's, then the activity's; if none is
	    // found, the field keeps its current value.
	    if (taskObj.getHandler() != null){
	    	handler = taskObj.getHandler();
	    }else if (fragment != null && fragment.getHandler() !=null ){
	    	handler = fragment.getHandler();
	    }else if (mainActivity != null && mainActivity.getHandler() !=null )	{
	    	handler = mainActivity.getHandler();
	    }	   
		
		// A null or empty store id reports failure without any network call and releases the lock
		// here.
		if (taskObj.getStoreId() == null || taskObj.getStoreId().isEmpty())
		{
			// The fragment takes precedence, so at most one callback is posted.
			if (fragment != null) {
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						// -2 is the failure status; the error code and text are read from the
						// static fields of ExternalNwTaskHandler when the runnable runs.
						fragment.onNetworkResultGetPreferredStore(-2, ExternalNwTaskHandler.errorCode,ExternalNwTaskHandler.errorString, isSelectedStore,false);
					}
				});
				
			}
			else if (mainActivity != null) {
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						((SafewayMainActivity) mainActivity).
								onNetworkResultGetPreferredStore(-2, ExternalNwTaskHandler.errorCode,ExternalNwTaskHandler.errorString, isSelectedStore,false);
					}
				});
				
			}	
			releaseLock();	
		return;
		}
		
		// On this path the lock is still held until the constructor calls releaseLock after this
		// returns.
		processInitLoad(taskObj);		
		
		
	}
	private void processInitLoad(NWTaskObj taskObj ){

		
		try
		{
			final String getStoreByStoreIdURL = AllURLs
				.getStoreByStoreIdURL().replaceFirst("%@storeId", taskObj.getStoreId());
			LogAdapter.verbose(TAG, "myResponse: "+getStoreByStoreIdURL);
			// The flag brackets only the HTTP call, so a cancel during parsing has no effect.
			isNWJobInProgress = true;
			final String myResponse=ExternalNwTaskHandler.getNWDataHttps(getStoreByStoreIdURL,null, false, OmnitureTag.STOREINFO_BY_STOREID_ERROR);
			LogAdapter.verbose(TAG, "myResponse: "+myResponse);
			isNWJobInProgress=false;
			// The cancel flag is reset here so it does not carry over to the next request; an
			// empty response and a cancel are both reported as -2.
			if(TextUtils.isEmpty(myResponse) || cancelNwOperation)  {
				cancelNwOperation=false;
				if (fragment != null) {
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							fragment.onNetworkResultGetPreferredStore(-2, ExternalNwTaskHandler.errorCode,ExternalNwTaskHandler.errorString, isSelectedStore,false);
						}
					});
					
				}
				else if (mainActivity != null) {
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							((SafewayMainActivity) mainActivity).
									onNetworkResultGetPreferredStore(-2, ExternalNwTaskHandler.errorCode,ExternalNwTaskHandler.errorString, isSelectedStore,false);
						}
					});
					
				}
				return;
			}
			// Parse response
			parseJsonStringForSelectedStore(myResponse);
		}
		
		catch(Exception e){
			// Catches failures in URL building, in the HTTP call and in parsing (for example a
			// missing "storeInfo" object), tracks them in analytics and reports -2.
			if (LogAdapter.DEVELOPING)
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.STOREINFO_BY_STOREID_ERROR, "", "");
			if (fragment != null) {
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						fragment.onNetworkResultGetPreferredStore(-2, ExternalNwTaskHandler.errorCode,ExternalNwTaskHandler.errorString, isSelectedStore,false);
					}
				});
				
			}
			else if (mainActivity != null) {
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						((SafewayMainActivity) mainActivity).
								onNetworkResultGetPreferredStore(-2, ExternalNwTaskHandler.errorCode,ExternalNwTaskHandler.errorString, isSelectedStore,false);
					}
				});
				
			}
		}
		
	}

	/**
	 * "storeInfo" is required and getJSONObject throws when it is absent; other fields use
	 * optString, which yields an empty string for missing keys.
	 */
	public void parseJsonStringForSelectedStore(String jsonString) 
			throws JSONException{
					
		JSONObject storeinfoJsonObj = new JSONObject(jsonString);
		JSONObject storeinfo = storeinfoJsonObj.getJSONObject("storeInfo");
		
		Store selectedStore = new Store();
		selectedStore.setStoreId(storeinfo.optString("storeId"));
		selectedStore.setBrandId(storeinfo.optString("brandId"));
		selectedStore.setExternalStoreId(storeinfo.optString("externalStoreId"));
		// toCamelCase puts a space before each word and trim removes the leading one, e.g. "MAIN
		// ST" becomes " Main St" and then "Main St".
		selectedStore.setAddress(toCamelCase(storeinfo.optString("address")).trim());
		selectedStore.setCity(toCamelCase(storeinfo.optString("city")).trim()) ;
		selectedStore.setState(storeinfo.optString("state").trim());
		selectedStore.setName(storeinfo.optString("name"));
		selectedStore.setZipCode(storeinfo.optString("postCode").trim());
		// Any exception in this block stops the remaining setters but the store is still saved: an
		// absent latitude makes Double.valueOf("") throw, an absent metaData gives null, and
		// getString throws for a missing key.
		try {
			selectedStore.setDistance(storeinfo.optString("distance").trim());
			selectedStore.setPhoneNumber(storeinfo.optString("phone"));
			selectedStore.setLatitude(Double.valueOf(storeinfo.optString("latitude")));
			selectedStore.setLongitude(Double.valueOf(storeinfo.optString("longitude")));
			JSONObject  metaDataJsonObj =  storeinfo.optJSONObject("metaData");
			selectedStore.setDetails(metaDataJsonObj.optString("storeDetails"));
			selectedStore.setStandardHours(metaDataJsonObj.optString("storeHours"));
			
			if(!TextUtils.isEmpty(metaDataJsonObj.getString("pharmacyPhoneNumber"))){
				selectedStore.setMetadata("PharmacyHours",metaDataJsonObj.optString("pharmacyHours"));
				selectedStore.setMetadata("PharmacyPhone",metaDataJsonObj.optString("pharmacyPhoneNumber"));
				selectedStore.setMetadata("PharmacyFax",metaDataJsonObj.optString("pharmacyFaxNumber"));				
				selectedStore.setMetadata("HasPharmacy", "1");
			}else{
				Utils.setNoPharmacyData(selectedStore);
			}
			if(!TextUtils.isEmpty(metaDataJsonObj.getString("fuelStationPhoneNumber"))){
				selectedStore.setMetadata("HasFuel", "1");
				selectedStore.setMetadata("FuelStationPhone",metaDataJsonObj.optString("fuelStationPhoneNumber"));				
			}else{
				// With no fuel phone, the phone is stored as a single space and HasFuel as "0".
				selectedStore.setMetadata("FuelStationPhone", " ");
				selectedStore.setMetadata("HasFuel", "0");
			}
			selectedStore.setFuelID(storeinfo.optString("fuelId"));
			
			selectedStore.setProgramID(storeinfo.optString("reward_id"));
			
			// Only brandId "66" reads these five flags from the response, where "1" means true;
			// every other brand gets all five set to true.
			if(storeinfo.optString("brandId").equalsIgnoreCase("66"))
			{
				selectedStore.setJ4uAvailable(storeinfo.optString("j4u").equalsIgnoreCase("1"));
				selectedStore.setShowJustForUIcon(storeinfo.optString("j4uIcon").equalsIgnoreCase("1"));
				selectedStore.setFuelStationAvailable(storeinfo.optString("fuelStation").equalsIgnoreCase("1"));
				selectedStore.setDeliveryAvailable(storeinfo.optString("delivery").equalsIgnoreCase("1"));
				selectedStore.setFuelParticipating(storeinfo.optString("fuelParticipating").equalsIgnoreCase("1"));
			}
			else
			{
				selectedStore.setJ4uAvailable(true);
				selectedStore.setShowJustForUIcon(true);
				selectedStore.setFuelStationAvailable(true);
				selectedStore.setDeliveryAvailable(true);
				selectedStore.setFuelParticipating(true);
			}
			// The ads delivery flag is always read from the response, whatever the brand.
			selectedStore.setDeliveryAvailableForAds(storeinfo.optString("delivery").equalsIgnoreCase("1"));
			
			
		} catch (Exception e) {
			
		}
		
		
		if(LogAdapter.DEVELOPING)
		LogAdapter.debug(TAG, "@@@-setselectedstore "+ selectedStore.getExternalStoreId());
		StoreInfoPreferences preferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
		String oldStoreId = preferences.getExternalStoreID();
		// A store change is a non-empty previous id that differs ignoring case; it saves with true
		// and turns on the store-change tip, while a first selection or the same store saves with
		// false.
		if(!TextUtils.isEmpty(oldStoreId) && !selectedStore.getExternalStoreId().equalsIgnoreCase(oldStoreId)){
			preferences.setSelectedStore(selectedStore, true);
			ShowTipsPreferences showTipsPrefs = new ShowTipsPreferences(GlobalSettings.getSingleton().getAppContext());
			showTipsPrefs.setTipsBooleanValue("tipStoreChangeLiloStatus", true);
			if(GlobalSettings.is_unit_testing_enabled)
				UnitTestHelperSuite.getInstance().setStoreChangeLiloStatus(true);
		}else{
			preferences.setSelectedStore(selectedStore, false);
		}
		
		

		// 1 is the success status passed to the same callback used for failures.
		if (fragment != null) {
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					fragment.onNetworkResultGetPreferredStore(1, ExternalNwTaskHandler.errorCode,ExternalNwTaskHandler.errorString, isSelectedStore,false);
				}
			});
			
		}
		else if (mainActivity != null) {
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					((SafewayMainActivity) mainActivity).
							onNetworkResultGetPreferredStore(1, ExternalNwTaskHandler.errorCode,ExternalNwTaskHandler.errorString, isSelectedStore,false);
				}
			});
			
		}
	}
	/**
	 * Inserts only the id, address, city, state, name and zip, and only when the id is non-empty
	 * and not already stored; every exception is logged inside, so none reaches the caller.
	 */
	public void parseJsonStringStore(String jsonString) 
			throws JSONException{
		try{
			JSONObject storeinfoJsonObj = new JSONObject(jsonString);
			JSONObject storeinfo = storeinfoJsonObj.getJSONObject("storeInfo");
			ContentValues initialValues = new ContentValues();
			String storeId = storeinfo.optString("storeId");
			initialValues.put("STORE_ID", storeId);
			initialValues.put("STORE_ADDRESS", storeinfo.optString("address").trim());
			initialValues.put("STORE_CITY", storeinfo.optString("city").trim());
			initialValues.put("STORE_STATE", storeinfo.optString("state").trim());
			initialValues.put("STORE_NAME", storeinfo.optString("name"));
			initialValues.put("STORE_ZIP_CODE",storeinfo.optString("postCode").trim());
		
		DBQueries dbQueries = new DBQueries();
		if(!TextUtils.isEmpty(storeId) && !dbQueries.isStoreInDB(storeId))
			dbQueries.addStore(initialValues);
		}catch (Exception e) {
			if (LogAdapter.DEVELOPING)
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
		}
	}
	
	/**
	 * This clears the in-progress flag and wakes every waiter. It then drops the monitor so the
	 * next request creates a fresh one; the dropped monitor is notified too, as
	 * ExternalNwTaskQHandler waits on it.
	 */
	private void releaseLock(){
		// Cleared even when this instance does not own the monitor.
		isRequestInProgress = false;
		synchronized (HandleStoreInfoByStoreId.class) {
			if (holdsLock) {
				holdsLock = false;
				Object lock = safety;
				safety = null;
				HandleStoreInfoByStoreId.class.notifyAll();
				// notifyAll needs the dropped monitor's own lock, hence the nested synchronized
				// block.
				synchronized (lock) {
					lock.notifyAll();
				}
			}
		}
	}
	/**
	 * Sets the flag only while both a request and its HTTP call are active; otherwise it does
	 * nothing.
	 */
	public static void cancelOperaion(){
		if(isRequestInProgress && isNWJobInProgress){
			cancelNwOperation=true;
		}
		
	}
	/**
	 * Splits on single spaces, so repeated spaces give empty words that are kept: "A  B" becomes "
	 * A  B".
	 */
	static String toCamelCase(String stringIn) {
	    String stringOut = ""; 
	    for (String word : stringIn.split(" ")) { 
	        stringOut += " " + toProperCase(word); 
	    }
	    return stringOut; 
	}
	static String toProperCase(String stringIn) {
	    if (stringIn.isEmpty())
	        return stringIn;
	    // Upper-cases the first character and lower-cases the rest, e.g. "oAK" becomes "Oak".
	    return stringIn.substring(0,1).toUpperCase() + stringIn.substring(1).toLowerCase();
	}
	
}
