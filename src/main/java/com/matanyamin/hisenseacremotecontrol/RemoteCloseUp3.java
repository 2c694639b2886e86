package com.matanyamin.hisenseacremotecontrol;

import android.view.View;

import app.config.CloseUp3ClickListener;

/** Remote close-up screen 3: its controls go to CloseUp3ClickListener. */
public class RemoteCloseUp3 extends RemoteCloseUp {
    public RemoteCloseUp3() {
        super(3);
    }

    @Override
    protected View.OnClickListener listener(int action) {
        return new CloseUp3ClickListener(this, action);
    }
}
