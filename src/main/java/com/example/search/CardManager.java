package com.example.search;

import android.app.Activity;

/** Edits the search's cards, given as the extra "list". */
public class CardManager extends Activity {
}
