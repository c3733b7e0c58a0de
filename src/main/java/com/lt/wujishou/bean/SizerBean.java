/*
 * Holds the town filter list: areaList has only a getter, while each AreaListBean can be renamed
 * and toggled in place, so the chosen towns are just the entries whose select is true.
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * 按地区筛选：一组可选乡镇，每个乡镇带名称和是否选中
 */
public class SizerBean {

    private List<AreaListBean> areaList;

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    public static class AreaListBean {
        private String townName;
        private boolean select;

        public String getTownName() {
            return townName;
        }

        public void setTownName(String townName) {
            this.townName = townName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
