/*
 * Shows icon packs in a four-column grid filled from IconPickerModel's items; each cell shows its
 * preview and is highlighted when its name matches the applier's selectedPack. A tap queues a
 * kind-9 MultiTask on TaskExecutor with a one-item list holding that pack, and it reports back
 * through this activity as the ResultCallback. At start a posted kind-10 MultiTask fills the
 * model, and a kind-27 CallbackTask loads the applied pack so the grid can be redrawn. onSuccess
 * publishes the pack name to the colour section and closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.iconpack.IconPack2Option;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.Collections;

/** The icon pack page: the built-in packs (none is fetched on this device), a dot a page of eight; the applied one is marked; a tap applies one. */
public class IconPackPickerActivity extends Activity implements ResultCallback {
    public IconPickerModel model;
    public IconPackApplyTask applier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icon_pack_picker);
        // android.R.id.content is the container the layout was just set into, so the model sees
        // the inflated views.
        model = new IconPickerModel(this, findViewById(android.R.id.content));
        applier = new IconPackApplyTask(this, false);
        model.adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                // Padding here is in raw pixels, not dp.
                view.setPadding(6, 6, 6, 6);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast relies on every item in the model being an IconPack2Option.
                IconPack2Option pack = (IconPack2Option) model.items.get(position);
                ((ImageView) holder.itemView).setImageResource(pack.previewRes);
                // Packs are matched by name, so a different object with the same name still shows
                // as applied.
                boolean applied = applier.selectedPack != null && pack.name.equals(applier.selectedPack.name);
                holder.itemView.setSelected(applied);
                // Applied cells get opaque blue and the others transparent 0. Both branches set a
                // colour because recycled views would otherwise keep a stale highlight.
                holder.itemView.setBackgroundColor(applied ? 0xFF2196F3 : 0);
                // The listener captures this row's pack, and the apply runs through TaskExecutor
                // instead of on the click itself.
                holder.itemView.setOnClickListener(v -> TaskExecutor.execute(new MultiTask(applier,
                        new ArrayList<>(Collections.singleton(new IconPackOption(pack))), IconPackPickerActivity.this, 9)));
            }

            @Override
            public int getItemCount() {
                return model.items.size();
            }
        };
        RecyclerView list = findViewById(R.id.icon_pack_list);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(model.adapter);
        // Posting puts the kind-10 fill on the list's message queue, so it runs after onCreate
        // returns.
        list.post(new MultiTask(model, new ArrayList(), new ArrayList(), 10));
        // The applied pack is read in the background and marked once read; with none applied none is marked.
        TaskExecutor.execute(new CallbackTask(27, applier, new IconLoadCallback() {
            @Override
            public void onLoaded() {
                // Rebinds every row so the highlight follows the newly loaded selectedPack.
                model.adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception error) {
            }
        }));
    }

    @Override
    public void onSuccess() {
        // The colour section's custom colours take the applied pack's name.
        if (applier.selectedPack != null) {
            ColorSectionController.iconPackName.setValue(applier.selectedPack.name);
        }
        // The picker closes only on success. On error it shows a short toast and stays open for
        // another tap.
        finish();
    }

    @Override
    public void onError(Exception e) {
        Toast.makeText(this, R.string.icon_pack_apply_failed, Toast.LENGTH_SHORT).show();
    }
}
