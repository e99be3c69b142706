/*
 * Creates handlers for a looper, asynchronous on request, and exposes one built on the main looper
 * as the main dispatcher. Android 9 and later get it through a reflective call to
 * Handler.createAsync. Older versions use the hidden constructor that takes an async flag, or a
 * plain Handler when that constructor is missing.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainDispatchers {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Null if creating the handler or its wrapper throws, because runCatching swallows the
     * failure.
     */
    val mainDispatcher: MainHandlerDispatcher? = runCatching {
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    fun createHandler(looper: Looper, async: Boolean): Handler =
        if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                val ctor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
                } catch (_: NoSuchMethodException) {
                    return Handler(looper)
                }
                ctor.newInstance(looper, null, true)
            }
        } else {
            Handler(looper)
        }
}
