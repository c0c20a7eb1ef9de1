// Stand-in for the Xiaomi MiPush SDK (not served by any registry): LoggerInterface, written from
// the app's implementer (utils/push/PushInterface.kt).
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable throwable);
}
