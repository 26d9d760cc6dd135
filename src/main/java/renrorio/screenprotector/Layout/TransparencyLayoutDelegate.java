/*
 * Receives back taps and the seek bar's percentage each time it changes.
 */
package renrorio.screenprotector.Layout;

public interface TransparencyLayoutDelegate {
    public void transparencyLayoutOnBackTapped();
    public void transparencyLayoutOnTransparencyChanged(int alpha);
}
