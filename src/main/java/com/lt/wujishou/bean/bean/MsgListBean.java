/*
 * Holds one page of notices: getData() gives totalPage, a page count rather than an item count,
 * and the message list. Messages are read-only except readFlag, which can be changed in place so
 * an opened notice shows as read without refetching.
 */
package com.lt.wujishou.bean.bean;

import com.lt.wujishou.bean.BaseBean;

import java.util.List;

/**
 * 通知消息分页列表
 */
public class MsgListBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int totalPage;
        private List<Message> messageList;

        public int getTotalPage() {
            return totalPage;
        }

        public List<Message> getMessageList() {
            return messageList;
        }

        public static class Message {
            private String messageId;
            private String messageTitle;
            /**
             * messageTime is text, with no format fixed here.
             */
            private String messageTime;
            private String messageContent;
            /*0 未读*/
            private String readFlag;

            public String getMessageId() {
                return messageId;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public String getMessageTime() {
                return messageTime;
            }

            public String getMessageContent() {
                return messageContent;
            }

            /**
             * readFlag is text, so test it with "0".equals(...) rather than as a number.
             */
            public String getReadFlag() {
                return readFlag;
            }

            public void setReadFlag(String readFlag) {
                this.readFlag = readFlag;
            }
        }
    }
}
