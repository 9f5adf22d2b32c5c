/*
 * Named string constants for four output prefix kinds, each printing its name. Instances compare
 * by identity, so a new instance named TINK does not equal the shared TINK constant.
 */
package unnamed;

public final class OutputPrefixType {
	public static final OutputPrefixType TINK = new OutputPrefixType("TINK");
	public static final OutputPrefixType CRUNCHY = new OutputPrefixType("CRUNCHY");
	public static final OutputPrefixType LEGACY = new OutputPrefixType("LEGACY");
	public static final OutputPrefixType NO_PREFIX = new OutputPrefixType("NO_PREFIX");
	public final String name;

	public OutputPrefixType(String name) {
		this.name = name;
	}

	@Override
	public final String toString() {
		return name;
	}
}
