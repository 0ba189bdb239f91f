/*
 * Runs the shop-profile screen: it loads shop info and picks which view callback to fill, toggles
 * the shop open or closed, and validates the edit form before saving it. Image and video uploads
 * go to an internal UploadPresenter that reports to a separate upload view. editShopInfo reads
 * that presenter's status and path for each key, so a save is sent only after the head image and
 * every shop photo have finished uploading, with local keys replaced by uploaded paths. After a
 * successful save or toggle, getShopInfo runs again so the view shows the server's state.
 */
package com.zalnovio.cbds.module.shop.mvp;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.zalnovio.cbds.module.shop.data.repository.IShopRepository;
import com.zalnovio.cbds.module.shop.data.repository.ShopRepositoryImpl;
import com.zalnovio.cbds.module.upload.mvp.UploadContract;
import com.zalnovio.cbds.module.upload.mvp.UploadPresenter;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil;
import com.zalnovio.cdbs.domain.bean.request.shop.ShopEditRequest;
import com.zalnovio.cdbs.domain.bean.response.shop.ShopInfoResponse;
import com.zalnovio.cdbs.mvpbase.utils.DateUtil;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.zalnovio.libs.widgets.edit.ClearEditText;
import com.ypx.imagepicker.bean.ImageItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShopPresenter extends ShopContract.Presenter {

    /**
     * Repository created per presenter instance; every network call in this class goes through it.
     */
    private IShopRepository mRepository = new ShopRepositoryImpl();

    /**
     * Parses the yyyy-MM-dd text of the activity start date, and is passed to DateUtil.getLastTime
     * for the end date.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private boolean isClick = false;

    //上传图片
    private UploadPresenter uploadPresenter;

    /**
     * The upload presenter reports to uploadView rather than the shop view, and this class later
     * queries it for the status and path of each key.
     */
    public ShopPresenter(ShopContract.View view, UploadContract.View uploadView) {
        super(view);
        uploadPresenter = new UploadPresenter(uploadView);

    }

    /**
     * Starts one upload per path in list order; an empty list starts none.
     */
    public void upload(List<String> mPathList) {
        for (String path : mPathList) {
            uploadPresenter.uploadImg(path);
        }
    }

    public void upload(String path) {
        uploadPresenter.uploadImg(path);
    }

    /**
     * notifyPosition is passed through unchanged to the upload presenter.
     */
    public void upload(String path, int notifyPosition) {
        uploadPresenter.uploadImg(path, notifyPosition);
    }

    public void uploadVideo(String path) {
        uploadPresenter.uploadVideo(path);

    }

    //返回上传状态
    public int getUploadStatus(String key) {
        // editShopInfo treats 1 as uploaded, 0 as still uploading, and 2 or -1 as failed.
        return uploadPresenter.getUploadStatus(key);
    }

    /**
     * 获取店铺信息
     */
    public void getShopInfo() {
        RxRetroHttp.composeRequest(mRepository.getShopInfo(), mView)
                .subscribe(new CBApiObserver<ShopInfoResponse>(mView, true, false) {

                    @Override
                    protected void success(ShopInfoResponse response) {
                        // A non-empty head image, name or telephone counts as an existing shop.
                        // Otherwise, including a null response, successShopUpdate gets the
                        // response so it can set up a blank form. Example: a response with only
                        // the name "A" set goes to successShopInfo.
                        if (response != null && (!TextUtils.isEmpty(response.getHeadImage())
                                || !TextUtils.isEmpty(response.getName())
                                || !TextUtils.isEmpty(response.getTelephone()))) {
                            mView.successShopInfo(response);
                        } else {
                            mView.successShopUpdate(response);
                        }
                    }
                });
    }


    /**
     * 门店恢复营业
     */
    public void onlineShop() {
        RxRetroHttp.composeRequest(mRepository.onlineShop(), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {

                    @Override
                    protected void success(CBApiResult response) {
                        mView.showToast("店铺已开启");
                        // Reloads so the view reflects the new open state.
                        getShopInfo();
                    }
                });
    }

    /**
     * 门店停止营业
     */
    public void offlineShop() {
        RxRetroHttp.composeRequest(mRepository.offlineShop(), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {

                    @Override
                    protected void success(CBApiResult response) {
                        mView.showToast("店铺已关闭");
                        // Reloads so the view reflects the new closed state.
                        getShopInfo();
                    }
                });
    }

    /**
     * Forwards the key to the upload presenter; editShopInfo calls this with the uploaded
     * head-image path.
     */
    public void uploadSuccess(String key) {
        uploadPresenter.uploadSuccess(key);
    }

    public void removeImage(String key) {
        uploadPresenter.deleteImage(key);
    }

    /**
     * 编辑保存门店信息
     */

    public void editShopInfo(EditText etShopName, EditText etShopPhone, TextView tvAddress,
                             ClearEditText etCustDetailAddr, EditText etPerCapitaConsumption,
                             TextView tvShopTimeStart, TextView tvShopTimeEnd, EditText etShopActivityDesc, EditText etAutograph, List<ImageItem> mImageItems, ShopEditRequest request, Integer status) {
        // Every input is read and trimmed up front. request must already hold the head-image key,
        // the location and any region code, and status must be non-null because it is unboxed
        // below.
        String name = etShopName.getText().toString().trim();
        String phone = etShopPhone.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        String detailAddress = etCustDetailAddr.getText().toString().trim();
        String tvShopTimeStarts = tvShopTimeStart.getText().toString().trim();
        String tvShopTimeEnds = tvShopTimeEnd.getText().toString().trim();
        String etShopActivityDescs = etShopActivityDesc.getText().toString().trim();
        String etPerCapitaConsumptions = etPerCapitaConsumption.getText().toString().trim();
        String autograph = etAutograph.getText().toString().trim();
        // request's head image holds the upload key, and both that key and the path mapped to it
        // must be non-empty.
        if (TextUtils.isEmpty(request.getHeadImage()) || TextUtils.isEmpty(uploadPresenter.getUploadPath(request.getHeadImage()))) {
            mView.showToast("请上传门店头像");
            return;
        } else {
            if (uploadPresenter.getUploadStatus(request.getHeadImage()) == 0) {
                mView.showToast("上传门店头像中");
                return;
            } else if (uploadPresenter.getUploadStatus(request.getHeadImage()) == 2 || uploadPresenter.getUploadStatus(request.getHeadImage()) == -1) {
                mView.showToast("上传失败，请重新选择门店头像");
                return;
            } else {
                // The key is replaced with the uploaded path before the remaining checks. An early
                // return below therefore leaves request holding the path, and uploadSuccess
                // receives the path rather than the key.
                request.setHeadImage(uploadPresenter.getUploadPath(request.getHeadImage()));
                uploadSuccess(request.getHeadImage());
            }
        }
        if (TextUtils.isEmpty(name)) {
            mView.showToast("请输入店名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            mView.showToast("请输入电话");
            return;
        }
        // Non-empty numbers that RegexUtils.isMobileSimple rejects stop here.
        if (!RegexUtils.isMobileSimple(phone)) {
            mView.showToast("请输入正确的手机号");
            return;
        }
        // A missing location, or a latitude or longitude of exactly 0, counts as unset.
        if (request.getLocation() == null || request.getLocation().getLat() == 0 || request.getLocation().getLng() == 0) {
            mView.showToast("请选择门店地址");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            mView.showToast("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            mView.showToast("请输入详细地址");
            return;
        }
        // An empty region code falls back to the cached city code.
        if (TextUtils.isEmpty(request.getRegionCode())) {
            request.setRegionCode(LocationCacheUtil.getCityCode());
        }
        request.setName(name);
        // The two parts are joined with no separator, so "Main St" and "No. 5" become "Main StNo.
        // 5".
        request.setAddress(address + detailAddress);
        request.setTelephone(phone);
        // An empty signature is sent as null, not as an empty string.
        if (!TextUtils.isEmpty(autograph)) {
            request.setAutograph(autograph);
        } else {
            request.setAutograph(null);
        }

        // At least one shop image is required; otherwise the final else shows a prompt and nothing
        // is sent.
        if (mImageItems != null && mImageItems.size() > 0) {
            List<String> photoPaths = new ArrayList<>();
            for (ImageItem imageItem : mImageItems) {
                // Each image is looked up by its video image URI. An uploaded image adds its path,
                // and an uploading or failed one aborts the save. Any other status is skipped
                // without a prompt.
                if (uploadPresenter.getUploadStatus(imageItem.getVideoImageUri()) == 1) {
                    photoPaths.add(uploadPresenter.getUploadPath(imageItem.getVideoImageUri()));
                } else if (uploadPresenter.getUploadStatus(imageItem.getVideoImageUri()) == 0) {
                    mView.showToast("上传门店图片中");
                    return;
                } else if (uploadPresenter.getUploadStatus(imageItem.getVideoImageUri()) == 2 || uploadPresenter.getUploadStatus(imageItem.getVideoImageUri()) == -1) {
                    mView.showToast("上传失败，请重新选择门店图片");
                    return;
                }
            }
            request.setPhotos(photoPaths);
            // Status 0 clears both the activity and per-capita spending; any other value sends
            // them.
            if (status != 0) {
                request.setPerCapitaConsumption(etPerCapitaConsumptions);
                // The literal label texts count as no date chosen.
                if (tvShopTimeStarts.equals("开始时间")) {
                    tvShopTimeStarts = "";
                }
                if (tvShopTimeEnds.equals("结束时间")) {
                    tvShopTimeEnds = "";
                }
                // An activity is built only when at least one of start, end or description is
                // present.
                if (!TextUtils.isEmpty(tvShopTimeStarts) || !TextUtils.isEmpty(tvShopTimeEnds) || !TextUtils.isEmpty(etShopActivityDescs)) {
                    ShopEditRequest.ActivityBean activityBean = new ShopEditRequest.ActivityBean();
                    if (!TextUtils.isEmpty(tvShopTimeStarts)) {
                        Date date = null;
                        try {
                            date = dateFormat.parse(tvShopTimeStarts);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The begin time is local midnight of the start date, in epoch
                        // milliseconds.
                        activityBean.setBeginTime(date.getTime());
                    }

                    if (!TextUtils.isEmpty(tvShopTimeEnds)) {
                        activityBean.setEndTime(DateUtil.getLastTime(tvShopTimeEnds, dateFormat));
                    }

                    if (!TextUtils.isEmpty(etShopActivityDescs)) {
                        activityBean.setDescription(etShopActivityDescs);
                    } else {
                        activityBean.setDescription("");
                    }

                    // With both dates but no description, it asks for the description. With either
                    // date missing, it asks for the times to be completed. When all three are
                    // present it falls through. Example: a description alone gives the time
                    // prompt. Any early return discards the bean.
                    if (TextUtils.isEmpty(tvShopTimeStarts) || TextUtils.isEmpty(tvShopTimeEnds) || TextUtils.isEmpty(etShopActivityDescs)) {
                        if (!TextUtils.isEmpty(tvShopTimeStarts) && !TextUtils.isEmpty(tvShopTimeEnds)) {
                            if (TextUtils.isEmpty(etShopActivityDescs)) {
                                mView.showToast("请输入门店活动描述");
                                return;
                            }
                        } else {
                            mView.showToast("请完善门店活动时间");
                            return;
                        }
                    } else {
                        if (tvShopTimeStarts.equals(tvShopTimeEnds)) {
                            activityBean.setEndTime(DateUtil.getLastTime(tvShopTimeEnds, dateFormat));
                        }
                    }
                    request.setActivity(activityBean);
                } else {
                    request.setActivity(null);
                }
            } else {
                request.setActivity(null);
                request.setPerCapitaConsumption(null);
            }

            // Sends the edited request. On success it reports and reloads the shop info, and an
            // error shows its message after the observer's own handling.
            RxRetroHttp.composeRequest(mRepository.editShopInfo(request), mView)
                    .subscribe(new CBApiObserver<CBApiResult>(mView, true, false) {

                        @Override
                        protected void success(CBApiResult response) {
                            mView.showToast("门店信息上传成功");
                            getShopInfo();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.showToast("错误：" + e.getMessage());
                        }
                    });
        } else {
            mView.showToast("至少选择1张门店图片");
        }
    }
}
