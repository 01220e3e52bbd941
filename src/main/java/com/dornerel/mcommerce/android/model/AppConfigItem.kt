package com.dornerel.mcommerce.android.model

/** One entry of the home screen's halo navigation list in the app configuration; no field of it is read yet. */
class AppConfigItem
