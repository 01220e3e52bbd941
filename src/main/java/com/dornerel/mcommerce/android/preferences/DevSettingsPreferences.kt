package com.dornerel.mcommerce.android.preferences

/** Developer settings of the running program; a release build keeps none. */
class DevSettingsPreferences
