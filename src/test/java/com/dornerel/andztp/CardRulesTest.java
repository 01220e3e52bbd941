/*
 * Checks the add-card screen's card helpers without any screen. It covers CardBinManager's brand
 * lookup by BIN range, CardUtils' brand lookup by number prefix, and CardUtils.getEncryptedData,
 * which encrypts each field with a given RSA public key. The encryption test generates a fresh key
 * pair, encrypts through the helper and decrypts each result with the private key to compare it
 * with the input. It then passes a value that is not a key and expects FAILURE with a cause entry.
 * The tests run under a plain Application, so the app's own startup does not run.
 */
package com.dornerel.andztp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.dornerel.andztp.util.creditcard.CardBinManager;
import com.dornerel.andztp.util.creditcard.CardBrand;
import com.dornerel.andztp.util.creditcard.CardUtils;
import com.dornerel.andztp.util.creditcard.EncryptionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;

import kotlin.Pair;

/** The card rules of the add-card screen: the brand from the BIN or the prefix, and the encryption of the card fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardRulesTest {

    /**
     * Passed both to the helper and to the decrypting Cipher; the two must match or decryption
     * fails.
     */
    private static final String ALGORITHM = "RSA/ECB/PKCS1Padding";

    @Test
    public void theBinRangesNameTheBrand() {
        CardBinManager bins = new CardBinManager();
        assertEquals(CardBrand.VISA, bins.getCardBrand("4111111111111111"));
        assertEquals(CardBrand.AMEX, bins.getCardBrand("378282246310005"));
        assertEquals(CardBrand.MASTERCARD, bins.getCardBrand("2221000000000009"));
        // These two numbers differ only in the sixth digit (601104 versus 601105) and map to
        // different brands, so they pin a range boundary.
        assertEquals(CardBrand.PAYPAL, bins.getCardBrand("6011040000000000"));
        assertEquals(CardBrand.DISCOVER, bins.getCardBrand("6011050000000000"));
        assertEquals(CardBrand.JCB, bins.getCardBrand("3530111333300000"));
        assertEquals(CardBrand.CUP, bins.getCardBrand("6240000000000000"));
        // A five-digit prefix, a number with spaces and an unlisted range each give UNKNOWN_CARD.
        assertEquals(CardBrand.UNKNOWN_CARD, bins.getCardBrand("41111"));
        assertEquals(CardBrand.UNKNOWN_CARD, bins.getCardBrand("4111 1111 1111 1111"));
        assertEquals(CardBrand.UNKNOWN_CARD, bins.getCardBrand("9999990000000000"));
    }

    @Test
    public void thePrefixesNameFourBrandsOnly() {
        CardUtils cards = CardUtils.INSTANCE;
        assertEquals(CardBrand.VISA, cards.getCardType("4"));
        assertEquals(CardBrand.MASTERCARD, cards.getCardType("5500"));
        assertEquals(CardBrand.AMEX, cards.getCardType("37"));
        assertEquals(CardBrand.DISCOVER, cards.getCardType("6011"));
        assertEquals(CardBrand.DISCOVER, cards.getCardType("644"));
        // The prefix check matches only four brands: "60" and "222100" stay unknown, an empty
        // string gives UNKNOWN_CARD rather than an error, and null inputs give no card image.
        assertEquals(CardBrand.UNKNOWN_CARD, cards.getCardType("60"));
        assertEquals(CardBrand.UNKNOWN_CARD, cards.getCardType("222100"));
        assertEquals(CardBrand.UNKNOWN_CARD, cards.getCardType(""));
        assertNull(cards.getCardImage(RuntimeEnvironment.getApplication(), null, null));
    }

    @Test
    public void eachFieldIsEncryptedWithThePublicKeyOrTheCauseIsGiven() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // With a 2048-bit key and PKCS#1 v1.5 padding, one block holds at most 256 − 11 = 245
        // bytes, well above the 16-byte card number.
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("pan", "4111111111111111");
        fields.put("cvv", "123");

        Pair<EncryptionResult, Map<String, String>> done = CardUtils.INSTANCE.getEncryptedData(
                Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP), ALGORITHM, fields);
        assertEquals(EncryptionResult.SUCCESS, done.getFirst());
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Each result value is Base64 with NO_WRAP and is decrypted with the same
            // transformation, then compared with the plain field under the same key.
            byte[] plain = cipher.doFinal(Base64.decode(done.getSecond().get(field.getKey()), Base64.NO_WRAP));
            assertEquals(field.getValue(), new String(plain, StandardCharsets.UTF_8));
        }

        // Passes a value that is not a valid encoded public key; the call must return FAILURE and
        // put a "cause" entry in the map instead of throwing.
        Pair<EncryptionResult, Map<String, String>> failed = CardUtils.INSTANCE.getEncryptedData("bm90IGEga2V5", ALGORITHM, fields);
        assertEquals(EncryptionResult.FAILURE, failed.getFirst());
        assertTrue(failed.getSecond().containsKey("cause"));
    }
}
