package com.galletor.dsqx.utils;

import java.util.List;

public class StringUtil {

    /** True for null, empty or blank text. */
    public static boolean isNull(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNO(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String s) {
        return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public static boolean isListNoNull(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
