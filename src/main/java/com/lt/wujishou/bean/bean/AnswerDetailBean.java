package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

/*答疑详情*/
public class AnswerDetailBean extends BaseBean {
}
