package com.dornerel.mcommerce.android.model.account

/** Answer of an e-mail or phone update of the profile; the callers only need its arrival. */
class Profile
