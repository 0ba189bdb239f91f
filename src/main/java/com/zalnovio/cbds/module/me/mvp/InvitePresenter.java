/*
 * Fetches the share image string from the repository and passes it to the view's setShareImg when
 * requestShareRefer is called.
 */
package com.zalnovio.cbds.module.me.mvp;

import android.graphics.Bitmap;

import com.zalnovio.cbds.module.me.data.repository.IMeRepository;
import com.zalnovio.cbds.module.me.data.repository.MeRepositoryImpl;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.cdbs.rxretrofit.util.RxSchedulerUtil;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.zalnovio.libs.util.QRCodeUtil;

import io.reactivex.Observable;

public class InvitePresenter extends InviteContract.Presenter {

    private IMeRepository mRepository;

    public InvitePresenter(InviteContract.View view) {
        super(view);
        mRepository = new MeRepositoryImpl();
    }

    @Override
    public void requestShareRefer() {
        // The request made is getShareImg, and its string result goes to setShareImg;
        // setShareRefer is not called from this class.
        RxRetroHttp.composeRequest(mRepository.getShareImg(), mView).subscribe(new CBApiObserver<String>(mView) {
            @Override
            protected void success(String shareRefer) {
                mView.setShareImg(shareRefer);

            }
        });
    }

    /**
     * Builds a QR bitmap for the given uuid and passes it to setQr. createQRCode runs while the
     * argument of just is evaluated, on the calling thread, so the ioToMain schedulers only govern
     * delivery of the finished bitmap. The observer here is created without the view.
     */
    private void generateQR(String uuid) {
        Observable.just(QRCodeUtil.createQRCode(uuid)).compose(RxSchedulerUtil.ioToMain())
                .subscribe(new CBApiObserver<Bitmap>() {
                    @Override
                    protected void success(Bitmap bitmap) {
                        mView.setQr(bitmap);
                    }
                });
    }

}
