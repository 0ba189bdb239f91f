/*
 * Shows a pull-to-refresh list of circle posts loaded by CircleFollowPresenter, where a tap on an
 * item opens that circle's page. The fragment registers on EventBus in beforeInitView and
 * unregisters in onDestroyView. Refresh and login events reload the whole list. Share, like and
 * comment events change the counts of the matching post in place and redraw only that row.
 * shareData opens a ShareDialog, and a successful share is reported to the presenter's
 * ForwardCallBack along with the platform.
 */
package com.zalnovio.cbds.module.circle.presentation.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.mvp.CircleFollowContract;
import com.zalnovio.cbds.module.circle.mvp.CircleFollowPresenter;
import com.zalnovio.cbds.module.circle.presentation.adapter.CircleAdapter;
import com.zalnovio.cbds.module.circle.presentation.widget.ShareDialog;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleForward;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleItem;
import com.zalnovio.cdbs.domain.event.circle.CommentEvent;
import com.zalnovio.cdbs.domain.event.circle.LikeEvent;
import com.zalnovio.cdbs.domain.event.circle.RefreshFollowEvent;
import com.zalnovio.cdbs.domain.event.circle.ShareEvent;
import com.zalnovio.cdbs.domain.event.login.LoginEvent;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.fragment.CBBaseListPresenterFragment;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/circle/follow")
public class CircleFollowFragment
        extends CBBaseListPresenterFragment<CircleFollowPresenter, CircleAdapter, CircleItem>
        implements CircleFollowContract.View, CircleAdapter.Callback {

    /**
     * Kept in a field so the share listener's callbacks can dismiss the dialog they belong to.
     */
    private ShareDialog shareDialog;

    @Override
    protected CircleAdapter getAdapter() {
        return new CircleAdapter(getActivity(), true, this, this);
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        // The presenter is set before the view is built so that the list setup and the first
        // refresh can use it.
        setPresenter(new CircleFollowPresenter(this));
        // Paired with the unregister in onDestroyView, and subscriber methods only run while
        // registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        mRefreshLayout.setBackgroundColor(Color.WHITE);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecycleView.getItemAnimator();
        // Without change animations, a count update through notifyItemChanged redraws the row
        // without a cross-fade flicker.
        itemAnimator.setSupportsChangeAnimations(false);
        // Loading more is allowed even when the first page does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_commen, null, false);
        // The shared empty layout is shown when the list has no data.
        mDelegate.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the operation page for the circle of the tapped post.
                Navigation.navigateToCircleOperation(mAdapter.getData().get(position).getCircle());
            }
        });
        // The first load starts once the view and adapter are ready.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FollowRefresh(RefreshFollowEvent msg) {
        // Events that arrive after detaching are ignored.
        if (isDetached()) return;
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        if (isDetached()) return;
        // An id of -1 marks an event with no target post, so nothing is searched.
        if (event.getId() == -1) return;
        List<CircleItem> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            CircleItem d = list.get(i);
            if (d.getCircle().getId() == event.getId()) {
                // The count is written into the item the adapter already holds, and then that row
                // is rebound.
                d.getCircle().getCount().setForwardNumber(event.getNum());
                mAdapter.notifyItemChanged(i, mAdapter.getHeaderLayoutCount());
                // Only the first post with a matching id is updated.
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(LikeEvent event) {
        if (isDetached()) return;
        if (event.getId() == -1) return;
        List<CircleItem> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            CircleItem d = list.get(i);
            if (d.getCircle().getId() == event.getId()) {
                // Both the like flag and the like count come from the event, so the row shows the
                // state the sender reported.
                d.getCircle().setLike(event.isLike());
                d.getCircle().getCount().setLikeNumber(event.getNum());
                mAdapter.notifyItemChanged(i, mAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentEvent event) {
        if (isDetached()) return;
        if (event.getId() == -1) return;
        List<CircleItem> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            CircleItem d = list.get(i);
            if (d.getCircle().getId() == event.getId()) {
                // Only the comment count changes, and the rest of the item is untouched.
                d.getCircle().getCount().setCommentNumber(event.getNum());
                mAdapter.notifyItemChanged(i, mAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent msg) {
        if (isDetached()) return;
        // Logging in reloads the list, because its contents can depend on the signed-in user.
        refresh();
    }

    @Override
    public void shareData(CircleForward data, final long cid, final int num) {
        shareDialog = new ShareDialog(
                getActivity(),
                data.getWechatPublicNumber().getLinks(),
                data.getWechatPublicNumber().getSummary(),
                data.getWechatPublicNumber().getSummary(),
                data.getWechatPublicNumber().getMedia().getLink(),
                0, data.getWechatApplet().getPath(), false,
                new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // The dialog closes as soon as sharing starts, so it is never left open
                        // over the target app.
                        shareDialog.dismiss();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // WeChat is reported as platform 0 and every other platform as 1, together
                        // with the post id and the num value passed in.
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            mPresenter.ForwardCallBack(cid, 0, num);
                        } else {
                            mPresenter.ForwardCallBack(cid, 1, num);
                        }
                        shareDialog.dismiss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // A failed share only closes the dialog and sends no forward callback.
                        shareDialog.dismiss();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        // A cancelled share is treated like a failure, so no forward is recorded.
                        shareDialog.dismiss();
                    }
                });
        // The dialog is shown through this fragment's fragment manager under the tag
        // "shareDialog".
        shareDialog.show(getFragmentManager(), "shareDialog");
    }
}
