/*
 * Copies the activity's launch extras into its fields: inject casts the target to OrderActivity
 * and reads the title and status strings from its intent, which yields null for any extra that is
 * absent.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderActivity substitute = (OrderActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.status = substitute.getIntent().getStringExtra("status");
  }
}
