/*
 * ARouter injector that, when inject is called with a PromotionProfitActivity, copies the
 * launching Intent's long extra "itemId" into the activity's itemId field.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PromotionProfitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PromotionProfitActivity substitute = (PromotionProfitActivity)target;
    // If the Intent has no "itemId" extra, the field keeps the value it already held.
    substitute.itemId = substitute.getIntent().getLongExtra("itemId", substitute.itemId);
  }
}
