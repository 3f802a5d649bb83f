// Stand-in for zxing-android-embedded's DecoratedBarcodeView.TorchListener; the scanner asks nothing of it.
package app.scan;

public interface TorchListener {
}
