/*
 * Darkens the screen with a step-by-step guide overlay and erases a soft-edged hole over one
 * target view at a time, placing an image card, a connector line and a step number beside it. A
 * caller starts it with a setStep method, and each later step reaches the caller through the step
 * listener, which calls highlightView with the next target. On the first highlight the hole is a
 * pill-shaped rect. After that, two 300 ms animators move a circular hole and the card from the
 * old target to the new one.
 */
package com.valneria.itiaowu.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as throttleClick
import app.user.UserSession

class MainGuideLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

  /**
   * The previous target's size, together with the coordinates still held in location, gives the
   * old hole center when a new target arrives.
   */
  private var targetView: View? = null
  /**
   * The CLEAR mode erases whatever this view has drawn under the path instead of painting it. The
   * INNER blur softens the hole's edge just inside the path.
   */
  private val maskPaint = Paint().apply {
    isAntiAlias = true
    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    maskFilter = BlurMaskFilter(10F, BlurMaskFilter.Blur.INNER)
  }
  /**
   * Holds the current target's window coordinates. Until one is stored it is all zeros, and
   * highlightView treats that as "no target yet".
   */
  private val location = IntArray(2)

  /**
   * Holds the radius passed on the last highlightView call, which becomes the start radius of the
   * next circle animation.
   */
  private var progress: Float = 0F
  /**
   * Starts at 80dp in pixels, rounded. Circle animations overwrite it, and setStep(1) passes it as
   * the first progress value.
   */
  private var radius: Float
  private val path = Path()
  private var centerX: Float = 0F
  private var centerY: Float = 0F
  /**
   * The pill hole used only for step index 0.
   */
  private val rect: RectF = RectF()

  private lateinit var flContent: FrameLayout
  private lateinit var ivContent: ImageView
  private lateinit var viewNext: View
  private lateinit var ivLine: ImageView
  private lateinit var tvCurIndex: TextView

  init {
    // With a software layer, the view draws into its own bitmap, so the CLEAR paint erases pixels
    // of this overlay.
    setLayerType(LAYER_TYPE_SOFTWARE, null)
    val r = getCurrentResources()
    radius = 80 * r.displayMetrics.density + .5f
    // A FrameLayout skips onDraw unless this flag is cleared.
    setWillNotDraw(false)
    // Setting a listener, even a null one, makes the view clickable, so touches on the overlay do
    // not reach the views below.
    setOnClickListener(null)
  }

  /**
   * This is zero-based: index 0 is the body test, indices 1 to 6 are the other targets, and the
   * shown number is index + 1.
   */
  private var stepIndex = 0

  // Each entry: content width, content height, content offset x, content offset y,
  // line width, line height, line offset x, line offset y
  private val courseBounds: IntArray
  private val gameBounds: IntArray
  private val activityBounds: IntArray
  private val danceExamBounds: IntArray
  private val orgBounds: IntArray
  private val houseBounds: IntArray
  private val bodyTestBounds: IntArray

  private var circleAnimator: ValueAnimator? = null
  private var layoutAnimator: ValueAnimator? = null

  private var stepListener: ((Int) -> kotlin.Unit)? = null

  init {
    val r = getCurrentResources()
    val d = r.displayMetrics.density

    // Converts dp to pixels with rounding; for example, -165dp at density 2 gives (-330 +
    // 0.5).toInt() = -329.
    fun ResType(a: Int) = (a * d + .5f).toInt()
    courseBounds = intArrayOf(
      303,
      128,
      321,
      70,
      223,
      38,
      230,
      50
    ).map { ResType(it) }.toIntArray()
    gameBounds = intArrayOf(
      310,
      133,
      -165,
      -181,
      101,
      98,
      -70,
      183
    ).map { ResType(it) }.toIntArray()
    activityBounds = intArrayOf(
      310,
      133,
      -240,
      35,
      275,
      77,
      -45,
      85
    ).map { ResType(it) }.toIntArray()
    danceExamBounds = intArrayOf(
      313,
      128,
      425,
      -115,
      239,
      74,
      275,
      64
    ).map { ResType(it) }.toIntArray()
    orgBounds = intArrayOf(
      305,
      128,
      422,
      132,
      271,
      71,
      300,
      -5
    ).map { ResType(it) }.toIntArray()
    houseBounds = intArrayOf(
      310,
      133,
      -290,
      103,
      186,
      78,
      -182,
      30
    ).map { ResType(it) }.toIntArray()
    bodyTestBounds = intArrayOf(
      310,
      133,
      -15,
      220,
      55,
      139,
      -220,
      -90
    ).map { ResType(it) }.toIntArray()
  }

  @SuppressLint("SetTextI18n")
  fun highlightView(view: View, newProgress: Float) {
    val oldViewWidth = targetView?.width ?: 0
    val oldViewHeight = targetView?.height ?: 0

    // Integer halves of the old size plus the old window position give the previous center, for
    // example (40 + 100/2, 300 + 60/2) = (90, 330).
    val oldX = location[0] + oldViewWidth / 2
    val oldY = location[1] + oldViewHeight / 2

    targetView = view
    view.getLocationInWindow(location)
    invalidate()
    // A zero in either coordinate means nothing was highlighted yet, so this branch builds the
    // initial body-test layout with no animation.
    if (!(oldX != 0 && oldY != 0)) {
      val r = getCurrentResources()
      val d = r.displayMetrics.density

      fun ResType(a: Int) = a * d + .5F
      centerX = location[0].toFloat() + view.width / 2
      centerY = location[1].toFloat() + view.height / 2
      // The pill is 250dp by 92dp, centered on the target. At density 2 with center (90, 330), the
      // rect becomes (-160.5, 237.5, 340.5, 422.5).
      rect.set(
        centerX - ResType(125),
        centerY - ResType(46),
        centerX + ResType(125),
        centerY + ResType(46)
      )
      tvCurIndex.text = (stepIndex + 1).toString()
      ivContent.setImageResource(R.drawable.ic_new_guide_body_test)
      val contentFrameParams = flContent.layoutParams as MarginLayoutParams
      contentFrameParams.width = bodyTestBounds[0x0]
      contentFrameParams.height = bodyTestBounds[0x1]
      // These are stored so that the next content animation starts from where the card sits now.
      lastLeft = location[0] - bodyTestBounds[0x2]
      lastTop = location[1] - bodyTestBounds[0x3]
      contentFrameParams.setMargins(
        lastLeft,
        lastTop,
        0x0,
        0x0
      )
      flContent.layoutParams = contentFrameParams
      ivLine.setImageResource(R.drawable.ic_new_guide_body_test_line)
      val lineParams = ivLine.layoutParams as MarginLayoutParams
      lineParams.width = bodyTestBounds[0x4]
      lineParams.height = bodyTestBounds[0x5]
      lineParams.setMargins(
        location[0] - bodyTestBounds[0x6],
        location[1] + bodyTestBounds[0x7],
        0,
        0
      )
      ivLine.layoutParams = lineParams
      // The next-button handler is registered only in this first-highlight branch.
      viewNext.throttleClick {
        // Indices 0 through 5 advance and notify the listener. A click at index 6, shown as step
        // 7, hides the overlay, clears the session flag and reports -1.
        if (stepIndex < 6) {
          stepIndex += 1
          tvCurIndex.text = (stepIndex + 1).toString()
          stepListener?.invoke(stepIndex)
        } else {
          this@MainGuideLayout.visibility = View.GONE
          UserSession.should_show_new_main_guide = false
          stepListener?.invoke(-1)
        }
      }
    } else {
      // The line stays hidden while the card moves and reappears when the content animation ends.
      ivLine.visibility = View.GONE
      updateStepViews()
      val newX = location[0] + view.width / 2
      val newY = location[1] + view.height / 2
      startCircleAnimation(
        oldX,
        oldY,
        newX,
        newY,
        this@MainGuideLayout.progress,
        newProgress,
      )
      startContentAnimation()
    }
    // This runs in both branches, after the old value was passed as the animation's start radius.
    this@MainGuideLayout.progress = newProgress
  }

  /**
   * These hold the card's current left and top margins and are updated on every frame of the
   * content animation.
   */
  var lastLeft = 0
  var lastTop = 0
  fun setStepListener(listener: (Int) -> kotlin.Unit) {
    stepListener = listener
  }
  /** Starts the guide at step [n] (1..7, as kept in the session); step 1 is the body test, the others go through the step listener. */
  private fun setStep(n: Int) {
    stepIndex = n - 1
    if (n == 1) rootView.findViewById<View>(R.id.iv_body_test)?.let { highlightView(it, radius) } else stepListener?.invoke(stepIndex)
  }
  fun setStep1() = setStep(1)
  fun setStep2() = setStep(2)
  fun setStep3() = setStep(3)
  fun setStep4() = setStep(4)
  fun setStep5() = setStep(5)
  fun setStep6() = setStep(6)
  fun setStep7() = setStep(7)
  /**
   * The card slides from its last margins to the new target's position minus offsets 2 and 3. For
   * example, a target at x=100 with a -329 px offset ends at a left margin of 429.
   */
  private fun startContentAnimation() {
    val bounds = getBounds(stepIndex)
    val x = location[0] - bounds[2]
    val y = location[1] - bounds[3]
    // The start values are captured before the animator runs, because the update listener
    // overwrites lastLeft and lastTop.
    val startLeft = lastLeft
    val startTop = lastTop
    layoutAnimator?.cancel()
    val layoutAnimator = ValueAnimator.ofFloat(
      0F,
      1F,
    ).apply {
      duration = 300L
      this.addUpdateListener {
        val eval = animatedValue as Float
        val moveX = (x - startLeft) * eval + startLeft
        val moveY = (y - startTop) * eval + startTop
        val params = flContent.layoutParams as MarginLayoutParams
        lastLeft = moveX.toInt()
        lastTop = moveY.toInt()
        params.setMargins(lastLeft, lastTop, 0, 0)
        flContent.layoutParams = params
      }
      this.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        // The line's size and margins were already set by updateStepViews, so it appears already
        // in its final place.
        override fun onAnimationEnd(animation: Animator) {
          ivLine.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
      })
    }
    layoutAnimator.start()
    this@MainGuideLayout.layoutAnimator = layoutAnimator
  }

  /**
   * Sets the card size and both images at once. The line gets its final margins straight away:
   * offset 6 is subtracted from x, and offset 7 is added to y.
   */
  private fun updateStepViews() {
    val bounds = getBounds(stepIndex)
    ivContent.setImageResource(getIconRes(stepIndex))
    val contentFrameParams = flContent.layoutParams as MarginLayoutParams
    contentFrameParams.width = bounds[0]
    contentFrameParams.height = bounds[1]
    flContent.layoutParams = contentFrameParams
    ivLine.setImageResource(getLineIconRes(stepIndex))
    val lineParams = ivLine.layoutParams as MarginLayoutParams
    lineParams.width = bounds[4]
    lineParams.height = bounds[5]
    lineParams.setMargins(
      location[0] - bounds[6],
      location[1] + bounds[7],
      0,
      0
    )
    ivLine.layoutParams = lineParams
  }

  private fun startCircleAnimation(
    startX: Int,
    startY: Int,
    endX: Int,
    endY: Int,
    startProgress: Float,
    endProgress: Float,
  ) {
    // Cancelling the previous animator stops two animators from writing centerX, centerY and
    // radius at once when steps advance quickly.
    circleAnimator?.cancel()
    val radiusAnimator = ValueAnimator.ofFloat(
      0F,
      1F,
    ).apply {
      duration = 300L
      addUpdateListener {
        val eval = animatedValue as Float
        centerX = startX + (endX - startX) * eval
        centerY = startY + (endY - startY) * eval
        // The radius interpolates between the two progress values, so the progress argument passed
        // to highlightView is a pixel radius.
        radius = startProgress + (endProgress - startProgress) * eval
        invalidate()
      }
    }
    radiusAnimator.start()
    circleAnimator = radiusAnimator
  }

  /**
   * The step-to-bounds mapping here must match the indices used in getIconRes and getLineIconRes.
   */
  private fun getBounds(step: Int): IntArray = when (step) {
    0 -> bodyTestBounds
    1 -> courseBounds
    2 -> gameBounds
    3 -> activityBounds
    4 -> danceExamBounds
    5 -> orgBounds
    6 -> houseBounds
    else -> intArrayOf()
  }
  private fun getIconRes(step: Int): Int = when (step) {
    1 -> R.drawable.ic_new_guide_course
    2 -> R.drawable.ic_new_guide_game
    3 -> R.drawable.ic_new_guide_activity
    4 -> R.drawable.ic_new_guide_dance_exam
    5 -> R.drawable.ic_new_guide_org
    6 -> R.drawable.ic_new_guide_house
    0 -> R.drawable.ic_new_guide_body_test
    else -> 0
  }
  private fun getLineIconRes(step: Int): Int = when (step) {
    1 -> R.drawable.ic_new_guide_course_line
    2 -> R.drawable.ic_new_guide_game_line
    3 -> R.drawable.ic_new_guide_activity_line
    4 -> R.drawable.ic_new_guide_dance_exam_line
    5 -> R.drawable.ic_new_guide_org_line
    6 -> R.drawable.ic_new_guide_house_line
    0 -> R.drawable.ic_new_guide_body_test_line
    else -> 0
  }

  /**
   * Cancelling both animators keeps their update listeners from changing layout params or
   * invalidating after the view leaves the window.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    circleAnimator?.cancel()
    layoutAnimator?.cancel()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    targetView?.let {
      path.reset()
      // The pill applies only at index 0. Every other step uses the animated circle.
      if (stepIndex == 0) {
        val r = getCurrentResources()
        val mDensity = r.displayMetrics.density
        fun DimensionPixelSize(a: Int) = (a * mDensity + .5F)

        // Corner radii of 46dp are half of the 92dp rect height, which rounds the short ends
        // fully.
        path.addRoundRect(
          rect,
          DimensionPixelSize(46),
          DimensionPixelSize(46),
          Path.Direction.CW
        )
      } else {
        path.addCircle(
          centerX,
          centerY,
          radius,
          Path.Direction.CW
        )
      }
      // A ViewGroup draws its children after onDraw, so the card, line and step number stay
      // visible on top of the hole.
      canvas.drawPath(
        path,
        maskPaint
      )
    }
  }

  /**
   * The lateinit child views are bound here, so highlightView must not run before inflation
   * finishes.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()

    flContent = findViewById(R.id.fl_content)
    ivContent = findViewById(R.id.iv_content)
    viewNext = findViewById(R.id.view_next)
    ivLine = findViewById(R.id.iv_line)
    tvCurIndex = findViewById(R.id.tv_cur_index)
  }
}
