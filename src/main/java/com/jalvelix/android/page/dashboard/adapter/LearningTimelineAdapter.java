package com.jalvelix.android.page.dashboard.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.model.trans.resp.data.home.Albums;
import com.jalvelix.android.utils.DateFormatter;
import com.jalvelix.android.utils.CalendarDayUtils;
import com.jalvelix.android.utils.NullSafeKt;
import com.jalvelix.android.widget.RadioTimelineView;
import com.jalvelix.android.widget.ViewExtKt;
import com.jalvelix.android.widget.list.RecyclerViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import me.jalvelix.android.R;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \"2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0003\"#$B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\fH\u0002J\u0012\u0010\u000e\u001a\u00020\u000f2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0014J\u0010\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0013H\u0014J\u0010\u0010\u0015\u001a\u00020\u00132\u0006\u0010\u0016\u001a\u00020\u0013H\u0014J\u0018\u0010\u0017\u001a\u00020\u00032\u0006\u0010\u0018\u001a\u00020\u00132\u0006\u0010\u0019\u001a\u00020\u0003H\u0002J\u001a\u0010\u001a\u001a\u00020\u001b2\b\u0010\u001c\u001a\u0004\u0018\u00010\u00032\u0006\u0010\u0016\u001a\u00020\u0013H\u0014J$\u0010\u001d\u001a\u00020\u00032\b\u0010\u001e\u001a\u0004\u0018\u00010\u001f2\u0006\u0010\u0014\u001a\u00020\u00132\b\u0010 \u001a\u0004\u0018\u00010!H\u0014R\u001c\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\n\u00a8\u0006%", d2 = {"Lcom/jalvelix/android/page/dashboard/adapter/LearningTimelineAdapter;",
        "Lcom/jalvelix/android/internal/base/adapter/SyntheticRecyclerAdapter;",
        "Lcom/jalvelix/android/model/trans/resp/data/home/Albums;", "Lcom/jalvelix/android/widget/list/RecyclerViewHolder;",
        "()V", "onLearningHistoryClickListener",
        "Lcom/jalvelix/android/page/dashboard/adapter/LearningTimelineAdapter$OnLearningHistoryClickListener;",
        "getOnLearningHistoryClickListener",
        "()Lcom/jalvelix/android/page/dashboard/adapter/LearningTimelineAdapter$OnLearningHistoryClickListener;",
        "setOnLearningHistoryClickListener",
        "(Lcom/jalvelix/android/page/dashboard/adapter/LearningTimelineAdapter$OnLearningHistoryClickListener;)V",
        "actionMap", "", "action", "attachedToRecyclerViewOn", "", "recyclerView",
        "Landroid/support/v7/widget/RecyclerView;", "getItemLayoutRes", "", "viewType", "getListItemViewType",
        "position", "markGroupItem", "type", "viewHolder", "onBindItemViewHolder", "", "holder",
        "onCreateItemViewHolder", "parent", "Landroid/view/ViewGroup;", "itemView", "Landroid/view/View;", "Companion",
        "OnLearningHistoryClickListener", "ViewHolder", "app_RCRelease"})
public final class LearningTimelineAdapter
        extends com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter<Albums, RecyclerViewHolder> {
    public static final Companion Companion = new Companion(null);
    public static final int ITEM_GROUP = 974;
    public static final int ITEM_NORMAL = 275;
    @Nullable
    private OnLearningHistoryClickListener onLearningHistoryClickListener;

    @NotNull
    @Override // com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter
    protected RecyclerViewHolder onCreateItemViewHolder(@Nullable ViewGroup parent, int viewType,
                                                        @Nullable View itemView) {
        return markGroupItem(viewType, new ViewHolder(itemView));
    }

    @Override // com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter
    protected void onBindItemViewHolder(@Nullable RecyclerViewHolder holder, int position) {
        if (holder != null) {
            Object item = this.getItem(position);
            final Albums album = (Albums) item;
            ((TextView) holder.itemView.findViewById(R.id.text_learning_date)).setText(String.valueOf(
                    DateFormatter.format("MM-dd", album.getCreateTime())));
            ((TextView) holder.itemView.findViewById(R.id.text_learning_action)).setText(actionMap(
                    NullSafeKt.nullToEmpty(album.getAction())));
            ((TextView) holder.itemView.findViewById(R.id.text_learning_content)).setText(album.getName());
            ((TextView) holder.itemView.findViewById(R.id.text_learning_content)).setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    OnLearningHistoryClickListener listener = LearningTimelineAdapter.this
                            .getOnLearningHistoryClickListener();

                    if (listener != null) {
                        listener.onViewLearningHistory(album);
                    }
                }
            });
        }
    }

    // An item starts a new group unless it was created on the same day as the one before it.
    @Override // com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter
    protected int getListItemViewType(int position) {
        long fallback = 0;
        long current;
        long last;
        if (position != 0) {
            Albums albums = (Albums) getItem(position);
            current = albums != null ? albums.getCreateTime() : 0;
            Albums previous = (Albums) getItem(position - 1);
            last = previous != null ? previous.getCreateTime() : fallback;
            if (CalendarDayUtils.isSameDay(current, last)) {
                return 275;
            }
        }
        return 974;
    }

    private final RecyclerViewHolder markGroupItem(int type, RecyclerViewHolder viewHolder) {
        if (type == 974) {
            ViewExtKt.show((TextView) viewHolder.itemView.findViewById(R.id.text_learning_date));
            ((RadioTimelineView) viewHolder.itemView.findViewById(R.id.timeline_learning_history))
                    .setDisplayMode(17);
        } else {
            ((RadioTimelineView) viewHolder.itemView.findViewById(R.id.timeline_learning_history))
                    .setDisplayMode(1);
        }
        return viewHolder;
    }

    // Maps an action route to the verb shown before the content name.
    private final String actionMap(String action) {
        return StringsKt.contains(action, "/radio", false) || StringsKt.contains(action, "/roundtable",
                false) ? "参加了" : (StringsKt.contains(action, "/webview", false) ? "阅读了" : (StringsKt.contains(action,
                "/course",
                false) ? "学习了" : ""));
    }

    @Inject
    public LearningTimelineAdapter() {}

    @Override protected boolean attachedToRecyclerViewOn(@Nullable RecyclerView recyclerView) {
        return true;
    }

    @Override protected int getItemLayoutRes(int viewType) {
        return R.layout.item_learning_board_history;
    }


    @Nullable
    public final OnLearningHistoryClickListener getOnLearningHistoryClickListener() {
        return this.onLearningHistoryClickListener;
    }

    public final void setOnLearningHistoryClickListener(@Nullable OnLearningHistoryClickListener listener) {
        this.onLearningHistoryClickListener = listener;
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", d2 = {"Lcom/jalvelix/android/page/dashboard/adapter/LearningTimelineAdapter$OnLearningHistoryClickListener;",
            "", "onViewLearningHistory", "", "data", "Lcom/jalvelix/android/model/trans/resp/data/home/Albums;",
            "app_RCRelease"})
    public interface OnLearningHistoryClickListener {
        void onViewLearningHistory(@NotNull Albums data);
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"Lcom/jalvelix/android/page/dashboard/adapter/LearningTimelineAdapter$Companion;",
            "", "()V", "ITEM_GROUP", "", "ITEM_NORMAL", "app_RCRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0004\u0018\u00002\u00020\u0001B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004\u00a8\u0006\u0005", d2 = {"Lcom/jalvelix/android/page/dashboard/adapter/LearningTimelineAdapter$ViewHolder;",
            "Lcom/jalvelix/android/widget/list/RecyclerViewHolder;", "itemView", "Landroid/view/View;",
            "(Lcom/jalvelix/android/page/dashboard/adapter/LearningTimelineAdapter;Landroid/view/View;)V",
            "app_RCRelease"})
    public final class ViewHolder extends RecyclerViewHolder {
        public ViewHolder(@Nullable View itemView) {
            super(itemView);
        }
    }
}
