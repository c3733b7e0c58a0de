/*
 * Logistics response: the waybill number, the carrier code and a list of tracking steps. Each step
 * holds its description, its time and an int state. Everything is read-only except the step state,
 * which is the only field with a setter.
 */
package com.lt.wujishou.bean;

import java.util.List;

/**
 * 物流信息：运单号、物流公司和物流轨迹（最新的一条在最前）
 */
public class ExpressInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String logisticCode; //运单号
        private String shipperCode; //物流公司
        /**
         * traces is null when the reply carries no traces.
         */
        private List<TracesBean> traces;

        public String getLogisticCode() {
            return logisticCode;
        }

        public String getShipperCode() {
            return shipperCode;
        }

        public List<TracesBean> getTraces() {
            return traces;
        }

        public static class TracesBean {
            private String acceptStation; //轨迹描述
            private String acceptTime;
            private int state; //0 已发货 2 待签收 3 已签收 5 中转仓已签收 其他 在途中

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
