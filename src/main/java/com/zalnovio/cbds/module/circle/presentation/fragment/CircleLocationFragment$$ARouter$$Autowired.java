/*
 * Fills a CircleLocationFragment's city and position from its arguments Bundle when inject is
 * called with that fragment. The arguments must be non-null. city is read as a Serializable and
 * cast to City, and a missing position reads as 0.
 */
package com.zalnovio.cbds.module.circle.presentation.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnovio.cdbs.domain.bean.response.location.City;

public class CircleLocationFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleLocationFragment substitute = (CircleLocationFragment)target;
    substitute.city = (City)substitute.getArguments().getSerializable("city");
    substitute.position = substitute.getArguments().getInt("position");
  }
}
