/*
 * Holds one page of news items plus the total page count, filled from outside and read through
 * getters only.
 */
package com.dorrora.satan.dorrora.bean.home;

import java.util.List;

/**
 * 新闻分页（app/getNewsByPage 的 object）
 */
public class HomeNewsListBean {
    /**
     * The page count is kept as a String, so paging code must parse it before any numeric
     * comparison.
     */
    private String totalPage;
    private List<NewsListBean> newsList;

    public String getTotalPage() {
        return totalPage;
    }

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    /**
     * One news item: id, title, image path, start date and link, all stored as strings.
     */
    public static class NewsListBean {
        private String id;
        private String title;
        private String paths;
        private String startdate;
        private String link;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPaths() {
            return paths;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getLink() {
            return link;
        }
    }
}
