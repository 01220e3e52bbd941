/*
 * Holds header index constants, and only the description index is visible outside this file.
 */
@file:JvmName("NewOrderHistoryViewModelKt")

package com.gg.uma.feature.orderhistory.viewmodel

private const val HEADER_MESSAGE_INDEX = 0

const val HEADER_DESCRIPTION_INDEX = 1
