/*
 * Groups selectable rule options under a category name, and each option carries its own checked
 * flag.
 */
package com.zalnovio.cdbs.domain.bean.response.merchant;

import java.util.List;

/**
 * A coupon rule category and its options.
 */
public class MechantRulesCategory {

    private String name;
    /**
     * Null when absent, so check it before iterating.
     */
    private List<AttrBean> attr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AttrBean> getAttr() {
        return attr;
    }

    public void setAttr(List<AttrBean> attr) {
        this.attr = attr;
    }

    public static class AttrBean {

        private String name;
        /**
         * False by default, and setChecked changes the state in place on the shared option object.
         */
        private boolean checked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
