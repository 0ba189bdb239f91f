/*
 * Offers a dialog at the bottom of the screen that shares content to WeChat chat or Moments
 * through the UMeng share SDK. The full constructor stores every input. onCreateDialog builds the
 * window and one web-link ShareAction from the url, title, description and image, which both share
 * buttons reuse after setting their own platform. When isMiniProgram is set, the chat button
 * instead builds a separate mini-program share. The stored listener receives the SDK callbacks for
 * each share started here.
 */
package com.zalnovio.cbds.module.circle.presentation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.DialogUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareDialog extends DialogFragment {

    private Activity activity;
    private String url;
    private String title;
    private String desc;
    private String imgUrl;
    /**
     * Local drawable used as the thumbnail whenever imgUrl is empty.
     */
    private int resId;
    private String path;
    private boolean isMiniProgram;
    private UMShareListener listener;
    private IWXAPI api;

    /**
     * Empty constructor for the framework, which re-creates fragments through it; an instance made
     * this way has none of the fields set.
     */
    public ShareDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.closeIfRebuilt(this, savedInstanceState);
    }


    public ShareDialog(Activity activity, String url, String title, String desc, String imgUrl, int resId, String path,boolean isMiniProgram, UMShareListener listener) {
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.resId = resId;
        this.path = path;
        this.isMiniProgram=isMiniProgram;
        this.listener = listener;
    }


    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is themed from the stored activity, so the full constructor must have run
        // before this.
        final Dialog dialog = new Dialog(activity, R.style.ShareDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.share_dialog, null);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Pinned to the bottom at full width with a half-strength dim behind it; FLAG_DIM_BEHIND
        // is what makes dimAmount take effect.
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        LinearLayout wechat = view.findViewById(R.id.wechat);
        LinearLayout friend=view.findViewById(R.id.friend);
        TextView close=view.findViewById(R.id.close);

        // One ShareAction serves both buttons. Each click sets its platform right before share(),
        // so the button tapped last decides where it goes.
        final ShareAction shareAction = generateShareArticle(activity, url, title, desc, imgUrl, resId);

        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMiniProgram) {
                    share(activity, url, title, desc, imgUrl, path);
                }else {
                    shareWechat(shareAction);
                    shareAction.setCallback(listener);
                    shareAction.share();
                }
            }
        });

        friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWechatMoment(shareAction);
                shareAction.setCallback(listener);
                shareAction.share();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return dialog;
    }


    /**
     * 以小程序形式分享至微信聊天，传小程序path
     *
     * @param activity
     * @param url
     * @param title
     * @param desc
     * @param imgUrl
     * @param path
     */
    private void share(Activity activity, String url, String title, String desc, String imgUrl, String path) {
        ShareAction shareAction = new ShareAction(activity);
        UMMin umMin = new UMMin(url);
        // An empty or null imgUrl falls back to the resId drawable for the thumbnail.
        UMImage umImage = TextUtils.isEmpty(imgUrl) ? new UMImage(activity, resId) : new UMImage(activity, imgUrl);
        umMin.setThumb(umImage);
        umMin.setTitle(title);
        umMin.setDescription(desc);
        // path is set only on this branch; generateShareArticle never uses it.
        umMin.setPath(path);
        umMin.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");//小程序原始Id
        // Unlike the shared web action, this one is built fresh on each tap and sent straight
        // away.
        shareAction.withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener).share();
    }




    /**
     * 微信聊天
     *
     * @param shareAction
     */
    private static void shareWechat(ShareAction shareAction) {
        // Only changes the platform; media and callback stay as set elsewhere.
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
    }

    /**
     * 微信朋友圈
     *
     * @param shareAction
     */
    private static void shareWechatMoment(ShareAction shareAction) {
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
    }


    /**
     * 生成Url的ShareAction
     *
     * @param activity
     * @param url
     * @param title
     * @param desc
     * @param imgUrl
     * @param resId
     * @return
     */
    private static ShareAction generateShareArticle(Activity activity, String url, String title, String desc, String imgUrl, int resId) {
        ShareAction shareAction = new ShareAction(activity);
        // The web card carries url, title and description, with the same thumbnail fallback as the
        // mini-program share. No platform is set, so a caller must pick one before share().
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(desc);//描述
        UMImage umImage = TextUtils.isEmpty(imgUrl) ? new UMImage(activity, resId) : new UMImage(activity, imgUrl);
        web.setThumb(umImage);  //缩略图
        shareAction.withMedia(web);
        return shareAction;
    }

    public void dismissFragment() {
        // Public wrapper so code outside the class can close the dialog.
        this.dismiss();
    }
}
