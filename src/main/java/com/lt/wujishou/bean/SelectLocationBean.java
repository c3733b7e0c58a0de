/*
 * Each item carries its own selected flag, so the selection travels with the list when it is
 * serialized into an Intent.
 */
package com.lt.wujishou.bean;

import java.io.Serializable;

/**
 * 地区选择里的一项（省/市/乡镇）：地区编码、名称和是否选中；选中的销售区域列表经 Intent 传递，所以可序列化
 */
public class SelectLocationBean implements Serializable {

    /**
     * No serialVersionUID is declared, so changing the fields changes the derived one.
     */
    private String addressId; //地区编码
    private String addressName;
    private boolean selected;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
