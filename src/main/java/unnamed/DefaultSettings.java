/*
 * Provides one shared default option constant whose final argument is Boolean.FALSE.
 */
package unnamed;

public abstract class DefaultSettings {

    public static final ads_mobile_sdk.ek1 defaultOption = new ads_mobile_sdk.ek1(ads_mobile_sdk.tn3.STRING, ads_mobile_sdk.tn3.BOOL, Boolean.FALSE);

}
