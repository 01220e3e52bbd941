package com.gg.uma.feature.orderdetail.ui

import com.gg.uma.base.ui.BaseFragment
import com.dornerel.mcommerce.android.R

/**
 * The details of one in-store purchase (a store receipt), opened from the in-store purchases list
 * (InStorePurchaseFragment) in InStorePurchaseDetailContainerFragment's navigation graph; deep
 * links go on from it to the AEM landing page.
 */
class InStorePurchaseDetailsFragment : BaseFragment(R.layout.instore_purchase_details_fragment)
