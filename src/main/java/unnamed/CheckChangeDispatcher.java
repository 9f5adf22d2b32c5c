/*
 * Handles a switch toggle in the icon edit fragment. It writes the new state into the fragment's
 * config and then calls AppUtils.notifyConfigChanged with the fragment's context. The kind set at
 * construction picks which config field changes.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

public final class CheckChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  public final IconEditFragment owner;

  public CheckChangeDispatcher(IconEditFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Kind 0 sets the fill-color flag. Every other kind changes the target mask.
    switch (this.kind) {
      case 0 -> {
        IconEditFragment fragment = this.owner;
        compoundButton.getClass();
        fragment.getConfig().setFillColor(isChecked);
        Context context = fragment.requireContext();
        context.getClass();
        AppUtils.notifyConfigChanged(context);
      }
      // Example for the mask: a target of 2 becomes 3 when checked (2 | 1), and a target of 3
      // becomes 2 when unchecked (3 & -2). The other bits are kept.
      default -> {
        IconEditFragment fragment = this.owner;
        compoundButton.getClass();
        // Bit 0 of the target mask follows the switch state.
        fragment.getConfig().setTarget(isChecked ? (fragment.getConfig().getTarget() | 1) : (fragment.getConfig().getTarget() & -2));
        Context context = fragment.requireContext();
        context.getClass();
        AppUtils.notifyConfigChanged(context);
      }
    }
  }
}
