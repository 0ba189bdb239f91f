/*
 * Copies the "money" double extra from the launching Intent into a RedPaySuccesActivity that is
 * passed in as a plain Object. The serialization service is looked up from ARouter at the start of
 * each call.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RedPaySuccesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RedPaySuccesActivity substitute = (RedPaySuccesActivity)target;
    // When the extra is absent, the default passed here is the field's current value, so money
    // keeps whatever it already held.
    substitute.money = substitute.getIntent().getDoubleExtra("money", substitute.money);
  }
}
