/*
 * Copies the "shopId" long extra from the launching Intent into MerchantCouponActivity.shopId.
 * When the extra is missing, the field's current value serves as the default, so the field stays
 * unchanged.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantCouponActivity substitute = (MerchantCouponActivity)target;
    substitute.shopId = substitute.getIntent().getLongExtra("shopId", substitute.shopId);
  }
}
