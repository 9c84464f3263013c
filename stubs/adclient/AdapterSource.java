// Stand-in for the ads SDK's adapter source: has no adapters.
package adclient;

public final class AdapterSource {
}
