/*
 * Filters edits to a numeric text field, allowing only digits and one point, at most two decimal
 * places, no leading zero, and a value no greater than MAX_VALUE. Each call returns the text to
 * insert: the typed text accepts it, "" rejects it, the replaced span leaves the field unchanged,
 * and "0." or "0" stand in for some edits.
 */
package com.module.my.controller.other;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {
    private static final String POINTER = ".";
    public static final int POINTER_LENGTH = 2;

    public static final int MAX_VALUE = 2147483647;//Integer.MAX_VALUE;

    /**
     * Matches any run of digits and points, including the empty string.
     */
    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        /*
         * source:要输入的字符串 start:source的开始位置 end:source的结束位置 dest：当前已经显示的内容
         * dstart:当前光标開始位置 dend:当前光标结束位置
         */
        //删除等特殊字符，直接返回
        String sourceText = source.toString();
        String destText = dest.toString();

        if (TextUtils.isEmpty(sourceText)) {
            // A deletion that would leave a leading point, e.g. removing the 5 from "5.3", inserts
            // "0" instead, giving "0.3".
            if (dstart == 0 && destText.indexOf(POINTER) == 1) {
                return "0";
            }
            return "";
        }

        Matcher matcher = numberPattern.matcher(source);

        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source)) { //只能输入一个小数点
                    return "";
                }

                //验证小数位精度是否正确
                int index = destText.indexOf(POINTER);

                int length = destText.trim().length();

                // For "12.34" the point is at index 2 and the length is 5; 5 minus 2 is 3, so both
                // decimals are filled and typing after the point is refused, while "12.3" gives 2
                // and is allowed.
                if (length - index > POINTER_LENGTH){ //小数位已满时，不能再在小数点后输入
                    if (dstart > index) {
                        return "";
                    }
                }
            }
        } else {
            if (!matcher.matches()) { // 只能输入数字和小数点
                return "";
            } else {
                // A point typed at the start becomes "0.".
                if (POINTER.equals(source) && dstart == 0) { //第一个字符不能为小数点 ， 结果为0.
                    return "0.";
                }

                if ("0".equals(source) && dstart == 0) { //不能以 0开始
                    return "";
                }
            }
        }

        //至此, 是数字。 需要验证范围
        double currentResult;
        try {
            // The resulting text is built from the kept prefix, the typed text and the kept
            // suffix, then parsed.
            currentResult = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend, destText.length()));
        } catch (NumberFormatException e) {
            // Text with more than one point is not a number; the edit is rejected.
            return dest.subSequence(dstart, dend);
        }
        // E.g. appending 0 to "2147483647" gives 21474836470, which exceeds the limit, so the
        // field keeps its old text.
        if (currentResult > MAX_VALUE){//如果输入大于 最大值 则
            return dest.subSequence(dstart, dend);
        }

        // The typed text is inserted, replacing any selected text.
        return sourceText;
    }
}
