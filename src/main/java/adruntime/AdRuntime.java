package adruntime;

import android.content.Context;
import android.content.res.Resources;

/** The ad runtime: what it was started with. */
public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final State state = new State();

    public void start(Context context) {
        state.context = context;
    }

    public static final class State {
        private Context context;

        /** The Resources of the context the runtime was started with, null before it was started. */
        public Resources getResources() {
            return context == null ? null : context.getResources();
        }
    }
}
