/*
 * Copies the launching Intent's "hby_url" extra into HbyActivity.hbyUrl when ARouter injects the
 * activity.
 */
package com.quateto.shenguanji.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class HbyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HbyActivity substitute = (HbyActivity)target;
    // With no extras or no "hby_url" key, the field keeps its current value, "" by default.
    substitute.hbyUrl = substitute.getIntent().getExtras() == null ? substitute.hbyUrl : substitute.getIntent().getExtras().getString("hby_url", substitute.hbyUrl);
  }
}
