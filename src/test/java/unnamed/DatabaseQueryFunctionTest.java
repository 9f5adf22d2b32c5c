/*
 * Drives DatabaseQueryFunction, which picks its behaviour from the int given to its constructor
 * and applies it to the single argument of invoke. The run helper builds a fresh function for
 * every call, so no state carries over between kinds. Database kinds run against in-memory SQLite
 * tables made in each test, and the others get plain values, options, resources or references.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorCustomOption.ColorCustomInfo;
import com.android.customization.model.color.ColorOption;
import java.lang.ref.WeakReference;
import java.util.AbstractMap.SimpleEntry;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseQueryFunctionTest {

    private static Object run(int kind, Object argument) {
        return new DatabaseQueryFunction(kind).invoke(argument);
    }

    @Test
    public void workManagerQueriesReadAndResetWorkSpecs() {
        // create(null) opens an in-memory database, so each test starts from empty tables.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE workspec (id TEXT, state INTEGER, schedule_requested_at INTEGER)");
        db.execSQL("CREATE TABLE worktag (tag TEXT, work_spec_id TEXT)");
        db.execSQL("CREATE TABLE SystemIdInfo (work_spec_id TEXT, generation INTEGER)");
        db.execSQL("INSERT INTO workspec VALUES ('a', 0, 100), ('b', 2, 100), ('c', 1, 100)");
        db.execSQL("INSERT INTO worktag VALUES ('offline_ping_sender_work', 'a'), ('offline_ping_sender_work', 'b')");
        db.execSQL("INSERT INTO SystemIdInfo VALUES ('a', 0), ('a', 1), ('c', 0)");
        SqlConnection connection = new SqlConnection(db);
        // Kind 10 returns a and c; kind 13 returns only a, which is tagged and in state 0, while
        // b, also tagged but in state 2, is left out.
        assertEquals(List.of("a", "c"), run(10, connection));
        assertEquals(List.of("a"), run(13, connection));
        assertEquals(true, run(14, connection));
        assertEquals(2, run(15, connection));
        // Kind 14 reads true with rows in states 0, 1 and 2, and turns false once every row is set
        // to state 5.
        db.execSQL("UPDATE workspec SET state = 5");
        assertEquals(false, run(14, connection));
    }

    @Test
    public void invalidationReadCollectsInvalidatedTableIds() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE log (table_id INTEGER, invalidated INTEGER)");
        db.execSQL("INSERT INTO log VALUES (0, 1), (1, 0), (2, 1)");
        // The compiled statement already keeps only invalidated rows, so kind 12 collects table
        // ids 0 and 2 and never sees 1.
        assertEquals(Set.of(0, 2), run(12, new SqlConnection(db).compile("SELECT * FROM log WHERE invalidated = 1")));
    }

    @Test
    public void colorFilterKeepsCustomOptionsOfNormalColor() {
        // Kind 2 is true only for a custom option whose info is color_normal; a gradient, an empty
        // list or an option that is not a ColorCustomOption all give false.
        assertEquals(true, run(2, new ColorCustomOption(List.of(new ColorCustomInfo("color_normal")))));
        assertEquals(false, run(2, new ColorCustomOption(List.of(new ColorCustomInfo("color_gradient")))));
        assertEquals(false, run(2, new ColorCustomOption(List.of())));
        assertEquals(false, run(2, new ColorOption() { }));
    }

    @Test
    public void smallFunctionsGiveTheirValues() {
        assertNull(run(0, "x"));
        assertThrows(NullPointerException.class, () -> run(1, "x"));
        ConcreteScope scope = new ConcreteScope();
        // Kind 3 returns a ConcreteScope unchanged and null for any other ScopeBase.
        assertSame(scope, run(3, scope));
        assertNull(run(3, new ScopeBase() { }));
        // Kind 4 renders a map entry as the key, a spaced colon and the array's values in
        // brackets.
        assertEquals("k : [1, 2]", run(4, new SimpleEntry<>("k", new Integer[] {1, 2})));
        Context app = RuntimeEnvironment.getApplication();
        // Copying the current configuration changes only uiMode, so kind 5 sees night mode on this
        // context and not on the plain application resources.
        Configuration night = new Configuration(app.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_NIGHT_YES;
        assertEquals(true, run(5, app.createConfigurationContext(night).getResources()));
        assertEquals(false, run(5, app.getResources()));
        assertSame(Unit.INSTANCE, run(6, null));
        assertEquals("JSON validation failed: bad", run(7, "bad"));
        // A null kind makes invoke throw UnsupportedInvocationException whatever the argument.
        assertThrows(UnsupportedInvocationException.class, () -> new DatabaseQueryFunction(null).invoke("x"));
        assertEquals(true, run(9, null));
        // A string literal stays strongly reachable, so its reference is never cleared and kind 11
        // gives false; a reference made to null counts as cleared and gives true.
        assertEquals(false, run(11, new WeakReference<>("held")));
        assertEquals(true, run(11, new WeakReference<>(null)));
    }
}
