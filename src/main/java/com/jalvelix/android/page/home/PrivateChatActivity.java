/*
 * Shows a paged private conversation with one user. Letters from CustomerLetterPresenter are
 * reversed to oldest-first and shown in a RecyclerView, pull-to-refresh at the top prepends
 * further pages, and the text bar sends new letters. pageIndex is shared state: it advances after
 * each non-empty page and resets to 0 whenever a send, a push event or a profile event restarts
 * from the first page. Touches on the list hide the soft keyboard once the input bar has moved up,
 * which is detected from resize callbacks and from a bar position recorded on first layout. A
 * logged-out user is sent to sign-in and the page closes.
 */
package com.jalvelix.android.page.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.EmptyEvent;
import com.jalvelix.android.event.model.ProfileEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.letter.CustomerServiceLetter;
import com.jalvelix.android.page.home.adapter.PrivateChatAdapter;
import com.jalvelix.android.page.home.presenter.CustomerLetterPresenter;
import com.jalvelix.android.page.home.view2.CustomerServiceView;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.widget.RefreshPrivateChatView;
import com.jalvelix.android.widget.ResizeCallbackView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PrivateChatActivity extends BaseActivity implements CustomerServiceView, ResizeCallbackView.OnResizeCallback, PtrHandler {

    private static final String TAG = "PrivateChatActivity";

    /**
     * Intent extra keys read by readIntentExtras; when sendNow is non-empty, it is sent as a
     * letter on open instead of loading history.
     */
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_USER_NAME = "userName";
    public static final String EXTRA_SEND_NOW = "sendNow";
    public static final String EXTRA_SYSTEM_AVATAR = "system_avatar";

    private String userId;
    private String userName;
    private String sendNow;
    private String systemAvatar;
    /**
     * Next page to request; 0 is the first page.
     */
    private int pageIndex;
    /**
     * Bottom edge of the input bar at first layout, kept as the resting position for telling
     * whether the bar has been pushed up.
     */
    private int bottomOffset;
    /**
     * True when the last resize decreased the root view's top.
     */
    private boolean keyboardShown;

    @BindView(R.id.refresh_private_chat)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.recycler_private_chat)
    RecyclerView recyclerViewChat;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;
    @BindView(R.id.edit_comment_reply)
    EditText editSendMessage;
    @BindView(R.id.ll_edit_layout)
    LinearLayout llEditLayout;

    @Inject
    CustomerLetterPresenter letterPresenter;

    @Inject
    PrivateChatAdapter chatAdapter;


    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        return injectComponent(component);
    }

    @Override
    protected BasePresenter createPresenter() {
        return attachPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_private_chat;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return "私信";
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        readIntentExtras();
        setupToolbar(true, true, userName);
        ((ResizeCallbackView) rlRootView).setResizeCallback(this);

        // The header view both draws the pull state and follows its progress, so it is set as the
        // header and also added as a UI handler.
        RefreshPrivateChatView view = new RefreshPrivateChatView(this);
        ptrClassicFrameLayout.setHeaderView(view);
        ptrClassicFrameLayout.addPtrUIHandler(view);
        ptrClassicFrameLayout.setPtrHandler(this);

        recyclerViewChat.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        recyclerViewChat.setAdapter(chatAdapter);

        // Touches on the list are only observed: returning false lets scrolling go on while the
        // keyboard check runs.
        recyclerViewChat.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                scrollToBottomIfNeeded();
                return false;
            }
        });

        ptrClassicFrameLayout.setOnTouchListener(this::onRootTouch);

        // Runs on the first layout pass and then removes itself, so bottomOffset records the bar's
        // position from that first layout only.
        rlRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomOffset = llEditLayout.getBottom();
                rlRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // With sendNow set, the letter is sent with systemAvatar given as the avatar; otherwise
        // the first page loads, because pageIndex starts at 0.
        if (AppStats.getInstance().isLoggedIn()) {
            if (!TextUtils.isEmpty(sendNow)) {
                letterPresenter.setAvatarUri(systemAvatar);
                letterPresenter.sendLetter(userId, sendNow);
            } else {
                letterPresenter.loadLettersWithService(userId, pageIndex);
            }
        } else {
            // Not logged in: sign-in opens and this page finishes, so no letter request is made.
            startActivity(new Intent(this, SignInActivity.class));
            finish();
        }
    }

    boolean onRootTouch(View v, MotionEvent event) {
        scrollToBottomIfNeeded();
        return false;
    }

    protected ActivityInjector injectComponent(ActivityComponent injector) {
        ActivityInjector activityInjector = injector.activityInjector();
        activityInjector.inject(this);
        return activityInjector;
    }

    protected CustomerLetterPresenter attachPresenter() {
        letterPresenter.attachView(this);
        return letterPresenter;
    }

    @Override
    protected boolean interceptBackPress() {
        // When MainActivity is not running it is started first; the base class still decides
        // whether the back press is consumed.
        if (!MainActivity.isAlive()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        return super.interceptBackPress();
    }

    @Override
    protected void onDestroy() {
        // Posted before the base teardown so subscribers to EmptyEvent receive it.
        EventBus.getDefault().post(new EmptyEvent());
        super.onDestroy();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the list cannot scroll further up (direction -1), that
        // is, when its top is showing.
        return !recyclerViewChat.canScrollVertically(-1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Requests the page at pageIndex, which the last non-empty page already advanced, so each
        // pull asks for the next page.
        letterPresenter.loadLetters(userId, pageIndex);
    }

    @Override
    public void initContentView() {
        // Ends the refresh indicator only if one is running.
        if (ptrClassicFrameLayout.isRefreshing()) {
            ptrClassicFrameLayout.refreshComplete();
        }
    }

    @Override
    public void showLetters(List<CustomerServiceLetter> customerServiceLetters) {
        // Reverses the page in place and advances pageIndex before the adapter sees it.
        prepareMessages(customerServiceLetters);

        chatAdapter.setItems(customerServiceLetters);

        // Delayed 200 ms so the scroll runs after the new items have been laid out.
        recyclerViewChat.postDelayed(this::scrollToBottom, 200L);
    }

    final void scrollToBottom() {
        recyclerViewChat.smoothScrollToPosition(chatAdapter.getItemCount());
    }

    @Override
    public void appendLetters(List<CustomerServiceLetter> customerServiceLetters) {
        prepareMessages(customerServiceLetters);
        // A null or empty page changes nothing. Otherwise the page goes ahead of the current
        // items: a page [c, b, a] becomes [a, b, c], and in front of [d, e] gives [a, b, c, d, e].
        // This edits the adapter's list directly, so getItems must return its live list.
        if (customerServiceLetters != null && !customerServiceLetters.isEmpty()) {
            List<CustomerServiceLetter> items = chatAdapter.getItems();
            items.addAll(0, customerServiceLetters);
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty() {
        // Clears the input and reloads the page at the current pageIndex through
        // loadLettersWithService.
        editSendMessage.setText("");
        letterPresenter.loadLettersWithService(userId, pageIndex);
    }

    @Override
    public void onResize(View view, int left, int top, int oldLeft, int oldTop) {
        // the root view shrinks while the soft keyboard is open
        keyboardShown = top < oldTop;
        // Jumps to the last item without animation after every resize, whether the keyboard opened
        // or closed.
        LinearLayoutManager layoutManager = ((LinearLayoutManager)recyclerViewChat.getLayoutManager());
        layoutManager.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    private void prepareMessages(List<CustomerServiceLetter> customerServiceLetters) {
        // Always ends the refresh animation, so an empty result still stops the spinner.
        ptrClassicFrameLayout.refreshComplete();
        if (customerServiceLetters != null && !customerServiceLetters.isEmpty()) {
            // Only non-empty pages advance the index, so after an empty reply the next pull asks
            // for the same page again.
            pageIndex++;
            Collections.reverse(customerServiceLetters);
        }
    }

    private void readIntentExtras() {
        userId = getStringExtra(EXTRA_USER_ID);
        userName = getStringExtra(EXTRA_USER_NAME);
        sendNow = getStringExtra(EXTRA_SEND_NOW);
        systemAvatar = getStringExtra(EXTRA_SYSTEM_AVATAR);
    }

    private void scrollToBottomIfNeeded() {
        // The keyboard counts as open if the last resize moved the root up or the bar sits above
        // its first-layout bottom; hiding is delayed 150 ms on the root view's queue.
        if (keyboardShown || llEditLayout.getBottom() < bottomOffset) {
            rlRootView.postDelayed(this::hideKeyboard, 150L);
        }
    }

    final void hideKeyboard() {
        Log.d(TAG, "scheduleCloseInput: hide soft input.");
        KeyboardUtils.hideSoftInput(editSendMessage);
    }

    @Subscribe
    public void onPushMessageRefresh(EmptyEvent event) {
        // A push event or a profile change restarts from the first page.
        pageIndex = 0;
        letterPresenter.loadLettersWithService(userId, pageIndex);
    }

    @Subscribe
    public void onProfileUpdated(ProfileEvent event) {
        pageIndex = 0;
        letterPresenter.loadLettersWithService(userId, pageIndex);
    }

    @OnClick(R.id.btn_comment_post)
    void onSendMessageClick() {
        // Blank or whitespace-only input shows a toast; otherwise the untrimmed text is sent and
        // pageIndex resets to 0 for the next load.
        if (!TextUtils.isEmpty(editSendMessage.getText().toString().trim())) {
            pageIndex = 0;
            letterPresenter.sendLetter(userId, editSendMessage.getText().toString());
            KeyboardUtils.hideKeyboard(this);
        } else {
            ToastUtils.showText(this, "说点什么吧~");
        }
    }
}
