// Stand-in for the OPPO push SDK (com.heytap.mcssdk): the application-level push service.
package com.heytap.mcssdk;

public class AppPushService extends PushService {
}
