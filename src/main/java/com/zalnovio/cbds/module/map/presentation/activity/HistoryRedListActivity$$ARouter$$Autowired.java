/*
 * Sets HistoryRedListActivity.bean from the launching intent's Parcelable extra named bean,
 * through ISyringe. That bean supplies the list screen's header values and presenter id.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HistoryRedListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HistoryRedListActivity substitute = (HistoryRedListActivity)target;
    substitute.bean = substitute.getIntent().getParcelableExtra("bean");
  }
}
