/*
 * Stores launcher settings as strings in a private SharedPreferences file and serves them through
 * the content provider interface. Update writes a value under the uri's last path segment, and
 * query reads back the key named by the first selection argument as a one-column "name" cursor.
 * The call method builds a preview renderer bound to the caller's binder and keeps it in a public
 * field. Insert, delete and getType do nothing.
 */
package com.welrovan.os14.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.SurfaceView;

import com.welrovan.os14.launcher.graphics.PreviewSurfaceRenderer;

/**
 * The launcher's settings, one value ("name") per key: a setting's uri ends with its key; a query asks for one key.
 * A customization screen also asks it for the launcher's preview ("get_preview").
 */
public class LauncherSettingsProvider extends ContentProvider {
    /** The preview last asked for, or null. */
    public PreviewSurfaceRenderer previewRenderer;

    /**
     * The file is looked up by name on each call instead of being cached, so it works at any point
     * after the provider has a context.
     */
    private SharedPreferences settings() {
        return getContext().getSharedPreferences("launcher_settings", Context.MODE_PRIVATE);
    }

    @Override
    public boolean onCreate() {
        // Nothing is prepared here, because preferences are opened only when a call needs them.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The cursor is empty when the key has no stored value, so callers must check for a row
        // before reading it.
        MatrixCursor cursor = new MatrixCursor(new String[] {"name"});
        // The uri, projection, selection and sort order are ignored, and only selectionArgs[0]
        // picks the key.
        String value = settings().getString(selectionArgs[0], null);
        if (value != null) {
            cursor.addRow(new Object[] {value});
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Example: updating a uri ending in "theme" with name "dark" stores "dark" under "theme",
        // and a query with selectionArgs {"theme"} then returns that one row. apply writes
        // asynchronously, and the count is always 1.
        settings().edit().putString(uri.getLastPathSegment(), values.getAsString("name")).apply();
        return 1;
    }

    /** "get_preview": renders the launcher's preview until the asking screen (extra "host_token") dies; null if it is gone. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"get_preview".equals(method)) {
            return null;
        }
        try {
            // Each call replaces the earlier renderer. The constructor's RemoteException, raised
            // when the caller's binder is already dead, ends the call with null.
            previewRenderer = new PreviewSurfaceRenderer(new SurfaceView(getContext()), extras.getBinder("host_token"));
        } catch (RemoteException e) {
            return null;
        }
        // An empty bundle tells the caller that the preview was set up.
        return Bundle.EMPTY;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
