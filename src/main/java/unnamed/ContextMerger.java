package unnamed;

public final class ContextMerger implements SuspendInvoker {
    public final MutableRef childRef;
    public final boolean isChild;

    public ContextMerger(MutableRef childRef, boolean isChild) {
        this.childRef = childRef;
        this.isChild = isChild;
    }

    /**
     * Fold step. Non-copyable elements are added as they are. A copyable element that matches a
     * key in childRef is merged with it, and that key is removed from childRef so it is not added
     * twice. Otherwise the element is copied for the child when isChild.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExecutionContext context = (ExecutionContext) obj;
        ContextElement element = (ContextElement) obj2;
        if (!(element instanceof CopyableElement)) {
            return context.plus((ExecutionContext) element);
        }
        ContextElement existing = ((ExecutionContext) this.childRef.value).get(element.getKey());
        if (existing == null) {
            CopyableElement copyable = (CopyableElement) element;
            if (this.isChild) {
                copyable = copyable.copyForChild();
            }
            return context.plus(copyable);
        }
        this.childRef.value = ((ExecutionContext) this.childRef.value).minusKey(element.getKey());
        return context.plus(((CopyableElement) element).mergeForChild(existing));
    }
}
