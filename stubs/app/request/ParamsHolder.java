// Stand-in for the consent SDK's request-parameters holder.
package app.request;

public final class ParamsHolder {
    public Object value;

    public ParamsHolder(int kind, boolean flag) {
    }
}
