package unnamed;

import android.view.View;
import android.widget.EditText;

/** Stand-in for Material's clear-text end icon delegate: its end icon clears the text field and shows only while there is text. */
public class SearchInputController extends EndIconHandler {
    public final EditText inputField;

    public SearchInputController(EndIconHost host, EditText inputField) {
        super(host);
        this.inputField = inputField;
        host.endIconView.setOnClickListener(new ClickDispatcher(1, this));
        onTextCleared();
    }

    public void onTextCleared() {
        // Length alone decides here; Material also requires focus and animates the change.
        host.endIconView.setVisibility(inputField.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearEndIconListeners() {
        host.endIconView.setOnClickListener(null);
    }
}
