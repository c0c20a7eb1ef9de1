/*
 * Shows the dashboard menu. Its rows are built from the menu text and tag arrays, and each click
 * opens a screen or the logout dialog. The fragment is registered on EventBus from onCreate to
 * onDestroy, and a ProfileUpdatedEvent redraws the profile from the session user. Logout clears
 * the session flag and the stored account, then posts a LogoutEvent.
 */
package com.jalvelix.android.page.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import me.jalvelix.android.R;
import com.jalvelix.android.data.local.AccountStore;
import com.jalvelix.android.event.user.LogoutEvent;
import com.jalvelix.android.event.user.ProfileUpdatedEvent;
import com.jalvelix.android.internal.base.BaseFgm;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.page.dashboard.CoursesActivity;
import com.jalvelix.android.page.dashboard.FavorsActivity;
import com.jalvelix.android.page.dashboard.FeedbackActivity;
import com.jalvelix.android.page.dashboard.FollowListActivity;
import com.jalvelix.android.page.dashboard.PersonalDetailsActivity;
import com.jalvelix.android.page.dashboard.QuestionListActivity;
import com.jalvelix.android.page.home.adapter.DashboardAdapter;
import com.jalvelix.android.page.home.adapter.DashboardMenuItem;
import com.jalvelix.android.page.home.adapter.MenuItemDecoration;
import com.jalvelix.android.page.home.adapter.OnMenuItemClickListener;
import com.jalvelix.android.session.AppSession;
import com.jalvelix.android.session.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DashboardFgm extends BaseFgm implements OnMenuItemClickListener {

    @BindView(R.id.rv_menu) RecyclerView mMenuList;

    @BindArray(R.array.dashboard_menus) String[] mDashboardMenus;
    @BindArray(R.array.dashboard_menu_tags) String[] mMenuTags;

    DashboardAdapter adapter;

    @Override protected void release() {
        adapter.release();
    }

    /**
     * The retry view's reload: the menu rows, added once.
     */
    @Override public void loadData() {
        loadMenuItems();
    }

    public static DashboardFgm newInstance() {
        return new DashboardFgm();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(HomeComponent.class).injectDashboard(this);
        // Registered here and unregistered in onDestroy, so profile events still arrive while the
        // view is torn down and rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_dashboard_menu, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        initMenu();
    }

    @Override public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Menu rows are loaded before the profile and click listener are set; name and avatar come
     * from the current session user.
     */
    private void initMenu() {
        AppSession session = AppSession.getInstance();
        UserInfo info = session.getUser();

        mMenuList.setLayoutManager(new LinearLayoutManager(getContext()));
        mMenuList.addItemDecoration(new MenuItemDecoration(getContext()));
        mMenuList.setAdapter(adapter);

        loadMenuItems();

        adapter.setProfile(info.name, info.avatar, "");
        adapter.setOnMenuItemClickListener(this);
    }

    private void loadMenuItems() {
        // Rows are built only while the adapter holds one row or none, so repeat calls from
        // initMenu or loadData add nothing. The menu array may hold at most seven texts, one per
        // icon in res, and the tag array needs at least as many entries as the menu array.
        if (adapter.getItemCount() <= 1) {

            int[] res = {
                    R.drawable.ic_dashboard_menu_1,
                    R.drawable.ic_dashboard_menu_2,
                    R.drawable.ic_dashboard_menu_3,
                    R.drawable.ic_dashboard_menu_4,
                    R.drawable.ic_dashboard_menu_5,
                    R.drawable.ic_dashboard_menu_6,
                    R.drawable.ic_dashboard_menu_7
            };

            int nextIndex;
            int group = 0;
            int index = 0;

            // group rises on each of three marker texts, so the marker starts a new group and later
            // rows share it. E.g. A, marker, B gives groups 0, 1, 1.
            for (String text : mDashboardMenus) {
                if (TextUtils.equals(text, getString(R.string.label_dashboard_group_more)) ||
                        TextUtils.equals(text, getString(R.string.label_dashboard_group_learning)) ||
                        TextUtils.equals(text, getString(R.string.label_dashboard_group_account))) {
                    group++;
                }


                // index is the zero-based index of text; nextIndex - 1 equals index for the tag lookup.
                nextIndex = index + 1;
                DashboardMenuItem item = new DashboardMenuItem(res[index], text);
                item.setGroup(group);

                // Only the task label gets a badge.
                boolean showBadge = TextUtils.equals(text, getString(R.string.label_dashboard_badge_task));
                item.setShowBadge(showBadge);
                item.setTag(mMenuTags[nextIndex - 1]);
                adapter.addItem(item);

                index = nextIndex;
            }

            adapter.notifyDataSetChanged();
        }

    }

    @Override public void onHeaderClick() {

    }

    @Override public void onItemClick(int position, View v, String tag) {
        // Position 0 opens personal details directly; every other position goes to
        // handleMenuSelection.
        if (position == 0) {
            openPersonalDetails();
        } else {
            handleMenuSelection(position);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onProfileUpdated(ProfileUpdatedEvent event) {
        UserInfoBean bean = event.getUser();
        UserInfo info = AppSession.getInstance().getUser();

        // Only type 2 copies the new name and avatar into the session user and saves them with the
        // stored id and token. Every type then redraws the profile from the session.
        switch (event.getType()) {

            case 2:
                info.name = bean.getName();
                info.avatar = bean.getAvatar();
                AccountStore.get(getContext()).saveUser(info.userId, info.token, info.name, info.avatar);
                break;
        }

        adapter.setProfile(info.name, info.avatar, "");
    }

    private void handleMenuSelection(int position) {
        // Positions 1 to 7 each map to one action, and position 1 repeats what position 0 does.
        // Any other position is ignored.
        switch (position) {

            case 1:
                openPersonalDetails();
                break;

            case 2:
                openActivity(FavorsActivity.class);
                break;

            case 3:
                openActivity(CoursesActivity.class);
                break;

            case 4:
                openActivity(FollowListActivity.class);
                break;

            case 5:
                openActivity(QuestionListActivity.class);
                break;

            case 6:
                openActivity(FeedbackActivity.class);
                break;

            case 7:
                showLogoutDialog();
                break;
        }
    }

    private void openActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(getContext(), clazz);
        startActivity(intent);
    }

    private void openPersonalDetails() {
        openActivity(PersonalDetailsActivity.class);
    }

    private void showLogoutDialog() {
        // Confirming runs confirmLogout and then logout; the negative button only cancels the
        // dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_logout_message)
                .setPositiveButton(R.string.dialog_logout_positive, this::confirmLogout)
                .setNegativeButton(R.string.dialog_logout_negative, DashboardFgm::cancelDialog)
                .create()
                .show();
    }

    static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final void confirmLogout(DialogInterface dialog, int which) {
        //退出
        logout();
    }

    private void logout() {
        // Marks the session user logged out and wipes the stored account, then posts LogoutEvent
        // for other subscribers. Nothing here leaves the screen.
        UserInfo info = AppSession.getInstance().getUser();
        info.loggedIn = false;
        AccountStore.get(getContext()).clear();

        EventBus.getDefault().post(new LogoutEvent());

    }
}
