/*
 * Implements the code use case by passing every call unchanged to the repository. No validation,
 * mapping or error handling happens here, so callers receive the repository's DataWrapper as is.
 */
package com.gg.uma.feature.progressiveprofiling.usecase

import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPResendOtpResponse
import com.gg.uma.feature.progressiveprofiling.repository.PPMobileOtpRepositoryImpl
import com.dornerel.core.component.data.DataWrapper

/**
 * Takes the concrete repository class, so callers build it with a repository instance directly, as
 * the entry step does.
 */
class PPMobileOtpUseCaseImpl(private val repository: PPMobileOtpRepositoryImpl) : PPMobileOtpUseCase {

    override suspend fun fetchMobileOtp(
        customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest,
        customerId: String,
        factorType: String
    ): DataWrapper<PPMobileOtpResponse> =
        repository.fetchMobileOtp(customerPhoneNoSearchRequest, customerId, factorType)

    /**
     * The caller chooses the factor type, for example the email factor constant in the entry step.
     */
    override suspend fun fetchEmailOtp(
        emailOtpRequest: EmailOtpRequest,
        customerId: String,
        factorType: String
    ): DataWrapper<PPMobileOtpResponse> =
        repository.fetchEmailOtp(emailOtpRequest, customerId, factorType)

    override suspend fun resendMobileOtp(factorId: String, customerId: String): DataWrapper<PPResendOtpResponse> =
        repository.resendMobileOtp(factorId, customerId)
}
