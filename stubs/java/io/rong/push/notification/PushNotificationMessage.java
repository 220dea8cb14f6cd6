// Stand-in for the RongCloud push SDK: a notification pushed to the app; the app reads nothing from
// it.
package io.rong.push.notification;

import java.io.Serializable;

public class PushNotificationMessage implements Serializable {
}
