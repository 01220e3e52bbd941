/*
 * Application subclass that prepares app-wide state in onCreate before any activity runs. It turns
 * off developer logging and reads a Kindle flag from the package meta-data into GlobalSettings.
 * Through initSingletons it then copies brand, banner and service path strings from resources into
 * static network fields, starts the network threads, creates the settings and tracking objects,
 * and runs a version check. It also hands out the shared repositories that screens use.
 */
package com.dornerel.client.android.safeway;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dornerel.client.android.libnet.NetworkConnection;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.reset_password.ResetPasswordRepository;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.store_locator.StoreLocatorRepositoryOld;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;

public class SafewayAndroidApp extends Application {
	private static final String TAG =  "SafewayAndroidApp";

    private static final String APP_ID="YOUR_APP_ID";
    private static final String ACCESS_TOKEN="YOUR_ACCESS_TOKEN";

	@Override
	public void onCreate() {
		super.onCreate();

		// Developer logging is switched off before setDevFlag runs, so later checks of
		// LogAdapter.DEVELOPING, such as the unit-test branch in initSingletons, read whatever
		// value that call leaves.
		LogAdapter.DEVELOPING = false;
		LogAdapter.setDevFlag();
		LogAdapter.verbose(TAG, "Launch...");

        // Starts as false so the flag keeps a known value if the package lookup below throws
        // NameNotFoundException.
        GlobalSettings.is_amazon_device=false;
        try {
            ApplicationInfo ai = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            // The meta-data key name comes from the check_kindle_setting_key string resource, and
            // Bundle.getBoolean returns false when that key is absent.
            GlobalSettings.is_amazon_device =ai.metaData.getBoolean(getString(R.string.check_kindle_setting_key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //Init Core Objects
		initSingletons();

		// These are assigned after initSingletons returns, so any code run inside it still sees
		// the earlier values of both flags.
		GlobalSettings.is_gaslocator_enabled = true;
		GlobalSettings.is_rp_enabled = true;

    }

	protected void initSingletons() {
		LogAdapter.verbose(TAG, "initSingletons");

        // The URL and brand fields are filled first, so they already hold the resource values when
        // the prefix is chosen and the network threads start.
        initAppUrls(getApplicationContext());
		AllURLs.setUrlPrefix(3);
        NetUtils.startNWThreads(getApplicationContext());
		GlobalSettings.CreateSettings(this, 0);
        OmnitureTag.getInstance().init(SafewayAndroidApp.this);
        GlobalSettings.doVersionCheck();
        // The unit-test helper is set up only when both the developer flag and the unit-testing
        // setting are on.
        if(LogAdapter.DEVELOPING && GlobalSettings.is_unit_testing_enabled) {
            UnitTestHelperSuite.getInstance().init();
        }


	}
    private ResetPasswordRepository resetPasswordRepo;

    /**
     * The store locator repository that the screens' view model factories share.
     */
    public StoreLocatorRepositoryOld getStoreLocatorRepo() {
        // Delegates to the repository class's own shared instance, unlike the reset-password
        // repository, which this object holds in a field.
        return StoreLocatorRepositoryOld.getInstance();
    }

    /**
     * One password reset repository for the whole app, made on first use.
     */
    public synchronized ResetPasswordRepository getResetPasswordRepo() {
        // The method is synchronized on the app object, so two threads making the first call at
        // the same time cannot each build a repository, and every later call returns the same one.
        if (resetPasswordRepo == null) {
            resetPasswordRepo = new ResetPasswordRepository();
        }
        return resetPasswordRepo;
    }

    private void initAppUrls(Context context) {
        // The chained assignment gives NetworkConnectionHttps and NetworkConnection the same brand
        // name string.
        NetworkConnectionHttps.brandName = NetworkConnection.brandName = context.getString(R.string.brand_name);
        NetworkConnection.appName = context.getString(R.string.app_name);

        AllURLs.SAFEWAY_BRAND = "?" + context.getString(R.string.brand_name);
        AllURLs.SAFEWAY_BANNER = "?" + context.getString(R.string.banner_name);


        // The service paths and the per-environment change-password URLs are plain copies of
        // string resources, and nothing here chooses among the environments.
        AllURLs.COUPON_POLICY_SERVICE_PATH = context.getString(R.string.coupon_service_policy_path);
        AllURLs.ABOUT_US_SERVICE_PATH = context.getString(R.string.about_us_service_path);
        AllURLs.HELP_SERVICE_PATH = context.getString(R.string.help_service_path);
        AllURLs.PRIVACY_POLICY_SERVICE_PATH = context.getString(R.string.privacy_policy_service_path);
        AllURLs.TERMS_OF_USE_SERVICE_PATH = context.getString(R.string.terms_of_use_service_path);
        AllURLs.QA2_CHANGE_PASSWORD_URL = context.getString(R.string.change_password_qa2);
        AllURLs.QA1_CHANGE_PASSWORD_URL = context.getString(R.string.change_password_qa1);
        AllURLs.PROD_CHANGE_PASSWORD_URL = context.getString(R.string.change_password_prod);
        AllURLs.DEV_CHANGE_PASSWORD_URL = context.getString(R.string.change_password_dev);
    }
}
