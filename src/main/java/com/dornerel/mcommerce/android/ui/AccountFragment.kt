package com.dornerel.mcommerce.android.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.dornerel.mcommerce.android.R

/** The account screen MainActivity opens from its menu ([MainActivity.launchAccountFragment]). */
class AccountFragment : BaseFragment() {

    /**
     * The screen's rows (bound by fragment_account) come here: the chat button opens the account
     * chat, the store's phone number opens the dialler with it.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.chat_bot_btn -> (activity as? MainActivity)?.launchChatBotMyAccountFragment()
            R.id.store_phone_tv -> (view as? TextView)?.text?.toString()?.filter { it.isDigit() || it == '+' }
                ?.takeIf { it.isNotEmpty() }
                ?.let { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }
        }
    }
}
