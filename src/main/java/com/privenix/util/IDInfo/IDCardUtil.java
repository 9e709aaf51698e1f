package com.privenix.util.IDInfo;

public class IDCardUtil {

    /**
     * Mainland mobile number: 11 digits, a leading 1 and a second digit from 3 to 9.
     */
    public static boolean isMobileNO(String mobiles) {
        // matches requires the whole string to fit. 13812345678 passes; +8613812345678 and spaced
        // input fail.
        return mobiles.matches("1[3-9]\\d{9}");
    }
}
