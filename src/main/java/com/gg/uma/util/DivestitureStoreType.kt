package com.gg.uma.util

/** What a picked store asks for: the partner (3P) experience of a divested store, the Kroger app, or nothing. */
enum class DivestitureStoreType { THREE_P_EXP, KROGER, NONE }
