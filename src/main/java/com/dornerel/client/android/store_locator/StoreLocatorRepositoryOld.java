/*
 * Fetches geocoding, store, gas-station and subscription data over the network and turns the
 * answers into app model objects, LiveData values or preference writes. The Retrofit-based fetch
 * methods build a URL and headers, enqueue the call and return a MutableLiveData right away, which
 * the callback later fills through postValue; their error paths post null. The SLoc methods hand
 * the request to HandleStoreLocator and post a ResponseDataWrapper that holds either the response
 * or the error with a status. Separate converter methods map response entries into Store objects,
 * and failures are reported to analytics through OmnitureTag or ExternalNwTaskHandler.
 * fetchUcaUserSubscription is the one method that blocks on the calling thread until the server
 * answers.
 */
package com.dornerel.client.android.store_locator;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.model.sloc.Content;
import com.dornerel.client.android.model.sloc.SLocRequest;
import com.dornerel.client.android.model.sloc.SLocResponse;
import com.dornerel.client.android.model.sloc.SLocStores;
import com.dornerel.client.android.net.APIServiceEndPoints;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ExternalNwTaskHandler;
import com.dornerel.client.android.net.HandleStoreLocator;
import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.net.UcaHandlerBase;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.SubscriptionsPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.BaseNetworkDelegate;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.SLocUtils;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java.net.HttpURLConnection;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Holds no per-instance state besides the constant below, so the shared instance from getInstance
 * and objects made with the public constructor behave the same.
 */
@Deprecated
public class StoreLocatorRepositoryOld {
    /**
     * Written as the text "10" into the third %@ placeholder of both the store and the gas locator
     * coordinate URLs.
     */
    private final int MAX_STORE_NUMB = 10;
    private static final String TAG = "StoreLocatorRepository";
    /**
     * Created on the first getInstance call and then reused by every later call.
     */
    private  static  StoreLocatorRepositoryOld storeLocatorRepository = null;
    /**
     * Compared case-insensitively against SLoc fuel station names in getGasStationSlocResponse;
     * matching entries are left out of the result.
     */
    private static final String UNITED_EXPRESS_GAS_STATION = "United Express";

    public StoreLocatorRepositoryOld() {
    }

    public static StoreLocatorRepositoryOld getInstance() {
        if(storeLocatorRepository == null) {
            storeLocatorRepository = new StoreLocatorRepositoryOld();
        }
        return storeLocatorRepository;
    }

    /**
     * Returns null rather than a LiveData when the zip code is null or empty, so callers must
     * check before observing. Otherwise it returns at once, and the LiveData later receives a
     * Location, or null on any error.
     */
    public MutableLiveData<Location> fetchGeoLocationInfo(String zipCode) {
        if(TextUtils.isEmpty(zipCode)) {
            return null;
        }
        // The zip code is appended as the address exactly as given, with the search restricted to
        // US components.
        String geoLocationUrl = AllURLs.getServerHost() + "/maps/api/geocode/json?sensor=true&key=YOUR_API_KEY&components=country:US&address="+zipCode;
        // Headers are derived from the full request URL, not from the base URL.
        Map<String, String> headers = RetrofitNetworkUtils.getCommonHeaders(geoLocationUrl,null);
        // Retrofit needs a base URL to build the service, while the call itself is given the full
        // geocoding URL.
        Retrofit retrofit = RetrofitNetworkUtils.getRetrofitInstance(AllURLs.getServerHost() + "/maps/api/geocode/");
        APIServiceEndPoints apiServiceEndPoints = retrofit.create(APIServiceEndPoints.class);
        final MutableLiveData<Location> responseLiveData = new MutableLiveData<>();
        Call<GeoLocationResponse> call = apiServiceEndPoints.fetchGeoLocationInfo(geoLocationUrl, headers);
        call.enqueue(new Callback<GeoLocationResponse>() {
            @Override
            public void onResponse(Call<GeoLocationResponse> call, Response<GeoLocationResponse> response) {
                // Starts as null so that each error branch below posts null to observers.
                Location location = null;
                if (response == null) {
                if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "..getting GeoLocation HttpResponse is null");
                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.GEO_LOCATION_INFO_ERROR, "", "");
                    responseLiveData.postValue(location);
                } else {
                    // The body is serialized back to JSON with Gson only to log it in developer
                    // builds.
                    if(LogAdapter.DEVELOPING && response.body() != null){
                        Gson gson = new Gson();
                        String jsonResponse = gson.toJson(response.body());
                        LogAdapter.verbose(TAG, "fetchGeoLocationInfoResponse:"+jsonResponse);
                    }
                    if(response.isSuccessful()) {
                         int statusCode = response.code();
                         // Under unit testing the received status code is also handed to
                         // UnitTestHelperSuite so tests can inspect it.
                         if(GlobalSettings.is_unit_testing_enabled) {
                             UnitTestHelperSuite.getInstance().setStatusCode(statusCode);
                         }
                        if (statusCode > 299) {
                            if (LogAdapter.DEVELOPING) {
                                LogAdapter.error(TAG, "HttpResponse is error: " + statusCode);
                            }
                            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.GEO_LOCATION_INFO_ERROR, statusCode + "", "");
                            responseLiveData.postValue(location);
                        }
                         // A successful response with no body posts null and reports the status
                         // code to analytics.
                         if(response.body() == null) {
                             location = null;
                             OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.GEO_LOCATION_INFO_ERROR, statusCode + "", "");
                         } else {
                             // processGeoLocationResult never returns null, so a parsed body
                             // always yields a Location object even when the service status is not
                             // OK.
                             location = processGeoLocationResult(response.body());
                         }
                        responseLiveData.postValue(location);
                    } else {
                        // Non-2xx responses post null and are reported to analytics with an empty
                        // status code.
                        location = null;
                        OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.GEO_LOCATION_INFO_ERROR, "", "");
                        responseLiveData.postValue(location);
                    }
                }
            }

            @Override
            public void onFailure(Call<GeoLocationResponse> call, Throwable t) {
                // Network or conversion failures post null, like an error response, so observers
                // see the same value for both.
                Location location = null;
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.GEO_LOCATION_INFO_ERROR, "", "");
                responseLiveData.postValue(location);
            }
        });
        return responseLiveData;
    }

    /**
     * Copies the coordinates of the first geocoding result only; with two results, only
     * results.get(0) is used. The status must equal "OK" exactly, case included. When it doesn't,
     * or the result list is null or empty, the returned Location keeps its default coordinates, so
     * callers get a Location object in every case.
     */
    private Location processGeoLocationResult(GeoLocationResponse response) {
        Location location = new Location("new york");
        String status = response.getStatus();
        if (status != null && status.equals("OK")) {
            List<GeoLocationResponse.GeoLocationResult> results = response.getResults();
            if (results != null && results.size() > 0) {
                GeoLocationResponse.LocationInfo locationInfo = results.get(0).getGeometry().getLocation();
                Double lat = Double.valueOf(locationInfo.getLat());
                Double Lng = Double.valueOf(locationInfo.getLng());
                location.setLatitude(lat);
                location.setLongitude(Lng);
            }
        }
        return location;
    }

    /**
     * Returns null only when both latitude and longitude are empty; if just one is empty, the
     * request still goes out with an empty value in that slot. Otherwise the LiveData later
     * receives the mapped stores, or null on error.
     */
    public MutableLiveData<ArrayList<Store>> fetchStoreInfoApi(String latitude, String longitude) {
        if(TextUtils.isEmpty(latitude) && TextUtils.isEmpty(longitude)) {
            return null;
        }
        // The three %@ markers are replaced left to right: for latitude "37.7" and longitude
        // "-122.4", a template with three markers becomes one holding 37.7, then -122.4, then 10.
        String storeListUrl = AllURLs.getStoreLocatorCoOrdURL().replaceFirst("%@", latitude).replaceFirst("%@", longitude).replaceFirst("%@", Integer.toString(MAX_STORE_NUMB));
        Map<String, String> headers = RetrofitNetworkUtils.getCommonHeaders(storeListUrl, null);
        // Uses the cloud service prefix as base URL, while the call gets the full store list URL
        // built above.
        Retrofit retrofit = RetrofitNetworkUtils.getRetrofitInstance(AllURLs.CLOUD_SERVICE_PREFIX_URL);
        APIServiceEndPoints apiServiceEndPoints = retrofit.create(APIServiceEndPoints.class);
        final MutableLiveData<ArrayList<Store>> responseLiveData = new MutableLiveData<>();
        Call<StoreInfoResponse> call = apiServiceEndPoints.fetchStoreInfo(storeListUrl, headers);
        call.enqueue(new Callback<StoreInfoResponse>() {
            @Override
            public void onResponse(Call<StoreInfoResponse> call, Response<StoreInfoResponse> httpResponse) {
                // Starts as null so every error branch posts null.
                ArrayList<Store> stores = null;
                if (httpResponse == null) {
                    responseLiveData.postValue(stores);
                } else {
                    if (LogAdapter.DEVELOPING && httpResponse.body() != null) {
                        Gson gson = new Gson();
                        String jsonResponse = gson.toJson(httpResponse.body());
                        LogAdapter.verbose(TAG, "fetchStoreInfoApiResponse:" + jsonResponse);
                    }
                    if (httpResponse.isSuccessful()) {
                        if (httpResponse.body() == null) {
                            stores = null;
                            responseLiveData.postValue(stores);
                        } else {
                            StoreInfoResponse storeInfoResponse = httpResponse.body();
                            // saveStoreDetails returns a list in every case, so a successful body
                            // posts a list that may be empty but is never null.
                            stores = saveStoreDetails(storeInfoResponse.getStores());
                            responseLiveData.postValue(stores);
                            if (LogAdapter.DEVELOPING) { LogAdapter.verbose(TAG, "--------------:" + stores.size()); }
                        }
                    } else {
                        stores = null;
                        // The error text starts empty and stays empty when there is no error body
                        // or reading it throws.
                        String errorResponse = "";
                        if (httpResponse.errorBody() != null) {
                            Gson gson = new Gson();
                            try {
                                if (httpResponse.errorBody() != null) {
                                    // Reading the error body as a string consumes it, so it can be
                                    // read only once.
                                    errorResponse = httpResponse.errorBody().string();
                                }
                            } catch (StackOverflowError f) {
                                if (LogAdapter.DEVELOPING && httpResponse.body() != null) {
                                    LogAdapter.verbose(TAG, "StackOverFlow:" + f.toString());
                                }
                            }catch (Exception e) {
                                if (LogAdapter.DEVELOPING) {
                                    LogAdapter.verbose(TAG, "Exception:" + e.toString());
                                }
                            }
                        }
                        // Falls back to the HTTP status, so a 503 with an empty error body is
                        // reported as "503".
                        if(errorResponse.isEmpty()) {
                            errorResponse = httpResponse.code()+"";
                        }
                        ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.NEARBY_STORE_INFO_ERROR, "", errorResponse);
                        responseLiveData.postValue(stores);
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreInfoResponse> call, Throwable t) {
                ArrayList<Store> stores = null;
                // The Throwable's message is passed as the error text for analytics.
                ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.NEARBY_STORE_INFO_ERROR, "", t.getMessage());
                responseLiveData.postValue(stores);
            }
        });
        return responseLiveData;
    }

    /**
     * Maps each store entry into a Store, keeping the order of the input. A null or empty input
     * list returns an empty list and reports the Gson JSON of that input, "null" or "[]", as a
     * nearby store error.
     */
    private ArrayList<Store> saveStoreDetails(ArrayList<StoreDetailsResponse> stores) {
        ArrayList<Store> storeInfo = new ArrayList<Store>();
        if (stores != null && stores.size() > 0) {
            for (int i = 0; i < stores.size(); i++) {
                StoreDetailsResponse store = stores.get(i);
                Store sl = new Store();
                // Address and city are converted with toCamelCase and then trimmed, while state,
                // zip code and distance are only trimmed.
                sl.setAddress(Utils.toCamelCase(store.getAddress()).trim());
                sl.setCity(Utils.toCamelCase(store.getCity()).trim());
                sl.setState(store.getState().trim());
                sl.setZipCode(store.getPostCode().trim());
                sl.setDistance(store.getDistance().trim());
                sl.setExternalStoreId(store.getExternalStoreId());
                sl.setStoreId(store.getStoreId());
                sl.setBrandId(store.getBrandId());
                // Latitude and longitude are parsed with Double.valueOf, so a value that isn't a
                // number throws out of this method.
                sl.setLatitude(Double.valueOf(store.getLatitude()));
                sl.setLongitude(Double.valueOf(store.getLongitude()));
                sl.setName(store.getName());
                sl.setPhoneNumber(store.getPhone());
                StoreMetaDataResponse metaData = store.getMetaDataResponse();
                sl.setDetails(metaData.getStoreDetails());
                sl.setStandardHours(metaData.getStoreHours());
                // The presence of a pharmacy is decided only by a non-empty pharmacy phone number.
                // In that case hours, phone, fax and HasPharmacy "1" are written as metadata;
                // otherwise Utils.setNoPharmacyData fills the store.
                if (!TextUtils.isEmpty(metaData.getPharmacyPhoneNumber())) {
                    sl.setMetadata("PharmacyHours", metaData.getPharmacyHours());
                    sl.setMetadata("PharmacyPhone", metaData.getPharmacyPhoneNumber());
                    sl.setMetadata("PharmacyFax", metaData.getPharmacyFaxNumber());
                    sl.setMetadata("HasPharmacy", "1");
                } else {
                    Utils.setNoPharmacyData(sl);
                }
                // Fuel presence follows the same rule, using the fuel station phone number:
                // HasFuel "1" with the phone, or HasFuel "0" with an empty phone.
                if (!TextUtils.isEmpty(metaData.getFuelStationPhoneNumber())) {
                    sl.setMetadata("HasFuel", "1");
                    sl.setMetadata("FuelStationPhone", metaData.getFuelStationPhoneNumber());
                } else {
                    sl.setMetadata("HasFuel", "0");
                    sl.setMetadata("FuelStationPhone", "");
                }
                sl.setFuelID(store.getFuelId());
                sl.setProgramID(store.getReward_id());

                // For brand id "66", five flags come from the response and are true only for the
                // value "1"; for example, j4u "0" gives false and fuelParticipating "1" gives
                // true. For every other brand all five flags are set to true without reading the
                // response.
                if (store.getBrandId().equalsIgnoreCase("66")) {
                    sl.setJ4uAvailable(!store.getJ4u().equalsIgnoreCase("1") ? false : true);
                    sl.setShowJustForUIcon(!store.getJ4uIcon().equalsIgnoreCase("1") ? false : true);
                    sl.setFuelStationAvailable(!store.getFuelStation().equalsIgnoreCase("1") ? false : true);
                    sl.setDeliveryAvailable(!store.getDelivery().equalsIgnoreCase("1") ? false : true);
                    sl.setFuelParticipating(store.getFuelParticipating().equalsIgnoreCase("1") ? true : false);
                } else {
                    sl.setJ4uAvailable(true);
                    sl.setShowJustForUIcon(true);
                    sl.setFuelStationAvailable(true);
                    sl.setDeliveryAvailable(true);
                    sl.setFuelParticipating(true);
                }
                // The delivery flag for ads is read from the response for every brand, unlike the
                // delivery flag above, which is forced to true for brands other than "66".
                sl.setDeliveryAvailableForAds(store.getDelivery().equalsIgnoreCase("1"));
                storeInfo.add(sl);
            }
        }else{
            String errorResponse = new Gson().toJson(stores);
            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.NEARBY_STORE_INFO_ERROR, "", errorResponse);
        }
        return storeInfo;
    }

    /**
     * Returns its argument unchanged, so a caller can wrap a return value in this call and still
     * get the timestamp written as a side effect.
     */
    private int sendResult(int status) {
        // Only a status of 1 records the fetch time in the preferences
        if(status == 1) {
            // Stores the current time in epoch milliseconds as the time the preferred stores were
            // last fetched.
            new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext()).setPreferedStoresLastFetchedTs((new Date()).getTime());
        }
        return status;
    }

    /**
     * Returns nothing; the result is kept only through processBannerSubscriptionResponse, which
     * writes subscription codes and a timestamp to preferences.
     */
    public void fetchBannerSubscription() {
        String bannerSubscriptionsURL = AllURLs.getBannerSubscriptionsURL();
        Map<String, String> headers = RetrofitNetworkUtils.getCommonHeaders(bannerSubscriptionsURL, null);
        Retrofit retrofit = RetrofitNetworkUtils.getRetrofitInstance(AllURLs.SECURE_SERVICE_PREFIX_URL);
        APIServiceEndPoints apiServiceEndPoints = retrofit.create(APIServiceEndPoints.class);

        Call<BannerSubscriptionResponse> call = apiServiceEndPoints.fetchBannerSubscription(bannerSubscriptionsURL, headers);
        call.enqueue(new Callback<BannerSubscriptionResponse>() {
            @Override
            public void onResponse(Call<BannerSubscriptionResponse> call, Response<BannerSubscriptionResponse> httpResponse) {
                if(LogAdapter.DEVELOPING && httpResponse.body() != null){
                    Gson gson = new Gson();
                    String jsonResponse = gson.toJson(httpResponse.body());
                    LogAdapter.verbose(TAG, "fetchBannerSubscriptionResponse:"+jsonResponse);
                }
                if(httpResponse == null) {
                    return;
                } else processBannerSubscriptionResponse(httpResponse.body());
            }

            @Override
            public void onFailure(Call<BannerSubscriptionResponse> call, Throwable t) {
                // Failures are only reported to analytics, and stored subscription data is left
                // unchanged.
                ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.GET_SUBSCRIPTION_ERROR, "", t.getMessage());
            }
        });
    }

    /**
     * Collects the non-empty subscription codes into a set, so duplicates collapse: codes "A", "",
     * "A", "B" give {"A", "B"}. Preferences and the subscriptions timestamp are written only when
     * at least one code remains; a null response or an all-empty list leaves both untouched.
     */
    private void processBannerSubscriptionResponse(BannerSubscriptionResponse bannerSubscriptionResponse) {
        if (bannerSubscriptionResponse != null) {
            List<BannerSubscriptionResponse.BannerSubscriptionDetails> bannerSubscriptionDetailsList = bannerSubscriptionResponse.getSubscriptionDetails();
            Set<String> strings = new HashSet<>();
            for (int i = 0; i < bannerSubscriptionDetailsList.size(); i++) {
                BannerSubscriptionResponse.BannerSubscriptionDetails bannerSubscriptionDetails = bannerSubscriptionDetailsList.get(i);
                String code = bannerSubscriptionDetails.getSubscriptionCode();
                if (!TextUtils.isEmpty(code)) {
                    strings.add(code);
                }
            }
            if (strings.size() > 0) {
                new SubscriptionsPreferences().setSubscriptionCodes(strings);
                GalleryTimeStampPreferences timeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
                timeStampPreferences.setSubscriptionsTs((new Date()).getTime());
            }
        }
    }

    /**
     * Sends the chosen store as the user's preferred store. It returns silently when the JSON body
     * can't be built or the saved token is empty. The response body is only logged, so nothing is
     * stored locally; error statuses and failures are reported to analytics.
     */
    public void setUcaPreferredStoreInfo(String storeId, String storeAddress) {
        JSONObject jsonObject = getUCAJsonData(storeId, storeAddress);
        if (jsonObject == null) return;
        UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
        // The stored profile supplies the customer id placed in the request URL.
        UserProfile user = userProfilePreferences.getUserProfile();
        if (TextUtils.isEmpty(GlobalSettings.getSingleton().getToken())) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "HandleUcaSetPreferredStore token is empty ");
            return;
        }
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "@@@-#AllURLs.getUcaUpdateStoreURL(user.getSafeCustGuID())() " + AllURLs.getUcaUpdateStoreURL(user.getSafeCustGuID()));
        String tempUrl = AllURLs.getUcaUpdateStoreURL(user.getSafeCustGuID());
        String url = tempUrl;
        Map<String, String> headers = RetrofitNetworkUtils.getHeaders(1);
        // The trailing slash is added because Retrofit requires a base URL to end in a slash.
        Retrofit retrofit = RetrofitNetworkUtils.getRetrofitInstance(AllURLs.getUcaEnv() + "/");
        APIServiceEndPoints apiServiceEndPoints = retrofit.create(APIServiceEndPoints.class);
        // The JSON from getUCAJsonData is sent as the request body with a UTF-8 JSON media type.
        Call<UcaSetPreferredStoreResponse> call = apiServiceEndPoints.fetchUcaPreferredStore(url, headers, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        call.enqueue(new Callback<UcaSetPreferredStoreResponse>() {
            @Override
            public void onResponse(Call<UcaSetPreferredStoreResponse> call, Response<UcaSetPreferredStoreResponse> httpResponse) {
                if (LogAdapter.DEVELOPING && httpResponse.body() != null) {
                    Gson gson = new Gson();
                    String jsonResponse = gson.toJson(httpResponse.body());
                    LogAdapter.verbose(TAG, "setUcaPreferredStoreInfoResponse:" + jsonResponse);
                }
                if (httpResponse.isSuccessful()) {
                    int statusCode = httpResponse.code();
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.verbose(TAG, " @@@-#got   response:" + statusCode);
                    // A status below 299 is treated as success and only logged; other statuses are
                    // reported with their code.
                    if (statusCode < 299) {
                        UcaSetPreferredStoreResponse ucaSetPreferredStoreResponse = httpResponse.body();
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.verbose(TAG, " @@@-#got   ucaSetPreferredStoreResponse:" + ucaSetPreferredStoreResponse);
                        }
                    }else{
                        OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SET_YCS_PREFERRED_STORE_ERROR, "" + statusCode, "");
                    }
                }else{
                    // Unsuccessful responses are reported to analytics with their HTTP status
                    // code.
                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SET_YCS_PREFERRED_STORE_ERROR, "" + httpResponse.code(), "");
                }
            }
            @Override
            public void onFailure(Call<UcaSetPreferredStoreResponse> call, Throwable t) {
                // Network failures are reported with empty code and message.
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SET_YCS_PREFERRED_STORE_ERROR, "", "");
            }
        });
    }

    /**
     * Sends the user's saved store id and postal code as a preferred store entry. Unlike the other
     * calls, this one blocks: getResponseCode waits for the server, so on Android it must run off
     * the main thread. The response body is only logged.
     */
    public void fetchUcaUserSubscription(UserProfile user) {
        List<NameValuePair> headers = new UcaHandlerBase().getHeaders(1);
        JSONObject jsonObject = getUCAJsonData(user.getStoreId(), user.getPostalCode());
        if(jsonObject == null) return;
        NetworkConnectionHttps networkConnectionHttps = new NetworkConnectionHttps();
        HttpURLConnection connection = networkConnectionHttps.Execute(1, AllURLs.getUcaUserSubscriptionsURL(user.getSafeCustGuID()), headers, jsonObject.toString(), GlobalSettings.getSingleton().getToken());
        if(LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "@@@-#AllURLs.getUcaUserSubscriptionsURL(user.getSafeCustGuID())() " + AllURLs.getUcaUserSubscriptionsURL(user.getSafeCustGuID()));
        if (connection != null) {
            try {
                // The instrumentation callbacks bracket the request: one before the response code
                // is read, one after it arrives, and a network error callback when reading it
                // throws.
                InstrumentationCallbacks.requestAboutToBeSent(connection);
                int statusCode;
                try {
                    statusCode = connection.getResponseCode();
                    InstrumentationCallbacks.requestHarvestable(connection);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(connection, e);
                    // Rethrowing hands the IOException to the outer catch, which ends processing
                    // without reporting it.
                    throw e;
                }
                if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, " @@@-#got   response:" + statusCode);
                if (statusCode < 299) {
                    // Below status 299 the response body is read and only logged.
                    String responseString = networkConnectionHttps.processEntity(connection);
                    if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, " @@@-#got   response:" + responseString);
                } else {
                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SET_YCS_PREFERRED_STORE_ERROR, "" + statusCode, "");
                }
            } catch (IllegalStateException | IOException e) {
                // Failures of this request are ignored
            }
        } else {
            // A null connection is reported to analytics with empty code and message.
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SET_YCS_PREFERRED_STORE_ERROR, "", "");
        }
    }

    /**
     * Builds {"stores": [{"storeId", "storePreference": "Preferred", "address": {"zipCode"},
     * "banner"}]} for the user account requests, with the banner taken from
     * Utils.getBrandNameByBrandId. The second argument always lands under zipCode, so
     * setUcaPreferredStoreInfo's storeAddress is sent there. Because org.json drops a key whose
     * value is null, a null store id or zip code leaves that key out. On JSONException it returns
     * null, and both callers then return without sending.
     */
    private JSONObject getUCAJsonData(String storeId, String postCode) {
        JSONObject jsonObject = new JSONObject();
        JSONArray storesArray = new JSONArray();
        JSONObject obj = new JSONObject();
        JSONObject onject2 = new JSONObject();
        String brand = Utils.getBrandNameByBrandId();

        try {
            obj.put("storeId", storeId);
            obj.put("storePreference", "Preferred");
            onject2.put("zipCode", postCode);
            obj.put("address", onject2);
            obj.put("banner", brand);
            storesArray.put(obj);
            jsonObject.put("stores", storesArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * Follows the same rules as fetchStoreInfoApi: null when both coordinates are empty, otherwise
     * a LiveData that later holds the mapped stations or null.
     */
    public MutableLiveData<ArrayList<Store>> fetchGasLocatorApi(String latitude, String longitude) {
        ArrayList<Store> stores = new ArrayList<>();
        if(TextUtils.isEmpty(latitude) && TextUtils.isEmpty(longitude)) {
            return null;
        }

        // The placeholders are filled in the same order as the store list URL: latitude,
        // longitude, then 10.
        String url = AllURLs.getGasLocatorCoOrdURL().replaceFirst("%@", latitude).replaceFirst("%@", longitude).replaceFirst("%@", Integer.toString(MAX_STORE_NUMB));

        if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "url: " + url);

        final MutableLiveData<ArrayList<Store>> responseLiveData = new MutableLiveData<>();

        Map<String, String> headers = RetrofitNetworkUtils.getCommonHeaders(url, null);
        Retrofit retrofit = RetrofitNetworkUtils.getRetrofitInstance(AllURLs.CLOUD_SERVICE_PREFIX_URL);
        APIServiceEndPoints apiServiceEndPoints = retrofit.create(APIServiceEndPoints.class);

        Call<GasLocatorResponse> call = apiServiceEndPoints.fetchGasLocationInfo(url, headers);
        call.enqueue(new Callback<GasLocatorResponse>() {
            @Override
            public void onResponse(Call<GasLocatorResponse> call, Response<GasLocatorResponse> httpResponse) {
                if (LogAdapter.DEVELOPING && httpResponse.body() != null) {
                    Gson gson = new Gson();
                    String jsonResponse = gson.toJson(httpResponse.body());
                    LogAdapter.verbose(TAG, "fetchGasLocatorApiResponse:" + jsonResponse);
                }
                if (httpResponse == null) {
                    if(LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "getting StoreInfo HttpResponse is null");
                    responseLiveData.postValue(null);
                } else {
                    if (httpResponse.isSuccessful()) {
                        // A successful response with no body posts null; otherwise the stations
                        // are mapped by processGasStationResponse.
                        responseLiveData.postValue(httpResponse.body() == null ? null : processGasStationResponse(httpResponse.body()));
                    } else {
                        responseLiveData.postValue(null);
                        // The analytics event sends the status code and message of this
                        // response.
                        OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.GAS_LOCATOR_ERROR, "" + httpResponse.code(), httpResponse.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<GasLocatorResponse> call, Throwable t) {
                // Reports ExternalNwTaskHandler's static errorCode and errorString instead of the
                // Throwable, so the event carries whatever those shared fields hold at that
                // moment.
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.GAS_LOCATOR_ERROR, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                responseLiveData.postValue(null);
            }
        });
        return responseLiveData;
    }

    /**
     * Maps each fuel station into a Store inside its own try block. An exception for one station,
     * such as a null state or an unparsable coordinate, drops only that station: three stations
     * with a bad second one give a list of two.
     */
    public ArrayList<Store> processGasStationResponse(final GasLocatorResponse response) {
        ArrayList<Store> stores = new ArrayList<>();
        List<GasLocatorResponse.FuelStationInfo> fuelStationInfos = response.getFuelStations();
        for (int k = 0; k < fuelStationInfos.size(); k++) {
            try {
                GasLocatorResponse.FuelStationInfo fuelStationInfo = fuelStationInfos.get(k);
                Store store = new Store();
                store.setName(fuelStationInfo.getName());
                store.setCity(Utils.toCamelCase(fuelStationInfo.getCity()).trim());
                store.setState(fuelStationInfo.getState().trim());
                store.setZipCode(fuelStationInfo.getPostCode().trim());
                store.setAddress(Utils.toCamelCase(fuelStationInfo.getAddress()).trim());
                store.setDistance(fuelStationInfo.getDistance().trim());
                store.setStoreId(fuelStationInfo.getStoreId());
                // The station id is stored in the Store's brand id field.
                store.setBrandId(fuelStationInfo.getStationId());
                store.setPhoneNumber(fuelStationInfo.getPhoneNumber());
                store.setLatitude(Double.valueOf(fuelStationInfo.getLatitude()));
                store.setLongitude(Double.valueOf(fuelStationInfo.getLongitude()));
                // The fuel hours become the store's standard hours.
                store.setStandardHours((fuelStationInfo.getFuelHours()));
                stores.add(store);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return stores;
    }

    /**
     * Posts null at once when latitude, longitude and zip code are all empty. Otherwise the
     * LiveData later receives a wrapper: status 200 with the SLocResponse on success, or the
     * error's HTTP status, error string and the BaseNetworkError itself as data. Observers must
     * therefore check the status before treating the data as an SLocResponse.
     */
    public MutableLiveData<ResponseDataWrapper> fetchStoreListFromSLocAPI(final SLocRequest sLocRequest) {
        final MutableLiveData<ResponseDataWrapper> responseLiveData = new MutableLiveData<>();
        if(TextUtils.isEmpty(sLocRequest.getLatitude()) && TextUtils.isEmpty(sLocRequest.getLongitude()) && TextUtils.isEmpty(sLocRequest.getZipCode())) {
            responseLiveData.postValue(null);
        }else{
            // One wrapper object is created for each call and filled by whichever delegate method
            // runs.
            final ResponseDataWrapper genericResponseObject = new ResponseDataWrapper<SLocResponse>();
            HandleStoreLocator handleStoreLocator = new HandleStoreLocator(new BaseNetworkDelegate<SLocResponse>() {
                @Override
                public void onSuccess(SLocResponse response) {
                    genericResponseObject.setData(response);
                    genericResponseObject.setStatus(200);
                    responseLiveData.postValue(genericResponseObject);
                    AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,"STORE LOCATOR SUCCESS RESPONSE",true);
                }

                @Override
                public void onError(@Nullable BaseNetworkError returnedError) {
                    ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.NEARBY_STORE_INFO_ERROR, "" + returnedError.getHttpStatus(), returnedError.getErrorString());
                    AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,"STORE LOCATOR ERROR CODE : "+ returnedError.getHttpStatus() +"",true);
                    genericResponseObject.setStatus(returnedError.getHttpStatus());
                    genericResponseObject.setErrorString(returnedError.getErrorString());
                    genericResponseObject.setData(returnedError);
                    responseLiveData.postValue(genericResponseObject);
                }
            }, sLocRequest, true); // true selects the store locator request
            // Starts the request; the LiveData returned below is filled later by the delegate.
            handleStoreLocator.startNwConnection();

        }
        return responseLiveData;
    }

    /**
     * Returns an empty list for a null response or missing content. Entries must pass
     * SLocUtils.checkStoreEligibility, and entries that parse to null are skipped without
     * counting. The method stops once 10 stores have been added, so 15 valid eligible entries
     * yield the first 10 in response order.
     */
    public ArrayList<Store> getStoresFromSLocResponse(final SLocResponse sLocResponse) {
        SLocStores sLocStores = sLocResponse == null? null : sLocResponse.getStores();
        ArrayList<Store> storeList = new ArrayList<>();
        if (sLocStores!= null && sLocStores.getContent() != null) {
            for (Content content: sLocStores.getContent()) {
                if (SLocUtils.checkStoreEligibility(content)) {
                    Store store  = SLocUtils.parseSLocContentToStore(content);
                    if(store != null) {
                        storeList.add(store);
                    }
                    // Checked right after each eligible entry, so the list never grows beyond 10.
                    if(storeList.size() == 10){
                        return storeList;
                    }
                }
            }
        }
        return storeList;
    }

    /**
     * Works like fetchStoreListFromSLocAPI, but there is no check for empty input, the request is
     * built for fuel stations, and errors are reported as gas locator errors.
     */
    public MutableLiveData<ResponseDataWrapper> fetchGasStationsListFromSLocAPI(SLocRequest sLocRequest) {
        final MutableLiveData<ResponseDataWrapper> responseLiveData = new MutableLiveData<>();
        final ResponseDataWrapper genericResponseObject = new ResponseDataWrapper<SLocResponse>();
        HandleStoreLocator handleStoreLocator = new HandleStoreLocator(new BaseNetworkDelegate<SLocResponse>() {
            @Override
            public void onSuccess(SLocResponse response) {
                genericResponseObject.setData(response);
                genericResponseObject.setStatus(200);
                responseLiveData.postValue(genericResponseObject);
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,"Gas station locator success",true);
            }

            @Override
            public void onError(@Nullable BaseNetworkError returnedError) {
                ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.GAS_LOCATOR_ERROR, returnedError.getHttpStatus()+"", returnedError.getErrorString());
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,"Gas station locator error code: ",true);
                genericResponseObject.setStatus(returnedError.getHttpStatus());
                genericResponseObject.setErrorString(returnedError.getErrorString());
                genericResponseObject.setData(returnedError);
                responseLiveData.postValue(genericResponseObject);
            }
        }, sLocRequest, false); // false selects the gas station locator request
        handleStoreLocator.startNwConnection();
        return responseLiveData;
    }

    /**
     * Maps the SLoc fuel station entries into Store objects with no limit on count. Entries with a
     * null name or the excluded station name are skipped, and an entry that throws
     * NullPointerException while mapping is dropped and reported through AnalyticsModuleHelper.
     */
    public ArrayList<Store> getGasStationSlocResponse(SLocResponse sLocResponse) {
        SLocStores sLocStores = sLocResponse == null? null : sLocResponse.getFuelStations();
        ArrayList<Store> storeList = new ArrayList<>();
        if (sLocStores!= null && sLocStores.getContent() != null) {
            for (Content fTstores: sLocStores.getContent()) {
                if (fTstores.getStoreName() == null || fTstores.getStoreName().equalsIgnoreCase(UNITED_EXPRESS_GAS_STATION)) continue;
                String brandId = "";
                // The brand id stays "" when the brand or its id is missing, so a missing brand
                // doesn't drop the entry.
                if(fTstores.getBrand() != null && fTstores.getBrand().getBrandId() != null) {
                    brandId = fTstores.getBrand().getBrandId();
                }try {
                Store store = new Store();
                store.setName(fTstores.getStoreName());
                store.setCity(Utils.toCamelCase(fTstores.getAddress().getCity()).trim());
                store.setState(fTstores.getAddress().getState().trim());
                store.setZipCode(fTstores.getAddress().getZipcode().trim());
                // The address line is trimmed before toCamelCase, while for city the trim follows
                // the conversion.
                store.setAddress(Utils.toCamelCase(fTstores.getAddress().getLine1().trim()));
                // The distance is turned into a String by concatenation.
                store.setDistance(""+fTstores.getDistance());
                store.setStoreId(fTstores.getLocationId());
                store.setBrandId(brandId);
                store.setPhoneNumber(fTstores.getPhone());
                // doubleValue on a null coordinate throws NullPointerException, which the catch
                // below turns into a skipped entry.
                store.setLatitude(fTstores.getLatitude().doubleValue());
                store.setLongitude(fTstores.getLongitude().doubleValue());
                store.setStandardHours(SLocUtils.getStoreHoursAsString(fTstores.getHours()));
                storeList.add(store);
            }catch (NullPointerException e){
                // Only NullPointerException is caught here; any other exception from mapping
                // leaves this method.
                AnalyticsModuleHelper.appReportError(e);
            }
            }
        }
        return storeList;
    }
}
