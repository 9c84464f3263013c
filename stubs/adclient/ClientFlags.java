// Stand-in for the ads SDK's client flag store: flag values by key.
package adclient;

import java.util.HashMap;

public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();

    public final Reader reader = new Reader();

    public static final class Reader {
        public final HashMap<String, Boolean> values = new HashMap<>();

        public final Boolean getValue(String key) {
            return values.get(key);
        }
    }
}
