/*
 * Holds permission name strings as constants, grouped under the nested permission class.
 */
package com.ixnevex.cloud.webtv.yunshang;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.ixnevex.cloud.webtv.liuzhi.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.ixnevex.cloud.webtv.liuzhi.permission.MIPUSH_RECEIVE";
  }
}
