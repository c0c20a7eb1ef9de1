package com.jalvelix.android.page.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.page.dashboard.contract.LetterBoxView;

import me.jalvelix.android.R;

/**
 * "我的消息": hosts the user's letters (MessageLetterFragment). The title shows the unread count
 * the fragment reports, and the count goes back to the caller as EXTRA_UNREAD_LETTER.
 */
public class LetterBoxActivity extends BaseActivity implements LetterBoxView {

    private static final String PAGE_TITLE = "我的消息";

    @Override
    protected View createContentView() {
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container_main_content);
        return container;
    }

    @Override
    protected String getPageTitle4Statistic() {
        return PAGE_TITLE;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(PAGE_TITLE);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container_main_content, new MessageLetterFragment())
                    .commit();
        }
    }

    @Override
    public void updateIndicateUnread(int unread) {
        setTitle(unread > 0 ? String.format("%s(%d)", PAGE_TITLE, unread) : PAGE_TITLE);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_UNREAD_LETTER, unread));
    }
}
