/*
 * Callback through which the adapter reports the filter pattern a user tapped.
 */
package renrorio.screenprotector.Adapters;

import renrorio.screenprotector.Models.FilterPattern;

public interface FilterRecyclerDelegate {
    public void filterRecyclerOnPatternSelected(FilterPattern pattern);
}
