/*
 * Assigns each My Account row a distinct integer id, which the row models carry and the view model
 * emits on tap through its navigation stream.
 */
package com.gg.uma.feature.myaccount.utils

object ConstantsMyAccount {
    const val MY_ORDERS = 0
    const val COMMUNICATION_PREFERENCES = 1
    const val APP_SETTINGS = 2
    const val CHAT_WITH_US = 3
    const val LEGAL_AND_ABOUT = 4
    const val HELP_AND_SUPPORT = 5
    const val ADDRESS_DELIVERY_PICKUP = 6
    const val ACCOUNT_DELETION = 7
    const val PERSONAL_INFO = 8
    const val SCHEDULE_SAVE = 9
}
