/*
 * Copies route arguments into MerchantCouponFragment. inject casts the target and reads "status"
 * as a String and "shopId" as a long from the target's arguments Bundle, so a missing shopId
 * becomes 0 and a missing status becomes null.
 */
package com.zalnovio.cbds.module.merchant.presentation.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantCouponFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantCouponFragment substitute = (MerchantCouponFragment)target;
    substitute.status = substitute.getArguments().getString("status");
    substitute.shopId = substitute.getArguments().getLong("shopId");
  }
}
