package adclient;

import com.google.android.gms.internal.ads.qs;

/** The ad client's shared helpers. */
public final class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();

    public final qs util = new qs();
}
