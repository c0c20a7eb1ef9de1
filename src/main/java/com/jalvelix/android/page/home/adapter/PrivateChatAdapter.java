/*
 * Renders CustomerServiceLetter items as chat rows in four forms: text sent by the current user,
 * received text, a received hint, and a received block of tappable actions. getItemViewType picks
 * the form from each letter, and onCreateViewLayoutID maps that form to a layout; hints and
 * received text share one layout. bindItem then fills the row, working out the form again from the
 * position. Taps on received text route the letter's action string through UriRouter. Action taps
 * do the same with the action's string and also record an analytics event.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.letter.CustomerAction;
import com.jalvelix.android.model.trans.resp.data.letter.CustomerService;
import com.jalvelix.android.model.trans.resp.data.letter.CustomerServiceLetter;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.text.StringUtils;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class PrivateChatAdapter extends ConvertRecyclerAdapter {

    /**
     * The view-type codes are used only inside this adapter; what each one means is decided by the
     * precedence in getItemViewType.
     */
    private static final int TYPE_SELF_TEXT = 0;
    private static final int TYPE_RECEIVER_TEXT = 1;
    private static final int TYPE_RECEIVER_HINT = 2;
    private static final int TYPE_RECEIVER_ACTIONS = 3;

    @Inject
    PrivateChatAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first match wins: a non-empty hint, then a non-empty
        // action list, then the receiver-id comparison. A letter with both a hint and actions is
        // therefore shown as a hint. A letter whose receiver id differs from the current user's id
        // is shown as self text.
        CustomerService customerService = ((CustomerServiceLetter) getItemByPosition(position)).getCustomerService();
        return customerService != null && !TextUtils.isEmpty(customerService.getHint()) ? TYPE_RECEIVER_HINT
                : customerService != null && CollectionUtils.isNotEmpty(customerService.getCustomerActions()) ? TYPE_RECEIVER_ACTIONS
                : !TextUtils.equals(AppStats.getInstance().getUserState().userId, ((CustomerServiceLetter) getItemByPosition(position)).getReceiver().getReceiverId()) ? TYPE_SELF_TEXT
                : TYPE_RECEIVER_TEXT;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // The self-text layout is the default, so any view type not listed below still gets a
        // layout.
        int layoutID = R.layout.item_private_chat_self_text;
        switch (viewType) {
            case TYPE_SELF_TEXT:
                layoutID = R.layout.item_private_chat_self_text;
                break;
            case TYPE_RECEIVER_TEXT:
                layoutID = R.layout.item_private_chat_receiver_text;
                break;
            case TYPE_RECEIVER_HINT:
                // Hints reuse the received-text layout, so the hint is written into that layout's
                // message text view.
                layoutID = R.layout.item_private_chat_receiver_text;
                break;
            case TYPE_RECEIVER_ACTIONS:
                layoutID = R.layout.item_private_chat_receiver_actions;
                break;
        }
        return layoutID;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, Object item, int position) {
        bindItem(holder, (CustomerServiceLetter) item, position);
    }

    /**
     * The view type is worked out again from the position, not passed in, so it matches the choice
     * made when the row was created only while the item at that position is unchanged.
     */
    public void bindItem(ViewFinder holder, CustomerServiceLetter letter, int position) {
        switch (getItemViewType(position)) {
            case TYPE_SELF_TEXT:
                holder.getTextView(R.id.tv_private_chat_self_msg).setText(letter.getContent());
                if (!TextUtils.isEmpty(letter.getSender().getAvatarUri())) {
                    // The avatar is loaded only for a non-empty URI, with a 70 by 70 resize so a
                    // small decoded bitmap is kept.
                    loadLittleImage(holder.getSimpleDraweeView(R.id.img_private_chat_self_avatar), letter.getSender().getAvatarUri(), new ResizeOptions(70, 70));
                }
                // Self rows have no click handler. Clearing it removes any listener the reused
                // root view may still hold.
                holder.getRootView().setOnClickListener(null);
                break;
            case TYPE_RECEIVER_TEXT:
                holder.getTextView(R.id.tv_private_chat_receiver_msg).setText(letter.getContent());
                loadLittleImage(holder.getSimpleDraweeView(R.id.img_private_chat_receiver_avatar), letter.getSender().getAvatarUri(), new ResizeOptions(70, 70));
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLetterAction(letter, v);
                    }
                });
                break;
            case TYPE_RECEIVER_HINT:
                CustomerService customerService = letter.getCustomerService();
                if (customerService != null) {
                    holder.getTextView(R.id.tv_private_chat_receiver_msg).setText(customerService.getHint());
                    loadLittleImage(holder.getSimpleDraweeView(R.id.img_private_chat_receiver_avatar), letter.getSender().getAvatarUri(), new ResizeOptions(70, 70));
                }
                break;
            case TYPE_RECEIVER_ACTIONS:
                if (!TextUtils.isEmpty(letter.getSender().getAvatarUri())) {
                    loadLittleImage(holder.getSimpleDraweeView(R.id.img_private_chat_receiver_actions_avatar), letter.getSender().getAvatarUri(), new ResizeOptions(70, 70));
                }

                // getCustomerService is non-null here, because getItemViewType returns
                // TYPE_RECEIVER_ACTIONS only when the customer service exists and has a non-empty
                // action list.
                List<CustomerAction> actions = letter.getCustomerService().getCustomerActions();
                if (CollectionUtils.isNotEmpty(actions)) {
                    renderActions(holder.getLinearLayout(R.id.ll_private_chat_receiver_actions_msg), actions, letter.getCustomerService().getTitle());
                }

                break;
        }
    }

    private void openLetterAction(CustomerServiceLetter info, View v) {
        // The tap is ignored when ClickUtils reports a rapid repeat or when the letter has no
        // action. Otherwise the action string is normalized and passed to UriRouter with the
        // adapter's context.
        if ((!ClickUtils.isFastClick()) && !TextUtils.isEmpty(info.getAction())) {
            UriRouter.createIntent(context, UriRouter.normalizeUri(info.getAction()));
        }
    }

    private void renderActions(LinearLayout layout, List<CustomerAction> actions, String title) {
        // The container may already hold rows from an earlier binding, so it is emptied first to
        // stop rows from stacking up.
        layout.removeAllViews();

        if (!TextUtils.isEmpty(title)) {
            // The title is added before the loop, so it always sits above the action rows.
            TextView textView = (TextView) View.inflate(context, R.layout.item_private_chat_actions_title, null);
            textView.setText(title);
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_gray_dark));
            layout.addView(textView);
        }

        int size = actions.size();
        for (int i = 0; i < size; i++) {
            CustomerAction action = actions.get(i);
            // Null entries are skipped and produce no row.
            if (action != null) {
                View v = View.inflate(context, R.layout.item_private_chat_actions, null);
                View line = v.findViewById(R.id.view_line);
                TextView tv = v.findViewById(R.id.tv_action);
                tv.setText(action.getContent());

                // The divider is hidden only for the last list index. With three actions, i equal
                // to 2 gets GONE, and indexes 0 and 1 show their lines.
                line.setVisibility(i == size - 1 ? View.GONE : View.VISIBLE);

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onActionClicked(action, v);
                    }
                });
                layout.addView(v);
            }
        }
    }

    /**
     * Unlike openLetterAction there is no fast-click or empty-action check here. StringUtils turns
     * a null action content into a non-null label before the event is tracked.
     */
    private void onActionClicked(CustomerAction action, View v) {
        UriRouter.createIntent(context, UriRouter.normalizeUri(action.getAction()));
        JalvelixApplication.getInstance().getAnalyticsManager().trackEvent("私信", "咨询列表点击", StringUtils.toNonNullString(action.getContent()));
    }
}
