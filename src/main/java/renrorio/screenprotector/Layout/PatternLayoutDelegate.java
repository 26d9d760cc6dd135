/*
 * Receives back taps from the pattern panel and the filter pattern chosen from its list.
 */
package renrorio.screenprotector.Layout;

import renrorio.screenprotector.Models.FilterPattern;

public interface PatternLayoutDelegate {
    public void patternLayoutOnBackTapped();
    public void patternLayoutOnPatternSelected(FilterPattern pattern);
}
