/*
 * Holds the URL unchanged; an ActionItem can be built from it.
 */
package unnamed;

/**
 * A page asked for by URL, such as a search with its keyword filled in.
 */
public final class SearchRequest
{
	final String url;

	public SearchRequest(String url)
	{
		this.url = url;
	}
}
