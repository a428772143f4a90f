package gr.evvivex.music.xmldb.connector.impl;

import gr.evvivex.music.xmldb.connector.ExistConnectorException;

/**
 * An exception class that provides a framework for handling exceptions thrown during operations with a eXist RPC Client.
 */
public class ExistRpcConnectorException
	extends ExistConnectorException
{
	/**
	 * Creates a new ExistRpcConnectorException object.
	 */
	public ExistRpcConnectorException()
	{
	}
	
	/**
	 * Creates a new ExistRpcConnectorException object.
	 * 
	 * @param msg The message of the exception.
	 */
	public ExistRpcConnectorException(final String msg)
	{
		// Extends ExistConnectorException, so callers of the ExistConnector interface can catch it
		// through that type.
		super(msg);
	}
}
