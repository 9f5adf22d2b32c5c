package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.PlayBilling;

/** The theme store's home: the grid of the themes on this device. */
public class KKStoreTabHostActivity extends AppCompatActivity {

    /** Opens the store on a tab ("THEME", "WALLPAPER", "LIVE_WALLPAPER"; null for the first). */
    public static void startStore(Context context, String tab, int position, boolean flag) {
        Intent intent = new Intent(context, KKStoreTabHostActivity.class)
                .putExtra("tab", tab).putExtra("position", position).putExtra("flag", flag);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Whether the user has bought the prime features, which unlock every theme. */
    public static boolean isPrime(Context context) {
        return PlayBilling.isPaid();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(2131427499)));
        setContentView(grid);
    }
}
