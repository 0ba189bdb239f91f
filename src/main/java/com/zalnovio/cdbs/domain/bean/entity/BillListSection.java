/*
 * A section-list entry for bill lists: either a header row carrying a title string or an item row
 * wrapping one bill list entry, built through the base SectionEntity constructors.
 */
package com.zalnovio.cdbs.domain.bean.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zalnovio.cdbs.domain.bean.response.bill.BillListResponse;

public class BillListSection extends SectionEntity<BillListResponse.ListBeanX.ListBean> {
    public BillListSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public BillListSection(BillListResponse.ListBeanX.ListBean listBean) {
        super(listBean);
    }

    @Override
    public String toString() {
        return "BillListSection{" +
                "isHeader=" + isHeader +
                ", t=" + t +
                ", header='" + header + '\'' +
                '}';
    }
}
