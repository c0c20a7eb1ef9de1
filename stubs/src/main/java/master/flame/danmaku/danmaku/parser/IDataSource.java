// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.parser.IDataSource: where a
// parser reads its items from.
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {

    T data();

    void release();
}
