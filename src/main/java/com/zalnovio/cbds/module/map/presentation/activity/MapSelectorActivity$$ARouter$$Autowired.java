/*
 * When inject is called, copies the launching intent's "Type" string extra into
 * MapSelectorActivity's Type field. If the extra is absent, Type becomes null.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MapSelectorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MapSelectorActivity substitute = (MapSelectorActivity)target;
    substitute.Type = substitute.getIntent().getStringExtra("Type");
  }
}
