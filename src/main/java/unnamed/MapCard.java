/*
 * Serializable holder of five strings, all null until assigned.
 */
package unnamed;

import java.io.Serializable;

/**
 * One map point's card: what MapCardActivity shows.
 */
public final class MapCard implements Serializable
{
	public String imageUrl, title, name, number, phone;
}
