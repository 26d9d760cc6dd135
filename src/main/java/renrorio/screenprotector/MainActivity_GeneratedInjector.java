/*
 * ActivityC implements this, so the activity component can inject MainActivity.
 */
package renrorio.screenprotector;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
