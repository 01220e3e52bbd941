/*
 * Stores the chosen grocery store, a separately chosen gas store and related flags in one private
 * SharedPreferences file, and reads them back as Store objects or single values. setSelectedStore
 * writes the store fields through one editor and also pushes brand-dependent rewards, J4U and
 * delivery flags into GlobalSettings static fields and config switches, skipping the config
 * switches when this is an AutoStoreInfoPreference. The availability getters work these answers
 * out again from the saved brand id and program ids instead of reading GlobalSettings. Every
 * writer here commits synchronously, and instances opened on any context share the same file, so a
 * value written by one instance is seen by all.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dornerel.client.android.db.ManufactureCouponDbManager;
import com.dornerel.client.android.db.PersonalizedDealDbManager;
import com.dornerel.client.android.db.PurchaseHistoryDbManager;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.db.WeeklySpecialItemDbManager;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.Utils;

public class StoreInfoPreferences {
    protected static final String STORE_SELECTED = "is_store_selected";
    protected final String STORE_ID = "storeId";
    protected final String STORE_EXTERNAL_ID = "externalStoreId";
    protected final String STORE_ADDRESS = "address";
    protected final String STORE_CITY = "city";
    protected final String STORE_STATE = "state";
    protected final String STORE_ZIP_CODE = "zipCode";
    protected final String STORE_STANDART_HOURS = "standardHours";
    protected final String STORE_DISTANCE = "distance";
    protected final String STORE_PHONE = "phoneNumber";
    protected final String STORE_NAME = "name";
    protected final String STORE_LATITUDE = "latitude";
    protected final String STORE_LONGITUDE = "longitude";
    protected final String STORE_DETAILS = "details";
    protected final String STORE_ZTP = "isZtpStore";

    // gas store details are kept separately from the grocery store details
    protected final String GAS_STORE_SELECTED = "is_gas_store_selected";
    protected final String GAS_STORE_ADDRESS = "gasStoreAddress";
    protected final String GAS_STORE_CITY = "gasStoreCity";
    protected final String GAS_STORE_STATE = "gasStoreState";
    protected final String GAS_STORE_ZIP_CODE = "gasStoreZipCode";
    protected final String GAS_STORE_STANDART_HOURS = "gasStoreStandardHours";
    protected final String GAS_STORE_PHONE = "gasStorePhoneNumber";
    protected final String GAS_STORE_NAME = "gasStoreName";
    protected final String GAS_STORE_DISTANCE = "gasStoreDistance";
    protected final String GAS_STORE_LATITUDE = "gasStoreLatitude";
    protected final String GAS_STORE_LONGITUDE = "gasStoreLongitude";


    protected final String PREVIOUS_STORE_ID = "previous_store_id";
    protected final String NEW_PREFERRED_STORE_ID = "new_preferred_store_id";
    protected final String MYAISLE_STORE_STATUS = "aisle_store_status";
    protected final String MYAISLE_STORE_ORDER = "aisle_store_order";
    protected final String REFRESH_AISLE_DATA = "refresh_aisle_data";
    /**
     * Name of the SharedPreferences file; every instance opens this same file, so clear() on any
     * instance also wipes the gas store, previous and new store ids and the aisle settings.
     */
    private final String FILENAME = "STOREINFO_PREF";
    private final String AISLE_SYNC_TYPE = "aisle_sync_type";
    private final String JUSTFORU_AVAILABLE = "j4u_available";
    private final String GASREWARDS_AVAILABLE = "gasrewards_available";
    private final String GR_AVAILABLE = "gr_available";
    private final String FUELSTATION_AVAILABLE = "fuelstation_available";
    private final String DELIVERY_AVAILABLE = "delivery_available";
    private final String DELIVERY_AVAILABLE_FOR_ADS = "delivery_available_for_ads";
    private final String FUEL_PARTICIPATING = "fuelparticipating";
    private final String JUSTFORU_ICON = "justforu_icon";    
    
    protected final String BRAND_ID = "brand_id";
    

    protected Context context;
    protected SharedPreferences preferences;

    /**
     * A null context falls back to the application context from GlobalSettings, so callers without
     * an Activity can still build this.
     */
    public StoreInfoPreferences(Context c) {
        if(c == null)
            c = GlobalSettings.getSingleton().getAppContext();
        this.context = c;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.preferences = c.getSharedPreferences(FILENAME, 0);
    }

    /**
     * Writes each store field through one editor and commits once. An empty text field leaves the
     * earlier saved value in place, except standard hours, phone, details and most metadata keys,
     * which are reset to empty text. For example, choosing store B with no phone after store A
     * with a phone clears the phone, but if B has no city, A's city stays.
     */
    public void setSelectedStore(Store new_store, boolean clearSlotsCatsTimestamps) {
        if (new_store != null) {
            getExternalStoreID();
            SharedPreferences.Editor e = this.preferences.edit();

            // The commit sits in finally, so any values put before an exception are still written.
            try {
                e.putBoolean(STORE_SELECTED, true);

                if (!TextUtils.isEmpty(new_store.getStoreId()))
                    e.putString(STORE_ID, new_store.getStoreId());

                if (!TextUtils.isEmpty(new_store.getBrandId()))
                    e.putString(BRAND_ID, new_store.getBrandId());

                if (!TextUtils.isEmpty(new_store.getExternalStoreId()))
                    e.putString(STORE_EXTERNAL_ID, new_store.getExternalStoreId());

                if (!TextUtils.isEmpty(new_store.getAddress()))
                    e.putString(STORE_ADDRESS, new_store.getAddress());

                if (!TextUtils.isEmpty(new_store.getCity()))
                    e.putString(STORE_CITY, new_store.getCity());

                if (!TextUtils.isEmpty(new_store.getState()))
                    e.putString(STORE_STATE, new_store.getState());

                // The store zip is also copied into UserProfilePreferences, which is opened on the
                // application context rather than this instance's context.
                if (!TextUtils.isEmpty(new_store.getZipCode()))
                {
                    e.putString(STORE_ZIP_CODE, new_store.getZipCode());
                    UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
                    userProfilePreferences.setUserProfileZipCode(new_store.getZipCode());
                }

                if (!TextUtils.isEmpty(new_store.getStandardHours()))
                    e.putString(STORE_STANDART_HOURS, new_store.getStandardHours());
                else
                    e.putString(STORE_STANDART_HOURS, "");

                if (!TextUtils.isEmpty(new_store.getDistance()))
                    e.putString(STORE_DISTANCE, new_store.getDistance());

                if (!TextUtils.isEmpty(new_store.getPhoneNumber()))
                    e.putString(STORE_PHONE, new_store.getPhoneNumber());
                else
                    e.putString(STORE_PHONE, "");

                if (!TextUtils.isEmpty(new_store.getName()))
                    e.putString(STORE_NAME, new_store.getName());

                // Latitude and longitude are written as Double text, so getSelectedStore can parse
                // them back with Double.valueOf.
                if (!TextUtils.isEmpty(new_store.getLatitude().toString()))
                    e.putString(STORE_LATITUDE, new_store.getLatitude().toString());

                if (!TextUtils.isEmpty(new_store.getLongitude().toString()))
                    e.putString(STORE_LONGITUDE, new_store.getLongitude().toString());

                if (!TextUtils.isEmpty(new_store.getDetails()))
                    e.putString(STORE_DETAILS, new_store.getDetails());
                else
                    e.putString(STORE_DETAILS, "");

                e.putBoolean(STORE_ZTP, new_store.isZtpStore());

                // update metadata
                try {
                    // Unlike the metadata keys below, HasPharmacy is only written when non-empty,
                    // so an earlier store's value survives a store that lacks it.
                    if (!TextUtils.isEmpty(new_store.getMetadata().get("HasPharmacy")))
                        e.putString("HasPharmacy", new_store.getMetadata().get("HasPharmacy"));

                    if (!TextUtils.isEmpty(new_store.getMetadata().get("HasFuel")))
                        e.putString("HasFuel", new_store.getMetadata().get("HasFuel"));
                    else
                        e.putString("HasFuel", "");

                    if (!TextUtils.isEmpty(new_store.getMetadata().get("PharmacyPhone")))
                        e.putString("PharmacyPhone", new_store.getMetadata().get("PharmacyPhone"));
                    else
                        e.putString("PharmacyPhone", "");

                    if (!TextUtils.isEmpty(new_store.getMetadata().get("PharmacyFax")))
                        e.putString("PharmacyFax", new_store.getMetadata().get("PharmacyFax"));
                    else
                        e.putString("PharmacyFax", "");

                    if (!TextUtils.isEmpty(new_store.getMetadata().get("PharmacyHours")))
                        e.putString("PharmacyHours", new_store.getMetadata().get("PharmacyHours"));
                    else
                        e.putString("PharmacyHours", "");

                    if (!TextUtils.isEmpty(new_store.getMetadata().get("FuelStationPhone")))
                        e.putString("FuelStationPhone", new_store.getMetadata().get("FuelStationPhone"));
                    else
                        e.putString("FuelStationPhone", "");

                    if (!TextUtils.isEmpty(new_store.getMetadata().get("FuelStationHours"))) {
                        e.putString("FuelStationHours", new_store.getMetadata().get("FuelStationHours"));
                    } else {
                        e.putString("FuelStationHours", "");
                    }

                    // Brand id 66 takes its J4U, icon, fuel station and rewards flags from the
                    // store; any other brand stores J4U and the icon as true.
                    if (new_store.getBrandId().equalsIgnoreCase("66")) {
                        // Rewards are enabled only when the store has a fuel id.
                        if (TextUtils.isEmpty(new_store.getFuelID())) {
                            GlobalSettings.isStore_rewardsEnabled = false;
                        } else {
                            GlobalSettings.isStore_rewardsEnabled = true;
                        }

                        // These GlobalSettings fields are set before the AutoStoreInfoPreference
                        // check, so they change for that type too.
                        GlobalSettings.isStore_showJustforUIcon = new_store.getShowJustForUIcon();
                        e.putBoolean(JUSTFORU_AVAILABLE, new_store.getJ4uAvailable());
                        e.putString(GASREWARDS_AVAILABLE, new_store.getFuelID());
                        e.putBoolean(FUELSTATION_AVAILABLE, new_store.getFuelStationAvailable());

                        e.putString(GR_AVAILABLE, new_store.getProgramID());
                        // When this is an AutoStoreInfoPreference, the stored values are still
                        // written, but the global config switches 12 and 13 are left as they are.
                        if(this instanceof AutoStoreInfoPreference){
                            //Don't modify configs...
                        }else{
                            // The program id prefix chooses the flag setup: "6..." calls
                            // setUpGRFlags(12), "5..." calls setUpGRFlags(13), and anything else,
                            // including empty, turns both config 12 and 13 off.
                            if (!TextUtils.isEmpty(new_store.getProgramID()) && new_store.getProgramID().startsWith("6")){
                                Utils.setUpGRFlags(12);
                            }
                            else if (!TextUtils.isEmpty(new_store.getProgramID()) && new_store.getProgramID().startsWith("5")){
                                
                                Utils.setUpGRFlags(13);
                            }
                            else{
                                GlobalSettings.setConfiginfo(12, false);
                                GlobalSettings.setConfiginfo(13, false);
                            }
                        }                       
                        e.putBoolean(FUEL_PARTICIPATING, new_store.getFuelParticipating());
                        e.putBoolean(JUSTFORU_ICON, new_store.getShowJustForUIcon());

                    } else {
                        e.putBoolean(JUSTFORU_AVAILABLE, true);
                        e.putString(GASREWARDS_AVAILABLE, new_store.getFuelID());
                        e.putString(GR_AVAILABLE, new_store.getProgramID());
                        e.putBoolean(FUELSTATION_AVAILABLE, new_store.getFuelStationAvailable());
                        e.putBoolean(FUEL_PARTICIPATING, new_store.getFuelParticipating());
                        e.putBoolean(JUSTFORU_ICON, true);
                        // In this branch every GlobalSettings change, including the rewards and
                        // icon fields, is skipped when this is an AutoStoreInfoPreference.
                        if(this instanceof AutoStoreInfoPreference){
                            //Don't modify configs...
                        }else{
                            GlobalSettings.isStore_rewardsEnabled = true;
                            GlobalSettings.isStore_showJustforUIcon = true;
                            if (!TextUtils.isEmpty(new_store.getProgramID()) && new_store.getProgramID().startsWith("6")){
                                Utils.setUpGRFlags(12);
                            }
                            else if (!TextUtils.isEmpty(new_store.getProgramID()) && new_store.getProgramID().startsWith("5")){
                                Utils.setUpGRFlags(13);
                            }
                            else{
                                GlobalSettings.setConfiginfo(12, false);
                                GlobalSettings.setConfiginfo(13, false);
                            }
                        }                        
                    }
                    // Delivery flags are written for every brand, both to GlobalSettings and to
                    // the file.
                    GlobalSettings.isStore_deliveryEnabled = new_store.getDeliveryAvailable();
                    GlobalSettings.isStore_deliveryEnabled_forAds = new_store.getDeliveryAvailableForAds();
                    e.putBoolean(DELIVERY_AVAILABLE, new_store.getDeliveryAvailable());
                    e.putBoolean(DELIVERY_AVAILABLE_FOR_ADS, new_store.getDeliveryAvailableForAds());
                } catch (Exception e1) {
                    // ignore these fields
                }
            } finally {
                e.commit();
            }
            // The cleanup runs on the calling thread after the commit, so the new store is already
            // saved when the cached items are removed.
            if (clearSlotsCatsTimestamps) {
                // remove all special items
                new WeeklySpecialItemDbManager().deleteWeeklySpecialItemFromDb(null);

                // reset all galleries timestamps
                GalleryTimeStampPreferences galleryTimePref = new GalleryTimeStampPreferences(context);
                galleryTimePref.resetGalleriesTs();

                // set sort type to none
                SortTypePreferences sortTypePref = new SortTypePreferences(context);
                sortTypePref.setRecentPurchase(null);
            }
        }
    }
        
 
    /**
     * Writes the gas store under its own keys, so it never overwrites the grocery store. As in
     * setSelectedStore, empty fields keep earlier values, except phone and hours, which become
     * empty text. GlobalSettings is not touched.
     */
    public void setGasSelectedStore(Store new_store) {
        if (new_store != null) {
            SharedPreferences.Editor e = this.preferences.edit();

            e.putBoolean(GAS_STORE_SELECTED, true);
            if (!TextUtils.isEmpty(new_store.getName()))
                e.putString(GAS_STORE_NAME, new_store.getName());

            if (!TextUtils.isEmpty(new_store.getAddress()))
                e.putString(GAS_STORE_ADDRESS, new_store.getAddress());

            if (!TextUtils.isEmpty(new_store.getCity()))
                e.putString(GAS_STORE_CITY, new_store.getCity());

            if (!TextUtils.isEmpty(new_store.getState()))
                e.putString(GAS_STORE_STATE, new_store.getState());

            if (!TextUtils.isEmpty(new_store.getZipCode()))
                e.putString(GAS_STORE_ZIP_CODE, new_store.getZipCode());


            if (!TextUtils.isEmpty(new_store.getDistance()))
                e.putString(GAS_STORE_DISTANCE, new_store.getDistance());

            // A failure reading the coordinates is caught here so that phone and hours below are
            // still written.
            try {
                if (!TextUtils.isEmpty(new_store.getLatitude().toString()))
                    e.putString(GAS_STORE_LATITUDE, new_store.getLatitude().toString());
    
                if (!TextUtils.isEmpty(new_store.getLongitude().toString()))
                    e.putString(GAS_STORE_LONGITUDE, new_store.getLongitude().toString());
            } catch (Exception e1) {
                // ignore these fields
            }

            if (!TextUtils.isEmpty(new_store.getPhoneNumber()))
                e.putString(GAS_STORE_PHONE, new_store.getPhoneNumber());
            else
                e.putString(GAS_STORE_PHONE, "");

            if (!TextUtils.isEmpty(new_store.getStandardHours()))
                e.putString(GAS_STORE_STANDART_HOURS, new_store.getStandardHours());
            else
                e.putString(GAS_STORE_STANDART_HOURS, "");

            
            // Everything put before this point is committed in one write.
            e.commit();
        }
    }

    /**
     * Builds a Store from the saved values. When nothing was saved, the external id and address
     * are empty and the other id and address fields null, but the J4U, icon, fuel station and fuel
     * participating flags read true.
     */
    public Store getSelectedStore() {
        // Each field is read with its own default, so a partly written store yields a mix of saved
        // values and defaults.
        Store store = new Store();
        store.setStoreId(this.preferences.getString(STORE_ID, null));
        store.setExternalStoreId(this.preferences.getString(STORE_EXTERNAL_ID, ""));
        store.setBrandId(this.preferences.getString(BRAND_ID, ""));
        
        store.setFuelID(this.preferences.getString(GASREWARDS_AVAILABLE, ""));
        store.setProgramID(this.preferences.getString(GR_AVAILABLE, ""));
        
        
        store.setAddress(this.preferences.getString(STORE_ADDRESS, ""));
        store.setCity(this.preferences.getString(STORE_CITY, null));
        store.setState(this.preferences.getString(STORE_STATE, null));
        store.setZipCode(this.preferences.getString(STORE_ZIP_CODE, null));
        store.setStandardHours(this.preferences.getString(STORE_STANDART_HOURS, null));
        store.setDistance(this.preferences.getString(STORE_DISTANCE, null));
        store.setPhoneNumber(this.preferences.getString(STORE_PHONE, null));
        store.setName(this.preferences.getString(STORE_NAME, null));

        String lat = this.preferences.getString(STORE_LATITUDE, null);
        // Coordinates are only set when saved; otherwise the Store keeps its own default values.
        if (lat != null)
            store.setLatitude(Double.valueOf(lat));

        String lon = this.preferences.getString(STORE_LONGITUDE, null);
        if (lon != null)
            store.setLongitude(Double.valueOf(lon));


        store.setDetails(this.preferences.getString(STORE_DETAILS, null));
        store.getMetadata().put("HasPharmacy", this.preferences.getString("HasPharmacy", ""));
        store.getMetadata().put("HasFuel", this.preferences.getString("HasFuel", ""));
        store.getMetadata().put("PharmacyPhone", this.preferences.getString("PharmacyPhone", ""));
        store.getMetadata().put("PharmacyFax", this.preferences.getString("PharmacyFax", ""));
        store.getMetadata().put("PharmacyHours", this.preferences.getString("PharmacyHours", ""));
        store.getMetadata().put("FuelStationPhone", this.preferences.getString("FuelStationPhone", ""));
        store.getMetadata().put("FuelStationHours", this.preferences.getString("FuelStationHours", ""));
        
        store.setShowJustForUIcon(this.preferences.getBoolean(JUSTFORU_ICON, true));
        store.setJ4uAvailable(this.preferences.getBoolean(JUSTFORU_AVAILABLE, true));
        
        // This second read replaces the fuel id read above, so when no fuel id was saved it comes
        // back as "99" rather than empty.
        store.setFuelID(this.preferences.getString(GASREWARDS_AVAILABLE, "99"));
        store.setProgramID(this.preferences.getString(GR_AVAILABLE, ""));
        
        store.setFuelStationAvailable(this.preferences.getBoolean(FUELSTATION_AVAILABLE, true));
        
        //Delivery availability status...
        store.setDeliveryAvailable(this.preferences.getBoolean(DELIVERY_AVAILABLE, false));
        // Both delivery flags default to false here, while getDelivery_AvailableStatus and
        // getDelivery_AvailableStatusForAds default to true, so with nothing saved the two paths
        // disagree.
        store.setDeliveryAvailableForAds(this.preferences.getBoolean(DELIVERY_AVAILABLE_FOR_ADS, false));

        store.setFuelParticipating(this.preferences.getBoolean(FUEL_PARTICIPATING, true));
        store.setZtpStore(this.preferences.getBoolean(STORE_ZTP, false));

        return store;
    }

    /**
     * Returns a Store with every text field null when no gas store was saved; ids, metadata and
     * flags are not stored for the gas store and keep the Store defaults.
     */
    public Store getSelectedGasStore() {
        Store store = new Store();
        store.setAddress(this.preferences.getString(GAS_STORE_ADDRESS, null));
        store.setCity(this.preferences.getString(GAS_STORE_CITY, null));
        store.setState(this.preferences.getString(GAS_STORE_STATE, null));
        store.setZipCode(this.preferences.getString(GAS_STORE_ZIP_CODE, null));
        store.setStandardHours(this.preferences.getString(GAS_STORE_STANDART_HOURS, null));
        store.setPhoneNumber(this.preferences.getString(GAS_STORE_PHONE, null));
        store.setName(this.preferences.getString(GAS_STORE_NAME, null));
        store.setDistance(this.preferences.getString(GAS_STORE_DISTANCE, null));

        String lat = this.preferences.getString(GAS_STORE_LATITUDE, null);
        if (lat != null)
            store.setLatitude(Double.valueOf(lat));

        String lon = this.preferences.getString(GAS_STORE_LONGITUDE, null);
        if (lon != null)
            store.setLongitude(Double.valueOf(lon));

        return store;
    }


    /**
     * Defaults to empty text, while getSelectedStore leaves the id null when none was saved.
     */
    public String getSelectedStoreId() {
        return this.preferences.getString(STORE_ID, "");
    }

    /**
     * Removes every key in the file, but GlobalSettings fields and config switches set by
     * setSelectedStore keep their values.
     */
    public void clear() {
        SharedPreferences.Editor e = this.preferences.edit();

        e.clear();
        e.commit();
    }
    
    public void setPreviousStoreId(String previousStoreId) {
        SharedPreferences.Editor e = this.preferences.edit();
        e.putString(PREVIOUS_STORE_ID, previousStoreId);
        e.commit();
    }

    public String getPreviousStoreId() {
        return this.preferences.getString(PREVIOUS_STORE_ID, "");
    }

    public void setNewPrefferedStoreId(String newPreferredStoreId) {
        SharedPreferences.Editor e = this.preferences.edit();
        e.putString(NEW_PREFERRED_STORE_ID, newPreferredStoreId);
        e.commit();
    }

    public String getNewPreferredStoreId() {
        return this.preferences.getString(NEW_PREFERRED_STORE_ID, "");
    }

    public void setRefreshAisleData(boolean isAisleDataRefresh) {
        SharedPreferences.Editor e = this.preferences.edit();
        e.putBoolean(REFRESH_AISLE_DATA, isAisleDataRefresh);
        e.commit();
    }

    public boolean getRefreshAisleData() {
        // Defaults to true, so before any call to setRefreshAisleData the aisle data is reported
        // as needing a refresh.
        return this.preferences.getBoolean(REFRESH_AISLE_DATA, true);
    }

    public void setMyAisleStoreStatus(String status) {
        SharedPreferences.Editor e = this.preferences.edit();
        e.putString(MYAISLE_STORE_STATUS, status);
        e.commit();
    }

    public String getMyAisleStoreStatus() {
        return this.preferences.getString(MYAISLE_STORE_STATUS, "");
    }

    /** The store's aisle order (a JSON array of aisle names) as the availability call sent it. */
    public void setMyAisleStoreOrder(String aisleOrder) {
        SharedPreferences.Editor e = this.preferences.edit();
        e.putString(MYAISLE_STORE_ORDER, aisleOrder);
        e.commit();
    }

    /**
     * Defaults to empty text when no store with an external id was saved.
     */
    public String getExternalStoreID() {
        return this.preferences.getString(STORE_EXTERNAL_ID, "");
    }
    public String getBrandId() {
        return this.preferences.getString(BRAND_ID, "");
    }

    public int getAisleSyncType() {
        // Defaults to 1 until setAisleSyncType stores another value.
        return this.preferences.getInt(AISLE_SYNC_TYPE, 1);
    }

    public void setAisleSyncType(int type) {
        SharedPreferences.Editor e = this.preferences.edit();
        e.putInt(AISLE_SYNC_TYPE, type);
        e.commit();
    }

    public String getHomeStoreAddress() {
        // State and zip default to empty text. For example, with only address and city saved the
        // result is "1 Main St, Town,  ".
        return this.preferences.getString(STORE_ADDRESS, "") + ", " + this.preferences.getString(STORE_CITY, "") + ", " +
                this.preferences.getString(STORE_STATE, "") + " " + this.preferences.getString(STORE_ZIP_CODE, "");
    }

    /**
     * Set the home store available status for JusForU
     * @param isAvailable: Availability status
     */
    public void setJ4U_AvailableStatus(boolean isAvailable) {
        SharedPreferences.Editor e = this.preferences.edit();
        e.putBoolean(JUSTFORU_AVAILABLE, isAvailable);
        e.commit();
    }

    /**
     * Get the home store available status for GasRewards
     * @return: Availability status
     */
    public boolean getGasRewards_AvailableStatus() {
        
        // Uses the saved brand id, so before any store is selected the brand is empty text and
        // this returns true.
        String mAppBrand = this.preferences.getString(BRAND_ID, "");
        if(!mAppBrand.equalsIgnoreCase("66")){
            //Always available for other brands
            return true;
        }        
        // With brand 66 the answer is false only when an empty fuel id was saved; when none was
        // saved the "99" default makes it true. For example, after
        // setGasRewards_AvailableStatus("") this returns false.
        return this.preferences.getString(GASREWARDS_AVAILABLE, "99").length() > 0;
    }

    public String getGasrewards_ProgramID() {
        // Shares its key with the fuel id written by setSelectedStore and
        // setGasRewards_AvailableStatus.
        return this.preferences.getString(GASREWARDS_AVAILABLE, "99");
    }
    
    /**
     * Get the home store available status for Grocery Rewards
     * @return: Availability status
     */
    public boolean getGrocery_AvailableStatus() {
        
        String mAppBrand = this.preferences.getString(BRAND_ID, "");
        if(!mAppBrand.equalsIgnoreCase("66")){
            //Always available for other brands
            return true;
        }        
        // Unlike the gas rewards check, the default here is empty, so brand 66 with no saved
        // program id returns false.
        return this.preferences.getString(GR_AVAILABLE, "").length() > 0;
    }
    
    public String getGRrewards_ProgramID() {
        return this.preferences.getString(GR_AVAILABLE, "");
    }
    

    /**
     * True only when the grocery rewards program id starts with "6". The first step clears the
     * result only when the flavor check in Utils is true and GlobalSettings.isJOGRFeatureEnabled
     * is false. For example, with a non-flavor build and program id "612" this returns true, and
     * with "512" it returns false.
     */
    public boolean isStoreGroceryEnabledOnly() {

        boolean isStoreGroceryEnable = true;
        if(Utils.isJewelOscoFlavor() && GlobalSettings.isJOGRFeatureEnabled){
            isStoreGroceryEnable = true;
        }else if(!Utils.isJewelOscoFlavor()){
            isStoreGroceryEnable = true;
        }else{
            isStoreGroceryEnable = false;
        }

        // getGRrewards_ProgramID reads the file on each call, so the empty check and the prefix
        // check each read it separately.
        if(isStoreGroceryEnable && !TextUtils.isEmpty(getGRrewards_ProgramID())  &&
                getGRrewards_ProgramID().startsWith("6")){
            isStoreGroceryEnable = true;
        }else{
            isStoreGroceryEnable = false;
        }

        return isStoreGroceryEnable;
    }

    /**
     * Same two-step test as isStoreGroceryEnabledOnly but for the "5" prefix, so for a given
     * program id at most one of the two methods returns true.
     */
    public boolean isStoreGroceryAndGasEnabled() {

        boolean isStoreGroceryAndGasEnable = true;
        if(Utils.isJewelOscoFlavor() && GlobalSettings.isJOGRFeatureEnabled){
            isStoreGroceryAndGasEnable = true;
        }else if(!Utils.isJewelOscoFlavor()){
            isStoreGroceryAndGasEnable = true;
        }else{
            isStoreGroceryAndGasEnable = false;
        }

        if(isStoreGroceryAndGasEnable && !TextUtils.isEmpty(getGRrewards_ProgramID())  &&
                getGRrewards_ProgramID().startsWith("5")){
            isStoreGroceryAndGasEnable = true;
        }else{
            isStoreGroceryAndGasEnable = false;
        }
        return isStoreGroceryAndGasEnable;
    }

    /**
     * Set the home store program id for GasRewards
     * @param ProgramID: GasRewards program id
     */
    public void setGasRewards_AvailableStatus(String ProgramID) {
        SharedPreferences.Editor e = this.preferences.edit();
        e.putString(GASREWARDS_AVAILABLE, ProgramID);
        e.commit();
    }
    
    /**
     * Writes the key read by getGrocery_AvailableStatus and the two grocery checks above; it does
     * not rerun the config setup done in setSelectedStore.
     */
    public void setGRRewards_AvailableStatus(String ProgramID) {
        SharedPreferences.Editor e = this.preferences.edit();
        e.putString(GR_AVAILABLE, ProgramID);
        e.commit();
    }

    /**
     * Get the home store available status for Delivery
     * @return: Availability status
     */
    public boolean getDelivery_AvailableStatus() {
        // Defaults to true when no store has been saved, unlike the false default used in
        // getSelectedStore.
        return this.preferences.getBoolean(DELIVERY_AVAILABLE, true);
    }

    /**
     * Get the home store available status for Delivery Ads
     * @return: Availability status
     */
    public boolean getDelivery_AvailableStatusForAds() {
        return this.preferences.getBoolean(DELIVERY_AVAILABLE_FOR_ADS, true);
    }
    
    /**
     * Get the home store status for showing the JustForU icon
     * @return: Icon status
     */
    public boolean getJ4U_IconStatus() {
        
        // Brands other than 66, including an empty brand before any store is saved, always report
        // the icon as shown.
        String mAppBrand = this.preferences.getString(BRAND_ID, "");
        if(!mAppBrand.equalsIgnoreCase("66")){
            //Always shown for other brands
            return true;
        }

        boolean j4uIcon = this.preferences.getBoolean(JUSTFORU_ICON, true);
        return j4uIcon;
    }

    /**
     * Does nothing for an empty id. Otherwise it starts a background thread and returns at once,
     * so callers cannot rely on the rows being gone when this returns.
     */
    public void cleanUpDbafterChange(final String externalStoreId) {
        if (TextUtils.isEmpty(externalStoreId)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The first three deletes are limited by a STORE_ID clause built from the given
                // id.
                new PersonalizedDealDbManager().deletePersonalizedDealItemFromDb("STORE_ID=" + externalStoreId);
                new ShoppingListDbManager().deleteShoppingListItemFromDb("STORE_ID=" + externalStoreId);
                new ManufactureCouponDbManager().deleteManufactureCouponItemFromDb("STORE_ID=" + externalStoreId);
                // Purchase history is removed for every store, not just the given one.
                new PurchaseHistoryDbManager().deleteAllPurchaseHistory();
            }
        }).start();
    }

	/**
	 * Defaults to empty text, while getSelectedStore leaves the zip null when none was saved.
	 */
	public String getStoreZipCode() {
		return this.preferences.getString(STORE_ZIP_CODE, "");		
	}

    
}
