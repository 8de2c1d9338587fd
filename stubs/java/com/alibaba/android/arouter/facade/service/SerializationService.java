// Stand-in for ARouter (the service type that Autowired injectors ask for; none is registered here).
package com.alibaba.android.arouter.facade.service;

public interface SerializationService {
}
