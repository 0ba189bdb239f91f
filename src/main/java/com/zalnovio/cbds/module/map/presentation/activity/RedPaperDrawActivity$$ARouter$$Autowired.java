/*
 * Reads the "chargeId" string extra from the launching Intent into the target's chargeId field.
 * The target must be a RedPaperDrawActivity, because the cast throws otherwise.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RedPaperDrawActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RedPaperDrawActivity substitute = (RedPaperDrawActivity)target;
    substitute.chargeId = substitute.getIntent().getStringExtra("chargeId");
  }
}
