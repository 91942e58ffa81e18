/*
 * Injection target HiltSearchResultSuccessFragment casts its component to for this fragment.
 */
package scanner.ui;

import com.jaldevik.jcboperator.ui.scanner.SearchResultSuccessFragment;

public interface SearchResultSuccessFragmentComponent {
    void inject(SearchResultSuccessFragment fragment);
}
