/*
 * Supplies the pay message list's paged data. It builds a first-page request of 20 items, maps
 * each request to the repository's pay call, and hands items on unchanged.
 */
package com.zalnovio.cbds.module.message.mvp;

import com.zalnovio.cbds.module.message.data.repository.IMessageRepository;
import com.zalnovio.cbds.module.message.data.repository.MessageRepositoryImpl;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.response.message.MessagePayBean;

import io.reactivex.Observable;

import java.util.List;

public class MessagePayPresenter extends MessagePayContract.Presenter {
    /**
     * Created in the constructor, so each presenter has its own repository.
     */
    private IMessageRepository mRepository;

    public MessagePayPresenter(MessagePayContract.View view) {
        super(view);
        mRepository = new MessageRepositoryImpl();
    }

    @Override
    protected PageLoadMoreRequest getQuestBody() {
        PageLoadMoreRequest quest = new PageLoadMoreRequest();
        // Page numbering starts at 1, so the first request covers items 1 to 20.
        quest.setPageSize(20);
        quest.setCurrentPage(1);
        return quest;
    }

    @Override
    protected Observable<List<MessagePayBean>> getRefreshLoadObservable(PageLoadMoreRequest quest) {
        // Only the response's list is kept.
        return mRepository.getMessagePay(quest)
                .map(PageLoadMoreResponse::getList);
    }

    @Override
    protected MessagePayBean castDataToDest(MessagePayBean bean) {
        // Source and display types are the same, so each bean is returned as is.
        return bean;
    }
}
