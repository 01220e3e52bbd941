/*
 * Describes one item update as three optional strings, Serializable so it can be parceled.
 */
package com.obdaria.listservices.model.update

import java.io.Serializable

data class UpdateItemRequest(
        val checked: String? = null,
        val id: String? = null,
        val itemType: String? = null
) : Serializable
