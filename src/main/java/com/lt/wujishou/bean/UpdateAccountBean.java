package com.lt.wujishou.bean;

/**
 * 启用/停用子账号接口（api-u/update/status）的返回，只用到结果码和提示
 */
public class UpdateAccountBean extends BaseBean {
}
