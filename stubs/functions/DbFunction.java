// Stand-in for the Kotlin function type (Function1) that the Room runtime runs against a connection.
package functions;

public interface DbFunction {
    Object apply(Object connection);
}
