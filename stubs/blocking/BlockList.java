/* Stand-in for the third-party block list of the same name: a plain set of activity class names. */
package blocking;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class BlockList {
    private static final BlockList INSTANCE = new BlockList();

    /** Class names of activities to close as soon as they are created. */
    public final Set<String> items = Collections.synchronizedSet(new HashSet<String>());

    private BlockList() {
    }

    public static BlockList getInstance() {
        return INSTANCE;
    }
}
