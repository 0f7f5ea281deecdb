/*
 * Sets a WebCommonAty's url field from the extra it was started with. inject casts its target to
 * that activity, so passing any other object throws a ClassCastException.
 */
package com.xiaomi.bbs.recruit.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebCommonAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebCommonAty substitute = (WebCommonAty)target;
    // A missing extra leaves url null.
    substitute.url = substitute.getIntent().getStringExtra("web_common_utl_prm");
  }
}
