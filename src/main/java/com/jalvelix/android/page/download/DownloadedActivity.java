/*
 * Shows a read-only list of downloaded items that arrive as a Parcelable list in the launching
 * Intent. ensureLoggedIn reads the course id, title and list from the Intent. onInitData then uses
 * those fields to set the toolbar title and fill a linear RecyclerView. The delete menu action
 * hands the same list and course id to DownloadListActivity in delete mode, then closes this
 * screen. The screen has no injected component and no presenter.
 */
package com.jalvelix.android.page.download;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;

import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.page.download.adapter.DownloadedAdapter;
import com.jalvelix.android.utils.collection.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

public class DownloadedActivity extends BaseActivity {

    public static final String EXTRA_DOWNLOADED_NAME = "downloaded_name";
    public static final String EXTRA_DOWNLOADED_LIST = "downloaded_list";
    @BindView(R.id.recycler_downloaded)
    RecyclerView recyclerView;

    private List<Downloads> downloadedList;
    private String downloadedName;
    private String courseId;

    @Override
    protected int getMenuResId() {
        return R.menu.menu_delete;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_downloaded;
    }

    /**
     * Relies on ensureLoggedIn having already filled downloadedName and downloadedList, because no
     * other method assigns them.
     */
    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, downloadedName);

        recyclerView.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        // The adapter is created here rather than injected, because createComponent returns null.
        DownloadedAdapter adapter = new DownloadedAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setItems(downloadedList);
    }

    /**
     * Although named for login, this method only reads the Intent extras; its result says whether
     * the parcelled list is non-empty according to CollectionUtils.
     */
    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        courseId = getStringExtra("courseId");
        downloadedName = getStringExtra(EXTRA_DOWNLOADED_NAME);
        downloadedList = getIntent().getParcelableArrayListExtra(EXTRA_DOWNLOADED_LIST);
        return CollectionUtils.isNotEmpty(downloadedList);
    }

    /**
     * Null means no DI component is built for this screen.
     */
    @Nullable
    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return null;
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Forwards to the delete flow under the extra keys "courseId", "download_items" and
        // "download_delete". The cast to ArrayList holds because the list was read with
        // getParcelableArrayListExtra.
        if (menuItem.getItemId() == R.id.action_delete) {
            startActivity(new Intent(this, DownloadListActivity.class)
                .putExtra("courseId", courseId)
                .putParcelableArrayListExtra("download_items", (ArrayList<? extends Parcelable>) downloadedList)
                .putExtra("download_delete", true));
            // Finishing after startActivity leaves only DownloadListActivity running for this
            // flow.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
