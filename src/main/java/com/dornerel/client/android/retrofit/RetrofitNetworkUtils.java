/*
 * Builds the HTTP header maps, Retrofit clients and JSON bodies used by the app's network calls,
 * and renews an expired access token with a refresh-token grant. Each token-bearing header builder
 * works the same way: it adds fixed values, swaps in a token from
 * ExternalNwTaskHandler.checkTokenExpiration() when Utils.isTokenExpired() holds and
 * GlobalSettings.isVisited is false, and then adds bearer and cookie headers if a token remains.
 * renewExpiredTokenFromAPI sends the refresh request asynchronously and reports back through a
 * LiveData. On success the new token goes to preferences and GlobalSettings, isVisited is set and
 * a profile task is queued. An empty refresh token, or a 400 or 401 reply, clears user state and
 * shows a message instead.
 */
package com.dornerel.client.android.retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import com.auth0.android.jwt.DecodeException;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.RenewTokenResponse;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.APIServiceEndPoints;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskHandler;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.HandleRenewToken;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitNetworkUtils {
    /**
     * Seconds used for the connect, read and write timeouts of every client built by
     * getRetrofitInstance.
     */
    private static final int TIMEOUT = 60;

    /**
     * Set to true just before the renew call is enqueued and set back to false in both callbacks.
     * The empty-refresh-token path and the DecodeException path leave it untouched.
     */
    private static boolean mIsRenewTokenInProgress = false;

    private static String TAG = "RetrofitNetworkUtils";

    /**
     * Picks one of two API-key header sets. For example, with is_NIMBUS_URL false and a baseUrl
     * containing "YCS/offer", it uses the unprefixed SWY_ keys. Otherwise it uses the X-SWY_ keys,
     * with version 1.1 on the nimbus setting and 1.5 without it. baseUrl must be non-null because
     * contains() is called on it.
     */
    public static Map<String, String> getCommonHeaders(String baseUrl, String token) {
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("Content-Type", "application/json");
        if (!GlobalSettings.is_NIMBUS_URL && (baseUrl.contains("YCS/offer")
                || baseUrl.contains("shoppingList/default/details"))) {
            mMap.put("SWY_API_KEY", NetworkConnectionHttps.SWY_MOBILE_API_KEY);
            mMap.put("SWY_BANNER", NetworkConnectionHttps.brandName);
            mMap.put("SWY_VERSION", NetworkConnectionHttps.appVersion);
        } else {
            if (GlobalSettings.is_NIMBUS_URL) {
                mMap.put("X-SWY_VERSION", "1.1");
            } else {
                mMap.put("X-SWY_VERSION", "1.5");

            }
            mMap.put("X-SWY_BANNER", NetworkConnectionHttps.brandName);
            mMap.put("X-SWY_API_KEY", NetworkConnectionHttps.SWY_MOBILE_API_KEY);
        }
        mMap.put("User-Agent", "");
        mMap.put("http.protocol.cookie-policy", "compatibility");
        mMap.put("CLIENT_APP_VERSION", GlobalSettings.getSingleton().getAppVersion() == null ? "" : GlobalSettings.getSingleton().getAppVersion());
        mMap.put("CLIENT_ID", "");
        mMap.put("Accept", "application/json");
        // HashMap.put replaces the X-SWY_BANNER value set above. On the unprefixed-key branch it
        // adds an X-SWY_BANNER header next to SWY_BANNER.
        if (Utils.isAcmeMarketFlavor() && baseUrl.contains("/getcloseststores")) {
            mMap.put("X-SWY_BANNER", "northgate grocer");
        }
        // The caller's token is replaced when it has expired. handleRenewTokenSuccess sets
        // isVisited to true, so this check is skipped after a successful renewal.
        if (Utils.isTokenExpired() && !GlobalSettings.isVisited) {
            token = ExternalNwTaskHandler.checkTokenExpiration();
        }
        // A null or empty token leaves out all three auth headers, so the request goes out without
        // credentials.
        if (!TextUtils.isEmpty(token)) {
            mMap.put("Authorization",
                    "Bearer " + token);
            mMap.put("Cookie",
                    "swyConsumerDirectoryPro=" + token);
            mMap.put("X-swyConsumerlbcookie",
                    GlobalSettings.getSingleton().loadBalancerCookie);
            // Only masked placeholders are logged for the token-bearing headers.
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "Authorization : Bearer ***");
                LogAdapter.verbose(TAG, "Cookie : swyConsumerDirectoryPro=***");
                LogAdapter.verbose(TAG, "X-swyConsumerlbcookie : swyConsumerDirectoryPro=***");
            }
        }
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "Content-Type : application/json");
            LogAdapter.verbose(TAG, "User-Agent : ");
            LogAdapter.verbose(TAG, "Accept : application/json");
            LogAdapter.verbose(TAG, "http.protocol.cookie-policy : compatibility");
            LogAdapter.verbose(TAG, "CLIENT_APP_VERSION : " + GlobalSettings.getSingleton().getAppVersion());
            LogAdapter.verbose(TAG, "CLIENT_ID : ");
            // Repeats the branch condition from the top, so the log lists the same header set that
            // was put into the map.
            if (!GlobalSettings.is_NIMBUS_URL && (baseUrl.contains("YCS/offer")
                    || baseUrl.contains("shoppingList/default/details"))) {
                LogAdapter.verbose(TAG, "SWY_API_KEY : " + NetworkConnectionHttps.SWY_MOBILE_API_KEY);
                LogAdapter.verbose(TAG, "SWY_BANNER : " + NetworkConnectionHttps.brandName);
                LogAdapter.verbose(TAG, "SWY_VERSION : " + NetworkConnectionHttps.appVersion);
            } else {
                if (GlobalSettings.is_NIMBUS_URL) {
                    LogAdapter.verbose(TAG, "X-SWY_VERSION : 1.1");

                } else {
                    LogAdapter.verbose(TAG, "X-SWY_VERSION : 1.5");
                }
                LogAdapter.verbose(TAG, "X-SWY_BANNER : " + NetworkConnectionHttps.brandName);
                LogAdapter.verbose(TAG, "X-SWY_API_KEY : " + NetworkConnectionHttps.SWY_MOBILE_API_KEY);

            }
        }
        return mMap;
    }

    /**
     * Builds a new OkHttpClient and Retrofit on every call, with nothing cached. A null baseUrl
     * falls back to CLOUD_SERVICE_PREFIX_URL. The RxJava2 adapter subscribes calls on the io
     * scheduler, and Gson converts the bodies.
     */
    public static Retrofit getRetrofitInstance(String baseUrl) {
        RxJava2CallAdapterFactory rxAdapter = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl == null ? AllURLs.CLOUD_SERVICE_PREFIX_URL : baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(rxAdapter)
                .build();
    }

    /**
     * The banner comes from the brand_name string resource, lower-cased. Expired tokens are
     * handled as in getCommonHeaders, but only an Authorization header is added, with no cookie
     * headers.
     */
    public static Map<String, String> getCompanionHeaders(String token) {
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("Content-Type", "application/json");
        mMap.put("x-swy_version", "1.1");
        mMap.put("x-swy-application-type", "native-mobile");
        mMap.put("x-swy_api_key", "emmd");
        mMap.put("x-swy_banner", GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.brand_name).toLowerCase());
        if (Utils.isTokenExpired() && !GlobalSettings.isVisited) {
            token = ExternalNwTaskHandler.checkTokenExpiration();
        }
        if (!TextUtils.isEmpty(token)) {
            mMap.put("Authorization",
                    "Bearer " + token);
        }
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "Content-Type : application/json");
            LogAdapter.verbose(TAG, "x-swy-application-type : native-mobile");
            LogAdapter.verbose(TAG, "X-SWY_VERSION : 1.1");
            LogAdapter.verbose(TAG, "X-SWY_API_KEY : " + NetworkConnectionHttps.SWY_MOBILE_API_KEY);
            LogAdapter.verbose(TAG, "Authorization : Bearer ***");
        }
        return mMap;
    }

    /**
     * Unlike the other builders, this one reads the token from GlobalSettings itself. It adds the
     * auth headers only when the token is non-empty and the user is also marked logged in. The
     * x-swy-date value is Date.toString() of the current time, and the correlation id is read from
     * preferences.
     */
    public static Map<String, String> getUCAHeaders() {
        long time = System.currentTimeMillis();
        Date currentDate = new Date(time);
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("x-swy_banner", GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.brand_name).toLowerCase());
        mMap.put("x-swy-correlation-id", GlobalSettings.getSingleton().getRandomUUIDfromPref());
        mMap.put("x-swy-client-id", "mobile-android-portal");
        mMap.put("Accept", "application/vnd.examplemart.v1+json");
        mMap.put("x-swy-date", currentDate.toString());
        mMap.put("User-Agent", "Android");
        mMap.put("Ocp-Apim-Subscription-Key", AllURLs.VAL_OCP_APIM_SUBSCRIPTION);
        String token = GlobalSettings.getSingleton().getToken();
        if (Utils.isTokenExpired() && !GlobalSettings.isVisited) {
            token = ExternalNwTaskHandler.checkTokenExpiration();
        }
        if (!TextUtils.isEmpty(token) && GlobalSettings.getSingleton().getIsLoggedIn()) {
            mMap.put("Authorization", "Bearer " + token);
            mMap.put("Cookie", "swyConsumerDirectoryPro=" + token);
            mMap.put("X-swyConsumerlbcookie", GlobalSettings.getSingleton().loadBalancerCookie);
        }
        // Put last, so this vendor media type is the Content-Type of every UCA header map.
        mMap.put("Content-Type", "application/vnd.examplemart.v1+json");
        return mMap;
    }

    /**
     * Starts from a copy of the UCA headers and adjusts them by service type. For example, 8
     * replaces Content-Type with the merge-patch type, 0 adds empty If-None-Match and
     * If-Modified-Since headers, and 2 or 3 add an empty If-Match. An id such as 5 returns the UCA
     * headers unchanged.
     */
    public static Map<String, String> getHeaders(int serviceTypId) {
        Map<String, String> headMap = new HashMap<String, String>();
        headMap.putAll(getUCAHeaders());
        if (serviceTypId == 2 || serviceTypId == 3) {
            headMap.put("If-Match", "");
            headMap.put("Content-Type", "application/vnd.examplemart.v1+json");
        } else if (serviceTypId == 0) {
            headMap.put("If-None-Match", "");
            headMap.put("If-Modified-Since", "");
        } else if (serviceTypId == 8) {
            headMap.put("Content-Type", "application/vnd.examplemart.v1.merge-patch+json");
        } else if (serviceTypId == 1) {
            headMap.put("Content-Type", "application/vnd.examplemart.v1+json");
        }
        return headMap;
    }

    /**
     * Optional profile fields are written only when non-empty, so absent values leave their keys
     * out rather than sending blanks. getmTerms() must be non-null: "TRUE" or "true" gives "Y",
     * and anything else gives "N".
     */
    public static String getAccountJson(UserProfile profile) throws JSONException {
        JSONObject signUpJsonObject = new JSONObject();

        if (!TextUtils.isEmpty(profile.getEmail())) {
            signUpJsonObject.put("emailId", profile.getEmail());
        }
        if (!TextUtils.isEmpty(profile.getPassword())) {
            signUpJsonObject.put("password", profile.getPassword());
        }
        if (!TextUtils.isEmpty(profile.getFirstName())) {
            signUpJsonObject.put("firstName", profile.getFirstName());
        }
        if (!TextUtils.isEmpty(profile.getLastName())) {
            signUpJsonObject.put("lastName", profile.getLastName());
        }
        if (!TextUtils.isEmpty(profile.getSafeWayCard())) {
            signUpJsonObject.put("clubCardNumber", profile.getSafeWayCard());
        }
        signUpJsonObject.put("terms", profile.getmTerms().equalsIgnoreCase("true") ? "Y" : "N");

        StoreInfoPreferences mStoreInfoPreferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        // The zip code is added only when both the selected store's string form and its zip code
        // are non-empty.
        if (!TextUtils.isEmpty(mStoreInfoPreferences.getSelectedStore().toString()) && !TextUtils.isEmpty(mStoreInfoPreferences.getSelectedStore().getZipCode())) {
            signUpJsonObject.put("zipCode", mStoreInfoPreferences.getSelectedStore().getZipCode());
        }
        JSONObject prefObject = new JSONObject();
        JSONArray storesArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        // The preferred-store entry is always built. It is attached only together with
        // emailOffers, so when emailOffers is empty "preferences" is sent as an empty object.
        jsonObject.put("storeId", mStoreInfoPreferences.getSelectedStore().getStoreId());
        jsonObject.put("storePreference", "Preferred");
        storesArray.put(jsonObject);
        if (!TextUtils.isEmpty(profile.getEmailOffers())) {
            prefObject.put("emailOffers", profile.getEmailOffers());
            prefObject.put("stores", storesArray);
        }
        signUpJsonObject.put("preferences", prefObject);
        JSONArray phoneArray = new JSONArray();
        JSONObject phoneObject = new JSONObject();
        // The phone array always has one entry with an empty type. With org.json, putting a null
        // number removes the key, so that entry then has only "type".
        phoneObject.put("type", "");
        phoneObject.put("number", profile.getPhoneNumber());
        phoneArray.put(phoneObject);
        signUpJsonObject.put("phone", phoneArray);
        // An empty digital-receipt value is sent as "N". A null value would throw, because equals
        // is called on it.
        signUpJsonObject.put("digitalReceipt", !profile.getmDigitalReceipt().equals("") ? profile.getmDigitalReceipt() : "N");
        return signUpJsonObject.toString();
    }

    /**
     * Starts from a generic server message. Status 301 and 404, and 304 through 308, switch to the
     * Wi-Fi troubleshooting text. For example, 500 or 0 keeps the generic text.
     */
    public static void showErrorMessage(int statusCode, String title, Context context) {
        new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        String errorMessageDownloadImage = "Unable to connect to the server, please try again later.";
        switch (statusCode) {
            case 301:
            case 404:
                errorMessageDownloadImage = "Unable to connect to the network.  If you are using Wi-Fi attempt to troubleshoot or turn your Wi-Fi connection off.";
                break;
            case 304:
            case 305:
            case 306:
            case 307:
            case 308:
                errorMessageDownloadImage = "Unable to connect to the network.  If you are using Wi-Fi attempt to troubleshoot or turn your Wi-Fi connection off.";
                break;
        }

        // A null title skips analytics tracking, but the dialog is still shown.
        if (title != null) {
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(title, statusCode + "", errorMessageDownloadImage);
        }
        if (errorMessageDownloadImage.trim().length() > 0) {
            Utils.showMessage(context, "", errorMessageDownloadImage, null);
        }
    }

    /**
     * Marks the wrapper with ERROR_CODE_FOR_NULL and clears its data. postValue lets this run from
     * a network callback thread as well as the main thread.
     */
    private static void setupAndPostNullData(MutableLiveData<ResponseDataWrapper> responseLiveData, ResponseDataWrapper responseData) {
        responseData.setStatus(ResponseDataWrapper.ERROR_CODE_FOR_NULL);
        responseData.setData(null);
        responseLiveData.postValue(responseData);
    }

    /**
     * Returns the LiveData at once, and its value is posted later. Every path that reaches the
     * network posts exactly once: from onResponse, onFailure or the DecodeException handler.
     */
    public static MutableLiveData<ResponseDataWrapper> renewExpiredTokenFromAPI() {
        MutableLiveData<ResponseDataWrapper> responseLiveData = new MutableLiveData<ResponseDataWrapper>();
        ResponseDataWrapper<RenewTokenResponse> responseData = new ResponseDataWrapper<RenewTokenResponse>();
        LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
        AppPreferences mAppPreferences = new AppPreferences(GlobalSettings.getSingleton().getAppContext().getApplicationContext());
        // Without a refresh token no request is made. The user is marked logged out, a null result
        // is posted, and the failure cleanup and dialog run right away.
        if (TextUtils.isEmpty(mAppPreferences.getRefreshToken())) {
            loginPreferences.setIsLoggedIn(false);
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, " Refresh token empty ", true);
            setupAndPostNullData(responseLiveData, responseData);
            handleRenewTokenFailure();
        } else {
            try {
                String clientId = mAppPreferences.getClientId();
                String clientSecrete = mAppPreferences.getClientSecret();
                String oktaHostName = mAppPreferences.getOktaHostName();
                String oktaUri = mAppPreferences.getOktaUri();
                String refreshToken = mAppPreferences.getRefreshToken();
                // The client id and secret are joined as "id:secret" for HTTP Basic auth. NO_WRAP
                // keeps the Base64 text on one line so it is valid inside a header.
                String clientIDClientSecret = clientId + ":" + clientSecrete;
                String clientIDClientSecrateBASE64 = Base64.encodeToString(clientIDClientSecret.getBytes(), Base64.NO_WRAP);
                // The refresh token is appended as is, without URL-encoding.
                String requestBody = "grant_type=refresh_token&scope=openid profile offline_access&refresh_token=" + refreshToken;
                String URLFILED = oktaHostName + oktaUri;
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG, "Renew URL type: " + URLFILED);
                }
                AnalyticsModuleHelper.addUserSession("Grant Type", " Refresh ");
                // base URL (scheme and host) and the path below it, split at the first single "/"
                String[] baseUrls = URLFILED.split("(?<=[^/:])/(?=[^/])", 2);
                String baseUrl = null;
                if (baseUrls != null && baseUrls.length > 0) {
                    // The trailing slash is added because Retrofit rejects a base URL that does
                    // not end in "/".
                    baseUrl = baseUrls[0] + "/";
                }
                APIServiceEndPoints endPoints = getRetrofitInstance(baseUrl).create(APIServiceEndPoints.class);
                String url= "";
                // With no path after the host, url stays "" and the request goes to the base URL
                // itself.
                if (baseUrls != null && baseUrls.length > 1) {
                    url = baseUrls[1];
                }
                Map<String,String> headerObject = getHeadersForRenewToken(clientIDClientSecrateBASE64, URLFILED);
                RequestBody body = RequestBody.create(MediaType.parse("text/plain"), requestBody);
                mIsRenewTokenInProgress = true;
                Call<RenewTokenResponse> call = endPoints.renewToken(url, headerObject, body);
                call.enqueue(new Callback<RenewTokenResponse>() {
                    @Override
                    public void onResponse(Call<RenewTokenResponse> call, Response<RenewTokenResponse> response) {
                        // On a 2xx reply the body must be non-null, because getAccess_token() is
                        // called on it directly.
                        if (response.isSuccessful()) {
                            responseData.setStatus(response.code());
                            responseData.setData(response.body());
                            handleRenewTokenSuccess(response.body().getAccess_token());
                        } else {
                            responseData.setStatus(response.code());
                            // Only 400 and 401 trigger the cleanup. Other error codes, such as
                            // 500, post the status with null data and leave the user's session as
                            // it was.
                            if(response.code()==400 || response.code()==401) {
                                handleRenewTokenFailure();
                            }
                        }
                        mIsRenewTokenInProgress = false;
                        responseLiveData.postValue(responseData);
                    }

                    @Override
                    public void onFailure(Call<RenewTokenResponse> call, Throwable t) {
                        setupAndPostNullData(responseLiveData, responseData);
                        mIsRenewTokenInProgress = false;
                    }
                });

            } catch (DecodeException e) {
                // On a decode failure the null result is posted without the failure cleanup.
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG, "Exception : " + e.toString());
                }
                setupAndPostNullData(responseLiveData, responseData);
            }

        }
        return responseLiveData;
    }

    /**
     * Clears the user's data, logs the event, and shows one of two dialogs on the UI context. The
     * single-sign-on wording is used when no stored password exists, and the standard wording
     * otherwise. getDecryptedPassword() must not return null.
     */
    private static void handleRenewTokenFailure(){
        HandleRenewToken.cleanupUserChanges();
        AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, GlobalSettings.getSingleton().getAppContext().getString(R.string.okta_appdynamics_log), true);
        LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
        String password = loginPreferences.getDecryptedPassword();
        if(password.isEmpty()){
            Utils.showMessage(GlobalSettings.getSingleton().getUiContext(), GlobalSettings.getSingleton().getAppContext().getString(R.string.okta_handle_error_sso_title), GlobalSettings.getSingleton().getAppContext().getString(R.string.okta_handle_error_sso_msg), null);
        }else {
            Utils.showMessage(GlobalSettings.getSingleton().getUiContext(), GlobalSettings.getSingleton().getAppContext().getString(R.string.okta_handle_error_title), GlobalSettings.getSingleton().getAppContext().getString(R.string.okta_handle_error_message), null);
        }
    }

    /**
     * Writes the new token to AppPreferences, GlobalSettings and the LoginPreferences seed, so
     * later header builds pick it up. Setting isVisited to true stops the header builders from
     * running the expiry check again. updateProfile then queues the profile refresh with this
     * token.
     */
    private static void handleRenewTokenSuccess(String accessToken){
        LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
        AppPreferences mAppPreferences = new AppPreferences(GlobalSettings.getSingleton().getAppContext().getApplicationContext());
        mAppPreferences.setAccessToken(accessToken);
        GlobalSettings.isVisited = true;
        GlobalSettings.getSingleton().setToken(accessToken);
        loginPreferences.setAccessTokenSeed(accessToken);
        updateProfile(accessToken);
    }

    /**
     * Fixed headers for the token endpoint. Basic credentials go in Authorization, and the body is
     * declared form-urlencoded.
     */
    private static Map<String,String> getHeadersForRenewToken(String clientIDClientSecrateBASE64, String URLFILED){

            Map<String, String> mMap = new HashMap<String, String>();
            mMap.put("Accept", "application/json");
            mMap.put("Authorization", "Basic " + clientIDClientSecrateBASE64);
            mMap.put("Content-Type", "application/x-www-form-urlencoded");
            mMap.put("banner", "examplemart");
            mMap.put("appversion", "10.9.0");
            mMap.put("platform", "Android");
            return mMap;

    }
    /**
     * The token is passed as the task's object and the task is added to the shared
     * ExternalNwTaskScheduler instance.
     */
    private static void updateProfile(String token){
        // task type 1 refreshes the user profile with the new token
        ExternalNwTask newTask = new ExternalNwTask(1);
        newTask.setObj(token);
        ExternalNwTaskScheduler.getInstance().addTask(newTask);
    }

    /**
     * The signature is computed over banner, then timestamp, then cloud key, in that order. The
     * same timestamp is sent as REQUEST_TIME. If hashing fails inside getCloudSignature,
     * SWY_SIGNATURE is sent as an empty string.
     */
    public static Map<String, String> getConfigurationServiceHeader(String strBanner) {
        Map<String, String> hashmap = new HashMap<> ();
        try {
            String requestTimeStamp = NetUtils.getUnixTime();
            String strBodyString = strBanner + requestTimeStamp + AllURLs.getCloudKey();
            String strSoapSignature = getCloudSignature(strBodyString);
            hashmap.put("REQUEST_TIME", requestTimeStamp);
            hashmap.put("SWY_SIGNATURE", strSoapSignature);
            hashmap.put("SWY_CLOUD_API_VER", "2.0");
            if(LogAdapter.DEVELOPING){
                LogAdapter.debug("******** HEADER_CLOUD_REQUEST_TIME ******", requestTimeStamp);
                LogAdapter.debug("******** HEADER_CLOUD_SIGNATURE ******", strSoapSignature);
                LogAdapter.debug("******** HEADER_CLOUD_API_VER ******", "2.0");
            }
        } catch (NoSuchAlgorithmException e) {
            if(LogAdapter.DEVELOPING) {
                e.printStackTrace();
            }
        }
        return hashmap;
    }
    /**
     * SHA-1 over the string's bytes in the platform default charset gives a 20-byte digest.
     * NO_WRAP Base64 turns that into 28 characters. Any exception, not only a missing algorithm,
     * returns "" instead of being thrown.
     */
    private static String getCloudSignature(String item) throws NoSuchAlgorithmException {
        String strDigestItem = "";
        try {
            if(LogAdapter.DEVELOPING){
                LogAdapter.debug("******** CLOUD_SIGNATURE ******", "cloud signature digest started");
            }
            MessageDigest messageDigestsignature = MessageDigest.getInstance("SHA1");
            byte[] signature = messageDigestsignature.digest(item.getBytes());
            strDigestItem = Base64.encodeToString(signature,Base64.NO_WRAP);
            if(LogAdapter.DEVELOPING){
                LogAdapter.debug("******** CLOUD_SIGNATURE ******", "cloud signature digest ended");
            }
        } catch (Exception e) {
            return "";
        }
        return strDigestItem;
    }
}
