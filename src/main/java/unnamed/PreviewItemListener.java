/*
 * Receives the adapter position of the clicked preview cell.
 */
package unnamed;

/** Told which style of the preview grid was picked. */
public interface PreviewItemListener {
    void onPreviewClick(int position);
}
