package com.dornerel.client.android.settings;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * AutoAdd is an enum that holds one of the constants of Yes, No, Or Ask Again
 * and maps the constant to a string code of "Y", "N", or "A" (respectively).
 * It also allows for lookup of the correct enum by providing the code using
 * the lookupByCode() method.
 */
public enum AutoAdd {
    YES("Y"),
    ASK_AGAIN("A"),
    NO("N");

    private final String code;
    /**
     * This map is filled once by the static block below, keyed by the single-letter codes. Each
     * code must stay unique, or a later constant replaces an earlier one.
     */
    private static final Map<String, AutoAdd> valuesByCode = new HashMap<String, AutoAdd>();

    // Cache the code and the enum counterpart into a static Map so lookups
    // of enums based on the code string can be done efficiently
    static {
        for (AutoAdd autoAdd : AutoAdd.values()) {
            valuesByCode.put(autoAdd.code, autoAdd);
        }
    }

    AutoAdd(String code) {
        this.code = code;
    }

    /**
     * If a null (empty) string is sent in, this will return ASK_AGAIN
     * as there is no corresponding code so assumption is made that the
     * user hasn't made a selection yet.
     */
    public static AutoAdd lookupByCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return ASK_AGAIN;
        }
        // A non-empty code other than "Y", "A" or "N" yields null, not a default, so callers must
        // handle null.
        return valuesByCode.get(code);
    }

    public String getCode() {
        return this.code;
    }
}
