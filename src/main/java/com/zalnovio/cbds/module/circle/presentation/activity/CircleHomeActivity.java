/*
 * Hosts the circle home: a two-tab pager with followed circles and circles in the current city,
 * plus a floating button whose target depends on the user's circle permissions. onCreate loads
 * permissions through JuridictionPresenter and starts location through LocationPresenter. The
 * first call to onLocation builds the pager; later calls only retitle the city tab and post a city
 * refresh event. Permissions are reloaded on each CicleCreatEvent, and onResume compares the
 * cached city with the current one to pick up a city chosen elsewhere.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.mvp.JuridictionContract;
import com.zalnovio.cbds.module.circle.mvp.JuridictionPresenter;
import com.zalnovio.cbds.module.location.mvp.LocationContract;
import com.zalnovio.cbds.module.location.mvp.LocationPresenter;
import com.zalnovio.cdbs.common.util.cache.CircleCacheUtil;
import com.zalnovio.cdbs.common.util.cache.PublishshCacheUtil;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleJurisdiction;
import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.bean.response.location.CitySelect;
import com.zalnovio.cdbs.domain.event.circle.CicleCreatEvent;
import com.zalnovio.cdbs.domain.event.circle.RefreshEvent;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseActivity;
import com.zalnovio.libs.common.adapter.CirclePagerAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/circle/main")
public class CircleHomeActivity extends CBBaseActivity implements JuridictionContract.View, LocationContract.View {


    @BindView(R.id.circle_tab)
    TabLayout circletab;
    @BindView(R.id.circle_vp)
    ViewPager circlevp;
    @BindView(R.id.circle_fab)
    FloatingActionButton circleFab;
    CirclePagerAdapter mAdapter;
    @BindView(R.id.circle_iv_back)
    ImageView circleIvBack;
    @BindView(R.id.circle_iv_location)
    ImageView circleTvLocation;

    private LocationPresenter locationPresenter;
    private JuridictionPresenter juridictionPresenter;

    List<String> mTitles = new ArrayList<>();
    /**
     * True until onLocation builds the pager for the first time. Later locations reuse the same
     * adapter.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so RefreshJuridiction gets events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        PublishshCacheUtil.saveRedType();
        circleIvBack.setOnClickListener(v -> finish());
        juridictionPresenter = new JuridictionPresenter(CircleHomeActivity.this);
        // Until this reply arrives, both permission flags are false, so a logged-in tap on the
        // button opens the upgrade page.
        juridictionPresenter.GetJuridiction();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshJuridiction(CicleCreatEvent cicleCreatEvent) {
        // Reloads permissions after a circle is created, so the button's target follows the new
        // reply.
        juridictionPresenter.GetJuridiction();
    }

    /**
     * Set by GetJuridiction. Both start false.
     */
    private boolean isCanCreate;
    private boolean isCanPublish;

    private void initView() {
        locationPresenter = new LocationPresenter(this);
        PublishshCacheUtil.saveCircleType();
        showLoading();
        locationPresenter.location();
        circleFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check gates all three targets. Create takes priority over publish, and
                // the upgrade page opens only when neither right is held.
                if (UserCacheUtil.checkIsLoginWithJump(null)) {
                    if (isCanCreate) {
                        Navigation.navigateToCircleCreate(null);
                    } else if (isCanPublish) {
                        Navigation.navigateToCirclePublish(null);
                    } else if (!isCanCreate && !isCanPublish) {
                        Navigation.navigateToLeaderUpgrade();
                    }
                }
            }
        });
    }

    /**
     * 圈子权限
     *
     * @param circleJurisdiction
     */
    @Override
    public void GetJuridiction(CircleJurisdiction circleJurisdiction) {
        // Both flags are overwritten on every reply, so the latest response decides where the
        // button leads.
        isCanCreate = circleJurisdiction.isCreate();
        isCanPublish = circleJurisdiction.isPublish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarUtils.setStatusBarLightMode(this, false);
        // Skipped until onLocation has stored a city that has a code. After that, a cached city
        // whose code differs from the stored one is passed to onLocation as if it had just been
        // located.
        if (city != null && city.getCode() != null) {
            // This local variable shadows the field, so this.city is the city stored earlier.
            City city = CircleCacheUtil.getCity();
            if (city.getCode() != null && !city.getCode().equals(this.city.getCode())) {
                onLocation(city);
            }
        }
    }

    private City city;

    @Override
    public void onLocation(City city) {
        // A city with code "-1" is not stored in the field or the cache, but its name still sets
        // the tab title and it is still posted in the refresh event.
        if (!"-1".equals(city.getCode())) {
            this.city = city;
            CircleCacheUtil.saveCity(city);
        }
        String cityName = city.getName();
        // Titles are capped at three characters. For example, a five-character name keeps only its
        // first three.
        if (cityName.length() > 3) {
            cityName = city.getName().substring(0, 3);
        }
        if (isFirst) {
            mTitles.add(0, "关注");
            mTitles.add(1, cityName);
            // The detail fragment is built with the first located city. Later cities reach it only
            // through the refresh event posted below.
            mAdapter = new CirclePagerAdapter(getSupportFragmentManager(), mTitles, Navigation.getCircleFollowFragment(), Navigation.getCircleDetailFragment(city));
            circlevp.setAdapter(mAdapter);
            // A limit of 2 keeps both pages alive when swiping between them.
            circlevp.setOffscreenPageLimit(2);
            circletab.setupWithViewPager(circlevp);
            // The pager opens on the city tab, index 1, and the tab is selected to match.
            circlevp.setCurrentItem(1);
            circletab.getTabAt(1).select();
            circlevp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The location icon is hidden at positions 0 and 2 and shown otherwise. With
                    // the two pages built here, it appears only on the city tab.
                    if (position == 0 || position == 2) {
                        circleTvLocation.setVisibility(View.GONE);
                    } else {
                        circleTvLocation.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            circleTvLocation.setOnClickListener(v -> {
                Navigation.navigateToLocationSelect();
            });
            isFirst = false;
        }
        // Runs on every location, the first one included, so tab 1 always shows the latest
        // shortened name.
        mAdapter.setPageTitle(1, cityName);
        // Posted on every call, including one with code "-1", so subscribers are always told about
        // the city just passed in.
        RefreshEvent.postCityRefreshWith(city);
    }



    @Override
    public void onSearch(City city) {

    }

    @Override
    public void cityDataGet(CitySelect citySelect) {

    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
