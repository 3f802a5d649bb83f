// Stand-in for the ads SDK's result future.
package futures;

import java.util.concurrent.CompletableFuture;

public class AsyncResult extends CompletableFuture<Object> {
}
