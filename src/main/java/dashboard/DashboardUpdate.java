package dashboard;

import java.util.Collections;
import java.util.List;

/**
 * The machine's diagnostic entries as last sent over the link, with its count of unread ones.
 */
public class DashboardUpdate {
    public List<DashboardItem> items = Collections.emptyList();
    public int count;
}
