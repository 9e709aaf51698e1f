/*
 * Holds the home page image list. Each nested entry carries one path string, and both levels are
 * read only through getters.
 */
package com.dorrora.satan.dorrora.bean.home;

import java.util.List;

/**
 * 首页信息（app/indexInfo 的 object）：banner 图片
 */
public class HomeIndexInfoBean {
    private List<ImageListBean> imageList;

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public static class ImageListBean {
        private String paths;

        public String getPaths() {
            return paths;
        }
    }
}
