/*
 * Declares the sealed base for main-thread dispatchers that also support coroutine delays.
 */
package app.dispatch

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
sealed class MainHandlerDispatcher : MainCoroutineDispatcher(), Delay
