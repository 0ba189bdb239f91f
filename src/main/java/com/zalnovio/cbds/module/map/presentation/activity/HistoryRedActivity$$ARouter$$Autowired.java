/*
 * Fills HistoryRedActivity's chargeId from the launching intent's string extra of the same key,
 * through the ISyringe inject contract. If the extra is absent the field becomes null, and
 * onCreate then passes that null to requestInfo.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HistoryRedActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HistoryRedActivity substitute = (HistoryRedActivity)target;
    substitute.chargeId = substitute.getIntent().getStringExtra("chargeId");
  }
}
