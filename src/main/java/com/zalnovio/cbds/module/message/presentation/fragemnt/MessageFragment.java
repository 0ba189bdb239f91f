package com.zalnovio.cbds.module.message.presentation.fragemnt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.message.mvp.MessageContract;
import com.zalnovio.cbds.module.message.mvp.MessagePresenter;
import com.zalnovio.cbds.module.message.presentation.adapter.MessageAdapter;
import com.zalnovio.cbds.utils.DateUtil;
import com.zalnovio.cdbs.domain.bean.response.message.MessageIndexBean;
import com.zalnovio.cdbs.domain.bean.response.message.Message_item;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.fragment.CBBasePresenterFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/message/main")
public class MessageFragment extends CBBasePresenterFragment implements MessageContract.View {

    private Unbinder unbinder;
    private MessagePresenter mPresenter;
    @BindView(R.id.message_recycleview)
    RecyclerView messageRecycleview;
    private MessageAdapter messageAdapter;
    List<Message_item> message_items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.message_fragment, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        mPresenter = new MessagePresenter(this);
        initView();
        super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    private void initView() {
        messageRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        messageAdapter = new MessageAdapter();
        messageRecycleview.setAdapter(messageAdapter);
        message_items.add(new Message_item(R.mipmap.icon_one, "官方公告", "暂无官方通知", "", 0, null));
        message_items.add(new Message_item(R.mipmap.icon_two, "卡券消息", "暂无卡券通知", "", 0, "coupon"));
        message_items.add(new Message_item(R.mipmap.icon_three, "支付消息", "暂无支付通知", "", 0, null));
        message_items.add(new Message_item(R.mipmap.icon_four, "商城消息", "暂无商城通知", "", 0, "mall"));
        message_items.add(new Message_item(R.mipmap.icon_five, "红包消息", "暂无红包通知", "", 0, "charge"));
        message_items.add(new Message_item(R.mipmap.icon_six, "大圈主消息", "暂无大圈主通知", "", 0, "regionOwner"));
        message_items.add(new Message_item(R.mipmap.icon_seven, "圈主消息", "暂无圈主消息", "", 0, "vip"));
        messageAdapter.setNewData(message_items);
        messageAdapter.notifyDataSetChanged();
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    Navigation.navigateToMessageNoticeDesc();
                    break;
                case 2:
                    Navigation.navigateToMessagePayDesc();
                    break;
                default:
                    Navigation.navigateToMessageOtherDesc(messageAdapter.getItem(position).getTitle(), messageAdapter.getItem(position).getCategory());
                    break;
            }
        });
    }

    @Override
    protected void lazyLoadOnShow() {
        super.lazyLoadOnShow();
        mPresenter.getMessageIndex();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getMessageIndex();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getMessageIndex(MessageIndexBean data) {
        if (message_items != null) {
            message_items.clear();
        }
        message_items.add(new Message_item(R.mipmap.icon_one, "官方公告", data.getNotice().getTitle(), data.getNotice().getTime() != null ? DateUtil.getMessageDisplayDate(data.getNotice().getTime()) : "", data.getNotice().getUnread(), null));
        message_items.add(new Message_item(R.mipmap.icon_two, "卡券消息", data.getCoupon().getTitle(), data.getCoupon().getTime() != null ? DateUtil.getMessageDisplayDate(data.getCoupon().getTime()) : "", data.getCoupon().getUnread(), "coupon"));
        message_items.add(new Message_item(R.mipmap.icon_three, "支付消息", data.getPay().getTitle(), data.getPay().getTime() != null ? DateUtil.getMessageDisplayDate(data.getPay().getTime()) : "", data.getPay().getUnread(), null));
        message_items.add(new Message_item(R.mipmap.icon_four, "商城消息", data.getMall().getTitle(), data.getMall().getTime() != null ? DateUtil.getMessageDisplayDate(data.getMall().getTime()) : "", data.getMall().getUnread(), "mall"));
        message_items.add(new Message_item(R.mipmap.icon_five, "红包消息", data.getCharge().getTitle(), data.getCharge().getTime() != null ? DateUtil.getMessageDisplayDate(data.getCharge().getTime()) : "", data.getCharge().getUnread(), "charge"));
        message_items.add(new Message_item(R.mipmap.icon_six, "大圈主消息", data.getRegionOwner().getTitle(), data.getRegionOwner().getTime() != null ? DateUtil.getMessageDisplayDate(data.getRegionOwner().getTime()) : "", data.getRegionOwner().getUnread(), "regionOwner"));
        message_items.add(new Message_item(R.mipmap.icon_seven, "圈主消息", data.getVip().getTitle(), data.getVip().getTime() != null ? DateUtil.getMessageDisplayDate(data.getVip().getTime()) : "", data.getVip().getUnread(), "vip"));
        messageAdapter.setNewData(message_items);
        messageAdapter.notifyDataSetChanged();
    }
}
