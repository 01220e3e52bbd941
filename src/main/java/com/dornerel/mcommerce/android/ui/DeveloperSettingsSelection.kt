package com.dornerel.mcommerce.android.ui

/** The developer settings screen (server environment and test switches), opened from the menu of test builds. */
class DeveloperSettingsSelection : BaseFragment()
