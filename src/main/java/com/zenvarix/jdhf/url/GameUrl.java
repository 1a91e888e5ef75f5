package com.zenvarix.jdhf.url;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameUrl {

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
            private String imageView;
            private String title;

            public String getImageView() {
                return imageView;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
