/*
 * Declares suspend calls that request a one-time code for a new phone number or email, or resend
 * one. Each result is wrapped in a DataWrapper carrying a status and either data or an error.
 */
package com.gg.uma.feature.progressiveprofiling.usecase

import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPResendOtpResponse
import com.dornerel.core.component.data.DataWrapper

/** One-time codes for a phone number or e-mail address added to the profile. */
interface PPMobileOtpUseCase {
    suspend fun fetchMobileOtp(
        customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest,
        customerId: String,
        factorType: String
    ): DataWrapper<PPMobileOtpResponse>

    suspend fun fetchEmailOtp(
        emailOtpRequest: EmailOtpRequest,
        customerId: String,
        factorType: String
    ): DataWrapper<PPMobileOtpResponse>

    /**
     * Resends the code of an earlier request, identified by the factor id that request returned.
     */
    suspend fun resendMobileOtp(factorId: String, customerId: String): DataWrapper<PPResendOtpResponse>
}
