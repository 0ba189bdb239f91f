/*
 * Sets MyWalletActivity.isBindAliPay from the launching intent's boolean extra of the same name.
 * The field keeps its current value when the extra is absent. The serialization service is looked
 * up, but this injection does not use it.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyWalletActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyWalletActivity substitute = (MyWalletActivity)target;
    substitute.isBindAliPay = substitute.getIntent().getBooleanExtra("isBindAliPay", substitute.isBindAliPay);
  }
}
