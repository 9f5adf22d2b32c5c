package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

/** Stands in for Compose ui's window recomposer lifecycle observer: it runs the recomposer from ON_CREATE. */
class RecomposerObserver(private val scope: CoroutineScope, private val holder: ValueHolder, private val recomposer: RecomposerState, private val view: View) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_CREATE acts here; Compose's observer also cancels the recomposer at ON_DESTROY.
        if (event == Lifecycle.Event.ON_CREATE) {
            CoroutineBuilders.launch(scope, null, CoroutineStart.UNDISPATCHED, WallpaperLoadCoroutine(holder, recomposer, source, this, view, null), 3)
        }
    }
}
