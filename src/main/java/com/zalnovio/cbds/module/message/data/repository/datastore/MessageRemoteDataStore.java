/*
 * Exposes each message endpoint of an API service built by RxRetroHttp as an RxJava Observable
 * that callers subscribe to. The paged calls take a request object and pass its page number and
 * page size, plus the category for the "other" feed, to the service as separate arguments.
 */
package com.zalnovio.cbds.module.message.data.repository.datastore;

import com.zalnovio.cbds.module.message.data.api.MessageApiService;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.message.MessageOtherReq;
import com.zalnovio.cdbs.domain.bean.response.message.MessageIndexBean;
import com.zalnovio.cdbs.domain.bean.response.message.MessageNoticeBean;
import com.zalnovio.cdbs.domain.bean.response.message.MessageOtherBean;
import com.zalnovio.cdbs.domain.bean.response.message.MessagePayBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

/**
 * 远程数据源
 */
public class MessageRemoteDataStore {
    /**
     * Built once in the constructor and shared by every call on this store.
     */
    private MessageApiService mService;

    public MessageRemoteDataStore() {
        mService = RxRetroHttp.create(MessageApiService.class);
    }

    public Observable<MessageIndexBean> getMessageIndex() {
        return mService.getMessageIndex();
    }

    /**
     * quest must not be null; its category, current page and page size are passed in that order.
     */
    public Observable<PageLoadMoreResponse<MessageOtherBean>> getMessageOther(MessageOtherReq quest) {
        return mService.getMessageOther(quest.getCategory(), quest.getCurrentPage(), quest.getPageSize());
    }

    /**
     * Notice and pay pages need only paging fields, so they take the plain PageLoadMoreRequest.
     */
    public Observable<PageLoadMoreResponse<MessageNoticeBean>> getMessageNotice(PageLoadMoreRequest quest) {
        return mService.getMessageNotice(quest.getCurrentPage(), quest.getPageSize());
    }

    public Observable<PageLoadMoreResponse<MessagePayBean>> getMessagePay(PageLoadMoreRequest quest) {
        return mService.getMessagePay(quest.getCurrentPage(), quest.getPageSize());
    }
}
