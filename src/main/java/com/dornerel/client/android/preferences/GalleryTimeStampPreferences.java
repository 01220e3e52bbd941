/*
 * Records, per data source, the epoch-millisecond time of its last sync in a private
 * SharedPreferences file, and decides whether cached results are stale. Getters return 0 when a
 * key was never written or was reset, and the staleness checks treat 0 as older than any window.
 * Several setters also write the all-offers and J4U timestamps in the same commit, through the
 * editor-based helpers, but only when the matching Utils sync flag is on. resetGalleriesTs zeroes
 * the gallery-related keys, while clear removes every key.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.Utils;

import java.util.Date;

public class GalleryTimeStampPreferences {

    private final SharedPreferences preferences;
    /**
     * These key strings are what is persisted; renaming one orphans the value already stored under
     * the old key.
     */
    private final String TOKEN_TIME_STAMP = "tokentimestamp";
    private final String WEEKLY_TIME_STAMP = "wstimestamp";
    private final String MY_CLUB_SPECIALS_TIME_STAMP = "ycstimestamp";
    private final String CC_TIME_STAMP = "cctimestamp";
    private final String PD_TIME_STAMP = "pdtimestamp";
    private final String J4U_ANON_TIME_STAMP = "j4uanontimestamp";
    private final String AGGREGATE_PREFERENCE_TIME_STAMP = "aptimestamp";
    private final String PERSONALIZED_CONTENT_TIME_STAMP = "pctimestamp";
    private final String USER_PROFILE_TIME_STAMP = "uptimestamp";
    private final String LIST_TIME_STAMP = "listtimestamp";
    private final String IMAGE_FOLDER_TIME_STAMP = "imagedfoldertimestamp";
    private final String ALL_OFFERS_TIME_STAMP = "allofferssynctimestamp";
    private final String J4U_OFFERS_TIME_STAMP = "justforusynctimestamp";
    private final String YCS_STORES_FETCH_TIME_STAMP = "ycsstoresfetchedtimestamp";
    private final String PURCHASEHISTORY_OFFERS_TIME_STAMP = "purchasehistorysynctimestamp";
    private final String MYCARD_REDEEMED_TIME_STAMP = "mycardredeemedtimestamp";
    private final String GET_SUBSCRIPTIONS_TIME_STAMP = "getsubscriptionstimestamp";
    private final String COMPANION_TIME_STAMP = "companionofferstimestamp";
    private final String AD_BANNER_TIME_STAMP = "adBannerTimeStamp";
    private final String STORE_RESOLVER_TIME_STAMP = "storeResolverTimeStamp";
    private final String ZTP_TIME_STAMP = "ztpTimeStamp";
    private final String MYCARD_TIME_STAMP = "mycardtimestamp";
    private final String FILENAME = "GALLERY_TIMESTAMP_PREF";

    /**
     * 24 hours in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000.
     */
    private static final long SYNC_DURATION_STORE_RESOLVER = 1000 * 60 * 60 * 24;
    /**
     * 15 minutes in milliseconds: 1000 * 60 * 15 = 900,000; it fits in an int and widens to long
     * when assigned to syncDuration.
     */
    private static final int SYNC_DURATION_STORE_RESOLVER_DEBUG = 1000 * 60 * 15;
    private static final long SYNC_DURATION_ZTP_STORE_STATUS = 1000 * 60 * 60 * 24;
    private static final int SYNC_DURATION_ZTP_STORE_STATUS_DEBUG = 1000 * 60 * 15;

    /**
     * A null context falls back to the application context from GlobalSettings.
     */
    public GalleryTimeStampPreferences(Context context) {
        if (context == null) {
            context = GlobalSettings.getSingleton().getAppContext();
        }
        preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    /**
     * @param timeStamp
     * @purpose setting the last saved token timestamp.
     */
    public void setLastTokenTs(final Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        // timeStamp must be non-null, because putLong takes a primitive long and unboxing null
        // throws NullPointerException; the same holds for every Long setter here.
        editor.putLong(TOKEN_TIME_STAMP, timeStamp);
        editor.commit();
    }

    /**
     * @purpose Get the timestamp for last saved token.
     */
    public Long getLastTokenTs() {
        // Returns 0 when no token time has been saved or after clear.
        return preferences.getLong(TOKEN_TIME_STAMP, 0l);
    }


    /**
     * @purpose Get the timestamp for companion offers
     */
    public Long getCompanionTs() {
        return preferences.getLong(COMPANION_TIME_STAMP, 0l);
    }


    /**
     * @param timeStamp
     * @purpose set the timestamp for companion offers
     */
    public void setCompanionTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(COMPANION_TIME_STAMP, timeStamp);
        // The helpers only stage values on this same editor, so the companion, all-offers and J4U
        // keys are persisted by the one commit below.
        setAllOffersTs(editor, timeStamp);
        setJusForUTs(editor, timeStamp);
        editor.commit();
    }

    /**
     * @param timeStamp
     * @purpose setting last saved weekly special offers timestamp token.
     */
    public void setWeeklySpecialTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(WEEKLY_TIME_STAMP, timeStamp);

        // Unlike the companion, coupon, personalized deal and ad banner setters, this one does not
        // touch the J4U timestamp.
        setAllOffersTs(editor, timeStamp);

        editor.commit();
    }

    /**
     * @purpose fetch the timestamp for last saved weekly special offers timestamp token.
     */
    public Long getWeeklySpecialTs() {
        return preferences.getLong(WEEKLY_TIME_STAMP, 0l);
    }

    public void setManufactureCouponTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(CC_TIME_STAMP, timeStamp);
        // Coupon, all-offers and J4U keys share the single commit, each gated as described on the
        // helpers.
        setAllOffersTs(editor, timeStamp);
        setJusForUTs(editor, timeStamp);

        editor.commit();
    }

    public Long getManufactureCouponTs() {
        return preferences.getLong(CC_TIME_STAMP, 0l);
    }

    public void setPersonalizedDealTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PD_TIME_STAMP, timeStamp);
        setAllOffersTs(editor, timeStamp);
        setJusForUTs(editor, timeStamp);
        editor.commit();
    }

    public Long getPersonalizedDealTs() {
        return preferences.getLong(PD_TIME_STAMP, 0l);
    }

    public void setAggregatePreferenceTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        // Written alone; the all-offers and J4U keys are not updated here.
        editor.putLong(AGGREGATE_PREFERENCE_TIME_STAMP, timeStamp);
        editor.commit();
    }

    public Long getAggregatePreferenceTs() {
        return preferences.getLong(AGGREGATE_PREFERENCE_TIME_STAMP, 0l);
    }

    /**
     * @param timeStamp
     * @purpose saving the personalized content server response timestamp.
     */
    public void setPersonalizedContentTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PERSONALIZED_CONTENT_TIME_STAMP, timeStamp);
        editor.commit();
    }


    /**
     * @purpose fetching last saved J4U anonymous timestamp.
     */
    public Long getJ4UAnonymousTs() {
        return preferences.getLong(J4U_ANON_TIME_STAMP, 0l);
    }

    /**
     * @param timeStamp
     * @purpose Saving the j4uanon timestamp.
     */
    public void setJ4UAnonymousTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(J4U_ANON_TIME_STAMP, timeStamp);
        editor.commit();
    }


    /**
     * @purpose fetching the last saved personalized content timestamp.
     */
    public Long getPersonalizedContentTs() {
        return preferences.getLong(PERSONALIZED_CONTENT_TIME_STAMP, 0l);
    }

    /**
     * @param timeStamp
     * @purpose saving the user profile timestamp.
     */
    public void setUserProfileTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(USER_PROFILE_TIME_STAMP, timeStamp);
        editor.commit();
    }

    public Long getUserProfileTs() {
        return preferences.getLong(USER_PROFILE_TIME_STAMP, 0l);
    }

    /**
     * @param timeStamp
     * @purpose saving the image folder timestamp.
     */
    public void setImageFolderTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(IMAGE_FOLDER_TIME_STAMP, timeStamp);
        editor.commit();
    }

    public Long getImageFolderTs() {
        return preferences.getLong(IMAGE_FOLDER_TIME_STAMP, 0l);
    }

    /**
     * @purpose fetching the saved list timestamp
     */
    public Long getListTs() {
        return preferences.getLong(LIST_TIME_STAMP, 0l);
    }

    /**
     * @param timeStamp
     * @purpose Saving the list timestamp
     */
    public void setListTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(LIST_TIME_STAMP, timeStamp);
        editor.commit();
    }

    /**
     * @purpose fetching last saved J4U offer timestamp.
     */
    public Long getJustForUTs() {
        return preferences.getLong(J4U_OFFERS_TIME_STAMP, 0l);
    }

    /**
     * @param timeStamp
     * @purpose Saving the j4u timestamp.
     */
    public void setJustForUTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(J4U_OFFERS_TIME_STAMP, timeStamp);
        editor.commit();
    }

    /**
     * @purpose fetching last saved All offer timestamp.
     */
    public Long getAllOffersTs() {
        return preferences.getLong(ALL_OFFERS_TIME_STAMP, 0l);
    }

    /**
     * @param timeStamp
     * @purpose Saving the all offers timestamp.
     */
    public void setAllOffersTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        // Writes unconditionally, unlike the editor overload below, which checks
        // Utils.ALLOFFERSSYNC.
        editor.putLong(ALL_OFFERS_TIME_STAMP, timeStamp);
        editor.commit();
    }

    /**
     * For allOffersSync Toggle
     *
     * @param editor
     * @param timeStamp
     */
    public void setAllOffersTs(SharedPreferences.Editor editor, Long timeStamp) {
        if (Utils.ALLOFFERSSYNC) { // updated only if ALLOFFERSSYNC == true
            editor.putLong(ALL_OFFERS_TIME_STAMP, timeStamp);
        }
    }

    /**
     * For J4USYNC Toggle
     *
     * @param editor
     * @param timeStamp
     */
    public void setJusForUTs(SharedPreferences.Editor editor, Long timeStamp) {
        if (Utils.J4UOFFERSSYNC) { // updated only if J4UOFFERSSYNC == true
            editor.putLong(J4U_OFFERS_TIME_STAMP, timeStamp);
        }
    }

    /**
     * @return timestamp
     * @purpose Retrieve the last fetched timestamp for prefered stores.
     */
    public Long getPreferedStoresLastFetchedTs() {
        return preferences.getLong(YCS_STORES_FETCH_TIME_STAMP, 0l);
    }

    /**
     * @param timeStamp
     * @purpose save the last fetched timestamp for prefered stores.
     */
    public void setPreferedStoresLastFetchedTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(YCS_STORES_FETCH_TIME_STAMP, timeStamp);
        editor.commit();
    }

    public Long getMyCardTs() {
        return preferences.getLong(MYCARD_TIME_STAMP, 0l);
    }

    public void setMyCardTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(MYCARD_TIME_STAMP, timeStamp);
        editor.commit();
    }

    public Long getYourClubSpecialsTs() {
        return preferences.getLong(MY_CLUB_SPECIALS_TIME_STAMP, 0l);
    }

    public void setYourClubSpecialsTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(MY_CLUB_SPECIALS_TIME_STAMP, timeStamp);
        editor.commit();
    }

    /**
     * @purpose fetching purchase history timestamp.
     */
    public Long getMyCardPurchaseHistoryTs() {
        return preferences.getLong(PURCHASEHISTORY_OFFERS_TIME_STAMP, 0l);
    }

    /**
     * @param timeStamp
     * @purpose Saving the purchase timestamp.
     */
    public void setMyCardPurchaseHistoryTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PURCHASEHISTORY_OFFERS_TIME_STAMP, timeStamp);
        editor.commit();
    }

    public void setMyCardRedeemedTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(MYCARD_REDEEMED_TIME_STAMP, timeStamp);
        editor.commit();
    }

    public void setSubscriptionsTs(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(GET_SUBSCRIPTIONS_TIME_STAMP, timeStamp);
        editor.commit();
    }

    public Long getSubscriptionsTs() {
        return preferences.getLong(GET_SUBSCRIPTIONS_TIME_STAMP, 0l);
    }

    public Long getAdBannerTimeStamp() {
        return preferences.getLong(AD_BANNER_TIME_STAMP, 0l);
    }

    public void setAdBannerTimeStamp(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(AD_BANNER_TIME_STAMP, timeStamp);
        // The ad banner time also advances the all-offers and J4U keys when their sync flags are
        // on.
        setAllOffersTs(editor, timeStamp);
        setJusForUTs(editor, timeStamp);
        editor.commit();
    }

    public Long getStoreResolverTimeStamp() {
        return preferences.getLong(STORE_RESOLVER_TIME_STAMP, 0l);
    }

    public void setStoreResolverTimeStamp(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(STORE_RESOLVER_TIME_STAMP, timeStamp);
        // apply updates the in-memory map at once and writes to disk in the background, so later
        // reads in this process see the value immediately.
        editor.apply();
    }

    public Long getZtpTimeStamp() {
        return preferences.getLong(ZTP_TIME_STAMP, 0l);
    }

    public void setZtpTimeStamp(Long timeStamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(ZTP_TIME_STAMP, timeStamp);
        // Same apply behaviour as the store resolver setter: visible in memory at once, persisted
        // asynchronously.
        editor.apply();
    }

    public boolean isStoreResolverResultStale() {
        long syncDuration;
        // The 15-minute window is used only in developing builds whose AllURLs.BUILD_TYPE is not
        // 3; every other build uses 24 hours.
        if (LogAdapter.DEVELOPING && AllURLs.BUILD_TYPE != 3) {
            syncDuration = SYNC_DURATION_STORE_RESOLVER_DEBUG;
        } else {
            syncDuration = SYNC_DURATION_STORE_RESOLVER;
        }

        Date currentDate = new Date();
        // Example: a timestamp saved 2 hours ago gives 7,200,000, below 86,400,000, so the result
        // is not stale. A stored 0 gives the full current epoch time, so it is stale.
        long timeStampDifference = (currentDate.getTime() - getStoreResolverTimeStamp());

        // The comparison is strict, so a difference exactly equal to the window still counts as
        // fresh.
        if (timeStampDifference > syncDuration) { // need to fetch data.
            return true;
        }
        /*Data not stale*/
        return false;
    }

    /**
     * Same window selection and strict comparison as isStoreResolverResultStale, applied to the
     * ZTP timestamp.
     */
    public boolean isZtpResultStale() {
        long syncDuration;
        if (LogAdapter.DEVELOPING && AllURLs.BUILD_TYPE != 3) {
            syncDuration = SYNC_DURATION_ZTP_STORE_STATUS_DEBUG;
        } else {
            syncDuration = SYNC_DURATION_ZTP_STORE_STATUS;
        }

        Date currentDate = new Date();
        long timeStampDifference = (currentDate.getTime() - getZtpTimeStamp());

        // After resetGalleriesTs or clear the stored value is 0, so this returns true until
        // setZtpTimeStamp is called.
        return timeStampDifference > syncDuration;

    }

    /**
     * Removes every key in this file, including those that resetGalleriesTs leaves alone, such as
     * the token and companion timestamps.
     */
    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Zeroes twelve keys, so each reads as never synced and both staleness checks return true. The
     * token, companion, personalized content, user profile, image folder, stores-fetch, my card,
     * redeemed, subscriptions and ad banner timestamps keep their values.
     */
    public void resetGalleriesTs() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(ALL_OFFERS_TIME_STAMP, 0l);
        editor.putLong(J4U_OFFERS_TIME_STAMP, 0l);
        editor.putLong(LIST_TIME_STAMP, 0l);
        editor.putLong(PD_TIME_STAMP, 0l);
        editor.putLong(CC_TIME_STAMP, 0l);
        editor.putLong(J4U_ANON_TIME_STAMP, 0l);
        editor.putLong(MY_CLUB_SPECIALS_TIME_STAMP, 0l);
        editor.putLong(PURCHASEHISTORY_OFFERS_TIME_STAMP, 0l);
        editor.putLong(WEEKLY_TIME_STAMP, 0l);
        editor.putLong(AGGREGATE_PREFERENCE_TIME_STAMP, 0l);
        editor.putLong(STORE_RESOLVER_TIME_STAMP, 0l);
        editor.putLong(ZTP_TIME_STAMP, 0l);

        // A single commit writes all twelve zeros together, so no reader sees only some of them
        // reset.
        editor.commit();
    }
}
