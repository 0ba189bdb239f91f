/*
 * MVP pair for one card's detail screen. The presenter loads the detail, requests a refund,
 * fetches the card's QR code and polls the verification state. Each result comes back through the
 * matching view method, and the view has separate callbacks for a finished or a failed
 * verification.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cdbs.domain.bean.response.card.MyCardDetailBean;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardQrCode;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardQueryBean;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardRefund;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface MyCardDetailContract {

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void requestDate();

        public abstract void postRefund(long id);

        public abstract void getQrcode(long id);

        public abstract void postQuery(long id);

    }

    interface View extends BaseView {

        void postRefund(MyCardRefund bean);

        void SucceseGet(MyCardDetailBean bean);

        void SucceseQrcodeGet(MyCardQrCode bean);

        /**
         * Called when verification ends without success, right after the presenter has shown a
         * toast.
         */
        void ErrorToCommon();
        void SucceseToCommon(MyCardQueryBean bean);


    }

}
