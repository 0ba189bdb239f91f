/*
 * Hosts a three-page search screen in a tabbed pager. The pages are a coupon page and two goods
 * pages that differ only by the "INT_ID" argument, 1 or 2. Callbacks registered through
 * setOnPageChangeListener are notified by search(), and selecting a page also runs search(), so
 * each callback always hears the pager's current position. The getters let code outside the
 * activity read the input and attach handlers to the search views, which get no listeners here.
 */
package com.zalnovio.cbds.module.store.view;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseActivity;
import com.zalnovio.cbds.module.store.adapter.StoreAdapter;
import com.zalnovio.cbds.ui.wedgit.CustomViewPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@LayoutResId(R.layout.activity_store_search)
public class StoreSearchActivity extends BaseActivity {
    /**
     * Tab labels in page order. They must line up with the order in which initViewPage adds
     * fragments: coupon, goods with id 1, goods with id 2.
     */
    String[] titles = new String[]{"卡券", "京东", "拼多多"};
    private TextView tvSearch;
    private EditText etInput;
    private ImageView ivDelete;
    private XTabLayout xtbView;
    private CustomViewPage cvpContent;
    private ImageView ivBack;
    /**
     * Callbacks notified by search(). Entries are only ever added, so each registration lasts as
     * long as the activity.
     */
    private final List<OnPageChangeListener> onPageChangeListeners = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        ivBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Order matters: findViews must run first because every later step uses the fields it sets,
     * and the tabs are bound after the pager has its adapter.
     */
    private void initView() {
        findViews();
        initViewPage();
        initTabLayout();
        initEvent();
    }

    private void initEvent() {
        cvpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change, by swipe or tab tap, reruns the search so the newly shown page
                // is notified.
                search();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Adds rather than replaces, despite the name. Duplicates are kept, so a listener registered
     * twice is called twice per search.
     */
    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        onPageChangeListeners.add(onPageChangeListener);
    }

    /**
     * The search button, the keyboard's search key and a page change search the page on screen:
     * each page's fragment answers only its own position, with the keyword typed.
     */
    public void search() {
        for (OnPageChangeListener listener : onPageChangeListeners) {
            // Both arguments carry the same current item. For example, on the second tab both are
            // 1.
            listener.onPageSelected(cvpContent.getCurrentItem(), cvpContent.getCurrentItem());
        }
    }


    private void findViews() {
        xtbView = findViewById(R.id.xtb_view);
        cvpContent = findViewById(R.id.cvp_content);
        etInput = findViewById(R.id.etInput);
        tvSearch = findViewById(R.id.tvSearch);
        ivDelete = findViewById(R.id.ivDelete);
        ivBack = findViewById(R.id.ivBack);
    }

    private void initViewPage() {
        List<Fragment> fragments = new ArrayList<>();
        SearchCouponFragment couponFragment = new SearchCouponFragment();
        SearchGoodsFragment goodsFragment = new SearchGoodsFragment();
        // Each goods fragment gets its own Bundle: the variable is reassigned to a fresh one below
        // rather than reused, so the two pages never share an arguments object.
        Bundle bundle = new Bundle();
        // 京东
        bundle.putInt("INT_ID", 1);
        goodsFragment.setArguments(bundle);
        SearchGoodsFragment goodsFragment1 = new SearchGoodsFragment();
        // 拼多多
        bundle = new Bundle();
        bundle.putInt("INT_ID", 2);
        goodsFragment1.setArguments(bundle);
        fragments.add(couponFragment);
        fragments.add(goodsFragment);
        fragments.add(goodsFragment1);
        StoreAdapter adapter = new StoreAdapter(getSupportFragmentManager(),fragments, Arrays.asList(titles));
        cvpContent.setCurrentItem(2);
        cvpContent.setAdapter(adapter);
    }

    /**
     * Getters expose the views to other code. This activity attaches no listener to the input,
     * delete icon or search text.
     */
    public EditText getInput() {
        return etInput;
    }

    public ImageView getDelete() {
        return ivDelete;
    }

    public TextView getSearch() {
        return tvSearch;
    }

    public ViewPager getPage() {
        return cvpContent;
    }

    private void initTabLayout() {
        xtbView.setxTabDisplayNum(4);
        xtbView.setupWithViewPager(cvpContent);
    }


    /**
     * Callback used by search(). In the calls shown, position and fragment are both the pager's
     * current item.
     */
    interface OnPageChangeListener {
        void onPageSelected(int position, int fragment);
    }
}
