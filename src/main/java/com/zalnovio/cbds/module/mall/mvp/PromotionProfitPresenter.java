/*
 * Fetches promotion details for one good and keeps the parts the share screen reads afterwards. A
 * successful response refills the picture list, stores the share address and then notifies the
 * view. So getPics, getSelectPics and getShareUrl reflect the latest reply only once that callback
 * has run. Share and copy targets are fixed lists built locally.
 */
package com.zalnovio.cbds.module.mall.mvp;

import android.graphics.Bitmap;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.mall.data.repository.IMallRepository;
import com.zalnovio.cbds.module.mall.data.repository.MallRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.mall.MallPromotionProfit;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PromotionProfitPresenter extends PromotionProfitContract.Presenter {
    private IMallRepository mRepository = new MallRepositoryImpl();
    /**
     * Filled in the constructor with two entries in a fixed order and not changed afterwards.
     */
    private final List<ShareData> mShareDatas = new ArrayList<>();
    private final List<PicData> mPics;
    /**
     * Reused by getSelectPics: each call clears and refills this same list, so a list obtained
     * earlier changes on the next call.
     */
    private List<PicData> mSelectPics;
    private List<CopyData> mCopyDatas;
    /**
     * Null until the first successful promotion request.
     */
    private String mShareUrl;

    public PromotionProfitPresenter(PromotionProfitContract.View view) {
        super(view);
        mShareDatas.add(new ShareData(R.mipmap.share_wechat, "微信", 1));
        mShareDatas.add(new ShareData(R.mipmap.share_wechat_moment, "朋友圈", 0));
        mPics = new ArrayList<>();
        mSelectPics = new ArrayList<>();
        mCopyDatas = new ArrayList<>();
    }

    @Override
    public List<ShareData> getShareDatas() {
        return mShareDatas;
    }

    @Override
    public List<PicData> getPics() {
        return mPics;
    }

    @Override
    public void reqPromotionInfo(long goodId) {
        Observable<MallPromotionProfit> promotionProfit = mRepository.getPromotionProfit(goodId);
        RxRetroHttp.composeRequest(promotionProfit, mView).subscribe(new CBApiObserver<MallPromotionProfit>(mView) {
            @Override
            protected void success(MallPromotionProfit bean) {
                // 封装图片集合
                mPics.clear();
                List<String> pictures = bean.getSmallImages();
                if (pictures != null && pictures.size() > 0)
                    for (int i = 0; i < pictures.size(); i++)
                        mPics.add(new PicData(pictures.get(i), i == 0));
                // 返回主打地址
                mShareUrl = bean.getRecomShareUrl();
                // Called last so the view sees the refreshed pictures and share address when
                // notified.
                mView.promotionProfitGet(bean);
            }
        });
    }

    @Override
    public String getShareUrl() {
        return mShareUrl;
    }

    @Override
    public List<PicData> getSelectPics() {
        // Rebuilt from the current public select flags, so flags toggled since the last call are
        // picked up.
        mSelectPics.clear();
        for (PicData pic : mPics)
            if (pic.select)
                mSelectPics.add(pic);
        return mSelectPics;
    }

    @Override
    public List<CopyData> getCopyDatas() {
        mCopyDatas.clear();
        // Rebuilt on every call, giving two new entries in the same order each time.
        mCopyDatas.add(new CopyData(R.mipmap.share_wechat, "去微信粘贴", 1));
        mCopyDatas.add(new CopyData(R.mipmap.share_qq, "去QQ粘贴", 2));
        return mCopyDatas;
    }

    public static class ShareData {
        public int shareDrawable;
        public String shareString;
        public int shareType;

        public ShareData(int shareDrawable, String shareString, int shareType) {
            this.shareDrawable = shareDrawable;
            this.shareString = shareString;
            this.shareType = shareType;
        }
    }

    public static class PicData {
        public String pic;
        public Bitmap bitmap;
        public boolean select;

        public PicData(String pic, boolean select) {
            this.pic = pic;
            this.select = select;
        }
    }

    public static class CopyData {
        public int shareDrawable;
        public String shareString;
        public int shareType;

        public CopyData(int shareDrawable, String shareString, int shareType) {
            this.shareDrawable = shareDrawable;
            this.shareString = shareString;
            this.shareType = shareType;
        }
    }
}
