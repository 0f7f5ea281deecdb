/*
 * Fills a VideoPreviewActivity's videoPath from its intent's "videoPath" extra. It also looks up a
 * serialization service provider and stores it in a field.
 */
package com.mi.global.bbslib.selector.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.mi.global.bbs.homepage.HomepageHelpers;

public class VideoPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) HomepageHelpers.findProvider(SerializationService.class);
    VideoPreviewActivity substitute = (VideoPreviewActivity)target;
    // getStringExtra returns null when the extra is absent, which replaces the field's initial
    // empty string.
    substitute.videoPath = substitute.getIntent().getStringExtra("videoPath");
  }
}
