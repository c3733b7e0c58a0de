/*
 * Holds a two-level category tree as a list of top-level entries. Each entry has an id, a name and
 * its own list of second-level entries, and each second-level entry carries only an id and a name.
 * The 1 and 2 suffixes on the field names tell the levels apart. A child is tied to its parent
 * only by sitting inside that parent's subTypeList.
 */
package com.lt.wujishou.bean;

import java.util.List;

public class PfgTypeBean extends BaseBean{

    /**
     * pfgType : [{"pfgTypeId1":"","pfgTypeName1":"","subTypeList":[{"pfgTypeId2":"","pfgTypeName2":""}]}]
     */

    private List<PfgTypeListBean> pfgType;

    /**
     * Returns the pfgType field as is, so it is null until set. The property name that comes from
     * the getter, pfgTypeList, differs from the field name pfgType.
     */
    public List<PfgTypeListBean> getPfgTypeList() {
        return pfgType;
    }

    public void setPfgTypeList(List<PfgTypeListBean> pfgTypeList) {
        this.pfgType = pfgTypeList;
    }

    public static class PfgTypeListBean {
        /**
         * pfgTypeId1 :
         * pfgTypeName1 :
         * subTypeList : [{"pfgTypeId2":"","pfgTypeName2":""}]
         */

        private String pfgTypeId1;
        private String pfgTypeName1;
        /**
         * Null unless set, so an entry with no second-level types may hold either null or an empty
         * list. Callers that iterate it should handle both.
         */
        private List<SubTypeListBean> subTypeList;

        public String getPfgTypeId1() {
            return pfgTypeId1;
        }

        public void setPfgTypeId1(String pfgTypeId1) {
            this.pfgTypeId1 = pfgTypeId1;
        }

        public String getPfgTypeName1() {
            return pfgTypeName1;
        }

        public void setPfgTypeName1(String pfgTypeName1) {
            this.pfgTypeName1 = pfgTypeName1;
        }

        public List<SubTypeListBean> getSubTypeList() {
            return subTypeList;
        }

        public void setSubTypeList(List<SubTypeListBean> subTypeList) {
            this.subTypeList = subTypeList;
        }

        public static class SubTypeListBean {
            /**
             * pfgTypeId2 :
             * pfgTypeName2 :
             */

            private String pfgTypeId2;
            private String pfgTypeName2;

            public String getPfgTypeId2() {
                return pfgTypeId2;
            }

            public void setPfgTypeId2(String pfgTypeId2) {
                this.pfgTypeId2 = pfgTypeId2;
            }

            public String getPfgTypeName2() {
                return pfgTypeName2;
            }

            public void setPfgTypeName2(String pfgTypeName2) {
                this.pfgTypeName2 = pfgTypeName2;
            }
        }
    }
}
