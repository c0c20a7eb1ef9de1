/*
 * A card with four fixed seed tabs above a list of rewards. Tapping a tab reports the matching
 * Seed from the list given to setSeeds. The SeedAdapter's reward callbacks are passed up with no
 * change. All events go to the single OnSeedClickListener and are dropped when none is set.
 * Construction inflates the layout and binds the views, then wires the RecyclerView to a new
 * adapter that reports back to this view.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.hebdomad.Seed;
import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.page.hebdomad.adapter.SeedAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

public class SeedView extends CardView implements SeedAdapter.OnSeedActionListener {

    /**
     * Positions in the seeds list that the tabs read. The list order must match the tabs: book,
     * lego, natural, eq.
     */
    private static final int BOOK_INDEX = 0;
    private static final int LEGO_INDEX = 1;
    private static final int NATURAL_INDEX = 2;
    private static final int EQ_INDEX = 3;


    @BindView(R.id.ry_seed_content)RecyclerView rySeedContent;

    @BindDrawable(R.drawable.icon_seed_index)Drawable seedIndexDrawable;

    @BindColor(R.color.dialog_daily_content)int defaultColor;
    @BindColor(R.color.background_blue_saturated)int selectColor;

    /**
     * This view's own list, refilled by setSeeds; the tab handlers index into it.
     */
    private List<Seed> seeds = new ArrayList<>();
    private SeedAdapter seedAdapter;
    private OnSeedClickListener seedClickListener;

    public interface OnSeedClickListener{
        void onSeedSelected(Seed seed);

        //奖励
        void onRewardSelected(Reward reward);

        /**
         * Receives the pair reported by the adapter's onSeedRecorded, forwarded as is.
         */
        void onItemSelected(String reward, String reward_id);
    }

    public void setOnSeedClickListener(OnSeedClickListener seedClickListener){
        this.seedClickListener = seedClickListener;
    }

    public SeedView(Context context) {
        this(context, null);
    }

    public SeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.view_seed, this);
        // Binding must come before the adapter setup below, because rySeedContent is null until it
        // is bound.
        ButterKnife.bind(this,this);

        seedAdapter = new SeedAdapter(getContext());
        rySeedContent.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
        rySeedContent.setAdapter(seedAdapter);
        seedAdapter.setListener(this);
    }


    /**
     * The adapter reports a chosen reward here, and it goes out as onRewardSelected.
     */
    @Override
    public void onSeedSelected(Reward reward) {
        if(null != seedClickListener){
            seedClickListener.onRewardSelected(reward);
        }
    }

    @Override
    public void onSeedRecorded(String reward, String reward_id) {
        if(null != seedClickListener){
            seedClickListener.onItemSelected(reward, reward_id);
        }
    }

    /**
     * Replaces the stored seeds with the given list and reports its first entry as selected right
     * away, so the book tab is the starting choice. The list must hold at least one seed because
     * entry 0 is read at once, and this first report skips the empty-seed check that the tabs
     * apply.
     */
    public void setSeeds(List<Seed> seeds) {
        if(this.seeds.size() > 0){
            this.seeds.clear();
        }
        this.seeds.addAll(seeds);

        notifySeedClick(0, seeds.get(0));
    }

    /**
     * A tab reports its seed only when the list reaches that index and the seed's getSeed value is
     * non-empty. For example, with three seeds the eq tab (index 3) does nothing.
     */
    @OnClick(value = {R.id.tv_seed_book,R.id.tv_seed_lego,R.id.tv_seed_natural,R.id.tv_seed_eq})
    void onSeedItemClicks(View textView){
        switch (textView.getId()) {
            case R.id.tv_seed_book:
                // size() != 0 is the same bound the other tabs use, because BOOK_INDEX is 0.
                if (seeds.size() != 0 && !TextUtils.isEmpty(seeds.get(BOOK_INDEX).getSeed())) {
                    notifySeedClick(BOOK_INDEX,seeds.get(BOOK_INDEX));
                }
                break;
            case R.id.tv_seed_lego:
                if (seeds.size() > LEGO_INDEX && !TextUtils.isEmpty(seeds.get(LEGO_INDEX).getSeed())){
                    notifySeedClick(LEGO_INDEX,seeds.get(LEGO_INDEX));
                }
                break;
            case R.id.tv_seed_natural:
                if (seeds.size() > NATURAL_INDEX && !TextUtils.isEmpty(seeds.get(NATURAL_INDEX).getSeed())) {
                    notifySeedClick(NATURAL_INDEX, seeds.get(NATURAL_INDEX));
                }
                break;
            case R.id.tv_seed_eq:
                if (seeds.size() > EQ_INDEX && !TextUtils.isEmpty(seeds.get(EQ_INDEX).getSeed())) {
                    notifySeedClick(EQ_INDEX, seeds.get(EQ_INDEX));
                }
                break;
        }
    }

    private void notifySeedClick(int index, Seed seed) {
        if(null != seedClickListener)
            seedClickListener.onSeedSelected(seed);
    }

    /**
     * Rewards go into the adapter's list, not into this view's own state.
     */
    public void setRewards(List<Reward> rewards) {
        seedAdapter.setItems(rewards);
    }

    public SeedAdapter getSeedAdapter() {
        return seedAdapter;
    }
}
