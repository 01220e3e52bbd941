package com.gg.uma.room.orderSummary

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores a list of texts (an order status's messages) as one JSON column. */
class ListOfStringConverter {

    private val gson = Gson()

    @TypeConverter
    fun listToJson(list: List<String>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun jsonToList(json: String?): List<String>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }
}
