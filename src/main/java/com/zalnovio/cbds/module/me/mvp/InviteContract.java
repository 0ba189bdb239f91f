/*
 * MVP pair for the invite screen: the view accepts share referral data, a share image string and a
 * QR code bitmap, and the presenter offers one request entry point, requestShareRefer.
 */
package com.zalnovio.cbds.module.me.mvp;

import android.graphics.Bitmap;

import com.zalnovio.cdbs.domain.bean.response.user.ShareRefer;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface InviteContract {

    interface View extends BaseView {
        void setShareRefer(ShareRefer shareRefer);

        void setShareImg(String shareImg);

        void setQr(Bitmap bitmap);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void requestShareRefer();

    }

}
