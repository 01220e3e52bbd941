/*
 * Groups one request's patient, provider, store, insurance, dosage, vaccines, answers and other
 * parts into a read-only value whose fields all default to null.
 */
package com.dornerel.pharmacy.model

import androidx.annotation.Keep

@Keep
data class PdxRequest(
    val additionalInfo: AdditionalInfo? = null,
    val answers: List<Answer>? = null,
    val documentDataList: Any? = null,
    val dosage: Dosage? = null,
    val formType: String?=null,
    val insurance: Insurance? = null,
    val patient: Patient? = null,
    val provider: Provider? = null,
    val store: Store? = null,
    val vaccine: List<Vaccine>? =null
)
