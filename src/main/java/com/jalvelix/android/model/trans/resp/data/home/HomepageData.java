package com.jalvelix.android.model.trans.resp.data.home;

import com.jalvelix.android.model.biz.home.HomepageBean;

/**
 * Payload of the homepage (v6). It carries the same sections as HomepageBean.
 */
public class HomepageData extends HomepageBean {
}
