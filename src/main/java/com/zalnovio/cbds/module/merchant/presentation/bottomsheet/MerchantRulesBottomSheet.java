/*
 * Shows a bottom sheet that lists rule categories and, once a category is tapped, that category's
 * attributes in the same list. onCreateDialog inflates the layout at screen height minus 40dp,
 * binds the views and calls initView. initView asks the presenter for categories, which come back
 * through SucceseGet into the category adapter. Tapping a category swaps the RecyclerView over to
 * the item adapter, loaded with that category's getAttr() list. Loading, toast and lifecycle
 * requests from the presenter all go to the BaseView given to the constructor, and onStart expands
 * the sheet each time it starts.
 */
package com.zalnovio.cbds.module.merchant.presentation.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.mvp.MerchantCategoryContract;
import com.zalnovio.cbds.module.merchant.mvp.MerchantCategoryPresenter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.MerchantRulesAdapter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.MerchantRulesItemAdapter;
import com.zalnovio.cbds.utils.DialogUtils;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantRulesCategory;
import com.zalnovio.cdbs.mvpbase.BaseView;
import com.zalnovio.libs.widgets.edit.ClearEditText;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.List;

public class MerchantRulesBottomSheet extends BottomSheetDialogFragment implements MerchantCategoryContract.View {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.rules_btn_add)
    LinearLayout rulesBtnAdd;
    @BindView(R.id.rules_recycleview)
    RecyclerView rulesRecycleview;
    @BindView(R.id.rules_btn_save)
    Button rulesBtnSave;
    /**
     * Behavior of the sheet's container, which is the parent of the inflated content; it is set in
     * onCreateDialog and used in onStart, so onStart depends on the dialog having been created
     * first.
     */
    private BottomSheetBehavior mBehavior;
    private MerchantCategoryPresenter mPresenter;
    private MerchantRulesAdapter mAdapter;
    private MerchantRulesItemAdapter mItemAdapter;
    /**
     * 解绑
     */
    private Unbinder mUnbinder;
    /**
     * Receives every loading, toast, function-call and lifecycle request that the presenter makes
     * of this view.
     */
    private BaseView baseView;

    /**
     * Creates the presenter with this sheet as its view and keeps baseView for the delegated view
     * calls below.
     */
    public MerchantRulesBottomSheet(BaseView baseView) {
        this.baseView = baseView;
        mPresenter = new MerchantCategoryPresenter(this);
    }

    public MerchantRulesBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.closeIfRebuilt(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Starts from the BottomSheetDialog the superclass builds. It then stops outside taps from
        // dismissing it and keeps the keyboard from resizing or panning the window, so the
        // fixed-height sheet stays where it is.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        // The fixed height fills the screen except 40dp at the top. The content must be set on the
        // dialog before its parent is read, because that parent exists only once the dialog has
        // wrapped the view.
        View contentView = View.inflate(getContext(), R.layout.merchant_rule_fragemnt_bottomsheet, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity())));
        dialog.setContentView(contentView);

        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Binding runs after inflation and before initView, which uses rulesRecycleview;
        // onDestroyView releases it through mUnbinder.
        mUnbinder = ButterKnife.bind(this, contentView);
        initView();
        return dialog;
    }

    private void initView() {
        // Requests the category list; the answer arrives through SucceseGet, which writes it into
        // mAdapter.
        mPresenter.getCategory();
        rulesRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MerchantRulesAdapter();
        mItemAdapter = new MerchantRulesItemAdapter();
        rulesRecycleview.setAdapter(mAdapter);
        // The tapped position indexes the category adapter's data, and the list then shows that
        // category's attributes through mItemAdapter in place of the categories.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            rulesRecycleview.setAdapter(mItemAdapter);
            mItemAdapter.setNewData(((MechantRulesCategory) mAdapter.getData().get(position)).getAttr());
            mItemAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Expanding here opens the sheet at its full content height instead of the collapsed peek
        // height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields and their click listeners before the view is torn down.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Returns the default display height minus 40dp converted to pixels; for example, a 1920px
     * display at density 3 gives 1920 - 120 = 1800.
     */
    public static int getScreenHeight(Context context) {
        int h = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        return h - ConvertUtils.dp2px(40);
    }

    @Override
    public void SucceseGet(List<MechantRulesCategory> category) {
        // Replaces the shown categories with the presenter's result.
        mAdapter.setNewData(category);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String message) {
        baseView.showLoading(message);
    }

    @Override
    public void showLoading(int resId) {
        baseView.showLoading(resId);
    }

    @Override
    public void showToast(int resId) {
        baseView.showToast(resId);
    }

    @Override
    public Object customFunctionCall(Object params) {
        return baseView.customFunctionCall(params);
    }

    @Override
    public void showLoading() {
        baseView.showLoading();
    }

    @Override
    public void dismissLoading() {
        baseView.dismissLoading();
    }

    @Override
    public void showToast(String message) {
        baseView.showToast(message);
    }

    @Override
    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return baseView.getLifecycleTransformer();
    }

    /**
     * Of the views listed here, only close has an action, which is to dismiss the sheet; clicks on
     * the others reach the default branch.
     */
    @OnClick({R.id.close, R.id.rules_btn_add, R.id.rules_recycleview, R.id.rules_btn_save, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }
    }

}
