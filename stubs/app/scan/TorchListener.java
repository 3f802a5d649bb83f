// Stand-in for zxing-android-embedded's DecoratedBarcodeView.TorchListener: told when the torch goes on.
package app.scan;

public interface TorchListener {
    void onTorchOn();
}
