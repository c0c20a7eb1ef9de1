/*
 * Shows a list of course items on the shared dashboard list screen, adding its own item spacing
 * decoration, title and dependency injection. Tapping an item opens its action URI with a view
 * intent. Items with a null or empty action URI do nothing when tapped.
 */
package com.jalvelix.android.page.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import me.jalvelix.android.R;
import com.jalvelix.android.model.biz.user.CourseItem;
import com.jalvelix.android.page.dashboard.adapter.CoursesAdapter;
import com.jalvelix.android.page.dashboard.adapter.CoursesItemDecoration;
import com.jalvelix.android.page.dashboard.presenter.CoursesPresenter;
import com.jalvelix.android.utils.IntentHelper;

public class CoursesActivity extends ShowListActivity<CourseItem, CoursesPresenter, CoursesAdapter> {

    @Override
    protected void onItemClicked(CourseItem course) {
        String actionUri = course.getActionUri();
        if (!TextUtils.isEmpty(actionUri)) {
            Uri uri = IntentHelper.parseUri(actionUri);
            assert uri != null;
            IntentHelper.startIntent(this, Intent.ACTION_VIEW, uri);
        }
    }

    @Override
    protected void configureList(RecyclerView mShowList, CoursesAdapter adapter) {
        mShowList.addItemDecoration(new CoursesItemDecoration(this));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_user_course);
    }

    @Override
    protected void injectDependencies() {
        // Must fill the presenter and adapter fields, since the base class attaches the presenter
        // and sets up the list right after this call.
        getComponent().inject(this);
    }

}
