/*
 * Router-generated injector for the detail screen. It copies the activityId intent extra into the
 * target activity's field.
 */
package com.zalnovio.cbds.module.agent.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgentActivityDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up, but it is not used for this long field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgentActivityDetailActivity substitute = (AgentActivityDetailActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves activityId as
    // it was. With no prior value, that is 0.
    substitute.activityId = substitute.getIntent().getLongExtra("activityId", substitute.activityId);
  }
}
