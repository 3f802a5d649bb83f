// Stand-in for a library callback marker interface that Utils implements.
package callback;

public interface Callback {
}
