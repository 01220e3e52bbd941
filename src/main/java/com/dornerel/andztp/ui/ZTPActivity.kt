package com.dornerel.andztp.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dornerel.andztp.databinding.ZtpActivityHomeBinding
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

/**
 * Home of the ZTP (scan to pay) screens. The host opens it with the ZTPSettings under "SETTINGS";
 * the screens it holds read the user, tokens and environment from [settings].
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
        title = settings.title
        setContentView(ZtpActivityHomeBinding.inflate(layoutInflater).root)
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
