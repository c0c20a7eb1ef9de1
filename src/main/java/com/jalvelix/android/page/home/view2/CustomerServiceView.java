/*
 * Callbacks for a customer-service letter list, which can show letters, add further letters, or
 * show an empty state.
 */
package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.trans.resp.data.letter.CustomerServiceLetter;

import java.util.List;

public interface CustomerServiceView extends HomeBaseView {

    void showLetters(List<CustomerServiceLetter> letters);

    void appendLetters(List<CustomerServiceLetter> letters);

    void showEmpty();

}
