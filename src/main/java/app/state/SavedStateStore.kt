/*
 * Keeps keyed values for saved state and pushes each write into any state flow registered under
 * that key. On save, the provider copies current flow values and the registered providers' output
 * into the map, then packs the whole map into a bundle.
 */
package app.state

import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import kotlinx.coroutines.flow.MutableStateFlow

class SavedStateStore(
    initialState: Map<String, Any?> = emptyMap()
) {
    private val values = initialState.toMutableMap()
    private val providers = mutableMapOf<String, SavedStateRegistry.SavedStateProvider>()
    private val liveStates = mutableMapOf<String, MutableStateFlow<Any?>>()
    private val flowStates = mutableMapOf<String, MutableStateFlow<Any?>>()

    val savedStateProvider = SavedStateRegistry.SavedStateProvider {
        flowStates.toMap().forEach { (key, state) ->
            putValue(key, state.value)
        }

        // Providers run after flows, so a key held by both ends up saving the provider's output.
        providers.toMap().forEach { (key, provider) ->
            putValue(key, provider.saveState())
        }

        bundleOf(*values.map { (key, value) -> key to value }.toTypedArray())
    }

    fun putValue(key: String, value: Any?) {
        values[key] = value
        liveStates[key]?.value = value
        flowStates[key]?.value = value
    }
}
