/*
 * Name of the file the Room database builder opens or creates.
 */
@file:JvmName("PreferenceDatabaseKt")

package com.example.andpreference.categorypreference.database

const val DATABASE_NAME = "category-db"
