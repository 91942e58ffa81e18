package search;

/** The search-failed screen that the binding is bound to. */
public interface SearchResultItem {
}
