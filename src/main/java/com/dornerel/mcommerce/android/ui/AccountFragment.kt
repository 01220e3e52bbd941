package com.dornerel.mcommerce.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAccountBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.viewmodel.AccountViewModel

/** The account screen MainActivity opens from its menu ([MainActivity.launchAccountFragment]). */
class AccountFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentAccountBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false)
        val viewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        // the member's profile as sign-in kept it
        val preferences = UserPreferences(context)
        viewModel.firstName = preferences.firstName
        viewModel.email = preferences.email
        viewModel.storePhoneNumber = preferences.phoneNumber
        viewModel.contactPhoneNumber = preferences.userContactNumber ?: ""
        viewModel.dob = preferences.dateOfBirth ?: ""
        binding.fragment = this
        binding.viewModel = viewModel
        return binding.root
    }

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
