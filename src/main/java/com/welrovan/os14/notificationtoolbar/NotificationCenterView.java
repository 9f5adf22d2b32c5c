/*
 * Stacks, top to bottom, the close, access and refresh buttons, the grouped notification list, the
 * clear and clear-all actions, a settings shortcut, and four app slots that AppLaunchPanel fills.
 * showNotifications fills the adapter and loadGroups starts a reload. Clear all goes through
 * ShowBadgeListenerService's connected instance when there is one. setOpen shows and hides the
 * whole view, and the back key is routed to perform.
 */
package com.welrovan.os14.notificationtoolbar;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

import java.util.ArrayList;

import unnamed.ActionItemView;
import unnamed.AppLaunchPanel;
import unnamed.ClickAction;
import unnamed.LaunchItemView;
import unnamed.NotificationGroup;
import unnamed.NotificationGroupAdapter;
import unnamed.NotificationGroupHolder;
import unnamed.NotificationLoadState;
import unnamed.TaskRunnable;
import unnamed.ViewActionListener;

/** The notification centre, opaque over the home screen and taking the touches on it: app shortcuts, the posted notifications grouped by app, and their actions. */
public class NotificationCenterView extends LinearLayout implements ClickAction {
    /**
     * The list's adapter; it holds the groups shown and the selected position.
     */
    public final NotificationGroupAdapter adapter;
    public final AppLaunchPanel launchPanel;

    public NotificationCenterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Its empty area takes the touches too, so that none reaches the home screen behind it.
        setClickable(true);
        addView(button(R.string.notification_close, new ViewActionListener(0, this)));
        addView(button(R.string.notification_access, new ViewActionListener(24, this)));
        // The refresh button runs loadGroups.
        addView(button(R.string.notification_refresh, new ViewActionListener(23, (Runnable) this::loadGroups)));
        adapter = new NotificationGroupAdapter(context, new ArrayList<>());
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        // Tapping a row marks it as selected and redraws the list so the selection shows.
        list.setOnItemClickListener((parent, view, position, id) -> {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        });
        addView(list);
        addView(button(R.string.notification_clear, new ViewActionListener(22, new NotificationGroupHolder(adapter))));
        // Cancelling needs the connected listener, but the adapter is cleared either way, so the
        // list empties even without notification access.
        addView(new ActionItemView(context, R.string.notification_clear_all, () -> {
            if (ShowBadgeListenerService.myService != null) {
                ShowBadgeListenerService.myService.cancelAllNotifications();
            }
            adapter.clear();
        }));
        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from the view's context even when
        // that context is not an activity.
        addView(new LaunchItemView(context, R.string.notification_settings, new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        LinearLayout slots = new LinearLayout(context);
        for (int i = 0; i < 4; i++) {
            // The slots share the row's width and all stand as tall as the tallest.
            slots.addView(new Button(context), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(slots);
        // The panel gets the slots row, which must already be built.
        launchPanel = new AppLaunchPanel(context, slots);
    }

    private Button button(int text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** 1 for a notification the centre leaves out (ongoing, or a group's summary), 0 for one it lists. */
    public static int getNotificationCategory(Context context, StatusBarNotification notification) {
        // The context is not used. An ongoing notification gives 1 whatever its flags; one that is
        // neither ongoing nor a group summary gives 0.
        return notification.isOngoing() || (notification.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0 ? 1 : 0;
    }

    /** Lists the recent notifications one by one, then the older ones grouped by app. */
    public void showNotifications(ArrayList<StatusBarNotification> recent, ArrayList<NotificationGroup> groups) {
        // Cleared first, so the list holds only the new data.
        adapter.clear();
        for (StatusBarNotification notification : recent) {
            // Each recent notification becomes a group of one, with that notification's package
            // and post time, so the adapter handles both kinds alike and the recent ones come
            // first.
            NotificationGroup single = new NotificationGroup();
            single.packageName = notification.getPackageName();
            single.notifications = new ArrayList<>();
            single.notifications.add(notification);
            single.latestPostTime = notification.getPostTime();
            adapter.add(single);
        }
        adapter.addAll(groups);
        // -1 means no row is selected, since the old selected position no longer matches the new
        // rows.
        adapter.selectedPosition = -1;
    }

    /** Open, the centre takes the focus, so that back reaches it. */
    public void setOpen(boolean open) {
        // GONE frees the view's space as well as hiding it.
        setVisibility(open ? VISIBLE : GONE);
        // Being focusable in touch mode lets requestFocus succeed while the user is touching the
        // screen, so back key events come here.
        setFocusableInTouchMode(open);
        if (open) {
            requestFocus();
        }
    }

    /** Back closes the centre. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        // Both the press and the release of back are consumed, but the centre closes only on
        // release, so one press closes it once and the key does not pass on.
        if (event.getAction() == KeyEvent.ACTION_UP) perform();
        return true;
    }

    /** The close button. */
    @Override
    public void perform() {
        // Called by the close button and by the back key.
        setOpen(false);
    }

    /** Reads the posted notifications and shows the recent ones and the older ones grouped by app; runs off the main thread. */
    public void loadGroups() {
        // The TaskRunnable is built over a NotificationLoadState for this view and run at once.
        new TaskRunnable(0, new NotificationLoadState(this)).run();
    }
}
