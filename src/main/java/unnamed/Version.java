package unnamed;

public final class Version   {
    public final int format;
    public int major;
    public int minor;
    public int patch;
    public int build;

    public Version(String version) {
        this.format = 0;
        String[] parts = version.split("\\.");
        this.major = Integer.parseInt(parts[0]);
        this.minor = Integer.parseInt(parts[1]);
        this.patch = Integer.parseInt(parts[2]);
        this.build = Integer.parseInt(parts[3]);
    }

    @Override
    public String toString() {
        // Only format 0, set by the string constructor, prints the dotted form.
        switch (this.format) {
            case 0:
                return this.major + "." + this.minor + "." + this.patch + "." + this.build;
            default:
                return super.toString();
        }
    }
    public Version() {
        this.format = 1;
    }
}
