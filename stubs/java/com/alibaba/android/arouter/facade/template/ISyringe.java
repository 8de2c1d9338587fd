// Stand-in for ARouter (the interface of a generated X$$ARouter$$Autowired injector).
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    /** Copies the target's route extras into its Autowired fields. */
    void inject(Object target);
}
