// Stand-in for the consent SDK's form-bridge task; there is no web page to run it on.
package app.consent;

public final class FormRunnable implements Runnable {
    public FormRunnable(ConsentConfig bridge, int kind) {
    }

    @Override
    public void run() {
    }
}
