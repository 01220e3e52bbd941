/*
 * Outcome flag paired with the field map from CardUtils.getEncryptedData.
 */
package com.dornerel.andztp.util.creditcard

enum class EncryptionResult {
    SUCCESS,
    FAILURE,
}
