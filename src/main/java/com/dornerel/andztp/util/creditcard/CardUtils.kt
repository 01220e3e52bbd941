/*
 * Provides three card helpers: RSA encryption of text fields with a Base64 X.509 public key, a
 * guess at the card brand from the leading digits, and a lookup of a brand icon drawable by
 * resource name. The brand guess uses comma-separated prefix strings and returns a CardBrand.
 * getCardImage reuses getCardType when a number is given and maps the brand, or a case-insensitive
 * brand name, to one of the "ic_" drawable names. No state is kept between calls.
 */
package com.dornerel.andztp.util.creditcard

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Base64

import androidx.core.content.ContextCompat

import com.dornerel.andztp.util.ZTPLogger

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.HashMap
import java.util.Locale

import javax.crypto.Cipher

object CardUtils {
    /**
     * Encryption uses one cipher, initialized once. Each field value is encrypted on its own and
     * stored under its original key as Base64 without line breaks. Any exception ends in FAILURE,
     * and the same map then also holds the entries that were encrypted before the throw.
     */
    fun getEncryptedData(
        publicKey: String,
        algorithm: String,
        fieldsToEncrypt: Map<String, String>,
    ): Pair<EncryptionResult, Map<String, String>> {
        val encryptMap = HashMap<String, String>()
        return try {
            val publicKeyString = Base64.decode(publicKey, Base64.NO_WRAP)
            val publicKeySpec = X509EncodedKeySpec(publicKeyString)
            val rsaKey = KeyFactory.getInstance("RSA").generatePublic(publicKeySpec)
            val cipher = Cipher.getInstance(algorithm)
            cipher.init(Cipher.ENCRYPT_MODE, rsaKey)
            for ((key, data) in fieldsToEncrypt) {
                val value = data.toByteArray(charset = Charsets.UTF_8)
                // doFinal resets the cipher, so the next field can reuse it. RSA caps plaintext
                // size per call by key size and padding, so a long value throws and the result is
                // FAILURE.
                val encryptedBytes = cipher.doFinal(value)
                val cValue = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
                encryptMap[key] = cValue
                ZTPLogger.debug("value --MAP----> ", "$key : ${encryptMap[key]}")
            }
            Pair(EncryptionResult.SUCCESS, encryptMap)
        } catch (excep: Exception) {
            // The cause is stored as text through a string template.
            encryptMap["cause"] = "${excep.cause}"
            Pair(EncryptionResult.FAILURE, encryptMap)
        }
    }
    private const val visaPrefix = "4"
    /**
     * Each entry ends with a comma, so a two-digit prefix plus "," matches one whole entry; for
     * example, "5412…" gives "54,", which is found.
     */
    private const val mastercardPrefix = "51,52,53,54,55,"
    private const val amexPrefix = "34,37,"
    /**
     * The entries have mixed lengths. Callers prepend a comma, so only whole entries match: ",64,"
     * is not found even though ",644," is.
     */
    private const val discoverPrefix = "6011,62,644,645,646,647,648,649,65,"

    private const val IC_VISA = "ic_visa"
    private const val IC_DISCOVER = "ic_discover"
    private const val IC_MASTERCARD = "ic_mastercard"
    private const val IC_UNKNOWN_CARD = "ic_unknown_card"
    private const val CARD_TYPE_VISA = "VISA"
    private const val CARD_TYPE_DISCOVER = "DISCOVER"
    private const val CARD_TYPE_MASTERCARD = "MASTERCARD"
    private const val CARD_TYPE_AMEX = "AMEX"
    private const val IC_AMERICAN_EXPRESS = "ic_american_express"
    private const val DRAWABLE = "drawable"

    /**
     * Checks run in the order Visa, Mastercard, Amex, then Discover by 2-, 3- and 4-digit
     * prefixes, and the first match wins. For example, "6011…" fails on "60" and "601" but matches
     * "6011", giving DISCOVER.
     */
    fun getCardType(cardNumber: String): CardBrand {
        if (cardNumber.isNotEmpty() && cardNumber.substring(0, 1) == visaPrefix) {
            return CardBrand.VISA
        }

        if (cardNumber.length >= 2 && mastercardPrefix.contains(cardNumber.substring(0, 2) + ",")) {
            return CardBrand.MASTERCARD
        }
        if (cardNumber.length >= 2 && amexPrefix.contains(cardNumber.substring(0, 2) + ",")) {
            return CardBrand.AMEX
        }
        if (cardNumber.length >= 2 && ",$discoverPrefix".contains("," + cardNumber.substring(0, 2) + ",")) {
            return CardBrand.DISCOVER
        }
        if (cardNumber.length >= 3 && ",$discoverPrefix".contains("," + cardNumber.substring(0, 3) + ",")) {
            return CardBrand.DISCOVER
        }
        if (cardNumber.length >= 4 && ",$discoverPrefix".contains("," + cardNumber.substring(0, 4) + ",")) {
            return CardBrand.DISCOVER
        }
        return CardBrand.UNKNOWN_CARD
    }

    /**
     * The image name defaults to the unknown icon. A non-null cardType or cardNumber chooses among
     * the four brand icons.
     */
    fun getCardImage(context: Context, cardNumber: String? = null, cardType: String? = null): Drawable? {
        var imgName = IC_UNKNOWN_CARD
        if (cardType != null) {
            imgName = when {
                cardType.equals(CARD_TYPE_DISCOVER, ignoreCase = true) -> {
                    IC_DISCOVER
                }
                cardType.equals(CARD_TYPE_MASTERCARD, ignoreCase = true) -> {
                    IC_MASTERCARD
                }
                cardType.equals(CARD_TYPE_VISA, ignoreCase = true) -> {
                    IC_VISA
                }
                cardType.equals(CARD_TYPE_AMEX, ignoreCase = true) -> {
                    IC_AMERICAN_EXPRESS
                }
                else -> {
                    IC_UNKNOWN_CARD
                }
            }
        }
        // This runs after the cardType check, so a non-null cardNumber wins over the name.
        if (cardNumber != null) {
            imgName =
                when (getCardType(cardNumber)) {
                    CardBrand.DISCOVER ->
                        IC_DISCOVER

                    CardBrand.MASTERCARD ->
                        IC_MASTERCARD

                    CardBrand.VISA ->
                        IC_VISA

                    CardBrand.AMEX ->
                        IC_AMERICAN_EXPRESS
                    else ->
                        IC_UNKNOWN_CARD
                }
        }
        // This returns null only after name resolution and before any resource lookup.
        if (cardNumber == null && cardType == null) return null

        // getIdentifier returns 0 when no drawable has that name, which triggers the retry with
        // the name as given.
        var drawableId: Int = context.resources.getIdentifier(
            imgName.lowercase(Locale.getDefault()),
            DRAWABLE,
            context.packageName,
        )

        return ContextCompat.getDrawable(
            context,
            if (drawableId <= 0) context.resources.getIdentifier(imgName, DRAWABLE, context.packageName) else drawableId,
        )
    }
}
