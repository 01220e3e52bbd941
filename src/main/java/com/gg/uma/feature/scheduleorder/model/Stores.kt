/*
 * Wraps an optional EcomStore, so a missing store stays null.
 */
package com.gg.uma.feature.scheduleorder.model

data class Stores(val ecomStore: EcomStore?)
