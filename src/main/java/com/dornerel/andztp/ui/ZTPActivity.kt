package com.dornerel.andztp.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpActivityHomeBinding
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.util.ZTPSettings

/**
 * Home of the ZTP (scan to pay) screens. The host opens it with the ZTPSettings under "SETTINGS";
 * the screens it holds read the user, tokens and environment from [settings]. Its first screen is
 * the payments list, reached first through the profile when the host passes the add-payment deep link.
 */
class ZTPActivity : AppCompatActivity() {

    companion object {
        const val ARG_SETTINGS = "SETTINGS"
    }

    lateinit var settings: ZTPSettings
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without settings there is no user to pay for, so the screen closes at once.
        val extra: ZTPSettings? = intent.getParcelableExtra(ARG_SETTINGS)
        if (extra == null) {
            finish()
            return
        }
        settings = extra
        ZTPAnalyticsHelper.settings = settings
        title = settings.title
        setContentView(ZtpActivityHomeBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) loadWalletFragment()
    }

    /** Back to the first screen, loaded anew. */
    fun loadWalletFragment() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().replace(R.id.ztpContainer,
            AddPaymentsFragment.getInstance(intent.getStringExtra("deeplink") != null), "Add_payments_fargment").commit()
    }

    /** Opens [fragment] over the current screen; back returns to it. */
    fun loadFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().add(R.id.ztpContainer, fragment, tag).addToBackStack(tag).commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val screen = supportFragmentManager.findFragmentById(R.id.ztpContainer) as? BaseFragment ?: return super.onBackPressed()
        if ((screen as? OTPAuthFragment)?.handleBack() != true) screen.handleBackPress()
    }

    override fun onResume() {
        super.onResume()
        Utils.qrCodeScreenVisible = true
    }

    override fun onPause() {
        Utils.qrCodeScreenVisible = false
        super.onPause()
    }
}
