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
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    switch (this.kind) {
      case 0 -> {
        IconEditFragment a = this.owner;
        compoundButton.getClass();
        a.getConfig().setFillColor(z);
        Context context = a.requireContext();
        context.getClass();
        AppUtils.notifyConfigChanged(context);
      }
      default -> {
        IconEditFragment a = this.owner;
        compoundButton.getClass();
        // Bit 0 of the target mask follows the switch state.
        a.getConfig().setTarget(z ? (a.getConfig().getTarget() | 1) : (a.getConfig().getTarget() & -2));
        Context context2 = a.requireContext();
        context2.getClass();
        AppUtils.notifyConfigChanged(context2);
      }
    }
  }
}
