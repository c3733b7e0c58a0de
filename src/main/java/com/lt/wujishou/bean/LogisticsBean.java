/*
 * Each item keeps its own select flag, so keeping just one carrier selected is left to the code
 * that toggles them.
 */
package com.lt.wujishou.bean;

/**
 * 物流公司选择列表里的一项：名称和是否选中
 */
public class LogisticsBean {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
