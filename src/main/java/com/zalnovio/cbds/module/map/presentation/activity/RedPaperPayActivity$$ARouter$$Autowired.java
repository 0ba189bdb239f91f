/*
 * Fills RedPaperPayActivity's two route-injected fields from the Intent that started it when
 * ARouter calls inject with the activity as target.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnovio.cdbs.domain.bean.response.map.PayRedPaperInfo;

public class RedPaperPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RedPaperPayActivity substitute = (RedPaperPayActivity)target;
    // Reads the Parcelable extra under key "payRedPaperInfo". If the Intent lacks that extra, the
    // field becomes null.
    substitute.payRedPaperInfo = (PayRedPaperInfo) substitute.getIntent().getParcelableExtra("payRedPaperInfo");
    // The field's current value is passed as the default, so a missing "type" extra leaves it
    // unchanged (0 on a fresh activity).
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
