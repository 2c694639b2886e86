package adclient;

import com.google.android.gms.internal.ads.ff;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ad client's flags, by key, as the ad service sets them; each starts at its default. */
public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();

    // A ConcurrentHashMap holds no nulls: a flag that the button unboxes always has a value.
    public final Map<String, Object> flags = new ConcurrentHashMap<>(Map.of(ff.Q0, "default", ff.R0, 0L, ff.S0, false));
}
