/*
 * Relies on the common AppRule for launch. It waits up to 15 seconds for the language screen and
 * prints its semantics tree. The screenshot step is wrapped so that any failure there only prints
 * a message and the test still passes.
 */
package com.gardanex.exchange

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): launches the app as Android does, lets the splash finish, prints
 * what the screen shows and, where native graphics run, writes target/screen.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = AppRule()

    @get:Rule
    val rules: RuleChain = app.chain()

    @Test
    fun start() {
        app.compose.waitUntilAtLeastOneExists(hasText("Choose language"), 15_000)
        // Int.MAX_VALUE lifts the depth limit, so the whole unmerged tree is printed.
        println(app.compose.onRoot(useUnmergedTree = true).printToString(Int.MAX_VALUE))
        runCatching {
            val view = app.compose.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The path is relative to the working directory; a missing target directory makes the
            // write fail, which the runCatching above catches.
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen written to target/screen.png")
        }.onFailure { println("No screenshot: native graphics are not available here ($it)") }
    }
}
