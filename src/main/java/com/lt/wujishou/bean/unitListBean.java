/*
 * Reply listing product units; each UnitListBean pairs a display name with its unit number, and
 * only the name can be changed after parsing.
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * 商品单位列表：单位名称和单位编号，上传商品时选择
 */
public class unitListBean extends BaseBean {

    private List<UnitListBean> unitList;

    public List<UnitListBean> getUnitList() {
        return unitList;
    }

    public static class UnitListBean {
        private String unit; //单位名称，如 箱
        private String unitNo; //单位编号

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnitNo() {
            return unitNo;
        }
    }
}
