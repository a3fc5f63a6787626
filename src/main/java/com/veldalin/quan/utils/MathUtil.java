/*
 * Divides doubles exactly through BigDecimals built from their decimal strings, rounding half up,
 * to 10 places unless a scale is given.
 */
package com.veldalin.quan.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtil {
    private static final int DEF_DIV_SCALE = 10;

    public static double div(double v1, double v2) {
        // Example: div(1, 3) gives 0.3333333333.
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * v1 / v2 rounded half up to scale decimal places.
     */
    public static double div(double v1, double v2, int scale) {
        // A zero v2 makes divide throw ArithmeticException.
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
