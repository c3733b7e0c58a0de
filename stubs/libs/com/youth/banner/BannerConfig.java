/*
 * Stand-in for Banner 1.4.x (com.youth.banner:banner), which the registry does not serve.
 * Only the members the app calls.
 */
package com.youth.banner;

/**
 * Banner 常量（与库相同的取值）。
 */
public class BannerConfig {
    /** 指示器样式：数字 "1/n"。 */
    public static final int NUM_INDICATOR = 2;
    /** 指示器位置：右。 */
    public static final int RIGHT = 7;
}
