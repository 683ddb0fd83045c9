package com.fenneza.equineelite

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: README's start command runs it (`mvn -B test -Dtest=AppLauncher`), and the test run
 * leaves it out. Starts the launcher activity of the merged manifest, waits out the splash delay,
 * prints the screen reached and saves a screenshot of it under target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    @Test
    fun launch() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = start(Class.forName(launcher.component!!.className) as Class<Activity>, launcher)
        idle(1500)
        val screen = next(splash)
        idle(100)
        println("Screen reached: ${screen.javaClass.simpleName}")
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/${screen.javaClass.simpleName}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
