/*
 * Handles a click on the theme preview screen in one of three ways chosen by the type given at
 * construction. It closes the activity, opens the theme detail fragment over the preview, or
 * removes the downloaded theme and then closes. All the state it touches lives on the
 * ThemePreviewActivity it holds.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welrovan.theme.store.ThemePreviewActivity;
import com.lib.request.PrefUtils;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

public final class ThemePreviewClickListener implements View.OnClickListener {
    /**
     * Any type other than these two takes the removal branch.
     */
    final static int ON_CLICK_EVENT = 1;
    final static int ON_CLICK_CLOSE = 0;
    public final ThemePreviewActivity context;
    public final int type;
    public ThemePreviewClickListener(ThemePreviewActivity themePreviewActivity, int clickEventType) {
        this.type = clickEventType;
        this.context = themePreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        ThemePreviewActivity act = context;
        switch (type) {
            case ON_CLICK_CLOSE:
                act.finish();
                break;
            case ON_CLICK_EVENT:
                // The container is shown and the preview and bottom bar hidden before the fragment
                // is added, so the fragment fills the screen.
                act.getBinding().fragmentContainer.setVisibility(View.VISIBLE);
                act.getBinding().previewLayout.setVisibility(View.GONE);
                act.getBinding().bottomLayout.setVisibility(View.GONE);
                // The fragment is stored on the activity and given its ThemeItem before commit, so
                // the data is in place when it attaches.
                act.themeFragment = new ThemeDetailFragment();
                ThemeDetailFragment fragment = act.themeFragment;
                ThemeItem theme = act.getThemeItem();
                fragment.themeInfo = theme;
                FragmentManager fragmentManager = act.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(2131362336, fragment);
                fragmentTransaction.commit();
                break;
            default:
                // Files are removed only when the theme file exists; the activity closes either
                // way.
                if (act.getThemeFile().exists()) {
                    File themeDir = act.getThemeFile().getParentFile();
                    FilesKt.deleteRecursively(act.getThemeFile());
                    if (themeDir != null) {
                        final File[] files = themeDir.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                String path = file.getAbsolutePath();
                                // %20 becomes a space before matching, so a file My%20Theme.zip
                                // beside a theme named My Theme is found. Only the first match is
                                // deleted.
                                String decodedPath = StringsKt.replace(path, "%20", " ", false);
                                boolean isThemeZip = StringsKt.endsWith(decodedPath, act.getThemeFile().getName()+".zip", false);
                                if (isThemeZip) {
                                    file.delete();
                                    break;
                                }
                            }
                        }
                    }

                    ThemeItem themeInfo = act.getThemeItem();
                    // The cached icon colour file is removed only when the theme adapts icon
                    // colours and names a non-empty icon pack package, which is also the file's
                    // key.
                    if (themeInfo.adaptIconColor) {
                        IconPackInfo iconsPackInfo = themeInfo.iconPack;
                        if (iconsPackInfo != null) {
                            String iconPackPkg = iconsPackInfo.packageName;
                            if (iconPackPkg != null && iconPackPkg.length() > 0) {
                                IconPackInfo lastApplyIconPackInfo = themeInfo.iconPack;
                                String lastIconPackPkg = "";
                                if (lastApplyIconPackInfo != null && (iconPackPkg = lastApplyIconPackInfo.packageName) != null) {
                                    lastIconPackPkg = iconPackPkg;
                                }
                                File imageFile = PrefUtils.Companion.getFile(act,"icon_color_adapter_pack",lastIconPackPkg);
                                imageFile.toString();
                                if (imageFile.exists()) {
                                    String imgPath = imageFile.getAbsolutePath();
                                    FileDeleter.deleteFile(imgPath);
                                }
                            }
                        }
                    }

                    // setPackage limits the uninstall broadcast to this app; both extras carry the
                    // theme's package name.
                    Intent intent = new Intent("uninstall_theme");
                    intent.setPackage(act.getPackageName());
                    intent.putExtra("uninstall_pkg", act.getThemeItem().packageName);
                    intent.putExtra("uninstall_name", act.getThemeItem().packageName);
                    act.sendBroadcast(intent);
                }
                act.finish();
                break;
        }
    }
}
