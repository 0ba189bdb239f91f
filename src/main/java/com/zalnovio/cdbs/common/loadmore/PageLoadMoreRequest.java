/*
 * Paging fields inherited by the list requests. Both ints default to 0, so callers must set
 * currentPage and pageSize before sending.
 */
package com.zalnovio.cdbs.common.loadmore;

/**
 * 分页请求：currentPage 从 1 开始，pageSize 为每页条数
 */
public class PageLoadMoreRequest {

    private int currentPage;
    private int pageSize;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
