/*
 * Saves every argument of one ThemeContent.render call except the compose context, so that call
 * can be repeated later as a two-argument Kotlin function that returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Calls {@link ThemeContent#render} again with the captured arguments.
 */
public final class ThemeContentLambda extends Lambda implements Function2 {
    public final UiModifier modifier;
    public final boolean enabled;
    public final SchemeColors colorScheme;
    public final ShapeSet shapes;
    public final TextStyles typography;
    public final ThemeState state;
    public final int changedFlags;

    public ThemeContentLambda(ThemeState state, UiModifier modifier, SchemeColors colorScheme,
                       boolean enabled, ShapeSet shapes, TextStyles typography,
                       int changedFlags) {
        // Arity 2 matches Function2's invoke(composer, changed).
        super(2);
        this.modifier = modifier;
        this.enabled = enabled;
        this.colorScheme = colorScheme;
        this.shapes = shapes;
        this.typography = typography;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ThemeContent.render(this.state, this.modifier, this.colorScheme,
                this.enabled, this.shapes, this.typography,
                (ComposeContext) composer,
                ChangedFlags.update(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
