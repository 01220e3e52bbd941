package com.dornerel.client.android.store_locator;

import android.location.Location;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.sloc.SLocRequest;
import com.dornerel.client.android.model.sloc.SLocResponse;
import com.dornerel.client.android.net.ResponseDataWrapper;

import java.util.ArrayList;

/**
 * Holds no state of its own. Each method forwards to the repository and returns the repository's
 * result unchanged.
 */
public class StoreLocatorViewModel extends ViewModel {

    private StoreLocatorRepositoryOld storeLocatorRepository;

    /**
     * Needs a repository argument, so it must be built through StoreLocatorViewModelFactory rather
     * than a no-argument default factory.
     */
    public StoreLocatorViewModel(StoreLocatorRepositoryOld storeLocatorRepository) {
        this.storeLocatorRepository = storeLocatorRepository;
    }

    /**
     * this method is used to fetch details of latitude/longitude for the particular pincode
     *
     * @param address
     * @return
     */

    public MutableLiveData<Location> fetchGeoLocation(String address) {

        return storeLocatorRepository.fetchGeoLocationInfo(address);
    }

    /**
     * this method is used to fetch details of the stores which are located near to given pincode
     *
     * @param zipCode
     * @param radius
     * @return
     */
    public MutableLiveData<ArrayList<Store>> fetchNearByStores(String zipCode, String radius) {

        // Zip code and radius are passed on as strings. Any parsing or checking happens in the
        // repository.
        return storeLocatorRepository.fetchStoreInfoApi(zipCode, radius);
    }

    /**
     * this method is used to fetch details of the gas stations which are located near to given pincode
     *
     * @param zipCode
     * @param radius
     * @return
     */
    public MutableLiveData<ArrayList<Store>> fetchGasStations(String zipCode, String radius) {

        return storeLocatorRepository.fetchGasLocatorApi(zipCode, radius);
    }

    public void fetchBannerSubscriptions() {
        storeLocatorRepository.fetchBannerSubscription();
    }

    /**
     * this method is used to set the store to user store attribute in Stored user profile using UCA api
     *
     * @param store_Id
     * @param store_Pref
     *
     */
    public void setUcaPreferredStore(String store_Id,String store_Pref ) {
        // TextUtils.isEmpty is true for both null and "", so a missing store id is dropped with no
        // call and no error. store_Pref is passed on unchecked.
        if (!TextUtils.isEmpty(store_Id))
            storeLocatorRepository.setUcaPreferredStoreInfo(store_Id,store_Pref);
    }

    //New-SLoc API
    /**
     * This is new method to fetch the stores from New API endpointS
     * @param sLocRequest
     * @return
     */
    public MutableLiveData<ResponseDataWrapper> fetchStoresFromNewSLocAPI(SLocRequest sLocRequest){
        // Returns the raw wrapped response. Turn it into a Store list with
        // getStoresFromSLocResponse.
        return storeLocatorRepository.fetchStoreListFromSLocAPI(sLocRequest);
    }

    /**
     * this method is used to map the Response from New SLoc API to Store Grid
     * @param sLocResponse
     * @return
     */
    public ArrayList<Store> getStoresFromSLocResponse(SLocResponse sLocResponse){
        return storeLocatorRepository.getStoresFromSLocResponse(sLocResponse);
    }

    /**
     * this is new method to fetch the gasstations from API endpoints
     * @param sLocRequest
     * @return
     */
    public MutableLiveData<ResponseDataWrapper> fetchGasStationsFromNewSLocAPI(SLocRequest sLocRequest){
        // Gas-station counterpart of the store fetch. Map its result with
        // getGasStationsFromSLocResponse, not the store mapper.
        return storeLocatorRepository.fetchGasStationsListFromSLocAPI(sLocRequest);
    }

    /**
     * this method is used to map the Response from New SLoc API for gasStations to Store Grid
     * @param sLocResponse
     * @return
     */
    public ArrayList<Store> getGasStationsFromSLocResponse(SLocResponse sLocResponse){
        return storeLocatorRepository.getGasStationSlocResponse(sLocResponse);
    }
}
