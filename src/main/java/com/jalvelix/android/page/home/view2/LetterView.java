/*
 * Callbacks through which a view receives letters, with empty and append flags, and an
 * unread-letter count.
 */
package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.trans.resp.data.letter.Letter;

import java.util.List;

public interface LetterView extends HomeBaseView {

    void showLetterList(List<Letter> letters, boolean isEmpty, boolean append);

    void showUnreadCount(int count);

}
