/*
 * Binds the Schedule and Save and substitution parts of a cart row, for either of two row binding
 * types, and handles the matching checkbox taps. bindSNS decides whether the Schedule and Save
 * block appears. It then shows either an "already scheduled" message or a checkbox with its
 * frequency text. Taps are routed either through the V3 bottom-sheet flow or through
 * handleCheckboxCheckChange, which reports to the activity's product listener and records
 * analytics. bindSubstitutionUI derives several visibility flags from feature flags, edit mode and
 * the item's substitution preference, and pushes them into the binding's variables.
 */
package com.gg.uma.feature.cartv2.adapter

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import androidx.annotation.VisibleForTesting
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.viewbinding.ViewBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.gg.uma.feature.subscriptionsall.model.Frequency
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderScpCartItemBinding
import com.dornerel.mcommerce.android.model.CartItem
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.SnsSubscription
import com.dornerel.mcommerce.android.model.isToShowSubstitutionAndPrefs
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.CartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.underline
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Utility functions for binding cart item views
 */
class CartAdapterUtils {

    companion object {
        /**
         * Message for the IllegalArgumentException thrown by bindSNS and bindSubstitutionUI when
         * they get a binding that is neither ViewholderCartItemBinding nor
         * ViewholderScpCartItemBinding.
         */
        const val UNSUPPORTED_BINDING_TYPE = "Unsupported binding type"

        /**
         * Returns true only when the string is non-blank and SimpleDateFormat accepts it with the
         * yyyy-MM-dd pattern. bindSNS calls it before getUIDateFormat so that the formatter never
         * sees input it cannot parse.
         */
        @VisibleForTesting
        internal fun isDateValid(date: String?): Boolean {
            // Check if the input string is null or blank
            if (date.isNullOrBlank()) return false

            // Define the date format expected in the input string
            val format = SimpleDateFormat("yyyy-MM-dd")

            // SimpleDateFormat.parse reports failure by throwing ParseException, so success and
            // failure are told apart by whether the call throws.
            return try {
                // Attempt to parse the input string as a date
                format.parse(date)
                true // Parsing successful, so the date is valid
            } catch (e: ParseException) {
                false // Parsing failed, so the date is invalid
            }
        }

        /**
         * Reparses a yyyy-MM-dd string and formats it with the "MMM. dd" pattern: an abbreviated
         * month name, a literal period, then a two-digit day, in the default locale. A string that
         * does not parse makes parse throw ParseException, so callers must check isDateValid
         * first.
         */
        @VisibleForTesting
        internal fun getUIDateFormat(deliveryDate: String): String {
            val originalFormat =
                SimpleDateFormat("yyyy-MM-dd")
            val targetFormat = SimpleDateFormat("MMM. dd")
            val date: Date = originalFormat.parse(deliveryDate)
            return targetFormat.format(date)
        }

        /**
         * Returns the row's context as it stands when it is a MainActivity, or the base context
         * when the row was inflated with a ContextThemeWrapper; any other context gives null. The
         * MainActivity branch is tested first, so it wins even if MainActivity is also a
         * ContextThemeWrapper. Callers still cast the result with as?, because the unwrapped base
         * context need not be a MainActivity.
         */
        fun getMainActivityInstance(binding: ViewBinding): Context? =
            binding.root.context?.run {
                when (this) {
                    is MainActivity -> this
                    is ContextThemeWrapper -> baseContext
                    else -> null
                }
            }

        /**
         * Binds the Schedule and Save UI of a cart item
         */
        fun <T : ViewBinding> bindSNS(
            enableECommerceInStore: Boolean,
            binding: T,
            data: ProductModel,
            pM: ProductModel,
            cartViewModelV2: CartViewModelV2,
            mainActivityViewModel: MainActivityViewModel,
            onClick: OnClick<BaseUiModel>
        ) {
            // A fresh UserPreferences is read on every bind, so subscription data saved elsewhere
            // is picked up the next time the row is bound.
            val userPref = UserPreferences(Settings.GetSingltone().appContext)
            // Both supported row bindings expose a view with this name, but through different
            // generated classes, so each has to be reached through its own smart-cast branch.
            val scheduleAndSaveCtsView = when (binding) {
                is ViewholderCartItemBinding -> binding.scheduleAndSaveCtsView
                is ViewholderScpCartItemBinding -> binding.scheduleAndSaveCtsView
                else -> throw IllegalArgumentException(
                    UNSUPPORTED_BINDING_TYPE
                )
            }
            val ivCartProductImageSnsIcon = when (binding) {
                is ViewholderCartItemBinding -> binding.ivCartProductImageSnsIcon
                is ViewholderScpCartItemBinding -> binding.ivCartProductImageSnsIcon
                else -> throw IllegalArgumentException(
                    UNSUPPORTED_BINDING_TYPE
                )
            }
            // When the gate fails, the else branch at the end hides the whole block and the
            // product-image icon, so a recycled row keeps no leftover state.
            if (isShowSNS(enableECommerceInStore, cartViewModelV2, data, mainActivityViewModel, userPref)) {
                // Looked up once here and reused at the end as the checkbox label for the
                // unchecked state.
                val snsUnselectedText =
                    binding.root.context.getString(R.string.cb_sns_unchecked)
                scheduleAndSaveCtsView.saveAndScheduleView.visibility = View.VISIBLE
                // When this ends up true, binding stops right after the subscription check and the
                // checkbox setup is skipped.
                var isItemInSubscribedList = false

                //Check if the item already subscribed or not
                val nextFulfillmentDate =
                    userPref.snSAllSubscriptionList?.itemsSubscribed?.find { it.productBpn == data.id }?.nextFulfillmentDate
                // A subscription entry for this product with a non-empty next-fulfillment date
                // counts as subscribed, unless the inactive check below clears the flag.
                if (!nextFulfillmentDate.isNullOrEmpty()) {
                    isItemInSubscribedList = true
                    //Item is not active subscribed will show normal view
                    if (userPref.snSAllSubscriptionList?.itemsSubscribed?.any { it.productBpn == pM.id && it.isActiveSubscription == false } == true) {
                        isItemInSubscribedList = false
                    } else {
                        // Only a date that parses switches the block to the "scheduled" message.
                        // It hides the checkbox, the new-subscribe view, the frequency text and
                        // the image icon.
                        if (isDateValid(nextFulfillmentDate)) {
                            scheduleAndSaveCtsView.cbScheduleAndSubscribe.visibility = View.GONE
                            scheduleAndSaveCtsView.snsSubscribeNew.visibility = View.GONE
                            scheduleAndSaveCtsView.tvSnsFrequency.visibility = View.GONE
                            scheduleAndSaveCtsView.tvSnsActiveSubscribed.visibility = View.VISIBLE
                            ivCartProductImageSnsIcon.visibility = View.GONE
                            // Compares the current fulfillment type text with the localized
                            // pick-up service string. A match chooses the pick-up wording;
                            // anything else chooses the delivery wording. Both fill in the
                            // reformatted next-fulfillment date.
                            if (mainActivityViewModel.getFulfillmentTypeText() == Settings.GetSingltone().appContext.resources.getString(
                                    R.string.service_type_dug
                                )
                            ) {
                                scheduleAndSaveCtsView.tvSnsActiveSubscribed.text =
                                    scheduleAndSaveCtsView.root.context.getString(
                                        R.string.product_scheduled_for_pickup_cnc,
                                        getUIDateFormat(nextFulfillmentDate)
                                    )
                            } else {
                                scheduleAndSaveCtsView.tvSnsActiveSubscribed.text =
                                    scheduleAndSaveCtsView.root.context.getString(
                                        R.string.product_scheduled_for_delivery_cnc,
                                        getUIDateFormat(nextFulfillmentDate)
                                    )
                            }
                        }
                    }
                }
                // An active subscription stops binding here. The checkbox and its listener are
                // left as they were, and the code below does not run.
                if (isItemInSubscribedList) return
                // Clears the "scheduled" message a recycled row may still show from an earlier
                // subscribed item.
                scheduleAndSaveCtsView.tvSnsActiveSubscribed.visibility = View.GONE

                //Handles both Sns V3 and enhanced cart
                if (!UtilFeatureFlagRetriever.isSnsCartV3Enabled() && UtilFeatureFlagRetriever.isEnhancedCartSnsEnabled() && data.snsSub?.isSnsSub != true) {
                    scheduleAndSaveCtsView.cbScheduleAndSubscribe.visibility = View.GONE
                    scheduleAndSaveCtsView.tvSnsFrequency.visibility = View.GONE
                    scheduleAndSaveCtsView.snsSubscribeNew.visibility = View.VISIBLE
                    ivCartProductImageSnsIcon.visibility = View.GONE
                } else {
                    scheduleAndSaveCtsView.snsSubscribeNew.visibility = View.GONE
                    // The checkbox drawable depends on the V3 flag and is set on every bind, so a
                    // recycled view cannot keep the other style.
                    scheduleAndSaveCtsView.cbScheduleAndSubscribe.buttonDrawable =
                        if (UtilFeatureFlagRetriever.isSnsCartV3Enabled()) {
                            AppCompatResources.getDrawable(
                                scheduleAndSaveCtsView.root.context,
                                R.drawable.schedule_checkbox_v2
                            )
                        } else {
                            AppCompatResources.getDrawable(
                                scheduleAndSaveCtsView.root.context,
                                R.drawable.schedule_checkbox
                            )
                        }
                    scheduleAndSaveCtsView.cbScheduleAndSubscribe.visibility = View.VISIBLE
                    // The old listener is removed before isChecked is set. Otherwise the
                    // programmatic check would fire a listener left over from a previously bound
                    // item.
                    scheduleAndSaveCtsView.cbScheduleAndSubscribe.setOnCheckedChangeListener(null)
                    scheduleAndSaveCtsView.cbScheduleAndSubscribe.isChecked =
                        data.snsSub?.isSnsSub == true
                    // The image icon appears only under V3 and when the item is already marked as
                    // SNS. In every other case it is hidden.
                    ivCartProductImageSnsIcon.visibility =
                        if (UtilFeatureFlagRetriever.isSnsCartV3Enabled() && data.snsSub?.isSnsSub == true) View.VISIBLE else View.GONE
                    // The frequency text follows the checked state just set, so it shows only for
                    // items already marked as SNS.
                    scheduleAndSaveCtsView.tvSnsFrequency.visibility =
                        if (scheduleAndSaveCtsView.cbScheduleAndSubscribe.isChecked) View.VISIBLE else View.GONE
                    // The item's own frequency count goes in when present. When it is null,
                    // setFrequency falls back to the default frequency from the main view model.
                    setFrequency(
                        data.snsSub?.snsFrequency?.count,
                        scheduleAndSaveCtsView.root.context,
                        scheduleAndSaveCtsView.tvSnsFrequency,
                        pM,
                        mainActivityViewModel
                    )

                    // The checked label depends on the V3 flag. The unchecked label is always the
                    // text read at the top of the branch.
                    scheduleAndSaveCtsView.cbScheduleAndSubscribe.text =
                        if (scheduleAndSaveCtsView.cbScheduleAndSubscribe.isChecked) {
                            if (UtilFeatureFlagRetriever.isSnsCartV3Enabled())
                                scheduleAndSaveCtsView.root.context.getString(R.string.cb_sns_repeats)
                            else scheduleAndSaveCtsView.root.context.getString(R.string.cb_sns_enhancement_checked)
                        } else {
                            snsUnselectedText
                        }
                }

                //Setting the sns switch button semantics as Button role
                if (UtilFeatureFlagRetriever.isSnsCartV3Enabled()) {
                    // Under V3, the checkbox is announced as a button. Its description joins the
                    // label current at the time the node is built with the product name.
                    ViewCompat.setAccessibilityDelegate(
                        scheduleAndSaveCtsView.cbScheduleAndSubscribe,
                        object : AccessibilityDelegateCompat() {
                            override fun onInitializeAccessibilityNodeInfo(
                                host: View,
                                info: AccessibilityNodeInfoCompat
                            ) {
                                super.onInitializeAccessibilityNodeInfo(host, info)
                                info.className = Button::class.java.name
                                info.contentDescription =
                                    "${scheduleAndSaveCtsView.cbScheduleAndSubscribe.text} ${pM.name}"
                            }
                        }
                    )
                }

                // The outer test ignores changes made in code, such as the isChecked assignments
                // inside this listener or a rebind. It lets through taps (isPressed) and any
                // change while accessibility is enabled.
                scheduleAndSaveCtsView.cbScheduleAndSubscribe.setOnCheckedChangeListener { _, isChecked ->
                    if (scheduleAndSaveCtsView.cbScheduleAndSubscribe.isPressed || Utils.isAccessibilityEnabled(
                            Settings.GetSingltone().appContext
                        )
                    ) {
                        if (UtilFeatureFlagRetriever.isSnsCartV3Enabled()) {
                            // The V3 path is stricter: with accessibility on, the checkbox must
                            // also hold accessibility focus, so a change on an unfocused checkbox
                            // is ignored.
                            if (scheduleAndSaveCtsView.cbScheduleAndSubscribe.isPressed || (Utils.isAccessibilityEnabled(
                                    Settings.GetSingltone().appContext
                                ) && scheduleAndSaveCtsView.cbScheduleAndSubscribe.isAccessibilityFocused)
                            ) {
                                // Under V3 a tap does not change the stored state. Unchecking
                                // reverts the box to checked and reports the unsubscribe. Checking
                                // reverts it to unchecked and hands the choice to the frequency
                                // bottom sheet. The visible state then comes from the next bind.
                                if (!isChecked) {
                                    scheduleAndSaveCtsView.cbScheduleAndSubscribe.isChecked = true
                                    val activityInstance = getMainActivityInstance(binding)
                                    (activityInstance as? MainActivity)?.productListener?.onScheduleAndSaveStatusUpdate(
                                        pM.id ?: "", null, false, null, null, pM.qty
                                    )

                                    // With in-store eCommerce and the in-store delivery preference
                                    // both on, the cart analytics event is sent. Otherwise the
                                    // main view model's unsubscribe tracking is used.
                                    if (UtilFeatureFlagRetriever.enableECommerceInStore() && Utils.isInStoreDeliveryPreferenceSelected()) {
                                        CartAdobeAnalytics.trackActionCart(
                                            "ar:subscribe-schedule-and-save-cart|subscribed",
                                            hashMapOf<DataKeys, Any?>().also {
                                                it[DataKeys.SSCUSTOMER_STATUS] =
                                                    "frequency-not-modified"
                                                it[DataKeys.USER_MESSAGES] =
                                                    "returning"
                                                it[DataKeys.PRODUCT_ID] = data.id
                                                // The tag is "cart#unsubscribe#" followed by the
                                                // analytics frequency. For example, a count of 2
                                                // gives the every-2-weeks form. A null count gives
                                                // nothing after the last '#'.
                                                it[DataKeys.EVAR_69] = "cart#unsubscribe#" +
                                                        if (data.snsSub?.snsFrequency?.count?.toInt() != null) {
                                                            getAnalyticsSNSFrequency(
                                                                binding.root.context,
                                                                data.snsSub?.snsFrequency?.let { Frequency(it.count, it.unit) }
                                                                    ?: Frequency(0)
                                                            ).orEmpty()
                                                        } else {
                                                            ""
                                                        }
                                            }
                                        )
                                    } else {
                                        // Uses the generic unsubscribe action, with a
                                        // SnsSubscription whose flag is false, in place of the
                                        // item's own subscription data.
                                        val activity = Settings.GetSingltone().appContext.resources.getString(
                                            R.string.unsubscribe_text
                                        )
                                        mainActivityViewModel.trackSNSAction(
                                            "ar:unsubscribe-schedule-and-save",
                                            activity,
                                            data.id ?: "",
                                            SnsSubscription(false)
                                        )
                                    }
                                } else {
                                    // Passes the parent model and the view's position to the click
                                    // handler with this action key. The handler then opens the
                                    // frequency selection sheet.
                                    scheduleAndSaveCtsView.cbScheduleAndSubscribe.isChecked = false
                                    onClick.onClick(
                                        pM,
                                        scheduleAndSaveCtsView.position,
                                        "SET_FREQUENCY_SELECTION_BOTTOM_SHEET_V3",
                                        null
                                    )
                                }
                            }
                        } else {
                            // Outside V3, the tapped state is kept as it is and passed on for
                            // reporting and tracking.
                            handleCheckboxCheckChange(
                                isChecked,
                                pM,
                                data,
                                scheduleAndSaveCtsView.root.context,
                                mainActivityViewModel,
                                cartViewModelV2,
                                binding
                            )
                        }
                    }
                }
            } else {
                scheduleAndSaveCtsView.saveAndScheduleView.visibility = View.GONE
                ivCartProductImageSnsIcon.visibility = View.GONE
            }
        }

        /**
         * Builds the analytics frequency tag from localized strings. A count of 1 gives the
         * lowercased "every" text, a dash and the singular week text. A count of 3 gives "every",
         * a dash, 3, a dash and the plural weeks text. A count of 0 gives an empty string, which
         * is what the unsubscribe tag above relies on for a missing frequency.
         */
        fun getAnalyticsSNSFrequency(context: Context, frequency: Frequency): String? {
            return when (frequency.count) {
                1 -> context.getString(
                    R.string.every
                ).lowercase() + "-" + context.getString(
                    R.string.week_txt
                )

                0 -> ""
                else -> context.getString(
                    R.string.every
                ).lowercase() + "-" + frequency.count + "-" + context.getString(
                    R.string.weeks_txt
                )
            }
        }

        /**
         * Checks whether the Schedule and Save UI can be shown or not based on the multiple conditions
         */
        private fun isShowSNS(
            enableECommerceInStore: Boolean,
            cartViewModelV2: CartViewModelV2,
            item: ProductModel,
            mainActivityViewModel: MainActivityViewModel,
            userPreferences: UserPreferences
        ): Boolean {
            // Always false unless in-store eCommerce is enabled and the view model is a
            // MarketplaceViewModel with a basket list. A null list ends in false through the elvis
            // operator.
            if (enableECommerceInStore) {
                // Only the first basket entry is checked. It must be a banner cart with
                // auto-replenishment enabled. The item must be an SNS product that is neither
                // marketplace nor wine, the app must not be in edit mode, and the stored
                // subscription list's new-user field must pass the negated isNull check.
                return ((cartViewModelV2 as? MarketplaceViewModel)
                    ?.basketUiModelList?.first()?.let {
                        it.isBannerCart && (cartViewModelV2 as? MarketplaceViewModel)?.basketUiModelList?.first()?.isAutoReplenishmentEnabled == true
                                && item.isSNSProduct == true && !mainActivityViewModel.isInEditMode && !item.isForMarketPlace && !item.isForWine &&
                                !userPreferences.snSAllSubscriptionList?.isNewSnSUser.isNull()
                    } ?: false)
            }
            // Any caller that does not pass enableECommerceInStore never sees the Schedule and
            // Save block.
            return false
        }

        /**
         * The week word and the number prefix both use the resolved count. Frequency 2 gives
         * "2 " and cart_weeks. Frequency 1 gives no number and cart_week. Null with a default of
         * 4 gives "4 " and cart_weeks. Null with no default gives cart_week.
         */
        private fun setFrequency(
            frequency: Int?,
            context: Context,
            frequencyTextView: AppCompatTextView,
            item: ProductModel,
            mainActivityViewModel: MainActivityViewModel
        ) {
            // Without a given frequency, fall back to the default available frequency
            val count = frequency ?: (mainActivityViewModel.getAvailableFrequencyDataList()?.filter {
                // Only the first entry marked default is used. A null or empty list, or no default
                // entry, leaves the count null, which selects the singular wording.
                it.isDefault == true
            } ?: emptyList()).let { default -> if (default.isNotEmpty()) default[0].count else null }
            // Any count other than 1, including 0, takes the plural word and a numeric prefix. A
            // null count behaves like 1.
            val week =
                if (count != null && count != 1) context.getString(R.string.cart_weeks) else context.getString(
                    R.string.cart_week
                )
            val frequencyString = context.getString(
                R.string.cart_every_week,
                if (count != null && count != 1) "$count " else "",
                week
            )
            // The text is underlined to mark it as tappable. The same unstyled string is reused in
            // the accessibility descriptions below.
            frequencyTextView.text = frequencyString.underline()

            // Under V3, the description is built when the node is created and ends with the
            // product name, and the view is announced as a button. Otherwise a fixed content
            // description without the name is set.
            if (UtilFeatureFlagRetriever.isSnsCartV3Enabled()) {
                ViewCompat.setAccessibilityDelegate(
                    frequencyTextView,
                    object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.className = Button::class.java.name
                            info.contentDescription =
                                context.getString(R.string.frequency) + " " + frequencyString + " " + item.name
                        }
                    }
                )
            } else {
                frequencyTextView.contentDescription =
                    context.getString(R.string.frequency) + " " + frequencyString
            }
        }

        /**
         * Reports the new checkbox state for the parent product through the activity's product
         * listener and records a subscribe or unsubscribe action. If the context does not resolve
         * to a MainActivity, only the tracking call takes effect.
         */
        private fun handleCheckboxCheckChange(
            isChecked: Boolean,
            parentProductModel: ProductModel,
            item: ProductModel,
            context: Context,
            mainActivityViewModel: MainActivityViewModel,
            cartViewModelV2: CartViewModelV2,
            binding: ViewBinding
        ) {
            // On subscribe, the count comes from the first default frequency. An empty list, or a
            // default with a null count, gives 1. For example, a default entry with count 2 gives
            // 2.
            if (isChecked) {
                val default = mainActivityViewModel.getAvailableFrequencyDataList()?.filter {
                    it.isDefault == true
                } ?: emptyList()

                val count = if (default.isNotEmpty()) default[0].count ?: 1 else 1
                val userPref = UserPreferences(Settings.GetSingltone().appContext)
                // True when the parent product has no entry in the stored subscription list,
                // including when that list is null. It is passed to the listener to tell it
                // whether the intro sheet is needed.
                val showIntroSheet =
                    userPref.snSAllSubscriptionList?.itemsSubscribed?.any { it.productBpn == parentProductModel.id } != true

                //Show the intro sheet only while nothing is subscribed yet, at most once a day
                if ((userPref.snSAllSubscriptionList?.itemsSubscribed.isNullOrEmpty())
                    && (userPref.lastShownSNSIntroSheetTime == 0L || System.currentTimeMillis() - userPref.lastShownSNSIntroSheetTime > TimeUnit.DAYS.toMillis(1))
                ) {
                    // The timestamp is saved before navigating. Per the check above, a second tap
                    // within 86,400,000 ms (one day) skips the how-to screen. Navigation only
                    // happens when the view model is a MarketplaceViewModel.
                    UserPreferences(Settings.GetSingltone().appContext).lastShownSNSIntroSheetTime =
                        System.currentTimeMillis()
                    (cartViewModelV2 as? MarketplaceViewModel)?.navigateToScheduleAndSaveHowTo(
                        parentProductModel.id, parentProductModel.imageUrl, count)
                }
                (getMainActivityInstance(binding) as? MainActivity)?.productListener?.onScheduleAndSaveStatusUpdate(
                    parentProductModel.id ?: "",
                    showIntroSheet,
                    true,
                    item.snsSub?.snsFrequency?.unit ?: "WEEK",
                    item.snsSub?.snsFrequency?.count ?: count,
                    parentProductModel.qty

                )

                // The item's own frequency wins when it is set. Otherwise the unit defaults to
                // "WEEK" and the count to the default derived above. The item's current SNS data
                // goes to tracking as is.
                val activity = context.getString(R.string.subscribe_text)
                mainActivityViewModel.trackSNSAction(
                    "ar:subscribe-schedule-and-save",
                    activity,
                    item.id ?: "",
                    item.snsSub
                )
            } else {
                (getMainActivityInstance(binding) as? MainActivity)?.productListener?.onScheduleAndSaveStatusUpdate(
                    parentProductModel.id ?: "",
                    null,
                    false,
                    null,
                    null,
                    parentProductModel.qty
                )
                // On unsubscribe the listener gets nulls for the intro flag, unit and count, with
                // only the id and quantity. Tracking gets a SnsSubscription whose flag is false.
                val activity = context.getString(R.string.unsubscribe_text)
                mainActivityViewModel.trackSNSAction(
                    "ar:unsubscribe-schedule-and-save",
                    activity,
                    item.id ?: "",
                    SnsSubscription(isSnsSub = false)
                )
            }
        }

        /**
         * Keeps the view's default accessibility info but reports its class as Button, so screen
         * readers announce it as a button.
         */
        fun setButtonRole(item: View) {
            ViewCompat.setAccessibilityDelegate(
                item,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.className = Button::class.java.name
                    }
                }
            )
        }

        /**
         * Binds the substitution UI of a cart item
         */
        fun <T : ViewBinding> bindSubstitutionUI(
            binding: T,
            pM: ProductModel,
            cartViewModelV2: CartViewModelV2,
            isSubstitutionV2Enabled: Boolean,
            mainActivityViewModel: MainActivityViewModel,
            onClick: OnClick<BaseUiModel>
        ) {
            // An empty substitution list yields a blank CartItem, a null list yields null, and
            // otherwise the first entry is used. The null case leaves every safe call below with
            // nothing to set.
            val substitutedItem =
                if (pM.substitutionItemList?.isEmpty() == true) CartItem() else pM.substitutionItemList?.firstOrNull()
            // The view type is compared by its string form, ignoring case. Cart-item rows use the
            // CART image size and every other type uses CARD.
            val substitutionImgUrl =
                if (pM.viewType.toString()
                        .equals(ProductModel.ViewType.CART_ITEM.toString(), true)
                ) ProductImageDimension.CART.getImageUrl(
                    substitutedItem?.id()
                ) else ProductImageDimension.CARD.getImageUrl(substitutedItem?.id())
            // For example, quantity 3 gives the localized qty label, a space, "3", a comma, then
            // the substitute's formatted price.
            val qtyAndPrice =
                "${binding.root.context.getString(R.string.sub_qty)} ${pM.qty}, ${substitutedItem?.price.formatCurrency()}"
            // This flag and the edit flag below exclude each other through
            // enablePastChoiceSubstitution. With it off, the plain substitution view is eligible.
            // With it on, the edit view is eligible unless the preference is the literal "Do Not
            // Substitute".
            val isToShowSubAndPrefs =
                !UtilFeatureFlagRetriever.enablePastChoiceSubstitution() && (isToShowSubstitutionAndPrefs(
                    pM
                ) || mainActivityViewModel.isInEditMode)
            val isToShowEditSubAndPreferences =
                UtilFeatureFlagRetriever.enablePastChoiceSubstitution() && (isToShowSubstitutionAndPrefs(
                    pM
                ) || mainActivityViewModel.isInEditMode) && pM.substitutionPreferenceV2 != "Do Not Substitute"

            // True only when past-choice substitution is enabled and the preference string exactly
            // equals "Do Not Substitute". It drives the do-not-substitute layout.
            val doNotSubstitutionText = UtilFeatureFlagRetriever.enablePastChoiceSubstitution() &&
                    pM.substitutionPreferenceV2 == "Do Not Substitute"
            // The algorithm type must equal the lowercased, locale-independent form of the
            // selected string, and a V2 preference must be set with V2 enabled.
            val showPastChoiceView = substitutedItem?.algoType == binding.root.context.getString(
                coil.compose.base.R.string.selected
            ).lowercase(Locale.ROOT) && pM.isSubstitutionV2PreferenceSet && isSubstitutionV2Enabled
            // The click handler itself is cast to MarketplaceViewModel here. A null cartV2UiModel
            // makes the == false comparison fail, so the option stays hidden.
            val showCartToListOptionFlag =
                UtilFeatureFlagRetriever.isCartToListEnabled() && (onClick as? MarketplaceViewModel)?.isCartToListVisible == true &&
                        (cartViewModelV2 as? MarketplaceViewModel)?.cartV2UiModel?.isEditMode == false &&
                        (CartCategory.isBannerCartCategory(pM.cartCategory)) &&
                        isToShowSubstitutionAndPrefs(pM)
            // Set only on the Scp row, and only when the plain substitution view is not shown and
            // its flag is on.
            val isCartOptionWithoutEllipses =
                !isToShowSubAndPrefs && UtilFeatureFlagRetriever.showCartOptionWithoutEllipses()
            // The two row types share the computed values but gate them differently.
            when (binding) {
                is ViewholderCartItemBinding -> {
                    // The substitute's image URL is changed in place before it is attached to the
                    // binding, so the layout reads the sized URL.
                    substitutedItem?.imageUrl = substitutionImgUrl
                    binding.subItem = substitutedItem
                    // The standard cart row always needs in-store eCommerce enabled for the
                    // substitution, edit and do-not-substitute views.
                    binding.subItemVisibility =
                        UtilFeatureFlagRetriever.enableECommerceInStore() && isToShowSubAndPrefs
                    binding.editSubVisibility =
                        UtilFeatureFlagRetriever.enableECommerceInStore() && isToShowEditSubAndPreferences
                    binding.doNotSubstituteView.clDoNotSubsListLayout.visibility =
                        if (UtilFeatureFlagRetriever.enableECommerceInStore() && doNotSubstitutionText) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    binding.pastChoiceVisibility = showPastChoiceView
                    binding.subItemPriceQty = qtyAndPrice
                    binding.isCartToListEnabled = showCartToListOptionFlag
                    // A set V2 preference, with V2 enabled, takes priority over edit mode. The
                    // default substitution label is used last.
                    binding.subsBtnText =
                        if (pM.isSubstitutionV2PreferenceSet && isSubstitutionV2Enabled) {
                            binding.root.context.getString(R.string.cartv2_change_substitution)
                        } else if (mainActivityViewModel.isInEditMode) {
                            binding.root.context.getString(R.string.select_sub_heading)
                        } else {
                            binding.root.context.getString(R.string.cartv2_substitution)
                        }
                }

                is ViewholderScpCartItemBinding -> {
                    substitutedItem?.imageUrl = substitutionImgUrl
                    binding.subItem = substitutedItem
                    // On the Scp row, in-store eCommerce is required only when the in-store
                    // delivery preference is selected outside edit mode. In every other case the
                    // computed flag is used as it is. The same rule is repeated for the edit,
                    // do-not-substitute and without-ellipses fields below.
                    binding.subItemVisibility =
                        if (Utils.isInStoreDeliveryPreferenceSelected() && !mainActivityViewModel.isInEditMode) {
                            UtilFeatureFlagRetriever.enableECommerceInStore() && isToShowSubAndPrefs
                        } else {
                            isToShowSubAndPrefs
                        }
                    binding.editSubVisibility =
                        if (Utils.isInStoreDeliveryPreferenceSelected() && !mainActivityViewModel.isInEditMode) {
                            UtilFeatureFlagRetriever.enableECommerceInStore() && isToShowEditSubAndPreferences
                        } else {
                            isToShowEditSubAndPreferences
                        }
                    binding.doNotSubstituteView.clDoNotSubsListLayout.visibility =
                        if (if (Utils.isInStoreDeliveryPreferenceSelected() && !mainActivityViewModel.isInEditMode) {
                                UtilFeatureFlagRetriever.enableECommerceInStore() && doNotSubstitutionText
                            } else {
                                doNotSubstitutionText
                            }
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    binding.pastChoiceVisibility = showPastChoiceView
                    binding.subItemPriceQty = qtyAndPrice
                    binding.isCartToListEnabled = showCartToListOptionFlag
                    binding.cartOptionWithoutEllipses =
                        if (Utils.isInStoreDeliveryPreferenceSelected() && !mainActivityViewModel.isInEditMode) {
                            UtilFeatureFlagRetriever.enableECommerceInStore() && isCartOptionWithoutEllipses
                        } else {
                            isCartOptionWithoutEllipses
                        }
                    binding.subsBtnText =
                        if (pM.isSubstitutionV2PreferenceSet && isSubstitutionV2Enabled) {
                            binding.root.context.getString(R.string.cartv2_change_substitution)
                        } else if (mainActivityViewModel.isInEditMode) {
                            binding.root.context.getString(R.string.select_sub_heading)
                        } else {
                            binding.root.context.getString(R.string.cartv2_substitution)
                        }
                }

                else -> {
                    // Same failure as bindSNS for any other binding type. It is thrown after the
                    // shared values above have been computed.
                    throw IllegalArgumentException(
                        UNSUPPORTED_BINDING_TYPE
                    )
                }
            }
        }
    }
}
