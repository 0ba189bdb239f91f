/*
 * Ties the shop audit screen to its presenter: the presenter loads audit data and submits shop
 * photos after uploading them by position, and the view is told of a loaded audit or a successful
 * photo submit.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cdbs.domain.bean.response.merchant.MechantAuditBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface MerchantAuditContract {

    interface View extends BaseView {


    void getAuditDataSuccese(MechantAuditBean bean);
    void postPhotoSuccese();

    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View mView) {
            super(mView);
        }
        public abstract void getShopAudit();

        /**
         * The implementation reads only the fourth and fifth flags, which mark the business
         * licence and shop facade photos as required.
         */
        public abstract void postShopPhoto(boolean ishow, boolean ischeck,boolean flag,boolean flag1,boolean flag2);
        /**
         * postion identifies which photo slot the upload fills.
         */
        public abstract void upload(final String path, final int postion);

    }

}
