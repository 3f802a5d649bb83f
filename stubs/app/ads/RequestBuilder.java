// Stand-in for the ads SDK's ad request builder.
package app.ads;

import android.os.Bundle;

public final class RequestBuilder {
    public Bundle extras;

    public RequestBuilder(int kind) {
    }

    public RequestBuilder addExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }
}
