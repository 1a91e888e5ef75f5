package com.zenvarix.jdhf.url;

import java.util.List;

public class HttpXQMan {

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
            private String title;
            private String imageview;
            private String refreshTimeStr;
            private String author;
            private int click;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImageview() {
                return imageview;
            }

            public String getRefreshTimeStr() {
                return refreshTimeStr;
            }

            public String getAuthor() {
                return author;
            }

            public int getClick() {
                return click;
            }
        }
    }
}
