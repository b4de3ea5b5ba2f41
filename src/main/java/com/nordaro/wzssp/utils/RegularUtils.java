/*
 * A shared, stateless validator whose check must match the whole string against the phone pattern.
 */
package com.nordaro.wzssp.utils;

import java.util.regex.Pattern;

public class RegularUtils {

    private static final RegularUtils INSTANCE = new RegularUtils();

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    public static RegularUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Null gives false; 13812345678 passes, while 1381234567 and 23812345678 do not.
     */
    public boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
