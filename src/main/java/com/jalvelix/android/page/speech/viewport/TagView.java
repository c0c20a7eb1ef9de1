/*
 * Declares a view that binds a list of tags of any TagInfo subtype, with an attachedId key
 * constant.
 */
package com.jalvelix.android.page.speech.viewport;

import com.jalvelix.android.model.biz.common.shared.TagInfo;

import java.util.List;

public interface TagView<T extends TagInfo> {
    String ATTACHED_ID = "attachedId";

    void bindTags(List<T> tags);
}
