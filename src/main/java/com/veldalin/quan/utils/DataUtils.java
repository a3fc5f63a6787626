package com.veldalin.quan.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DataUtils {

    /**
     * Exact product of v1 and v2.
     */
    public static BigDecimal mul(double v1, int v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(v2));
    }

    /**
     * v1 / v2 rounded half up to two decimal places.
     */
    public static double div(long v1, double v2) {
        return new BigDecimal(v1).divide(new BigDecimal(Double.toString(v2)), 2, RoundingMode.HALF_UP).doubleValue();
    }
}
