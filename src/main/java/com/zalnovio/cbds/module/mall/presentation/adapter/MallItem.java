/*
 * Wraps one mall list row for the multi-type adapter. Each constructor stores exactly one payload
 * and fixes the row type to match, so the other payload getters return null for that row.
 */
package com.zalnovio.cbds.module.mall.presentation.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGood;
import com.zalnovio.cdbs.domain.bean.response.mall.MallHotSearch;

import java.util.List;

public class MallItem implements MultiItemEntity {

    private int itemType;
    private MallGood good;
    private List<MallHotSearch> hotSearch;
    private String intro;

    public MallItem(MallGood good) {
        this.good = good;
        itemType = MallItemType.GOOD;
    }

    public MallItem(List<MallHotSearch> hotSearch) {
        this.hotSearch = hotSearch;
        itemType = MallItemType.HOT;
    }

    public MallItem(String intro) {
        this.intro = intro;
        itemType = MallItemType.INTRO;
    }

    public MallGood getGood() {
        return good;
    }

    public List<MallHotSearch> getHotSearch() {
        return hotSearch;
    }

    public String getIntro() {
        return intro;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * These values are the keys the mall adapter uses to map each row type to a layout: GOOD is 0,
     * INTRO is 1, HOT is 2.
     */
    public static class MallItemType {
        public static final int GOOD = 0;
        public static final int INTRO = 1;
        public static final int HOT = 2;
    }
}
