package com.obdaria.core.analytics.analytics.config

/**
* Configuration data class to use with analytics core
*/

data class AdobeAnalyticsConfiguration(

  val configFileName: String,
  val banner: String,
  val channel: String,
  val appType: String
)
