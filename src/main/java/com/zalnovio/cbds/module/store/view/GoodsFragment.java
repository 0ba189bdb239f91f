/*
 * Shows a two-column grid of goods for one store menu item. Goods are fetched page by page from
 * either the JD or the PDD goods list, depending on the integer action argument. baseNetInit reads
 * the arguments, builds the views, creates the presenter, fires the first refresh and then wires
 * the listeners. Pull-to-refresh resets the page counter to 1 and replaces the list, while
 * reaching the last visible item advances the counter and appends. Both request kinds return
 * through onSuccess, where the echoed mode chooses between replacing and appending.
 */
package com.zalnovio.cbds.module.store.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseAdapter;
import com.zalnovio.cbds.base.BaseNetFragment;
import com.zalnovio.cbds.base.BasePresenter;
import com.zalnovio.cbds.base.InconstantView;
import com.zalnovio.cbds.module.store.adapter.GoodsAdapter;
import com.zalnovio.cbds.module.store.bean.Goods;
import com.zalnovio.cbds.module.store.bean.MenuItem;
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl;
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;

import java.util.List;

@LayoutResId(R.layout.fragment_goods)
public class GoodsFragment extends BaseNetFragment {

    private InconstantView ivContent;
    private SwipeRefreshLayout srlView;

    private LinearLayout llProcessView;
    private RecyclerView recyclerView;
    private GoodsAdapter goodsAdapter;

    private StorePresenterImpl presenter;

    /**
     * Value 1 selects JD requests and any other value selects PDD; it is also handed to the
     * adapter and to the detail screen.
     */
    private int action;
    /**
     * Parsed from the MENU_STR JSON argument; updateData and moreData read its id and level
     * without a null check, so the fragment relies on this argument being present.
     */
    private MenuItem storeMenuItem;

    //  jd
    private int jdPage = 1;
    //  pdd
    private int pddPage = 1;
    private int pageSize = 10;

    String uid;

    @Override
    protected void baseNetInit() {
        // Every goods request carries this user id, read once at setup.
        uid = UserCacheUtil.getUserInfo().getUuid();
        if (getArguments() != null) {
            action = getArguments().getInt("INT_ID");
            String str1 = getArguments().getString("MENU_STR");
            if (!TextUtils.isEmpty(str1))
                storeMenuItem = JSON.parseObject(str1, MenuItem.class);
        }
        // Arguments are read first because initRecycleView builds the adapter with action.
        // initEvent runs last because it attaches listeners to the adapter and refresh view
        // created here.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {

        goodsAdapter.scrollMoreEntity(recyclerView, new OnLastVisiblePositionListenerAdapter() {
            @Override
            public void onRecyclerView(int position) {
                super.onRecyclerView(position);
                moreData();
            }
        });

        srlView.setOnRefreshListener(() -> updateData());
        goodsAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(int position, Goods goods) {
                Intent intent = new Intent(GoodsFragment.this.getContext(), GoodsInfoActivity.class);
                // The detail screen gets both the goods id and action, so it knows which store
                // list the id came from.
                intent.putExtra("ACTION_GOODS_ID", goods.getGoodsId());
                intent.putExtra("ACTION_JD_OR_PDD", action);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSuccess(String method, String mode, boolean isCache, Object object) {
        super.onSuccess(method, mode, isCache, object);
        // Both list endpoints share one handler; mode is the value passed to the presenter,
        // MODE_UPDATE from updateData or MODE_MORE from moreData.
        switch (method) {
            case "api/pdd/goods/list":
            case "api/jd/goods/list":
                // Hides the loading footer that moreData made visible.
                llProcessView.setVisibility(View.GONE);
                List<Goods> list = (List<Goods>) object;
                if (mode.equals(BasePresenter.MODE_UPDATE)) {
                    goodsAdapter.updateData(list);
                } else {
                    goodsAdapter.moreData(list);
                }
                ivContent.setBodyTransform(InconstantView.Type.CONTENT);
                break;
        }
    }

    private void initView() {
        ivContent = view.findViewById(R.id.ivContent);
        srlView = view.findViewById(R.id.srlView);
        setBody(ivContent);
        setRefreshView(srlView);
        initRecycleView();
    }

    private void initRecycleView() {
        goodsAdapter = new GoodsAdapter(action);

        ViewGroup group = (ViewGroup) ivContent.getContent();
        recyclerView = group.findViewById(R.id.rvContent);
        llProcessView = group.findViewById(R.id.llProcessRoot);

        recyclerView.setAdapter(goodsAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void initData() {
        presenter = new StorePresenterImpl(this, getActivity().getClass().getName());
        updateData();
    }

    private void updateData() {
        if (action == 1) {
            // A level-1 menu item puts its id one argument position earlier than items of other
            // levels; the page is reset to 1 in either branch.
            if (storeMenuItem.getLevel() == 1) {
                jdPage = 1;
                presenter.getJDGoods(BasePresenter.MODE_UPDATE, "", "", uid, "", storeMenuItem.getId() + "", "", "", "", jdPage + "", pageSize + "", "0");
            } else {
                jdPage = 1;
                presenter.getJDGoods(BasePresenter.MODE_UPDATE, "", "", uid, "", "", storeMenuItem.getId() + "", "", "", jdPage + "", pageSize + "", "0");
            }
        } else {
            pddPage = 1;
            presenter.getPDDGoods(BasePresenter.MODE_UPDATE, "", "", "", "", uid, "", storeMenuItem.getId(), "", pddPage + "", pageSize + "", "");
        }
    }


    private void moreData() {
        // The loading footer is shown before the request, and onSuccess hides it again when the
        // reply arrives.
        showDialog();
        llProcessView.setVisibility(View.VISIBLE);
        if (action == 1) {
            if (storeMenuItem.getLevel() == 1) {
                // Pre-increment sends the next page: right after a refresh jdPage is 1, so the
                // first scroll to the end requests page "2" with pageSize "10". Follow-up JD
                // requests also send "1" instead of "" as the first argument after the mode.
                presenter.getJDGoods(BasePresenter.MODE_MORE, "1", "", uid, "", storeMenuItem.getId() + "", "", "", "", (++jdPage) + "", pageSize + "", "0");
            } else {
                presenter.getJDGoods(BasePresenter.MODE_MORE, "1", "", uid, "", "", storeMenuItem.getId() + "", "", "", (++jdPage) + "", pageSize + "", "0");
            }
        } else {
            presenter.getPDDGoods(BasePresenter.MODE_MORE, "", "", "", "", uid, "", storeMenuItem.getId(), "", (++pddPage) + "", pageSize + "", "");
        }
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }
}
