package unnamed;

import java.util.EnumMap;
import java.util.List;

/** Stand-in for a recurrence library's rule: the values of each of its parts. */
public class RepeatRule {
    public final EnumMap<RepeatField, List<Integer>> parts = new EnumMap<>(RepeatField.class);

    public List<Integer> getValues(RepeatField field) {
        return parts.get(field);
    }
}
