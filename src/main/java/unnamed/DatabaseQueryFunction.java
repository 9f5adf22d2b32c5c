/*
 * Packs many unrelated one-argument functions into one Function1, with kind selecting the branch
 * that invoke runs. Some branches are pure checks or formatters on the argument: option type,
 * night mode, weak-reference clearing, null tests, map-entry text. The others run fixed SQL
 * against a SqlConnection or read an already prepared SqlStatement. Every Throwable raised in a
 * branch leaves invoke unchanged through sneakyRethrow. That includes checked ones.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseQueryFunction implements Function1 {
    public final int kind;

    /**
     * This constructor fixes kind at 8, so every invoke on such an instance throws
     * UnsupportedInvocationException.
     */
    public DatabaseQueryFunction(DefaultConstructorMarker marker) {
        kind = 8;
    }

    public DatabaseQueryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        try {
            switch (this.kind) {
                case 0:
                    return null;
                case 1:
                    // Throwing null raises a NullPointerException, so this branch never returns.
                    throw null;
                case 2: {
                    ColorOption option = (ColorOption) argument;
                    // True only for a custom option whose first foreground color is of type "color_normal".
                    boolean normal = true;
                    ColorCustomOption customOption;
                    if (!(option instanceof ColorCustomOption)
                            || (customOption = (ColorCustomOption) option).getForegroundColors().isEmpty()
                            || !Intrinsics.areEqual(((ColorCustomOption.ColorCustomInfo) customOption.getForegroundColors().get(0))
                            .getType(), "color_normal")) {
                        normal = false;
                    }
                    return normal;
                }
                case 3: {
                    ScopeBase scope = (ScopeBase) argument;
                    return scope instanceof ConcreteScope ? scope : null;
                }
                case 4: {
                    Map.Entry entry = (Map.Entry) argument;
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    StringBuilder builder = new StringBuilder().append(key).append(" : ");
                    // Object arrays are expanded through Arrays.toString, so an entry ("ids", new
                    // String[]{"a","b"}) becomes "ids : [a, b]"; other values, including primitive
                    // arrays, go through StringBuilder.append as they are.
                    if (value instanceof Object[]) {
                        value = Arrays.toString((Object[]) value);
                    }
                    return builder.append(value).toString();
                }
                case 5: {
                    Resources resources = (Resources) argument;
                    // Night mode check on the UI mode bits.
                    return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                }
                case 6:
                    return Unit.INSTANCE;
                case 7: {
                    String message = (String) argument;
                    return "JSON validation failed: ".concat(message);
                }
                case 8:
                    throw new UnsupportedInvocationException(0);
                case 9:
                    // Returns true only when the argument itself is null, without casting it.
                    return argument == null;
                case 10: {
                    SqlConnection connection = (SqlConnection) argument;
                    SqlStatement statement = connection.compile("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    ArrayList list;
                    try {
                        list = new ArrayList<>();
                        while (statement.moveNext()) {
                            list.add(statement.readString(0));
                        }
                    } finally {
                        // Closing in finally releases the statement even when moveNext or
                        // readString throws. The list is returned only if the loop completes.
                        statement.close();
                    }
                    return list;
                }
                case 11: {
                    Reference reference = (WeakReference) argument;
                    return reference.get() == null;
                }
                case 12: {
                    SqlStatement statement = (SqlStatement) argument;
                    // Each row's column 0 is read as a long and narrowed to int, which drops the
                    // high 32 bits. Rows that map to the same int collapse into one set entry.
                    // This branch reads the caller's statement but does not close it.
                    java.util.Set ids = SetsKt.createSetBuilder();
                    while (statement.moveNext()) {
                        ids.add((int) statement.getLong(0));
                    }
                    return SetsKt.build(ids);
                }
                case 13: {
                    SqlConnection connection = (SqlConnection) argument;
                    SqlStatement statement = connection.compile("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
                    ArrayList list;
                    try {
                        // Binds the single ? placeholder, which is index 1, before the first
                        // moveNext runs the query.
                        statement.bindString(1, "offline_ping_sender_work");
                        list = new ArrayList<>();
                        while (statement.moveNext()) {
                            list.add(statement.readString(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 14: {
                    SqlConnection connection = (SqlConnection) argument;
                    SqlStatement statement = connection.compile("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1");
                    boolean hasUnfinished;
                    try {
                        // A result with no row yields false; otherwise the first column, narrowed
                        // to int, must be nonzero.
                        hasUnfinished = statement.moveNext() && (int) statement.getLong(0) != 0;
                    } finally {
                        statement.close();
                    }
                    return hasUnfinished;
                }
                // Runs for kind 15 and above and for any negative kind.
                default: {
                    SqlConnection connection = (SqlConnection) argument;
                    SqlStatement statement = connection.compile("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)");
                    int changedRows;
                    try {
                        statement.moveNext();
                        // moveNext executes the UPDATE. The count comes from
                        // ConnectionHelpers.changedRows on the same connection before the
                        // statement is closed.
                        changedRows = ConnectionHelpers.changedRows(connection);
                    } finally {
                        statement.close();
                    }
                    return changedRows;
                }
            }
        } catch (Throwable thrown) {
            // The catch also wraps the branches that throw on purpose, so their exceptions reach
            // the caller unchanged.
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
