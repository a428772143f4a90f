package gr.evvivex.music.tools.disk;

/**
 * An exception class that handles exceptions thrown during file operations.
 */
public class FileManagerException
	extends Exception
{
	/**
	 * Creates a new FileManagerException object.
	 */
	public FileManagerException()
	{
	}
	
	/**
	 * Creates a new FileManagerException object.
	 * 
	 * @param msg The message of the exception.
	 */
	public FileManagerException(final String msg)
	{
		// The message is passed to Exception, so getMessage returns it. The no-argument form
		// leaves it null.
		super(msg);
	}
}
