/*
 * MVP contract for QR screens. The view is told when the shop receiving code arrives or fails to
 * load, and the presenter base binds to the view through BasePresenter.
 */
package com.zalnovio.cbds.module.scan.mvp;

import com.zalnovio.cdbs.domain.bean.response.qr.CodeQrBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface QrCodeContract {

    interface View extends BaseView {

        void successShopQrCode(CodeQrBean vm);

        void errorQrCode();

    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View baseView) {
            super(baseView);
        }
    }

}
