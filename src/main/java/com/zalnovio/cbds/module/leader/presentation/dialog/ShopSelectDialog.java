/*
 * Lets the user pick a shop type and hands the choice to LeaderPresenter: the merchant button
 * sends "business", the personal button sends "personal", and the close icon dismisses. The
 * presenter is built in initView with this dialog as its LeaderContract.View, so clicks depend on
 * initView having run. Loading requests are forwarded to the host activity when it implements
 * IBaseApiAction. The dialog does not dismiss itself after a selection.
 */
package com.zalnovio.cbds.module.leader.presentation.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.leader.mvp.LeaderContract;
import com.zalnovio.cbds.module.leader.mvp.LeaderPresenter;
import com.zalnovio.cbds.module.merchant.presentation.dialog.TBasePresenterDialogFragment;
import com.zalnovio.cdbs.rxretrofit.interfaces.IBaseApiAction;

public class ShopSelectDialog extends TBasePresenterDialogFragment implements LeaderContract.View {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_merchant_shop)
    Button btnMerchantShop;
    @BindView(R.id.btn_personl_shop)
    Button btnPersonlShop;
    private final String CONFIRM_DIALOG = ShopSelectDialog.class.getName();
    /**
     * Null until initView runs; onViewClicked relies on it.
     */
    private LeaderPresenter mPresenter;

    @Override
    public int getDialogResId() {
        return R.layout.dialog_shop_select;
    }

    public ShopSelectDialog show(FragmentManager fm, Bundle bundle) {
        setArguments(bundle);
        super.show(fm, CONFIRM_DIALOG);
        return this;
    }

    /**
     * Passes null, which clears earlier arguments; this dialog reads none.
     */
    public ShopSelectDialog show(FragmentManager fm) {
        return show(fm, (Bundle) null);
    }

    @Override
    public void initView(View parentView) {
        mPresenter = new LeaderPresenter(this);
    }

    @Override
    public void showLoading(String title) {
        // Forwards only when the dialog is attached to an IBaseApiAction activity; the title is
        // ignored.
        if (isAdded() && getActivity() instanceof IBaseApiAction) {
            ((IBaseApiAction) getActivity()).showLoading();
        }
    }

    @Override
    public void showLoading(int title) {
        if (isAdded() && getActivity() instanceof IBaseApiAction) {
            ((IBaseApiAction) getActivity()).showLoading();
        }
    }

    @Override
    public void showToast(int tipsId) {
        // getString resolves the resource through the fragment, so the fragment must be attached.
        ToastUtils.showShort(getString(tipsId));
    }

    @Override
    public Object customFunctionCall(Object o) {
        // Returns its argument unchanged.
        return o;
    }

    @Override
    public void IsLeader(String leaderInfo) {

    }

    @OnClick({R.id.btn_merchant_shop, R.id.btn_personl_shop, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_merchant_shop:
                // These strings are the values the presenter receives for each shop kind; the
                // dialog stays open while the request runs.
                mPresenter.selectPersolShop("business");
                break;
            case R.id.btn_personl_shop:
                mPresenter.selectPersolShop("personal");
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
