/*
 * Declares the view and presenter pair for opening a shop. The presenter loads audit data, uploads
 * images by position and submits the shop photos. The view receives the audit bean and a callback
 * when the submission succeeds.
 */
package com.zalnovio.cbds.module.leader.mvp;

import com.zalnovio.cdbs.domain.bean.response.merchant.MechantAuditBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface LeaderOpenShopContract {
  interface View extends BaseView {

    void  getAuditDataSuccese(MechantAuditBean mechantAuditBean);

    void  postPhotoSuccese();

  }

  abstract class Presenter extends BasePresenter<LeaderOpenShopContract.View> {
    public Presenter(LeaderOpenShopContract.View  view) {
      super(view);
    }

    public abstract void getShopAudit();

    public abstract void postShopPhoto(boolean isupBusinessLicense,
        boolean isupShopPhoto,int shopType);

    public abstract void upload(String filePath,int position);


  }
}
