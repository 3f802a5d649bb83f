// Stand-in for the consent SDK's request parameters and callback wrapper.
package app.fragment;

import app.request.ParamsHolder;

public final class CallbackHolder {
    public CallbackHolder(ParamsHolder params) {
    }

    public CallbackHolder(int kind, Object target) {
    }
}
