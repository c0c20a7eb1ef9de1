package com.jalvelix.android.widget;

import java.util.List;

/**
 * Adapter of a {@link TagViewFlowLayout} over a plain list: one tag view per item.
 */
public abstract class TagAdapter extends com.zhy.view.flowlayout.TagAdapter<Object> {

    @SuppressWarnings("unchecked")
    public TagAdapter(List datas) {
        super(datas);
    }
}
