/*
 * Holds one page of activity records: a result note, a total count, a total page number and a list
 * of ListBean items, each with an id, description, int state, two amount Strings and start and end
 * times. Values are kept exactly as set, and nothing ties totalCount or totalPage to the size of
 * list.
 */
package com.lt.wujishou.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsListDataBean2 extends BaseBean {

    private String resultNote;
    /**
     * Both totals read 0 when never set, so a caller cannot tell a missing value from a real zero.
     */
    private int totalCount;
    private int totalPage;
    private List<ListBean> list;

    /**
     * Overrides the BaseBean getter, so a call made through a BaseBean reference still returns
     * this class's own resultNote field.
     */
    @Override
    public String getResultNote() {
        return resultNote;
    }

    public void setResultNote(String resultNote) {
        this.resultNote = resultNote;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static and Serializable, so items can be created without an outer bean and serialized on
     * their own; actState reads 0 until set.
     */
    public static class ListBean implements Serializable {
        private String actDes;
        private String actId;
        private String actEndTime;
        private String actFullNum;
        private String actReduceNum;
        private String actStartTime;
        private int actState;

        public String getActDes() {
            return actDes;
        }

        public void setActDes(String actDes) {
            this.actDes = actDes;
        }

        public String getActEndTime() {
            return actEndTime;
        }

        public void setActEndTime(String actEndTime) {
            this.actEndTime = actEndTime;
        }

        public String getActFullNum() {
            return actFullNum;
        }

        public void setActFullNum(String actFullNum) {
            this.actFullNum = actFullNum;
        }

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getActReduceNum() {
            return actReduceNum;
        }

        public void setActReduceNum(String actReduceNum) {
            this.actReduceNum = actReduceNum;
        }

        public String getActStartTime() {
            return actStartTime;
        }

        public void setActStartTime(String actStartTime) {
            this.actStartTime = actStartTime;
        }

        public int getActState() {
            return actState;
        }

        public void setActState(int actState) {
            this.actState = actState;
        }
    }
}
