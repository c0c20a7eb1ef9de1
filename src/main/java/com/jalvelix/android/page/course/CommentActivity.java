/*
 * Screen where a logged-in user writes a comment on a course and marks it liked or not. onCreate
 * reads the course id through parseIntent, and attachComponent sets up the layout, views, toolbar,
 * Dagger component and radio listeners in that order. The component built by initComponent injects
 * commentRepository here and is also handed out by getInjector. submitComment sends the like
 * choice and then the comment entry through commentRepository, and the submit result goes to a
 * CommentSubscriber.
 */
package com.jalvelix.android.page.course;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.jalvelix.android.R;
import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.common.BarrageSender;
import com.jalvelix.android.internal.base.SuperActivity;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.repository.CommentRepository;
import com.jalvelix.android.session.AppSession;

import javax.inject.Inject;

public class CommentActivity extends SuperActivity implements BarrageSender {
    @BindView(R.id.opt_praise)
    RadioGroup mPraiseOpts;
    @BindView(R.id.opt_like)
    AppCompatRadioButton mRadioCommentLike;
    @BindView(R.id.opt_unlike)
    AppCompatRadioButton mRadioCommentUnLike;
    @BindView(R.id.edit_comment)
    EditText mCommentEdit;

    private String courseId;

    /**
     * Starts true, so a submit made without touching either radio button sends a like.
     */
    private boolean isLiked = true;

    @Inject CommentRepository commentRepository;

    private CommentComponent component;

    /**
     * Reads the intent only on a fresh start. On recreation courseId comes back from the state
     * saved in onSaveInstanceState. A data Uri's "courseId" query parameter takes precedence over the
     * "courseId" extra. An empty id only shows a toast, and the screen stays open.
     */
    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Uri intentData = getIntent().getData();
            courseId = intentData == null ? getIntent().getStringExtra("courseId") : intentData.getQueryParameter("courseId");
            if (TextUtils.isEmpty(courseId)) {
                Toast.makeText(this, "Invalidate data", Toast.LENGTH_SHORT).show();
            }
        } else {
            courseId = savedInstanceState.getString("courseId");
        }
    }

    private void onBackClicked(View view) {
        cancelAndFinish();
    }

    /**
     * Keeps the two radio buttons opposite each other: the like button takes isChecked and the
     * unlike button takes its inverse.
     */
    void onLikeChecked(CompoundButton compoundButton, boolean isChecked) {
        mRadioCommentLike.setChecked(isChecked);
        mRadioCommentUnLike.setChecked(!isChecked);
        isLiked = true;
    }

    /**
     * Mirror of onLikeChecked, with the unlike button taking isChecked and the like button its
     * inverse.
     */
    final void onUnlikeChecked(CompoundButton compoundButton, boolean isChecked) {
        mRadioCommentLike.setChecked(!isChecked);
        mRadioCommentUnLike.setChecked(isChecked);
        isLiked = false;
    }

    /**
     * The component is built first, because getComponent returns null until initComponent has run
     * and inject would fail on it.
     */
    private void initPresenter() {
        initComponent();
        getComponent().inject(this);
    }

    private void initToolbar() {
        Toolbar toolbar = initToolbar(true);
        // The result of initToolbar(true) is checked for null, so the navigation listener is
        // attached only when a toolbar came back.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(BackClickListener.create(this));
        }
        setTitle(R.string.comment_activity_title);
    }

    private void initListeners() {
        mRadioCommentLike.setOnCheckedChangeListener(LikeCheckedListener.create(this));
        mRadioCommentUnLike.setOnCheckedChangeListener(UnlikeCheckedListener.create(this));
    }

    @Override
    protected void attachComponent(ActivityComponent activityComponent) {
        setContentView(R.layout.activity_comment);
        // Binding must follow setContentView and come before initToolbar and initListeners, which
        // use the bound views; initPresenter then injects commentRepository, which submitComment
        // needs.
        ButterKnife.bind(this);
        initToolbar();
        initPresenter();
        initListeners();
    }

    @Override
    public Object getInjector() {
        // Returns the same component that initComponent stored, or null if initComponent has not
        // run yet.
        return getComponent();
    }

    /**
     * Every call builds a new component on the application's app component, so earlier injections
     * are not shared with it.
     */
    public void initComponent() {
        component = DaggerCommentComponent.builder()
                .appComponent(((JalvelixApplication) getApplication()).getAppComponent())
                .build();
    }

    public CommentComponent getComponent() {
        return component;
    }

    void cancelAndFinish() {
        // The starting activity receives RESULT_CANCELED with no result data.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.btn_submit)
    void submitComment() {
        // Only logged-in accounts submit anything; otherwise a Snackbar anchored on the praise
        // group shows a not-logged-in message.
        if(AppSession.getInstance().getAccount().isLoggedIn) {
            String commentContent = mCommentEdit.getText().toString().trim();
            // Whitespace-only text trims to empty, and then nothing is sent and no message is
            // shown.
            if (!TextUtils.isEmpty(commentContent)) {
                // The like choice goes out on its own call before the comment entry, and both
                // carry the same courseId.
                commentRepository.updatePraise(courseId, isLiked);

                CommentEntry entry = new CommentEntry();
                entry.setCommentType("course");
                entry.setContent(commentContent);
                entry.setAttachedId(courseId);
                commentRepository.submit(entry)
                        .subscribe(new CommentSubscriber(this));
            }
        } else {
            // A duration of 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(mPraiseOpts, "您还没有登录~",0).show();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that parseIntent can restore the id on recreation without reading the intent
        // again.
        outState.putString("courseId", courseId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent(savedInstanceState);
    }
}
