/*
 * Checks text formats by regular expression and returns false for null rather than throwing.
 */
package com.lp.base.utils;

import java.util.regex.Pattern;

public class AppValidationMgr {
    /** 11 digits starting with 1 and a network digit 3-9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 15 digits, or 17 digits and a check character (digit or X). */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isIDCard(String idCard) {
        // Lower-case x is accepted too; only the form is checked, not the value of the check
        // character.
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }
}
