/*
 * Injects the launch argument into a ShopPaySuccesActivity. inject first looks up ARouter's
 * SerializationService, then casts the target and copies the Parcelable intent extra keyed
 * "scanQrBean" into its scanQrBean field.
 */
package com.zalnovio.cbds.module.shop.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;

public class ShopPaySuccesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any other target type throws ClassCastException, and a missing extra leaves scanQrBean null.
    ShopPaySuccesActivity substitute = (ShopPaySuccesActivity)target;
    substitute.scanQrBean = (ScanQrBean) substitute.getIntent().getParcelableExtra("scanQrBean");
  }
}
