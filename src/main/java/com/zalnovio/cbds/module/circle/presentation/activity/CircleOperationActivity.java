/*
 * Shows one circle post in detail with its comment list, reached through the "/circle/operation"
 * route with a Circle passed as the "circle" extra. After the views are bound, afterInitView asks
 * the presenter for the post details and the share data and starts the comment list refresh. The
 * presenter answers through getCircleDetail, ForwardData and refreshSucceed, which fill the
 * header, the share fields and the adapter. Clicks open the share dialog, the circle page or a
 * comment dialog, or send a like, and the presenter reports the outcome through the notify
 * methods. The num, Forwardnum and CircleVoId fields carry counts and ids from the details
 * response into these later calls.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.mvp.CircleOperationContract;
import com.zalnovio.cbds.module.circle.mvp.CircleOperationPresenter;
import com.zalnovio.cbds.module.circle.presentation.adapter.CircleCommentAdapter;
import com.zalnovio.cbds.module.circle.presentation.fragment.CircleBottomSheetFragment;
import com.zalnovio.cbds.module.circle.presentation.widget.CommentDialog;
import com.zalnovio.cbds.module.circle.presentation.widget.ShareDialog;
import com.zalnovio.cbds.utils.DateUtil;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleComment;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleDetails;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleForward;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseListActivity;
import com.zalnovio.libs.util.PwUtil;
import com.zalnovio.libs.widgets.glide.GlideImageLoader;
import com.zalnovio.libs.widgets.ninegridview.NineGridLayout;
import com.zalnovio.libs.widgets.other.image.RoundImageView;
import com.zalnovio.libs.widgets.utils.img.CustomRoundedCornersTransformation;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import icepick.State;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

@Route(path = "/circle/operation")
public class CircleOperationActivity extends CBBaseListActivity<CircleOperationPresenter, CircleCommentAdapter, CircleComment>
        implements CircleOperationContract.View, CircleCommentAdapter.Callback {


    /**
     * Set from the launch extra by the ARouter injector and saved or restored by Icepick;
     * getPresenter takes its id, and getCircleDetail writes the fetched counts into it.
     */
    @Autowired
    @State
    Circle circle;
    @BindView(R.id.common_ic_more)
    ImageView commonIcMore;
    @BindView(R.id.circle_item_iv_user)
    ImageView circleItemIvUser;
    @BindView(R.id.circle_item_tv_user_name)
    TextView circleItemTvUserName;
    @BindView(R.id.circle_item_tv_time)
    TextView circleItemTvTime;
    @BindView(R.id.circle_operation_tv_title)
    TextView circleOperationTvTitle;
    @BindView(R.id.circle_operation_iv_video)
    RatioImageView circleOperationIvVideo;
    @BindView(R.id.operation_video_layout)
    CardView operationVideoLayout;
    @BindView(R.id.circle_operation_rv_img)
    NineGridLayout imageGridView;
    @BindView(R.id.circle_operation_circleV_image)
    ImageView circleOperationCircleVImage;
    @BindView(R.id.circle_operation_circleV_title)
    TextView circleOperationCircleVTitle;
    @BindView(R.id.circle_operation_circleV_info)
    TextView circleOperationCircleVInfo;
    @BindView(R.id.circle_operation_circleV_enter)
    TextView circleOperationCircleVEnter;
    @BindView(R.id.circle_operation_commnet)
    RelativeLayout circleOperationCommnet;
    @BindView(R.id.circle_operation_like)
    RelativeLayout circleOperationLike;
    @BindView(R.id.circle_operation_like_text)
    TextView circleItemTvLike;
    @BindView(R.id.circle_operation_commnet_num)
    TextView circleOperationCommnetNum;
    /**
     * Share fields filled by ForwardData and passed to ShareDialog; they stay null until that
     * response arrives.
     */
    String title;
    String desc;
    String imageurl;
    String shareurl;
    String path;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Current comment count: seeded from the details response, raised by one in
     * circleCommentCountNotify and handed to the presenter with each new comment or reply.
     */
    private int num=0;
    /**
     * Forward count from the details response, passed to ForwardCallBack after a successful share.
     */
    private int  Forwardnum=0;
    /**
     * Id of the post's circle, taken from the details response; it stays 0 until getCircleDetail
     * runs, and the enter button navigates with it.
     */
    long CircleVoId;
    /**
     * Latest details response; the video click listener reads it when tapped, not when it is set.
     */
    private CircleDetails data;
    /**
     * Kept so the share listener can dismiss the dialog that onViewClicked opened.
     */
    ShareDialog shareDialog;

    @Override
    protected CircleOperationPresenter getPresenter() {
        // Without a circle there is no id to fetch, so no presenter is built; afterInitView calls
        // mPresenter directly and therefore needs circle to be set.
        if (circle != null) {
            return new CircleOperationPresenter(this, circle.getId());
        } else
            return null;
    }

    @Override
    protected CircleCommentAdapter getAdapter() {
        return new CircleCommentAdapter(this,this);
    }

    /**
     * Builds and fills the cells of the nine-image grid used for image posts. Each cell is a
     * RoundImageView whose click opens a full-screen preview of the whole url list starting at
     * that cell's index, with drag-to-close, a 300 ms zoom and no download button.
     */
    private NineGridLayout.ImageLoaderInterface imageLoader = new NineGridLayout.ImageLoaderInterface() {
        @Override
        public ImageView createImageView(Context context, int position, int index, List<String> imgUrl) {
            RoundImageView imageView = new RoundImageView(context);
            imageView.setOnClickListener(v -> {
                ImagePreview.getInstance()
                        .setContext(context)
                        .setIndex(index)
                        .setImageList(imgUrl)
                        .setEnableDragClose(true)
                        .setZoomTransitionDuration(300)
                        .setShowDownButton(false)
                        .start();
            });
            return imageView;
        }

        @Override
        public void displayImage(Context context, ImageView imageView, String imgUrl) {
            // The error picture is shown when the url fails to load.
            GlideImageLoader.load(context, imageView, imgUrl,0, R.mipmap.error_picture);

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.circle_operation_layout;
    }

    @Override
    protected void initIntentBundleOrRestore(Bundle savedInstanceState) {
        super.initIntentBundleOrRestore(savedInstanceState);
        // Reads circle from the given bundle after the base class has handled it, under the same
        // "circle" key the Icepick saver uses.
        circle = savedInstanceState.getParcelable("circle");
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        // Binding must come first, since every later step touches the bound views.
        ButterKnife.bind(CircleOperationActivity.this);
        setDarkStatusBar();
        inflateBaseView();
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Loading stays shown until getCircleDetail dismisses it; details, share data and the
        // comment list are requested separately, so their answers can arrive in any order.
        showLoading();
        mPresenter.getCircleDetail();
        mPresenter.ForwardData();
        refresh();




    }

    @Override
    public void refreshSucceed(List<CircleComment> items, boolean hasMore) {
        // An empty page leaves the adapter's current rows in place.
        if (items.size() != 0)
            {
                for (int i=0;i<items.size();i++){
                    // A comment shows the more-replies control only above three replies: a reply
                    // count of 4 sets it, 3 does not.
                    items.get(i).setShowMoreComments(items.get(i).getReplyCount()>3);
                }
            ((CircleCommentAdapter) mAdapter).setNewData(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.common_ic_more, R.id.circle_operation_commnet, R.id.circle_operation_like, R.id.circle_operation_circleV_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_ic_more:
                // Uses whatever share fields ForwardData has set so far, with listen handling the
                // outcome of the share.
                shareDialog=new ShareDialog(this,shareurl,title,desc,imageurl,0,path,false,listen);
                shareDialog.show(getSupportFragmentManager(),"shareDialog");
                break;
            case R.id.circle_operation_circleV_enter:
                // Uses CircleVoId, which is still 0 if the details have not arrived yet.
                Navigation.navigateToCircleOwner(null, CircleVoId);
                break;

            case R.id.circle_operation_commnet:
                // The dialog's callback sends the text with the current comment count, then closes
                // the dialog through the commentDialog field.
                commentDialog=new CommentDialog("请输入你的评论...",e->{
                    mPresenter.toComment(e,num);
                    commentDialog.dismiss();
                });
                commentDialog.show(getSupportFragmentManager(),"commentDialog");
                break;
            case R.id.circle_operation_like:
                // The result comes back through circleLikeNotify.
                mPresenter.like(circle,0);
                break;

        }
    }
    /**
     * Shared by the comment and reply dialogs so that their callbacks can dismiss whichever one is
     * currently shown.
     */
    CommentDialog commentDialog;
    @Override
    public void getCircleDetail(CircleDetails bean) {
        dismissLoading();
        this.data = bean;
        // These values are copied out so later clicks and share callbacks can use them without
        // going back to the details object.
        CircleVoId=data.getCircleVo().getId();
        num=data.getCount().getCommentNumber();
        // The fetched like, comment and forward counts replace the ones on circle, so the object
        // later passed to like carries the server's counts.
        Circle.CommentInfo commentInfo=new Circle.CommentInfo();

        commentInfo.setLikeNumber(bean.getCount().getLikeNumber());
        commentInfo.setCommentNumber(bean.getCount().getCommentNumber());
        commentInfo.setForwardNumber(bean.getCount().getForwardNumber());
        circle.setCount(commentInfo);
       Forwardnum=data.getCount().getForwardNumber();

        Glide.with(this)
                .load(data.getCircleLeader().getHeadImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                .placeholder(R.mipmap.circle_img_holder)
                .circleCrop())
                .into(circleItemIvUser);
        // A null nickname falls back to an anonymous-user label.
        circleItemTvUserName.setText(data.getCircleLeader().getNickName()!=null?data.getCircleLeader().getNickName():"匿名用户");
        circleItemTvTime.setText(DateUtil.getCircleDisplayDate(data.getTime()));
        circleOperationTvTitle.setText(data.getTitle(), TextView.BufferType.NORMAL);
        // Zero comments shows a placeholder label; otherwise the label is followed by the count,
        // so 12 comments shows the label then 12.
        if(data.getCount().getCommentNumber()==0)
            circleOperationCommnetNum.setText("暂无评论");
        else
            circleOperationCommnetNum.setText("评论·"+data.getCount().getCommentNumber());
        // The circle cover is drawn with corners rounded by 5 dp, converted to pixels.
        Glide.with(circleOperationCircleVImage).load(data.getCircleVo().getImg()).apply(new RequestOptions().transform(new CustomRoundedCornersTransformation(ConvertUtils.dp2px(5),0))).transition(DrawableTransitionOptions.withCrossFade()).into(circleOperationCircleVImage);
        circleOperationCircleVTitle.setText(data.getCircleVo().getName());
        circleOperationCircleVInfo.setText(data.getCircleVo().getRemark());
        // The like icon and its text color follow the isLike flag from the details response.
        circleItemTvLike.setTextColor(getResources().getColor(data.isLike() ? R.color.colorPrimary : R.color.circle_counts));
        circleItemTvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(data.isLike()?R.mipmap.like_y:R.mipmap.like),null,null,null);

        // Only the first detail entry decides the layout. An "img" type shows every entry in the
        // grid. A "video" type hides the grid, previews the first entry as a video and plays it on
        // tap. Any other type, such as a text post, hides the video preview.
        if (data.getDetail() != null && data.getDetail().size() != 0) {
            // Collects the content of every detail entry; only the img branch uses the full list.
            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < data.getDetail().size(); i++) {
                urlList.add(data.getDetail().get(i).getContent());
            }
            if("img".equals(data.getDetail().get(0).getType())){
                operationVideoLayout.setVisibility(View.GONE);
                imageGridView.setImageUrls(urlList, imageLoader);
            }else if ("video".equals(data.getDetail().get(0).getType())) {
                operationVideoLayout.setVisibility(View.VISIBLE);
                imageGridView.setVisibility(View.GONE);
                // The preview frame is taken from the first entry's content.
                PwUtil.loadVideoScreenshot(this,data.getDetail().get(0).getContent(),circleOperationIvVideo,0);
                circleOperationIvVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CircleOperationActivity.this, CommonVideoDetailActivity.class);
                        intent.putExtra("url",data.getDetail().get(0).getContent());
                        // operationVideoLayout is the shared element, under the transition name
                        // "videolayout", for the animation into the player, which receives the url
                        // as its "url" extra.
                        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(CircleOperationActivity.this, operationVideoLayout, "videolayout");
                        startActivity(intent, compat.toBundle());
                    }
                });
            }else {
                operationVideoLayout.setVisibility(View.GONE);
            }
        }

    }
    @Override
    public void ForwardData(CircleForward bean){
        // Title and description both take the public-account summary; the link, image and applet
        // path come from the same response.
        title=bean.getWechatPublicNumber().getSummary();
        path=bean.getWechatApplet().getPath();
        desc=bean.getWechatPublicNumber().getSummary();
        shareurl=bean.getWechatPublicNumber().getLinks();
        imageurl=bean.getWechatPublicNumber().getMedia().getLink();
    }

    @Override
    public void circleReplyNotify(int commentCount, String replyContent, int position, int replyCount) {
        // Shows the count the presenter passes in, then inserts the reply into the comment at
        // position.
        circleOperationCommnetNum.setText(String.format(Locale.getDefault(), "评论· %d", commentCount));
        mAdapter.addReply(replyContent, position,replyCount);
    }

    @Override
    public void circleLikeNotify(int likeCount) {
        // Colors come from circle's like flag, the same object that was given to mPresenter.like,
        // not from the details response.
        circleItemTvLike.setTextColor(getResources().getColor(circle.isLike() ? R.color.colorPrimary : R.color.circle_counts));
        circleItemTvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(circle.isLike()?R.mipmap.like_y:R.mipmap.like),null,null,null);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so it can deliver the outcome of a share to listen.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    private UMShareListener listen = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A WeChat share reports channel 0 and every other platform reports 1, each along with
            // the forward count from the details.
            shareDialog.dismiss();
           if(platform==SHARE_MEDIA.WEIXIN)
               mPresenter.ForwardCallBack(0,Forwardnum);
           else
               mPresenter.ForwardCallBack(1,Forwardnum);

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort("分享失败");
            // On failure the dialog closes after the toast; on cancel only a toast is shown and
            // the dialog stays open.
            shareDialog.dismiss();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台名称
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享取消");
        }
    };

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void circleCommentCountNotify() {
        // Adds one to the local count, so 7 becomes 8, and shows the new value in the label.
        num++;
        circleOperationCommnetNum.setText(String.format(Locale.getDefault(), "评论· %d", num));
    }
    @Override
    public void Comment(int position){
        // position indexes the adapter's data; that comment's id and current reply count go to
        // toReplay together with the text, the total count and the position, and the dialog closes
        // after sending.
        commentDialog=new CommentDialog("回复：",e->{
            mPresenter.toReplay(((CircleCommentAdapter) mAdapter).getData().get(position).getId(),e,num,position,((CircleCommentAdapter) mAdapter).getData().get(position).getReplyCount());
            commentDialog.dismiss();
        });
        commentDialog.show(getSupportFragmentManager(),"commentDialog");


    }
    @Override
    public void SeeReply(List<CircleComment.ReplyListBean> data){
        // Shows the given replies in a bottom sheet, with this activity passed as its second
        // argument.
        CircleBottomSheetFragment circleBottomSheetFragment=new CircleBottomSheetFragment(data,this);
        circleBottomSheetFragment.show(getSupportFragmentManager(),"");
    }
}
