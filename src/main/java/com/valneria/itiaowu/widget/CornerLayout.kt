/*
 * Clips a ConstraintLayout and its children to a rounded rectangle whose four corners can have
 * different radii. Each corner radius comes from its own attribute and falls back to the
 * all-corners value. setupOutline installs an outline provider that builds the path from the
 * view's current size, then turns on clipToOutline. The radii are read only during construction,
 * so they stay fixed afterwards.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneria.itiaowu.R

class CornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private var cornerRadius: Float

    private var topLeftRadius: Float

    private var bottomLeftRadius: Float

    private var topRightRadius: Float

    private var bottomRightRadius: Float

    init {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.CornerLayout)

        // Example: corner_all 16px with leftTop unset gives leftTop 16. An explicit leftTop of 0
        // keeps that corner square.
        cornerRadius = attr.getDimensionPixelSize(R.styleable.CornerLayout_atw_corner_all, 0).toFloat()
        topLeftRadius = attr.getDimensionPixelSize(R.styleable.CornerLayout_atw_corner_leftTop, cornerRadius.toInt()).toFloat()
        bottomLeftRadius = attr.getDimensionPixelSize(R.styleable.CornerLayout_atw_corner_leftBottom, cornerRadius.toInt()).toFloat()
        topRightRadius = attr.getDimensionPixelSize(R.styleable.CornerLayout_atw_corner_rightTop, cornerRadius.toInt()).toFloat()
        bottomRightRadius = attr.getDimensionPixelSize(R.styleable.CornerLayout_atw_corner_rightBottom, cornerRadius.toInt()).toFloat()

        attr.recycle()

        setupOutline()
    }

    /**
     * Calling this again replaces the provider; the provider reads the radius fields each time it
     * builds an outline.
     */
    fun setupOutline() {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view != null) {
                    val w = view.width
                    val h = view.height

                    // At zero size the method returns without setting the outline.
                    if (w == 0 || h == 0) return

                    val path = Path()

                    // Arc angles start at 3 o'clock and grow clockwise. This arc sweeps from the
                    // left (-180) to the top (-90), so the path runs clockwise.
                    path.moveTo(0F, topLeftRadius)

                    // arcTo without forceMoveTo joins each arc to the current point with a line.
                    path.arcTo(
                        RectF(0F, 0F, topLeftRadius * 2F, topLeftRadius * 2F),
                        -180f,
                        90f
                    )

                    path.lineTo(w.toFloat() - topRightRadius, 0F);

                    path.arcTo(
                        RectF(
                            w.toFloat() - topRightRadius * 2F,
                            0F,
                            w.toFloat(),
                            topRightRadius * 2F
                        ),
                        -90f,
                        90f
                    )

                    path.lineTo(w.toFloat(), h.toFloat() - bottomRightRadius);

                    // Sweeps from 0 (right side) to 90 (bottom) for the bottom-right corner.
                    path.arcTo(
                        RectF(
                            w.toFloat() - bottomRightRadius * 2F,
                            h.toFloat() - bottomRightRadius * 2F,
                            w.toFloat(),
                            h.toFloat()
                        ),
                        0f,
                        90f
                    )

                    path.lineTo(bottomLeftRadius, h.toFloat());

                    // Sweeps from 90 (bottom) to 180 (left) for the bottom-left corner, then close
                    // returns to the start.
                    path.arcTo(
                        RectF(
                            0F,
                            h.toFloat() - bottomLeftRadius * 2F,
                            bottomLeftRadius * 2f,
                            h.toFloat()
                        ), 90f, 90f
                    )

                    path.close()

                    val outlineBg = Outline()
                    // setPath exists only from API 30; older versions use setConvexPath, which
                    // needs a convex path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        outlineBg.setPath(path)
                    } else {
                        outlineBg.setConvexPath(path)
                    }

                    // Copies the built outline into the one the framework passed in.
                    outline?.set(outlineBg)
                }
            }
        }

        // Without this the outline would only shape shadows and would not clip the content.
        clipToOutline = true
    }
}
