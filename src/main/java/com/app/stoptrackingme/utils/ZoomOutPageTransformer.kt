/*
 * Page transformer for ViewPager2 that scales, shifts and fades each page by its offset from the
 * centre, where 0 is the current page and ±1 a neighbour.
 */
package com.app.stoptrackingme.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

/**
 * MIN_SCALE is the smallest size a visible page shrinks to, and MIN_ALPHA is its opacity at that
 * size.
 */
private const val MIN_SCALE = 0.85f
private const val MIN_ALPHA = 0.5f

/**
 * Shrinks and fades the pages beside the current one. Pages further than one page away are
 * hidden.
 */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        view.apply {
            val pageWidth = width
            val pageHeight = height
            when {
                position < -1 -> {
                    alpha = 0f
                }
                // A position of exactly −1 or 1 lands here, not in the hidden branches.
                position <= 1 -> {
                    // Example: position 0.1 gives scale 0.9 and alpha 0.5 + 0.05/0.15 × 0.5 ≈
                    // 0.67. From |position| 0.15 on, scale stays 0.85 and alpha stays 0.5.
                    val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                    val vertMargin = pageHeight * (1 - scaleFactor) / 2
                    val horzMargin = pageWidth * (1 - scaleFactor) / 2
                    // Shifts the scaled page back towards the centre, so the gap left by the
                    // shrink does not open up between pages.
                    translationX = if (position < 0) {
                        horzMargin - vertMargin / 2
                    } else {
                        -horzMargin + vertMargin / 2
                    }
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                    // Alpha goes linearly from MIN_ALPHA at MIN_SCALE to 1 at full size.
                    alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
                }
                else -> {
                    alpha = 0f
                }
            }
        }
    }
}
