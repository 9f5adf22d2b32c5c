package unnamed;

/** Stand-in for kotlin.Result, which Java code cannot box: a value, or a kotlin.Result.Failure. */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}
