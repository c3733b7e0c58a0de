package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

/**
 * 店铺详情
 */
public class ShopDetailsBean extends BaseBean {
}
