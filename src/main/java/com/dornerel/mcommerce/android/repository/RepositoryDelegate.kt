package com.dornerel.mcommerce.android.repository

/**
 * A callback handed to a repository by key (e.g. the push repository's "pushKeyOffer"); each
 * repository defines the callbacks it calls on it.
 */
interface RepositoryDelegate
