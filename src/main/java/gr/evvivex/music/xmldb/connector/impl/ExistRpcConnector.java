package gr.evvivex.music.xmldb.connector.impl;

import gr.evvivex.music.tools.disk.FileManager;
import gr.evvivex.music.tools.disk.FileManagerException;
import gr.evvivex.music.xmldb.connector.ExistConnector;

import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;

/**
 * Provides the XML Systems the means to communicate with the eXist XML Database System running on a remote server using a RPC interface.
 */
public class ExistRpcConnector
	implements ExistConnector   // Interface between the XML Systems and the eXist XML Database System
{
	// eXist RPC Client
	private XmlRpcClient client;
	
	/**
	 * Creates a new ExistRpcConnector object and initializes an eXist RPC Client.
	 * 
	 * @param configFileLocation The disk location of the Client's configuration file.
	 * @throws ExistRpcConnectorException
	 */
	public ExistRpcConnector(final String configFileLocation)	// Disk location of the Client's configuration file
		throws ExistRpcConnectorException
	{
		// Load the properties of the configuration file
		Properties properties = new Properties();
		// Any failure, whether reading the file or initializing the client, becomes
		// ExistRpcConnectorException without its cause. The file is closed in either case.
		try (FileInputStream configFile = new FileInputStream(configFileLocation))	// Configuration file stream
		{
			// Reads the keys "serverURL", "username" and "password". A missing key yields null.
			properties.load(configFile);
			
			// Initialize the "client" member variable
			initializeRpcConnector(properties.getProperty("serverURL"),
	                               properties.getProperty("username"),
	                               properties.getProperty("password"));
		}
		catch(Exception ex)
		{
			throw new ExistRpcConnectorException();
		}
	}

	/**
	 * Creates a new ExistRpcConnector object and initializes an eXist RPC Client.
	 * 
	 * @param serverURL The URL of the remote eXist server.   
	 * @param username The Client's username.
	 * @param password The Client's password.
	 * @throws ExistRpcConnectorException
	 */
	public ExistRpcConnector(final String serverURL,   	// URL of the remote eXist server
                             final String username,     // Client's username
                             final String password)		// Client's password
		throws ExistRpcConnectorException
	{
		// Initialize the "client" member variable
		initializeRpcConnector(serverURL, username, password);
	}
	
	/**
	 * Creates the specified database collection.
	 * 
	 * @param collectionLocation The database location of the collection to be created.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public boolean createCollection(final String collectionLocation) 	// Database location of the collection
		throws ExistRpcConnectorException
	{
		Boolean result = false;
		
		// Initialize parameter object
		Vector params = new Vector();
		params.addElement(collectionLocation);
		
		// Execute Client command
		try
		{
			// Only XmlRpcException is translated. Other runtime failures, such as a failed cast,
			// propagate unchanged.
			result = (Boolean)client.execute("createCollection", params);
		}
		catch (XmlRpcException ex)
		{
			System.out.println("ExistDB: Collection \"" + collectionLocation + "\" failed to be created.");
			throw new ExistRpcConnectorException();
		}
		
		return result;
	}
	
	/**
	 * Retrieves a list of collections included in the specified database collection.
	 * 
	 * @param collectionLocation The database location of the collection.
	 * @return The list of collections included in the collection.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public List<String> getCollectionList(final String collectionLocation)	// Database location of the collection
		throws ExistRpcConnectorException
	{
		// Stays null when the description has no "collections" entry, which callers must tell
		// apart from an empty list.
		ArrayList<String> subCollectionList = null;	// SubCollection object list
		
		HashMap rootCollectionDescription = null; 	// Collection description map
		Object[] subCollectionArray = null;         // SubCollection array
		
		// Initialize parameter object
		Vector params = new Vector();
		params.addElement(collectionLocation);
		
		// Execute Client command
		try
		{
			// Execute Client command to retrieve the description of the root collection
			rootCollectionDescription = (HashMap)client.execute("getCollectionDesc", params);
			
			// Retrieve all subcollection objects from the collection description map
			subCollectionArray = (Object[])rootCollectionDescription.get("collections");
			
			if (subCollectionArray != null)
			{
				// Create an ArrayList object
				subCollectionList = new ArrayList<String>();
				
				// Retrieve all subcollection names from the subcollection array
				for (Object collectionName : subCollectionArray)
					subCollectionList.add((String)collectionName);
			}
		}
		catch (XmlRpcException ex)
		{
			System.out.println("ExistDB: Subcollection list for collection \"" +
								collectionLocation + "\" failed to be retrieved.");
			throw new ExistRpcConnectorException();
		}
		return subCollectionList;
	}
	
	/**
	 * Checks if the specified database collection exists.
	 * 
	 * @param collectionLocation The database location of the collection.
	 * @return The value <i>true</i>, if the collection exists in the database, otherwise <i>false</i>.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public boolean hasCollection(final String collectionLocation)	// Database location of the collection
		throws ExistRpcConnectorException
	{
		Boolean result = false;
		
		// Initialize parameter object
		Vector params = new Vector();
		params.addElement(collectionLocation);
		
		// Execute Client command
		try
		{
			result = (Boolean)client.execute("hasCollection", params);
		}
		catch (XmlRpcException ex)
		{
			System.out.println("ExistDB: Operation failed to be executed.");
			throw new ExistRpcConnectorException();
		}
		
		return result;
	}

	/**
	 * Executes the specified query and returns the result of the operation as a string.
	 * 
	 * @param xquery The query to be executed.
	 * @return The query result.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public String executeQuery(final String xquery)			// Query to be execute
		throws ExistRpcConnectorException
	{
		// Takes two round trips: executeQuery returns a result identifier, and retrieveAll then
		// fetches the whole result with the same options.
		String result = null;
		
		// Initialize query options
		HashMap options = new HashMap();
		Vector params = new Vector();
		
		options.put("indent", "yes");
		options.put("encoding", "UTF-8");
		options.put("expand-xincludes", "yes");
		options.put("process-xsl-pi", "no");
		
		// Initialize parameter object
		params.addElement(xquery);
		params.addElement(options);
		
		// Execute Client command
		try
		{
			int resultId = 0;
			byte[] resultSet = null;
			
			// Execute query
			resultId = (Integer)client.execute("executeQuery", params);
			
			// Remove query and its options as parameters
			params.removeElement(xquery);
			// The vector is emptied so that the identifier becomes the first positional parameter
			// of retrieveAll.
			params.removeElement(options);
			
			// Update result identifier and its options as parameters
			params.addElement(resultId);
			params.addElement(options);
			
			// Retrieve query result
			resultSet = (byte[])client.execute("retrieveAll", params);
			
			// Convert byte array to string
			if (resultSet != null)
			{
				// Decoded as UTF-8, the encoding requested in the options. A null result set leaves
				// the result null.
				result = new String(resultSet, StandardCharsets.UTF_8);
				if (result != null)
				{
					// Handle an undefined result
					if (result.startsWith("<exist:result") && result.endsWith("/>"))
						result = "";
					
					// Handle a defined result
					else if (result.startsWith("<exist:result") && result.endsWith("</exist:result>"))
						result = result.substring(result.indexOf(">") + 1, result.lastIndexOf("<"));
					
					result = result.trim();
				}
			}
		}
		catch (XmlRpcException ex)
		{
			System.out.println("ExistDB: Query could not be executed.");
			throw new ExistRpcConnectorException();
		}
		
		return result;
	}
	
	/**
	 * Retrieves the contents of the specified XML document.
	 * 
	 * @param documentName The XML document name.
	 * @param collectionLocation The database location of the collection where the XML document resides.
	 * @return The XML document contents.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public String getXmlDocument(final String documentName,         // XML document name
                                 final String collectionLocation)	// Database location of the collection
		throws ExistRpcConnectorException
	{
		String data = null;			// XML document contents
		
		// Initialize the query options
		HashMap options = new HashMap();
		Vector params = new Vector();
		
		options.put("indent", "yes");
		options.put("encoding", "UTF-8");
		options.put("expand-xincludes", "yes");
		options.put("process-xsl-pi", "no");
		
		// Initialize parameter object
		params.addElement(collectionLocation + "/" + documentName);
		params.addElement(options);
				
		// Execute Client command
		try
		{
			data = (String)client.execute("getDocumentAsString", params);
		}
		catch (XmlRpcException ex)
		{
			System.out.println("ExistDB: Document \"" + collectionLocation + "/" + documentName + "\" failed to be retrieved.");
			throw new ExistRpcConnectorException();
		}
		
		return data;
	}
	
	/**
	 * Retrieves the contents of the specified binary document.
	 * 
	 * @param documentName The binary document name.
	 * @param collectionLocation The database location of the collection where the binary document resides.
	 * @return The binary document contents.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public String getBinaryDocument(final String documentName,          // Binary document name
									final String collectionLocation)	// Database location of the collection
		throws ExistRpcConnectorException
	{
		String data = null;			// Binary document contents as string
		byte[] byteArray = null;	// Binary document contents
		
		// Initialize parameter object
		Vector params = new Vector();
		params.addElement(collectionLocation + "/" + documentName);
				
		// Execute Client command
		try
		{
			// The bytes are decoded with the platform's default charset. Returns null when the
			// server sends no data.
			byteArray = (byte[])client.execute("getBinaryResource", params);
			if (byteArray != null)
			{
				// Convert binary document contents to string
				data = new String(byteArray);
			}
		}
		catch (XmlRpcException ex)
		{
			System.out.println("ExistDB: Document \"" + collectionLocation + "/" + documentName + "\" failed to be retrieved.");
			throw new ExistRpcConnectorException();
		}
		
		return data;
	}
	
	/**
	 * Retrieves the list of XML documents included in the specified database collection.
	 * 
	 * @param collectionLocation The database location of the collection.
	 * @return The list of XML documents included in the collection.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public List<String> getDocumentList(final String collectionLocation)	// Database location of the collection
		throws ExistRpcConnectorException
	{
		ArrayList<String> documentList = null;	// Document object list 
		Object[] documentArray = null;          // Document array
		
		// Initialize parameter object
		Vector params = new Vector();
		params.addElement(collectionLocation);
		
		// Execute Client command
		try
		{
			// Returns null, not an empty list, when the server sends no listing.
			documentArray = (Object[])client.execute("getDocumentListing", params);
			if (documentArray != null)
			{
				// Create an ArrayList object
				documentList = new ArrayList<String>();
				
				// Retrieve all document names from the document array
				for (Object documentName : documentArray)
					documentList.add((String)documentName);
			}
		}
		catch (XmlRpcException ex)
		{
			System.out.println("ExistDB: Document list for collection \"" +
								collectionLocation + "\" failed to be retrieved.");
			throw new ExistRpcConnectorException();
		}
		return documentList;
	}

	/**
	 * Check if the specified document exists in the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param collectionLocation The database location of the collection.
	 * @return The value <i>true</i>, if the database collection includes the document, otherwise <i>false</i>.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public boolean hasDocument(final String documentName,               // Document name
							   final String collectionLocation)         // Database location of the collection
		throws ExistRpcConnectorException
	{
		Boolean result = false;
		
		// Initialize parameter object
		Vector params = new Vector();
		params.addElement(collectionLocation + "/" + documentName);
		
		// Execute Client command
		try
		{
			result = (Boolean)client.execute("hasDocument", params);
		}
		catch (XmlRpcException ex)
		{
			System.out.println("ExistDB: Operation failed to be executed.");
			throw new ExistRpcConnectorException();
		}
		
		return result;
	}
	
	/**
	 * Stores the specified XML document to the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param data The document content. 
	 * @param collectionLocation The database location of the collection.
	 * @param replace Overwrites an existing document, if set to <i>true</i>, otherwise a new document is added in the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
 	 * @throws ExistRpcConnectorException
	 */
	@Override
	public boolean storeXmlDocument(final String documentName,          // Document name
									final String data,                  // Document content
									final String collectionLocation,    // Database location of the collection
									final boolean replace)              // Replace existing document
		throws ExistRpcConnectorException
	{
		// A null document returns false without contacting the server. Text is sent as UTF-8
		// bytes.
		Boolean result = false;
		try
		{
			if (data != null)
			{
				result = storeXmlDocument(documentName, data.getBytes("UTF-8"), collectionLocation, replace);
			}
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new ExistRpcConnectorException();
		}
		return result;		
	}
	
	/**
	 * Stores the specified XML document to the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param data The document contents as an array of bytes.
	 * @param collectionLocation The database location of the collection.
	 * @param replace Overwrites an existing document, if set to <i>true</i>, otherwise a new document is added in the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public boolean storeXmlDocument(final String documentName,          // Document name
									final byte[] data,                  // Document content
                                    final String collectionLocation,	// Database location of the collection
                                    final boolean replace)              // Replace existing document
		throws ExistRpcConnectorException
	{
		Boolean result = false;
		if (data != null)
		{
			// Always stored with MIME type "application/xml". A null array returns false.
			result = storeDocument(documentName, data, "application/xml", collectionLocation, replace);
		}
		return result;
	}
	
	/**
	 * Stores the specified binary document to the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param data The document content.
	 * @param mimeType The content's MIME type.
	 * @param collectionLocation The database location of the collection.
	 * @param replace Overwrites an existing document, if set to <i>true</i>, otherwise a new document is added in the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public boolean storeBinaryDocument(final String documentName,           // Document name
									   final byte[] data,                   // Document content
									   final String mimeType,               // Content's MIME type
									   final String collectionLocation,     // Database location of the collection
									   final boolean replace)               // Replace existing document
		throws ExistRpcConnectorException
	{
		Boolean result = false;
		if (data != null)
		{
			result = storeDocument(documentName, data, mimeType, collectionLocation, replace);
		}
		return result;
	}
	
	/**
	 * Stores the specified document to the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param data The document content.
	 * @param mimeType The content's MIME type.
	 * @param collectionLocation The database location of the collection.
	 * @param replace Overwrites an existing document, if set to <i>true</i>, otherwise a new document is added in the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public boolean storeDocument(final String documentName,             // Document name
							     final byte[] data,                     // Document content
							     final String mimeType,                 // MIME type
							     final String collectionLocation,		// Database location of the collection
							     final boolean replace)                 // Replace existing document
		throws ExistRpcConnectorException
	{
		// Uploads the data in chunks, then asks the server to parse the uploaded file into the
		// collection. A null array returns false without any call.
		Boolean result = false;	// Operation result
		Vector params = new Vector();	// Command parameters
		
		// Initialize parameter object
		try
		{
			if (data != null)
			{
				// Initialize byte info
				int maxChunkLength = 10485760;
				byte[] chunk = new byte[maxChunkLength];
				int remainingBytes = data.length;
				int uploadedBytes = 0;
				int uploadedChunks = 0;
				int chunkLength = 0;
				
				String filename = null;
				// An empty array skips this loop, leaving filename null for parseLocal.
				while (remainingBytes > 0)
				{					
					// Handle the last chunk of the transport
					if (remainingBytes < maxChunkLength)
					{
						chunkLength = remainingBytes;
						// The last chunk gets an exact-size array, so no leftover bytes from the
						// previous chunk are sent.
						chunk = new byte[remainingBytes];
					}
					else
					{
						chunkLength = maxChunkLength;
					}
					
					// Update the currently uploaded chunk
					System.arraycopy(data, uploadedBytes, chunk, 0, chunkLength);
					
					// The first call sends no file name, and the server returns the name it
					// assigned. Later calls pass that name so the chunk is appended.
					if (uploadedChunks == 0)
					{
						params.addElement(chunk);
						params.addElement(chunkLength);
						
						// Upload document
						filename = (String)client.execute("upload", params);
						// The parameters are positional, so the vector must be empty again before
						// the next call builds its own list.
						params.removeElement(chunk);
						params.removeElement(chunkLength);
					}
					else // Append to document
					{
						params.addElement(filename);
						params.addElement(chunk);
						params.addElement(chunkLength);
						
						// Upload document
						filename = (String)client.execute("upload", params);
						params.removeElement(filename);
						params.removeElement(chunk);
						params.removeElement(chunkLength);
					}
					
					if (filename != null)
					{
						// Update the uploaded variables
						uploadedChunks++;
						uploadedBytes += chunkLength;
						remainingBytes -= chunkLength;
					}
				}
				
				// parseLocal expects, in this order: uploaded file name, target document path,
				// replace flag, and MIME type.
				params.addElement(filename);
				params.addElement(collectionLocation + "/" + documentName);
				params.addElement(replace);
				params.addElement(mimeType);
				
				// Here as parameter, you will need to pass the "filename"
				// assigned by the server when the file was uploaded
				// This will instruct the server that the file has been
				// uploaded completely so that it will start parsing it
				result = (Boolean)client.execute("parseLocal", params);
				// Only a hint to the JVM to reclaim the chunk buffers. The document is already
				// stored once parseLocal returns.
				System.gc();
			}
		}
		catch (XmlRpcException ex)
		{
			System.out.println("ExistDB: Document could not be stored.");
			throw new ExistRpcConnectorException();
		}
		return result;
	}

	/**
	 * Stores the specified XML file to the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param fileLocation The disk file location where the file is stored.
	 * @param collectionLocation The database location of the collection.
	 * @param replace Overwrites an existing document, if set to <i>true</i>, otherwise a new document is added in the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public boolean storeXmlFile(final String documentName,          // Document name
                                final String fileLocation,          // Disk file location
                                final String collectionLocation,	// Database location of the collection
                                final boolean replace)              // Replace existing document
		throws ExistRpcConnectorException
	{
		Boolean result = false;	// Operation result
		
		// Store the source XML file to the destination eXist database
		result = storeFile(documentName, fileLocation, "application/xml", collectionLocation, replace);
		
		return result;
	}

	/**
	 * Stores the specified file to the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param fileLocation The disk file location.
	 * @param mimeType The file MIME type.
	 * @param collectionLocation The database location of the collection.
	 * @param replace Overwrites an existing document, if set to <i>true</i>, otherwise a new document is added in the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public boolean storeBinaryFile(final String documentName,           // Document name
								   final String fileLocation,           // Disk file location
								   final String mimeType,               // MIME type
								   final String collectionLocation,     // Collection name
								   final boolean replace)               // Replace existing document
		throws ExistRpcConnectorException
	{
		Boolean result = false;	// Operation result
		
		// Store the source BINARY file to the destination eXist database
		result = storeFile(documentName, fileLocation, mimeType, collectionLocation, replace);
		
		return result;
	}
	
	/**
	 * Stores the specified file to the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param fileLocation The disk file location.
	 * @param mimeType The file MIME type.
	 * @param collectionLocation The database location of the collection.
	 * @param replace Overwrites an existing document, if set to <i>true</i>, otherwise a new document is added in the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public boolean storeFile(final String documentName,             // Document name
                             final String fileLocation,             // Disk file location
                             final String mimeType,                 // MIME type
                             final String collectionLocation,		// Database location of the collection
                             final boolean replace)                 // Replace existing document
		throws ExistRpcConnectorException
	{
		Boolean result = false;	// Operation result
		
		// Store the source file to the destination eXist database
		try
		{
			// Loads the whole file into memory. A file too large for one array gives null bytes,
			// and storeDocument then returns false.
			result = storeDocument(documentName, FileManager.getBytesFromFile(fileLocation), mimeType, collectionLocation, replace);
		}
		catch (FileManagerException ex)
		{
			System.out.println("ExistDB: File \"" + fileLocation + "\" could not be stored.");
			throw new ExistRpcConnectorException();
		}
		
		return result;
	}
	
	/**
	 * Removes the specified database collection.
	 * 
	 * @param collectionLocation The database location of the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public boolean removeCollection(final String collectionLocation)    // Collection name
		throws ExistRpcConnectorException
	{
		Boolean result = false;
		
		// Initialize command parameters
		Vector params = new Vector();
		params.addElement(collectionLocation);
		
		// Execute Client command
		try
		{
			result = (Boolean)client.execute("removeCollection", params);
		}
		catch (XmlRpcException ex)
		{
			System.out.println("ExistDB: Collection \"" + collectionLocation + "\" failed to be removed.");
			throw new ExistRpcConnectorException();
		}
		
		return result;
	}
	
	/**
	 * Removes the specified document from the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param collectionLocation The collection name.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistRpcConnectorException
	 */
	@Override
	public boolean removeDocument(final String documentName,            // Document name
                                  final String collectionLocation)     	// Database location of the collection
		throws ExistRpcConnectorException
	{
		Boolean result = false;		// Operation result
		
		Vector params = new Vector();	// Command parameters
		// The "remove" command takes the full document path.
		params.addElement(collectionLocation + "/" + documentName);
		
		// Execute Client command
		try
		{
			result = (Boolean)client.execute("remove", params);
		}
		catch (XmlRpcException ex)
		{
			System.out.println("ExistDB: Document \"" + collectionLocation + "/" + documentName + "\" failed to be removed.");
			throw new ExistRpcConnectorException();
		}
		
		return result;
	}
	
	/**
	 * Initializes the XML-RPC client.
	 * 
	 * @param serverURL The URL of the remote eXist server.   
	 * @param username The Client's username.
	 * @param password The Client's password.
	 * @throws ExistRpcConnectorException
	 */
	private void initializeRpcConnector(final String serverURL,   	// URL of the remote eXist server
                                        final String username,     	// Client's username
                                        final String password)     	// Client's password
		throws ExistRpcConnectorException
	{
		// Instantiate an XML-RPC Client object
		client = new XmlRpcClient();
		
		try
		{
			// Initialize an XML-RPC Client configuration object
			XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
			// Only a malformed URL fails here. Unreachable servers and bad credentials surface
			// later as XmlRpcException on the first command.
			config.setServerURL(new URL(serverURL));
			config.setBasicUserName(username);
			config.setBasicPassword(password);

			// Assign the XML-RPC Client configuration to the client
			client.setConfig(config);				
		}
		catch(MalformedURLException ex)
		{
			System.out.println("ExistDB: RPC Client failed to be initialized.");
			throw new ExistRpcConnectorException();
		}
	}
}
