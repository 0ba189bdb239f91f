/*
 * Fills the owner activity's circleLeaderId and name from its launching intent when ARouter
 * injects into it.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OwnerCircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OwnerCircleActivity substitute = (OwnerCircleActivity)target;
    // The field's current value serves as the default, so a missing long extra leaves
    // circleLeaderId unchanged, while a missing name extra becomes null.
    substitute.circleLeaderId = substitute.getIntent().getLongExtra("circleLeaderId", substitute.circleLeaderId);
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
