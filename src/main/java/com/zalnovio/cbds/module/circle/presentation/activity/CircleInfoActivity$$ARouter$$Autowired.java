/*
 * Fills CircleInfoActivity.circleId from the long extra "circleId" of the launching intent when
 * routed injection runs.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleInfoActivity substitute = (CircleInfoActivity)target;
    // The current field value is the default, so a missing extra leaves circleId unchanged.
    substitute.circleId = substitute.getIntent().getLongExtra("circleId", substitute.circleId);
  }
}
