/*
 * Wraps a HeldElement for the ElementSource interface by storing it in the inherited element field
 * and returning it unchanged, and makes clone() delegate to copyHolder().
 */
package unnamed;

public final class ElementHolder extends BaseHolder implements ElementSource {
   public ElementHolder(HeldElement element) {
      this.element = element;
   }

   @Override
   public final HeldElement getElement() {
      return this.element;
   }

   @Override
   public final Object clone() {
      return this.copyHolder();
   }
}
