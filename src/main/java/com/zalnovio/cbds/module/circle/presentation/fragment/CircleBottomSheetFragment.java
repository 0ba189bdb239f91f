/*
 * Shows a circle comment's replies in a bottom sheet half the screen tall, and each like tap is
 * sent to CircleBottomSheetPresenter.like. The replies and the BaseView come through the
 * two-argument constructor, which also creates the presenter. The presenter answers through
 * circleLikeNotify, and all loading and toast calls are forwarded to that BaseView. When the
 * system recreates the fragment it uses the empty constructor, which leaves the list empty and the
 * presenter and view null.
 */
package com.zalnovio.cbds.module.circle.presentation.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.mvp.CircleBottomSheetContract;
import com.zalnovio.cbds.module.circle.mvp.CircleBottomSheetPresenter;
import com.zalnovio.cbds.module.circle.presentation.adapter.CircleReplyAdapter;
import com.zalnovio.cbds.utils.DialogUtils;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleComment;
import com.zalnovio.cdbs.mvpbase.BaseView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class CircleBottomSheetFragment extends BottomSheetDialogFragment implements CircleBottomSheetContract.View {

    /**
     * The empty default is used only after recreation, and the two-argument constructor stores the
     * caller's list object itself, not a copy.
     */
    private List<CircleComment.ReplyListBean> list = new ArrayList<>();
    private CircleReplyAdapter circleReplyAdapter;
    private CircleBottomSheetPresenter mPresenter;
    private BaseView baseView;


    public CircleBottomSheetFragment() {
    }

    /**
     * This is the only constructor that sets the replies, the delegate view and the presenter.
     */
    public CircleBottomSheetFragment(List<CircleComment.ReplyListBean> replyList, BaseView view) {
        this.list = replyList;
        this.baseView = view;
        mPresenter = new CircleBottomSheetPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, for the frameless
        // theme to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        // The saved state is passed on because a recreated instance has none of the
        // constructor-supplied data.
        DialogUtils.closeIfRebuilt(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside the sheet closes it.
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消

        final Window window = dialog.getWindow();
        window.getAttributes();
        // When the keyboard appears, the window neither resizes nor pans.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING); // 键盘弹出时不调整布局

        // The sheet uses the bottom slide animation when it appears and leaves.
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cirlce_fragemnt_bottomsheet, container, false);
        // Fixes the sheet's height at half the display, so a 1920 px display gives 960 px.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity()) / 2));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        final RecyclerView recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        circleReplyAdapter = new CircleReplyAdapter();
        recyclerView.setAdapter(circleReplyAdapter);
        // The list is handed over only after the adapter is attached, so the first layout already
        // shows the replies.
        circleReplyAdapter.setNewData(list);
        circleReplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                //评论点赞
                CircleComment.ReplyListBean d = (CircleComment.ReplyListBean) circleReplyAdapter.getData().get(position);
                // The tapped reply and its position go to the presenter, and the result comes back
                // through circleLikeNotify.
                mPresenter.like(d, position);
            }
        });
    }

    /**
     * Returns the height of the default display in pixels, which is used to size the sheet.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    @Override
    public void circleLikeNotify(int position) {
        // The whole list is redrawn and the given position is not used.
        circleReplyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String msg) {
        // Forwards to the BaseView given at construction, which is null after recreation.
        baseView.showLoading(msg);
    }

    @Override
    public void showLoading(int resId) {

        baseView.showLoading(resId);
    }

    @Override
    public void showToast(int msgId) {

        baseView.showToast(msgId);
    }

    @Override
    public Object customFunctionCall(Object Params) {
        return baseView.customFunctionCall(Params);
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
    public void showToast(String msg) {

        baseView.showToast(msg);
    }

    @Override
    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return baseView.getLifecycleTransformer();
    }
}
