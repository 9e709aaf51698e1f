/*
 * Holds one page of push records plus the total page count. Every field is read through getters,
 * and the holder has no setters.
 */
package com.dorrora.satan.dorrora.bean.message;

import java.util.List;

/**
 * 推送分页（app/patient/getJGpushByPage 的 object）
 */
public class PushListBean {
    /**
     * Unlike the news holder, the page count here is an int, so a field left unset reads as 0
     * rather than null.
     */
    private int totalPage;
    private List<JgpushRecordsListBean> jgpushRecordsList;

    public int getTotalPage() {
        return totalPage;
    }

    public List<JgpushRecordsListBean> getJgpushRecordsList() {
        return jgpushRecordsList;
    }

    /**
     * One push record. html carries the content string, and isRead carries the read state as text.
     */
    public static class JgpushRecordsListBean {
        private String id;
        private String title;
        private String startDate;
        private String html;
        // "0" 未读
        private String isRead;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getHtml() {
            return html;
        }

        /**
         * Returns the raw string, so callers test it with string equality against "0", not as a
         * boolean.
         */
        public String getisRead() {
            return isRead;
        }
    }
}
