/*
 * Declares one produce call taking a send flag and a suspending block.
 */
package unnamed;

public interface Producer {

    Object produce(boolean send, SuspendCallback block);

}
