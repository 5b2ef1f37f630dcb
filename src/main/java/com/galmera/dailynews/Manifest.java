/*
 * Constants for six custom permission names, each under the com.galmera.dailynews.czrm.permission
 * prefix, covering push messages, push providers and a private broadcast, for code that takes a
 * permission name as a string.
 */
package com.galmera.dailynews;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE = "com.galmera.dailynews.czrm.permission.JPUSH_MESSAGE";

    public static final java.lang.String MIPUSH_RECEIVE = "com.galmera.dailynews.czrm.permission.MIPUSH_RECEIVE";

    public static final java.lang.String MY_BROADCAST = "com.galmera.dailynews.czrm.permission.MY_BROADCAST";

    public static final java.lang.String PROCESS_PUSH_MSG = "com.galmera.dailynews.czrm.permission.PROCESS_PUSH_MSG";

    public static final java.lang.String PUSH_PROVIDER = "com.galmera.dailynews.czrm.permission.PUSH_PROVIDER";

    public static final java.lang.String PUSH_WRITE_PROVIDER = "com.galmera.dailynews.czrm.permission.PUSH_WRITE_PROVIDER";
  }
}
