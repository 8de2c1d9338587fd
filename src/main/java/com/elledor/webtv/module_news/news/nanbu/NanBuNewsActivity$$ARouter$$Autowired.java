/*
 * Copies the launch extras into the activity's fields: title and catalogId as strings, type as an
 * int. Run it before those fields are read, since catalogId and type build the list fragment.
 */
package com.elledor.webtv.module_news.news.nanbu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NanBuNewsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NanBuNewsActivity substitute = (NanBuNewsActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.catalogId = substitute.getIntent().getStringExtra("catalogId");
    // When there is no "type" extra, the field keeps its current value.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
