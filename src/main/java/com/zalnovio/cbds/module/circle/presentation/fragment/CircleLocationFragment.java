/*
 * Shows a list of circle posts for one City and keeps each row's counts in step with events posted
 * elsewhere. beforeInitView installs a CirclePresenter and registers with EventBus, and
 * onDestroyView unregisters, so those two calls bracket one view. The first load comes from
 * lazyLoadOnce with the injected city. Events either reload the list or patch one matching item in
 * place, and shareData opens a ShareDialog whose result goes back to the presenter.
 */
package com.zalnovio.cbds.module.circle.presentation.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.mvp.CircleContract;
import com.zalnovio.cbds.module.circle.mvp.CirclePresenter;
import com.zalnovio.cbds.module.circle.presentation.adapter.CircleAdapter;
import com.zalnovio.cbds.module.circle.presentation.widget.ShareDialog;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleForward;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleItem;
import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.event.circle.CommentEvent;
import com.zalnovio.cdbs.domain.event.circle.LikeEvent;
import com.zalnovio.cdbs.domain.event.circle.RefreshEvent;
import com.zalnovio.cdbs.domain.event.circle.ShareEvent;
import com.zalnovio.cdbs.domain.event.login.LoginEvent;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.RecyclerViewAnimUtil;
import com.zalnovio.libs.common.fragment.CBBaseListPresenterFragment;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import icepick.State;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 朋友圈定位列表
 */
@Route(path = "/circle/list")
public class CircleLocationFragment extends CBBaseListPresenterFragment<CirclePresenter, CircleAdapter, CircleItem> implements CircleContract.View, CircleAdapter.Callback {

    /**
     * Set from the router arguments and kept across recreation through saved state; lazyLoadOnce
     * passes it to the presenter for the first load.
     */
    @Autowired
    @State
    City city;

    @Autowired
    @State
    int position;

    ShareDialog shareDialog;


    @Override
    protected CircleAdapter getAdapter() {
        return new CircleAdapter(getActivity(), true, this, this);
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        // The presenter is set before registering with EventBus, so every handler below finds
        // mPresenter in place once events can arrive.
        setPresenter(new CirclePresenter(this));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(mRecycleView);
        //空视图设置
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_commen, null, false);
        view.setOnClickListener(v-> refresh());
        mDelegate.setEmptyView(view);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position here is the click parameter, the adapter index of the tapped row, not
                // the field of the same name, so it indexes straight into the adapter's data list.
                Navigation.navigateToCircleOperation(mAdapter.getData().get(position).getCircle());
            }
        });

    }

    @Override
    protected void lazyLoadOnce() {
        super.lazyLoadOnce();
        // Uses the injected city; if neither the arguments nor saved state supplied one, city is
        // null here.
        mPresenter.requestCircleInfo(city);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in beforeInitView; without it the bus would keep delivering
        // events to a fragment whose view is gone.
        EventBus.getDefault().unregister(this);
    }

    ///////////////////////////////////////////////////////////////////////////
    // event
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if(isDetached()) return;
        // Reloads for the event's city, not the city field, which stays as injected.
        mPresenter.requestCircleInfo(event.getCity());
    }

    /**
     * 分享事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        if(isDetached()) return;
        // An id of -1 is ignored. Otherwise the first item whose post id matches gets the event's
        // forward count: for example, id 42 and num 7 on the item at index 3 sets its count to 7
        // and redraws row 3. No match leaves the list untouched.
        if(event.getId()==-1)return;
        List<CircleItem> itemList = mAdapter.getData();
        for (int i = 0; i < itemList.size(); i++) {
            CircleItem item=itemList.get(i);
            if (item.getCircle().getId() == event.getId()) {
                item.getCircle().getCount().setForwardNumber(event.getNum());
                mAdapter.notifyItemChanged(i, mAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * 点赞事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(LikeEvent event) {
        if(isDetached()) return;
        if(event.getId()==-1)return;
        List<CircleItem> itemList = mAdapter.getData();
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getCircle().getId() == event.getId()) {
                // Both the liked flag and the like count come from the event, so the row shows
                // whatever state the sender reported.
                itemList.get(i).getCircle().setLike(event.isLike());
                itemList.get(i).getCircle().getCount().setLikeNumber(event.getNum());
                mAdapter.notifyItemChanged(i, mAdapter.getHeaderLayoutCount());
                break;
            }
        }

    }


    /**
     * 评论事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentEvent event) {
        if(isDetached()) return;
        if(event.getId()==-1)return;
        List<CircleItem> itemList = mAdapter.getData();
        for (int i = 0; i < itemList.size(); i++) {
            CircleItem item=itemList.get(i);
            if (item.getCircle().getId() == event.getId()) {
                item.getCircle().getCount().setCommentNumber(event.getNum());
                mAdapter.notifyItemChanged(i, mAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    @Override
    public void shareData(CircleForward forward, long cid,int num) {
        // Title and description both take the public-account summary, resId is 0 and isMiniProgram
        // is false, so the chat button shares a web link and the applet path goes unused on that
        // branch.
        shareDialog = new ShareDialog(getActivity(),
                forward.getWechatPublicNumber().getLinks(),
                forward.getWechatPublicNumber().getSummary(),
                forward.getWechatPublicNumber().getSummary(),
                forward.getWechatPublicNumber().getMedia().getLink(),
                0,
                forward.getWechatApplet().getPath(),
                false,
                new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // The dialog closes as soon as sharing starts, and onResult, onError and
                        // onCancel each dismiss it as well.
                        shareDialog.dismiss();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            // The presenter is told 0 for a chat share and 1 for any other
                            // platform, along with the post id and the count passed into
                            // shareData.
                            mPresenter.ForwardCallBack(cid,0,num);
                        }else {
                            mPresenter.ForwardCallBack(cid,1,num);
                        }
                        shareDialog.dismiss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        shareDialog.dismiss();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        shareDialog.dismiss();
                    }
                });
        shareDialog.show(getFragmentManager(), "shareDialog");
    }

    /**
     * 登陆状态发生变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // A login change reloads the whole list through the presenter rather than patching rows.
        mPresenter.totalRefresh();
    }


    @Override
    public void setLocation(String location) {

    }
}
