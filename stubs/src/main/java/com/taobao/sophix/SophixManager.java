// Stand-in for Aliyun Sophix hot fixes (com.taobao.sophix, not served by any registry):
// SophixManager. Written from the app's caller (component/service/AssistantService). Hot fixes
// are not rebuilt: a query never finds a patch, so nothing is loaded.
package com.taobao.sophix;

public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
