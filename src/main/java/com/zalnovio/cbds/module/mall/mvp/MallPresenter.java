/*
 * Drives the mall home screen. requestMallInfo starts the category and banner requests side by
 * side, and the banner response also supplies the tutorial URL that navigateToVideo needs.
 * checkGood sends the clipboard text to the item check service. It then opens super search, hands
 * the item to the view, or shows a tip dialog. Call requestMallInfo before navigateToVideo, since
 * the URL stays null until the banner arrives.
 */
package com.zalnovio.cbds.module.mall.mvp;

import android.text.TextUtils;

import com.zalnovio.cbds.module.mall.data.repository.IMallRepository;
import com.zalnovio.cbds.module.mall.data.repository.MallRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.mall.MallBanner;
import com.zalnovio.cdbs.domain.bean.response.mall.MallCategoryResponse;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGood;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.zalnovio.libs.util.ClipBoardUtils;
import com.zalnovio.libs.widgets.dialog.TipDialog;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

public class MallPresenter extends MallContract.Presenter {

    private IMallRepository mRepository = new MallRepositoryImpl();

    private String videoUrl;

    public MallPresenter(MallContract.View view) {
        super(view);
    }

    @Override
    public void requestMallInfo() {
        RxRetroHttp.composeRequest(mRepository.getMallCat(), mView)
                .subscribe(new CBApiObserver<MallCategoryResponse>(mView) {
                    @Override
                    protected void success(MallCategoryResponse data) {
                        mView.setCategory(data.getCatItems());
                    }
                });
        RxRetroHttp.composeRequest(mRepository.getMallBanner(), mView)
                .subscribe(new CBApiObserver<MallBanner>() {
                    @Override
                    protected void success(MallBanner data) {
                        mView.setBanner(data.getBanners());
                        // Stored for navigateToVideo; a later banner load overwrites it.
                        videoUrl = data.getUrlTutorialH5();
                    }
                });
    }

    @Override
    public void checkGood() {
        CharSequence clipBoardData = ClipBoardUtils.getText();
        // A null or empty clipboard sends no request at all.
        if (clipBoardData != null) {
            String keyWord = clipBoardData.toString();
            if (!TextUtils.isEmpty(keyWord)) {
                RxRetroHttp.composeRequest(mRepository.getGoodCheck(keyWord), mView)
                        .subscribe(new CBApiObserver<MallGood>() {
                            @Override
                            protected void success(MallGood data) {
                                LogUtil.i("checkGood：data:" + data);
                                if (data != null && !TextUtils.isEmpty(data.getTitle())) {
                                    // searchType 1 sends the raw clipboard text to super search
                                    // instead of showing the item.
                                    if (data.getSearchType() == 1) {
                                        Navigation.navigateToSuperSearch(keyWord);
                                        // Every success branch empties the clipboard, so the next
                                        // checkGood finds empty text and makes no request. After
                                        // an error the text stays, and a later call checks it
                                        // again.
                                        ClipBoardUtils.copyText("");
                                    } else {
                                        ClipBoardUtils.copyText("");
                                        mView.goodChecked(data);
                                    }
                                } else {
                                    // Reached when the response is null or has an empty title.
                                    ClipBoardUtils.copyText("");
                                    TipDialog.with(mView.getContext())
                                            .title("检测到不可转换的商品")
                                            .message("您复制的商品已下架或未加入淘宝客\n暂时无法完成转链")
                                            .yesText("我知道了")
                                            .show();
                                }
                            }
                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                LogUtil.i("checkGood：error:" + throwable.getMessage());
                            }
                        });
            }
        }

    }

    @Override
    public void navigateToVideo() {
        // Does nothing until a banner response has set a non-empty URL.
        if (!TextUtils.isEmpty(videoUrl)) {
            Navigation.navigateToWeb(videoUrl, "视频介绍");
        }
    }
}
