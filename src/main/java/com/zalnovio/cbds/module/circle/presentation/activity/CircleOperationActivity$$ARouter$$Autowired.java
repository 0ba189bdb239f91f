/*
 * Resolves ARouter's serialization service, then copies the launching intent's "circle" parcelable
 * extra into the activity's circle field.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;

public class CircleOperationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleOperationActivity substitute = (CircleOperationActivity)target;
    // A missing extra leaves circle null, and the activity's getPresenter then returns null
    // instead of building a presenter.
    substitute.circle = (Circle) substitute.getIntent().getParcelableExtra("circle");
  }
}
