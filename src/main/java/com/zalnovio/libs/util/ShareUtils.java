/*
 * Shows share choices and hands a prepared Umeng ShareAction to the chosen social platform. Each
 * entry point builds a ShareAction, either a web link card from generateShareArticle or one or
 * more images. It maps an integer SHARE_* code to a SHARE_MEDIA platform through the small shareX
 * helpers and then calls share(), while the copy-link code writes text to the clipboard instead
 * and reports through OnShareListener. share, shareCicle and shareGood show a bottom grid sheet
 * and do this work when an item is tapped, whereas commonShare, imgShare and multiImgShare take
 * the code from the caller. The host forwards its activity results through onActivityResult so the
 * SDK receives the results of screens it launched.
 */
package com.zalnovio.libs.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.libs.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;

import java.util.List;

/**
 * Holds no state: every method is static and the only fields are the code constants below.
 */
public class ShareUtils {
    /**
     * Platform codes, 0 to 5, used both as the tags of the sheet items and as the type argument of
     * commonShare, imgShare and multiImgShare; every switch in this class branches on them.
     */
    public static final int SHARE_WECHAT_MOMENT = 0;
    public static final int SHARE_WECHAT = 1;
    public static final int SHARE_QQ = 2;
    public static final int SHARE_QZONE = 3;
    public static final int SHARE_WEIBO = 4;
    public static final int COPY_LINK = 5;


    /**
     * Works like share, but takes an Umeng UMShareListener and attaches it to the action for the
     * four platforms the sheet lists, so outcomes arrive as the SDK's own callbacks.
     */
    public static void shareCicle(final Activity activity, final String url, final String title, final String image, final String desc, final int localDefImage, final UMShareListener listener) {
        new BottomSheet.BottomGridSheetBuilder(activity)
                .addItem(R.mipmap.share_wechat, activity.getString(R.string.share_wechat),
                        SHARE_WECHAT, 0)
                .addItem(R.mipmap.share_wechat_moment, activity.getString(R.string.share_wechat_moment),
                        SHARE_WECHAT_MOMENT, 0)
                .addItem(R.mipmap.share_qq, activity.getString(R.string.share_qq),
                        SHARE_QQ, 0)
                .addItem(R.mipmap.share_weibo, activity.getString(R.string.weibo),
                        SHARE_WEIBO, 0)
                .setOnSheetItemClickListener((dialog, itemView) -> {
                    // The dialog closes first, and the ShareAction is then built inside the tap
                    // handler, so each tap gets a fresh action made from the arguments captured
                    // when the sheet was shown.
                    dialog.dismiss();
                    ShareAction shareAction = generateShareArticle(activity, url, title, desc, image, localDefImage);
                    // The tag holds the SHARE_* code given to addItem; it is unboxed to int, so an
                    // item without an Integer tag would throw here.
                    int option = (int) itemView.getTag();
                    switch (option) {
                        case SHARE_WECHAT_MOMENT:
                            shareWechatMoment(shareAction);
                            shareAction.setCallback(listener);
                            break;
                        case SHARE_WECHAT:
                            shareWechat(shareAction);
                            shareAction.setCallback(listener);
                            break;
                        case SHARE_QQ:
                            shareQQ(shareAction);
                            shareAction.setCallback(listener);
                            break;
                        case SHARE_QZONE:
                            break;
                        case SHARE_WEIBO:
                            shareWeibo(shareAction);
                            shareAction.setCallback(listener);
                            break;
                        case COPY_LINK:
                            break;
                    }
                    // Every branch that does not return reaches this call, which starts the share
                    // on whatever platform the switch set.
                    shareAction.share();
                })
                .build()
                .show();
    }

    /**
     * Offers the same four sheet items as shareCicle; no Umeng callback is set on the action here,
     * so the OnShareListener is called only from the copy-link branch.
     */
    public static void share(final Activity activity, final String url, final String title, final String image, final String desc, final int localDefImage, final OnShareListener listener) {
        new BottomSheet.BottomGridSheetBuilder(activity)
                .addItem(R.mipmap.share_wechat, activity.getString(R.string.share_wechat),
                        SHARE_WECHAT, 0)
                .addItem(R.mipmap.share_wechat_moment, activity.getString(R.string.share_wechat_moment),
                        SHARE_WECHAT_MOMENT, 0)
                .addItem(R.mipmap.share_qq, activity.getString(R.string.share_qq),
                        SHARE_QQ, 0)
                .addItem(R.mipmap.share_weibo, activity.getString(R.string.weibo),
                        SHARE_WEIBO, 0)
                .setOnSheetItemClickListener((dialog, itemView) -> {
                    dialog.dismiss();
                    ShareAction shareAction = generateShareArticle(activity, url, title, desc, image, localDefImage);
                    int option = (int) itemView.getTag();
                    switch (option) {
                        case SHARE_WECHAT_MOMENT:
                            shareWechatMoment(shareAction);
                            break;
                        case SHARE_WECHAT:
                            shareWechat(shareAction);
                            break;
                        case SHARE_QQ:
                            shareQQ(shareAction);
                            break;
                        case SHARE_QZONE:
                            shareQZone(shareAction);
                            break;
                        case SHARE_WEIBO:
                            shareWeibo(shareAction);
                            break;
                        case COPY_LINK:
                            // An exception from the clipboard write is reported as shareFailed
                            // instead of onLinkCopy; the return then skips share(), because no
                            // platform was chosen.
                            try {
                                copyLink(title, url);
                                listener.onLinkCopy();
                            } catch (Exception e) {
                                listener.shareFailed();
                            }
                            return;
                    }

                    shareAction.share();
                })
                .build()
                .show();
    }

    /**
     * Shares a product: the two WeChat codes and the QQ codes copy a composed text, show a long
     * toast and open the app, while only Weibo goes through the SDK with a link card.
     */
    public static void shareGood(final Activity activity, final String url, final String title, final String image, final String desc, final int localDefImage, final OnShareListener listener) {
        new BottomSheet.BottomGridSheetBuilder(activity)
                .addItem(R.mipmap.share_wechat, activity.getString(R.string.share_wechat),
                        SHARE_WECHAT, 0)
                .addItem(R.mipmap.share_wechat_moment, activity.getString(R.string.share_wechat_moment),
                        SHARE_WECHAT_MOMENT, 0)
                .addItem(R.mipmap.share_qq, activity.getString(R.string.share_qq),
                        SHARE_QQ, 0)
                .addItem(R.mipmap.share_weibo, activity.getString(R.string.weibo),
                        SHARE_WEIBO, 0)
                .setOnSheetItemClickListener((dialog, itemView) -> {
                    dialog.dismiss();
                    // Built once before the switch because three branches copy the same text.
                    final String text = generateShareTxtGood(title, desc, url);
                    // The description is a single space because desc is carried in the clipboard
                    // text built above, not in the card.
                    ShareAction shareAction = generateShareArticle(activity, url, title, " ", image, localDefImage);
                    int option = (int) itemView.getTag();
                    switch (option) {
                        case SHARE_WECHAT_MOMENT:
                        // Falls through, so the moment and chat codes both take the copy-and-open
                        // path.
                        case SHARE_WECHAT:
                            ClipBoardUtils.copyText(text);
                            ToastUtils.showLong("商品内容已复制，请前往粘贴");
                            // openWeChat returns without doing anything when the app can't be
                            // launched, leaving the user with only the toast.
                            openWeChat(activity);
                            return;
                        case SHARE_QQ:
                        case SHARE_QZONE:
                            ClipBoardUtils.copyText(text);
                            ToastUtils.showLong("商品内容已复制，请前往粘贴");
                            openQQ(activity);
                            return;
                        case SHARE_WEIBO:
                            shareWeibo(shareAction);
                            break;
                        case COPY_LINK:
                            try {
                                ClipBoardUtils.copyText(text);
                                listener.onLinkCopy();
                            } catch (Exception e) {
                                listener.shareFailed();
                            }
                            return;
                    }

                    shareAction.share();
                })
                .build()
                .show();
    }

    /**
     * Does the same mapping as share's tap handler, but for a code given by the caller, without
     * showing a sheet.
     */
    public static void commonShare(int type, final Activity activity, final String url, final String title, final String image, final String desc, final int localDefImage, final OnShareListener listener) {
        ShareAction shareAction = generateShareArticle(activity, url, title, desc, image, localDefImage);
        int option = (int) type;
        switch (option) {
            case SHARE_WECHAT_MOMENT:
                shareWechatMoment(shareAction);
                break;
            case SHARE_WECHAT:
                shareWechat(shareAction);
                break;
            case SHARE_QQ:
                shareQQ(shareAction);
                break;
            case SHARE_QZONE:
                shareQZone(shareAction);
                break;
            case SHARE_WEIBO:
                shareWeibo(shareAction);
                break;
            case COPY_LINK:
                // As in share, a failed copy becomes shareFailed and the return prevents share()
                // from running.
                try {
                    copyLink(title, url);
                    listener.onLinkCopy();
                } catch (Exception e) {
                    listener.shareFailed();
                }
                return;
        }
        shareAction.share();
    }

    /**
     * Shares one image from filePath; the anonymous callback turns SDK outcomes into
     * OnShareListener calls.
     */
    public static void imgShare(int type, final Activity activity, final String filePath, final OnShareListener listener) {

        final ShareAction shareAction = new ShareAction(activity);
        UMImage umImage = new UMImage(activity, filePath);//网络图片
        // The thumbnail is a second UMImage over the same path.
        umImage.setThumb(new UMImage(activity, filePath));  //缩略图
        shareAction.withMedia(umImage);
        // onResult maps to shareSuccess, onError to shareFailed and onCancel to shareCanceled;
        // onStart is left empty.
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                listener.shareSuccess();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                listener.shareFailed();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                listener.shareCanceled();
            }
        });
        final int option = (int) type;
        switch (option) {
            case SHARE_WECHAT_MOMENT:
                shareWechatMoment(shareAction);
                break;
            case SHARE_WECHAT:
                shareWechat(shareAction);
                break;
            case SHARE_QQ:
                shareQQ(shareAction);
                break;
            case SHARE_QZONE:
                shareQZone(shareAction);
                break;
            case SHARE_WEIBO:
                shareWeibo(shareAction);
                break;
            case COPY_LINK:
                break;
        }
        shareAction.share();
    }

    /**
     * Shares several bitmaps at once, with the same callback mapping as imgShare.
     */
    public static void multiImgShare(int type, final Activity activity, final List<Bitmap> bitmaps, final OnShareListener listener) {

        final ShareAction shareAction = new ShareAction(activity);
        // The array has one slot per bitmap in list order; an empty list gives a zero-length
        // array, which is still passed to withMedias.
        UMImage[] images = new UMImage[bitmaps.size()];
        for (int i = 0, size = bitmaps.size(); i < size; i++) {
            UMImage image = new UMImage(activity, bitmaps.get(i));
            // Each thumbnail is its own UMImage over the same bitmap as the full image.
            image.setThumb(new UMImage(activity, bitmaps.get(i)));  //缩略图
            images[i] = image;
        }
        shareAction.withMedias(images);
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                listener.shareSuccess();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                listener.shareFailed();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                listener.shareCanceled();
            }
        });
        final int option = (int) type;
        switch (option) {
            case SHARE_WECHAT_MOMENT:
                shareWechatMoment(shareAction);
                break;
            case SHARE_WECHAT:
                shareWechat(shareAction);
                break;
            case SHARE_QQ:
                shareQQ(shareAction);
                break;
            case SHARE_QZONE:
                shareQZone(shareAction);
                break;
            case SHARE_WEIBO:
                shareWeibo(shareAction);
                break;
            case COPY_LINK:
                break;
        }
        shareAction.share();
    }

    /**
     * Builds a link card: the UMWeb carries url, title and desc, and its thumbnail comes from
     * image or, when image is null or empty, from the local resource id.
     */
    private static ShareAction generateShareArticle(final Activity activity, final String url, final String title, final String desc, final String image, final int localDefImage) {
        ShareAction shareAction = new ShareAction(activity);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(desc);//描述
        // Example: image "" picks new UMImage(activity, localDefImage), while any non-empty string
        // is handed to the string constructor unchanged.
        UMImage umImage = TextUtils.isEmpty(image) ? new UMImage(activity, localDefImage) : new UMImage(activity, image);

        web.setThumb(umImage);  //缩略图
        shareAction.withMedia(web);

        return shareAction;
    }

    /**
     * Composes the clipboard text for shareGood: the title in 【】, then the url, then a fixed
     * instruction phrase, with a second phrase wrapping desc added only when desc is non-empty.
     */
    private static String generateShareTxtGood(String title, String desc, String url) {
        String shareTxt = "【" + title + "】" + url + "点击链接，再选择浏览器\u5491\u959e；";

        // Example: title "Cup", url "u" and desc "" give "【Cup】u" plus the first phrase; a
        // non-empty desc also appends the phrase containing desc.
        if (!TextUtils.isEmpty(desc)) {
            shareTxt += "或\u5fa9·制这段描述" + desc + "后到👉淘♂寳♀👈";
            return shareTxt;
        }

        return shareTxt;
    }

    /**
     * Each shareX helper only sets the SHARE_MEDIA target on the action it is given; here
     * SHARE_WECHAT_MOMENT becomes WEIXIN_CIRCLE.
     */
    private static void shareWechatMoment(final ShareAction shareAction) {
        shareAction
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private static void shareWechat(final ShareAction shareAction) {
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
    }

    private static void shareQQ(final ShareAction shareAction) {
        shareAction.setPlatform(SHARE_MEDIA.QQ);
    }

    private static void shareQZone(final ShareAction shareAction) {
        shareAction.setPlatform(SHARE_MEDIA.QZONE);
    }

    /**
     * SHARE_WEIBO maps to the SINA platform.
     */
    private static void shareWeibo(final ShareAction shareAction) {
        shareAction.setPlatform(SHARE_MEDIA.SINA);
    }

    /**
     * Copies just the bracketed title and the url, with no description; title "News" and url "u"
     * give "【News】u".
     */
    private static void copyLink(String title, String url) {
        String text = "【" + title + "】" + url;
        ClipBoardUtils.copyText(text);
    }

    /**
     * Callbacks for share results: onLinkCopy follows a successful clipboard write, shareFailed
     * covers both copy exceptions and SDK errors, and shareSuccess and shareCanceled come only
     * from imgShare and multiImgShare.
     */
    public interface OnShareListener {

        void onLinkCopy();

        void shareSuccess();

        void shareFailed();

        void shareCanceled();
    }

    /**
     * The host activity calls this from its own onActivityResult so that UMShareAPI gets the
     * request code, result code and data.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, Context context) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 打开微信
     */
    public static void openWeChat(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, and the method then returns without starting anything.
        Intent launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        if (launchIntent == null) {
            return;
        }
        // A fresh MAIN/LAUNCHER intent aimed at the resolved component opens the app as if from
        // the home screen, and FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(launchIntent.getComponent());
        activity.startActivity(intent);
    }

    /**
     * 打开QQ
     */
    public static void openQQ(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        // Same steps as openWeChat, for the package named here.
        Intent launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq");
        if (launchIntent == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(launchIntent.getComponent());
        activity.startActivity(intent);
    }
}
