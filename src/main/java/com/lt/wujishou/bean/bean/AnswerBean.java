/*
 * Holds the FAQ reply as a list of title/content pairs. The entries have no setters, so the list
 * is for display only.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.List;

/**
 * 常见问题列表
 */
public class AnswerBean extends BaseBean {
    private List<Answer> data;

    public List<Answer> getData() {
        return data;
    }

    /**
     * 一条问题：标题和解答内容
     */
    public static class Answer {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
