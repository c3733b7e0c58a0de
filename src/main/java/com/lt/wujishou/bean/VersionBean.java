/*
 * Wraps the latest-version reply, where data carries the version text and package URL. no has a
 * setter but url is read-only, so url comes only from however data is filled.
 */
package com.lt.wujishou.bean;

/**
 * 最新版本信息：版本号和安装包下载地址
 */
public class VersionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String no; //版本号，如 1.0.2
        private String url; //下载地址

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getUrl() {
            return url;
        }
    }
}
