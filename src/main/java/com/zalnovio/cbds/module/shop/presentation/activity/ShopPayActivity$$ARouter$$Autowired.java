/*
 * Copies the Parcelable extra named "data" from ShopPayActivity's launch intent into its data
 * field. If the intent has no such extra, data ends up null.
 */
package com.zalnovio.cbds.module.shop.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;

public class ShopPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives anything other than a ShopPayActivity.
    ShopPayActivity substitute = (ShopPayActivity)target;
    substitute.data = (ScanQrBean) substitute.getIntent().getParcelableExtra("data");
  }
}
