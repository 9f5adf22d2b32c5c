/*
 * A base class holding one mutable status string that starts at "none".
 */
package unnamed;

/** An ad manager's request status: "none", "loading", "suc" or "fail". */
public class BaseAdManager {
    public String status = "none";
}
