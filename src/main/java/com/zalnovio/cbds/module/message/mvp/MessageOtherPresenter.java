/*
 * Loads one category of the "other" message list. The category given at construction is written
 * into the first-page request and again on every refresh. Each request goes through the
 * repository, and only the response's list of beans is passed on, unchanged.
 */
package com.zalnovio.cbds.module.message.mvp;

import com.zalnovio.cbds.module.message.data.repository.IMessageRepository;
import com.zalnovio.cbds.module.message.data.repository.MessageRepositoryImpl;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.message.MessageOtherReq;
import com.zalnovio.cdbs.domain.bean.response.message.MessageOtherBean;

import io.reactivex.Observable;

import java.util.List;

public class MessageOtherPresenter extends MessageOtherContract.Presenter {
    private IMessageRepository mRepository;
    /**
     * Fixed for the presenter's life. It is never reread from the activity, so a category that
     * changes later does not reach the requests.
     */
    private String category;

    public MessageOtherPresenter(MessageOtherContract.View view, String category) {
        super(view);
        this.category = category;
        mRepository = new MessageRepositoryImpl();
    }

    @Override
    protected MessageOtherReq getQuestBody() {
        MessageOtherReq quest = new MessageOtherReq();
        quest.setCategory(category);
        // 20 items per page starting at page 1, the same as the notice and pay lists.
        quest.setPageSize(20);
        quest.setCurrentPage(1);
        return quest;
    }

    @Override
    protected void setUpRefreshBody(MessageOtherReq quest) {
        // The base reset runs first. Category, page 1 and size 20 are then set again, so a refresh
        // always restarts at the first page of the same category.
        super.setUpRefreshBody(quest);
        quest.setCategory(category);
        quest.setCurrentPage(1);
        quest.setPageSize(20);

    }

    @Override
    protected Observable<List<MessageOtherBean>> getRefreshLoadObservable(MessageOtherReq quest) {
        // Only the response's list is kept.
        return mRepository.getMessageOther(quest)
                .map(PageLoadMoreResponse::getList);
    }

    @Override
    protected MessageOtherBean castDataToDest(MessageOtherBean bean) {
        return bean;
    }
}
