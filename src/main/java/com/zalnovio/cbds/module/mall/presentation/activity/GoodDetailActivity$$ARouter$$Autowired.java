/*
 * Copies the itemId and imgUrl extras from the launching Intent into a GoodDetailActivity when
 * ARouter injects it, so those fields hold values before the activity's presenter reads them.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodDetailActivity substitute = (GoodDetailActivity)target;
    // Passing the current itemId as the default keeps the field's existing value when the Intent
    // has no itemId extra; imgUrl has no default and becomes null when its extra is absent.
    substitute.itemId = substitute.getIntent().getLongExtra("itemId", substitute.itemId);
    substitute.imgUrl = substitute.getIntent().getStringExtra("imgUrl");
  }
}
