/*
 * Plays a short intro for a remote's screen, then hands control back. It reads "id", "className"
 * and "isActive" from its intent, shows the active or inactive image, and grows it from half size
 * and transparent to full over 600 ms. When the animation ends, it starts the named screen with
 * the same id and state and finishes itself.
 */
package com.matanyamin.hisenseacremotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import app.config.RemoteSettings;

/**
 * Shows a remote's screen with a short animation, then returns to the screen named by "className",
 * with the same "id" and "isActive".
 */
public class RemoteAnimation extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_animation);
        int id = getIntent().getIntExtra("id", 0);
        String className = getIntent().getStringExtra("className");
        boolean isActive = getIntent().getBooleanExtra("isActive", false);

        RemoteSettings settings = new RemoteSettings();
        ImageView screen = findViewById(R.id.animated_screen);
        screen.setImageResource(isActive ? settings.getActiveScreen() : settings.getInactiveScreen());
        screen.setAlpha(0.0f);
        screen.setScaleX(0.5f);
        screen.setScaleY(0.5f);
        // The end action runs once the 600 ms grow and fade-in is over, so the return waits for
        // the whole animation.
        screen.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(600).withEndAction(() -> {
            // The class is looked up by name in the app's package, so "RemoteCloseUp4" opens that
            // screen's activity.
            Intent intent = new Intent().setClassName(this, getPackageName() + "." + className);
            // If that screen is already in the task, the activities above it are closed, so the
            // back stack does not grow with each round trip.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("id", id);
            intent.putExtra("isActive", isActive);
            startActivity(intent);
            // Finishing keeps the animation out of the back stack.
            finish();
        });
    }
}
