package unnamed;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;

/** Stand-in for androidx.webkit's profile over its boundary interface. */
public class WebProfile {
    public final ProfileBoundaryInterface boundary;

    public WebProfile(ProfileBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    public String getName() {
        return boundary.getName();
    }
}
