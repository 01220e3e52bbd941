package com.dornerel.mcommerce.android.model.offer

/** The answer of a clip (offer activation) call, kept as the JSON text the offers service sent. */
data class ClipOfferResponse(val offerRespJson: String?)
