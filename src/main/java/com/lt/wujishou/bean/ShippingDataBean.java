/*
 * Holds only goodsBean, a nested type that declares no fields.
 */
package com.lt.wujishou.bean;

/**
 * 发货清单页的数据：goodsBean 为按商品 id 归组的商品（该页只声明了 Map，暂未存取任何字段）
 */
public class ShippingDataBean {

    public static class goodsBean {
    }
}
