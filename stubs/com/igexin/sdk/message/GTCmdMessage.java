/*
 * Stand-in for Getui's GTCmdMessage (the Getui push SDK, a service not served by any registry):
 * the answer to a command the app sent (set tag, bind alias...).
 */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
}
