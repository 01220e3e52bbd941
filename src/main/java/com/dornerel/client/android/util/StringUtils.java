package com.dornerel.client.android.util;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.List;

/**
 * Text helpers for SQL literals, form validation and display.
 */
public class StringUtils {

    /** Club card numbers have 11 digits, or 12 with the check digit. */
    private static final int CLUB_CARD_MIN_LENGTH = 11;
    private static final int CLUB_CARD_MAX_LENGTH = 12;

    private StringUtils() {
    }

    /**
     * Makes a value safe inside a quoted SQL literal that is matched with LIKE ... ESCAPE '^': a
     * single quote is doubled and the LIKE wildcards % and _ and the escape character ^ itself
     * are prefixed with ^. For example "50% off" gives "50^% off" and "Joe's" gives "Joe''s". A
     * null value gives "".
     */
    public static String escapeStringForSql(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length() + 8);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\'':
                    sb.append("''");
                    break;
                case '^':
                case '%':
                case '_':
                    sb.append('^').append(c);
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Joins the items with the separator between them; a null or empty list gives "".
     */
    public static String arrayListToString(List<String> list, String separator) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True when the text has at least minLength characters.
     */
    public static boolean isValidLength(String text, int minLength) {
        return text != null && text.length() >= minLength;
    }

    /**
     * True for 11 or 12 digits.
     */
    public static boolean isValidClubcardLength(String cardNumber) {
        if (cardNumber == null || cardNumber.length() < CLUB_CARD_MIN_LENGTH
                || cardNumber.length() > CLUB_CARD_MAX_LENGTH) {
            return false;
        }
        return TextUtils.isDigitsOnly(cardNumber);
    }

    /**
     * Formats a ten digit number as "(925) 555-1234". Other non-digits are dropped first; a
     * number that does not have ten digits is returned unchanged.
     */
    public static String formatPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        String digits = phoneNumber.replaceAll("[^0-9]", "");
        if (digits.length() == 11 && digits.startsWith("1")) {
            digits = digits.substring(1);
        }
        if (digits.length() != 10) {
            return phoneNumber;
        }
        return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
    }
}
