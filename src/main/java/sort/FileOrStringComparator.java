/*
 * One comparator class with two shared instances: type 0 compares two File arguments and any other
 * type compares two Strings, each through a static helper of an imported class.
 */
package sort;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

import okhttp3.CipherSuite;

public final class FileOrStringComparator implements Comparator {
    public static final FileOrStringComparator FILE_ORDER = new FileOrStringComparator(0);
    public static final FileOrStringComparator STRING_ORDER = new FileOrStringComparator(1);
    public final int type;

    public FileOrStringComparator(int i) {
        this.type = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Arguments of the wrong class for the chosen type throw ClassCastException.
        switch (this.type) {
            case 0:
                return CrashlyticsReportPersistence.a((File) obj, (File) obj2);
            default:
                return CipherSuite.a((String) obj, (String) obj2);
        }
    }
}
