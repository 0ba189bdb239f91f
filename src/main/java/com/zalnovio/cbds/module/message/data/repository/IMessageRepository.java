/*
 * Declares the message data operations that callers depend on: the message index and three paged
 * lists, each delivered as an Observable. The paged calls take request objects rather than page
 * numbers, which leaves the mapping to query parameters to implementations.
 */
package com.zalnovio.cbds.module.message.data.repository;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.message.MessageOtherReq;
import com.zalnovio.cdbs.domain.bean.response.message.MessageIndexBean;
import com.zalnovio.cdbs.domain.bean.response.message.MessageNoticeBean;
import com.zalnovio.cdbs.domain.bean.response.message.MessageOtherBean;
import com.zalnovio.cdbs.domain.bean.response.message.MessagePayBean;

import io.reactivex.Observable;

public interface IMessageRepository {
    Observable<MessageIndexBean> getMessageIndex();

    Observable<PageLoadMoreResponse<MessageOtherBean>> getMessageOther(MessageOtherReq req);

    Observable<PageLoadMoreResponse<MessageNoticeBean>> getMessageNotice(PageLoadMoreRequest request);

    Observable<PageLoadMoreResponse<MessagePayBean>> getMessagePay(PageLoadMoreRequest request);
}
