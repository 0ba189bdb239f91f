/*
 * Inflates the mall home layout, creates its presenter with this fragment as the view, and wires
 * the video entry to the presenter. On first creation it also embeds the goods-list fragment from
 * Navigation into the mall_fl_goods container. The mall-info request starts from lazyLoadOnce.
 * goodChecked turns a chosen MallGood into navigation to its detail screen.
 */
package com.zalnovio.cbds.module.mall.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.mall.mvp.MallContract;
import com.zalnovio.cbds.module.mall.mvp.MallPresenter;
import com.zalnovio.cdbs.domain.bean.response.common.ClickerPic;
import com.zalnovio.cdbs.domain.bean.response.mall.MallCategory;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGood;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.fragment.CBBasePresenterFragment;

import java.util.List;

/**
 * 淘宝商城首页（TBActivity 的唯一一页）：视频介绍入口，下面是全部商品的列表（/mall/good/list）。
 * MallCategory and ClickerPic carry no fields yet, so categories and banners have nothing to show.
 */
@Route(path = "/mall/home")
public class MallFragment extends CBBasePresenterFragment<MallContract.Presenter> implements MallContract.View {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.mall_fragment_home, container, false);
        // A new presenter is created on every view inflation, before the click listener that calls
        // into it is set.
        setPresenter(new MallPresenter(this));
        root.findViewById(R.id.mall_tv_video).setOnClickListener(v -> mPresenter.navigateToVideo());
        // After a restore the child fragment manager re-creates the list fragment on its own, so
        // adding it again here would put a second list into the container.
        if (savedInstanceState == null) {
            // The empty subcat selects the unfiltered goods list.
            Fragment list = Navigation.getGoodListFragment("");
            getChildFragmentManager().beginTransaction().add(R.id.mall_fl_goods, list).commit();
        }
        return root;
    }

    @Override
    protected void lazyLoadOnce() {
        mPresenter.requestMallInfo();
    }

    @Override
    public void setCategory(List<MallCategory> categories) {
    }

    @Override
    public void setBanner(List<ClickerPic> banners) {
    }

    @Override
    public void goodChecked(MallGood mallGood) {
        // Only the item id and its picture URL are passed on to the detail route.
        Navigation.navigateToGoodDetail(mallGood.getItemId(), mallGood.getPictUrl());
    }
}
