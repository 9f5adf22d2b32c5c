/*
 * An activity whose whole content is a ListView made in code and wrapped in a Binding. The list is
 * filled by a kind-18 MultiTask given the "items" string array extra.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/** A list screen: the texts its starter passes in the "items" extra. */
public class ArrayAdapterTask extends Activity {
    private Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(new ListView(this));
        setContentView(binding.listView);
        // Runs after setContentView, so the binding's list already exists. A missing extra passes
        // null.
        new MultiTask(this, this, getIntent().getStringArrayExtra("items"), 18).run();
    }

    public Binding getBinding() {
        return binding;
    }

    public static final class Binding {
        public final ListView listView;

        Binding(ListView listView) {
            this.listView = listView;
        }
    }
}
