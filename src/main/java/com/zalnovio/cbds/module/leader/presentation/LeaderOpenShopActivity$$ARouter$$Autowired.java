/*
 * Copies the integer "shopType" intent extra into a LeaderOpenShopActivity's shopType field when
 * ARouter injects it, using the field's current value as the default when the extra is absent.
 */
package com.zalnovio.cbds.module.leader.presentation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LeaderOpenShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LeaderOpenShopActivity substitute = (LeaderOpenShopActivity)target;
    substitute.shopType = substitute.getIntent().getIntExtra("shopType", substitute.shopType);
  }
}
