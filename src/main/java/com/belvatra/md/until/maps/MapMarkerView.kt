package com.belvatra.md.until.maps

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isVisible
import com.belvatra.md.R
import com.belvatra.md.databinding.ViewMapMarkerBinding
import com.belvatra.md.ui.adapter.ItemCluster
import com.belvatra.md.ui.adapter.ItemCluster.Icon.BitmapIcon
import com.belvatra.md.ui.adapter.ItemCluster.Icon.Placeholder
import kotlin.math.max

/**
 * View for a custom map marker.
 *
 * Takes content (marker or cluster), title and contour color.
 *
 * @property binding View binding.
 */
class MapMarkerView : ConstraintLayout {
    /**
     * Every constructor must add binding.root; one that skips it leaves the marker empty.
     */
    constructor(context: Context) : super(context) { addView(binding.root) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { addView(binding.root) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(binding.root)
    }

    /**
     * Inflated with no parent, so the root is not attached until each constructor calls addView.
     * The lazy delegate inflates it on that first access.
     */
    private val binding: ViewMapMarkerBinding by lazy {
        ViewMapMarkerBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Set content for marker.
     *
     * @param circle Content for marker. See params in [CircleContent] class.
     * @param title Marker title
     * @param pinColor Marker contour color.
     */
    fun setContent(circle: CircleContent, title: String?, @ColorInt pinColor: Int) {
        when (circle) {
            is CircleContent.Marker -> {
                // Visibility is set in both branches because setContent may run again on the same
                // view with the other kind of content.
                binding.mapMarkerViewClusterText.isVisible = false

                // A Placeholder gives null here, which clears any icon left from an earlier call.
                getIconDrawable(circle.mapMarkerIcon).let { iconDrawable ->
                    binding.mapMarkerViewIcon.setImageDrawable(iconDrawable)
                }
            }
            is CircleContent.Cluster -> {
                binding.mapMarkerViewClusterText.isVisible = true
                binding.mapMarkerViewClusterText.text = circle.count.toString()
                // A cluster always shows the plain white circle with its count, never an item
                // icon.
                binding.mapMarkerViewIcon.setImageResource(R.drawable.white_circle_shape)
            }
        }

        // The pin tint and title apply to both markers and clusters; a null title clears the text.
        binding.mapMarkerViewPin.imageTintList = ColorStateList.valueOf(pinColor)
        binding.mapMarkerViewTitle.text = title
    }

    /**
     * Create icon drawable based on [ItemCluster.Icon] type:
     *
     * - [BitmapIcon] convert to [RoundedBitmapDrawable]
     * - [Placeholder] return null.
     *
     * @param markerIcon the [ItemCluster.Icon] for the icon will be created.
     * @return the drawable for the marker icon, or null (placeholder).
     */
    private fun getIconDrawable(markerIcon: ItemCluster.Icon): Drawable? {
        return when (markerIcon) {
            is BitmapIcon -> {
                RoundedBitmapDrawableFactory.create(resources, markerIcon.image).apply {
                    isCircular = true
                    cornerRadius = max(markerIcon.image.width, markerIcon.image.height) / 2f
                }
            }
            is Placeholder -> {
                null
            }
        }
    }

    /**
     * Sealed, so the when in setContent stays exhaustive and any new subtype needs its own branch
     * there.
     */
    sealed interface CircleContent {

        /**
         * Cluster marker content.
         *
         * @property count counter content in the center of the marker.
         */
        data class Cluster(
            val count: Int
        ) : CircleContent

        /**
         * Content for a single marker.
         *
         * @property mapMarkerIcon icon shown in the centre of the marker.
         */
        data class Marker(
            val mapMarkerIcon: ItemCluster.Icon,
        ) : CircleContent
    }
}
