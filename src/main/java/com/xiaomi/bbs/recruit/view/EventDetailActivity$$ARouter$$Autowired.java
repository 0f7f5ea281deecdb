/*
 * Copies the detail activity's test id and recruit flag from its launching intent into its public
 * fields, keyed by the same strings as the activity's constants.
 */
package com.xiaomi.bbs.recruit.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EventDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EventDetailActivity substitute = (EventDetailActivity)target;
    // The field's current value is the default, so a missing extra leaves it unchanged.
    substitute.eventId = substitute.getIntent().getIntExtra("event_detail_id_param", substitute.eventId);
    // A boolean extra missing from the intent keeps isRecruit at its current value, which is false
    // for a fresh activity.
    substitute.isRecruit = substitute.getIntent().getBooleanExtra("event_detail_is_recruit_param", substitute.isRecruit);
  }
}
