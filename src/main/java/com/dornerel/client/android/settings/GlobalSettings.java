/*
 * Holds process-wide app state in one class: a lazily built singleton that keeps the application
 * and UI contexts, the SQLite engine and the access token, alongside many public static flags and
 * lists that other code reads and writes directly. Startup calls CreateSettings first, which
 * stores the application context and opens the database; many other methods read preferences
 * through that context, so they need it set. Feature flags go from setConfiginfo into default
 * shared preferences and come back into static booleans through getConfiginfo and
 * readAppConfiguration. doVersionCheck compares the stored version code with the installed one to
 * run one-time migrations, and sign-out cleanup runs clearData on a background thread.
 */
package com.dornerel.client.android.settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.HttpResponseCache;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.obdaria.listservices.database.MyListDatabase;
import com.localytics.android.Localytics;
import com.dornerel.client.android.AddButtonInterface;
import com.dornerel.client.android.OneTapAddButton;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.AisleDbManager;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.ManufactureCouponDbManager;
import com.dornerel.client.android.db.PersonalizedDealDbManager;
import com.dornerel.client.android.db.PurchaseHistoryDbManager;
import com.dornerel.client.android.db.SQLEngine;
import com.dornerel.client.android.db.ShoppingItemRelatedOffersDbManager;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.AEMADSModel;
import com.dornerel.client.android.model.ListHirarchy;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.User;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.model.hub.HubExperience;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.preferences.RewardsInfoPreferences;
import com.dornerel.client.android.preferences.ScanPreferences;
import com.dornerel.client.android.preferences.ShowTipsPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.repo.ConfigurationRepository;
import com.dornerel.client.android.store_locator.StoreLocatorRepositoryOld;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LocalyticsUtils;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.SSOUtils;
import com.dornerel.client.android.util.Utils;
import com.dornerel.coreui.util.Banners;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only one instance is meant to exist: the constructor is private, clone throws, and readResolve
 * maps deserialized copies back to the singleton. Much of the state, however, lives in public
 * static fields that other code reads and assigns directly.
 */
public class GlobalSettings implements Cloneable, Serializable {

	private static final String TAG = "GlobalSettings";

	/**
	 * Milliseconds: 60 * 1000 = 60,000, that is one minute.
	 */
	public static final long GR_GET_REWARDS_API_RETRY_INTERVAL = 60 * 1000;

	public static final int GR_GET_REWARDS_API_RETRY_COUNT = 2;

	/**
	 * Mutable and starts equal to BUTT_STATE_CATEGORY; the four constants that follow run from
	 * 3001 to 3004.
	 */
	public static int BUTT_STATE = 3001;
	public static final int BUTT_STATE_CATEGORY = 3001;
	public static final int BUTT_STATE_EXPIRATION = 3002;
	public static final int BUTT_STATE_MOSTRECENT = 3003;
	public static final int BUTT_STATE_PURCHASED = 3004;

	public static final String REWARD_PTS_REWARDPTS = "rewardptsrewardpts";

	public static boolean TEST_SCAN_FEATURE;

	/**
	 * Feature ids; each one maps to a boolean flag kept in the default
	 * shared preferences.
	 */
	public static final int FEATURE_RX = 1;
	public static final int FEATURE_PH = 2;
	public static final int FEATURE_FL = 3;
	public static final int FEATURE_RW = 4;
	public static final int FEATURE_EM = 5;
	public static final int FEATURE_SA = 6;
	public static final int FEATURE_CR = 7;
	public static final int FEATURE_DA = 8;
	public static final int FEATURE_AZ = 9;
	public static final int FEATURE_AT = 10;
	public static final int FEATURE_MX = 11;
	public static final int FEATURE_GR = 12;
	public static final int FEATURE_GR_GAS = 13;
	public static final int FEATURE_DR = 14;
	public static final int FEATURE_AD = 15;
	/**
	 * Ids 16, 17 and 18 are not defined, so readAppConfiguration's loop over 1 to 23 still reaches
	 * them and they fall to the default case of each switch.
	 */
	public static final int FEATURE_JO_GR = 19;
	public static final int FEATURE_J4U_DIS = 20;
	public static final int  FEATURE_ISL_COOKIE_NEW = 21;
	public static final int FEATURE_WEEKLYAD_PDF = 22;
	public static final int FEATURE_SDK5 = 23;
	public static final String LOGIN = "user_login";
	public static final String PASSWORD = "user_password";

	/**
	 * Status codes with the values -1, -2 and 1.
	 */
	public static final int TRUNCATED = -1;
	public static final int FAILED = -2;
	public static final int SUCCESS = 1;
	private static final String APP_VERSION = "app_version";
	private static final String APP_CODE = "app_code";

	public static String da_url = "";
	public static String storeLastSearch;
	private static final String FEATURE_DA_KEY = "FEATURE_DA";
	private static final String FEATURE_AZ_KEY = "FEATURE_AZ";
	private static final String FEATURE_RX_KEY = "FEATURE_RX";
	private static final String FEATURE_PH_KEY = "FEATURE_PH";
	private static final String FEATURE_AT_KEY = "FEATURE_AT";
	private static final String FEATURE_FL_KEY = "FEATURE_FL";
	private static final String FEATURE_MX_KEY = "FEATURE_MX";
	private static final String FEATURE_CR_KEY = "FEATURE_CR";
	private static final String FEATURE_SA_KEY = "FEATURE_SA";
	private static final String FEATURE_DR_KEY = "FEATURE_DR";
	private static final String FEATURE_GR_KEY = "FEATURE_GR";
	private static final String FEATURE_GR_GAS_KEY = "FEATURE_GR_GAS";
	private static final String FEATURE_RW_KEY = "FEATURE_RW";
	private static final String FEATURE_AD_KEY = "FEATURE_AD";
	private static final String FEATURE_EM_KEY = "FEATURE_EM";
	private static final String FEATURE_JO_GR_KEY = "FEATURE_JO_GR";
	private static final String FEATURE_J4U_DISCLAIMER_KEY = "FEATURE_J4U_DSC";
	private static final String FEATURE_ISL_COOKIE_KEY = "FEATURE_ISL_COOKIE_KEY";
	private static final String FEATURE_WEEKLYAD_PDF_KEY = "FEATURE_WEEKLYAD_PDF_WAP";
		
	 /**
	  * Several of the booleans below are overwritten from stored preferences each time
	  * readAppConfiguration runs; see its switch for which id fills which field.
	  */
	 public static boolean is_rx_enabled;
	 public static boolean is_em_enabled;
	 /** Whether the last home-screen fetch found the stored coupon center / personalized deals current. */
	 public static boolean myCardCheckCC;
	 public static boolean myCardCheckPD;
	 public static boolean is_purchasehistory_enabled;
	 
	 private static final String FEATURE_SDK5_KEY = "FEATURE_SDK5";
	 public static boolean is_chat_enabled ;
	 public static boolean is_rp_enabled;
	 public static boolean is_amazon_device;
	 public static boolean is_sa_enabled;
	 public static boolean is_cr_enabled;
	 public static boolean is_hg_enabled ;
	 /**
	  * Starts true and is forced back to true at the end of readAppConfiguration, whatever
	  * FEATURE_AZ holds in preferences.
	  */
	 public static boolean is_az_enabled = true;
	 public static boolean is_at_enabled;
	 public static boolean is_mx_supported ;
	 public static final boolean IS_AFSDK_ENABLED = true;
	 public static final boolean IS_APPSFLYER_ENABLED =true;
	 public static boolean is_digital_receipts_enabled ;
	 public static boolean is_uca_501;
	 public static boolean isRewardsFetchFromMainActivity;
	 public static boolean isRewardsFromMyStore;
	 /**
	  * Filled from FEATURE_WEEKLYAD_PDF by readAppConfiguration and read by checkStoreWeeklyAd.
	  */
	 public static boolean isWeeklyAdPdfEnabled;
	 public static boolean isWelcomeOffersAvailable;
	 public static boolean callFromGeoFencing;
	 public static boolean is_store_changed;
	 public static boolean is_unit_testing_enabled;
	 public static String maskedcategories;
	 public static final boolean isInstantALlocationEnabled = true;

	 public static final boolean IS_WEEKLY_AD_MODULE = false;
	 public static boolean is_da_enabled = true;
	 public static AEMADSModel aemadsModel;
	 public static  boolean isFullScreenAdImageAvailable;
	 
	 public static boolean is_ad_enabled;
	 public static boolean is_gaslocator_enabled;
	 public static boolean is_NIMBUS_URL = true;
	 public static boolean isJOGRFeatureEnabled;
	 public static boolean isJ4UDisclaimerEnabled;
	 public static boolean is_activeOffers_enable = true;
	 public static String emailToSend ;
	 public static boolean isUpdateCalledForDRUpdateFragment ;
	 /**
	  * Preference key under which getDeviceId's fallback UUID is stored.
	  */
	 private static String RANDOM_UUID = "randomuuid";
	 private static String BANNER_NAME = "BannerName";
	 /**
	  * Assigned lazily by getSingleton; the private constructor checks it to refuse a second
	  * instance.
	  */
	 private static GlobalSettings singleton = null;
	 public static String app_storage_path;
	 public static String ENSIGHTEN_APP_ID;
	 
	 /**
	  * Created in CreateSettings and replaced by reinitializeSQLEngine; getSQLiteDatabase and
	  * closeSQLiteDatabase need it set.
	  */
	 private SQLEngine sqlEngine;
	 /**
	  * Cached handle returned by getSQLiteDatabase, which reopens it when it finds it closed.
	  */
	 private SQLiteDatabase sqliteDatabse;
	 private final String GALLERY_AO_FIRST_ACCESS_AFTER_LOGIN = "galleryAOFirstAccessAfterLogin";

	 public  static Store oldStore;
	 public  static boolean forceFetchStoreDataOnAppResume = false;

	private static String MYLIST_SAVED_STATE = "mylistsvaedstate";
			public static String MYLIST_SAVED_STATE_GROUPED = "grouped";
			public static String MYLIST_SAVED_STATE_UNGROUPED = "ungrouped";
	
	// for mylist if user is comming first time after login service call
	public static String MYLIST_FIRST_ACCESS_AFTER_LOGIN = "myListFirstAccessAfterLogin";

	public static boolean is_DBChanged;
	private String versionName;
	private Context context = null;
	/**
	 * 3 * 60 * 60 * 1000 = 10,800,000 milliseconds, three hours.
	 */
	public static final int SYNC_DURATION = 3*60*60*1000;
	public static final boolean IS_ADOBE_TARGET_HUB_ENABLED = true;


	public static final boolean IS_NEW_SLOC_API_ENABLED = true;

	public static final boolean IS_CORE_ANALYTICS_FOR_OMNITURE_ENABLED = true;
	public static final boolean IS_SSO_ENABLED = true;

	public static final boolean NATIVE_PASSWORD_RESET = true;

	public static final boolean MONOPOLY_2021 = true;

	public static final boolean REWARDS_SCORECARD = true;

	public static final boolean IS_REGISTRATION_OPTIMIZATION = true;

	public static final boolean IS_MOBILE_HUB_PHASE_TWO = true;

	public static final boolean VACCINE_SCHEDULER = true;

	public static final boolean ADOBE_LAUNCH = true;

	public static final boolean USE_UCA_CUSTOMER_PREFERENCES_API = true;

	public static boolean IS_CORE_ANALYTICS_APPDYNAMICS = true;

	public static final boolean USE_UCA_DIGITAL_RECEIPTS_API = true;


	/**
	 * Default hub state; clearPreferences restores these same three values, and isHubEnabled
	 * returns false while HUB_TYPE is HOLDOUT.
	 */
	public static HubExperience.HubType HUB_TYPE = HubExperience.HubType.HOLDOUT;
	public static HubExperience.LandingType HUB_LANDING_TYPE = HubExperience.LandingType.NORMAL;
	public static boolean HUB_LANDING_TYPE_IS_REPEAT = true;
	public static boolean isStoreChanged;

	public static boolean IS_CORE_ANALYTICS_APPTENTIVE = true;

	public static final boolean USE_UCA_UPDATE_EMAIL_API = true;


	public static boolean isRegistrationInProgress;

	public static int welcomeOffersCount;

	public static short offerFilterSetting = 0;
	public static short receiptFilterSetting = 2;
	public static short receiptSortingSetting = 0;

	public static ArrayList<ListHirarchy> shoppingListHirarchy = new ArrayList<>();
	public static ArrayList<ListHirarchy> mfgHirarchy = new ArrayList<>();
	public static ArrayList<ListHirarchy> pdHirarchy = new ArrayList<>();
	public static ArrayList<ListHirarchy> csHirarchy = new ArrayList<>();
	public static ArrayList<String> wscategories = new ArrayList<>();
	public static ArrayList<Offer> myListOffers = new ArrayList<>();
	/**
	 * Wrapped with Collections.synchronizedSortedMap, so single calls are synchronized, but
	 * iterating over it still needs a synchronized block on the map.
	 */
	public static SortedMap<String, Integer> aggregateCategoryDefaultSortOrderMap = Collections.synchronizedSortedMap(new TreeMap<>());
	public static HashMap<String, Boolean> redeemedExpandCollapseState = new HashMap<>();
	public static HashMap<String, Boolean> expiredExpandCollapseState = new HashMap<>();
	public static boolean isFirstTimeAccessingJ4UFromHome = false;
	public static boolean isFirstTimeLogin = false;
	public static AddButtonInterface addButton = new OneTapAddButton();
	public static boolean isStore_rewardsEnabled = true;
	public static boolean isStore_isGasEnabled = false;
	public static boolean isStore_deliveryEnabled = true;
	public static boolean isStore_deliveryEnabled_forAds = false;
	public static boolean isStore_showJustforUIcon = true;
	public static boolean isMylistItemUpdated;
	public static boolean isMylistNavigatedFromBottomBarClick;
	public static boolean isUmbrellaBrandingOnJOAvailable = true;
	public static boolean removeRewardsFromBackstackOnRegFlow = false;
	public static boolean fetchOnlyCategoryMask = false;
    public static boolean useRetrofit;


	/**
	 * Filled from FEATURE_ISL_COOKIE_NEW by readAppConfiguration.
	 */
	public static boolean FEATURE_ISL_COOKIE_STATE = false;
	public static Application appInstance = null;
    public static boolean isAppUpgrade = true;
	public static boolean isOktaTokenEndPointFailed = false;
	public static boolean isNavigatedFromTabBar;
	public static boolean receiptsNotFound;
	public static String selectedReceiptID;
	public static boolean isNavigatingFromReceipts;
	public static boolean isCompanionOffersEnabled;

	/**
	 * Evaluated once at class load; the ternary only copies the flavor check from Utils.
	 */
	public static final boolean enableCompanionOfferRemoteService = Utils.isSafewayFlavor()?true:false;
	public static boolean isAddedOffersEnabled = false;
	public static boolean isShoppingListEnabled = false;

	public static boolean isStoreLocatorLoadedForCrossBannerStore;
	public static boolean showJustForUTakeOverScreenURL;
	public static boolean isNavigatedFromRegistration;
	public static boolean useOldEmailUpdateNoMvvm = true;

	public static boolean useNewCameraOptimizations = false;

	public static Boolean isVisited = false;
	public static Boolean FF_FAILED = false;
	public static Boolean FF_COMPLETED = false;
	/**
	 * Both are fixed at class load from AllURLs.BUILD_TYPE: USE_PROXY is true only when it is 9,
	 * and DISABLE_SSL_CHECK is false only when it is 3 and true for every other value.
	 */
	public static boolean USE_PROXY = AllURLs.BUILD_TYPE == 9;;
	public static boolean DISABLE_SSL_CHECK = (AllURLs.BUILD_TYPE == 3) ? false :  true;

	public static boolean isNotificationOpened;
	public static boolean isCurrentStoreChanged = false;

    /**
     * Set to null by clearPreferences.
     */
    private User user;
    private UserProfile profile;

	private static final String IS_APP_FIRST_LAUNCH = "is_first_app_launch";

	private static final String LOGGED_IN = "is_logged_in";
	private static final String PASSWORD_SECRET = "com.dornerel.PASSWORD_SECRET";
	/**
	 * The check only fires if a second construction is attempted, for example through reflection,
	 * after getSingleton has already stored the instance.
	 */
	private GlobalSettings() {
		if (singleton != null) {
			throw new IllegalStateException("Singleton already constructed");
		}
	}
	
	public static AEMADSModel getAemadsModel() {
		return aemadsModel;
	}

	public static void setAemadsModel(AEMADSModel aemadsModel) {
		GlobalSettings.aemadsModel = aemadsModel;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Always throws, so no copy of the singleton can be made through clone.
		throw new CloneNotSupportedException();
	}

	/**
	 * The null check and the assignment sit inside a lock on the class, so threads racing on first
	 * use still create only one instance; the return reads the field after the lock is released.
	 */
	public static GlobalSettings getSingleton() {
        synchronized (GlobalSettings.class) {
        	if (singleton == null) {
            	singleton = new GlobalSettings();
            }
        }
		return singleton;
	}

	/** The same singleton under the name that older callers use. */
	public static GlobalSettings GetSingltone() {
		return getSingleton();
	}

	/**
	 * Serialization hook: a deserialized copy is replaced by the live singleton, keeping one
	 * instance per process.
	 */
	public Object readResolve() {
		return getSingleton();
	}

	/**
	 * Needs the application context, so it must run after CreateSettings; before that
	 * getAppContext is null, and only IOException is caught here.
	 */
	public static void enableCaching(){
		try{
			File httpCacheDir = new File(getSingleton().getAppContext().getCacheDir(), "http");
            long httpCacheSize = 10 * 1024 * 1024; // 10 MiB

            // Installs a process-wide cache for HttpURLConnection responses in the "http" folder
            // of the app cache directory; if installation fails it is only logged.
            HttpResponseCache.install(httpCacheDir, httpCacheSize);

		} catch (IOException e) {
            Log.e("TAG", "HTTP response cache installation failed:" + e);
        }
	}
	
	private FragmentManager fragmentMgr = null;
	
	/**
	 * Casts the stored UI context; returns null before setUiContext, and throws ClassCastException
	 * if the stored context is of another type.
	 */
	public SafewayMainActivity getMainActivity() {
		return (SafewayMainActivity) uiContext;
	}
	private Context uiContext;
	public Context getUiContext() {
		return uiContext;
	}
	
	public Map<String,String> categoriesMapping = null;

	public void setUiContext(Context context) {
		uiContext = context;
	}

	/**
	 * Reads versionName through uiContext, so setUiContext must be called first; if the package
	 * lookup fails, the previous value (null at first) is kept.
	 */
	public void setAppVersion() {
		try {
			versionName = uiContext.getPackageManager().getPackageInfo(uiContext.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {

		}
	}

	public String getAppVersion() {
		return versionName;
	}

	public Context getAppContext() {
		return context;
	}

	/**
	 * Null is ignored, so this setter never clears a context that is already stored.
	 */
	public void setAppContext(Context appContext) {
		if (appContext != null) {
			context = appContext;
		}
	}

	/**
	 * commit writes synchronously, so a following getisAppFirstLaunch sees the new value at once.
	 */
	public void setIsAppFirstLaunch(Boolean isAppFirstLaunch) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
						.edit();
		editor.putBoolean(IS_APP_FIRST_LAUNCH, isAppFirstLaunch);
		editor.commit();
	}

	/**
	 * Defaults to true when the key has never been written, so a fresh install reads as a first
	 * launch until setIsAppFirstLaunch(false) is called.
	 */
	public Boolean getisAppFirstLaunch() {
		Boolean isfirstTime = true;
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		isfirstTime = preferences.getBoolean(IS_APP_FIRST_LAUNCH, true);
		return isfirstTime;
	}

	/**
	 * Returns "" in three cases: the context was never set, the key is absent, or the read throws,
	 * for instance when a non-string value is stored under the key.
	 */
	public String getAppSettingsStringValue(String key) {
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose("GlobalSettings", "getStringValue");
		}
		Context context = this.context;
		if (context == null) {
			return "";
		}
		try {
			return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.debug("GlobalSettings",
						"getStringValue: *** Exception loading options: "
								+ e.getMessage());
			}
			return "";
		}
	}


	/**
	 * This Method should be called in application class before going to any other activities to setup db
	 * @param appContext
	 * @param code
	 * */
	public static void CreateSettings(Application appContext, int code) {
		// Order matters here: the application context must be stored before the banner setup, the
		// string lookups and the SQLEngine creation, which all read it.
		GlobalSettings singleton = getSingleton();
		singleton.context = appContext.getApplicationContext();
		Banners.setCurrentBanner(singleton.context, singleton.context.getString(R.string.brand_name));
		Localytics.autoIntegrate(appContext);
		Localytics.registerPush();
		LocalyticsUtils.setMessagingListener();


		if (LogAdapter.DEVELOPING) {
			Localytics.setLoggingEnabled(true);
		} else {
			Localytics.setLoggingEnabled(false);
		}

		ENSIGHTEN_APP_ID = appContext.getApplicationContext().getString(R.string.app_name);
		app_storage_path = "/data/data/"
				+ appContext.getApplicationContext().getPackageName();
		// The engine has to exist before getSQLiteDatabase, which opens the writable database
		// through it and caches the handle.
		singleton.sqlEngine = new SQLEngine(singleton.context);
		singleton.getSQLiteDatabase();

		// Two further databases are set up with the same application context.
		com.example.andpreference.categorypreference.database.PreferenceDatabase.Companion.setupDatabase(singleton.context);
		MyListDatabase.Companion.setupDatabase(singleton.context);
		if (LogAdapter.DEVELOPING) {
			AnalyticsModuleHelper.appDynamicsLogVerbose("GlobalSettings", "After sqlEngine instance" ,true);
			LogAdapter.debug("After sqlEngine instance", "");
		}
		// Assigned last, after every setup step above has run.
		appInstance = appContext;
	}

	/**
	 * Replaces only the engine; the cached database handle is kept and reused by getSQLiteDatabase
	 * for as long as it stays open.
	 */
	public void reinitializeSQLEngine() {
		GlobalSettings singleton = getSingleton();
		singleton.sqlEngine = new SQLEngine(singleton.context);
	}

	public Boolean getIsLoggedIn() {
		return new LoginPreferences(
				GlobalSettings.getSingleton().getAppContext()).getIsLoggedIn();
	}

	/**
	 * Reads the token from AppPreferences on every call and refreshes sToken with it, so the
	 * stored preference value always wins over the in-memory copy.
	 */
	public String getToken() {
		sToken = new AppPreferences(getSingleton().getAppContext()).getAccessToken();
		return sToken;
	}

	
	/**
	 * Writes preferences first, then the in-memory copy; clearData calls this with "" at sign-out.
	 */
	public void setToken(String t) {
		new AppPreferences(getSingleton().getAppContext()).setAccessToken(t);
		sToken = t;
	}
	
	private String sToken = "";

	public String loadBalancerCookie = "";
	public String emmdCookie = "";
	public String emjoCookie = "";

	public SQLEngine getSQLEngine() {

		return getSingleton().sqlEngine;
	}

	/**
	 * The first call gets a writable database from the engine; later calls reuse the handle and
	 * reopen it through openDatabase if something has closed it.
	 */
	public SQLiteDatabase getSQLiteDatabase() {
		GlobalSettings singleton = getSingleton();
		if(singleton.sqliteDatabse == null){
			sqliteDatabse = singleton.sqlEngine.getWritableDatabase();
		} else {
			if(!sqliteDatabse.isOpen())
				sqliteDatabse = singleton.sqlEngine.openDatabase();
		}
		return sqliteDatabse;
	}

	/**
	 * Closes through the engine; the next getSQLiteDatabase call sees the handle is not open and
	 * reopens it.
	 */
	public void closeSQLiteDatabase() {
		GlobalSettings singleton = getSingleton();
		singleton.sqlEngine.closeDatabase(sqliteDatabse);
	}

	/**
	 * Clears login, profile, reward points, gallery timestamps and scan data; store info is
	 * cleared only when the flag is true, so clearData, which passes false, keeps the selected
	 * store.
	 */
	public void clearPreferences(boolean isStorePreferencesUpdate) {
        user = null;
		new LoginPreferences(context).clear();
		new UserProfilePreferences(context).clear();
		if (isStorePreferencesUpdate) {
			new StoreInfoPreferences(context).clear();
		}
		RewardsInfoPreferences preferences = new RewardsInfoPreferences(
				context);
		preferences.clearRewardPoints();
		preferences.clearPreviousRewardPoints();
		new GalleryTimeStampPreferences(
				GlobalSettings.getSingleton().getAppContext()).clear();
		new ScanPreferences(context).clear();
		// Puts the hub fields back to their declared defaults, which turns isHubEnabled off.
		HUB_TYPE = HubExperience.HubType.HOLDOUT;
		HUB_LANDING_TYPE = HubExperience.LandingType.NORMAL;
		HUB_LANDING_TYPE_IS_REPEAT = true;
	}

	/**
	 * Tries sources in order: the telephony device id, then ANDROID_ID, then a UUID kept in
	 * preferences, generated and stored when first needed. Both system lookups share one try, so a
	 * SecurityException from the telephony call skips ANDROID_ID as well and the result falls to
	 * the stored UUID, which stays the same across calls until it is overwritten.
	 */
	public String getDeviceId() {
		String deviceId = "";
		try {
			final TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = tm.getDeviceId();
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = android.provider.Settings.Secure.getString(context
						.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
			}
		} catch (SecurityException e) {
			// do nothing
		}

		if (TextUtils.isEmpty(deviceId)) {
			deviceId = getRandomUUIDfromPref();
			if (TextUtils.isEmpty(deviceId)) {
				setRandomUUIDinPref();
				deviceId = getRandomUUIDfromPref();
			} 
		} 
		return deviceId;
	}

	/**
	 * Generates a new random UUID and commits it, replacing any earlier one; getDeviceId calls it
	 * only when none is stored.
	 */
	public void setRandomUUIDinPref() {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		String uuid = UUID.randomUUID().toString();
		if(!TextUtils.isEmpty(uuid)) {
			editor.putString(RANDOM_UUID, uuid);
		} else {
			editor.putString(RANDOM_UUID, "");
		}
		editor.commit();
	}

	/**
	 * Returns "" when no UUID has been stored yet; getCorrelationId uses this value directly and
	 * does not generate one.
	 */
	public String getRandomUUIDfromPref() {
		String uuid = "";
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		uuid = preferences.getString(RANDOM_UUID,"");
		return uuid;
	}
	
	/**
	 * Get banner name from sharedpreferences. 
	 * @return
	 */
	public String getBannerName() {
		String bannerName = "";
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		bannerName = preferences.getString(BANNER_NAME, "");
		return bannerName;
	}
	
	/**
	 *Set banner name to sharedpreferences.  
	 * @param bannerName
	 */
	public void setBannerName(String bannerName) {
		// Empty or null names return early, so this cannot blank a banner name that is already
		// stored.
		if(TextUtils.isEmpty(bannerName)) {
			return;
		}
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString(BANNER_NAME, bannerName);
		editor.commit();
	}

	/**
	 * This method is to get the default user-agent string that
	 * is used by the webview
	 * */
	public String getDefaultUserAgent(){
		// Constructs a WebView only to read its default user agent; Android requires WebView
		// creation on the main thread, so call this from the UI thread.
		WebView wv = new WebView(context);
		WebSettings ws = wv.getSettings();
		String userAgent = ws.getUserAgentString();
		return userAgent;
	}
	
	/**
	 * Reads synchronously; a write queued by writeOfflineListJson may not have finished yet, so
	 * this can return the previous contents.
	 */
	public String readOfflineListJson() {
		String str = null;
		str = Utils.readFromFile("offline_list");
		return str;
	}

	/**
	 * One worker thread runs the writes one at a time in submission order, so overlapping saves do
	 * not interleave and the last submitted data ends up in the file.
	 */
	private static final ExecutorService OFFLINE_LIST_WRITER = Executors.newSingleThreadExecutor();

	public void writeOfflineListJson(String data) {
	    final String jsonData = data;
		OFFLINE_LIST_WRITER.execute(new Runnable() {
			public void run() {
				Utils.writetofile(jsonData, "offline_list");
			}
		});

	}

	/**
	 * Zeroes six gallery timestamps through the application context.
	 */
	public void clearGalleryTimeStamp() {
		GalleryTimeStampPreferences timeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
		timeStampPreferences.setPersonalizedDealTs(0l);
		timeStampPreferences.setManufactureCouponTs(0l);
		timeStampPreferences.setJustForUTs(0l);
		timeStampPreferences.setMyCardPurchaseHistoryTs(0l);
		timeStampPreferences.setAllOffersTs(0l);
		timeStampPreferences.setListTs(0l);
	}
	
	/**
	 * Static form of getIsLoggedIn; both read LoginPreferences through the application context.
	 */
	public static boolean checkUserLoginState() {
		LoginPreferences loginPref= new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
		boolean isUserLogedIn = loginPref.getIsLoggedIn();
		return isUserLogedIn; 
	}

	/**
	 * Walks ids 1 to 23 and copies each stored flag into its static field; ids without a case here
	 * (GR, GR_GAS, 16 to 18 and SDK5) are read but dropped. After the loop several flags are
	 * forced on, so a stored false for FEATURE_PH, for example, still leaves
	 * is_purchasehistory_enabled true.
	 */
	public static void readAppConfiguration() {
		for (int i = FEATURE_RX; i <= FEATURE_SDK5; i++) {
			boolean isEnabled = getConfiginfo(i);
			switch (i) {
			case FEATURE_RX:
				is_rx_enabled = isEnabled;
				break;
			case FEATURE_PH:
				is_purchasehistory_enabled = isEnabled;
				break;
			case FEATURE_FL:
				is_gaslocator_enabled = isEnabled;
				break;
			case FEATURE_MX:
				is_mx_supported = isEnabled;
				break;
			case FEATURE_SA:
				is_sa_enabled = isEnabled;
				break;
			case FEATURE_CR:
				is_cr_enabled = isEnabled;
				break;
			// FEATURE_DA's stored flag goes into is_hg_enabled; is_da_enabled is not touched by
			// this method.
			case FEATURE_DA:
				is_hg_enabled = isEnabled;
				break;
			case FEATURE_AZ:
				is_az_enabled = isEnabled;
				break;
			case FEATURE_AT:
				is_at_enabled = isEnabled;
				break;
			case FEATURE_DR:
				is_digital_receipts_enabled = isEnabled;
				break;
			case FEATURE_RW:
			    is_rp_enabled = isEnabled;
				break;
			case FEATURE_EM:
				is_em_enabled = isEnabled;
				break;
			case FEATURE_AD:
				is_ad_enabled = isEnabled;
				break;	
			case FEATURE_JO_GR:
				isJOGRFeatureEnabled = isEnabled;
				break;
			case FEATURE_J4U_DIS:
				isJ4UDisclaimerEnabled = isEnabled;
				break;
			case FEATURE_ISL_COOKIE_NEW:
				FEATURE_ISL_COOKIE_STATE = isEnabled;
				break;
			case FEATURE_WEEKLYAD_PDF:
				isWeeklyAdPdfEnabled = isEnabled;
				break;
			default:
			}
		}
	    is_az_enabled = true;
		is_NIMBUS_URL = true;
		// is_hg_enabled is set true when NetworkConnectionHttps.appName matches, ignoring case,
		// any of seven banner name string resources; otherwise it keeps the value read for
		// FEATURE_DA.
		if (NetworkConnectionHttps.appName.equalsIgnoreCase(getSingleton().getAppContext()
				.getString(R.string.banner_vons))
				|| NetworkConnectionHttps.appName.equalsIgnoreCase(getSingleton().getAppContext()
						.getString(R.string.banner_pavilions))
				|| NetworkConnectionHttps.appName.equalsIgnoreCase(getSingleton().getAppContext()
                						.getString(R.string.banner_safeway))
				|| NetworkConnectionHttps.appName.equalsIgnoreCase(getSingleton().getAppContext()
						.getString(R.string.banner_tomthumb))
				|| NetworkConnectionHttps.appName.equalsIgnoreCase(getSingleton().getAppContext()
						.getString(R.string.banner_tomthumb_space))
				|| NetworkConnectionHttps.appName.equalsIgnoreCase(getSingleton().getAppContext()
						.getString(R.string.banner_randalls))
				|| NetworkConnectionHttps.appName.equalsIgnoreCase(getSingleton().getAppContext()
						.getString(R.string.banner_obdaria))) {
		    is_hg_enabled = true;
		}
		// These three are set true unconditionally, overriding what the loop read; the debug-only
		// block below assigns the same value again.
		is_gaslocator_enabled = true;
		is_rp_enabled = true;
		is_purchasehistory_enabled = true;
		if(LogAdapter.DEVELOPING) {
		    is_purchasehistory_enabled = true;
		}
	}

	/**
	 * Maps the id to its preference key and reads the boolean with a default of false. An id with
	 * no case leaves the key empty, and a failed read, such as a non-boolean stored under the key,
	 * is caught, so both of those also give false.
	 */
	public static boolean getConfiginfo(int feature) {
		String key = "";
		boolean isEnabled = false;
		switch (feature) {
		case FEATURE_RX:
			key = FEATURE_RX_KEY;
			break;
		case FEATURE_PH:
			key = FEATURE_PH_KEY;
			break;
		case FEATURE_FL:
			key = FEATURE_FL_KEY;
			break;
		case FEATURE_MX:
			key = FEATURE_MX_KEY;
			break;
		case FEATURE_GR:
			key = FEATURE_GR_KEY;
			break;
		case FEATURE_SA:
			key = FEATURE_SA_KEY;
			break;
		case FEATURE_CR:
			key = FEATURE_CR_KEY;
			break;
		case FEATURE_DA:
			key = FEATURE_DA_KEY;
			break;
		case FEATURE_AZ:
			key = FEATURE_AZ_KEY;
			break;
		case FEATURE_AT:
			key = FEATURE_AT_KEY;
			break;
		case FEATURE_DR:
			key = FEATURE_DR_KEY;
			break;
		case FEATURE_RW:
			key = FEATURE_RW_KEY;
			break;
		case FEATURE_EM:
			key = FEATURE_EM_KEY;
			break;
		case FEATURE_GR_GAS:
			// read from the GR key, where setConfiginfo stores it
			key = FEATURE_GR_KEY;
			break;
		case FEATURE_AD:
			key = FEATURE_AD_KEY;
			break;	
		case FEATURE_JO_GR:
			key = FEATURE_JO_GR_KEY;
			break;
		case FEATURE_J4U_DIS:
			key = FEATURE_J4U_DISCLAIMER_KEY;
			break;
		case FEATURE_ISL_COOKIE_NEW:
			key = FEATURE_ISL_COOKIE_KEY;
			break;
		case FEATURE_WEEKLYAD_PDF:
			key = FEATURE_WEEKLYAD_PDF_KEY;
			break;
		case FEATURE_SDK5:
			key = FEATURE_SDK5_KEY;
			break;
		default:

		}
		try {
			SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(GlobalSettings.getSingleton().context);
			isEnabled = preferences.getBoolean(key, false);
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.debug("GlobalSettings",
						"getConfiginfo: *** Exception loading options: "
								+ e.getMessage());
			}
		}
		
		return isEnabled;

	}
	/**
	 * The key starts as the GR key, so FEATURE_GR and FEATURE_GR_GAS, which break without
	 * assigning, both write there, matching what getConfiginfo reads for those ids. Ids with no
	 * case write under an empty key.
	 */
	public static void setConfiginfo(int feature, boolean isEnabled) {
		String key = FEATURE_GR_KEY;
		switch (feature) {
		case FEATURE_RX:
			key = FEATURE_RX_KEY;
			break;
		case FEATURE_PH:
			key = FEATURE_PH_KEY;
			break;
		case FEATURE_FL:
			key = FEATURE_FL_KEY;
			break;
		case FEATURE_RW:
			key = FEATURE_RW_KEY;
			break;
		case FEATURE_EM:
			key = FEATURE_EM_KEY;
			break;
		case FEATURE_SA:
			key = FEATURE_SA_KEY;
			break;
		case FEATURE_CR:
			key = FEATURE_CR_KEY;
			break;
		case FEATURE_DA:
			key = FEATURE_DA_KEY;
			break;
		case FEATURE_AZ:
			key = FEATURE_AZ_KEY;
			break;
		case FEATURE_AT:
			key = FEATURE_AT_KEY;
			break;
		case FEATURE_MX:
			key = FEATURE_MX_KEY;
			break;
		case FEATURE_GR:
		case FEATURE_GR_GAS:
			// both are stored under the GR key
			break;
		case FEATURE_DR:
			key = FEATURE_DR_KEY;
			break;
		case FEATURE_AD:
			key = FEATURE_AD_KEY;
			break;
		case FEATURE_JO_GR:
			key = FEATURE_JO_GR_KEY;
			break;
		case FEATURE_J4U_DIS:
			key = FEATURE_J4U_DISCLAIMER_KEY;
			break;
		case FEATURE_ISL_COOKIE_NEW:
			key = FEATURE_ISL_COOKIE_KEY;
			break;
		case FEATURE_WEEKLYAD_PDF:
			key = FEATURE_WEEKLYAD_PDF_KEY;
			break;
		case FEATURE_SDK5:
			key = FEATURE_SDK5_KEY;
			break;
		default:
			key = "";
			break;
		}
		updateConfigPrefernce(key, isEnabled);
	}

	/**
	 * commit writes synchronously; any exception, including a missing context before
	 * CreateSettings, is swallowed and the flag is simply not saved.
	 */
	public static void updateConfigPrefernce(String key, boolean isEnabled) {
		SharedPreferences preferences = null;
		SharedPreferences.Editor editor = null;
		try {
			preferences = PreferenceManager
					.getDefaultSharedPreferences(GlobalSettings.getSingleton().context);
			editor = preferences.edit();
			editor.putBoolean(key, isEnabled);
			editor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * Compares the version code saved under APP_CODE (0 when never saved) with the installed one
	 * and runs one-time migrations. Example: with 1850 saved and 3500 installed, credentials are
	 * re-stored with the secure seed (1850 < 1900), tips are disabled (1850 < 3450), then tokens
	 * are migrated, timestamps zeroed, upgrade flags set and 3500 saved. One outer catch wraps the
	 * body, so any exception stops the remaining steps.
	 */
	public static void doVersionCheck() {
		if (LogAdapter.DEVELOPING) {
			LogAdapter.debug("GlobalSettings", "@@@@@@@@@@@@@@@@@@ doVersionCheck");
		}
		try {
			SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(GlobalSettings.getSingleton().context);
			int app_code = preferences.getInt(APP_CODE, 0);
			LogAdapter.debug("TAG", "App No: " + app_code);

			// Stays 0 if the package lookup fails; the upgrade branches that need app_code <
			// iversionCode are then skipped.
			int iversionCode = 0;
			try {
				iversionCode = GlobalSettings
						.getSingleton()
						.context
						.getPackageManager()
						.getPackageInfo(
								GlobalSettings.getSingleton().context
										.getPackageName(), 128).versionCode;
				LogAdapter.debug("TAG", "Version No: " + iversionCode);
			} catch (PackageManager.NameNotFoundException e) {
			}
			final LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
			// Requires a logged-in user in LoginPreferences, whose uid and password are stored
			// again under the secure seed.
			if (app_code > 0 && app_code < iversionCode && app_code < 1900) {
				// Upgrading from a build before 1900: re-store the credentials with the secure seed
				if (loginPreferences.getIsLoggedIn()) {
					User user = loginPreferences.getUser();
					loginPreferences.setUserSeed(user.getUid());
					loginPreferences.setPasswordSeed(user.getPassword());
					loginPreferences.setLoginCredentialsWithSecureSeed(
							user.getUid(), user.getPassword());
				}
			} else if (app_code == 0) {
				// app_code 0 means no code has been saved yet, so any login data is cleared.
				loginPreferences.clear();
			}

			if(app_code > 0 && app_code  < iversionCode && app_code  < 3450){
				// Uses getMainActivity as the context, so setUiContext must already have been
				// called with the main activity.
				ShowTipsPreferences showTipsPreferences = new ShowTipsPreferences(GlobalSettings.getSingleton().getMainActivity());
				showTipsPreferences.disableTips("tipsTwocolumnToggle",0);
			}
			// Runs on any difference, including a downgrade or a first run where app_code is 0;
			// saving iversionCode at the end stops it from repeating on the next launch.
			if (app_code != iversionCode) {
				LoginPreferences  loginPref= new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
				LogAdapter.debug("TAG", "Login status: " + loginPref.getIsLoggedIn());
				if (loginPref.getIsLoggedIn()) {

					SharedPreferences mprefs = PreferenceManager
							.getDefaultSharedPreferences(GlobalSettings.getSingleton().getAppContext());
					AppPreferences appPreferences = new AppPreferences(GlobalSettings.getSingleton().getAppContext());
					// Tokens saved directly under "access_token" and "refresh_token" in default
					// preferences are copied into AppPreferences only when it holds none, so an
					// existing token is not overwritten.
					String accessToken = mprefs.getString("access_token", "");
					if (appPreferences.getAccessToken().equals("") && !TextUtils.isEmpty(accessToken)) {
						appPreferences.setAccessToken(accessToken);
					}

					String refreshToken = mprefs.getString("refresh_token", "");
					if (appPreferences.getRefreshToken().equalsIgnoreCase("") && !TextUtils.isEmpty(refreshToken)) {
						appPreferences.setRefreshToken(refreshToken);
					}
					SSOUtils.ssoHandshakeOnUpgrade();

				}
				GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
				galleryTimeStampPreferences.setPersonalizedDealTs(0l);
				galleryTimeStampPreferences.setManufactureCouponTs(0l);
				galleryTimeStampPreferences.setListTs(0l);
				galleryTimeStampPreferences.setWeeklySpecialTs(0l);
				galleryTimeStampPreferences.setMyCardPurchaseHistoryTs(0l);
				galleryTimeStampPreferences.setPreferedStoresLastFetchedTs(0l);
				


				new LoginPreferences(GlobalSettings.getSingleton().getMainActivity()).setIsAppUpgraded(true);
				new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).setRefreshAisleData(true);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt(APP_CODE, iversionCode);
				editor.commit();
			}

			// Runs on every call, whether or not the version changed.
			ConfigurationRepository.getInstance().configurationService();


			// Depends on the upgraded flag, which is set above and not cleared in this method, so
			// the fetch repeats on later calls while that flag stays set and the user is logged
			// in.
			if(loginPreferences.getIsAppUpgraded()
					&& loginPreferences.getIsLoggedIn()){
				StoreLocatorRepositoryOld repository = new StoreLocatorRepositoryOld();
				repository.fetchBannerSubscription();
			}

			// A logged-in state with no decrypted user id is treated as invalid: the shopping list
			// is fetched, data is reset on a background thread, both badge counts are zeroed and
			// the login preferences are cleared.
			if (loginPreferences.getIsLoggedIn()) {
				String userId = loginPreferences.getDecryptedUserID();
				if (userId == null || userId.isEmpty()) {
					try {
						NetUtils.fetchShoppingList(true, null, null, true, false);
					} catch (Exception e) {
						e.printStackTrace();
					}
					getSingleton().resetDataOnSignout();
					try {
						getSingleton().getMainActivity().setMyListBadgeCount(0);
						getSingleton().getMainActivity().setShowRewardsBadge(0);
						loginPreferences.clear();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds an object with "username" set to key and "password" set to value; returns null if
	 * JSONObject rejects a put.
	 */
	private static JSONObject generateJsonObject(String key, String value) {
		JSONObject object = new JSONObject();
		try {
			object.put("username", key);
			object.put("password", value);
		} catch (JSONException e) {
			object = null;
		}
		return object;
	}

	/**
	 * Returns the type of the first connected WIFI or MOBILE entry in the order the system lists
	 * them, so if a mobile entry comes first and both are connected the answer is "MOBILE". With
	 * nothing connected, or on any exception, "MOBILE" is returned as well.
	 */
	public static String getConnectedNetwork() {
		String type = "MOBILE";
		try {
			ConnectivityManager cm = (ConnectivityManager) GlobalSettings
					.getSingleton().context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] info = cm.getAllNetworkInfo();
			for (NetworkInfo netInfo : info) {
				if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
					if (netInfo.isConnected())
						return "WIFI";
				if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
					if (netInfo.isConnected())
						return "MOBILE";

			}
		} catch (Exception e) {

		}
		return type;
	}

	/**
	 * Fills one of two string resource formats with the current time in milliseconds: logged in
	 * uses the HHID, the stored UUID and the time, logged out the UUID and the time. Two calls in
	 * the same millisecond by the same user give the same id.
	 */
	public String getCorrelationId() {
		String currentDateTime = String
				.valueOf(System.currentTimeMillis());
		boolean isUserLogedIn = checkUserLoginState();
		String correlationId = isUserLogedIn ? String
				.format(context.getString(R.string.logged_in_correlation_id),
						getHHID(),
						getRandomUUIDfromPref(), currentDateTime)
				: String.format(context
						.getString(R.string.logged_out_correlation_id),
						getRandomUUIDfromPref(),
						currentDateTime);
		return correlationId;
	}

	public String getHHID() {
		UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
		String hhId= userProfilePreferences.getHHIDPreference();
		return hhId;
	}

	/**
	 * Runs clearData on a new plain thread and drops any exception it throws, so the caller
	 * returns at once and never sees a failure.
	 */
	private void resetDataOnSignout() {
		new Thread(new Runnable() {
			public void run() {
				try {
					clearData();
				} catch (Exception e) {
				}
			}
		}).start();
	}

	/**
	 * Each step has its own try, so one failing store does not stop the ones after it.
	 */
	private void clearData() {
		try {
			GlobalSettings.getSingleton().clearPreferences(false);
		} catch (Exception e) {
		}

		try {
			ExternalNwTaskScheduler.getInstance().emptyQueue();
		} catch (Exception e) {
		}
		try {
			new PersonalizedDealDbManager().deletePersonalizedDealItemFromDb(null);
		} catch (Exception e) {
		}
		try {
			new ManufactureCouponDbManager().deleteManufactureCouponItemFromDb(null);
		} catch (Exception e) {
		}
		try {
			new ShoppingListDbManager().deleteShoppingListItemFromDb(null);
		} catch (Exception e) {
		}
		try {
			new ShoppingItemRelatedOffersDbManager().deleteShoppingItemFromDb(null);
		} catch (Exception e) {
		}
		try {
			//Clear Aisle Data
			new AisleDbManager().deleteAllInAisleTable();
		} catch (Exception e) {
		}

		try {
			//Make refreshAisleDataInDb = true
			new StoreInfoPreferences(getMainActivity()).setRefreshAisleData(true);
		} catch (Exception e) {
		}

		try {
			// Resets six fixed category ids, each with the same arguments.
			CategoryDbManager categoryDbManager = new CategoryDbManager();
			categoryDbManager.updateCategoryState(13000000, 0, "", true);
			categoryDbManager.updateCategoryState(12000000, 0, "", true);
			categoryDbManager.updateCategoryState(70000000, 0, "", true);
			categoryDbManager.updateCategoryState(15000000, 0, "", true);
			categoryDbManager.updateCategoryState(20000000, 0, "", true);
			categoryDbManager.updateCategoryState(27000000, 0, "", true);
		} catch (Exception e) {
		}


		try {
			GalleryTimeStampPreferences timeStampPreferences = new GalleryTimeStampPreferences(getMainActivity());
			timeStampPreferences.setManufactureCouponTs(0l);
			timeStampPreferences.setPersonalizedDealTs(0l);
			timeStampPreferences.setAggregatePreferenceTs(0l);
			timeStampPreferences.setListTs(0l);
			timeStampPreferences.setPreferedStoresLastFetchedTs( 0l);
			timeStampPreferences.setMyCardPurchaseHistoryTs(0l);

		} catch (Exception e) {
		}

		try {
			//Clear the Mylist Expand/Collapse state
			MyListOrderPreferences myListOrderPreferences = new MyListOrderPreferences(getMainActivity());
			if (myListOrderPreferences.getMyListExpandCollapseState() != null) {
				myListOrderPreferences.getMyListExpandCollapseState().clear();
			}
		} catch (Exception e) {
		}

		try {
			CouponStateInfo.resetMyListStrings();
			CouponStateInfo.resetMyCardString();
		}
		catch(Exception e) {
		}
		try {
			DBQueries dbQueries = new DBQueries();
			dbQueries.updateCategorySortOrderWithDefault();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Not wrapped in its own try: if it throws, the token reset and the preference clearing
		// below are skipped, and resetDataOnSignout's catch absorbs the exception.
		PurchaseHistoryDbManager manager = new PurchaseHistoryDbManager();
		manager.deleteAllPurchaseHistory();
		try{
			// Empties the token both in AppPreferences and in memory.
			getSingleton().setToken("");
		} catch (Exception e){
			e.printStackTrace();
		}
		Utils.clearZtpPreferences();
	}

	/**
	 * On the first call, loads the selected store from StoreInfoPreferences and caches it in
	 * oldStore; later calls reuse it until setOldStore replaces it.
	 */
	public static String getOldStore(){
		if(oldStore == null) {
			oldStore = new StoreInfoPreferences(getSingleton().context).getSelectedStore();
		}
		return oldStore.getExternalStoreId();
	}

	public static void setOldStore(Store store) {
		oldStore = store;
	}

	public static Store getOldStoreDetails(){
		return oldStore;
	}

	/**
	 * Caches the activity's support fragment manager; getFragmentManager returns null until this
	 * has been called.
	 */
	public void intiFragmentManager(SafewayMainActivity activity){
		fragmentMgr = activity.getSupportFragmentManager();
	}

	public FragmentManager getFragmentManager(){
		return fragmentMgr;
	}

		/**
	 * This method is to check whether to enable/disable the weekly ad related UI. This
	 * method will enable UI if current banner is NAI or if the weekly ad PDF feature is enabled
	 * @return
	 */
	public static boolean checkStoreWeeklyAd() {
		
		// isWeeklyAdPdfEnabled is filled by readAppConfiguration, so before that runs only the
		// banner check can make this true.
		if (Utils.isNAIBanner()|| isWeeklyAdPdfEnabled) {
			return true;
		}
		return false;
	}

	/**
	 * Method to check whether the Hub Feature is enabled
	 * */
	public static boolean isHubEnabled() {
		// HUB_TYPE starts as HOLDOUT and clearPreferences resets it there, so this is false until
		// other code assigns a different hub type, and it is always false on tablets or when
		// logged out.
		LoginPreferences preferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
		//Check whether it is a phone and HUB_TYPE is neither HOLDOUT nor CONTROL
		boolean hubStatus = Utils.isNotTablet()
				&& GlobalSettings.HUB_TYPE != HubExperience.HubType.HOLDOUT
				&& GlobalSettings.HUB_TYPE != HubExperience.HubType.CONTROL
				&& preferences.getIsLoggedIn();
			return hubStatus;
	}
}
