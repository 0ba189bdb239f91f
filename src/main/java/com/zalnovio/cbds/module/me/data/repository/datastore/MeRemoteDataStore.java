/*
 * Wraps the service proxy for the me module. Each method forwards to the MeApiService call of the
 * same name, unpacking request objects into the plain parameters that call takes, and returns its
 * Observable unchanged. Nothing here subscribes, switches threads or handles errors; callers do
 * that, as the presenters do through RxRetroHttp.composeRequest. The class holds no state beyond
 * the one service instance.
 */
package com.zalnovio.cbds.module.me.data.repository.datastore;

import com.zalnovio.cbds.module.me.data.api.MeApiService;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.card.MyCardReq;
import com.zalnovio.cdbs.domain.bean.request.common.UUIDRequest;
import com.zalnovio.cdbs.domain.bean.request.me.ApplyWithdrawReq;
import com.zalnovio.cdbs.domain.bean.request.me.BindAlipayReq;
import com.zalnovio.cdbs.domain.bean.request.me.RefundReq;
import com.zalnovio.cdbs.domain.bean.request.me.UpdateHeadReq;
import com.zalnovio.cdbs.domain.bean.response.bill.BillListResponse;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardBean;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardDetailBean;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardQrCode;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardQueryBean;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardRefund;
import com.zalnovio.cdbs.domain.bean.response.user.InviteInfo;
import com.zalnovio.cdbs.domain.bean.response.user.MineBanlanceBean;
import com.zalnovio.cdbs.domain.bean.response.user.MineInfo;
import com.zalnovio.cdbs.domain.bean.response.user.MineInviteList;
import com.zalnovio.cdbs.domain.bean.response.user.MineStatisticsBean;
import com.zalnovio.cdbs.domain.bean.response.user.SettingIndexInfo;
import com.zalnovio.cdbs.domain.bean.response.user.ShareRefer;
import com.zalnovio.cdbs.domain.bean.response.user.UserCenterInfo;
import com.zalnovio.cdbs.domain.bean.response.user.WithdrawInfo;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

public class MeRemoteDataStore {

    /**
     * Built once for each store instance when the object is created; every method below shares
     * this proxy.
     */
    private MeApiService mService = RxRetroHttp.create(MeApiService.class);

    /**
     * Only the request's uuid reaches the service; the same holds for getShareRefer and
     * getUserCenterInfo.
     */
    public Observable<MineInfo> getUserInfo(UUIDRequest request) {
        return mService.getUserInfo(request.getUuid());
    }

    public Observable<ShareRefer> getShareRefer(UUIDRequest request) {
        return mService.getShareRefer(request.getUuid());
    }

    public Observable<String> getShareImg() {
        return mService.getShareImg();
    }

    public Observable<WithdrawInfo> getWithdrawInfo() {
        return mService.getWithdrawInfo();
    }

    /**
     * The request object is passed whole as the body, unlike the uuid-based lookups above.
     */
    public Observable<CBApiResult> applyWithdraw(ApplyWithdrawReq req) {
        return mService.applyWithdraw(req);
    }

    public Observable<CBApiResult> bindAlipay(BindAlipayReq req) {
        return mService.bindAlipay(req);
    }

    public Observable<CBApiResult> withdrawSms(String phone) {
        return mService.withdrawSms(phone);
    }

    public Observable<SettingIndexInfo> getSettingIndex() {
        return mService.getSettingIndex();
    }

    public Observable<UserCenterInfo> getUserCenterInfo(UUIDRequest request) {
        return mService.getUserCenterInfo(request.getUuid());
    }

    public Observable<CBApiResult> updateInfo(UpdateHeadReq req) {
        return mService.updateInfo(req);
    }

    /**
     * Paging values come from the request in the order current page, then page size.
     */
    public Observable<BillListResponse> getBillList(PageLoadMoreRequest request) {
        return mService.getBillList(request.getCurrentPage(), request.getPageSize());
    }

    public Observable<InviteInfo> getInviteStatistics() {
        return mService.getInviteStatistics();
    }

    /**
     * Page, page size and keyword pass straight through unchanged.
     */
    public Observable<MineInviteList> getMineIvnvite(int page, int pageSize, String keyword) {
        return mService.getMineIvnvite(page, pageSize, keyword);
    }

    /**
     * The service takes status, then page size, then current page. This differs from getBillList's
     * page-then-size order, so keep it matching the MeApiService signature when editing.
     */
    public Observable<PageLoadMoreResponse<MyCardBean>> getMyCardBean(MyCardReq mbean) {
        return mService.getMyCardBean(mbean.getStatus(), mbean.getPageSize(), mbean.getCurrentPage());
    }

    /**
     * The coupon receive id is the only key for the detail call, and likewise for the QR code and
     * query calls below.
     */
    public Observable<MyCardDetailBean> getMyCardDetail(long couponReceiveId) {
        return mService.getMyCardDetail(couponReceiveId);
    }

    public Observable<MyCardRefund> postRefund(RefundReq refundMbean) {
        return mService.postRefund(refundMbean);
    }

    public Observable<MyCardQrCode> getCardQrCode(long couponReceiveId) {
        return mService.getCardQrCode(couponReceiveId);
    }

    public Observable<MyCardQueryBean> postQuery(long couponReceiveId) {
        return mService.postQuery(couponReceiveId);
    }

    /**
     * The time string is passed as is; no parsing or formatting happens here.
     */
    public Observable<MineBanlanceBean> getBanlance(String time) {
        return mService.getBanlance(time);
    }

    /**
     * The page is an int but the size is passed as a String, matching the service signature.
     */
    public Observable<MineStatisticsBean> getStatistics(int page, String size) {
        return mService.getStatistics(page, size);
    }
}
