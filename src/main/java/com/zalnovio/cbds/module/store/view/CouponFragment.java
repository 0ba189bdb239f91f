/*
 * Shows one page of coupons in a two-column grid, loaded lazily. tagId, taken from the STR_ID
 * argument, picks the source: "-1" pages the recommend list by region, and any other value pages
 * the tag list. Both send type "nearby" or "latest", which the two buttons switch. Refresh and the
 * buttons reload page 1 in MODE_UPDATE; reaching the end asks for the next page in MODE_MORE, and
 * onSuccess replaces or appends. A location reply from getLocal stores the region app-wide and
 * reloads.
 */
package com.zalnovio.cbds.module.store.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.base.BaseNetFragment;
import com.zalnovio.cbds.base.BasePresenter;
import com.zalnovio.cbds.base.InconstantView;
import com.zalnovio.cbds.module.store.adapter.CouponAdapter;
import com.zalnovio.cbds.module.store.bean.Coupon;
import com.zalnovio.cbds.module.store.bean.ServiceLocation;
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl;
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter;

import java.util.List;

@LayoutResId(R.layout.fragment_coupon)
public class CouponFragment extends BaseNetFragment {

    /**
     * Sent as the type of both requests; the two toggle buttons switch it between "nearby" and
     * "latest".
     */
    String type = "nearby";
    String regionCode;
    private TextView tvNew;
    private TextView tvNearby;
    private CouponAdapter couponAdapter;
    /**
     * page1 counts recommend pages and page2 counts tag pages; each resets to 1 on a fresh load.
     */
    private int page1 = 1, page2 = 1;
    private int pageSize = 10;
    private RecyclerView recyclerView;
    private InconstantView ivMusicContent;
    private SwipeRefreshLayout srlView;
    private ViewGroup viewGroup;
    private StorePresenterImpl presenter;
    private String tagId;

    @Override
    protected boolean isLazyLoad () { return true; }

    @Override
    protected void baseNetInit () {
        // CouponActivity always sets STR_ID, and updateData and moreData compare tagId without a
        // null check.
        if (getArguments() != null) {
            tagId = getArguments().getString("STR_ID");
        }
        // The region may be empty here. In that case updateData sends no recommend request until
        // getLocal supplies a code.
        regionCode = CBApp.getContext().getRegion();
        initView();
        initData();
        initEvent();
    }

    private void initData () {
        presenter = new StorePresenterImpl(this, getActivity().getClass().getName());
        // The first load is sent at once, and the location reply calls updateData again, so a tab
        // loads page 1 twice on start when both replies arrive.
        presenter.getLocal();
        updateData();
    }

    private void initRecycleView () {
        couponAdapter = new CouponAdapter("1");
        viewGroup = (ViewGroup) ivMusicContent.getContent();
        recyclerView = viewGroup.findViewById(R.id.musicRecyclerView);
        recyclerView.setAdapter(couponAdapter);
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void initEvent () {
        // When the adapter's scroll listener reports the end of the list, moreData asks for the
        // next page.
        couponAdapter.scrollMoreEntity(recyclerView, new OnLastVisiblePositionListenerAdapter() {
            @Override
            public void onNestedScrollView () {
                super.onNestedScrollView();
                moreData();
            }
        });

        tvNew.setOnClickListener(view -> {
            // Switching to latest shows loading, swaps the two buttons' styles and reloads page 1
            // with the new type.
            ivMusicContent.setBodyTransform(InconstantView.Type.LOADING);
            tvNew.setBackgroundResource(R.drawable.shape_amount7);
            tvNearby.setBackgroundResource(R.drawable.shape_amount8);
            tvNearby.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            tvNew.setTextColor(getContext().getResources().getColor(R.color.white));
            type = "latest";
            updateData();
        });
        tvNearby.setOnClickListener(view -> {
            ivMusicContent.setBodyTransform(InconstantView.Type.LOADING);
            tvNew.setBackgroundResource(R.drawable.shape_amount10);
            tvNearby.setBackgroundResource(R.drawable.shape_amount9);
            tvNearby.setTextColor(getContext().getResources().getColor(R.color.white));
            tvNew.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            type = "nearby";
            updateData();
        });
        // Pull-to-refresh reuses updateData, so it also starts over at page 1 of the current type.
        srlView.setOnRefreshListener(this::updateData);
        couponAdapter.setOnItemClickListener((position, item) -> {
            Intent lintent = new Intent(getContext(), CouponInfoActivity.class);
            // The coupon's id goes to CouponInfoActivity as the ACTION_COUPON_INFO extra.
            lintent.putExtra("ACTION_COUPON_INFO", item.getId());
            startActivity(lintent);
        });
    }

    @Override
    public void onSuccess (String path, String mode, boolean fromCache, Object result) {
        super.onSuccess(path, mode, fromCache, result);
        switch (path) {
            case "caibin/shop/coupon/recommend/page/":
            case "caibin/shop/coupon/top-category":
                List<Coupon> data = (List<Coupon>) result;
                // MODE_UPDATE replaces the list; any other mode appends, which is how moreData's
                // MODE_MORE pages are added.
                if (mode.equals(BasePresenter.MODE_UPDATE)) {
                    couponAdapter.updateData(data);
                } else {
                    couponAdapter.moreData(data);
                }
                ivMusicContent.setBodyTransform(InconstantView.Type.CONTENT);
                break;
            case "caibin/map/location":
                ServiceLocation serviceLocation = (ServiceLocation) result;
                // Writing the code to CBApp makes it the region other screens read. Storing it
                // here lets an empty-region tab load once the reply arrives.
                CBApp.getContext().setRegion(serviceLocation.getCode());
                regionCode = serviceLocation.getCode();
                updateData();
                break;
        }
    }

    private void initView () {
        ivMusicContent = (InconstantView) view.findViewById(R.id.ivMusicContent);
        tvNew = (TextView) view.findViewById(R.id.tvNew);
        tvNearby = (TextView) view.findViewById(R.id.tvNearby);
        srlView = (SwipeRefreshLayout) view.findViewById(R.id.srlView);
        setBody(ivMusicContent);
        setRefreshView(srlView);
        initRecycleView();
    }

    private void updateData () {
        // Only the recommend list needs a region code; tag lists never send it.
        if (tagId.equals("-1")) {
            // With no region yet, the spinner is stopped and the content view shown, so a toggle
            // or refresh doesn't stay in loading. The list then waits for the location reply.
            if (TextUtils.isEmpty(regionCode)) {
                srlView.setRefreshing(false);
                ivMusicContent.setBodyTransform(InconstantView.Type.CONTENT);
                return;
            }
            // Reset before the request, so a later moreData asks for page 2.
            page1 = 1;
            presenter.getRecommendPage(BasePresenter.MODE_UPDATE, regionCode, pageSize, page1, type);
        }else {
            page2 = 1;
            presenter.getSelect(BasePresenter.MODE_UPDATE, tagId, pageSize, page2, type);
        }
    }

    private void moreData () {
        // The page counter is raised before the request. For example, after a fresh load page1 is
        // 1, and the first scroll to the end requests page 2.
        showDialog();
        if (tagId.equals("-1")) {
            page1++;
            presenter.getRecommendPage(BasePresenter.MODE_MORE, regionCode, pageSize, page1, type);
        }else {
            page2++;
            presenter.getSelect(BasePresenter.MODE_MORE, tagId, pageSize, page2, type);
        }
    }
}
