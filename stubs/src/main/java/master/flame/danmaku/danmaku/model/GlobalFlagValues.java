// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.GlobalFlagValues: the
// context's flags, copied onto each item (nothing reads them here).
package master.flame.danmaku.danmaku.model;

public class GlobalFlagValues {
}
