package com.xiaomi.bbs.recruit.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.mi.global.bbs.homepage.HomepageHelpers;

public class EventAnswerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Only a String extra is injected, so the looked-up service goes unused.
    serializationService = (SerializationService) HomepageHelpers.findProvider(SerializationService.class);
    EventAnswerActivity substitute = (EventAnswerActivity)target;
    // A missing extra leaves the field null.
    substitute.agreementUrl = substitute.getIntent().getStringExtra("event_answer_url_param");
  }
}
