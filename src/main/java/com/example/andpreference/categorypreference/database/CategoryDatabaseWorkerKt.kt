/*
 * Log tag used when the category seeding job reports errors.
 */
@file:JvmName("CategoryDatabaseWorkerKt")

package com.example.andpreference.categorypreference.database

internal const val TAG = "CategoryDatabaseWorker"
