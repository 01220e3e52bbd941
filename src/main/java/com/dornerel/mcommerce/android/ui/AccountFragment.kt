package com.dornerel.mcommerce.android.ui

/** The account screen MainActivity opens from its menu ([MainActivity.launchAccountFragment]). */
class AccountFragment : BaseFragment()
