// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry):
// SHARE_MEDIA, also named by the app's callers as com.umeng.socialize.b.c_2. Written from the
// callers: the platforms they name.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    QQ,
    QZONE,
    SINA
}
