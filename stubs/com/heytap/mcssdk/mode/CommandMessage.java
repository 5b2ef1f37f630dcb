// Stand-in for the OPPO push SDK (com.heytap.mcssdk): a command from the push service.
package com.heytap.mcssdk.mode;

public class CommandMessage {
}
