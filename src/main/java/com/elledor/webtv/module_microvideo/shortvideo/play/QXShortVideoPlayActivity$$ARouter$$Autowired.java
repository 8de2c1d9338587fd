/*
 * Fills a QXShortVideoPlayActivity's routed fields from its launch intent: inject fetches the
 * router's SerializationService, then sets activityId from "actId" (null when absent) and
 * curPosition, page and type from "position", "page" and "type", each keeping the field's current
 * value when its extra is missing.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QXShortVideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QXShortVideoPlayActivity substitute = (QXShortVideoPlayActivity)target;
    substitute.activityId = substitute.getIntent().getStringExtra("actId");
    substitute.curPosition = substitute.getIntent().getIntExtra("position", substitute.curPosition);
    substitute.page = substitute.getIntent().getIntExtra("page", substitute.page);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
