package unnamed;

import android.net.Uri;
import android.webkit.WebView;

/** Stand-in for androidx.webkit's WebViewCompat.WebMessageListener. */
public interface MessageListener {
    void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
