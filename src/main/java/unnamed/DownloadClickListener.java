package unnamed;

/** The screen that a DownLoadButton's click acts for. */
public interface DownloadClickListener {
}
