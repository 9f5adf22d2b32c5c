package com.welrovan.os14.launcher.widget;

/** The compose widget sheet's callback for the widget list being loaded. */
public final class ComposeWidgetBottomDialogFragment$onCreateView$callback$1 {
}
