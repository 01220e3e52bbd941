/*
 * Produces an endless stream of grocery access tokens, each replaced five minutes before it
 * expires. Each fetch turns the callback-based requestGroceryJwt into a suspend call. The flow
 * first asks for a token without forcing the latest one, and swaps it for a fresh one if it
 * already expires soon. It then keeps emitting, sleeping until just before expiry and fetching
 * again with isLatest set. Collection runs on the io dispatcher.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.authenticator.customeridentity.interfaces.GroceryAccessTokenStatus
import com.dornerel.authenticator.customeridentity.model.Error
import com.dornerel.pharmacy.util.DispatcherProvider
import java.util.Date
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

internal class GroceryTokenRepository(
    private val requestGroceryJwt: (isLatest: Boolean, status: GroceryAccessTokenStatus) -> Unit,
    private val currentTimeProvider: ICurrentTimeProvider,
    private val dispatchers: DispatcherProvider
) : IGroceryTokenRepository {
    override fun getGroceryTokenFlow(): Flow<GroceryAccessToken> =
        flow {
            // The first request passes isLatest = false; a second request with isLatest = true is
            // made only if that token already falls inside the five-minute window.
            var token = getGroceryToken()
            if (token.expiresSoon) {
                token = getGroceryToken(isLatest = true)
            }

            emit(token)
            // Suspends until five minutes before expiry; a token expiring 20 minutes from now
            // gives 900000 ms.
            delay(token.getTimeUntilJustBeforeExpirationInMs())

            while (true) {
                token = getGroceryToken(isLatest = true)
                emit(token)
                delay(token.getTimeUntilJustBeforeExpirationInMs())
            }
        }.flowOn(dispatchers.io)

    /**
     * Success parses the JWT string and resumes with the token; a parse error or the failed
     * callback resumes with an exception, which ends the flow unless the collector catches it.
     */
    private suspend fun getGroceryToken(isLatest: Boolean = false): GroceryAccessToken {
        return suspendCancellableCoroutine { continuation ->
            val status = object : GroceryAccessTokenStatus {
                override fun success(groceryJwtToken: String) {
                    try {
                        val token = GroceryAccessToken.fromString(groceryJwtToken)
                        val onCancellation: (Throwable) -> Unit = {
                            Timber.takeIf { it.treeCount > 0 }?.d("request grocery token cancelled")
                        }
                        // If the coroutine is cancelled before this resume is delivered, the token
                        // is dropped and a debug message is logged when a Timber tree is planted.
                        continuation.resume(token, onCancellation)
                    } catch (t: Throwable) {
                        Timber.takeIf { it.treeCount > 0 }?.e(t, "failed to get grocery token")
                        continuation.resumeWithException(t)
                    }
                }

                override fun failed(reason: Error) {
                    // Wraps the error so its errorString becomes the exception message.
                    continuation.resumeWithException(TokenError(reason))
                }
            }

            requestGroceryJwt(isLatest, status)
        }
    }

    private data class TokenError(val reason: Error) : RuntimeException(reason.errorString)

    companion object {
        private const val expiresSoonDurationInMs: Long = 1_000L * 60L * 5L // 5 minutes
    }

    /**
     * A token without expiresAt counts as expired at the epoch, so expiresSoon is true and the
     * computed delay is 0.
     */
    private fun GroceryAccessToken.getExpirationDate(): Date = jwt.expiresAt ?: Date(0)

    private fun GroceryAccessToken.getTimeUntilJustBeforeExpirationInMs(): Long {
        val now = currentTimeProvider.now()
        val justBeforeExpiration = getExpirationDate().time - expiresSoonDurationInMs

        // Returns 0 once now is past the start of the window, so the next fetch follows at once.
        return if (now.time > justBeforeExpiration) 0L else justBeforeExpiration - now.time
    }

    private val GroceryAccessToken.expiresSoon: Boolean
        get() = currentTimeProvider.now().time > getExpirationDate().time - expiresSoonDurationInMs
}
