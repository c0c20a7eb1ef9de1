/*
 * A titled form label configured from SubTitleAttrs, with the title text, a required-mark TextView
 * and a bottom divider. init runs right after the superclass constructor and touches the three
 * bound views, so they must already be bound by then or it throws. Later calls can toggle the mark
 * or replace the title.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import me.jalvelix.android.R;

public class SubTitleLabelView extends BaseFrameView {

	@BindView(R.id.tv_label_title)
	TextView tvLabelTitle;
	@BindView(R.id.view_line_bottom)
	View viewLine;
	@BindView(R.id.tv_label_must)
	TextView tvLabelMust;

	public SubTitleLabelView(Context context) {
		this(context, null);
	}

	public SubTitleLabelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SubTitleLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubTitleAttrs);
		// Defaults are divider shown and required mark hidden. A missing title yields null, which
		// setText shows as empty text.
		String textTitle = typedArray.getString(R.styleable.SubTitleAttrs_subTitleText);
		boolean displayLine = typedArray.getBoolean(R.styleable.SubTitleAttrs_subTitleShowLine, true);
		boolean labelMust = typedArray.getBoolean(R.styleable.SubTitleAttrs_subTitleMust, false);
		// All values are copied out first, because the TypedArray must not be read after recycle.
		typedArray.recycle();

		tvLabelTitle.setText(textTitle);
		tvLabelMust.setVisibility(labelMust ? View.VISIBLE : View.GONE);
		viewLine.setVisibility(displayLine ? View.VISIBLE : View.GONE);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.view_label_title;
	}

	/**
	 * 切换 必选标示（*）显示/隐藏
	 *
	 * @param isRequired 是否显示必选标示
	 */
	public void toggleLableRequired(boolean isRequired) {
		tvLabelMust.setVisibility(isRequired ? VISIBLE : GONE);
	}

	/**
	 * 设置 TitleLabel 文字内容
	 *
	 * @param tv_label_title 标题文字，为空时不修改
	 */
	public void setTvLabelTitle(String tv_label_title) {
		// Null or empty input is ignored, so this cannot clear the title and the existing text
		// stays.
		if (!TextUtils.isEmpty(tv_label_title)) {
			tvLabelTitle.setText(tv_label_title);
		}
	}
}
