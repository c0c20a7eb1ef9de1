/*
 * Draws a semicircular gauge: a row of tick lines swept from the left end over the top to the
 * right end, with the leading ticks recolored as a gradient up to the current progress. It also
 * draws 0 and max labels at the ends, a large total in the middle, and an optional cursor bitmap
 * with a label just outside the arc at the progress angle. Values enter through updateProgress,
 * which may animate. Every frame or direct update goes through updateProgressImmediate and
 * computeProgressState, which store the raw value, clamp it to 0..max, and derive progressRatio
 * and the total before posting a redraw. onMeasure and onSizeChanged set instrumentRadius from the
 * width, and onDraw combines it with the ratio to place ticks, labels and cursor.
 */
package com.jalvelix.android.page.dashboard.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import me.jalvelix.android.R

/**
 * User point achievements instrument dashboard view.
 * <p> It always displays with the semicircle shape, default maximum scale is 300.
 *
 * @see R.styleable.UserPointInstrumentView
 *
 */
class UserPointInstrumentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Animation length in milliseconds from the animDuration attribute; the default of 0 makes
     * animated updates finish at once.
     */
    var animDuration: Long = 0

    /**
     * When true, updateProgress shortens the duration in proportion to target/max.
     */
    var isAnimImmediate = true

    ///////////////////////////////////////////////////////////////////////////
    // State
    ///////////////////////////////////////////////////////////////////////////

    var grossCardinal = 0
        private set

    /**
     * The number drawn in the centre; the attribute value is replaced by the computeProgressState
     * call at the end of init.
     */
    private var gross = 0

    /**
     * Subtracted from the total, but only at the next computeProgressState, because setting it
     * alone does not recompute gross.
     */
    var scoreCost = 0

    /**
     * Set by updateProgress to the target's text when the target is above 300, otherwise empty;
     * when not empty it replaces max as the right end label.
     */
    var maxLabel = ""

    /**
     * Always within 0..max once computeProgressState has run.
     */
    var progress = 0
        private set

    // The last progress given, before it is clamped to max.
    private var rawProgress = 0

    /**
     * Text drawn above the cursor when not empty; otherwise the progress number is drawn.
     */
    private var progressLabel = ""

    private val instrumentPaint: Paint

    private val cursorMatrix: Matrix

    /**
     * Holds the latest animation; a running one is cancelled before a new one starts from the
     * current clamped progress.
     */
    private var animator: ValueAnimator? = null

    /**
     * RGB components split once here so each progress tick can interpolate its colour channel by
     * channel.
     */
    private val gradientRgbStart: Array<Int>
    private val gradientRgbEnd: Array<Int>

    private var max = 0
    /**
     * Half the width minus spaceDialsLabel, e.g. width 600 and spaceDialsLabel 50 give 250; stays
     * 0 until measured, and computeGrossSizeSuitable treats 0 as not yet known.
     */
    private var instrumentRadius = 0f
    private var progressRatio = 0f

    /**
     * Read from the calibrationMinWidth attribute and used only as a lower bound for
     * spaceDialsLabel.
     */
    private val cursorSize: Int

    ///////////////////////////////////////////////////////////////////////////
    // View properties
    ///////////////////////////////////////////////////////////////////////////

    private var lineTickLength = 0f
    private var lineTickWidth = 0f
    private var textSizeCalibration = 0f
    private var textSizeStatistic = 0f
    /**
     * Horizontal inset from each side edge to the outer end of the ticks; for example, a max text
     * 30 px wide, cursorSize 20 and cursorPadding 8 give 38.
     */
    private var spaceDialsLabel = 0f
    private var spaceForCursor = 0
    /**
     * The dial draws ticksCount + 1 lines, so 24 gives 25 ticks.
     */
    private var ticksCount = 0

    private var tickColorEnd = 0
    /**
     * Read from the labelColor attribute; it is the far end of the progress gradient and also the
     * colour of every text label.
     */
    private var tickColorStart = 0
    private var tickColorBg = 0

    ///////////////////////////////////////////////////////////////////////////;
    // Cursor & Bitmaps
    ///////////////////////////////////////////////////////////////////////////

    private val cursorPadding: Int
    private val cursorPaddingLabel: Int
    /**
     * Null when no cursorSource attribute is set, and again after destroy.
     */
    private var cursorBitmap: Bitmap? = null

    init {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserPointInstrumentView)
        animDuration = typedArray.getInteger(R.styleable.UserPointInstrumentView_animDuration, 0).toLong()
        isAnimImmediate = typedArray.getBoolean(R.styleable.UserPointInstrumentView_animChangeImmediately, true)
        gross = typedArray.getInt(R.styleable.UserPointInstrumentView_grossValue, 0)
        max = typedArray.getInteger(R.styleable.UserPointInstrumentView_maxValue, 300)
        // A local that shadows the property; it is applied through computeProgressState at the end
        // of init.
        val progress = typedArray.getInteger(R.styleable.UserPointInstrumentView_progress, 0)
        lineTickLength = typedArray.getDimensionPixelSize(R.styleable.UserPointInstrumentView_lineTickLength, 40).toFloat()
        lineTickWidth = typedArray.getDimensionPixelSize(R.styleable.UserPointInstrumentView_lineTickWidth, 8).toFloat()
        textSizeCalibration = typedArray.getDimensionPixelSize(R.styleable.UserPointInstrumentView_calibrationSize, 0).toFloat()
        tickColorBg = typedArray.getColor(R.styleable.UserPointInstrumentView_lineTickColorBg, 0)
        tickColorStart = typedArray.getColor(R.styleable.UserPointInstrumentView_labelColor, 0)
        tickColorEnd = typedArray.getColor(R.styleable.UserPointInstrumentView_lineTickColorEnd, 0)
        ticksCount = typedArray.getInteger(R.styleable.UserPointInstrumentView_ticksCount, 24)
        // Defaults to three times the calibration text size.
        textSizeStatistic = typedArray.getDimensionPixelSize(
            R.styleable.UserPointInstrumentView_statisticSize,
            (textSizeCalibration * 3).toInt()).toFloat()
        spaceForCursor = typedArray.getDimensionPixelSize(R.styleable.UserPointInstrumentView_spaceForCursor, 8)
        val bitmap = typedArray.getDrawable(R.styleable.UserPointInstrumentView_cursorSource)
        cursorPadding = typedArray.getDimensionPixelOffset(R.styleable.UserPointInstrumentView_cursorPadding, 8)
        cursorPaddingLabel = typedArray.getDimensionPixelOffset(R.styleable.UserPointInstrumentView_cursorLabelPadding, 12)
        cursorSize = typedArray.getDimensionPixelSize(R.styleable.UserPointInstrumentView_calibrationMinWidth, 20)

        typedArray.recycle()


        gradientRgbEnd = arrayOf(
            Color.red(tickColorEnd),
            Color.green(tickColorEnd),
            Color.blue(tickColorEnd)
        )
        gradientRgbStart = arrayOf(
            Color.red(tickColorStart),
            Color.green(tickColorStart),
            Color.blue(tickColorStart)
        )

        instrumentPaint = Paint()
        cursorMatrix = Matrix()

        instrumentPaint.textSize = textSizeCalibration
        // The text size is set first so that measuring max uses the calibration size.
        spaceDialsLabel = Math.max(instrumentPaint.measureText("$max"), cursorSize.toFloat()) + cursorPadding

        if (bitmap != null) {
            // Render the cursor drawable into its own bitmap
            val cursor = Bitmap.createBitmap(bitmap.intrinsicWidth, bitmap.intrinsicHeight, Bitmap.Config.ARGB_4444)
            val cursorCanvas = Canvas(cursor)
            // Bounds match the bitmap so the drawable fills it at its intrinsic size.
            bitmap.setBounds(0, 0, cursorCanvas.width, cursorCanvas.height)
            bitmap.draw(cursorCanvas)
            Log.d(TAG, "Bitmap size[${cursor.byteCount}]")
            cursorBitmap = cursor
            Log.d(TAG, "Cursor size[${cursorBitmap?.byteCount}]")
        }

        // A negative attribute value becomes 0 here; grossCardinal is still 0, so gross starts at
        // max(0, progress - scoreCost).
        computeProgressState(Math.max(0, progress))
    }

    ///////////////////////////////////////////////////////////////////////////;
    // Updaters
    ///////////////////////////////////////////////////////////////////////////

    fun initGross(value: Int) {
        // Only the first positive value is taken. The last unclamped progress is then re-applied so
        // gross includes the cardinal and any points beyond max.
        if (grossCardinal == 0 && value > 0) {
            grossCardinal = value
            updateProgressImmediate(rawProgress)
        }
    }

    /**
     * Animates from the current clamped progress to the target only when anim is set and the
     * values differ; otherwise it applies the target at once.
     */
    fun updateProgress(progress: Int, anim: Boolean) {

        // Compared with the fixed 300 rather than max: a target of 450 sets both labels to "450"
        // while the dial itself stays clamped at full, and 300 or less clears them.
        maxLabel = if (progress > 300) "$progress" else ""

        progressLabel = if (progress > 300) maxLabel else ""

        // The comparison is with the clamped progress, so a target equal to it skips the
        // animation.
        if (anim && this.progress != progress) {

            if (animator?.isRunning ?: false) {
                animator?.removeAllListeners()
                animator?.cancel()
            }

            animator = ValueAnimator.ofInt(this.progress, progress)

            animator?.apply {

                var amendDuration = animDuration * 1f

                if (isAnimImmediate) {
                    // Duration scales with how far along the dial the target is, capped at the
                    // full duration. For example, 1000 ms with progress 150 and max 300 gives 500
                    // ms; a target of 0 or below gives 0 ms.
                    amendDuration *= Math.max(0f, Math.min(1f, (progress.toFloat() / max.toFloat())))
                }

                duration = amendDuration.toLong()

                interpolator = AccelerateDecelerateInterpolator()

                // Each frame goes through updateProgressImmediate, so rawProgress and gross follow
                // the animated value too.
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        updateProgressImmediate(animation.animatedValue as Int)
                    }
                })

                start()
            }
        } else {
            updateProgressImmediate(progress)
        }
    }

    /**
     * Example: grossCardinal 1000, value 120 and scoreCost 50 give gross 1070, progress 120 and
     * ratio 0.4 with max 300; value 400 gives progress 300, ratio 1 and gross 1350.
     */
    private fun computeProgressState(value: Int) {

        gross = Math.max(0, grossCardinal + value - scoreCost)

        rawProgress = value
        this.progress = validateProgress(value)

        progressRatio = (this.progress.toFloat() / max.toFloat())

    }

    private fun updateProgressImmediate(progress: Int) {

        computeProgressState(progress)

        // postInvalidate is used so animator frames and callers on any thread can request the
        // redraw.
        postInvalidate()
    }

    private fun validateProgress(value: Int): Int {

        return Math.min(max, Math.max(0, value))
    }

    ///////////////////////////////////////////////////////////////////////////
    // Doing
    ///////////////////////////////////////////////////////////////////////////

    private fun doDrawDials(canvas: Canvas) {

        // Saved so the rotations below can be undone before drawing the progress ticks.
        canvas.save()

        // Half the step between ticks: 180 / (24 * 2) = 3.75, so each rotation turns 7.5 degrees,
        // and 24 turns cover the full 180.
        val changeAngle = ANGLE_DASHBOARD / (ticksCount * 2.0f)

        // The y of the arc's horizontal diameter; each tick is drawn pointing inward at the left
        // end and then rotated about (width / 2, top), sweeping clockwise over the top.
        val top = (height - (paddingBottom + textSizeCalibration + spaceForCursor + SPACE_TOP))

        instrumentPaint.apply {
            strokeWidth = lineTickWidth
            isAntiAlias = true
            color = tickColorBg
        }

        for (k in 0..ticksCount) {

            canvas.drawLine(spaceDialsLabel,
                top,
                spaceDialsLabel + lineTickLength,
                top,
                instrumentPaint)

            canvas.rotate(2 * changeAngle,
                width / 2.0f,
                top)
        }

        canvas.restore()
        // Saved again so the progress ticks restart from the left end.
        canvas.save()

        instrumentPaint.color = tickColorEnd

        if (progress > 0) {

            // Example: 24 ticks at ratio 0.5 give 12, and the inclusive loop repaints 13 ticks
            // over the background ones.
            val ticks = (ticksCount * progressRatio).toInt()

            val rGap = gradientRgbStart[0] - gradientRgbEnd[0]
            val gGap = gradientRgbStart[1] - gradientRgbEnd[1]
            val bGap = gradientRgbStart[2] - gradientRgbEnd[2]

            // At or below half of max, the gradient only goes halfway from tickColorEnd toward
            // tickColorStart; above half it reaches the full start colour.
            val ratio = if (progress <= (max / 2)) 0.5f else 1.0f

            for (k in 0..ticks) {

                // For k 0 the branch below uses tickColorEnd directly, so factor only matters from
                // k 1. Example: end red 55, start red 255, ticks 12, k 6 and ratio 0.5 give 55 +
                // 50 = 105.
                val factor = k / (ticks * 1.0f)

                if (k == 0) {
                    instrumentPaint.color = tickColorEnd
                } else {
                    instrumentPaint.color = Color.rgb(
                        (gradientRgbEnd[0] + (rGap * factor * ratio).toInt()),
                        (gradientRgbEnd[1] + (gGap * factor * ratio).toInt()),
                        ((bGap * factor * ratio).toInt() + gradientRgbEnd[2]))
                }

                canvas.drawLine(spaceDialsLabel,
                    top,
                    spaceDialsLabel + lineTickLength,
                    top,
                    instrumentPaint
                )

                canvas.rotate(2 * changeAngle,
                    width / 2.0f,
                    top)

            }

            canvas.restore()
        }

    }

    private fun doDrawCalibrations(canvas: Canvas) {

        instrumentPaint.color = tickColorStart
        instrumentPaint.textSize = textSizeCalibration

        // Baseline for the end labels, SPACE_TOP above the bottom padding.
        val base = height - (paddingBottom + SPACE_TOP)

        val maxLabel = if (this.maxLabel.isEmpty()) "$max" else this.maxLabel
        val minLabel = "${0}"

        val minWidth = instrumentPaint.measureText(minLabel)
        val maxWidth = instrumentPaint.measureText(maxLabel)

        canvas.drawText(minLabel,
            spaceDialsLabel + (lineTickLength - minWidth) / 2,
            base.toFloat(),
            instrumentPaint)

        // Mirrors the left label: it is centred under the right tick when narrower than the tick,
        // and otherwise ends at width - spaceDialsLabel.
        canvas.drawText(maxLabel,
            width - (spaceDialsLabel + (maxWidth + Math.max(0f, (lineTickLength - maxWidth) / 2))).toFloat(),
            base.toFloat(),
            instrumentPaint)

        // The layout editor uses the fixed statistic size; at run time the fitted size is used,
        // and computeGrossSizeSuitable also leaves the paint at that size.
        instrumentPaint.textSize = if (isInEditMode) textSizeStatistic else computeGrossSizeSuitable()

        val grossSize = instrumentPaint.measureText("$gross")

        canvas.drawText("$gross",
            (width - grossSize) / 2,
            base - textSizeCalibration / 2,
            instrumentPaint)

    }

    private fun doDrawProgress(canvas: Canvas) {

        // 0 degrees is the left end of the arc and 180 the right end.
        val degree = ANGLE_DASHBOARD * progressRatio

        val base = (height
            - (paddingBottom + textSizeCalibration + spaceForCursor + SPACE_TOP))

        val bitmapWidth = (cursorBitmap?.width ?: 0).toFloat()
        val bitmapHeight = (cursorBitmap?.height ?: 0).toFloat()

        val cursorSpace = cursorPadding + bitmapHeight / 2

        val radian = Math.toRadians(degree.toDouble())

        // Cursor centre on a circle of radius instrumentRadius + cursorSpace around (width / 2,
        // base). At 90 degrees, cos is 0 and sin is 1, so it sits straight above the centre; at 0
        // degrees it sits to the left.
        val cursor = arrayOf((width / 2 - Math.cos(radian) * (instrumentRadius + cursorSpace)),
            (base - Math.sin(radian) * (cursorSpace + instrumentRadius)))

        if (cursorBitmap != null) {

            cursorMatrix.reset()
            // Turns the bitmap about its own centre: upright at the top of the arc, -90 degrees at
            // the left end and +90 at the right.
            cursorMatrix.postRotate(degree - 90, bitmapWidth / 2, bitmapHeight / 2)
            // Shifts the rotated bitmap so its centre lands on the cursor point.
            cursorMatrix.postTranslate((cursor[0] - bitmapWidth / 2).toFloat(),
                (cursor[1] - bitmapHeight / 2).toFloat())

            canvas.drawBitmap(cursorBitmap,
                cursorMatrix,
                instrumentPaint)
        }

        instrumentPaint.textSize = textSizeCalibration

        val l = if (progressLabel.isEmpty()) "$progress" else progressLabel

        val progressSize = instrumentPaint.measureText(l)

        // The label is centred on the cursor x and raised above the bitmap by half its height plus
        // cursorPaddingLabel; without a bitmap, that height counts as 0.
        canvas.drawText(l,
            cursor[0].toFloat() - progressSize / 2,
            (cursor[1] - (cursorPaddingLabel + bitmapHeight / 2)).toFloat(),
            instrumentPaint)

    }

    /**
     * compute dashboard center suitable sizes
     */
    private fun computeGrossSizeSuitable(): Float {

        var size = textSizeStatistic

        // Before measurement the statistic size is returned without changing the paint.
        if (instrumentRadius > 0) {

            // Width available inside the ticks less a 12 px margin; radius 250 and tick length 40
            // give 396.
            val limit = 2 * (instrumentRadius - lineTickLength - 12)

            Log.d(TAG, "Compute gross size => limit : $limit")

            val grossString = "$gross"
            var displaySize = 0f

            var times = 0
            // The loop runs at least once so it starts from textSizeStatistic, then shrinks by 2
            // px until the text fits or the size reaches 0. The paint is left at the returned size.
            while (times == 0 || (displaySize >= limit && size > 0)) {

                // The first pass applies the starting size, and each later pass takes 2 px off the
                // paint's current size.
                instrumentPaint.textSize = if (times > 0) instrumentPaint.textSize - 2 else size

                size = instrumentPaint.textSize

                displaySize = instrumentPaint.measureText(grossString)

                Log.d(TAG, "Compute gross size => display size : $displaySize")

                times++
            }
        }

        return size
    }

    /**
     * After this, doDrawProgress skips the bitmap and places the label as if the bitmap had no
     * height.
     */
    fun destroy() {

        cursorBitmap?.recycle()
        cursorBitmap = null
    }

    ///////////////////////////////////////////////////////////////////////////;
    // Overrides
    ///////////////////////////////////////////////////////////////////////////

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Only the width is taken from the spec; the height is replaced by the content height
        // computed below.
        val width = View.MeasureSpec.getSize(widthMeasureSpec)

        Log.d(TAG, "onMeasure size: $width, ${View.MeasureSpec.getSize(heightMeasureSpec)}")

        instrumentRadius = width / 2 - spaceDialsLabel

        // Stacks the cursor space, two calibration text heights, cursor padding, bitmap height,
        // radius, label padding, both fixed spaces and the vertical padding.
        val height = ((spaceForCursor + 2 * textSizeCalibration + cursorPadding
                + (cursorBitmap?.height ?: 0) + instrumentRadius
                + (cursorPaddingLabel + SPACE_TOP + SPACE_BOTTOM)).toInt()
                + paddingBottom + paddingTop)

        setMeasuredDimension(width, height)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Keeps the radius in step with the final width.
        instrumentRadius = w / 2 - spaceDialsLabel

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()

        return superState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.let {

            // Ticks first, then labels and total, then cursor and its label on top;
            // doDrawCalibrations leaves the paint colour at tickColorStart for the cursor label.
            doDrawDials(it)

            doDrawCalibrations(it)

            doDrawProgress(it)

        }
    }

    companion object {

        const val TAG = "UserPointInstrumentView"

        /**
         * A half turn, so the gauge spans from the left end over the top to the right end.
         */
        const val ANGLE_DASHBOARD = 180f

        // Calibration values
        const val CALIBRATION_MIN = 0
        const val CALIBRATION_MAX = 300

        /**
         * SPACE_TOP lifts the drawing baselines above the bottom padding, and onMeasure adds both
         * spaces to the height.
         */
        const val SPACE_TOP = 4
        const val SPACE_BOTTOM = 4
    }

}
