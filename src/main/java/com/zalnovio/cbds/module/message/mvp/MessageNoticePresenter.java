/*
 * Supplies the notice list's paged data to the inherited load-more presenter. It builds the
 * first-page request, turns a request into a repository call, and passes items through unchanged.
 */
package com.zalnovio.cbds.module.message.mvp;

import com.zalnovio.cbds.module.message.data.repository.IMessageRepository;
import com.zalnovio.cbds.module.message.data.repository.MessageRepositoryImpl;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.response.message.MessageNoticeBean;

import io.reactivex.Observable;

import java.util.List;

public class MessageNoticePresenter extends MessageNoticeContract.Presenter {
    /**
     * Created in the constructor, so each presenter has its own repository.
     */
    private IMessageRepository mRepository;

    public MessageNoticePresenter(MessageNoticeContract.View view) {
        super(view);
        mRepository = new MessageRepositoryImpl();
    }

    @Override
    protected PageLoadMoreRequest getQuestBody() {
        PageLoadMoreRequest quest = new PageLoadMoreRequest();
        // Pages hold 20 items and numbering starts at 1, so the first request covers items 1 to
        // 20.
        quest.setPageSize(20);
        quest.setCurrentPage(1);
        return quest;
    }

    @Override
    protected Observable<List<MessageNoticeBean>> getRefreshLoadObservable(PageLoadMoreRequest quest) {
        // Only the response's list reaches the load-more machinery; its other fields are dropped
        // here.
        return mRepository.getMessageNotice(quest)
                .map(PageLoadMoreResponse::getList);
    }

    @Override
    protected MessageNoticeBean castDataToDest(MessageNoticeBean bean) {
        // Source and display types are the same, so each bean is returned as is.
        return bean;
    }
}
