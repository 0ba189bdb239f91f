/*
 * Fills SuperSearchActivity's keyWord from the string extra "keyWord" on the intent that started
 * it, as ARouter does for fields marked for injection.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SuperSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SuperSearchActivity substitute = (SuperSearchActivity)target;
    // Leaves keyWord null if the intent has no such extra.
    substitute.keyWord = substitute.getIntent().getStringExtra("keyWord");
  }
}
