package com.zenvarix.jdhf.url;

import java.util.List;

public class CategoryGjcUrl {

    private CurxBean curx;

    public CurxBean getCurx() {
        return curx;
    }

    public static class CurxBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
