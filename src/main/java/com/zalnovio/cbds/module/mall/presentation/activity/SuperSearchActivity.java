/*
 * Shows paged product search results for one keyword, starting from the term passed in the launch
 * intent. The list, refresh layout and paging come from the base list activity, which gets this
 * class's layout id, presenter and adapter through the overridden factory methods. afterInitView
 * fills the search box, gives the keyword to the presenter and starts the first refresh. Searching
 * again from the keyboard changes keyWord, passes it to the presenter and refreshes, so the
 * presenter must always hold the keyword before a refresh.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.mall.mvp.SuperSearchContract;
import com.zalnovio.cbds.module.mall.mvp.SuperSearchPresenter;
import com.zalnovio.cbds.module.mall.presentation.adapter.MallAdapter;
import com.zalnovio.cbds.module.mall.presentation.adapter.MallItem;
import com.zalnovio.libs.common.activity.CBBaseListActivity;
import com.zalnovio.libs.widgets.edit.ClearEditText;

import icepick.State;

@Route(path = "/mall/search/super")
public class SuperSearchActivity extends CBBaseListActivity<SuperSearchPresenter, MallAdapter, MallItem> implements SuperSearchContract.View {


    @BindView(R.id.et_super_search)
    ClearEditText etSuperSearch;

    /**
     * Set from the intent extra when the activity is injected and saved and restored across
     * recreation, so after a restore it holds the last term searched here.
     */
    @State
    @Autowired
    String keyWord;


    @Override
    protected int getLayoutId() {
        return R.layout.mall_activity_super_search;
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        // Color 0 is fully transparent in ARGB.
        BarUtils.setStatusBarColor(this,0);
        // Bound after the base setup has inflated the layout from getLayoutId.
        ButterKnife.bind(this);
        etSuperSearch.setText(keyWord);

        etSuperSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = etSuperSearch.getText().toString();
                // Skips empty text and the current term; submitting "shoes" again while showing
                // "shoes" results does nothing.
                if (!TextUtils.isEmpty(key) && !key.equals(keyWord)) {
                    keyWord = key;
                    // The presenter gets the new term before refresh, so the reload queries it and
                    // not the old one.
                    mPresenter.setKeyWord(keyWord);
                    refresh();
                }
                return true;
            }
            return false;
        });

        // First load uses the term from the intent or from saved state.
        mPresenter.setKeyWord(keyWord);
        // Allows paging to continue even when the first page does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refresh();
    }

    @Override
    protected SuperSearchPresenter getPresenter() {
        // Called by the base list activity to make the presenter it stores in mPresenter.
        return new SuperSearchPresenter(this);
    }

    @Override
    protected MallAdapter getAdapter() {
        return new MallAdapter();
    }


    @OnClick(R.id.common_iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public float getSizeInDp() {
        // A fixed 667 dp size; because isBaseOnWidth returns false, it is paired with screen
        // height rather than width.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
