/*
 * Defines the data-access contract that the personal-centre code uses, and it decides which
 * request values come from the caller and which the implementation adds. Several methods drop the
 * uuid or mobile that the matching MeApiService endpoint needs, because MeRepositoryImpl reads
 * them from the cached user. getStatistics, getBanlance and getMineIvnvite still take those values
 * from the caller.
 */
package com.zalnovio.cbds.module.me.data.repository;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.card.MyCardReq;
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

public interface IMeRepository {

    Observable<MineStatisticsBean> getStatistics(int personType,String uuid);

    Observable<MineBanlanceBean> getBanlance(String uuid);

    /**
     * There is no uuid parameter because MeRepositoryImpl reads it from UserCacheUtil when this
     * method is called.
     */
    Observable<MineInfo> getUserInfo();

    Observable<ShareRefer> getShareRefer();

    Observable<String> getShareImg();

    Observable<WithdrawInfo> getWithdrawInfo();

    /**
     * Only the amount and SMS code come from the caller. The implementation adds the cached user's
     * mobile to the request.
     */
    Observable<CBApiResult> applyWithdraw(float amount, String smsCode);

    Observable<CBApiResult> bindAlipay(String realName, String aliPayAccount);

    /**
     * Takes no arguments, because the implementation sends the cached user's mobile, the same
     * value applyWithdraw attaches.
     */
    Observable<CBApiResult> withdrawSms();

    Observable<SettingIndexInfo> getSettingIndex();

    Observable<UserCenterInfo> getUserCenterInfo();

    Observable<CBApiResult> updateInfo(UpdateHeadReq req);

    /**
     * Page values arrive as one PageLoadMoreRequest, which MeRepositoryImpl forwards unchanged.
     */
    Observable<BillListResponse> getBillList(PageLoadMoreRequest request);

    Observable<InviteInfo> getInviteStatistics();

    Observable<MineInviteList> getMineIvnvite(int currentPage, int pageSize, String mobile);

    /**
     * Takes a MyCardReq instead of the separate status, pageSize and currentPage values the
     * endpoint uses. MeRepositoryImpl forwards it as-is.
     */
    Observable<PageLoadMoreResponse<MyCardBean>> getMyCardBean(MyCardReq req);


    Observable<MyCardDetailBean> getMyCardDetail(long id);

    Observable<MyCardRefund> postRefund(RefundReq refundReq);

    Observable<MyCardQrCode> getCardQrCode(long id);

    Observable<MyCardQueryBean> postQuery(long id);
}
