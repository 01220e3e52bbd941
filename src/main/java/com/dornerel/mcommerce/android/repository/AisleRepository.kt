package com.dornerel.mcommerce.android.repository

/** Aisles (departments) of the store; handed to the home screen's use case. */
class AisleRepository
