/*
 * Display transformation that shows each of the 26 lowercase ASCII letters as the uppercase letter
 * at the same index. All other characters show unchanged.
 */
package com.dorrora.satan.dorrora.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框中的小写字母显示为大写（身份证号末位 x 显示为 X），输入内容本身不变
 */
public class A2bigA extends ReplacementTransformationMethod {
    /**
     * LOWER and UPPER must stay the same length and aligned, because the character at index i of
     * one replaces the character at index i of the other.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
