package com.zenvarix.jdhf.url;

import java.util.List;

public class HomeUrl {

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
            private String imageview;
            private String title;
            private String explain;

            public String getImageview() {
                return imageview;
            }

            public String getTitle() {
                return title;
            }

            public String getExplain() {
                return explain;
            }
        }
    }
}
