/*
 * Implements IMeRepository by delegating every call to a MeRemoteDataStore, adding only the
 * identity values the caller does not pass. getUserInfo, getShareRefer and getUserCenterInfo wrap
 * the cached user's uuid in a UUIDRequest, and applyWithdraw and withdrawSms read the cached
 * mobile. The remaining methods forward their arguments unchanged. UserCacheUtil.getUserInfo() is
 * dereferenced without a null check, so a cached user must be present before those five calls.
 * Each returned Observable comes straight from the remote store, with no caching, merging or error
 * mapping in between.
 */
package com.zalnovio.cbds.module.me.data.repository;

import com.zalnovio.cbds.module.me.data.repository.datastore.MeLocalDataStore;
import com.zalnovio.cbds.module.me.data.repository.datastore.MeRemoteDataStore;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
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

import io.reactivex.Observable;

public class MeRepositoryImpl implements IMeRepository {

    private MeLocalDataStore mLocalDataStore = new MeLocalDataStore();
    /**
     * Target of every method in this class. Each repository instance creates its own store when it
     * is constructed.
     */
    private MeRemoteDataStore mRemoteDataStore = new MeRemoteDataStore();


    @Override
    public Observable<MineInfo> getUserInfo() {
        // A fresh UUIDRequest is built per call. The uuid is read when the method runs, not when
        // the returned Observable is subscribed, so a user change in between is not picked up.
        UUIDRequest request = new UUIDRequest();
        request.setUuid(UserCacheUtil.getUserInfo().getUuid());
        return mRemoteDataStore.getUserInfo(request);
    }

    @Override
    public Observable<ShareRefer> getShareRefer() {
        // Same call-time uuid lookup as getUserInfo.
        UUIDRequest request = new UUIDRequest();
        request.setUuid(UserCacheUtil.getUserInfo().getUuid());
        return mRemoteDataStore.getShareRefer(request);
    }

    @Override
    public Observable<String> getShareImg() {
        return mRemoteDataStore.getShareImg();
    }

    @Override
    public Observable<WithdrawInfo> getWithdrawInfo() {
        return mRemoteDataStore.getWithdrawInfo();
    }

    @Override
    public Observable<CBApiResult> applyWithdraw(float amount,String smsCode) {
        // The mobile comes from the cached user, not the caller, so it matches the mobile that
        // withdrawSms passes.
        ApplyWithdrawReq req = new ApplyWithdrawReq();
        req.setAmount(amount);
        req.setSmsCode(smsCode);
        req.setMobile(UserCacheUtil.getUserInfo().getMobile());
        return mRemoteDataStore.applyWithdraw(req);
    }

    @Override
    public Observable<CBApiResult> bindAlipay(String realName, String aliPayAccount) {
        // No cached identity is added here, unlike applyWithdraw.
        BindAlipayReq req  = new BindAlipayReq();
        req.setRealName(realName);
        req.setAliPayAccount(aliPayAccount);
        return mRemoteDataStore.bindAlipay(req);
    }

    @Override
    public Observable<CBApiResult> withdrawSms() {
       // Passes the cached user's mobile straight through as a string, with no request object
       // built.
       return mRemoteDataStore.withdrawSms(UserCacheUtil.getUserInfo().getMobile());
    }

    @Override
    public Observable<SettingIndexInfo> getSettingIndex() {
        return mRemoteDataStore.getSettingIndex();
    }

    @Override
    public Observable<UserCenterInfo> getUserCenterInfo() {
        // Same call-time uuid lookup as getUserInfo.
        UUIDRequest request = new UUIDRequest();
        request.setUuid(UserCacheUtil.getUserInfo().getUuid());
        return mRemoteDataStore.getUserCenterInfo(request);
    }

    @Override
    public Observable<CBApiResult> updateInfo(UpdateHeadReq req) {
        return mRemoteDataStore.updateInfo(req);
    }

    @Override
    public Observable<BillListResponse> getBillList(PageLoadMoreRequest request) {
        // Forwarded unchanged, so the paging values are whatever the caller set on the request.
        return mRemoteDataStore.getBillList(request);
    }

    @Override
    public Observable<InviteInfo> getInviteStatistics() {
        return mRemoteDataStore.getInviteStatistics();
    }

    @Override
    public Observable<MineInviteList> getMineIvnvite(int currentPage, int pageSize, String mobile) {
        // Here mobile comes from the caller, not from the cache as in withdrawSms.
        return mRemoteDataStore.getMineIvnvite(currentPage, pageSize,mobile);
    }

    @Override
    public Observable<PageLoadMoreResponse<MyCardBean>> getMyCardBean(MyCardReq req) {
        return mRemoteDataStore.getMyCardBean(req);
    }

    @Override
    public Observable<MyCardDetailBean> getMyCardDetail(long id) {
        return mRemoteDataStore.getMyCardDetail(id);
    }

    @Override
    public Observable<MyCardRefund> postRefund(RefundReq refundReq) {
        // Forwarded as-is, so the refund request is built entirely by the caller.
        return mRemoteDataStore.postRefund(refundReq);
    }

    @Override
    public Observable<MyCardQrCode> getCardQrCode(long id) {
        return mRemoteDataStore.getCardQrCode(id);
    }

    @Override
    public Observable<MyCardQueryBean> postQuery(long id) {
        return mRemoteDataStore.postQuery(id);
    }
    @Override
    public Observable<MineBanlanceBean> getBanlance(String uuid) {
        // Unlike getUserInfo, the uuid is the caller's argument and nothing is read from
        // UserCacheUtil.
        return mRemoteDataStore.getBanlance(uuid);
    }
    @Override
    public Observable<MineStatisticsBean> getStatistics(int personType, String uuid) {
        // Like getBanlance, personType and uuid pass straight through without touching the cache.
        return mRemoteDataStore.getStatistics(personType,uuid);
    }
}
