package com.gg.uma.feature.search.uimodel

/** The search answer's "widget" block of [Metadata]; nothing reads its fields. */
class WcWidget
