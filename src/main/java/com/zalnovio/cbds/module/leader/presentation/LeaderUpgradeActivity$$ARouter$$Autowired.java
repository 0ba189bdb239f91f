/*
 * Fills LeaderUpgradeActivity's brokerInviteId from the launching intent's long extra of the same
 * name. The field's current value is passed as the default, so the field stays unchanged when the
 * extra is absent.
 */
package com.zalnovio.cbds.module.leader.presentation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LeaderUpgradeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LeaderUpgradeActivity substitute = (LeaderUpgradeActivity)target;
    substitute.brokerInviteId = substitute.getIntent().getLongExtra("brokerInviteId", substitute.brokerInviteId);
  }
}
