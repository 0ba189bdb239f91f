/*
 * Fills AuthenticationActivity's userInfo field from the "userInfo" parcelable extra of the intent
 * that started it, when ARouter injects the activity.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

public class AuthenticationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if the target is not an AuthenticationActivity.
    AuthenticationActivity substitute = (AuthenticationActivity)target;
    // A missing extra leaves userInfo null.
    substitute.userInfo = (UserInfo)substitute.getIntent().getParcelableExtra("userInfo");
  }
}
