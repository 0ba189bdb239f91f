/*
 * Defines the view and presenter for a goods promotion screen. The presenter requests promotion
 * details by id and reports them through the view callback. After that it serves the screen's
 * share targets, cover images, selected images, share address and copy targets.
 */
package com.zalnovio.cbds.module.mall.mvp;

import com.zalnovio.cdbs.domain.bean.response.mall.MallPromotionProfit;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

import java.util.List;

public interface PromotionProfitContract {
    interface View extends BaseView{
        void promotionProfitGet(MallPromotionProfit profitBean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public Presenter(View view) {
            super(view);
        }

        public abstract List<PromotionProfitPresenter.ShareData> getShareDatas();

        /**
         * 获取主打地址
         */
        public abstract String getShareUrl();

        /**
         * 获取全部图片封面
         */
        public abstract List<PromotionProfitPresenter.PicData> getPics();

        /**
         * 获取选中的图片
         */
        public abstract List<PromotionProfitPresenter.PicData> getSelectPics();

        /**
         * 获取所有可以复制的数据
         */
        public abstract List<PromotionProfitPresenter.CopyData> getCopyDatas();

        /**
         * Returns nothing; the result reaches the screen only through promotionProfitGet on the
         * view.
         */
        public abstract void reqPromotionInfo(long id);
    }
}
