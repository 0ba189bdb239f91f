/*
 * Declares the data operations the mall screens rely on: categories and banners, paged goods and
 * personal or team order lists, hot and historical search, item detail, checking of clipboard
 * text, super search, promotion profit and record posting. Reads return RxJava Observables. The
 * paged ones wrap their items in PageLoadMoreResponse so that load-more presenters can unwrap
 * them. The two search-history writes return void, so callers get neither a result nor an error
 * back.
 */
package com.zalnovio.cbds.module.mall.data.repository;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.mall.GoodRecordReq;
import com.zalnovio.cdbs.domain.bean.request.mall.GoodReq;
import com.zalnovio.cdbs.domain.bean.request.mall.OrderListReq;
import com.zalnovio.cdbs.domain.bean.response.mall.MallBanner;
import com.zalnovio.cdbs.domain.bean.response.mall.MallCategoryResponse;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGood;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGoodDetail;
import com.zalnovio.cdbs.domain.bean.response.mall.MallHotSearch;
import com.zalnovio.cdbs.domain.bean.response.mall.MallPromotionProfit;
import com.zalnovio.cdbs.domain.bean.response.mall.PersonOrder;
import com.zalnovio.cdbs.domain.bean.response.mall.TeamOrder;

import io.reactivex.Observable;

import java.util.List;

public interface IMallRepository {

    /*全网商品分类*/
    Observable<MallCategoryResponse> getMallCat();

    /**
     * Yields one MallBanner object, which MallPresenter reads both for banner pictures and for a
     * tutorial link.
     */
    Observable<MallBanner> getMallBanner();

    /*全网商品列表*/
    Observable<PageLoadMoreResponse<MallGood>> getMallGood(GoodReq req);

    /*个人订单*/
    Observable<PageLoadMoreResponse<PersonOrder>> getOrderPerson(OrderListReq req);

    /*团队订单*/
    Observable<PageLoadMoreResponse<TeamOrder>> getOrderTeam(OrderListReq req);

    /*用户搜索*/
    Observable<List<MallHotSearch>> getUserSearch();

    /*获取搜索记录*/
    Observable<List<String>> getHistorySearch();

    /*增加搜索记录*/
    void addHistorySearch(String keyWord);

    /*清空搜索历史*/
    void clearHistorySearch();

    /*商品详情*/
    Observable<MallGoodDetail> getGoodDetail(long itemId);

    /*商品链接转换*/
    Observable<MallGood> getGoodCheck(String keyWord);

    /*超级搜索*/
    Observable<List<MallGood>> superSearch(String keyWord, PageLoadMoreRequest request);

    Observable<MallPromotionProfit> getPromotionProfit(long itemId);

    Observable<CBApiResult> postRecord(GoodRecordReq req);
}
