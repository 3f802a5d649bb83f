// Stand-in for the Play services GoogleApiManager (passed around, never read here).
package app.api;

public class ApiManager {
}
