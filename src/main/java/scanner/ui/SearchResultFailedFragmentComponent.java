/*
 * Injection target HiltSearchResultFailedFragment casts its component to for this fragment.
 */
package scanner.ui;

import com.jaldevik.jcboperator.ui.scanner.SearchResultFailedFragment;

public interface SearchResultFailedFragmentComponent {
    void inject(SearchResultFailedFragment fragment);
}
