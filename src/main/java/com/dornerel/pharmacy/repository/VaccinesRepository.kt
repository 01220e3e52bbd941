/*
 * Each public call goes through fetch. fetch reads the content service config from
 * PharmacyDataHelper, runs a ContentHandler GET of one path under its base URL, and turns the
 * result into a DataWrapper. The Type passed along tells the parser what to build; the anonymous
 * TypeToken subclasses keep the list element types, which a plain class literal would lose to
 * erasure.
 */
package com.dornerel.pharmacy.repository

import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NWHandler
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.CovidVaccineQuestion
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.model.OfferResponseData
import com.dornerel.pharmacy.model.VaccineConfig
import com.dornerel.pharmacy.model.VaccineModel
import com.dornerel.pharmacy.util.PharmacyDataHelper
import java.lang.reflect.Type

/**
 * The vaccine content service the host configured for the pharmacy ("vaccine_content"): the
 * pharmacy's settings, the vaccines offered, the over-the-counter offer and the questionnaires.
 * Without that service every call ends FAILED with code "Rx-Generic", as the other pharmacy
 * content calls do.
 */
class VaccinesRepository : IVaccinesRepository {

    override suspend fun getVaccineConfig(): DataWrapper<VaccineConfig> =
        fetch(CONFIG_PATH, VaccineConfig::class.java)

    /**
     * The anonymous TypeToken subclass captures List<VaccineModel> with its element type at
     * runtime, so the items parse as VaccineModel.
     */
    override suspend fun fetchVaccinesList(): DataWrapper<List<VaccineModel>> =
        fetch(VACCINES_PATH, object : TypeToken<List<VaccineModel>>() {}.type)

    override suspend fun getOTCOffer(): DataWrapper<OfferResponseData> =
        fetch(OTC_OFFER_PATH, OfferResponseData::class.java)

    override suspend fun fetchCovidVaccineRequirementQuestions(): DataWrapper<List<CovidVaccineQuestion>> =
        fetch(COVID_QUESTIONS_PATH, object : TypeToken<List<CovidVaccineQuestion>>() {}.type)

    override suspend fun fetchStandardQuestionnaire(): DataWrapper<ArrayList<MedicalQuestion>> =
        fetch(STANDARD_QUESTIONNAIRE_PATH, object : TypeToken<ArrayList<MedicalQuestion>>() {}.type)

    /**
     * The caller must pass a type that parses into T; nothing checks it, because the parsed
     * content is handed back as T.
     */
    private suspend fun <T> fetch(path: String, type: Type): DataWrapper<T> {
        val config = PharmacyDataHelper.vaccineContentNWConfig
            ?: return DataWrapper(null, DataWrapper.STATUS.FAILED, "", GENERIC_ERROR_CODE)
        val result = ContentHandler<T>(config, path, type).getSuspendedNwConnectionResults(PharmacyDataHelper.logging)
        val error = result.error
        // SUCCESS needs both no error and parsed content, so an empty body without an error still
        // ends FAILED with an empty message.
        return if (error == null && result.outputContent != null) {
            DataWrapper(result.outputContent, DataWrapper.STATUS.SUCCESS)
        } else {
            DataWrapper(null, DataWrapper.STATUS.FAILED, error?.errorString ?: "", GENERIC_ERROR_CODE)
        }
    }

    /** A GET of [path] on the content service, parsed into [type]. */
    private class ContentHandler<T>(
        private val config: NetworkConfig<Parcelable>,
        private val path: String,
        private val type: Type
    ) : NWHandler<T>() {
        /**
         * Trailing slashes are trimmed from the base URL so the slash-led paths join with one
         * slash: base "svc/" and "/config" give "svc/config". A null base URL gives the path
         * alone.
         */
        override fun getUrl(): String = config.baseUrl.orEmpty().trimEnd('/') + path
        override fun getTypeToken(): Type = type
        override fun getHeaders(): List<Pair<String, String>> = config.serviceHeaders.orEmpty()
        override fun getQueryParameters(): List<Pair<String, String>> = config.queryParams.orEmpty()
    }

    private companion object {
        const val GENERIC_ERROR_CODE = "Rx-Generic"
        const val CONFIG_PATH = "/config"
        const val VACCINES_PATH = "/vaccines"
        const val OTC_OFFER_PATH = "/otc-offer"
        const val COVID_QUESTIONS_PATH = "/covid-vaccine-questions"
        const val STANDARD_QUESTIONNAIRE_PATH = "/standard-questionnaire"
    }
}
