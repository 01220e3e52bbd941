/*
 * Lets the user pick an arrival time for an order pickup from three list pickers (hour, minute,
 * am/pm) and opens the next screen in the pickup flow. onCreateView hands the order to
 * DugPickupViewModel, wires a listener to each picker, then calls getCurrentTime, which splits the
 * formatted current time into fields and seeds the hour list. Selecting an hour runs
 * setHourMethod, which enables or disables the other two pickers and rebuilds the minute list
 * through updateMinute. The current hour and minute fields are shared state: updateMinute compares
 * each selected hour against them.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ETAPickerListener
import com.dornerel.mcommerce.android.adapters.ETATimePickerAdapter
import com.dornerel.mcommerce.android.databinding.ManualEtaSharingPageBinding
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ManualEtaSharingFragment : BaseFragment() {
    lateinit var mViewModel: DugPickupViewModel
    internal var thisFragment: ManualEtaSharingFragment? = null
    internal var currentDateTime: String? = null
    internal var currentHour: Int = 0
    internal var currentMinute: Int = 0
    internal var currentAmPm: String? = null
    private lateinit var mBinding: ManualEtaSharingPageBinding
    /**
     * Shared by getCurrentTime and getSelectedTime, so text split apart in one can be put back
     * together and parsed in the other. Locale.ENGLISH keeps the month abbreviation and am/pm
     * marker the same whatever the device locale.
     */
    private val dateTimeFormat = SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.ENGLISH)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.manual_eta_sharing_page, container, false)
        // The ViewModel has to exist before initViews binds it and before getCurrentTime, which
        // calls it. Because it is scoped to this fragment, it is kept across configuration
        // changes.
        mViewModel =
            ViewModelProviders.of(this,
                DugPickupViewModel.Factory(Settings.GetSingltone().appContext, AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext))).get(DugPickupViewModel::class.java)
        // Only a non-null order is passed on; if the argument is missing, the ViewModel is left
        // without order details.
        val mOrderDeatils = arguments?.getSerializable("order_object") as OrderDetails?
        if (mOrderDeatils != null) {
            mViewModel.setOrderDetails(mOrderDeatils)
        }
        initViews(mBinding)
        getCurrentTime()

        return mBinding.root

    }

    private fun initViews(binding: ManualEtaSharingPageBinding) {
        super.initViews(binding.root)
        mBinding.fragment = this
        mBinding.viewModel = mViewModel

        binding.hrPicker.setListPickerHandler(
            ETATimePickerAdapter(mBinding.hrPicker,
                object : ETAPickerListener {
                    // The hour listener drives the enabling logic in setHourMethod.
                    override fun onTimePickerItemSelected(item: String) {
                        super.onTimePickerItemSelected(item)
                        setHourMethod(item)
                    }
                })
        )
        binding.amPmPicker.setListPickerHandler(
            ETATimePickerAdapter(mBinding.amPmPicker,
                object : ETAPickerListener {
                    // Picking an am/pm value is passed to setAmPmMethod, which resets the minute
                    // picker.
                    override fun onTimePickerItemSelected(item: String) {
                        super.onTimePickerItemSelected(item)
                        setAmPmMethod(item)
                    }
                })
        )
        binding.minPicker.setListPickerHandler(
            ETATimePickerAdapter(mBinding.minPicker,
                object : ETAPickerListener {
                    override fun onTimePickerItemSelected(item: String) {
                        super.onTimePickerItemSelected(item)

                    }
                })
        )


    }

    fun getCurrentTime() {

        val time = Calendar.getInstance().time
        // Splitting on both space and colon gives four fields, for example "dd-MMM-yyyy 09:37 AM"
        // becomes [date, "09", "37", "AM"].
        val date = dateTimeFormat.format(time)
        val dateFormat: List<String> =
            date.split(" ", ":")
        currentDateTime = dateFormat[0]
        // hh gives 1 to 12, so currentHour is in 12-hour form. "09" parses to 9.
        currentHour = dateFormat[1].toInt()
        // The raw minute is replaced by whatever getNear10Minute returns. updateMinute later uses
        // that value as the start of the minute list.
        currentMinute = mViewModel.getNear10Minute(dateFormat[2].toInt())
        currentAmPm = dateFormat[3]
        if (currentHour >= 8 && currentAmPm.equals("")) {
            // Adds one day to a fresh Calendar. Only the date field of the formatted result is
            // kept, so hour and minute stay as computed above.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            val futureDate = calendar.time
            val tomorrowDate = dateTimeFormat.format(futureDate)
            currentDateTime = tomorrowDate.split(" ")[0]
        }
        if ((currentHour >= 8 && currentAmPm.equals(""))
            || (currentHour < 8 && currentAmPm.equals(""))
            || (currentHour == 12 && currentAmPm.equals(""))
        ) {
            // The start time becomes 8:00 before the hour list is built.
            currentHour = 8
            currentMinute = 0
            currentAmPm = ""
        }
        // Seeds the hour picker from the computed start time. This runs only once, from
        // onCreateView.
        mViewModel.addHrToList(currentHour, currentMinute, currentAmPm.toString())

    }

    fun setHourMethod(hour: String) {
        // Rebuilds the minute list for the chosen hour first, so every branch below starts from a
        // list that matches the hour.
        updateMinute(hour.toInt())

        when {
            hour.toInt() == 8 -> {
                // If the current hour is also 8, both am/pm values stay selectable. Otherwise
                // am/pm is fixed at index 1.
                if (currentHour == 8) {
                    mBinding.amPmPicker.listView.isEnabled = true
                } else {
                    mBinding.amPmPicker.selectedIndex = 1
                    mBinding.amPmPicker.listView.isEnabled = false
                }
                if (mBinding.amPmPicker.selected.equals("")) {
                    mBinding.minPicker.listView.isEnabled = true
                    updateMinute(hour.toInt())
                } else {
                    mBinding.minPicker.listView.isEnabled = false
                    mViewModel.updateMinuteList()
                }
            }
            (9 <= hour.toInt() && hour.toInt() < 12) -> {
                mBinding.amPmPicker.listView.isEnabled = false
                mBinding.minPicker.listView.isEnabled = true
                mBinding.amPmPicker.selectedIndex = 0
            }
            (1 <= hour.toInt() && hour.toInt() < 8) || hour.toInt() == 12 -> {
                mBinding.amPmPicker.listView.isEnabled = false
                mBinding.minPicker.listView.isEnabled = true
                mBinding.amPmPicker.selectedIndex = 1
            }
        }


    }

    fun updateMinute(hour: Int) {
        // For the current hour, the list starts at the rounded currentMinute with the flag true.
        // For any other hour, it starts at 0 with the flag false. For example, if currentHour is
        // 9, choosing 10 gives updateMinuteList(0, false).
        if (hour == currentHour) {
            mViewModel.updateMinuteList(currentMinute, true)
        } else {
            mViewModel.updateMinuteList(0, false)
        }

    }

    fun setAmPmMethod(ampm: String) {

        if (mBinding.hrPicker.selected.equals("8") && ampm.equals("")) {
            mBinding.minPicker.selectedIndex = 0
            mBinding.minPicker.listView.isEnabled = false
            mViewModel.updateMinuteList()
        } else if (mBinding.hrPicker.selected.equals("8") && ampm.equals("")) {
            mBinding.minPicker.selectedIndex = 0
            mBinding.minPicker.listView.isEnabled = true
            updateMinute(mBinding.hrPicker.selected.toString().toInt())
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {

        super.onPrepareOptionsMenu(menu)
        // Hides the cart, search and scan actions on this screen and shows a custom bar titled
        // with the pickup string.
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        showCustomActionBar(
            true,
            this,
            null,
            ActionBarProperties(showTitle = 0, showNavigation = View.GONE, showImage = View.GONE, imageTitle = context?.getString(R.string.pickup))
        )

    }

    fun openEnableLocationSharingPage() {
        var mFragment: DugEnableLocationSharingFragment = DugEnableLocationSharingFragment()
        val bundle = Bundle()
        // Forwards the same order object unchanged, so the next fragment reads it under the same
        // "order_object" key.
        bundle.putSerializable("order_object", arguments?.getSerializable("order_object"))
        mFragment.arguments = bundle
        addFragmentWithAnimation(
            mFragment,
            "LocationDisableFlow",
            "NavFlowLManualETASharingFlow",
            BaseFragment.FragmentAnimation.RIGHT
        )
    }


    fun onShareMyETAClick() {
        // Only starts the progress dialog. Nothing here stops it.
        startProgressDialog("Please wait...", activity)
    }


    private fun getSelectedTime(): Long {
        // Rebuilds a string in dateTimeFormat's pattern from the stored date and the three picker
        // selections.
        var currentDateTime = "$currentDateTime"
        var selectedHour = "${mBinding.hrPicker.selected}"
        var selectedMinute = "${mBinding.minPicker.selected}"
        var selectedAmPm = "${mBinding.amPmPicker.selected}"
        var selectedDateTime = "$currentDateTime $selectedHour:$selectedMinute $selectedAmPm"
        val selectedDate = dateTimeFormat.parse(selectedDateTime).time
        val currentDate = Date().time

        // Returns milliseconds from now until the picked time. The result is positive when the
        // picked time is later than now and negative when it has already passed.
        return selectedDate - currentDate
    }

    fun sendMessage() {

        // Shows the generic error text with one OK button that only dismisses the dialog. The
        // title and the other two buttons are left null.
        Utils.showMessageDialog(
            null,
            resources.getString(R.string.glympse_generic_error_message),
            DialogButton(
                resources.getString(R.string.ok_button)
            ) { dialog, _ ->
                dialog.dismiss()
            },
            null,
            null,
            Gravity.CENTER
        )
    }

}
