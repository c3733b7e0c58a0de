/*
 * One option in a popup list: id is an int choice code and name is the text shown for it.
 */
package com.lt.wujishou.bean;

/**
 * 下拉弹窗（ListPopupWindow）里的一个选项：显示名称和选项编号
 */
public class PopBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
