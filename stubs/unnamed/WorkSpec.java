package unnamed;

/** Stand-in for WorkManager's id of work of one generation. */
public class WorkSpec {
    public final String id;
    public final int generation;

    public WorkSpec(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }
}
