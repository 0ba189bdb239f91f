/*
 * Pages through goods matching a keyword and converts each MallGood into a MallItem for the view.
 * The keyword is kept outside the request body and passed to the repository search on each page
 * load. So setKeyWord should run before loading; otherwise the search gets a null keyword.
 */
package com.zalnovio.cbds.module.mall.mvp;

import com.zalnovio.cbds.module.mall.data.repository.IMallRepository;
import com.zalnovio.cbds.module.mall.data.repository.MallRepositoryImpl;
import com.zalnovio.cbds.module.mall.presentation.adapter.MallItem;
import com.zalnovio.cdbs.domain.bean.request.mall.GoodReq;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGood;

import io.reactivex.Observable;

import java.util.List;

public class SuperSearchPresenter extends SuperSearchContract.Presenter{
    private String keyWord;
    private IMallRepository mRepository = new MallRepositoryImpl();
    public SuperSearchPresenter(SuperSearchContract.View view) {
        super(view);
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        // Each call also hands the keyword to the search history.
        mRepository.addHistorySearch(keyWord);
    }

    @Override
    protected boolean hasMore(List<MallItem> list) {
        // Always reports more pages, so the end of the results is never signalled from here.
        return true;
    }

    @Override
    protected GoodReq getQuestBody() {
        // Starts from an empty request; the keyword travels separately in superSearch.
        return new GoodReq();
    }

    @Override
    protected Observable<List<MallGood>> getRefreshLoadObservable(GoodReq baseReq) {
        return mRepository.superSearch(keyWord, baseReq);
    }

    @Override
    protected MallItem castDataToDest(MallGood data) {
        return new MallItem(data);
    }
}
