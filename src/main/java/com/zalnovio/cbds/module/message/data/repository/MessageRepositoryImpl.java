/*
 * Implements IMessageRepository by forwarding each of its four calls to MessageRemoteDataStore and
 * returning that Observable as is, with request objects passed through unchanged. No caching or
 * merging happens here, so what each call fetches, and when, is decided by the remote store.
 */
package com.zalnovio.cbds.module.message.data.repository;

import com.zalnovio.cbds.module.message.data.repository.datastore.MessageLocalDataStore;
import com.zalnovio.cbds.module.message.data.repository.datastore.MessageRemoteDataStore;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.message.MessageOtherReq;
import com.zalnovio.cdbs.domain.bean.response.message.MessageIndexBean;
import com.zalnovio.cdbs.domain.bean.response.message.MessageNoticeBean;
import com.zalnovio.cdbs.domain.bean.response.message.MessageOtherBean;
import com.zalnovio.cdbs.domain.bean.response.message.MessagePayBean;

import io.reactivex.Observable;

public class MessageRepositoryImpl implements IMessageRepository {
    private MessageLocalDataStore mLocalDataStore;
    private MessageRemoteDataStore mRemoteDataStore;

    /**
     * Each repository instance creates its own pair of data stores. Neither store is injected or
     * shared between instances.
     */
    public MessageRepositoryImpl() {
        mLocalDataStore = new MessageLocalDataStore();
        mRemoteDataStore = new MessageRemoteDataStore();
    }

    @Override
    public Observable<MessageIndexBean> getMessageIndex() {
        return mRemoteDataStore.getMessageIndex();
    }

    @Override
    public Observable<PageLoadMoreResponse<MessageOtherBean>> getMessageOther(MessageOtherReq req) {
        return mRemoteDataStore.getMessageOther(req);
    }

    @Override
    public Observable<PageLoadMoreResponse<MessageNoticeBean>> getMessageNotice(PageLoadMoreRequest request) {
        // The same PageLoadMoreRequest type serves both the notice list and the pay list.
        return mRemoteDataStore.getMessageNotice(request);
    }

    @Override
    public Observable<PageLoadMoreResponse<MessagePayBean>> getMessagePay(PageLoadMoreRequest request) {
        return mRemoteDataStore.getMessagePay(request);
    }


}
