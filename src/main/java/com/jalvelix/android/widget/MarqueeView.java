/*
 * Shows a list of CourseUpdate items as a vertically cycling ticker, one TextView per item, styled
 * from the MarqueeViewStyle attributes read once in init. A caller passes a list through
 * startWithList, resetItems, or setNotices followed by start. start rebuilds every child from the
 * notices field and flips only when there are at least two. Clicks go to OnItemClickListener with
 * the item's index, view and data, and getPosition reads the index back from the current child's
 * tag.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jalvelix.android.model.trans.resp.data.course.CourseUpdate;
import com.jalvelix.android.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

public class MarqueeView extends ViewFlipper {

    private static final int TEXT_GRAVITY_LEFT = 0;
    private static final int TEXT_GRAVITY_CENTER = 1;
    private static final int TEXT_GRAVITY_RIGHT = 2;

    private Context mContext;
    private List<CourseUpdate> notices;  // 数据源
    /**
     * True only when the layout set mvAnimDuration; otherwise the durations inside the anim
     * resources are kept as they are.
     */
    private boolean isSetAnimDuration = false;
    private int interval = 2000; // 间隔时间默认2s
    private int animDuration = 500;
    private int textSize = 14; // sp
    private int textColor = Color.WHITE;
    private boolean singleLine = false;
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL; // 这里简单实现3种，其余可自行扩宽
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;

        if (notices == null) {
            notices = new ArrayList<>();
        }

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        interval = a.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        // Checked on its own because getInteger falls back to 500 and could not tell a missing
        // attribute from one set to 500.
        isSetAnimDuration = a.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        singleLine = a.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false);
        animDuration = a.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        if (a.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            // getDimension returns pixels, and pxToSp converts them back because createTextView
            // passes the number to TextView.setTextSize(float), which reads it as sp.
            textSize = (int) a.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
            textSize = DisplayUtils.pxToSp(mContext, textSize);
        }
        textColor = a.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
        int direction = a.getInt(R.styleable.MarqueeViewStyle_mvGravity, TEXT_GRAVITY_LEFT);

        // Any value other than 0, 1 or 2 leaves the default left, vertically centred alignment.
        switch (direction) {
            case TEXT_GRAVITY_LEFT:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case TEXT_GRAVITY_CENTER:
                gravity = Gravity.CENTER;
                break;
            case TEXT_GRAVITY_RIGHT:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        a.recycle();


        setFlipInterval(interval);
    }

    public void startWithList(List<CourseUpdate> notices) {
        setNotices(notices);
        start();
    }

    public void resetItems(List<CourseUpdate> notices) {
        setNotices(notices);
        // Stops the running flip before the children are rebuilt; start restarts it only when the
        // new list has more than one item.
        stopFlipping();
        start();
    }

    public void removeFlippingView() {
        // Nulls the list so a later start returns false until a new list is given.
        if (notices != null && notices.size() > 0) {
            notices.clear();
            notices = null;
        }
        stopFlipping();
        removeAllViews();
    }

    public boolean start() {
        boolean startFlip = true;

        // With no notices, the existing children and flip state are left untouched, and false
        // tells the caller nothing was built.
        if (notices == null || notices.size() == 0) {
            startFlip = false;
            return startFlip;
        }

        removeAllViews();
        resetAnimation();
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final CourseUpdate info = notices.get(i);
            final TextView view = createTextView(info, i);
            // position and info are captured per item, and the listener field is read at click
            // time, so a listener set after start still receives clicks.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onCourseMarqueeItemClick(position, view, info);
                    }
                }
            });
            addView(view);
        }
        // A single item stays static because there is nothing to flip to, and resetAnimation has
        // not loaded in/out animations for it.
        if (notices.size() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
        return startFlip;
    }

    private void resetAnimation() {
        clearAnimation();
        if (notices != null && notices.size() > 1) {
            Animation animationIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
            if (isSetAnimDuration) {
                animationIn.setDuration(animDuration);
            }
            setInAnimation(animationIn);

            Animation animationOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
            if (isSetAnimDuration) {
                animationOut.setDuration(animDuration);
            }
            setOutAnimation(animationOut);
        }
    }

    private TextView createTextView(CourseUpdate info, int position) {
        TextView tv = new TextView(mContext);
        tv.setGravity(gravity);
        tv.setText(info.getCourseName());
        tv.setTextColor(textColor);
        tv.setTextSize(textSize);
        tv.setSingleLine(singleLine);
        // The index is stored as a tag so getPosition can map the currently shown child back to
        // its item.
        tv.setTag(position);
        return tv;
    }

    public int getPosition() {
        return (int) getCurrentView().getTag();
    }

    public List<CourseUpdate> getNotices() {
        return notices;
    }

    public void setNotices(List<CourseUpdate> notices) {
        this.notices = notices;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onCourseMarqueeItemClick(int positon, TextView tv, CourseUpdate courseUpdate);
    }

}
