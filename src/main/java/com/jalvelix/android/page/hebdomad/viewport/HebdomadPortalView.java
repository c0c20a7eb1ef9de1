/*
 * Contract a presenter drives to show the user's info, the tree and the tree's progress, on top of
 * HomeBaseView's calls.
 */
package com.jalvelix.android.page.hebdomad.viewport;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.hebdomad.TreeData;
import com.jalvelix.android.page.home.view2.HomeBaseView;

public interface HebdomadPortalView extends HomeBaseView{
    void showUserInfo(UserInfoBean userInfo);

  void showTree(TreeData treeData);

  void showTreeProgress(TreeData treeData);
}
