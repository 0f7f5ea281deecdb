/*
 * Fills EventAgreementActivity.agreementUrl from the Intent's "event_agreement_url_param" string
 * extra, which must match EVENT_AGREEMENT_URL_PARAM; a missing extra leaves the field null.
 */
package com.xiaomi.bbs.recruit.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EventAgreementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be an EventAgreementActivity, otherwise the cast throws ClassCastException.
    EventAgreementActivity substitute = (EventAgreementActivity)target;
    substitute.agreementUrl = substitute.getIntent().getStringExtra("event_agreement_url_param");
  }
}
