/*
 * Declares a host that supplies a configuration object and its settings.
 */
package unnamed;

public interface ThemeHost extends BaseHost {
    ads_mobile_sdk.tf0 getConfig();

    HostSettings getSettings();
}
