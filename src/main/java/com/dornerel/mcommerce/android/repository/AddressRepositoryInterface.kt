package com.dornerel.mcommerce.android.repository

/**
 * The type of repositories that keep the user's service address and store
 * (SelectServiceTypeRepository). Nothing is called through it, so it declares no members.
 */
interface AddressRepositoryInterface
