/*
 * Declares the mall home contract. The presenter loads categories and banners, checks clipboard
 * text for a convertible item, and opens a tutorial link. The view receives the categories, the
 * banner pictures and a checked item.
 */
package com.zalnovio.cbds.module.mall.mvp;

import com.zalnovio.cdbs.domain.bean.response.common.ClickerPic;
import com.zalnovio.cdbs.domain.bean.response.mall.MallCategory;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGood;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

import java.util.List;

public interface MallContract {

    interface View extends BaseView {
        void setCategory(List<MallCategory> categories);
        void setBanner(List<ClickerPic> banners);
        void goodChecked(MallGood mallGood);
    }

    abstract class Presenter extends BasePresenter<MallContract.View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void requestMallInfo();
        public abstract void checkGood();
        public abstract void navigateToVideo();
    }
}
