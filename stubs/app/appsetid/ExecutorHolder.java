// Stand-in for the Play services app set client that falls back to the local ID store.
package app.appsetid;

public class ExecutorHolder {
    public Object fetcher;
}
