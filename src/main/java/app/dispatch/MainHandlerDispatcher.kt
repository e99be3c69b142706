package app.dispatch

import g7.K0_2
import g7.Y_2

/**
 * Sealed, so every subclass sits in this package and module.
 */
sealed class MainHandlerDispatcher : K0_2(), Y_2
