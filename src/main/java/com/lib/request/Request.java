/*
 * Loads a picture into a view with Glide through the singleton Companion.
 */
package com.lib.request;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class Request {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Loads the picture at url (a file or resource on this device) into the view. */
        public void loadImage(Context context, View view, String name, String url, int placeholder) {
            // The view is cast to ImageView, so any other kind of view throws ClassCastException.
            // Glide runs the load asynchronously and ties it to the given context.
            Glide.with(context).load(url).into((ImageView) view);
        }
    }
}
