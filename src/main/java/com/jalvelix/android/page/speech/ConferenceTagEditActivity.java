/*
 * Lets a user view the tags attached to one item, like a tag by tapping it, and add a new tag from
 * a text field. The item id comes from the intent or saved state in ensureLoggedIn and is handed
 * to the presenter in buildPresenter, which loads, praises and adds tags; loaded tags come back
 * through bindTags. The tags list is both the adapter's data and the lookup for clicks, so it is
 * only changed in place. A signed-out user who tries to like or add is sent to SignInActivity and
 * the presenter is not asked.
 */
package com.jalvelix.android.page.speech;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.speech.LiveTag;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.speech.presenter.LiveTagPresenter;
import com.jalvelix.android.page.speech.viewport.TagView;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.widget.guide.HighLight;
import com.jalvelix.android.widget.guide.position.OnBottomPosCallback;
import com.jalvelix.android.widget.guide.shape.RectLightShape;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class ConferenceTagEditActivity extends BaseActivity implements TagView<LiveTag>, TagFlowLayout.OnTagClickListener {

    /**
     * Bundle key under which attachedId survives recreation; read back in ensureLoggedIn.
     */
    private static final String attachedContentKey = "stat_attached_content_id";

    @BindView(R.id.tfl_content_tags)
    TagFlowLayout mTagsContainer;

    @BindView(R.id.btn_tag_edit_add)
    Button mAddButton;

    @BindView(R.id.edit_content_tag_text)
    EditText mTagTextEdit;

    @BindDimen(R.dimen.rect_radius_common)
    int commonRadiusSize;

    @Inject
    LiveTagPresenter presenter;

    private String attachedId;
    /**
     * Same list instance the tag adapter is built on, so it must be mutated rather than
     * reassigned.
     */
    private List<LiveTag> tags;

    /**
     * Last known "field has non-blank text" state; starts false to match the button disabled in
     * onInitData, so onTextChanged only touches the button when this flips.
     */
    private boolean hasText;
    private String tagText;

    /**
     * Pixel padding derived from commonRadiusSize; e.g. a 4px radius gives 8px left/right and 4px
     * top/bottom.
     */
    private int paddingVertical;
    private int paddingHorizontal;

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return buildComponent(activityComponent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_tag_conference;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        this.paddingHorizontal = commonRadiusSize * 2;
        this.paddingVertical = commonRadiusSize;

        mAddButton.setEnabled(false);
        this.tags = new ArrayList<>();

        setupToolbar(true, true, getString(R.string.label_content_tag));

        // ColorStateList picks the first state set that matches, and the empty set matches
        // everything, so it must stay last as the fallback: enabled gets the primary colour, any
        // other state the disabled colour.
        final int disableColor = Color.parseColor("#DDDDDD");
        int[] textColors = new int[]{getResources().getColor(R.color.barrage_post_primary_frt), disableColor};
        int[][] states = new int[textColors.length][];
        states[0] = new int[]{android.R.attr.state_enabled};
        states[1] = new int[]{};
        mAddButton.setTextColor(new ColorStateList(states, textColors));
        mTagTextEdit.setHintTextColor(disableColor);

        mTagsContainer.setOnTagClickListener(this);
        // Builds a fresh TextView per tag on each refresh; a praised tag gets the dark background,
        // others the light one.
        mTagsContainer.setAdapter(new TagAdapter<LiveTag>(tags){
            @Override
            public View getView(FlowLayout parent, int position, LiveTag liveTag) {
                Context context = parent.getContext();

                TextView tagContainer = new TextView(context);
                tagContainer.setBackgroundResource(liveTag.isPraised() ?
                        R.drawable.bg_rect_purple_dark_corner :
                        R.drawable.bg_rect_purple_light_corner);
                tagContainer.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                tagContainer.setTextColor(Color.WHITE);
                tagContainer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                int counts = liveTag.getPraises(); // 赞数
                String text = liveTag.getText();
                // With praises the text is a format resource filled with text and count, e.g.
                // ("Java", 3); with 0 or fewer only the bare text shows.
                tagContainer.setText(counts > 0 ? context.getString(R.string.text_holder_conference_item_tag, text, counts) : text);
                return tagContainer;
            }
        });
    }

    protected SpeechComponent buildComponent(ActivityComponent component) {
        SpeechComponent pt = component.speechComponent();
        pt.inject(this);
        return pt;
    }

    /**
     * Needs presenter already injected, so buildComponent must run first; passes attachedId as it
     * stands, so ensureLoggedIn is expected to have set it.
     */
    protected LiveTagPresenter buildPresenter() {
        presenter.attachView(this);
        presenter.setName(attachedId);
        return presenter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads only while the list is empty, so returning keeps the shown tags; an item with no
        // tags is requested again on every start.
        if (tags.isEmpty()) {
            presenter.loadTags();
        }
    }

    @Override
    protected void onDestroy() {
        mTagsContainer.setOnTagClickListener(null);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "新圆桌_标签";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(attachedContentKey, attachedId);
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // A fresh launch reads the intent extra; a recreated activity reads the value saved in
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            attachedId = getIntent().getStringExtra("attachedId");
        } else {
            attachedId = savedInstanceState.getString(attachedContentKey);
        }
        return !TextUtils.isEmpty(attachedId);
    }

    @Override
    public void bindTags(List<LiveTag> liveTags) {
        // Refilled in place so the adapter, which holds this list, sees the new data when
        // notified.
        tags.clear();
        tags.addAll(liveTags);
        mTagsContainer.getAdapter().notifyDataChanged();
        AppPrefs prefs = AppPrefs.getInstance(getApplication());
        // The guide points at the first tag, needs at least one tag, and is shown at most once per
        // preference flag.
        if (liveTags.size() > 0 && !prefs.getBooleanFlag(GuideTag)) {
            showTagGuide(mTagsContainer.getChildAt(0));
            prefs.markKeyShown(GuideTag);
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        LiveTag liveTag = tags.get(position);
        boolean intercepted = !liveTag.isPraised(); // 未赞过，拦截
        if (intercepted) {
            // 如果未登录，则中断，提示用户登录
            if (!AppStats.getInstance().isLoggedIn()) {
                presenter.trackEvent("新圆桌标签", "标签点赞_跳转登录", presenter.getName());
                startActivity(new Intent(this, SignInActivity.class));
                return false;
            }
            presenter.praiseTag(liveTag.getId(), liveTag.getText());
        }
        return intercepted;
    }

    private void showTagGuide(View target) {
        // Highlights the target with a rectangular light shape and an image layout placed below
        // it, its right margin forced to 50 after the default positioning.
        new HighLight(this)
                .addHighLight(target, R.layout.view_guide_tag_image,
                        new OnBottomPosCallback(56) {
                            @Override
                            public void getPosition(float rightMargin, float bottomMargin, RectF rectF,
                                                    HighLight.MarginInfo marginInfo) {
                                super.getPosition(rightMargin, bottomMargin, rectF, marginInfo);
                                marginInfo.rightMargin = 50;
                            }
                        }, new RectLightShape(20, 20))
                .show();
    }

    @OnClick(R.id.btn_tag_edit_add)
    void createNewTag() {
        // 未登录，跳转登录
        if (!AppStats.getInstance().isLoggedIn()) {
            presenter.trackEvent("新圆桌标签", "新增标签_跳转登录", presenter.getName());
            startActivity(new Intent(this, SignInActivity.class));
            return;
        }
        // tagText is null until the first text change; isEmpty covers null and "".
        if (TextUtils.isEmpty(tagText)) {
            return;
        }
        KeyboardUtils.hideSoftInput(mTagTextEdit);
        presenter.addTag(tagText);
        // Clearing the field fires onTextChanged through the text watcher, which disables the add
        // button again.
        mTagTextEdit.setText("");
    }

    @OnTextChanged(R.id.edit_content_tag_text)
    void onTextChanged() {
        // Trimmed, so spaces-only input counts as empty and keeps the button disabled.
        tagText = mTagTextEdit.getText().toString().trim();
        boolean hasText = !TextUtils.isEmpty(tagText);
        if (hasText != this.hasText) {
            this.hasText = hasText;
            mAddButton.setEnabled(this.hasText);
        }
    }

    /**
     * Preference key recording that the tag guide has been shown
     */
    private static final String GuideTag = "guide_round_tab_tag";
}
