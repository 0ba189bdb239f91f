/*
 * Declares the Retrofit endpoints for messages, each returning an RxJava Observable of the parsed
 * body: an unpaged index and three lists paged by the currentPage and pageSize query parameters.
 * getMessageOther fills the {category} path segment from categoryName. Its path starts with a
 * slash, so Retrofit resolves it from the host root rather than relative to the base URL's path,
 * as the other three are.
 */
package com.zalnovio.cbds.module.message.data.api;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.response.message.MessageIndexBean;
import com.zalnovio.cdbs.domain.bean.response.message.MessageNoticeBean;
import com.zalnovio.cdbs.domain.bean.response.message.MessageOtherBean;
import com.zalnovio.cdbs.domain.bean.response.message.MessagePayBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MessageApiService {

    /**
     * 消息中心首页
     */
    @GET("caibin/message/index")
    Observable<MessageIndexBean> getMessageIndex();

    /**
     * @param categoryName 分类名称
     */
    @GET("/caibin/message/{category}")
    Observable<PageLoadMoreResponse<MessageOtherBean>> getMessageOther(@Path("category") String categoryName,
                                                                       @Query("currentPage") int currentPage,
                                                                       @Query("pageSize") int pageSize);

    /**
     * Uses the same paging parameters as getMessageOther, but on a fixed path.
     */
    @GET("caibin/message/notice")
    Observable<PageLoadMoreResponse<MessageNoticeBean>> getMessageNotice(@Query("currentPage") int currentPage,
                                                                         @Query("pageSize") int pageSize);

    @GET("caibin/message/pay")
    Observable<PageLoadMoreResponse<MessagePayBean>> getMessagePay(@Query("currentPage") int currentPage,
                                                                   @Query("pageSize") int pageSize);
}
