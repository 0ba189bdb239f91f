/*
 * Validates the add or edit coupon form and sends it to the server as a coupon publish request.
 * Image uploads go through a separate UploadPresenter that reports to its own view; this class
 * only reads the upload status and server path for each local path key. editCoupon reads every
 * field, checks the values in a fixed order, and fills the caller's MerchantCouponEditReq. It
 * stops at the first problem and shows a toast. Only when the icon and every shop image have
 * uploaded does it post the request. On success it finishes the view as an Activity and posts an
 * EventBus event so coupon detail screens refresh.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cbds.module.upload.mvp.UploadContract;
import com.zalnovio.cbds.module.upload.mvp.UploadPresenter;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantCouponEditReq;
import com.zalnovio.cdbs.domain.event.merchant.RefreshCouponDetailEvent;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.ypx.imagepicker.bean.ImageItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MerchantAddCouponPresenter extends MerchantAddCouponContract.Presenter{
    private IMerchantRepository mRepository;
    private UploadPresenter uploadPresenter;
    /**
     * Backend type code, either set_meal or voucher. editCoupon overwrites it on every call, and
     * it later decides whether the set meal detail is required.
     */
    private String type="";
    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Uploads report to uploadView rather than to the coupon view, so upload progress and failures
     * reach whichever view the caller supplies.
     */
    public MerchantAddCouponPresenter(MerchantAddCouponContract.View view,UploadContract.View uploadView) {
        super(view);
        mRepository = new MerchantRepositoryImpl();
        uploadPresenter=new UploadPresenter(uploadView);
    }

    /**
     * Starts one upload per path. Each path becomes the key later used to look up its status and
     * server path.
     */
    public void upload(List<String> imgList) {
        for (String path : imgList) {
            uploadPresenter.uploadImg(path);
        }
    }
    public void upload(String path) {
        uploadPresenter.uploadImg(path);
    }

    public void upload(String path,int mediaType) {
        uploadPresenter.uploadImg(path,mediaType);
    }

    public void uploadVideo(String path) {
        uploadPresenter.uploadVideo(path);
    }

    public int getUploadStatus(String path){
       return uploadPresenter.getUploadStatus(path);
    }

    public void uploadSuccess(String path){
       uploadPresenter.uploadSuccess(path);
    }

    public void removeImage(String path){
        uploadPresenter.deleteImage(path);
    }


    /**
     * The check order is type, icon, title, pay amount, original price, commission, category,
     * quota, limit, amount parsing, set meal detail, usage rules, then shop images. Each failure
     * shows a toast and returns, and req may already hold values set before that point.
     */
    public void editCoupon(long shopId, long couponId, EditText titleEdit, EditText quotaEdit,
                           EditText payAmountEdit,
                           EditText tradeAmountEdit,EditText divideAmountEdit, TextView typeTv,
                           TextView categoryTv, EditText limitedEdit, EditText detailEdit,
                           TextView startDate,TextView endDate,EditText noteEdit,EditText copywritingEdit,
                           List<ImageItem> list,MerchantCouponEditReq req){
        String title=titleEdit.getText().toString().trim();
        String quota=quotaEdit.getText().toString().trim();
        String payAmount=payAmountEdit.getText().toString().trim();
        String tradeAmount=tradeAmountEdit.getText().toString().trim();
        String divideAmount=divideAmountEdit.getText().toString().trim();
        // This local type holds the label text and hides the field of the same name, which is why
        // the code below writes this.type.
        String type=typeTv.getText().toString().trim();
        String category=categoryTv.getText().toString().trim();
        String limited=limitedEdit.getText().toString().trim();
        String detail=detailEdit.getText().toString().trim();
        String start=startDate.getText().toString().trim();
        String end=endDate.getText().toString().trim();
        String note=noteEdit.getText().toString().trim();
        String copywriting=copywritingEdit.getText().toString().trim();

        if(TextUtils.isEmpty(type)){
            mView.showToast("请选择卡券类型");
            return;
        }
        // Any label other than the set meal label, including unexpected text, is sent as voucher.
        if("套餐券".equals(type)){
            this.type="set_meal";
            req.setType(this.type);
        }else {
            this.type="voucher";
            req.setType(this.type);
        }

        // req.getIcon() must already hold the local path key, and the upload presenter must know a
        // server path for it. Status 0 means still uploading, and 2 or -1 means failed; any other
        // status goes on.
        if(!TextUtils.isEmpty(req.getIcon())&&!TextUtils.isEmpty(uploadPresenter.getUploadPath(req.getIcon()))) {
            if (uploadPresenter.getUploadStatus(req.getIcon()) == 0) {
                mView.showToast("上传橱窗图中");
                return;
            } else if (uploadPresenter.getUploadStatus(req.getIcon()) == 2 || uploadPresenter.getUploadStatus(req.getIcon()) == -1) {
                mView.showToast("上传失败，请重新选择橱窗图");
                return;
            }
            // Swaps the local key for the server path, so from here the icon field holds the
            // uploaded path, and that path is then marked successful.
            req.setIcon(uploadPresenter.getUploadPath(req.getIcon()));
            uploadSuccess(req.getIcon());
        }else{
            mView.showToast("请上传橱窗图");
            return;
        }

        if(TextUtils.isEmpty(title)){
            mView.showToast("请输入标题");
            return;
        }

        if(TextUtils.isEmpty(payAmount)){
            mView.showToast("请输入支付金额");
            return;
        }

        if(TextUtils.isEmpty(tradeAmount)){
            mView.showToast("请输入原价");
            return;
        }

        if(TextUtils.isEmpty(divideAmount)){
            mView.showToast("请输入佣金");
            return;
        }

        if(TextUtils.isEmpty(category)){
            mView.showToast("请选择卡券分类");
            return;
        }
       // Only two labels are matched exactly; every other category text, including unexpected
       // labels, is sent as cosmetology.
       if("美食美味".equals(category)){
           req.setCategory("fine_food");
       }else if("休闲娱乐".equals(category)){
           req.setCategory("amusement");
       }else{
           req.setCategory("cosmetology");
       }
        if(TextUtils.isEmpty(copywriting)){
            req.setCopywriting("");
        }else{
            req.setCopywriting(copywriting);
        }


        // A couponId of 0 marks a new coupon, so the id is sent as null; any other value edits
        // that coupon.
        if(couponId!=0L){
            req.setId(couponId);
        }else{
            req.setId(null);
        }

        // An empty quota is sent as 0, and a typed 0 is refused. For example, "" gives 0, "0"
        // shows the toast, and "20" gives 20. Integer.parseInt accepts only whole numbers.
        if (StringUtils.isTrimEmpty(quota)) {
            req.setQuota(0);
        }else {
            if(Integer.parseInt(quota)==0){
                mView.showToast("库存不能为0");
                return;
            }
            req.setQuota(Integer.parseInt(quota));
        }
        // The purchase limit follows the same rule as the quota: empty is sent as 0, and an
        // explicit 0 is refused.
        if (StringUtils.isTrimEmpty(limited)) {
           req.setLimited(0);
        }else {
            if(Integer.parseInt(limited)==0){
                mView.showToast("限购不能为0");
                return;
            }
            req.setLimited(Integer.parseInt(limited));
        }
        // These are parsed only after the empty checks above; text that is no number, such as a
        // lone decimal point, is refused.
        try {
            req.setDivideAmount(Double.parseDouble(divideAmount));
            req.setTradeAmount(Double.parseDouble(tradeAmount));
            req.setPayAmount(Double.parseDouble(payAmount));
        } catch (NumberFormatException e) {
            mView.showToast("请输入正确的金额");
            return;
        }
        req.setTitle(title);
        req.setShopId(shopId);

        // The text view shows the placeholder label until a date is picked, so the placeholder,
        // like empty text, sends no start time.
        if (!StringUtils.isTrimEmpty(start)) {
            if("开始时间".equals(start)){
                req.setStartTime(null);
            }else{
                req.setStartTime(start);
            }
        } else {
           req.setStartTime(null);
        }

        // Same rule as the start time: the placeholder or empty text means no end time.
        if (!StringUtils.isTrimEmpty(end)) {
            if("结束时间".equals(end)){
                req.setEndTime(null);
            }else{
                req.setEndTime(end);
            }
        } else {
           req.setEndTime(null);
        }

       // Detail is required and set only for set meals; for a voucher req.setDetail is not called,
       // so req keeps any earlier detail.
       if("set_meal".equals(this.type)){
           if(TextUtils.isEmpty(detail)){
               mView.showToast("请输入套餐详情");
               return;
           }else{
               req.setDetail(detail);
           }
        }

        if(TextUtils.isEmpty(note)){
            mView.showToast("请输入使用规则");
            return;
        }else{
            req.setNote(note);
        }



        // A null or empty list skips the request and shows the toast at the end.
        if (list != null&&list.size() > 0) {
            List<String> paths = new ArrayList<>();
            // Every image is checked by its video or image URI. Status 1 adds its server path in
            // list order. Status 0 or a failure stops the submit. Any other status is skipped
            // without adding a path.
            for (ImageItem item : list){
                if(uploadPresenter.getUploadStatus(item.getVideoImageUri())==1){
                    paths.add(uploadPresenter.getUploadPath(item.getVideoImageUri()));
                    continue;
                }
                if(uploadPresenter.getUploadStatus(item.getVideoImageUri())==0){
                    mView.showToast("上传门店图片中");
                    return;
                }
                if(uploadPresenter.getUploadStatus(item.getVideoImageUri())==2||uploadPresenter.getUploadStatus(item.getVideoImageUri())==-1){
                    mView.showToast("上传失败，请重新选择门店图片");
                    return;
                }

            }
            req.setMedia(paths);

            // composeRequest ties the call to the view's lifecycle.
            RxRetroHttp.composeRequest(mRepository.postPushCoupon(req), mView).subscribe(new CBApiObserver<CBApiResult>(mView, true, false) {
                @Override
                protected void success(CBApiResult cbApiResult) {
                    mView.showToast("请耐心等待审核结果");
                    ((Activity) mView).finish();
                    EventBus.getDefault().post(new RefreshCouponDetailEvent());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The error message is shown after the base observer has handled the error.
                    mView.showToast("错误：" + e.getMessage());
                }
            });

        } else {
            mView.showToast("至少选择1张门店图片");
        }
    }


    /**
     * Whatever is set here is replaced by the next editCoupon call, which derives the type from
     * the label.
     */
    public void setCouponType(String type){
        this.type=type;
    }

}
