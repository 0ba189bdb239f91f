/*
 * Fills CodePaySuccesActivity's money and scanQrBean from the "money" and "scanQrBean" intent
 * extras when inject is called.
 */
package com.zalnovio.cbds.module.scan.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;

public class CodePaySuccesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CodePaySuccesActivity substitute = (CodePaySuccesActivity)target;
    // With no "money" extra the field keeps its current value, which is 0 by default for a double
    // field.
    substitute.money = substitute.getIntent().getDoubleExtra("money", substitute.money);
    substitute.scanQrBean = (ScanQrBean) substitute.getIntent().getParcelableExtra("scanQrBean");
    
  }
}
