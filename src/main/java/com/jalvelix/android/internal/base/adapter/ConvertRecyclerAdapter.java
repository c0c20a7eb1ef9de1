/*
 * Generic RecyclerView adapter that holds a list of T items. A subclass supplies a layout id for
 * each view type and a bind method that gets the holder's ViewFinder, the item and its position.
 * Each mutation method edits the shared list, then sends RecyclerView either a full refresh or
 * range notices; notifyReplaced works out the ranges when the whole list is swapped. Binding
 * attaches a click listener per row that calls back into handleItemClick, and reports each bound
 * item to an optional exposure listener. Image helpers load Fresco drawee views through the shared
 * helper, with a scaled uri chosen by size mode.
 */
package com.jalvelix.android.internal.base.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装RecyclerView所需的Adapter获取ConvertView，ConvertView为通用Adapter设计
 * 第一个参数是ViewHolder,内部封装了ListItem的View，第二个参数是ArrayList中的对应Item(内部数据强类型支持)，第三个参数是对
 * 应的Position
 */
public abstract class ConvertRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    private static final String TAG = "ConvertRecyclerAdapter";

    private static final boolean DEBUG = true;

    protected Context context;

    /**
     * Public and mutable: code that edits it directly must send its own notify calls, because only
     * the adapter's methods keep RecyclerView in step.
     */
    public List<T> list;

    /**
     * Optional; it is called each time a row binds, so scrolling back over a row reports the same
     * item again.
     */
    private ContentExposureListener<T> onListItemContentExposure;

    private OnListItemClickListener<T> onListItemClickListener;


    public ConvertRecyclerAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 设置列表中的值
     */
    public void setItems(List<T> lst) {
        // A null argument leaves the rows untouched; an empty one clears them and refreshes.
        if (lst != null) {
            if (list.size() > 0) {
                list.clear();
            }
            list.addAll(lst);
            notifyDataSetChanged();
        }
    }

    /**
     * 无差别数据刷新
     */
    public void notifyAllDataChange(List<T> lst) {
        // Only appends: nothing happens while the adapter is empty or when the new batch is null
        // or empty, so the first batch needs setItems.
        if (CollectionUtils.isNotEmpty(list) && CollectionUtils.isNotEmpty(lst)) {
            list.addAll(lst);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置列表中的值,设置有动画效果
     */
    public void setRangeItems(List<T> lst) {
        if (lst != null) {
            // The old size is read before clearing so notifyReplaced can split rows into changed,
            // inserted or removed.
            int oldSize = list.size();
            if (list.size() > 0) {
                list.clear();
            }
            int size = lst.size();
            for (int i = 0; i < size; i++) {
                list.add(lst.get(i));
            }
            notifyReplaced(oldSize, size);
        }
    }

    /**
     * After the list was replaced: a change notice for the rows that existed before, an insert
     * notice for the new ones, and a remove notice for the rows past the new end.
     */
    private void notifyReplaced(int oldSize, int newSize) {
        // Example: 5 rows replaced by 3 marks rows 0–2 changed, then removes 2 rows from index 3;
        // 2 replaced by 4 marks rows 0–1 changed and inserts 2 at index 2.
        notifyItemRangeChanged(0, Math.min(oldSize, newSize));
        if (newSize > oldSize) {
            notifyItemRangeInserted(oldSize, newSize - oldSize);
        } else if (oldSize > newSize) {
            notifyItemRangeRemoved(newSize, oldSize - newSize);
        }
    }

    /**
     * 清空Items
     */
    public void clearItems() {
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 重新设置列表中的值，并刷新列表项
     *
     * @param lst List
     */
    public void resetItems(List<T> lst) {
        // Unlike setItems, a null lst makes addAll throw NullPointerException.
        list.clear();
        list.addAll(lst);
        notifyDataSetChanged();
    }

    /**
     * 添加值到列表中
     */
    public void addItems(List<T> lst) {
        addItems(lst, list.size());
    }

    /**
     * 添加值到列表末尾，并从指定位置开始通知插入
     */
    public void addItems(List<T> lst, int start) {
        if (lst != null) {
            // Items are appended whatever start is; start is only the index given to the insert
            // notice, and the one-argument overload passes the size before appending.
            list.addAll(lst);
            notifyItemRangeInserted(start, lst.size());
        }
    }

    /**
     * 添加单一值
     */
    public void addItem(T item) {
        addItem(item, list.size());
    }

    /**
     * 指定位置插入值
     */
    public void addItem(T item, int position) {
        // position may run from 0 to size inclusive; outside that, List.add throws
        // IndexOutOfBoundsException.
        list.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * 带动画效果的添加值到列表中
     */
    public void rangeItems(List<T> lst) {
        // Unlike setRangeItems, an empty list is ignored here instead of clearing the rows.
        if (lst == null || lst.isEmpty()) {
            return;
        }
        int oldSize = list.size();
        if (list.size() > 0) {
            list.clear();
        }
        list.addAll(lst);
        notifyReplaced(oldSize, lst.size());
    }


    /**
     * 判断集合list是否存在，不存在的话调用setItems(List<T> lst)方法
     * 存在的话调用addItems(List<T> lst)方法
     */
    public void autoInsertItems(List<T> lst) {
        // An empty adapter gets a full refresh through setItems; a non-empty one gets an insert
        // notice for the rows appended after the existing ones.
        if (list == null || list.size() == 0) {
            setItems(lst);
        } else {
            addItems(lst);
        }
    }

    /**
     * 得到指定索引处的对象
     */
    public T getItemByPosition(int position) {
        if (list != null && position >= 0 && position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    /**
     * 获取 list
     */
    public List<T> getItems() {
        // Returns the backing list itself, so edits made through it send no change notices.
        return list;
    }


    /**
     * 移除某个元素
     */
    public T removeItem(int position) {
        T item = null;
        if (list != null) {
            // position must be in 0..size-1, or get throws; the item is read first so it can be
            // returned after removal.
            item = list.get(position);
            list.remove(position);
            notifyItemRemoved(position);
        }
        return item;
    }

    public void removePosition(int position) {
        if (list != null) {
            list.remove(position);
            // Same removal as removeItem, but with a full refresh, so no remove animation runs.
            notifyDataSetChanged();
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false gives the row the parent's layout params without
        // attaching it yet; RecyclerView attaches it later.
        int layout = onCreateViewLayoutID(viewType);
        Log.d(TAG, "onCreateViewHolder: layout => " + layout);
        View itemView = LayoutInflater.from(context).inflate(layout, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Positions past the end of the list bind with null data, so subclass bind code must
        // handle a null dataBean.
        if (position < list.size()) {
            // A listener is attached only if one is registered when the row binds; each bind makes
            // a new PositionClickListener that holds this row's item.
            if (onListItemClickListener != null) {
                holder.itemView.setOnClickListener(PositionClickListener.of(this, list.get(position)));
            }
            onBindViewHolder(holder.getBinding(), list.get(position), position);
            if (onListItemContentExposure != null) {
                onListItemContentExposure.onContentExposure(list.get(position));
            }
        } else {
            onBindViewHolder(holder.getBinding(), null, position);
        }
    }


    /**
     * Package-private entry point that PositionClickListener calls on each row click.
     */
    final void handleItemClick(T item, View itemView) {
        // Rapid repeat clicks are dropped. The item is the one bound to the row, which stays right
        // when other rows are inserted or removed without rebinding this one.
        if (!ClickUtils.isFastDoubleClick() && onListItemClickListener != null) {
            onListItemClickListener.onListItemClicked(item);
        }
    }


    /**
     * 返回当前Layout，子类自己从viewType判断
     *
     * @param viewType 视图的类型
     * @return Layout的ID
     */
    public abstract int onCreateViewLayoutID(int viewType);


    /**
     * dataBean is null when bindPosition is past the end of the list.
     */
    public abstract void onBindViewHolder(ViewFinder holder, T dataBean, int bindPosition);


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    public interface OnListItemClickListener<T> {
        void onListItemClicked(T data);
    }


    public void setOnListItemClickListener(OnListItemClickListener<T> onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }


    /**
     * The three public load helpers differ only in the size mode passed to getScaledUri; each
     * first passes the uri through StringUtils.toNonNullString.
     */
    public void loadFillImage(SimpleDraweeView imageView, String uri, ResizeOptions resizeOptions) {
        FrescoLoadHelper frescoHelper = FrescoHelperProvider.getFrescoHelper();
        uri = StringUtils.toNonNullString(uri);
        frescoHelper.loadUriWithOptions(
            imageView,
            frescoHelper.getScaledUri(uri, ImageLoadHelper.SizeMode.FILL),
            resizeOptions
        );
    }

    public void loadLittleImage(SimpleDraweeView imageView, String uri, ResizeOptions resizeOptions) {
        FrescoLoadHelper frescoHelper = FrescoHelperProvider.getFrescoHelper();
        uri = StringUtils.toNonNullString(uri);
        // Of these helpers, only this one swaps a null scaled uri for Uri.EMPTY before loading.
        Uri scaledUri = frescoHelper.getScaledUri(uri, ImageLoadHelper.SizeMode.LITTLE);
        frescoHelper.loadUriWithOptions(
            imageView,
            scaledUri == null ? Uri.EMPTY : scaledUri,
            resizeOptions
        );
    }

    public void loadHalfImage(SimpleDraweeView imageView, String uri, ResizeOptions resizeOptions) {
        FrescoLoadHelper frescoHelper = FrescoHelperProvider.getFrescoHelper();
        uri = StringUtils.toNonNullString(uri);
        frescoHelper.loadUriWithOptions(
            imageView,
            frescoHelper.getScaledUri(uri, ImageLoadHelper.SizeMode.HALF),
            resizeOptions
        );
    }

    /**
     * Unlike the public helpers, the uri goes to getScaledUri unchanged, together with a size mode
     * the caller chooses and a placeholder uri.
     */
    protected void loadImage(
        @NonNull SimpleDraweeView imageView,
        String uri,
        ImageLoadHelper.SizeMode mode,
        @Nullable ResizeOptions resizeOptions,
        @Nullable String placeholderUri) {
        FrescoLoadHelper frescoHelper = FrescoHelperProvider.getFrescoHelper();
        frescoHelper.loadUriWithOptions(
            imageView,
            frescoHelper.getScaledUri(uri, mode, placeholderUri),
            resizeOptions
        );
    }


    /**
     * Replaces any earlier listener; passing null stops exposure reports, since binding skips the
     * call when the field is null.
     */
    public void setOnListItemContentExposureListener(ContentExposureListener<T> contentExposureListener) {
        this.onListItemContentExposure = contentExposureListener;
    }

    public interface ContentExposureListener<T> {
        void onContentExposure(T data);
    }

}
