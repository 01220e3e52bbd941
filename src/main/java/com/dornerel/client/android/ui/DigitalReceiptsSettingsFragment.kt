/*
 * Shows and changes the user's digital receipt opt-in. When the view is created, the fragment
 * connects the view model's two LiveData streams to observers and then fetches the current
 * preferences. The fetched DIGITAL choice sets both the toggle and the stored user profile.
 * Toggling calls onSwitchClick, which sends an update. A successful update writes the toggle state
 * into the profile. A failed update clears mCallUpdateAPI, so the next switch change is absorbed
 * instead of sent. Both requests need the network and open a progress dialog that the observers
 * close.
 */
package com.dornerel.client.android.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.client.android.R
import com.dornerel.client.android.databinding.DigitalReceiptsSettingsBinding
import com.dornerel.client.android.model.OptChoice
import com.dornerel.client.android.model.Preference
import com.dornerel.client.android.model.PreferenceResponse
import com.dornerel.client.android.net.ResponseDataWrapper
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.repo.PreferencesRepository
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.LocalyticsUtils
import com.dornerel.client.android.util.OmnitureTag
import com.dornerel.client.android.util.Utils
import com.dornerel.client.android.viewmodel.DigitalReceiptsSettingsViewModel
import org.json.JSONObject

/**
 * viewInfo is stored on the base fragment when the object is built, and onCreateView publishes it
 * to SafewayMainActivity.mViewInfo.
 */
class DigitalReceiptsSettingsFragment(viewInfo: ViewInfo? = null) : BaseFragment() {
    init { this.viewInfo = viewInfo }

    lateinit var binding: DigitalReceiptsSettingsBinding
    protected var mActivity: SafewayMainActivity? = null
    private var mChangeCounter = 0
    lateinit var viewModel: DigitalReceiptsSettingsViewModel
    private val TAG: String = DigitalReceiptsFragment::class.java.simpleName
    /**
     * When false, the next onSwitchClick sends nothing and sets this back to true. Only an update
     * result with status -2 clears it.
     */
    private var mCallUpdateAPI: Boolean = true

    /**
     * Handles update results. Every non-null result closes the progress dialog. Status 1 saves the
     * toggle state to the profile, -2 shows the server error, and any other status does nothing
     * more.
     */
    private val updatePreferenceResponseLiveData = Observer<ResponseDataWrapper<PreferenceResponse>?> {
        if (it != null) {
            endProgressDialog()
            Log.i(TAG, "Status : ${it.status}")
            when (it.status) {
                1 -> {
                    val userProfilePreferences = UserProfilePreferences(GlobalSettings.getSingleton().getAppContext())
                    val userProfile = userProfilePreferences.getUserProfile()

                    // Reads the toggle when the response arrives: checked stores OPT_IN, unchecked
                    // stores OPT_OUT.
                    if (binding.toggleButton1.isChecked()) {
                        userProfile.setmDigitalReceipt("OPT_IN")
                    } else {
                        userProfile.setmDigitalReceipt("OPT_OUT")
                    }
                    userProfilePreferences.setUserProfile(userProfile)
                    LocalyticsUtils.setAllAttributesToLocalytics()
                }
                -2 -> {
                    val errorString = it.getErrorString()
                    // An error string that is null or not JSON gives an empty object; optString
                    // yields an empty string for a missing key.
                    val jsonObject = try { JSONObject(errorString) } catch (e: Exception) { JSONObject() }
                    val error = jsonObject.optString("error");
                    val errorCode = jsonObject.optString("errorCode");
                    val message = jsonObject.optString("message");
                    // Cleared before notifyVariables, so the next onSwitchClick is absorbed rather
                    // than sending another update.
                    mCallUpdateAPI = false
                    mChangeCounter = 0
                    viewModel.notifyVariables()
                    // Shows the server's error as title and message. With the empty fallback
                    // object, both are empty strings.
                    Utils.showMessage(mActivity, error, message, null)
                }
            }
        }
    }

    /**
     * Handles fetch results. Status 1 applies the choices of the DIGITAL subcategory, and any
     * other status shows the parsed error.
     */
    private val getPreferenceResponseLiveData = Observer<ResponseDataWrapper<PreferenceResponse>?> {
        if (it != null) {
            endProgressDialog()
            Log.i(TAG, "Status : ${it.status}")
            when (it.status) {
                1 -> {
                    val data = it.data
                    val preferences = data.preferences

                    // A null preference list, or one with no DIGITAL entry, leaves the toggle and
                    // the profile untouched.
                    if (preferences != null) {
                        for (preference: Preference in preferences) {
                            if (preference.subCategoryCode.equals("DIGITAL")) {
                                val optChoices = preference.optChoices

                                if (optChoices != null) {
                                    // Each choice overwrites both the profile and the toggle, so
                                    // with several choices the last one wins. Any value other than
                                    // OPT_IN counts as opt-out. Example: choices OPT_IN then
                                    // OPT_OUT leave the toggle unchecked and the profile at
                                    // OPT_OUT.
                                    for (optChoice: OptChoice in optChoices) {
                                        val profilePreferences = UserProfilePreferences(GlobalSettings.getSingleton().getAppContext())
                                        val userProfile = profilePreferences.getUserProfile()
                                        if (optChoice.choice.equals("OPT_IN")) {
                                            userProfile.setmDigitalReceipt("OPT_IN")
                                            binding.toggleButton1.setChecked(true)
                                        } else {
                                            userProfile.setmDigitalReceipt("OPT_OUT")
                                            binding.toggleButton1.setChecked(false)
                                        }
                                        profilePreferences.setUserProfile(userProfile)
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    val errorString = it.getErrorString()
                    // Same fallback as the update handler: error text that cannot be parsed gives
                    // empty strings.
                    val jsonObject = try { JSONObject(errorString) } catch (e: Exception) { JSONObject() }
                    val error = jsonObject.optString("error");
                    val errorCode = jsonObject.optString("errorCode");
                    val message = jsonObject.optString("message");
                    Utils.showMessage(mActivity, error, message, null)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated before initViews, which reads the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.digital_receipts_settings, container, false)
        binding.setLifecycleOwner(this)
        SafewayMainActivity.mViewInfo = viewInfo;
        setCustomActionbarTitle(getString(R.string.text_digital_receipts));
        // The factory supplies a new PreferencesRepository, but the provider reuses any view model
        // already scoped to this fragment instead of building another.
        viewModel = ViewModelProviders.of(this, DigitalReceiptsSettingsViewModel.Factory(PreferencesRepository())).get(DigitalReceiptsSettingsViewModel::class.java)
        OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.MY_RECEIPT_SETTINGS_LANDING, "", -1, false)
        initViews()
        return binding.root
    }

    fun initViews() {

        binding.fragment = this
        binding.viewModel = viewModel
        if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
            binding.txtDescription.text = getString(R.string.text_digital_receipts_desc_jo); // override the description text
        }

        // Observers are registered before the fetch starts so its result is handled. They are tied
        // to the view lifecycle and stop with the view.
        viewModel.updatePreferenceResponseLiveData.observe(getViewLifecycleOwner(), updatePreferenceResponseLiveData)
        viewModel.getPreferenceResponseLiveData.observe(getViewLifecycleOwner(), getPreferenceResponseLiveData)
        callGetUpdateProfileApi()
    }

    fun callGetUpdateProfileApi() {
        // Without network, only a dialog is shown. No progress dialog is started, so nothing waits
        // for an observer to close one.
        if (!Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())) {
            alertDialog = Utils.showMessage(mainActivity, getString(R.string.no_network_title_label), getString(R.string.no_network_description_label), null);
            return
        }
        startProgressDialog()
        viewModel.getPreferenceApiResponse()
    }


    /**
     * The two branches differ only in the tracking label. The flag check turns one switch change
     * after a failed update into a no-op.
     */
    fun onSwitchClick(isChecked: Boolean) {

        if (isChecked) {
            OmnitureTag.getInstance().trackLinks("MyReceipts ON", "the last setting that gets saved");
            if (mCallUpdateAPI) {
                updateDigitalReceiptOnProfile(isChecked)
            } else {
                mCallUpdateAPI = true
            }
        } else {
            OmnitureTag.getInstance().trackLinks("MyReceipts OFF", "the last setting that gets saved");

            if (mCallUpdateAPI) {
                updateDigitalReceiptOnProfile(isChecked)
            } else {
                mCallUpdateAPI = true
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // mActivity stays null for any other host, and the observers' error dialogs then receive
        // that null.
        if (context is SafewayMainActivity)
            mActivity = context
    }

    private fun updateDigitalReceiptOnProfile(isChecked: Boolean) {
        if (!Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())) {
            // A new offline dialog is shown only when the current one is not showing.
            // notifyVariables is still called, as on a failed update, and no request is sent.
            if (!alertDialog.isShowing) alertDialog = Utils.showMessage(mainActivity, getString(R.string.no_network_title_label), getString(R.string.no_network_description_label), null);
            viewModel.notifyVariables()
            return
        }
        startProgressDialog()
        // The progress dialog opened here is closed by updatePreferenceResponseLiveData.
        viewModel.updatePreferenceApiResponse(isChecked)
    }
}
