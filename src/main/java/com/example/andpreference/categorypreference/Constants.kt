/*
 * String codes for a customer preference sub-category and its boolean and opt-in/opt-out choice
 * values.
 */
package com.example.andpreference.categorypreference

object Constants {
    const val CUSTOMER_PREFERENCE_SUB_CATEGORY_CODE = "HIDDEN_CATEGORY"
    const val CHOICE_VALUE_TRUE = "true"
    const val CHOICE_VALUE_FALSE = "false"
    const val CHOICE_VALUE_IN = "OPT_IN"
    const val CHOICE_VALUE_OUT = "OPT_OUT"
}
