/*
 * Stand-in for the Android host (activity manager and window manager) under Robolectric: it launches the
 * activities the app starts, makes their windows visible, lets the main looper run until the app settles,
 * and reads back what is on screen. Used by the start command (Launcher) and by the tests.
 */
package com.belvatra.md.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.belvatra.md.BuildConfig
import com.belvatra.md.until.SharedPreference
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

object AppHost {
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private var application: Application? = null

    /** Points the app's entry server (its build settings) and its saved server settings at [baseUrl]/[socketUrl]. */
    fun useServer(baseUrl: String, socketUrl: String) {
        BuildConfig.baseUrl = baseUrl
        BuildConfig.socketUrl = socketUrl
        SharedPreference(ApplicationProvider.getApplicationContext()).apply {
            saveBaseURL(baseUrl)
            saveSocketURL(socketUrl)
        }
    }

    /** Starts [intent]'s activity, follows every activity it starts in turn and returns the one left on screen. */
    fun start(intent: Intent, settleMillis: Long = 3000): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (app !== application) {
            controllers.clear()
            application = app
            // A device has one Application per process; Robolectric makes one per test, and lifecycle's
            // AndroidViewModelFactory would keep handing the first one to every AndroidViewModel.
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
                .apply { isAccessible = true }.set(null, null)
        }
        return settle(launch(intent), settleMillis)
    }

    fun start(activity: Class<out Activity>, settleMillis: Long = 3000): Activity =
        start(Intent(ApplicationProvider.getApplicationContext(), activity), settleMillis)

    /** Runs the main looper (virtual time) and the app's background threads (real time) until nothing new starts. */
    fun settle(first: Activity, settleMillis: Long = 3000): Activity {
        var current = first
        var quiet = 0L
        while (quiet < settleMillis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(15)
            quiet += 50
            val next = shadowOf(current).nextStartedActivity
                ?: shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            // An implicit intent (no component) is dropped here, where Android would resolve it to
            // a matching activity.
            if (next != null && next.component != null) {
                current = launch(next)
                quiet = 0
            }
        }
        return current
    }

    /** Runs the main looper and background threads for [millis] of virtual time without following new activities. */
    fun idle(millis: Long = 500) {
        var t = 0L
        while (t < millis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(15)
            t += 50
        }
    }

    private fun launch(intent: Intent): Activity {
        val previous = controllers.lastOrNull()
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controller.get().window.decorView.viewRootImpl?.dispatchAppVisibility(true)
        if (previous != null) {
            val old = previous.get()
            // With FLAG_ACTIVITY_CLEAR_TASK only the activity just below is destroyed, where
            // Android finishes every activity of the task. The one below is stopped even under a
            // translucent activity, which Android only pauses. Other launch flags are ignored.
            if (old.isFinishing || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                previous.pause().stop().destroy()
                controllers.remove(previous)
            } else {
                previous.pause().stop()
            }
        }
        controllers += controller
        return controller.get()
    }

    /** The activity on screen now (after a recreate() it is the new instance). */
    fun current(): Activity = controllers.last().get()

    /** The visible texts of the activity's window, in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** The fragments that are added and visible, innermost last. */
    fun fragments(activity: Activity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walk(fm: FragmentManager) {
            for (f in fm.fragments) if (f.isVisible) {
                out += f
                walk(f.childFragmentManager)
            }
        }
        if (activity is FragmentActivity) walk(activity.supportFragmentManager)
        return out
    }

    fun describe(activity: Activity): String = buildString {
        append("activity: ").append(activity.javaClass.name).append('\n')
        fragments(activity).forEach { append("fragment: ").append(it.javaClass.name).append('\n') }
        texts(activity).forEach { append("text: ").append(it.replace('\n', ' ')).append('\n') }
    }

    /** Draws the activity's window into a PNG under target/screenshots/. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
