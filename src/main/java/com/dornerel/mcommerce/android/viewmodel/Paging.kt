package com.dornerel.mcommerce.android.viewmodel

/** Number of products loaded per page of a paged product list (e.g. an offer's eligible items). */
const val PAGE_SIZE = 20
