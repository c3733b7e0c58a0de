/*
 * Carries a list of SizerBean items. The constructor stores the reference exactly as passed, and
 * setList can swap it later.
 */
package com.lt.wujishou.bean.event;

import com.lt.wujishou.bean.SizerBean;

import java.util.List;

public class SizerDataEvent {
    private List<SizerBean> list;
    public SizerDataEvent(List<SizerBean> list){
        this.list=list;
    }

    public List<SizerBean> getList() {
        return list;
    }

    public void setList(List<SizerBean> list) {
        this.list = list;
    }
}
