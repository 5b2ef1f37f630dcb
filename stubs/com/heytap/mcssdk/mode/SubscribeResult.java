// Stand-in for the OPPO push SDK (com.heytap.mcssdk): an alias or tag the push service holds.
package com.heytap.mcssdk.mode;

public class SubscribeResult {
}
