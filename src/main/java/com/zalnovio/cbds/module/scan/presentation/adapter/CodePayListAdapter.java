package com.zalnovio.cbds.module.scan.presentation.adapter;

import com.zalnovio.cbds.module.leader.presentation.adapter.LeaderPayListAdapter;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;

/**
 * Pay-way list of the scan-to-pay dialog: the same three ways (balance, WeChat, Alipay), shown and
 * chosen exactly as in the leader pay dialog.
 */
public class CodePayListAdapter extends LeaderPayListAdapter {

    public CodePayListAdapter(PayResponse response) {
        super(response);
    }
}
