/*
 * Hosts the chat screen. On creation it builds ChatSettings from the intent extras, colors the
 * status bar, inflates the layout and puts a NativeChatFragment in the main container. The
 * companion's getBundle writes the same keys that onCreate reads back, so a caller can send its
 * settings through the launching intent's extras. On pause the keyboard is hidden, and on destroy
 * the fragment's stopTTS is called.
 */
package com.dornerel.chat.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dornerel.chat.ChatSettings
import com.dornerel.chat.R
import com.dornerel.chat.nw.ServerEnv
import com.dornerel.chat.util.Utils

class ChatMainActivity : AppCompatActivity() {

    var fragment: NativeChatFragment? = null
    lateinit var chatSettings: ChatSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each missing extra falls back to a default. With no extras at all, both colors become 0,
        // which skips the status bar color below.
        chatSettings = ChatSettings(application,
                            ServerEnv.PROD,
                            intent.extras?.getString(BANNER) ?: "Safeway",
                            intent.extras?.getString(STORE_ID) ?: "0",
                            intent.extras?.getString(USERNAME) ?: "Anonymous",
                            intent.extras?.getInt(PRIMARY_COLOR) ?: 0,
                            intent.extras?.getInt(BUTTON_COLOR) ?: 0,
                            intent.extras?.getBoolean(LOGGING_ENABLED) ?: false)

        // Draw the status bar background ourselves so it can take the primary color
        val window = this.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Zero means no color was given. Any other value is passed to ContextCompat.getColor, so
        // it must be a color resource id, not a raw color int.
        if (chatSettings.primaryColor != 0) {
            window.statusBarColor = ContextCompat.getColor(this, chatSettings.primaryColor)
        }

        DataBindingUtil.setContentView<ViewDataBinding>(this,
            R.layout.activity_main
        )

        // The fragment is kept in a field so that onDestroy can call stopTTS on it.
        fragment = NativeChatFragment()
        this.supportFragmentManager.beginTransaction().replace(
                    R.id.main_container,
                    fragment!!,
                    "NativeChatFragment"
                ).commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onPause() {
        Utils.hideKeyboard(this)
        super.onPause()
    }

    override fun onDestroy() {
        fragment?.stopTTS()
        super.onDestroy()
    }

    companion object {
        const val BANNER = "BANNER"
        const val STORE_ID = "STORE_ID"
        const val PRIMARY_COLOR = "PRIMARY_COLOR"
        const val BUTTON_COLOR = "BUTTON_COLOR"
        const val USERNAME = "USERNAME"
        const val LOGGING_ENABLED = "LOGGING_ENABLED"

        @JvmStatic
        fun getBundle(chatSettings: ChatSettings): Bundle {
            val bundle = Bundle()
            bundle.putString(BANNER, chatSettings.bannerName)
            bundle.putString(STORE_ID, chatSettings.storeId)
            bundle.putInt(PRIMARY_COLOR, chatSettings.primaryColor)
            bundle.putInt(BUTTON_COLOR, chatSettings.buttonColor)
            // The guid is stored under the USERNAME key, so onCreate reads it back into the
            // username argument.
            bundle.putString(USERNAME, chatSettings.guid)
            bundle.putBoolean(LOGGING_ENABLED, chatSettings.loggingEnabled)
            return bundle
        }
    }

}
