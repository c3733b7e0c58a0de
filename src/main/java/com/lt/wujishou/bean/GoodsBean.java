package com.lt.wujishou.bean;

/**
 * 商品清单页按 id 归组商品用的条目（该页只声明了两个 Map，暂未存取任何字段）
 */
public class GoodsBean {
}
