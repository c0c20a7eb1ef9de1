/*
 * Contract that a thematic page view fulfils: index and refresh callbacks, plus a way to show a
 * list of utterances.
 */
package com.jalvelix.android.page.thematic.contract;

import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.page.IndexListener;
import com.jalvelix.android.page.RefreshView;

import java.util.List;

/**
 * Implementations inherit every IndexListener and RefreshView method in addition to
 * showUtterances.
 */
public interface ThematicView extends IndexListener, RefreshView {

    String PARAM_THEMATIC_TAGS = "param_thematic_tags";

    int DEFAULT_TAG_LIMIT = 12;

    /**
     * Notify user interface to show the given utterances.
     */
    void showUtterances(boolean toTop, List<Utterance> utterances);

}
