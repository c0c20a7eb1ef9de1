package com.jalvelix.android.internal.layout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 布局 帮助类
 */
public class LayoutManagers {

    /**
     * The class is used only through its static factories; the constructor is protected, so only
     * subclasses and this package can create one.
     */
    protected LayoutManagers() {
    }

    /**
     * LayoutManager 类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutManagerType {
    }

    /**
     * 布局管理器 结构 提供函数
     */
    public interface LayoutManagerProvider {
        /**
         * 创建布局管理器
         *
         * @param context
         *     Context
         * @return 布局管理器
         */
        RecyclerView.LayoutManager createLayoutManager(Context context);
    }

    /**
     * Android Support 包中 {@code LayoutManager} 默认的 {@code LinearLayoutManager} 实例创建
     *
     * @return 布局管理器 提供函数
     */
    public static LayoutManagerProvider linear() {
        // Returns one shared provider, since it holds no state. Each createLayoutManager call
        // still builds a new LinearLayoutManager, so the provider can serve several RecyclerViews
        // while no manager is shared between them.
        return DefaultLinearProvider.getInstance ();
    }

    /**
     * 创建携带属性的{@code LinearLayoutManager}
     *
     * @param orientation
     *     方向 {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     * @param reverse
     *     是否reverse
     * @return 创建 {@code LinearLayoutManager}的函数 {@link LayoutManagerProvider#createLayoutManager(Context)}..
     */
    public static LayoutManagerProvider orientedLinear(
            @LayoutManagerType int orientation, boolean reverse) {
        // Orientation is stored unchecked. LayoutManagerType lists no values, so the annotation
        // itself restricts nothing.
        return OrientedLinearProvider.of (orientation, reverse);
    }

    /**
     * These package-level helpers are the one place where providers turn their stored settings
     * into a support-library manager.
     */
    static RecyclerView.LayoutManager createLinearLayoutManager(
            int orientation, boolean reverse, Context context) {
        return new LinearLayoutManager (context, orientation, reverse);
    }

    /**
     * Android Support 包中{@code LayoutManager}类型为默认的{@link GridLayoutManager}的创建函数
     *
     * @param spanCount
     *     Grid span 数量
     * @return 创建{@link GridLayoutManager}的函数, 方向为{@link GridLayoutManager#VERTICAL}
     */
    public static LayoutManagerProvider grid(int spanCount) {
        // The grid is vertical and not reversed, per GridLayoutManager's two-argument constructor.
        // spanCount is not checked here; a value below 1 is rejected only when createLayoutManager
        // builds the grid.
        return GridProvider.of (spanCount);
    }

    static RecyclerView.LayoutManager createGridLayoutManager(int spanCount, Context context) {
        return new GridLayoutManager (context, spanCount);
    }

    /**
     * 创建携带属性的{@code GridLayoutManager}
     *
     * @param spanCount
     *     Grid span 数量
     * @param orientation
     *     方向 {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     * @param reverse
     *     是否reverse
     * @return 创建{@link GridLayoutManager}的函数
     */
    public static LayoutManagerProvider orientedGrid(
            int spanCount, int orientation, boolean reverse) {
        return OrientedGridProvider.of (spanCount, orientation, reverse);
    }

    static RecyclerView.LayoutManager createOrientedGridLayoutManager(
            int spanCount, int orientation, boolean reverse, Context context) {
        return new GridLayoutManager (context, spanCount, orientation, reverse);
    }

    /**
     * @param spanCount
     *     Grid span 数量
     * @param orientation
     *     方向 {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     * @return 创建{@link StaggeredGridLayoutManager}的函数
     */
    public static LayoutManagerProvider staggered(int spanCount, int orientation) {
        return StaggeredGridProvider.of (spanCount, orientation);
    }

    /**
     * context is accepted for a uniform signature but unused, and no reverse flag exists for the
     * staggered manager.
     */
    static RecyclerView.LayoutManager createStaggeredLayoutManager(
            int spanCount, int orientation, Context context) {
        return new StaggeredGridLayoutManager (spanCount, orientation);
    }

}
