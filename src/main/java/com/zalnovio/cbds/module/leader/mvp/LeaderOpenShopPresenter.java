/*
 * Drives the open-shop screen. It loads the shop audit record and tracks chosen images by slot,
 * with 0 for the business licence and 1 for the shop front, then submits their uploaded paths. It
 * also acts as the upload presenter's view, so that presenter's loading, toast, context and
 * lifecycle calls are forwarded to this presenter's own view. The slot map is shared by upload,
 * putImage, delectPath and postShopPhoto, so images must be registered there before postShopPhoto
 * can pass its checks.
 */
package com.zalnovio.cbds.module.leader.mvp;

import android.content.Context;
import android.text.TextUtils;

import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cbds.module.upload.mvp.UploadContract;
import com.zalnovio.cbds.module.upload.mvp.UploadPresenter;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantPhotoReq;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantAuditBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.cdbs.rxretrofit.subscriber.ApiObserver;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderOpenShopPresenter extends LeaderOpenShopContract.Presenter  implements UploadContract.View {

  private IMerchantRepository mRepository = new MerchantRepositoryImpl();

  /**
   * Label for the slot last checked by isImageStatusSuccess, reused in its toasts.
   */
  private String msg="";
  /**
   * Maps a slot index to the file key given to the upload presenter; postShopPhoto reads the same
   * key both to check upload status and to fetch the uploaded path.
   */
  private Map<Integer, String> map =new HashMap<>();
  private UploadPresenter uploadPresenter;

  public LeaderOpenShopPresenter(  LeaderOpenShopContract.View  view) {
    super(view);
    // Passes this presenter as the upload view, so upload dialogs and toasts surface through
    // mView.
    uploadPresenter=new UploadPresenter(this);
    }

  @Override
  public void getShopAudit() {
     RxRetroHttp.composeRequest(mRepository.getShopAudit(),mView).
         subscribe(new ApiObserver<MechantAuditBean>(mView) {
           @Override
           protected void success(MechantAuditBean data) {
              mView.getAuditDataSuccese(data);
           }

           @Override
           protected void error(Throwable msg) {
             mView.showToast(msg.getMessage());
           }
         });

  }


  @Override
  public void postShopPhoto(boolean isupBusinessLicense, boolean isupShopPhoto,int shopType) {

    // Index i in this list matches slot key i in map, so the flags must stay in licence,
    // shop-photo order. Example: with (true, false) only slot 0 is checked; if map has no key 0,
    // the user is told to upload it first and no request is sent.
    List<Boolean> boolList= Arrays.asList(isupBusinessLicense, isupShopPhoto);
    for (int i = 0; i <boolList.size() ; i++) {
      String url=map.get(i);
     if(boolList.get(i)){
       if(!isImageStatusSuccess(i,url) ){
         return;
       }
     }else{
       continue;
     }
    }
    MerchantPhotoReq merchantPhotoReq=new MerchantPhotoReq();
    merchantPhotoReq.setShopType(shopType);
    // Both slots are sent even when their flag was false, each resolved to a server path by the
    // upload presenter from the local key.
    merchantPhotoReq.setBusinessLicense(uploadPresenter.getUploadPath(map.get(0)));
    merchantPhotoReq.setShopFacade(uploadPresenter.getUploadPath(map.get(1)));
    RxRetroHttp.composeRequest(mRepository.postShopPhoto(merchantPhotoReq),mView)
        .subscribe(new ApiObserver<CBApiResult>(mView) {
          @Override
          protected void success(CBApiResult data) {
            mView.postPhotoSuccese();
          }

          @Override
          protected void error(Throwable msg) {
            super.error(msg);
               mView.showToast(msg.getMessage());
          }
        });
  }

  /**
   * Records a slot whose image already has a url and reports that url to the upload presenter as a
   * successful upload.
   */
  public void putImage(int position,String url){
    map.put(position,url);
    uploadPresenter.uploadSuccess(url);
  }

  /**
   * Forgets the slot, so a later postShopPhoto with that slot's flag set stops with the "upload
   * first" toast.
   */
  public void delectPath(int position){
    map.remove(position);

  }
   /**
    * Starts the upload and then stores the local file path as the slot key; the status check and
    * the final path lookup are both keyed by this path.
    */
   @Override
  public void upload(String filePath,int position) {
       uploadPresenter.uploadshopImg(filePath,position);
    map.put(position,filePath);
   }

  /**
   * These upload callbacks do nothing; completion is seen only when isImageStatusSuccess queries
   * the upload status.
   */
  @Override
  public void uploadSuccess(String url, String path, int position) {

  }

  @Override
  public void uploadSuccess(String url, String path) {

  }

  @Override
  public void uploadFailed(String url) {
  }

  /**
   * The view methods from here on forward to mView, so the upload presenter's UI calls reach the
   * screen.
   */
  @Override
  public Context getContext() {
    return mView.getContext();
  }

  @Override
  public void showLoading(String message) {
    mView.showLoading(message);
  }

  @Override
  public void showLoading(int messageId) {
    mView.showLoading(messageId);
  }

  @Override
  public void showToast(int messageId) {
    mView.showToast(messageId);
  }

  @Override
  public Object customFunctionCall(Object param) {
    return mView.customFunctionCall(param);
  }

  @Override
  public void showLoading() {
    mView.showLoading();
  }

  @Override
  public void dismissLoading() {
    mView.dismissLoading();
  }

  @Override
  public void showToast(String msg) {
    mView.showToast(msg);
  }

  @Override
  public <T> LifecycleTransformer<T> getLifecycleTransformer() {
    return mView.getLifecycleTransformer();
  }


  /**
   * Returns true only when key is non-empty and its status is not 0, 2 or -1, and shows a toast
   * for the first failing case. A position other than 0 or 1 keeps the label from the previous
   * call.
   */
  public boolean isImageStatusSuccess(int pos,String key){
   switch (pos){
     case 0:
     msg="营业执照照片";
          break;
       case 1:
         msg="门店照片";
         break;


   }
    // upload status: 0 = still uploading, 2 or -1 = failed
    if(TextUtils.isEmpty(key)){
      mView.showToast("请先上传"+msg);
      return false;
    }else if(uploadPresenter.getUploadStatus(key)==0){
      mView.showToast(msg+"上传未完成");
      return false;
    }else if(uploadPresenter.getUploadStatus(key)==2||
        uploadPresenter.getUploadStatus(key)==-1
    ){
      mView.showToast(msg+"上传失败");
      return false;
    }else{
      return  true;
    }
  }
}
