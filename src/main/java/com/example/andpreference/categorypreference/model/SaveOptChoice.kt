/*
 * Gson model pairing a choice with its earlier value, under the keys choice and choiceOld.
 */
package com.example.andpreference.categorypreference.model

import com.google.gson.annotations.SerializedName

data class SaveOptChoice(

    @SerializedName("choice")
    var choice: String? = null,

    @SerializedName("choiceOld")
    val choiceOld: String? = null
)
