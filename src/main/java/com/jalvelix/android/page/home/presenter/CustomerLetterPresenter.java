/*
 * Loads paged customer-service letters for a business target into a CustomerServiceView and sends
 * new letters through LetterService. Every request is bound to the activity lifecycle until
 * DESTROY, so results that arrive after the activity is destroyed are dropped. The first-page load
 * can add a pair of greeting letters at the head of the list once per day, built from the returned
 * customer service and the avatar set by setAvatarUri. Load and send errors both go to
 * ErrorHandler, whose callback reinitialises the content view.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.LetterService;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.letter.CustomerLetterData;
import com.jalvelix.android.model.trans.resp.data.letter.CustomerService;
import com.jalvelix.android.model.trans.resp.data.letter.CustomerServiceLetter;
import com.jalvelix.android.model.trans.resp.data.letter.LetterSendData;
import com.jalvelix.android.model.trans.resp.data.letter.LetterSender;
import com.jalvelix.android.page.home.view2.CustomerServiceView;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import javax.inject.Inject;

public class CustomerLetterPresenter extends BasePresenter<CustomerServiceView, BasePresenter.PresenterLifecycle> {

    // 客服仓库
    private LetterService letterRepository;

    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    /**
     * Number of letters requested per page by both load methods; the page index itself comes from
     * the caller.
     */
    private static final int PAGE_SIZE = 30;

    /**
     * Avatar used as the sender of the injected daily greeting letters; while it is null or empty
     * no greeting is added, so set it before calling loadLettersWithService.
     */
    String avatarUri;

    @Inject
    CustomerLetterPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, LetterService letterRepository) {
        this.letterRepository = letterRepository;
        this.lifecycleProvider = lifecycleProvider;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    /**
     * 加载当前课程的客服首页信息
     */
    public void loadLettersWithService(String bizTarget, int page) {

        // Results go to showLetters, the full-list display, while loadLetters uses appendLetters
        // for further pages.
        letterRepository.getCustomerLetters(bizTarget, page, PAGE_SIZE)
                .compose(lifecycleProvider.<HttpResp<CustomerLetterData>>bindUntilEvent(ActivityEvent.DESTROY))
                .filter(CustomerLetterPresenter::hasLettersResp)
                .subscribe(new RespSubscriber<HttpResp<CustomerLetterData>>() {

                    @Override
                    protected void onData(@NonNull HttpResp<CustomerLetterData> dataHttpResp) {
                        if (isViewAttached() && dataHttpResp.getData() != null) {

                            CustomerService service = dataHttpResp.getData().getCustomerService();
                            List<CustomerServiceLetter> letters = dataHttpResp.getData().getLetters();
                            // 每天首次加载时插入客服消息
                            if (service != null
                                    && !DateUtils.isSameDayMillis(AppPrefs.getInstance(context).getCoursePrivateChat(), System.currentTimeMillis())
                                    && !TextUtils.isEmpty(avatarUri)) {

                                // Reached only when a customer service is returned, the stored
                                // insertion time is on a different day from now, and an avatar is
                                // set; letters must then be a mutable list, because two entries
                                // are added at its head.
                                LetterSender sender = new LetterSender();
                                sender.setAvatarUri(avatarUri);

                                // The greeting letter gets service.copy(), while the ask letter
                                // below gets the original service object after its hint is set to
                                // an empty string.
                                CustomerService copyService = service.copy();
                                CustomerServiceLetter greetingsLetter = new CustomerServiceLetter();
                                greetingsLetter.setSender(sender);
                                greetingsLetter.setCustomerService(copyService);
                                // Both inserts use index 0, so the ask letter added later ends up
                                // first: server letters [A, B] become [ask, greeting, A, B].
                                letters.add(0, greetingsLetter);

                                // 第一条默认去掉询问消息
                                CustomerServiceLetter askLetter = new CustomerServiceLetter();
                                service.setHint("");
                                askLetter.setSender(sender);
                                askLetter.setCustomerService(service);
                                // 将其放置在最前面
                                letters.add(0, askLetter);

                                // 更新数据
                                AppPrefs.getInstance(context).setCoursePrivateChat(System.currentTimeMillis());

                            }

                            ((CustomerServiceView) view).showLetters(letters);
                        }
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable t, int errCode, @NonNull String errMsg) {
                        super.onFailure(t, errCode, errMsg);
                        // After the base failure handling, ErrorHandler gets onLoadFinished as its
                        // callback, which reinitialises the content view if a view is still
                        // attached.
                        ErrorHandler.handle(t, this::onLoadFinished);
                    }

                    final void onLoadFinished() {
                        if (isViewAttached()) {
                            ((CustomerServiceView) view).initContentView();
                        }
                    }
                });
    }

    /**
     * Filter predicate that drops null responses before they reach the subscriber; the throws
     * clause matches the RxJava predicate signature used by filter.
     */
    static boolean hasLettersResp(HttpResp resp) throws Exception {
        return resp != null;
    }

    /**
     * Loads a further page and appends it to the view, unlike loadLettersWithService, which
     * replaces the list and may add greetings.
     */
    public void loadLetters(String bizTarget, int page) {

        letterRepository.getCustomerLetters(bizTarget, page, PAGE_SIZE)
                .compose(lifecycleProvider.<HttpResp<CustomerLetterData>>bindUntilEvent(ActivityEvent.DESTROY))
                .filter(CustomerLetterPresenter::hasSendResp)
                .subscribe(
                        this::onLettersLoaded,
                        this::onLoadError);
    }

    static boolean hasSendResp(HttpResp resp) throws Exception {
        return resp != null;
    }

    /**
     * Appends the page only when the response code is 0 and data is present; any other response
     * shows the server's error message as a toast, and nothing happens once the view is detached.
     */
    final void onLettersLoaded(HttpResp<CustomerLetterData> resp) throws Exception {
        if (isViewAttached()) {
            if (resp.getCode() == 0 && resp.getData() != null) {
                ((CustomerServiceView) view).appendLetters(resp.getData().getLetters());
            } else {
                ToastUtils.showTextDefault(resp.getErrMsg());
            }
        }
    }

    /**
     * Stream errors from loadLetters go to ErrorHandler with onLoadFinished as the callback that
     * resets the content view.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        ErrorHandler.handle(throwable, this::onLoadFinished);
    }

    final void onLoadFinished() {
        if (isViewAttached()) {
            ((CustomerServiceView ) view).initContentView();
        }
    }


    /**
     * 发送消息
     */
    public void sendLetter(String bizTarget, String content) {

        // The result goes to onLetterSent and any stream error to onSendError; like the loads, it
        // is dropped after the activity's DESTROY event.
        letterRepository.sendLetter(bizTarget, content)
                .compose(lifecycleProvider.<HttpResp<LetterSendData>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        this::onLetterSent,
                        this::onSendError);

    }

    /**
     * 处理消息发送完成
     */
    final void onLetterSent(HttpResp<LetterSendData> resp) throws Exception {
        if (isViewAttached()) {
            // A code of 0 with a returned letter switches the view to showEmpty; a non-zero code
            // shows the server's error message instead.
            if (resp.getCode() == 0) {

                LetterSendData data = resp.getData();
                if (data.getLetter() != null) {
                    ((CustomerServiceView) view).showEmpty();
                }
            } else {
                ToastUtils.showTextDefault(resp.getErrMsg());
            }
        }
    }

    /**
     * 处理消息发送错误
     */
    void onSendError(Throwable throwable) throws Exception {
        // ErrorHandler runs onSendFinished as its callback, which reinitialises the content view
        // while a view is attached.
        ErrorHandler.handle(throwable, this::onSendFinished);
    }

    final void onSendFinished() {
        if (isViewAttached()) {
            ((CustomerServiceView) view).initContentView();
        }
    }

}
