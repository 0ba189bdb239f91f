/*
 * Holds a three-level tree of strings. At the top are three groups, subordinateShop,
 * subordinateVip and trialVip. Each group has total and totalFans plus four period objects named
 * today, yesterday, currentMouth and beforeMount, and each period object holds an add string and
 * an expire string. The groups and their period classes share one shape but are separate types,
 * marked by the X and XX suffixes, so a period object from one group cannot be assigned into
 * another. Every class has only the implicit no-argument constructor and plain accessors, so every
 * reference starts null and is filled through setters, and each level must be checked for null
 * before its strings are read.
 */
package com.zalnovio.cbds.module.statistics.bean;

public class TeamCenter {

    /**
     * Each group field stays null until its setter runs; the getters hand back the stored object
     * itself.
     */
    private SubordinateShopBean subordinateShop;
    private SubordinateVipBean subordinateVip;
    private TrialVipBean trialVip;

    public SubordinateShopBean getSubordinateShop() {
        return subordinateShop;
    }

    public void setSubordinateShop(SubordinateShopBean subordinateShop) {
        this.subordinateShop = subordinateShop;
    }

    public SubordinateVipBean getSubordinateVip() {
        return subordinateVip;
    }

    public void setSubordinateVip(SubordinateVipBean subordinateVip) {
        this.subordinateVip = subordinateVip;
    }

    public TrialVipBean getTrialVip() {
        return trialVip;
    }

    public void setTrialVip(TrialVipBean trialVip) {
        this.trialVip = trialVip;
    }

    /**
     * Static nested class, so it can be built without a TeamCenter instance; its two strings and
     * four period references start null and are set independently.
     */
    public static class SubordinateShopBean {

        private String total;
        private String totalFans;
        /**
         * These four fields use period types declared inside this class; the fields with the same
         * names in the other two groups use the X and XX variants.
         */
        private TodayBean today;
        private YesterdayBean yesterday;
        private CurrentMouthBean currentMouth;
        private BeforeMountBean beforeMount;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotalFans() {
            return totalFans;
        }

        public void setTotalFans(String totalFans) {
            this.totalFans = totalFans;
        }

        public TodayBean getToday() {
            return today;
        }

        public void setToday(TodayBean today) {
            this.today = today;
        }

        public YesterdayBean getYesterday() {
            return yesterday;
        }

        public void setYesterday(YesterdayBean yesterday) {
            this.yesterday = yesterday;
        }

        public CurrentMouthBean getCurrentMouth() {
            return currentMouth;
        }

        public void setCurrentMouth(CurrentMouthBean currentMouth) {
            this.currentMouth = currentMouth;
        }

        public BeforeMountBean getBeforeMount() {
            return beforeMount;
        }

        public void setBeforeMount(BeforeMountBean beforeMount) {
            this.beforeMount = beforeMount;
        }

        /**
         * The add and expire values are kept as strings, so any arithmetic on them means parsing
         * by the caller.
         */
        public static class TodayBean {

            private String add;
            private String expire;

            public String getAdd() {
                return add;
            }

            public void setAdd(String add) {
                this.add = add;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }
        }

        /**
         * Same fields as TodayBean but a distinct type, so the two cannot be assigned to each
         * other.
         */
        public static class YesterdayBean {

            private String add;
            private String expire;

            public String getAdd() {
                return add;
            }

            public void setAdd(String add) {
                this.add = add;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }
        }

        /**
         * Used only by the currentMouth field of SubordinateShopBean.
         */
        public static class CurrentMouthBean {

            private String add;
            private String expire;

            public String getAdd() {
                return add;
            }

            public void setAdd(String add) {
                this.add = add;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }
        }

        /**
         * Used only by the beforeMount field of SubordinateShopBean.
         */
        public static class BeforeMountBean {

            private String add;
            private String expire;

            public String getAdd() {
                return add;
            }

            public void setAdd(String add) {
                this.add = add;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }
        }
    }

    /**
     * Same layout as SubordinateShopBean, but its period fields use the X-suffixed classes
     * declared below, so its period objects cannot be shared with that class.
     */
    public static class SubordinateVipBean {

        private String total;
        private String totalFans;
        private TodayBeanX today;
        private YesterdayBeanX yesterday;
        private CurrentMouthBeanX currentMouth;
        private BeforeMountBeanX beforeMount;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotalFans() {
            return totalFans;
        }

        public void setTotalFans(String totalFans) {
            this.totalFans = totalFans;
        }

        public TodayBeanX getToday() {
            return today;
        }

        public void setToday(TodayBeanX today) {
            this.today = today;
        }

        public YesterdayBeanX getYesterday() {
            return yesterday;
        }

        public void setYesterday(YesterdayBeanX yesterday) {
            this.yesterday = yesterday;
        }

        public CurrentMouthBeanX getCurrentMouth() {
            return currentMouth;
        }

        public void setCurrentMouth(CurrentMouthBeanX currentMouth) {
            this.currentMouth = currentMouth;
        }

        public BeforeMountBeanX getBeforeMount() {
            return beforeMount;
        }

        public void setBeforeMount(BeforeMountBeanX beforeMount) {
            this.beforeMount = beforeMount;
        }

        /**
         * Holds the same add and expire strings as TodayBean; copying between the two means
         * calling the setters field by field.
         */
        public static class TodayBeanX {

            private String add;
            private String expire;

            public String getAdd() {
                return add;
            }

            public void setAdd(String add) {
                this.add = add;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }
        }

        /**
         * Used only by the yesterday field of SubordinateVipBean.
         */
        public static class YesterdayBeanX {

            private String add;
            private String expire;

            public String getAdd() {
                return add;
            }

            public void setAdd(String add) {
                this.add = add;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }
        }

        /**
         * Used only by the currentMouth field of SubordinateVipBean.
         */
        public static class CurrentMouthBeanX {

            private String add;
            private String expire;

            public String getAdd() {
                return add;
            }

            public void setAdd(String add) {
                this.add = add;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }
        }

        /**
         * Used only by the beforeMount field of SubordinateVipBean.
         */
        public static class BeforeMountBeanX {

            private String add;
            private String expire;

            public String getAdd() {
                return add;
            }

            public void setAdd(String add) {
                this.add = add;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }
        }
    }

    /**
     * Third group with the same layout, using the XX-suffixed period classes declared inside it.
     */
    public static class TrialVipBean {

        private String total;
        private String totalFans;
        private TodayBeanXX today;
        private YesterdayBeanXX yesterday;
        private CurrentMouthBeanXX currentMouth;
        private BeforeMountBeanXX beforeMount;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotalFans() {
            return totalFans;
        }

        public void setTotalFans(String totalFans) {
            this.totalFans = totalFans;
        }

        public TodayBeanXX getToday() {
            return today;
        }

        public void setToday(TodayBeanXX today) {
            this.today = today;
        }

        public YesterdayBeanXX getYesterday() {
            return yesterday;
        }

        public void setYesterday(YesterdayBeanXX yesterday) {
            this.yesterday = yesterday;
        }

        public CurrentMouthBeanXX getCurrentMouth() {
            return currentMouth;
        }

        public void setCurrentMouth(CurrentMouthBeanXX currentMouth) {
            this.currentMouth = currentMouth;
        }

        public BeforeMountBeanXX getBeforeMount() {
            return beforeMount;
        }

        public void setBeforeMount(BeforeMountBeanXX beforeMount) {
            this.beforeMount = beforeMount;
        }

        /**
         * Same add and expire pair as TodayBean and TodayBeanX, under a third distinct type.
         */
        public static class TodayBeanXX {

            private String add;
            private String expire;

            public String getAdd() {
                return add;
            }

            public void setAdd(String add) {
                this.add = add;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }
        }

        /**
         * Used only by the yesterday field of TrialVipBean.
         */
        public static class YesterdayBeanXX {

            private String add;
            private String expire;

            public String getAdd() {
                return add;
            }

            public void setAdd(String add) {
                this.add = add;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }
        }

        /**
         * Used only by the currentMouth field of TrialVipBean.
         */
        public static class CurrentMouthBeanXX {

            private String add;
            private String expire;

            public String getAdd() {
                return add;
            }

            public void setAdd(String add) {
                this.add = add;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }
        }

        /**
         * Last of the twelve period classes; like the others, its setters accept any string,
         * including null, with no checks.
         */
        public static class BeforeMountBeanXX {

            private String add;
            private String expire;

            public String getAdd() {
                return add;
            }

            public void setAdd(String add) {
                this.add = add;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }
        }
    }
}
