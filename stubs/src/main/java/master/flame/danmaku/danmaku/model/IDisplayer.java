// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.IDisplayer: the text
// styles of danmaku items.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {

    int DANMAKU_STYLE_DEFAULT = -1;
    int DANMAKU_STYLE_NONE = 0;
    int DANMAKU_STYLE_SHADOW = 1;
    int DANMAKU_STYLE_STROKEN = 2;
    int DANMAKU_STYLE_PROJECTION = 3;
}
