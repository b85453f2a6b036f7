package callbacks;

/** Listener that WifiHelper keeps for Wi-Fi changes; no code calls it yet. */
public interface WifiListener {
}
