/*
 * Copies the launch arguments of the routed activity into its fields: inject reads the long extra
 * "id" from the activity's Intent into AuthenticationMainActivity.id.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthenticationMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthenticationMainActivity substitute = (AuthenticationMainActivity)target;
    // If the Intent has no "id" extra, the field keeps its current value.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
    
  }
}
