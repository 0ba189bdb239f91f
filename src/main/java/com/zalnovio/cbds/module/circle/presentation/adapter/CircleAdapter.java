/*
 * Binds a feed of circle posts in three layouts, chosen by each item's type: plain text, a title
 * with an image grid, or a title with a video thumbnail. Every row also shows counters, the like
 * state, the author's avatar and name, the circle name and the time. Taps on row children go to
 * onItemChildClick, which opens other screens or calls the presenter. The presenter answers
 * through the view methods here: like and follow updates redraw one row, and forward data is
 * passed to the callback. Loading, toast and lifecycle calls are forwarded to the host BaseView.
 */
package com.zalnovio.cbds.module.circle.presentation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.mvp.CircleActionContract;
import com.zalnovio.cbds.module.circle.mvp.CircleActionPresenter;
import com.zalnovio.cbds.module.circle.presentation.activity.CommonVideoDetailActivity;
import com.zalnovio.cbds.utils.DateUtil;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleForward;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleItem;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.BaseView;
import com.zalnovio.libs.util.PwUtil;
import com.zalnovio.libs.widgets.glide.GlideImageLoader;
import com.zalnovio.libs.widgets.ninegridview.NineGridLayout;
import com.zalnovio.libs.widgets.other.image.RoundImageView;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CircleAdapter extends BaseMultiItemQuickAdapter<CircleItem, BaseViewHolder>
    implements BaseQuickAdapter.OnItemChildClickListener, CircleActionContract.View {

    private Activity activity;
    /**
     * Only when this is true do taps on the author or circle name open another circle screen.
     */
    private boolean ownerClick;
    private CircleActionPresenter presenter;
    /**
     * The id and forward count of the most recently tapped row, stored so ForwardData can report
     * them when the presenter answers later.
     */
    private long cid;
    private int num;
    private BaseView baseView;
    /**
     * Receives the forward result together with the stored cid and num.
     */
    public Callback callback;

    public interface Callback {
        void shareData(CircleForward forward, long cid, int num);
    }

    /**
     * Item types 0, 1 and 2 from CircleItem.getItemType map to the three layouts. Any other type
     * has no layout registered here.
     */
    public CircleAdapter(Activity activity, boolean ownerClick, BaseView baseView, Callback callback) {
        super(new ArrayList<>());
        addItemType(0, R.layout.circle1_item);
        addItemType(1, R.layout.circle2_item);
        addItemType(2, R.layout.circle3_item);
        this.activity = activity;
        this.ownerClick = ownerClick;
        // The adapter listens to its own child clicks, and the presenter reports back to this
        // adapter as its view.
        this.setOnItemChildClickListener(this);
        presenter = new CircleActionPresenter(this);
        this.baseView = baseView;
        this.callback = callback;
    }

    /**
     * NineGridLayout calls createImageView for each grid cell and then displayImage to fill it.
     */
    private NineGridLayout.ImageLoaderInterface imageLoader = new NineGridLayout.ImageLoaderInterface() {
        @Override
        public ImageView createImageView(Context context, int position, int index, List<String> urlList) {
            RoundImageView roundImageView = new RoundImageView(context);
            // Tapping a cell opens a full-screen preview of the whole url list, starting at that
            // cell's index, with drag-to-close, a 300 ms zoom transition, always the original
            // image and no download button.
            roundImageView.setOnClickListener(v ->
                ImagePreview.getInstance().setContext(context)
                    .setIndex(index)
                    .setImageList(urlList)
                    .setEnableDragClose(true)
                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                    .setZoomTransitionDuration(300)
                    .setShowDownButton(false)
                    .start());
            return roundImageView;
        }

        @Override
        public void displayImage(Context context, ImageView imageView, String url) {
            // A 0 placeholder is passed, and error_picture is shown if loading fails.
            GlideImageLoader.load(context, imageView, url, 0, R.mipmap.error_picture);
        }
    };

    @Override
    protected void convert(BaseViewHolder helper, CircleItem item) {
        // These ids are registered so that taps on the views reach onItemChildClick with the row's
        // adapter position.
        helper.addOnClickListener(R.id.circle_item_iv_user);
        helper.addOnClickListener(R.id.circle_item_tv_time);
        helper.addOnClickListener(R.id.circle_item_tv_user_name);
        helper.addOnClickListener(R.id.circle_item_tv_circle_name);
        helper.addOnClickListener(R.id.circle_item_tv_commnet);
        helper.addOnClickListener(R.id.circle_item_tv_like);
        helper.addOnClickListener(R.id.circle_item_tv_share);
        Circle circle = item.getCircle();
        int itemType = item.getItemType();
        switch (itemType) {
            case 0:
                // Type 0 has no extra content and uses only the shared fields bound after the
                // switch.
                break;
            case 1:
                TextView text = helper.getView(R.id.circle_item_tv_title);
                text.setText(circle.getTitle());

                NineGridLayout gridLayout = helper.getView(R.id.autoGridVi);
                gridLayout.setImageUrls(item.getImgs(), imageLoader);
                break;
            case 2:
                TextView text_video = helper.getView(R.id.circle_item_tv_title);
                text_video.setText(circle.getTitle());

                CardView video_layout = helper.getView(R.id.video_layout);
                ImageView imageView = helper.getView(R.id.circle_item_iv_video);

                // The thumbnail is taken from the content of the first detail entry, so a type 2
                // post needs at least one detail.
                PwUtil.loadVideoScreenshot(mContext, item.getCircle().getDetail().get(0).getContent(),
                    imageView, 0);

                imageView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, CommonVideoDetailActivity.class);
                    intent.putExtra("url", item.getVideo().get(0));
                    // Uses video_layout as a shared element named "videolayout", so the detail
                    // screen can animate from the card. The first video url goes in the "url"
                    // extra.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, video_layout, "videolayout");
                    mContext.startActivity(intent, options.toBundle());
                });
                break;
            default:
                break;
        }
        // The title is set again for every type, so type 0 rows show it too.
        TextView text = helper.getView(R.id.circle_item_tv_title);
        text.setText(circle.getTitle());
        // String concatenation turns each count into text before it is shown.
        helper.setText(R.id.circle_item_tv_share, "" + circle.getCount().getForwardNumber());
        helper.setText(R.id.circle_item_tv_commnet, "" + circle.getCount().getCommentNumber());
        helper.setText(R.id.circle_item_tv_like, "" + circle.getCount().getLikeNumber());
        // Liked posts show colorPrimary and the like_y icon. Other posts show circle_counts and
        // the like icon.
        helper.setTextColor(R.id.circle_item_tv_like, mContext.getResources().getColor(circle.isLike() ? R.color.colorPrimary : R.color.circle_counts));
        ((TextView) helper.getView(R.id.circle_item_tv_like)).
            setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(circle.isLike() ? R.mipmap.like_y : R.mipmap.like), null, null, null);

        // Falls back to a fixed placeholder name when the author has no nickname.
        helper.setText(R.id.circle_item_tv_user_name, circle.getCircleLeader().getNickName() != null ? circle.getCircleLeader().getNickName() : "匿名用户");
        helper.setText(R.id.circle_item_tv_circle_name, "" + circle.getCircleVo().getName());
        helper.setText(R.id.circle_item_tv_time, DateUtil.getCircleDisplayDate(circle.getTime()));
        ImageView iv = helper.getView(R.id.circle_item_iv_user);


        // The avatar is loaded as a bitmap so setResource can wrap it in a circular
        // RoundedBitmapDrawable before it is shown.
        Glide.with(mContext).asBitmap().load(circle.getCircleLeader().getHeadImage()).into(new BitmapImageViewTarget(iv) {
            @Override
            protected void setResource(Bitmap resource) {

                RoundedBitmapDrawable circularBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                iv.setImageDrawable(circularBitmapDrawable);

            }

        });

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // cid and num are stored before the login check, so they change even when the user is not
        // logged in.
        cid = Objects.requireNonNull(getItem(position)).getCircle().getId();
        num = Objects.requireNonNull(getItem(position)).getCircle().getCount().getForwardNumber();
        // No action is taken unless this login check returns true.
        if (UserCacheUtil.checkIsLoginWithJump(null)) {
            switch (view.getId()) {
                case R.id.circle_item_iv_user:
                case R.id.circle_item_tv_time:
                case R.id.circle_item_tv_user_name:
                    if (ownerClick) {
                        UserInfo userInfo = Objects.requireNonNull(getItem(position)).getCircle().getCircleLeader();
                        Navigation.navigateToOwnerCircle(null, userInfo.getId(), userInfo.getNickName());
                        Log.e("circleOwner", "" + userInfo.getId());
                    }
                    break;
                case R.id.circle_item_tv_circle_name:
                    if (ownerClick) {
                        // Opens the circle given by the post's CircleVo id.
                        Navigation.navigateToCircleOwner(null, Objects.requireNonNull(getItem(position)).getCircle().getCircleVo().getId());
                    }
                    break;
                case R.id.circle_item_tv_commnet:
                    Navigation.navigateToCircleOperation(Objects.requireNonNull(getItem(position)).getCircle());
                    break;
                case R.id.circle_item_tv_like:
                    // The position is passed so that circleLikeNotify can redraw just this row.
                    presenter.like(Objects.requireNonNull(getItem(position)).getCircle(), position);
                    break;
                case R.id.circle_item_tv_share:
                    // The forward request is asynchronous. The result comes back through
                    // ForwardData, which reads cid and num from the latest click.
                    presenter.ForwardData(cid);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Rebinds one row, and convert restyles the like counter from the post's current state.
     */
    @Override
    public void circleLikeNotify(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void circleFollowNotify(int position) {
        notifyItemChanged(position);
    }

    /**
     * Hands the presenter's forward result, with the stored post id and forward count, to the
     * host.
     */
    @Override
    public void ForwardData(CircleForward forward) {
        callback.shareData(forward, cid, num);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * The view methods from here down pass loading, toast, custom calls and the lifecycle
     * transformer straight to the host BaseView.
     */
    @Override
    public void showLoading(String msg) {
        baseView.showLoading(msg);
    }

    @Override
    public void showLoading(int resourceId) {
        baseView.showLoading(resourceId);
    }

    @Override
    public void showToast(int msgId) {
        baseView.showToast(msgId);
    }

    @Override
    public Object customFunctionCall(Object data) {
        return baseView.customFunctionCall(data);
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
