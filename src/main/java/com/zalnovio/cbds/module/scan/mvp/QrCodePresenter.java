/*
 * Presenter for the QR screens. It loads the shop's own receiving code, and it sends a scanned
 * code's content to the server and acts on the type that comes back. Depending on that type it
 * navigates to a pay, shop pay or upgrade screen, posts a cancellation and then opens a result
 * screen, marks a gift used through the store model, or calls back into the scanning activity.
 * Navigation and Toast act globally; the activity argument is needed only for the gift case and
 * the activity callbacks.
 */
package com.zalnovio.cbds.module.scan.mvp;

import android.app.Activity;
import android.content.Intent;

import com.zalnovio.cbds.base.NCacheModelResponseAdapter;
import com.zalnovio.cbds.module.scan.data.repository.IQrCodeRepository;
import com.zalnovio.cbds.module.scan.data.repository.QrCodeRepositoryImpl;
import com.zalnovio.cbds.module.scan.presentation.activity.ScanQrActivity;
import com.zalnovio.cbds.module.store.model.StoreModelImpl;
import com.zalnovio.cbds.module.user.view.GiftShopActivity;
import com.zalnovio.cbds.net.bean.RespEntity;
import com.zalnovio.cbds.utils.comm.Toast;
import com.zalnovio.cdbs.domain.bean.response.card.MyCancellationBean;
import com.zalnovio.cdbs.domain.bean.response.qr.CodeQrBean;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class QrCodePresenter extends QrCodeContract.Presenter {

    private IQrCodeRepository mRepository;

    public QrCodePresenter(QrCodeContract.View baseView) {
        super(baseView);
        mRepository = new QrCodeRepositoryImpl();
    }

    /**
     * On failure the base error handling runs first, then the message is toasted and errorQrCode
     * notifies the view.
     */
    public void getShopQrCode() {
        RxRetroHttp.composeRequest(mRepository.getShopQrCode(), mView)
                .subscribe(new CBApiObserver<CodeQrBean>(mView) {
                    @Override
                    protected void success(CodeQrBean vm) {
                        mView.successShopQrCode(vm);
                    }

                    @Override
                    protected void error(Throwable e) {
                        super.error(e);
                        mView.showToast(e.getMessage());
                        mView.errorQrCode();
                    }
                });
    }

    /**
     * Opens the result screen on both outcomes. On success it passes status 0, the shop id, the
     * title twice, the type and both amounts from the response. On failure it passes status 1, the
     * scanned id and the error message, with empty strings and zeros for the rest.
     */
    public void postCancellation(long id) {
        RxRetroHttp.composeRequest(mRepository.postCancellation(id), mView)
                .subscribe(new CBApiObserver<MyCancellationBean>() {
                    @Override
                    protected void success(MyCancellationBean myCancellationBean) {
                        // getShop() must return non-null in a successful response, or this line
                        // throws.
                        Navigation.navigateToSucceseBusiness(0, myCancellationBean.getShop().getId(), "", myCancellationBean.getTitle(), myCancellationBean.getTitle(), myCancellationBean.getType(), myCancellationBean.getTradeAmount(), myCancellationBean.getPayAmount());
                    }

                    @Override
                    protected void error(Throwable e) {
                        super.error(e);
                        Navigation.navigateToSucceseBusiness(1, id, e.getMessage(), "","", 0, 0, 0);
                    }
                });
    }

    /**
     * The content is the raw scanned text, and the server's type field picks the action. A type
     * not listed in the switch does nothing beyond dismissing the loading indicator.
     */
    public void putShopScan(String qrCodeContent, Activity activity) {
        RxRetroHttp.composeRequest(mRepository.putShopScan(qrCodeContent), mView)
                .subscribe(new CBApiObserver<ScanQrBean>(mView) {
                    @Override
                    protected void success(ScanQrBean scanQrBean) {
                        mView.dismissLoading();
                        // A null type throws here, because a switch on a String calls hashCode on
                        // it.
                        switch (scanQrBean.getType()) {
                            case "receivables":
                                Navigation.navigateToCodePay(scanQrBean);
                                break;
                            case "shopPay":
                                Navigation.navigateToShopPay(scanQrBean);
                                break;
                            case "coupon":
                                // Chains into postCancellation with the returned id, so this scan
                                // makes two requests in a row.
                                postCancellation(scanQrBean.getId());
                                break;
                            case "couponCancel":
                                if (activity != null) {
                                    scanGift(scanQrBean.getId(), activity);
                                }
                                break;
                            case "broker":
                                Navigation.navigateToLeaderUpgradeWithId(scanQrBean.getId());
                                break;
                            case "brokerInviteSaleMan":
                                // The cast assumes the caller passed a ScanQrActivity; any other
                                // Activity throws ClassCastException.
                                if (activity != null) {
                                    ((ScanQrActivity) activity).showLog("申请已提交，等待城市合伙人审核");
                                }
                                break;
                            case "recomedBrokerInviteBroker":
                                if (activity != null) {
                                    ((ScanQrActivity) activity).payPartner(scanQrBean.getId());
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Marks the gift used through the store model, not the QR repository, and passes the id as a
     * string. A code of 0 counts as success and opens GiftShopActivity with the id under LONG_ID.
     * Any other code toasts the server message.
     */
    public void scanGift(long id, Activity activity) {
        new StoreModelImpl().giftUsed("" + id, new NCacheModelResponseAdapter<RespEntity<String>, String>() {
            @Override
            public void onSuccess(RespEntity<String> entity) {
                super.onSuccess(entity);
                if (entity.getCode() == 0) {
                    Intent intent = new Intent(activity, GiftShopActivity.class);
                    intent.putExtra("LONG_ID", id);
                    activity.startActivity(intent);
                    Toast.show("核销成功");
                } else {
                    Toast.show("核销失败 : " + entity.getMsg());
                }
            }

            // Failure only runs the adapter's default handling; no toast is shown here.
            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
            }
        });
    }

}
