// Stand-in for the Play services RemoteCall interface (client, completion source).
package app.remote;

public interface PairConsumer {
    void accept(Object client, Object result);
}
