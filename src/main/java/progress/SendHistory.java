package progress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Times (epoch seconds) of the sends the server answered with a code. */
public final class SendHistory {
    public static final List<Long> timestamps = Collections.synchronizedList(new ArrayList<>());
}
