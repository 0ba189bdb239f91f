/*
 * Copies eight extras from the launching Intent into a BusinessSucceseActivity. The numeric fields
 * type, shopId, couponType, tradeAmount and payAmount keep their current value when the extra is
 * absent, which is 0 or 0.0 for an untouched field. The strings msg, userName and phone become
 * null when absent. So a launch without a type extra leaves type at 0, which initView shows as the
 * success layout.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BusinessSucceseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BusinessSucceseActivity substitute = (BusinessSucceseActivity)target;
    // Example: an Intent carrying type 1 makes initView build the failure layout with msg as its
    // text.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.shopId = substitute.getIntent().getLongExtra("shopId", substitute.shopId);
    substitute.msg = substitute.getIntent().getStringExtra("msg");
    substitute.userName = substitute.getIntent().getStringExtra("userName");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.couponType = substitute.getIntent().getIntExtra("couponType", substitute.couponType);
    substitute.tradeAmount = substitute.getIntent().getDoubleExtra("tradeAmount", substitute.tradeAmount);
    substitute.payAmount = substitute.getIntent().getDoubleExtra("payAmount", substitute.payAmount);
  }
}
