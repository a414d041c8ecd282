/*
 * Turns charging-station items into Google Maps marker icons by filling a small inflated layout
 * with text and an image, measuring and drawing it into a bitmap, and handing that bitmap to the
 * marker. Single items use the connector-count layout with a station image, while groups of two or
 * more use the cluster layout showing the summed connector count from getBucket. Each layout is
 * inflated once and reused for every marker, so each render must set its content before the bitmap
 * is captured. setUpdateMarker redraws an item marker that is already shown after its data
 * changes.
 */
package com.belvatra.md.until.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvatra.md.R
import com.belvatra.md.ui.adapter.ItemCluster
import com.belvatra.md.until.stations.StationRaption
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

/**
 * Draws custom cluster images for [ClusterManager].
 */
class MyClusterRenderer(
    private val ctx: Context,
    map: GoogleMap?,
    clusterManager: ClusterManager<ItemCluster>?,
) : DefaultClusterRenderer<ItemCluster>(ctx, map, clusterManager) {
    private val statusNames = arrayOf("Preparing", "Charging", "SuspendedEVSE", "SuspendedEV", "Finishing")
    private val inflater = LayoutInflater.from(ctx)
    /**
     * Inflated without a parent and never attached to a window; createBitmapFromView measures and
     * lays it out by hand before drawing.
     */
    private val clusterLayout: View = inflater.inflate(R.layout.custom_cluster_layout, null)
    private val clusterIconView = inflater.inflate(R.layout.ev_cluster, null)
    private val textView = clusterIconView.findViewById<TextView>(R.id.cluster_text)
    private val imageView = clusterIconView.findViewById<ImageView>(R.id.cluster_image)
    private val clusterTextView: TextView = clusterLayout.findViewById(R.id.cluster_text)
    private val iconGenerator = IconGenerator(ctx).apply {
        setContentView(clusterLayout)
        setContentPadding(0, 0, 0, 0)
    }

    companion object {
        /**
         * Rasterises a drawable resource at its intrinsic size; the resource must resolve to a
         * drawable, otherwise the !! throws.
         */
        fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
            val drawable: Drawable? = ContextCompat.getDrawable(context, vectorResId)
            drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            drawable.draw(canvas)

            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    override fun onBeforeClusterItemRendered(item: ItemCluster, markerOptions: MarkerOptions) {
        // The shared view still holds the previous item's content, so both text and image are set
        // before the bitmap is taken.
        textView.text = item.numConnectors.toString()
        imageView.setImageResource(
            StationRaption.getImageResource(item.station)
        )

        val iconBitmap = createBitmapFromView(clusterIconView)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
    }

    override fun onClusterItemRendered(clusterItem: ItemCluster, marker: Marker) {
        // Stores the item's idMarker in the tag so code that only has the Marker can find the
        // matching item.
        marker.tag = clusterItem.idMarker
        super.onClusterItemRendered(clusterItem, marker)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<ItemCluster>): Boolean {
        // A single item is drawn through the item path, never as a cluster of one.
        return cluster.size > 1
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<ItemCluster>,
        markerOptions: MarkerOptions
    ) {
        clusterTextView.text = getBucket(cluster).toString()
        val icon = BitmapDescriptorFactory.fromBitmap(createBitmapFromView(clusterLayout))
        markerOptions.icon(icon)
    }


    override fun onClusterUpdated(cluster: Cluster<ItemCluster>, marker: Marker) {
        clusterTextView.text = getBucket(cluster).toString()
        val icon = BitmapDescriptorFactory.fromBitmap(createBitmapFromView(clusterLayout))
        marker.setIcon(icon)
    }

    override fun getBucket(cluster: Cluster<ItemCluster>): Int {
        // Sum of connectors rather than item count: items with 2, 4 and 1 connectors give a bucket
        // of 7, which the cluster label shows.
        return cluster.items.sumOf { it.numConnectors }
    }

    private fun createBitmapFromView(view: View): Bitmap {
        // UNSPECIFIED lets the view take its own wanted size; layout must follow before draw, or
        // the view has zero bounds and nothing is drawn.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(
            0,
            0,
            view.measuredWidth,
            view.measuredHeight
        )
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun setUpdateMarker(itemCluster: ItemCluster?) {
        // Does nothing when the item is null or getMarker finds no marker currently shown for it.
        itemCluster?.let { cluster ->
            getMarker(cluster)?.let { marker ->
                textView.text = cluster.numConnectors.toString()
                imageView.setImageResource(
                    StationRaption.getImageResource(cluster.station)
                )
                val iconBitmap = createBitmapFromView(clusterIconView)
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
            }
        }
    }

}
