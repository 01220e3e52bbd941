package com.dornerel.client.android.ui

import android.content.Intent
import android.os.Bundle
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.Callback
import com.dornerel.client.android.R
import com.dornerel.client.android.model.AEMADSModel
import com.dornerel.client.android.net.NetUtils
import com.dornerel.client.android.preferences.AdobeTargetPreferences
import com.dornerel.client.android.preferences.LoginPreferences
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.LogAdapter
import com.dornerel.client.android.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Splash screen of the app where you see the logo of the app for 2 seconds before opening main activity.
 * This activity does following work
 *   - Makes a request to ads api to fetch configuration information about ads.
 */
class SplashActivity : BaseActivity(), Callback<AEMADSModel> {

    /**
     *  static datamembers and functions
     */
    companion object {
        private const val TAG = "SplashActivity"

        // Constant for the splash time
        private const val SPLASH_DISPLAY_LENGTH: Long = 2000
    }

    /**
     *  class datamembers and constructors
     */
    var lp: LoginPreferences = LoginPreferences(GlobalSettings.getSingleton().appContext)
    val adbPref = AdobeTargetPreferences(GlobalSettings.getSingleton().appContext)
    private var splashJob: Job? = null

    /**
     * called when activity is created.
     * sets content view to splashscreen. It also calls api to fetch ad configuration information.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set layout as splash screen.
        setContentView(R.layout.activity_splash_screen)

        // Make service call to load configurations for ads.
        NetUtils.getAdBannerConfigs(this, false)

        // starts a new coroutine scope on I/O thread. it will not block the main thread.
        val parentJob = CoroutineScope(Dispatchers.IO).launch {
            // nested coroutine to delay opening of MainActivity by 2 seconds.
            // This will ensure that we see splash page and logo displayed till that time.
            launch {
                delay(SPLASH_DISPLAY_LENGTH)
            }
        }
        splashJob = parentJob
        // once parent job (and its delay) finishes, open main activity
        parentJob.invokeOnCompletion { cause ->
            // The parent job completes only after its child delay ends, so this fires about 2000
            // ms after onCreate and does not wait for the ads response. It may run on a background
            // thread, which is why openMainActivity switches to Main.
            if (cause == null) openMainActivity()
        }
    }

    override fun onDestroy() {
        splashJob?.cancel()
        super.onDestroy()
    }

    /**
     * Open main activity
     */
    private fun openMainActivity() {
        // start main activity from a coroutine so that its executed in main thread
        GlobalScope.launch(Dispatchers.Main) {
            if (isFinishing || isDestroyed) return@launch
            val i = Intent(applicationContext, SafewayMainActivity::class.java)
            // Carries any extras from the launching intent over to the main screen. When there are
            // none, nothing is copied.
            intent.extras?.let { it1 -> i.putExtras(it1) }
            // Finishing the splash removes it from the back stack, so Back from the main screen
            // does not return here.
            finish()
            startActivity(i)
       }
    }

    override fun returnResult(result: BaseNetworkResult<AEMADSModel>?) {
        // handle response by invoking appropriate handler.
        Utils.handleAdbannerResponse(result?.getOutputContent())
    }

    override fun returnError(error: BaseNetworkError?) {
        // If error is null, Kotlin string concatenation logs the text "null" rather than throwing.
        LogAdapter.error(TAG, error?.tag + " " + error?.errorString)
        // Passes null so that a failure goes through the same handler as a response with no
        // content.
        Utils.handleAdbannerResponse(null)
    }
}
