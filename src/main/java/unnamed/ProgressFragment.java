package unnamed;

import androidx.fragment.app.Fragment;

/** A screen that shows the progress of an export. */
public class ProgressFragment extends Fragment {
}
