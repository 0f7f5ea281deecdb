/*
 * Copies the event id, name and bee course from Intent extras into EventApplyActivity. For the two
 * ints the field's current value is the fallback, so a missing extra leaves the field at 0 unless
 * it was set earlier. A missing name becomes null. The extra keys must match the APPLY_EVENT_*
 * constants.
 */
package com.xiaomi.bbs.recruit.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EventApplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EventApplyActivity substitute = (EventApplyActivity)target;
    substitute.eventId = substitute.getIntent().getIntExtra("apply_event_id_param", substitute.eventId);
    substitute.eventName = substitute.getIntent().getStringExtra("apply_event_name_param");
    substitute.beeCourse = substitute.getIntent().getIntExtra("apply_event_bee_course_param", substitute.beeCourse);
  }
}
