/*
 * ARouter injector for MerchantEditCouponActivity: inject looks up the SerializationService, then
 * copies the Parcelable "data" extra from the target's launch Intent into its data field, which
 * the activity's initView and initData read.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantCouponDetailBean;

public class MerchantEditCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantEditCouponActivity substitute = (MerchantEditCouponActivity)target;
    substitute.data = (MechantCouponDetailBean) substitute.getIntent().getParcelableExtra("data");
  }
}
