/*
 * Holds a nullable boolean choice paired with a nullable type string.
 */
package com.example.andpreference.categorypreference.domain

data class PreferenceDomain(val choice: Boolean?, val type:String?)
