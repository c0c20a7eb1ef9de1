/*
 * A frame layout that inflates a fixed child layout into itself and shows a numbered title plus a
 * state label. The label's text and background colour are both picked from one done flag. Every
 * constructor ends in initialize, so the child views are bound before setIndicateInfo can be
 * called. Until a caller sets real data, the view shows index 0 marked done.
 */
package com.jalvelix.android.widget.task;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.jalvelix.android.R;

public class CompletionTreeIndicator extends FrameLayout {

    @BindView(R.id.text_task_completion_indicate_state)
    TextView mIndicateState;
    @BindView(R.id.text_task_completion_indicate_title)
    TextView mIndicateTitle;
    @BindView(R.id.img_task_completion_mount_indicator)
    ImageView mMountIndicator;

    public CompletionTreeIndicator(@NonNull Context context) {
        // The one- and two-argument constructors pass a null attribute set and a zero default
        // style attribute down to the three-argument constructor.
        this(context, null);
    }

    public CompletionTreeIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompletionTreeIndicator(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CompletionTreeIndicator(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    /**
     * 初始化
     * @param context 上下文
     */
    private void initialize(@NonNull Context context){
        // Inflation has to come before binding, because the ids that ButterKnife.bind looks up
        // only exist once the layout is attached to this view. If binding ran first, the lookup of
        // a required view would fail.
        View.inflate(context, R.layout.view_task_completion_tree_indicator, this);
        ButterKnife.bind(this);
        setIndicateInfo(0, true);
    }

    /**
     * 配置index信息
     * @param index 指数
     * @param isDone 是否完成
     */
    public void setIndicateInfo(int index, boolean isDone){
        // The title shows a one-based number: index 0 is formatted as 1, and index 4 as 5.
        mIndicateTitle.setText(getContext().getString(R.string.text_holder_grow_entry_indicate, index + 1));
        mIndicateState.setText(isDone ? R.string.text_newbie_task_done : R.string.text_newbie_task_undone);
        // The state text and the background colour come from the same flag, so they always agree:
        // done pairs with green and undone pairs with red.
        mIndicateState.setBackgroundResource(isDone ? R.color.background_task_done_green : R.color.background_task_undone_red);
    }

}
