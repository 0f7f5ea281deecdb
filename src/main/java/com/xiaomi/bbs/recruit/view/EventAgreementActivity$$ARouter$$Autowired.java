package com.xiaomi.bbs.recruit.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.mi.global.bbs.homepage.HomepageHelpers;

public class EventAgreementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up but not used, since only String extras are injected.
    serializationService = (SerializationService) HomepageHelpers.findProvider(SerializationService.class);
    EventAgreementActivity substitute = (EventAgreementActivity)target;
    // A missing extra leaves agreementUrl null.
    substitute.agreementUrl = substitute.getIntent().getStringExtra("event_agreement_url_param");
  }
}
