/*
 * Rounds and formats numbers for prices and ratios. DecimalFormat always gets US symbols, so its
 * output uses "." and Double.valueOf can read it back on any device locale. Prices arrive as
 * strings of hundredths: stringToDoublePrice divides them by 100 for display, and getUpPrice
 * multiplies them back exactly.
 */
package com.lt.wujishou.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtils {


    /**
     * 保留一位小数
     *
     * @param number
     * @return
     */
    public static double stringToDouble(String number) {
        double number_D = Double.valueOf(number);
        // DecimalFormat rounds half-even, so 2.25 becomes 2.2. "#.0" drops a zero integer part,
        // turning 0.26 into ".3", which Double.valueOf still parses.
        DecimalFormat decimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(decimalFormat.format(number_D));
    }

    /**
     * 保留两位小数
     *
     * @param number
     * @return
     */
    public static double stringToDoubleTo(String number) {
        double number_D = Double.valueOf(number);
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(decimalFormat.format(number_D));
    }

    /**
     * String==>价格/100,保留两位小数
     *
     * @param number
     * @return
     */
    public static String stringToDoublePrice(String number) {
        if (!TextUtils.isEmpty(number)) {
            // 商品价格
            double number_D = Double.valueOf(number) / 100;
            DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            number = getDoubleString(Double.valueOf(decimalFormat.format(number_D)));
        } else {
            number = "0";
        }
        return number;
    }

    private static String getDoubleString(double number) {
        // Compares the value with its integer part at three decimals: 12.0 gives 12000 on both
        // sides and prints "12", while 12.5 gives 12500 against 12000 and prints "12.50".
        if ((int) (number * 1000) == (int) number * 1000) {//说明这个数没有.00
            return String.valueOf((int) number);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
            return decimalFormat.format(number);
        }
    }

    /**
     * 返回*100的价格,相当于精确乘法运算
     * @param price
     * @return
     */
    public static String getUpPrice(String price){
        if(!TextUtils.isEmpty(price)) {
            // "12.34" gives "1234". "12" gives 1200, which stripTrailingZeros turns into 1.2E+3
            // and toPlainString turns back into "1200".
            return new BigDecimal(price).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        } else {
            return null;
        }
    }

    /**
     * 计算款率
     * @param boughtCount //已拿货金额
     * @param allMoney //总金额
     * @return
     */
    public static String getGoRatio(int boughtCount, int allMoney){
        // With allMoney 0 the float division throws nothing and formats infinity or NaN.
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format((float)boughtCount / allMoney);
    }

}
