package com.matanyamin.hisenseacremotecontrol;

import android.view.View;

import app.config.CloseUp4ClickListener;

/** Remote close-up screen 4: its controls go to CloseUp4ClickListener. */
public class RemoteCloseUp4 extends RemoteCloseUp {
    public RemoteCloseUp4() {
        super(4);
    }

    @Override
    protected View.OnClickListener listener(int action) {
        return new CloseUp4ClickListener(this, action);
    }
}
