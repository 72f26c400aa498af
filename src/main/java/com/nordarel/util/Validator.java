/*
 * Validates 18-character ID numbers: a regex checks the layout and plausible birth-date fields,
 * then the weighted sum of the first 17 digits modulo 11 picks the expected last character from
 * CHECK_CODES.
 */
package com.nordarel.util;

/**
 * 校验
 */
public class Validator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 18 位身份证号：前 17 位数字（含有效的出生日期），最后一位是校验码
     */
    public static boolean isIDCard(String idCard) {
        if (idCard == null || !idCard.matches("^\\d{6}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
