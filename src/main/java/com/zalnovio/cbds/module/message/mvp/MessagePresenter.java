/*
 * Loads the message index each time getMessageIndex is called and hands the result to the view.
 * The request and the view are given together to RxRetroHttp.composeRequest, and a CBApiObserver
 * receives the outcome.
 */
package com.zalnovio.cbds.module.message.mvp;

import com.zalnovio.cbds.module.message.data.repository.IMessageRepository;
import com.zalnovio.cbds.module.message.data.repository.MessageRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.message.MessageIndexBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class MessagePresenter extends MessageContract.Presenter {

    private IMessageRepository mRepository;

    public MessagePresenter(MessageContract.View view) {
        super(view);
        this.mRepository = new MessageRepositoryImpl();
    }

    @Override
    public void getMessageIndex() {
        // Each call starts a new request. Only the success hook is overridden here, so failures go
        // through CBApiObserver's own handling.
        RxRetroHttp
                .composeRequest(mRepository.getMessageIndex(),mView)
                .subscribe(new CBApiObserver<MessageIndexBean>() {

                    @Override
                    protected void success(MessageIndexBean data) {
                        // mView comes from BasePresenter, set from the view passed to the
                        // constructor.
                        mView.getMessageIndex(data);
                    }
                });
    }
}
