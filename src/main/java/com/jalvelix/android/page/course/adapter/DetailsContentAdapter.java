/*
 * Supplies the pages of a course-detail pager, one per added tab, in the order the tabs were
 * added. getItem picks the fragment type from the tab's tag and fills its arguments from the
 * course info. setCourseInfo and addPageTab must therefore run before the pager asks for pages.
 * Each fragment it creates is also appended to a list that callers can read, and the comments
 * tab's index is remembered.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.page.course.CommentsFgm;
import com.jalvelix.android.page.course.CurriculumFgm;
import com.jalvelix.android.page.course.IntroduceFgm;
import com.jalvelix.android.page.course.LazyPagerFgm;

import java.util.ArrayList;
import java.util.List;

public class DetailsContentAdapter extends FragmentPagerAdapter {

    private List<PageTab> pageTabs;
    /**
     * Filled only in getItem, so order follows creation rather than tab position. Fragments the
     * pager restores from saved state without calling getItem do not appear here.
     */
    private List<LazyPagerFgm> fragments;
    private Context context;
    private CourseInfo courseInfo;
    /**
     * Index of the comments tab, set only when that tab's fragment is created; it stays 0 until
     * then.
     */
    private int commentsPosition;

    public DetailsContentAdapter(FragmentManager fm, Context context) {
        super(fm);

        this.context = context;
        pageTabs = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    /**
     * get current fragments
     *
     * @return fragments
     */
    public List<LazyPagerFgm> getFragments() {
        return fragments;
    }

    public void setCourseInfo(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
    }

    /**
     * add a new page tab;
     *
     * @param pageTab {@link PageTab}
     */
    public void addPageTab(PageTab pageTab) {
        pageTabs.add(pageTab);
    }

    @Override
    public int getCount() {
        return pageTabs == null ? 0 : pageTabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        PageTab tab = pageTabs.get(position);
        String tag = tab.tag;

        Bundle bundle = new Bundle();
        LazyPagerFgm fgm;
        // Tags are matched exactly, and any other tag throws, so every added PageTab must carry
        // one of these three tags.
        if (TextUtils.equals("Course.Introduce", tag)) {
            bundle.putString("page_web_uri", courseInfo.getDetailUrl());
            fgm = IntroduceFgm.newInstance(context, bundle);
        } else if (TextUtils.equals("Course.Comments", tag)) {
            bundle.putString("course_id", courseInfo.getId());
            commentsPosition = position;
            fgm = CommentsFgm.newInstance(context, bundle);
        } else if (TextUtils.equals("Course.Curriculum", tag)) {
            bundle.putString("course_id", courseInfo.getId());
            bundle.putParcelable("course", courseInfo);
            fgm = CurriculumFgm.newInstance(context, bundle);
        } else {
           throw new IllegalStateException("Not expected page tag: " + tag);
        }

        // Each pager request adds one more entry, even for a position built before.
        fragments.add(fgm);
        return fgm;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTabs.get(position).title;
    }

}
