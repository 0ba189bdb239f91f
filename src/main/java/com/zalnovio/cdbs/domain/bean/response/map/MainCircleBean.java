/*
 * Groups a circle owner's posts under day headings. Each MainCircleBean is one day, with a
 * preformatted heading string and the list of that day's posts. ListBean is one post with an id,
 * title, long time, like flag and content parts. DetailBean repeats the type and content shape of
 * CircleDetail as a nested type.
 */
package com.zalnovio.cdbs.domain.bean.response.map;

import java.util.List;

/**
 * Posts of a circle owner's home grouped by day.
 */
public class MainCircleBean {

    /**
     * The day heading, formatted by DateUtil.getCircleMainDisplayDate.
     */
    private String time;
    /**
     * The list keeps the order it was set with; the bean does not sort posts within a day.
     */
    private List<ListBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private long id;
        private String title;
        /**
         * A post's time stays a raw long, while the day heading is a preformatted string; the
         * heading is not derived here from these times.
         */
        private long time;
        private boolean like;
        /**
         * The content parts keep their list order, and the setter stores the list itself.
         */
        private List<DetailBean> detail;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * A content part: type "img" or "video", content is the file address.
         */
        public static class DetailBean {

            private String type;
            private String content;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
