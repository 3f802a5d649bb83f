// Stand-in for the ads SDK's request configuration.
package app.ads;

import java.util.List;

public final class RequestConfig {
    public final int childDirectedTag;

    public RequestConfig(int childDirectedTag, String maxAdContentRating, List<String> testDeviceIds) {
        this.childDirectedTag = childDirectedTag;
    }
}
