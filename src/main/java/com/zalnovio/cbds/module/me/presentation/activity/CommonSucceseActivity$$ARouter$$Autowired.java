/*
 * Fills CommonSucceseActivity's id from the long extra "id" of the Intent that started it.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonSucceseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonSucceseActivity substitute = (CommonSucceseActivity)target;
    // getLongExtra returns its second argument when the key is missing, so the id the field
    // already holds is kept (0 for a fresh instance).
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
