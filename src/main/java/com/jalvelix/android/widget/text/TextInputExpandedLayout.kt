/*
 * Wraps an EditText child in a horizontal LinearLayout and adds an optional clear button and
 * toggle button beside it. The constructors read the two button drawables from XML and set default
 * button padding. onFinishInflate then finds the EditText and any buttons already placed as
 * children, and builds missing buttons from the drawables. The layout listens to the field for
 * text, focus and click events, and passes each text and focus event to the public listeners
 * before updating inputText, inputCursorPosition and the clear button's visibility.
 * onFinishInflate must run before any method that touches the edit text.
 */
package com.jalvelix.android.widget.text

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.support.annotation.Keep
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import com.jalvelix.android.utils.DisplayUtils
import com.jalvelix.android.utils.ViewHelper
import com.jalvelix.android.utils.text.StringUtils
import com.jalvelix.android.widget.hide
import com.jalvelix.android.widget.show

import me.jalvelix.android.R

/**
 * 以layout方式扩展的输入框．
 */
class TextInputExpandedLayout : LinearLayout, TextWatcher, View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Receives the toggle button's selected state after each flip, along with the wrapped edit
     * text.
     */
    interface OnAdditionButtonClickListener {

        /**
         * 输入框附加按钮点击的监听器
         * @param selected 选中状态
         * @param inputEditText 编辑文本
         */
        fun onInputAdditionButtonClick(selected: Boolean, inputEditText: EditText)
    }

    constructor(context: Context?) : this(context, null)

    /**
     * This constructor runs the three-argument constructor first and only then reads the
     * drawables, so the drawable fields are set after their null initializers have run; the
     * one-argument constructor also comes through here.
     */
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {
        getContext().obtainStyledAttributes(attrs, R.styleable.TextInputExpandedLayout).apply {
            clearDrawable = getDrawable(R.styleable.TextInputExpandedLayout_tielClearDrawable)
            toggleDrawable = getDrawable(R.styleable.TextInputExpandedLayout_tielToggleDrawable)
            recycle()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        with(this) {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val defPaddingH = DisplayUtils.dpToPx(context!!, 8f).toInt()
            val defPaddingV = DisplayUtils.dpToPx(context, 4f).toInt()
            // additionPadding starts as all zeros, so here each side takes its default: left and
            // right 8dp, top and bottom 4dp, in setPadding order.
            this.additionPadding[0] = if (this.additionPadding[0] == 0) defPaddingH else this.additionPadding[0]
            this.additionPadding[1] = if (this.additionPadding[1] == 0) defPaddingV else this.additionPadding[1]
            this.additionPadding[2] = if (this.additionPadding[2] == 0) defPaddingH else this.additionPadding[2]
            this.additionPadding[3] = if (this.additionPadding[3] == 0) defPaddingV else this.additionPadding[3]
        }
    }

    companion object {
        const val TAG = "TextInputExpandedLayout"
    }

    /**
     * Set only in onFinishInflate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit private var inputEditText: EditText

    /**
     * Either a child ImageView with the clear id or a button built from clearDrawable; null when
     * there is neither.
     */
    private var clearButton: ImageView? = null

    private var toggleButton: ImageView? = null

    // 输入文本变化监听器
    var inputTextWatcher: TextWatcher? = null

    // 输入文本
    var inputText: String = ""

    // 光标位置
    var inputCursorPosition = 0

    // 输入框焦点变化的监听器
    var onInputFocusChangeListener: View.OnFocusChangeListener? = null

    // 点击监听器
    var onAdditionButtonClickListener: OnAdditionButtonClickListener? = null

    /**
     * Inflate　view时，必须调用一次的初始化方法，用来关联EditText和按钮
     */
    override fun onFinishInflate() {

        // The flags record whether the XML already supplied a button, so a second one is not
        // generated; if there are several EditText children, the last one wins.
        var hasSetClearButton = false
        var hasSetToggleButton = false
        var editText: EditText? = null
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            if (view is EditText) {
                editText = view
            } else if (view is ImageView) {
                when (view.id) {
                    R.id.text_input_expanded_clear -> {
                        hasSetClearButton = true
                        clearButton = view
                    }
                    R.id.text_input_expanded_toggle -> {
                        hasSetToggleButton = true
                        toggleButton = view
                    }
                    else -> {
                        print("Iterate child {$view@${view.id}}")
                    }
                }
            }
        }
        // With no EditText child, inflation fails here.
        this.inputEditText = editText ?: throw IllegalStateException("Must add a child view with EditText.")
        this@TextInputExpandedLayout.inputEditText.onFocusChangeListener = this
        this@TextInputExpandedLayout.inputEditText.addTextChangedListener(this)
        if (!hasSetClearButton && null != clearDrawable) {
            // The generated clear button is appended after the existing children and starts GONE;
            // afterTextChanged shows it once the field has text.
            clearButton = ImageButton(context).apply {
                id = R.id.text_input_expanded_clear
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                background = ColorDrawable(Color.TRANSPARENT)
                setImageDrawable(clearDrawable)
                setPadding(additionPadding[0], additionPadding[1], additionPadding[2], additionPadding[3])
                this@TextInputExpandedLayout.addView(this, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                visibility = View.GONE
            }
        }

        if (!hasSetToggleButton && null != toggleDrawable) {
            // The toggle starts unselected and visible; when both buttons are generated, it comes
            // after the clear button.
            toggleButton = ImageButton(context).apply {
                id = R.id.text_input_expanded_toggle
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                background = ColorDrawable(Color.TRANSPARENT)
                isSelected = false
                setImageDrawable(toggleDrawable)
                setPadding(additionPadding[0], additionPadding[1], additionPadding[2], additionPadding[3])
                this@TextInputExpandedLayout.addView(this, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
        }
        clearButton?.setOnClickListener(this)
        toggleButton?.setOnClickListener(this)
        (this@TextInputExpandedLayout.inputEditText.layoutParams as LinearLayout.LayoutParams).weight = 1f
    }

    /**
     * Throws if no toggle button exists; the listener receives the new selected state, not the old
     * one.
     */
    internal fun togglePrimaryAdditionState() {
        toggleButton!!.run {
            isSelected = isSelected.not()
            onAdditionButtonClickListener?.onInputAdditionButtonClick(isSelected, inputEditText)
        }
    }

    @Keep
    fun setWidth(width: Float) {
        // Needs layoutParams to be set already; the float is truncated to whole pixels.
        layoutParams.width = width.toInt()
        requestLayout()
    }

    fun getEditText(): EditText = inputEditText

    /**
     * Returns this so calls can be chained, as does setImeActionLabel.
     */
    fun setImeOptions(imeOptions: Int): TextInputExpandedLayout {
        inputEditText.imeOptions = imeOptions
        return this
    }

    fun setImeActionLabel(label: CharSequence?, actionId: Int): TextInputExpandedLayout {
        // A null or empty label is skipped, leaving the previous label in place.
        if (!TextUtils.isEmpty(label)) inputEditText.setImeActionLabel(label, actionId)
        return this
    }

    /**
     * Called after onTextChanged; the external watcher runs first. The cursor position is taken as
     * the text length, e.g. typing "ab" gives 2 and shows the clear button, and deleting
     * everything gives 0 and hides it.
     */
    override fun afterTextChanged(s: Editable?) {
        inputTextWatcher?.afterTextChanged(s)
        inputCursorPosition = s?.length ?: 0
        if (s != null) {
            when {
                s.isNotEmpty() -> clearButton?.show()
                else -> clearButton?.hide()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        inputTextWatcher?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        inputTextWatcher?.onTextChanged(s, start, before, count)
        // inputText is refreshed from the edit text through ViewHelper.getTrimmedText on each
        // change, so it follows what the user types.
        if (s != null) inputText = ViewHelper.getTrimmedText(inputEditText)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        onInputFocusChangeListener?.onFocusChange(v, hasFocus)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.text_input_expanded_clear -> {
                    // setText triggers the text watcher, which hides the clear button and resets
                    // inputCursorPosition to 0.
                    inputText = ""
                    inputEditText.setText(inputText)
                }
                R.id.text_input_expanded_toggle -> {
                    togglePrimaryAdditionState()
                    // After the listener has run, the cursor returns to the last recorded text
                    // length, which puts it at the end of the text.
                    inputEditText.setSelection(inputCursorPosition)
                }
                else -> {
                    Log.d(TAG, "click view@{id:${v.id}}")
                }
            }
        }
    }

    /**
     * 设置输入文本
     * @param text 输入的内容
     */
    fun setTextInput(text: String?) {
        // The value is passed through StringUtils.toNonNullString before it is set; the text
        // watcher then updates inputText, and the cursor goes after the last character.
        val nonNullText = StringUtils.toNonNullString(text)
        inputEditText.setText(nonNullText)
        inputEditText.setSelection(nonNullText.length)
    }
    // 资源
    private var clearDrawable : Drawable? = null
    /**
     * Read from XML in the two-argument constructor; when null and no toggle child is given, no
     * toggle button exists.
     */
    private var toggleDrawable : Drawable? = null
    /**
     * Padding applied to generated buttons, in left, top, right, bottom order.
     */
    private val additionPadding : Array<Int> = arrayOf(0,0,0,0)

}
