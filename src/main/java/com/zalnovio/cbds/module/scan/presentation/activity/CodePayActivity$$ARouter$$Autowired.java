/*
 * Copies the "data" Parcelable extra from a CodePayActivity's intent into its data field when
 * inject is called with that activity.
 */
package com.zalnovio.cbds.module.scan.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;

public class CodePayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CodePayActivity substitute = (CodePayActivity)target;
    // An intent without the "data" extra leaves data null, and CodePayActivity.onCreate reads it
    // at once.
    substitute.data = (ScanQrBean) substitute.getIntent().getParcelableExtra("data");
    
  }
}
