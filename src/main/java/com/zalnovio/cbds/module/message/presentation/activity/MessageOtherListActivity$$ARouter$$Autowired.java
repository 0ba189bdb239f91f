/*
 * Fills MessageOtherListActivity's title and category from the string extras "title" and
 * "category" of the intent that started it.
 */
package com.zalnovio.cbds.module.message.presentation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageOtherListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a MessageOtherListActivity, or the cast throws.
    MessageOtherListActivity substitute = (MessageOtherListActivity)target;
    // A missing extra leaves the field null; that null then reaches the title bar and the
    // presenter's category.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.category = substitute.getIntent().getStringExtra("category");
  }
}
