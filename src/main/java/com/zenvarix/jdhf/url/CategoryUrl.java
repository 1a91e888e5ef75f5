package com.zenvarix.jdhf.url;

import java.util.List;

public class CategoryUrl {

    private RetuenBean retuen;

    public RetuenBean getRetuen() {
        return retuen;
    }

    public static class RetuenBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String imageview;
            private String title;

            public int getId() {
                return id;
            }

            public String getImageview() {
                return imageview;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
