package com.jalvelix.android.page.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.adapter.BaseFragmentPagerAdapter;
import com.jalvelix.android.page.dashboard.contract.LetterBoxView;

import me.jalvelix.android.R;

/**
 * "我的消息": the user's messages (MessageLetterFragment) and private letters
 * (PersonalLetterFragment) as two pages. The title shows the unread count a page reports, and the
 * count goes back to the caller as EXTRA_UNREAD_LETTER.
 */
public class LetterBoxActivity extends BaseActivity implements LetterBoxView {

    private static final String PAGE_TITLE = "我的消息";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_letter_box;
    }

    @Override
    protected String getPageTitle4Statistic() {
        return PAGE_TITLE;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupToolbar(true, PAGE_TITLE);
        // The pager tells each page when it is shown; MessageLetterFragment loads only then.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addPage(MessageLetterFragment.Companion.instantiate(),
                adapter.createPageInfo(getString(R.string.label_letter_box_messages)));
        adapter.addPage(new PersonalLetterFragment(),
                adapter.createPageInfo(getString(R.string.label_letter_box_letters)));
        ViewPager pager = findViewById(R.id.pager_letter_box);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_letter_box)).setupWithViewPager(pager);
    }

    @Override
    public void updateIndicateUnread(int unread) {
        setTitle(unread > 0 ? String.format("%s(%d)", PAGE_TITLE, unread) : PAGE_TITLE);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_UNREAD_LETTER, unread));
    }
}
