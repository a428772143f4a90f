package gr.evvivex.music.xmldb.connector;

/**
 * An exception class that provides a framework for handling exceptions thrown during operations with eXist.
 */
public class ExistConnectorException
	extends Exception
{
	/**
	 * Creates a new ExistConnectorException object.
	 */
	public ExistConnectorException()
	{
	}
	
	/**
	 * Creates a new ExistConnectorException object.
	 * 
	 * @param msg The message of the exception.
	 */
	public ExistConnectorException(final String msg)
	{
		// Stores the message in Exception, so getMessage returns it. The no-argument constructor
		// leaves the message null.
		super(msg);
	}
}
