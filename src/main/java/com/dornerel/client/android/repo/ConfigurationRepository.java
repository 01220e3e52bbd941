/*
 * Fetches the remote app configuration and applies it to global state and preferences.
 * configurationService clears any stored shutdown message, builds the request URL from the app
 * name, store ID, app version, OS release and ZIP code plus an environment suffix chosen by build
 * type, and enqueues the call. The returned LiveData becomes true whenever any HTTP response
 * arrives and false on a network failure. handleConfigurationResponse either applies a successful
 * body (token-endpoint client details into AppPreferences, feature flags into numbered
 * GlobalSettings config slots, and the shutdown message) or, for a null body, sets fallback flags.
 * Most effects land in static GlobalSettings fields.
 */
package com.dornerel.client.android.repo;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.net.APIServiceEndPoints;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ExternalNwTaskHandler;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.ShutdownMessagingPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.responses.ConfigurationServiceResponse;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.retrofit.ServiceGenerator;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.util.ApiConstants;
import com.dornerel.client.android.util.ApptentiveUtils;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigurationRepository {

    public static final String TAG="ConfigurationApiService";
    private static ConfigurationRepository configurationRepository;

    public static ConfigurationRepository getInstance() {
        if (configurationRepository == null) {
            configurationRepository = new ConfigurationRepository();
        }
        return configurationRepository;
    }

    public MutableLiveData<Boolean> configurationService() {
             // Stored shutdown prefs are cleared before the request, so no earlier shutdown
             // message survives a failed call.
             new ShutdownMessagingPreferences(GlobalSettings.getSingleton().getAppContext()).cleanShutdownPref();
            final MutableLiveData<Boolean> isConfiguredLiveData = new MutableLiveData<>();
            APIServiceEndPoints apiServiceEndPoints = ServiceGenerator.getInstance(ApiConstants.getCloudServiceAppVersionUrl()).createService(APIServiceEndPoints.class);
            String url = creatingConfigurationUrl();
            Map<String, String> headerMap = RetrofitNetworkUtils.getConfigurationServiceHeader(url);
            apiServiceEndPoints.getConfigurationService(url, headerMap).enqueue(new Callback<ConfigurationServiceResponse>() {

                        @Override
                        public void onResponse(Call<ConfigurationServiceResponse> call, Response<ConfigurationServiceResponse> response) {
                                // A null body, such as from an unsuccessful HTTP status where
                                // Retrofit gives no body, still reaches this point. Global state
                                // is updated before observers are told true, and they are told
                                // true even in the null-body case.
                                handleConfigurationResponse(response.body());
                                isConfiguredLiveData.setValue(true);
                        }

                        @Override
                        public void onFailure(Call<ConfigurationServiceResponse> call, Throwable t) {
                            isConfiguredLiveData.setValue(false);
                            if (LogAdapter.DEVELOPING) {
                                LogAdapter.verbose(TAG, "Exception : " + t.toString());
                            }
                            // The failure is reported to analytics under the same tag used for a
                            // non-zero ack, with status text "200" and no body.
                            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.CONFIGURATION_SERVICE_ERROR, "200", null);

                        }
                    });
            return isConfiguredLiveData;
    }

    /**
     * Placeholders "%@" are filled left to right by replaceFirst. The first takes the app name;
     * addStoreIdToUrl then adds the external store ID; the next three take app version, OS release
     * and ZIP code, in that order. The call order decides which value lands in which slot, and a
     * template with fewer placeholders silently drops the extra values.
     */
    private String creatingConfigurationUrl() {
        String url = AllURLs.getCloudServiceAppVersionUrl().replaceFirst("%@", AllURLs.getAppName());
        url = new AllURLs().addStoreIdToUrl(url, new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID());
        url = url.replaceFirst("%@", Utils.getAppVersion()).replaceFirst("%@", Build.VERSION.RELEASE).replaceFirst("%@", Utils.getZipCode());
        return getEnvironment(url);
    }

    /**
     * Appends an envt query parameter chosen by AllURLs.BUILD_TYPE. For example, 3 yields url +
     * "&envt=prod"; 1 and 7 both give qa2; 2 and 9 both give qai. Any unlisted value, such as 6,
     * returns the URL unchanged. The suffix begins with "&", so the URL needs an existing query
     * string.
     */
    private String getEnvironment(String url) {
        String ensurl = "";
        switch (AllURLs.BUILD_TYPE) {
            case 1:
                ensurl = url + "&envt=qa2";
                break;
            case 2:
                ensurl = url + "&envt=qai";
                break;
            case 3:
                ensurl = url + "&envt=prod";
                break;
            case 4:
                ensurl = url + "&envt=qa1";
                break;
            case 5:
                ensurl = url + "&envt=prf";
                break;
            case 7:
                ensurl = url + "&envt=qa2";
                break;
            case 9:
                ensurl = url + "&envt=qai";
                break;
            default:
                ensurl = ensurl + url;
                break;
        }
        return ensurl;
    }

    private void handleConfigurationResponse(ConfigurationServiceResponse responseBody) {
        if (responseBody != null) {
            if(LogAdapter.DEVELOPING) {
                LogAdapter.verbose("configurationService()", responseBody.toString());
            }

            // An ack of "0" is the success case, and getAck() must not be null here. Any other ack
            // only reports an analytics error and leaves settings untouched.
            if (responseBody.getAck().equals("0")) {
                GlobalSettings.FF_COMPLETED = true;
                setConfigurationClientMapAttributes(responseBody.getConfigurationURLDetails());
                setFeaturesValue(responseBody.getFeatures());
                setConfigurationMessage(responseBody.getMessages());
                AppPreferences appPreferences = new AppPreferences(GlobalSettings.getSingleton().getMainActivity());

                LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getMainActivity());

                GlobalSettings.readAppConfiguration();
                // The upgrade flag is consumed once: the first successful configuration after an
                // upgrade clears it and turns on the full-screen ad flag.
                if (loginPreferences.getIsAppUpgraded()) {
                    loginPreferences.setIsAppUpgraded(false);
                    loginPreferences.setIsShowFullScreenAd(true);
                }

            } else {
                ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.CONFIGURATION_SERVICE_ERROR, "200", responseBody.toString());
            }

        } else {
            // With no body, the flags that the success path forces on are set here too, and
            // FF_FAILED records that configuration did not load. FF_COMPLETED is left as it was.
            GlobalSettings.is_NIMBUS_URL = true;
            GlobalSettings.setConfiginfo(9, true);
            GlobalSettings.is_az_enabled = true;
            GlobalSettings.FF_FAILED = true;
        }
    }

    /**
     * Only entries whose service name equals token_endpoint, ignoring case, are stored. When
     * several match, the last one wins, because each overwrites the same preferences. A null or
     * empty list changes nothing.
     */
    private void setConfigurationClientMapAttributes(List<ConfigurationServiceResponse.ConfigurationURLDetails> clientMaps) {
        if (clientMaps != null && clientMaps.size() > 0) {
            AppPreferences uidPreferences = new AppPreferences(GlobalSettings.getSingleton().getMainActivity());
            for (int i = 0; i < clientMaps.size(); i++) {
                if (clientMaps.get(i).getSvcName().toString().equalsIgnoreCase("token_endpoint")) {
                    uidPreferences.setClientId(clientMaps.get(i).getClientId());
                    uidPreferences.setClientSecret(clientMaps.get(i).getClientSecret());
                    uidPreferences.setOktaUri(clientMaps.get(i).getUri());
                    uidPreferences.setOktaHostName(clientMaps.get(i).getHostName());
                    uidPreferences.setOktaSvcName(clientMaps.get(i).getSvcName());
                    uidPreferences.setOktaAuthNUrl(clientMaps.get(i).getAuthNUrl());
                }
            }
        }
    }

    private void setFeaturesValue(ConfigurationServiceResponse.ConfigurationFeatures features) {
        if (features != null) {
            // Each feature flag goes to a fixed numbered config slot, and readers of those slots
            // depend on these numbers.
            GlobalSettings.setConfiginfo(1, features.isRx());
            GlobalSettings.setConfiginfo(2, features.isPh());
            GlobalSettings.setConfiginfo(3, features.isFl());
            GlobalSettings.setConfiginfo(4, features.isRw());
            GlobalSettings.setConfiginfo(6, features.isSa());
            GlobalSettings.setConfiginfo(22, features.isWap());
            GlobalSettings.setConfiginfo(23, features.isSdk5());
            GlobalSettings.setConfiginfo(21, features.isIsl());
            GlobalSettings.setConfiginfo(7, features.isCr());

            GlobalSettings.setConfiginfo(15, features.isAd());
            GlobalSettings.setConfiginfo(11, features.isMx());
            GlobalSettings.setConfiginfo(14, features.isDc());

            boolean deliveryFeature = false;
            // Delivery is on when the user is logged in and the server supports it. It is also
            // forced on, whatever the server says, when the app name matches one of the listed
            // banner string resources or the flavor check passes.
            if (GlobalSettings.getSingleton().getIsLoggedIn() && features.isDeliverySupported()) {
                deliveryFeature = true;
            }
            if (NetworkConnectionHttps.appName.equalsIgnoreCase(GlobalSettings.getSingleton().getAppContext().getString(R.string.banner_vons)) ||
                    NetworkConnectionHttps.appName.equalsIgnoreCase(GlobalSettings.getSingleton().getAppContext().getString(R.string.banner_pavilions)) ||
                    NetworkConnectionHttps.appName.equalsIgnoreCase(GlobalSettings.getSingleton().getAppContext().getString(R.string.banner_safeway)) ||
                    NetworkConnectionHttps.appName.equalsIgnoreCase(GlobalSettings.getSingleton().getAppContext().getString(R.string.banner_tomthumb)) ||
                    NetworkConnectionHttps.appName.equalsIgnoreCase(GlobalSettings.getSingleton().getAppContext().getString(R.string.banner_tomthumb_space)) ||
                    NetworkConnectionHttps.appName.equalsIgnoreCase(GlobalSettings.getSingleton().getAppContext().getString(R.string.banner_randalls)) ||
                    NetworkConnectionHttps.appName.equalsIgnoreCase(GlobalSettings.getSingleton().getAppContext().getString(R.string.banner_obdaria)) ||
                    Utils.isJewelOscoFlavor())
                deliveryFeature = true;

            GlobalSettings.setConfiginfo(8, deliveryFeature); // set Delivery Feature

            // Slots 19 and 20 are only ever set to true here, so a false flag leaves any earlier
            // value in place.
            if (features.isGr()) {
                GlobalSettings.setConfiginfo(19, true);
            }
            if (features.isDsc()) {
                GlobalSettings.setConfiginfo(20, true);
            }
            if (features.isAz() || NetworkConnectionHttps.appName.equalsIgnoreCase(GlobalSettings.getSingleton().getAppContext().getString(R.string.banner_obdaria))) {
            }
            // Gallery timestamps are reset only while is_NIMBUS_URL is still false. The next lines
            // set it true, as the null-body path also does, so later configurations in the same
            // process skip the reset.
            if (true != GlobalSettings.is_NIMBUS_URL) {
                GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(null);
                galleryTimeStampPreferences.resetGalleriesTs();
            }
            // These three flags are forced on regardless of the features sent.
            GlobalSettings.is_NIMBUS_URL = true;
            GlobalSettings.setConfiginfo(9, true);
            GlobalSettings.is_az_enabled = true;


            boolean atenabled = false;
            if (features.isAt()) {

                // Inside the Runnable, appInstance is cleared after registration, so review setup
                // runs at most once for each assigned instance. An exception thrown while posting
                // the Runnable is swallowed, and atenabled still becomes true.
                if (null != GlobalSettings.appInstance) {
                    try {
                        GlobalSettings.getSingleton().getMainActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // IS_CORE_ANALYTICS_APPTENTIVE chooses between the analytics
                                // helper and direct registration using the key and signature held
                                // in string resources.
                                if (GlobalSettings.IS_CORE_ANALYTICS_APPTENTIVE) {
                                    AnalyticsModuleHelper.initReview(GlobalSettings.appInstance);
                                } else {
                                    ApptentiveUtils.register(GlobalSettings.appInstance, GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.apptentive_app_key), GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.apptentive_app_signature));
                                }

                                GlobalSettings.appInstance = null;
                            }
                        });
                    } catch (Exception exception) {

                    }
                }
                atenabled = true;
            } else {
                atenabled = false;
            }
            // Slot 10 and is_at_enabled both end up equal to the at flag in the response.
            GlobalSettings.setConfiginfo(10, atenabled);
            GlobalSettings.is_at_enabled = atenabled;
        }
    }


    /**
     * Clears the stored shutdown message, then stores a new one only for message types "1" through
     * "4"; any other type, or a null message, leaves the preferences cleared. The activity is
     * asked to show the message only when a UI context exists, and that context is cast to
     * SafewayMainActivity.
     */
    private void setConfigurationMessage(ConfigurationServiceResponse.ConfigurationMessage message) {
        try {

            ShutdownMessagingPreferences shutdownPreferences = new ShutdownMessagingPreferences(GlobalSettings.getSingleton().getAppContext());

            if (message != null) {
                shutdownPreferences.cleanShutdownPref();
                if (message.getMessageType().equalsIgnoreCase("1") || message.getMessageType().equalsIgnoreCase("2") || message.getMessageType().equalsIgnoreCase("3") || message.getMessageType().equalsIgnoreCase("4")) {
                    shutdownPreferences.setMessage(message.getMessageText());
                    shutdownPreferences.setMessageType(message.getMessageType());
                    if (GlobalSettings.getSingleton().getUiContext() != null)
                        ((SafewayMainActivity) GlobalSettings.getSingleton().getUiContext()).handleShowShutdownMessage(message.getMessageType(), message.getMessageText());
                }

            } else {
                shutdownPreferences.cleanShutdownPref();
            }
        } catch (NullPointerException npe) {
            // A NullPointerException from a missing field or context is logged as a hard-upgrade
            // crash, and the response callback carries on.
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "Crashed in Hard upgrade message", true);
            LogAdapter.error(TAG, "Crashed in Hard upgrade message: " + npe.getMessage());
        }
    }

}
