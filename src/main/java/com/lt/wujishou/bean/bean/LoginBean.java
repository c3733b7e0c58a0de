/*
 * Wraps the login reply and exposes its user data only as a MerloginBean through a getter.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.MerloginBean;

/**
 * 商家登录返回，data 为登录后要保存到本地的用户信息
 */
public class LoginBean extends BaseBean {
    private MerloginBean data;

    public MerloginBean getData() {
        return data;
    }
}
