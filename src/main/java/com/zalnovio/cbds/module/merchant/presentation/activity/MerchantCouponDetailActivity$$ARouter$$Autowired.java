/*
 * Fills the activity's couponId from the long extra "couponId" of the intent that started it. If
 * the extra is absent, the field keeps its current value, so that value acts as the default.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantCouponDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantCouponDetailActivity substitute = (MerchantCouponDetailActivity)target;
    substitute.couponId = substitute.getIntent().getLongExtra("couponId", substitute.couponId);
  }
}
