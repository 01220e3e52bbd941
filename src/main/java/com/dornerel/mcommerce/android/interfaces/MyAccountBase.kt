package com.dornerel.mcommerce.android.interfaces

/** Marks the account screens: MainActivity gives them the dark back arrow. */
interface MyAccountBase
