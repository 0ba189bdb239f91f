/*
 * Fragment that shows cards in a two-column grid inside an InconstantView and hands a
 * SwipeRefreshLayout to the base class as its refresh view. The base network fragment calls
 * baseNetInit, which runs initView, initData and initEvent in that order, and the view lookups
 * happen in initEvent. The tag given to the constructor is only stored. The page counters start at
 * 1 with a page size of 10.
 */
package com.zalnovio.cbds.module.pay.view;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseNetFragment;
import com.zalnovio.cbds.base.InconstantView;

@LayoutResId(R.layout.fragment_card_pack)
public class CardPackFragment extends BaseNetFragment {

    private int waitPage = 1;
    private int usedPage = 1;
    private int refundPage = 1;
    private int pageSize = 10;
    private InconstantView ivContent;
    private SwipeRefreshLayout srlView;
    private RecyclerView rvContent;
    private int tag;

    public CardPackFragment() {
    }

    public CardPackFragment(int tag) {
        this.tag = tag;
    }

    @Override
    protected void baseNetInit() {
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        ivContent = (InconstantView) view.findViewById(R.id.ivContent);
        srlView = (SwipeRefreshLayout) view.findViewById(R.id.srlView);
        setBody(ivContent);
        setRefreshView(srlView);
        // Assumes the InconstantView content is a LinearLayout whose first child is the
        // RecyclerView; any other layout fails these casts.
        LinearLayout childAt = (LinearLayout) this.ivContent.getContent();
        rvContent = (RecyclerView) childAt.getChildAt(0);
        rvContent.setLayoutManager(new GridLayoutManager(getContext(),2));
        ivContent.setBodyTransform(InconstantView.Type.CONTENT);
    }

    private void initData() {

    }

    private void initView() {

    }

}
