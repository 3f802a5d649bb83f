// Stand-in for the measurement service back-reference.
package app.task;

public class ServiceRef {
    public Object service;
}
