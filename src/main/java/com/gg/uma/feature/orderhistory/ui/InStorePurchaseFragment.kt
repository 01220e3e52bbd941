package com.gg.uma.feature.orderhistory.ui

import com.gg.uma.base.ui.BaseFragment

/** The user's in-store purchases (store receipts), beside the online order history. */
class InStorePurchaseFragment : BaseFragment(0)
