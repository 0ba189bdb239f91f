/*
 * Fills MapRedListFragment's status and type from its arguments Bundle under the keys "status" and
 * "type". getInt yields 0 when type is absent. The fragment must have arguments set before inject
 * runs, because getArguments() is dereferenced directly.
 */
package com.zalnovio.cbds.module.map.presentation.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MapRedListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MapRedListFragment substitute = (MapRedListFragment)target;
    substitute.status = substitute.getArguments().getString("status");
    substitute.type = substitute.getArguments().getInt("type");
    
  }
}
