/*
 * Receives the color panel's back taps and each newly chosen color as a packed int.
 */
package renrorio.screenprotector.Layout;

public interface ColorLayoutDelegate {
    public void colorLayoutOnBackTapped();
    public void colorLayoutNewColorSelected(int color);
}
