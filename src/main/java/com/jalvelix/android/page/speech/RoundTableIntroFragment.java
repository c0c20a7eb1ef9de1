/*
 * Bottom-sheet dialog that lists a round table's participants from its KEY_PARTICIPANTS argument.
 * It binds its views when created and then fills an injected SpeechMasterAdapter. Tapping a
 * participant logs an event through the host RoundTableActivity and opens that person's page with
 * UriRouter. If the argument is absent, the list gets no layout manager or adapter and stays
 * empty.
 */
package com.jalvelix.android.page.speech;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.page.speech.adapter.SpeechMasterAdapter;
import com.jalvelix.android.utils.AnalyticsUtils;
import com.jalvelix.android.utils.UriRouter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * <p/>描述：发言人介绍弹框<p/>
 */

public class RoundTableIntroFragment extends BottomSheetDialogFragment implements SpeechMasterAdapter
        .OnMasterClickListener {
    /**
     * Only KEY_PARTICIPANTS is read in this fragment.
     */
    public static final String KEY_LIVE_ID = "argument_live_id";
    public static final String KEY_PARTICIPANTS = "argument_participants";
    public static final String KEY_SHOW_MASTERS_INTRO = "show_masters_intro";

    @BindView(R.id.text_masters_intro_title)
    TextView mTitle;
    @BindView(R.id.recycler_roundtable_participants_intro)
    RecyclerView mParticipants;

    @Inject
    SpeechMasterAdapter masterAdapter;

    @Nullable
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, which is why the InflateParams warning is suppressed.
        View view = inflater.inflate(R.layout.fragment_roundtable_participants_intro, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mTitle.setText(R.string.label_round_table_masters_intro);
        // A raw list of the parcelable participants passed straight to the adapter.
        ArrayList participants = getArguments().getParcelableArrayList(KEY_PARTICIPANTS);
        if (participants != null) {
            mParticipants.setLayoutManager(new LinearLayoutManager(getContext()));
            mParticipants.addItemDecoration(new SpeechMasterAdapter.MasterItemDecoration(getContext()));
            masterAdapter.setItems(participants);
            masterAdapter.setMasterClickListener(this);
            mParticipants.setAdapter(masterAdapter);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the click listener and drops the adapter before the fragment goes away.
        masterAdapter.setMasterClickListener(null);
        masterAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onMasterSelected(String masterUserId, String title) {
        // Taps with an empty user id are ignored.
        if (!TextUtils.isEmpty(masterUserId)) {
            // The host activity must be a RoundTableActivity, or this cast throws
            // ClassCastException.
            RoundTableActivity activity = (RoundTableActivity) getActivity();
            // A missing title is logged as an empty label.
            activity.getStatHelper().trackPageEvent("老圆桌", "查看达人详情", TextUtils.isEmpty(title) ? "" : title, AnalyticsUtils.PageEventHelper
                    .buildParams("masterId", masterUserId).build());
            List<Pair<String, String>> queries = new ArrayList<>();
            queries.add(new Pair<>("userId", masterUserId));
            Uri uri = UriRouter.buildRouteUri(UriRouter.RouteType.MASTER, queries, null);
            // Builds a MASTER route with the userId query and opens it with ACTION_VIEW.
            UriRouter.createIntent(getContext(), Intent.ACTION_VIEW, uri);
        }
    }
}
