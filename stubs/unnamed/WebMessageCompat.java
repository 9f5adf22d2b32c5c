package unnamed;

/** Stand-in for androidx.webkit's WebMessageCompat: a string or array buffer, with ports. */
public class WebMessageCompat {
    public final String data;
    /**
     * The unused form reads null here; WebMessageCompat's getters throw IllegalStateException
     * instead.
     */
    public final byte[] arrayBuffer;
    public final MessagePort[] ports;

    public WebMessageCompat(String data, MessagePort[] ports) {
        this.data = data;
        this.arrayBuffer = null;
        this.ports = ports;
    }

    public WebMessageCompat(byte[] arrayBuffer, MessagePort[] ports) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
        this.ports = ports;
    }
}
