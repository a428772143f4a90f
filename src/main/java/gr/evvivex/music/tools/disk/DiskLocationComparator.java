package gr.evvivex.music.tools.disk;

import java.util.Comparator;

/**
 * Compares two disk locations based on the length of their values.
 */
public class DiskLocationComparator
		implements Comparator<String>      // Defines the interface for comparators
{
	/**
	 * Compares the length of two strings.
	 * 
	 * @param o1 The first string to be compared.
	 * @param o2 The second string to be compared.
	 * @return An integer value indicating the strings' relative order.
	 */
	@Override
	public int compare(final String o1,				// First compared string
					   final String o2)				// Second compared string
	{
		// Shorter paths order first, so a directory path always precedes the longer paths of the
		// entries inside it. Equal lengths compare as equal, and a null string throws.
		Integer value1 = o1.length(),   // Length of the first string
				value2 = o2.length();   // Length of the second string
		
		// Check which of the strings is longer and return an appropriate value
		return value1.compareTo(value2);
	}
}
