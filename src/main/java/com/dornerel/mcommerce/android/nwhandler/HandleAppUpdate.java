/*
 * Fetches the app configuration JSON from the CMS base URL with authentication turned off, and on
 * success copies its fields into AEMSupportPreferences on a newly started thread. The delegate
 * receives the flagged-version list partway through that thread. Preferences written after that
 * point (browse list, halo navigation, episodic games, pet info, dwell banners, store-mode
 * onboarding, greeting) may not be stored yet when onSuccess runs. Sections the response omits
 * either keep their earlier value, are reset to empty or null, or are reloaded from bundled asset
 * JSON files. An API error only refills the halo list from its asset when nothing is stored, and
 * clears the greeting.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.model.AppConfigItem;
import com.dornerel.mcommerce.android.model.AppConfigurationResponse;
import com.dornerel.mcommerce.android.model.AppUpdateVersion;
import com.dornerel.mcommerce.android.model.EpisodicGamesCarouselData;
import com.dornerel.mcommerce.android.model.PetInfoData;
import com.dornerel.mcommerce.android.model.StoreModeOnboarding;
import com.dornerel.mcommerce.android.model.offer.OfferImageModel;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.util.AssetUtils;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HandleAppUpdate extends NWHandlerBaseNetworkModule<AppConfigurationResponse> {
    private static final String TAG = "HandleAppUpdate";

    /**
     * Weak reference, so this handler does not keep the delegate reachable; every callback checks
     * get() and is skipped once the delegate has been collected.
     */
    private WeakReference<Delegate<List<AppUpdateVersion>>> nwDelegate;

    public HandleAppUpdate(Delegate<List<AppUpdateVersion>> inDelegate) {
        super(inDelegate);
        // The base class also receives the delegate; this separate weak copy is the one
        // returnResult uses to deliver the flagged-version list.
        nwDelegate = new WeakReference<>(inDelegate);

        setAuthenticationEnabled(false);
        logAppDynamics(TAG, LogType.LOG_INITIALIZE);
    }

    @Override
    protected String getUrl() {
        return Settings.GetSingltone().getBaseSettingsCMSURL() + "/appconfiguration.json";
    }

    @Override
    public Class<AppConfigurationResponse> getResponseType() {
        return AppConfigurationResponse.class;
    }

    @Override
    public void returnResult(BaseNetworkResult<AppConfigurationResponse> res) {
        // All parsing and persisting runs inside this runnable on its own thread, so returnResult
        // returns at once and the delegate's onSuccess is invoked from that background thread.
        Runnable persistConfigurationsRunnable = () -> {
            AEMSupportPreferences prefs = AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext());

            // Configuration fields are written only when present, so a missing key keeps the value
            // stored by an earlier response; chat, Imperva, SnapV2 and the order summary delay are
            // the exceptions and are reset when absent. If the whole configurations object is
            // null, none of them is touched.
            if(res.getOutputContent().getConfigurations() != null){
                if(res.getOutputContent().getConfigurations().getEditOrderFlag() != null){
                    prefs.setEditOrderEnabled(res.getOutputContent().getConfigurations().getEditOrderFlag());
                }
                if(res.getOutputContent().getConfigurations().getMaxQuantity() != null){
                    prefs.setMaxQuantity(res.getOutputContent().getConfigurations().getMaxQuantity());
                }
                if(res.getOutputContent().getConfigurations().getMaxSlotDays() != null){
                    prefs.setMaxSlotDays(res.getOutputContent().getConfigurations().getMaxSlotDays());
                }
                if(res.getOutputContent().getConfigurations().getImageHost() != null){
                    prefs.setImageHostUrl(res.getOutputContent().getConfigurations().getImageHost());
                }

                //Offer Image Host
                if(res.getOutputContent().getConfigurations().getOfferImage() != null ){
                    final OfferImageModel offer = res.getOutputContent().getConfigurations().getOfferImage();
                    if(offer != null){
                        if(offer.getHost() != null){
                            prefs.setOfferImageHost(offer.getHost());
                        }

                        if(offer.getPath() != null){
                            prefs.setOfferImagePath(offer.getPath());
                        }
                    }
                }

                // chat details
                if(res.getOutputContent().getConfigurations().getChat() != null ){
                    // Chat is enabled only when the "safeway" entry is a non-empty string; a null
                    // or empty entry, or no chat map at all, turns chat off and clears the URL
                    // through clearChatDetails.
                    if(res.getOutputContent().getConfigurations().getChat().get("safeway") != null &&
                            !TextUtils.isEmpty((CharSequence) res.getOutputContent().getConfigurations().getChat().get("safeway"))) {
                        prefs.setSHowChat(true);
                        prefs.setChatUrl((String) res.getOutputContent().getConfigurations().getChat().get("safeway"));
                    }else{
                        clearChatDetails();
                    }
                }else{
                    clearChatDetails();
                }

                // Imperva SDK
                if(res.getOutputContent().getConfigurations().getImpervaSDK() != null){
                    // Imperva is enabled only when the returned value contains "safeway"; a
                    // missing value turns it off rather than keeping the old setting.
                    prefs.setImpervaEnabled(res.getOutputContent().getConfigurations()
                            .getImpervaSDK().contains("safeway"));
                }else{
                    prefs.setImpervaEnabled(false);
                }

                // DUG arrival
                if(res.getOutputContent().getConfigurations().getDugArrivalPreferences() != null){
                    // The arrival preferences object is stored as a JSON string produced by
                    // Utils.toJson, not as a typed value.
                    prefs.setDugArrivalPreferences(Utils.toJson(res.getOutputContent().getConfigurations().getDugArrivalPreferences()));
                }

                //SnapV2
                if(res.getOutputContent().getConfigurations().getSnapV2Users() != null) {
                    prefs.setSnapV2UsersList(res.getOutputContent().getConfigurations().getSnapV2Users());
                } else {
                    prefs.setSnapV2UsersList(new ArrayList<>());
                }

                //BuyItAgain
                if(res.getOutputContent().getConfigurations().getBuyItAgain() != null){
                    // Besides persisting it, this overwrites the in-memory Features.BUY_IT_AGAIN
                    // flag for the running process.
                    Features.BUY_IT_AGAIN = res.getOutputContent().getConfigurations().getBuyItAgain();
                    prefs.setBuyItAgain(Features.BUY_IT_AGAIN);
                }

                //RewardsInAppMessageValidDays
                if(res.getOutputContent().getConfigurations().getRewardsInAppMessageValidDays() != null){
                    prefs.setRewardsInAppMessageValidDays(res.getOutputContent().getConfigurations().getRewardsInAppMessageValidDays());
                }

                //OrderSummaryAPI
                if(res.getOutputContent().getConfigurations().getOrderSummaryAPIDelay() != null){
                    prefs.setOrderSummaryAPIDelay(res.getOutputContent().getConfigurations().getOrderSummaryAPIDelay());
                } else {
                    // A missing delay is stored as 0 instead of leaving the previous delay in
                    // place.
                    prefs.setOrderSummaryAPIDelay(0); //default 0 seconds/duration
                }
            }

            // persist all the new app updated fields
            if (res.getOutputContent().getInStoreNotification() != null)
                prefs.setInStoreNotificationTitle(res.getOutputContent().getInStoreNotification().getTitle());

            if (res.getOutputContent().getInStoreNotification() != null)
                prefs.setInStoreNotificationDescription(res.getOutputContent().getInStoreNotification().getDescription());

            // Radius needs both the notification and its distance; the distance is narrowed with
            // intValue(), so a fractional value such as 2.9 would be stored as 2. This block and
            // those below run even when configurations was null.
            if (res.getOutputContent().getInStoreNotification() != null
                    && res.getOutputContent().getInStoreNotification().getDistance() != null)
                prefs.setInStoreNotificationRadius(res.getOutputContent().getInStoreNotification().getDistance().intValue());

            if (res.getOutputContent().getInStoreNotification() != null)
                prefs.setInStoreNotificationFrequencyRange(res.getOutputContent().getInStoreNotification().getFrequency());

            if (res.getOutputContent().getIsmInfo() != null)
                prefs.setInStoreExitDuration(res.getOutputContent().getIsmInfo().getExitDuration());

            if (res.getOutputContent().getScheduleAndSaveInfo() != null)
                prefs.setSaveAndScheduleInfo(res.getOutputContent().getScheduleAndSaveInfo().getDiscountPercentage());

            // Wellness tags are replaced with an empty list when absent, whereas the notification,
            // store-exit and schedule-and-save values above simply keep their old contents.
            if (res.getOutputContent().getWellnessTagInfo() != null)
                prefs.setWellnessTagInfo(res.getOutputContent().getWellnessTagInfo());
            else
                prefs.setWellnessTagInfo(new ArrayList<>());

            // The delegate is called exactly once per result while it is still alive: with the
            // flagged versions, or an empty list when there are none. The preferences below have
            // not been written yet at this point.
            if (res.getOutputContent().getFlaggedVersions() != null) {
                LogAdapter.debug(TAG, "Found " + res.getOutputContent().getFlaggedVersions().size() + " settings.");
                if(nwDelegate.get() != null)
                    nwDelegate.get().onSuccess(res.getOutputContent().getFlaggedVersions());
            }
            else {
                if(nwDelegate.get() != null)
                    nwDelegate.get().onSuccess(new ArrayList<>());
            }

            // Only the "v1" entry of the featured map is used, cast to a raw ArrayList; any other
            // keys are ignored and a missing entry stores an empty list.
            if (res.getOutputContent().getBrowsePage() != null && res.getOutputContent().getBrowsePage().getFeatured() != null
                    && res.getOutputContent().getBrowsePage().getFeatured().get("v1") != null) {
                prefs.setFeaturedBrowseList((ArrayList) res.getOutputContent().getBrowsePage().getFeatured().get("v1"));
            } else {
                prefs.setFeaturedBrowseList(new ArrayList<>());
            }
            // When their section is absent, halo navigation, episodic games, pet info and
            // store-mode onboarding fall back to bundled asset files, while dwell banners become
            // null and greeting messages an empty list.
            if (res.getOutputContent().getHomePage() != null && res.getOutputContent().getHomePage().getHaloCarousalList() != null) {
                prefs.setHaloNavList(Objects.requireNonNull(res.getOutputContent().getHomePage().getHaloCarousalList()));
            } else {
                prefs.setHaloNavList(getHaloDataFromAsset());
            }
            if (res.getOutputContent().getEpisodicGameCarousel() != null && res.getOutputContent().getEpisodicGameCarousel().getEpisodicGamesList() != null) {
                prefs.setEpisodicList(Objects.requireNonNull(res.getOutputContent().getEpisodicGameCarousel().getEpisodicGamesList()));
            } else {
                prefs.setEpisodicList(getEpisodicGamesDataFromAsset());
            }
            if (res.getOutputContent().getPetInfo() != null && res.getOutputContent().getPetInfo().getPetInfoData() != null) {
                prefs.setPetInfo(Objects.requireNonNull(res.getOutputContent().getPetInfo().getPetInfoData()));
            } else {
                prefs.setPetInfo(getPetInfoDataFromAsset());
            }

            if (res.getOutputContent().getHomePage() != null && res.getOutputContent().getHomePage().getDwellBanner() != null) {
                prefs.setDwellBannersData(Objects.requireNonNull(res.getOutputContent().getHomePage().getDwellBanner()));
            } else {
                prefs.setDwellBannersData(null);
            }

            if (res.getOutputContent().getStoreModeOnboarding() != null) {
                prefs.setIsmOnBoardingAemData(Objects.requireNonNull(res.getOutputContent().getStoreModeOnboarding()));
            } else {
                prefs.setIsmOnBoardingAemData(getStoreModeOnboardingFromAsset());
            }
            if (res.getOutputContent().getHomePage() != null && res.getOutputContent().getHomePage().getGreetingMessage() != null) {
                prefs.setGreetingMessage(res.getOutputContent().getHomePage().getGreetingMessage());
            } else {
                prefs.setGreetingMessage(new ArrayList<>());
            }
        };
        // Each result starts its own thread and nothing waits for it, so no preference is
        // guaranteed to be written when returnResult returns.
        Thread thread = new Thread(persistConfigurationsRunnable);
        thread.start();
    }

    @Override
    public String getAPIErrorMessage(BaseNetworkError error) {
        // On an API error the halo list is refilled from the asset only when empty, so a list
        // stored from an earlier success survives. The greeting is always cleared, and the generic
        // service-problem text is returned whatever the error.
        AEMSupportPreferences prefs = AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext());
        if (prefs.getHaloNavList().isEmpty()) {
            prefs.setHaloNavList(getHaloDataFromAsset());
        }
        prefs.setGreetingMessage(new ArrayList<>());
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage();
    }

    /**
     * Turns chat off and nulls the URL together, so the flag never points at a stale URL; it
     * obtains its own preferences instance.
     */
    private void clearChatDetails(){
        AEMSupportPreferences prefs = AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext());
        prefs.setSHowChat(false);
        prefs.setChatUrl(null);
    }

    /**
     * Each asset helper parses a whole bundled file as an AppConfigurationResponse with a new Gson
     * instance and extracts one section. The list helpers return an empty list when that section
     * is missing.
     */
    private ArrayList<AppConfigItem> getHaloDataFromAsset() {
        AppConfigurationResponse appConfigurationResponse = new Gson().fromJson(AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().
                getAppContext(), "HaloNavigationList.json"), AppConfigurationResponse.class);

        if (appConfigurationResponse.getHomePage() != null && appConfigurationResponse.getHomePage().getHaloCarousalList() != null) {
            return appConfigurationResponse.getHomePage().getHaloCarousalList();
        }
        return new ArrayList<>();
    }

    private ArrayList<EpisodicGamesCarouselData> getEpisodicGamesDataFromAsset() {
        AppConfigurationResponse appConfigurationResponse = new Gson().fromJson(AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().
                getAppContext(), "EpisodicGamesCarouselData.json"), AppConfigurationResponse.class);

        if (appConfigurationResponse.getEpisodicGameCarousel() != null && appConfigurationResponse.getEpisodicGameCarousel().getEpisodicGamesList() != null) {
            return appConfigurationResponse.getEpisodicGameCarousel().getEpisodicGamesList();
        }
        return new ArrayList<>();
    }

    private ArrayList<PetInfoData> getPetInfoDataFromAsset() {
        AppConfigurationResponse appConfigurationResponse = new Gson().fromJson(AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().
                getAppContext(), "PetInfo.json"), AppConfigurationResponse.class);

        if (appConfigurationResponse.getPetInfo() != null && appConfigurationResponse.getPetInfo().getPetInfoData() != null) {
            return appConfigurationResponse.getPetInfo().getPetInfoData();
        }
        return new ArrayList<>();
    }

    /**
     * Unlike the list helpers, this returns null when the asset has no onboarding section, so the
     * stored onboarding data becomes null.
     */
    private StoreModeOnboarding getStoreModeOnboardingFromAsset() {
        AppConfigurationResponse appConfigurationResponse = new Gson().fromJson(AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().
                getAppContext(), "StoreModeOnboarding.json"), AppConfigurationResponse.class);

        if (appConfigurationResponse.getStoreModeOnboarding() != null) {
            return appConfigurationResponse.getStoreModeOnboarding();
        }
        return null;
    }

}
