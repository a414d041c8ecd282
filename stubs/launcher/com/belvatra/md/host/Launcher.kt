/*
 * The start command's entry point (see README): starts the stand-in server, stores its address in the app's
 * settings, launches the manifest's launcher activity under Robolectric through AppHost, prints the screen the app
 * settles on and writes a screenshot. Not a test of the app.
 */
package com.belvatra.md.host

import com.belvatra.md.server.BelvatraServer
import com.belvatra.md.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        val server = BelvatraServer().start()
        println("stand-in server: " + server.baseUrl)
        AppHost.useServer(server.baseUrl, server.socketUrl)
        val activity = AppHost.start(SplashActivity::class.java)
        println("=== the app settled on ===")
        print(AppHost.describe(activity))
        println("screenshot: " + AppHost.screenshot(activity, "start").absolutePath)
        server.shutdown()
    }
}
