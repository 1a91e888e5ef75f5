package com.zenvarix.jdhf.url;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HttpDetailsUrl {

    @SerializedName("return")
    private ReturnBean returnX;

    public ReturnBean getReturn() {
        return returnX;
    }

    public static class ReturnBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private int number;
            private String title;
            private String refreshTimeStr;
            private String imageview;
            private String anotherId;

            public int getId() {
                return id;
            }

            public int getNumber() {
                return number;
            }

            public String getTitle() {
                return title;
            }

            public String getRefreshTimeStr() {
                return refreshTimeStr;
            }

            public String getImageview() {
                return imageview;
            }

            public String getAnotherId() {
                return anotherId;
            }
        }
    }
}
