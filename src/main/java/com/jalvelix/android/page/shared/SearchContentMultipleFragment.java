/*
 * Shows combined search results as two tabbed pages, a depth-content page first and a
 * talent-catalog page second, in a pager tied to the tab strip. Both pages are built from this
 * fragment's own arguments, which must be set and may carry a result bundle. A new bundle passed
 * to bindComplexResult goes to both pages. The talent page is selected when the bundle has no
 * articles, courses, speeches or sermons. The fragment has no injected component and no presenter.
 */
package com.jalvelix.android.page.shared;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.adapter.BaseFragmentPagerAdapter;
import com.jalvelix.android.model.trans.resp.data.search.SearchResultBundle;
import com.jalvelix.android.page.shared.viewport.ISearchComplexView;
import com.jalvelix.android.utils.collection.CollectionUtils;

import me.jalvelix.android.R;

@Deprecated
public class SearchContentMultipleFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, ISearchComplexView {

    @BindView(R.id.tabs_search_multiple)
    TabLayout mTabLayout;
    @BindView(R.id.pager_search_multiple_content)
    ViewPager mContentPager;

    /**
     * Created in initViews. Pages are added in order, so index 0 is the depth page and index 1 is
     * the talent page.
     */
    private BaseFragmentPagerAdapter pagerAdapter;

    private SearchResultDepthContentFragment depthFragment;
    private SearchResultTalentCatalogFragment talentFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_multiple_summary;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        mTabLayout.addOnTabSelectedListener(this);
        mTabLayout.setupWithViewPager(mContentPager);

        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        mContentPager.setAdapter(pagerAdapter);

        // Both pages receive the same argument bundle.
        depthFragment = SearchResultDepthContentFragment.newInstance(getArguments());
        talentFragment = SearchResultTalentCatalogFragment.newInstance(getArguments());
        pagerAdapter.addPage(depthFragment, pagerAdapter.createPageInfo(getString(R.string.label_search_result_depth_content)).withTag("depth"));
        pagerAdapter.addPage(talentFragment, pagerAdapter.createPageInfo(getString(R.string.label_search_result_talent_summary)).withTag("talent"));
        pagerAdapter.notifyDataSetChanged();

        // If no bundle is stored under this key the value is null and the selected tab is left
        // unchanged.
        selectDefaultTab((SearchResultBundle) getArguments().getParcelable("args_search_complex_bundle"));
    }

    @Override
    protected BaseComponent createComponent(FragmentComponent fragmentComponent) {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void bindComplexResult(@NonNull SearchResultBundle resultBundle) {
        // Requires initViews to have run, since both pages are created there.
        depthFragment.bindComplexResult(resultBundle);
        talentFragment.bindComplexResult(resultBundle);
        selectDefaultTab(resultBundle);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void selectDefaultTab(SearchResultBundle resultBundle) {
        if (resultBundle != null) {
            // Example: no articles, courses or speeches but one sermon gives false, so the depth
            // page stays selected. The pager moves to the talent page only when all four lists are
            // empty; talent results are not checked.
            boolean select = !CollectionUtils.isNotEmpty(resultBundle.getArticles()) &&
                    !CollectionUtils.isNotEmpty(resultBundle.getCourses()) &&
                    !CollectionUtils.isNotEmpty(resultBundle.getSpeeches()) &&
                    !CollectionUtils.isNotEmpty(resultBundle.getSermons());
            if (select) mContentPager.setCurrentItem(1);
        }
    }
}
