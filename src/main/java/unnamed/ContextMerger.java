/*
 * Folds one coroutine context element into an accumulated context, for use as the Function2 of a
 * fold. Plain elements are added as they are. A copyable thread-context element is copied for a
 * child when isChild is set, or else added unchanged, if childRef's context has no element with
 * its key. Otherwise it is merged with that element, which is then removed from childRef.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlinx.coroutines.CopyableThreadContextElement;

import kotlin.jvm.functions.Function2;

public final class ContextMerger implements Function2 {
    public final ValueHolder childRef;
    public final boolean isChild;

    public ContextMerger(ValueHolder childRef, boolean isChild) {
        this.childRef = childRef;
        this.isChild = isChild;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContext context = (CoroutineContext) obj;
        Element element = (Element) obj2;
        if (!(element instanceof CopyableThreadContextElement)) {
            return context.plus(element);
        }
        Element existing = ((CoroutineContext) this.childRef.value).get(element.getKey());
        if (existing == null) {
            CopyableThreadContextElement copyable = (CopyableThreadContextElement) element;
            if (this.isChild) {
                copyable = copyable.copyForChild();
            }
            return context.plus(copyable);
        }
        // Removing the merged key means childRef ends up holding only the elements that no fold
        // step has merged.
        this.childRef.value = ((CoroutineContext) this.childRef.value).minusKey(element.getKey());
        return context.plus(((CopyableThreadContextElement) element).mergeForChild(existing));
    }
}
