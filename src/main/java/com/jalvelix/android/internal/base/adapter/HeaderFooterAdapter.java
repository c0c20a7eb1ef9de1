/*
 * Backs a RecyclerView list of TYPE items with an optional header row at position 0 and an
 * optional footer row at the last position, and leaves content rows to subclasses through
 * getItemLayoutId, createContentViewHolder, bindContentViewHolder and getContentViewType. Adapter
 * positions are shifted by one when a header is present before they reach the subclass as data
 * indexes. The footer shows a loading or end prompt driven by setHasMore. When a subclass returns
 * true from isLoadMoreSupported, a scroll listener asks the LoadMoreListener for more data near
 * the end. The add, remove and set methods change only the list, so callers must notify the
 * adapter themselves.
 */
package com.jalvelix.android.internal.base.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.list.ListFooterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class HeaderFooterAdapter<TYPE, VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Set as the header view's content description so onBindViewHolder can tell whether the header
   * is still inside its row.
   */
  private static final String HEADER_TAG = "item_view_tag_header";
  /**
   * Content view types from getContentViewType must differ from this value and FOOTER_VIEW_TYPE,
   * or onCreateViewHolder builds a header or footer row for them.
   */
  private static final int HEADER_VIEW_TYPE = 0xA0;

  /**
   * Set as the footer view's content description when its holder is built.
   */
  private static final String FOOTER_TAG = "item_view_tag_footer";
  private static final int FOOTER_VIEW_TYPE = 0x2A;

  protected ItemClickListener<TYPE> itemClickListener;
  private List<TYPE> items = new ArrayList<>();
  private LoadMoreListener loadMoreListener;
  private RecyclerView.OnScrollListener scrollListener;
  /**
   * Starts true, so the footer shows its loading prompt until setHasMore(false) or finishLoadMore
   * is called.
   */
  private boolean hasMore = true;
  /**
   * Only ever set to true, by setHeaderView; hasFooter follows footerView != null through
   * setFooterView.
   */
  private boolean hasHeader;
  private boolean hasFooter;
  private io.reactivex.subjects.Subject<TYPE> subject;
  @Nullable private ListFooterView footerView;
  @Nullable private View headerView;

  protected HeaderFooterAdapter() {
  }

  @Override
  public int getItemCount() {
    // Header and footer rows are counted only when there is data or a header. For example, 3 items
    // with a header and a footer give 5, while 0 items with only a footer give 0, so an empty list
    // hides the footer.
    int size = getDataSize();
    return size + (size > 0 || hasHeader ? getExtraCount() : 0);
  }

  @Nullable
  public final TYPE getItem(int position) {
    // Takes a data index, not an adapter position; an out-of-range index returns null instead of
    // throwing.
    return position >= 0 && position < getDataSize() ? items.get(position) : null;
  }

  @Override
  public final int getItemViewType(int position) {
    // The footer type also needs a non-null footerView; otherwise the last row falls through to a
    // content type.
    if (isHeaderPosition(position)) return HEADER_VIEW_TYPE;
    else if (isFooterPosition(position) && footerView != null) return FOOTER_VIEW_TYPE;
    else return getContentViewType(toDataPosition(position));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case HEADER_VIEW_TYPE:
        // The header row is a full-width LinearLayout wrapper into which the shared header view is
        // moved.
        final LinearLayout itemView = new LinearLayout(parent.getContext());
        final RecyclerView.LayoutParams params = new
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                      ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
        return new HeaderViewHolder(itemView, headerView);
      case FOOTER_VIEW_TYPE:
        return new FooterViewHolder(footerView);
      default:
        // A layout id of 0 skips inflation, and the subclass receives a null view so it can build
        // its own.
        int layoutId = getItemLayoutId(viewType);
        View view = null;
        if (layoutId != 0) {
          view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }
        return createContentViewHolder(parent, viewType, view);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The header view may have been moved out of this wrapper, so the wrapper is searched for the
    // tagged content description and the view is reattached only when it is not found.
    if (position == 0 && holder instanceof HeaderViewHolder) {
      final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
      final ArrayList<View> views = new ArrayList<>();
      headerHolder.itemView.findViewsWithText(views, HEADER_TAG, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
      if (views.isEmpty() && headerView != null) {
        headerHolder.attachHeader(headerView);
      }
    } else if (holder instanceof FooterViewHolder) {
      // The footer prompt follows the current hasMore flag each time the row is bound.
      if (hasMore) {
        footerView.promptLoading();
      } else {
        footerView.promptBoundaries();
      }
    } else if (!(holder instanceof ContainerViewHolder)) {
      // The remaining holders are content holders, and the adapter position is shifted past the
      // header before the subclass binds it.
      bindContentViewHolder((VH) holder, toDataPosition(position));
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // The listener is added only when a subclass opts in; the layout manager must then be a
    // LinearLayoutManager because of the cast below.
    if (isLoadMoreSupported(recyclerView)) {
      scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
          int totalCount = layoutManager.getItemCount();
          int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
          // Fires when the last visible row is within two of the end. For example, 20 rows with
          // last visible position 18 gives 20 <= 20. It fires again on every scroll event while
          // this holds.
          if (totalCount <= lastVisibleItemPosition + 2 && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
          }
        }
      };
      recyclerView.addOnScrollListener(scrollListener);
    }
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    // Checks the same hook as on attach, so the listener added there is the one removed.
    if (isLoadMoreSupported(recyclerView) && scrollListener != null) {
      recyclerView.removeOnScrollListener(scrollListener);
    }
  }

  protected boolean isLoadMoreSupported(RecyclerView recyclerView) {
    return false;
  }

  protected int getExtraCount() {
    // Counts one row for each of footer and header that is present, so the result is 0, 1 or 2.
    return (hasFooter ? 1 : 0) + (hasHeader ? 1 : 0);
  }

  public boolean hasHeader() {
    return hasHeader;
  }

  public final io.reactivex.subjects.Subject<TYPE> getSubject() {
    // Created on the first call; later calls return the same PublishSubject.
    if (subject == null) subject = io.reactivex.subjects.PublishSubject.create();
    return subject;
  }

  public final int getDataSize() {
    return items.size();
  }

  public boolean isEmpty() {
    return items == null || items.isEmpty();
  }

  protected int getContentViewType(int position) {
    return 0;
  }

  public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
    this.loadMoreListener = loadMoreListener;
  }

  public void setHeaderView(@NonNull View view) {
    this.hasHeader = true;
    this.headerView = view;
  }

  public void setFooterView(ListFooterView view) {
    footerView = view;
    hasFooter = footerView != null;
  }

  public List<TYPE> getItems() {
    return items;
  }

  public void setItems(@NonNull List<TYPE> items) {
    // Keeps the given list itself, so later changes by the caller or through getItems affect the
    // rows; no notify call is made.
    this.items = items;
  }

  public void replaceItems(List<TYPE> items) {
    // When CollectionUtils reports the argument empty, the current items stay as they are rather
    // than being cleared.
    if (CollectionUtils.isNotEmpty(items)) {
      this.items.clear();
      this.items.addAll(items);
    }
  }

  public void setHasMore(boolean hasMore) {
    // ignored without a footer, or while there is neither a header nor any data
    if (!hasFooter || (!hasHeader() && isEmpty())) return;
    // The flag is stored before the hook and the prompt run, so a later rebind of the footer shows
    // the same state.
    this.hasMore = hasMore;
    onLoadingChanged(hasMore);
    if (footerView != null) {
      if (hasMore) {
        footerView.promptLoading();
      } else {
        footerView.promptBoundaries();
      }
    } else {
      // Without a footer view, the last adapter row is rebound instead.
      notifyItemChanged(getItemCount() - 1);
    }
  }

  protected void onLoadingChanged(boolean loading) {
    // hook for subclasses, called when the has-more state changes
  }

  public void finishLoadMore() {
    setHasMore(false);
  }

  public void addItem(TYPE item) {
    // Changes only the data; the caller notifies the adapter, using toAdapterPosition when a
    // header is present.
    items.add(item);
  }

  public void addItem(int location, @Nullable TYPE item) {
    // A null item is skipped.
    if (item != null) items.add(location, item);
  }

  public boolean addItems(@Nullable Collection<TYPE> items) {
    // Returns false for a null collection without touching the list.
    return items != null && this.items.addAll(items);
  }

  public boolean addItems(int location, @Nullable Collection<TYPE> items) {
    return items != null && this.items.addAll(location, items);
  }

  public TYPE removeItemAt(int location) {
    return items.remove(location);
  }

  public boolean removeItem(TYPE item) {
    return items.remove(item);
  }

  public int toAdapterPosition(int position) {
    // Maps a data index to an adapter position; for example, index 0 becomes 1 when a header
    // occupies position 0.
    return hasHeader ? position + 1 : position;
  }

  private int toDataPosition(int position) {
    // Position 0 is left unchanged because, with a header, it is the header row itself.
    return position > 0 && hasHeader ? position - 1 : position;
  }

  private boolean isHeaderPosition(int position) {
    return position == 0 && hasHeader;
  }

  private boolean isFooterPosition(int position) {
    // The last row counts as the footer only when a footer is set, which matches the extra row
    // that getItemCount adds.
    return position == getItemCount() - 1 && hasFooter;
  }

  public void clearItems() {
    if (items != null) {
      items.clear();
    }
  }

  public void reset() {
    // Clears the data and drops both listeners, but keeps the header, the footer and the has-more
    // flag.
    clearItems();
    loadMoreListener = null;
    itemClickListener = null;
  }

  public void setItemClickListener(ItemClickListener<TYPE> itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @LayoutRes
  protected abstract int getItemLayoutId(int viewType);

  protected abstract VH createContentViewHolder(ViewGroup parent,
                                                int viewType, @Nullable View view);

  protected abstract void bindContentViewHolder(VH holder, int position);

  /**
   * Wraps the header view in the LinearLayout built by onCreateViewHolder.
   */
  private static class HeaderViewHolder extends RecyclerView.ViewHolder {
    HeaderViewHolder(View itemView, @Nullable View headerView) {
      super(itemView);
      attachHeader(headerView);
    }

    void attachHeader(View headerView) {
      if (headerView != null) {
        // A view can have only one parent, so the header is detached from any earlier wrapper
        // before it is added here.
        ViewHelper.removeFromParent(headerView);
        headerView.setContentDescription(HEADER_TAG);
        ((LinearLayout) itemView).addView(headerView);
      }
    }
  }

  /**
   * Holds the footer inside a FrameLayout container; because it is a ContainerViewHolder, it is
   * never passed to bindContentViewHolder.
   */
  private static class FooterViewHolder extends ContainerViewHolder {
    FooterViewHolder(@NonNull View footerView) {
      super(footerView.getContext());
      footerView.setContentDescription(FOOTER_TAG);
      attachView(footerView, new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
    }
  }

  /**
   * A full-width, wrap-content FrameLayout row that hosts a view supplied from outside.
   */
  private static class ContainerViewHolder extends RecyclerView.ViewHolder {
    FrameLayout container;

    ContainerViewHolder(@NonNull Context context) {
      super(new FrameLayout(context));
      container = (FrameLayout) itemView;
      RecyclerView.LayoutParams rlp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                    ViewGroup.LayoutParams.WRAP_CONTENT);
      container.setLayoutParams(rlp);
    }

    void attachView(@NonNull View view, @Nullable ViewGroup.LayoutParams layoutParams) {
      final ViewParent parent = view.getParent();
      // Detaches the view from its current parent first, since ViewGroup.addView throws for a view
      // that already has a parent.
      if (parent != null) {
        ((ViewGroup) parent).removeView(view);
      }
      if (layoutParams != null) {
        container.addView(view, layoutParams);
      } else {
        container.addView(view);
      }
    }
  }

  public interface LoadMoreListener {
    void onLoadMore();
  }

  public interface ItemClickListener<TYPE> {
    void onItemClick(TYPE item);
  }
}
