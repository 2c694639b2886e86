package com.matanyamin.hisenseacremotecontrol;

import android.view.View;

import app.config.CloseUp5ClickListener;

/** Remote close-up screen 5: its controls go to CloseUp5ClickListener. */
public class RemoteCloseUp5 extends RemoteCloseUp {
    public RemoteCloseUp5() {
        super(5);
    }

    @Override
    protected View.OnClickListener listener(int action) {
        return new CloseUp5ClickListener(this, action);
    }
}
