/*
 * Copies the launching Intent's extras into a BindAlipayActivity's fields when the router injects
 * it. The boolean keeps the field's current value when its extra is absent. Each string becomes
 * null when its extra is missing.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindAlipayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The router resolves this service here, though the fields below are read straight from the
    // Intent.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindAlipayActivity substitute = (BindAlipayActivity)target;
    substitute.isWithdraw = substitute.getIntent().getBooleanExtra("isWithdraw", substitute.isWithdraw);
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.account = substitute.getIntent().getStringExtra("account");
  }
}
