/*
 * Fills MerchantOrderActivity's shopId and pos from the launching intent's extras named "shopId"
 * and "pos".
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantOrderActivity substitute = (MerchantOrderActivity)target;
    // The field's current value is the fallback, so a missing extra leaves the field unchanged.
    substitute.shopId = substitute.getIntent().getLongExtra("shopId", substitute.shopId);
    substitute.pos = substitute.getIntent().getIntExtra("pos", substitute.pos);
  }
}
