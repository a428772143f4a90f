package gr.evvivex.music.xmldb.connector;

import java.util.List;

/**
 * Interface between the XML Systems and the eXist XML Database System.
 * It includes all the common functions provided by an eXist XML Database Connector.
 */
public interface ExistConnector
{
	/**
	 * Creates the specified database collection.
	 * 
	 * @param collectionLocation The database location of the collection to be created.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistConnectorException
	 */
	public boolean createCollection(final String collectionLocation)    // Database location of the collection
		throws ExistConnectorException;
	
	/**
	 * Retrieves a list of collections included in the specified database collection.
	 * 
	 * @param collectionLocation The database location of the collection.
	 * @return The list of collections included in the collection.
	 * @throws ExistConnectorException
	 */
	public List<String> getCollectionList(final String collectionLocation)   // Database location of the collection
		throws ExistConnectorException;
	
	/**
	 * Checks if the specified database collection exists.
	 * 
	 * @param collectionLocation The database location of the collection.
	 * @return The value <i>true</i>, if the collection exists in the database, otherwise <i>false</i>.
	 * @throws ExistConnectorException
	 */
	public boolean hasCollection(final String collectionLocation)   // Database location of the collection
		throws ExistConnectorException;
	
	/**
	 * Executes the specified query and returns the result of the operation as a string.
	 * 
	 * @param xquery The query to be executed.
	 * @return The query result.
	 * @throws ExistConnectorException
	 */
	public String executeQuery(final String xquery)                 // Query to be execute
		throws ExistConnectorException;
	
	/**
	 * Retrieves the contents of the specified XML document.
	 * 
	 * @param documentName The XML document name.
	 * @param collectionLocation The database location of the collection where the XML document resides.
	 * @return The XML document contents.
	 * @throws ExistConnectorException
	 */
	public String getXmlDocument(final String documentName,         // XML document name
								 final String collectionLocation)   // Database location of the collection
		throws ExistConnectorException;
	
	/**
	 * Retrieves the contents of the specified binary document.
	 * 
	 * @param documentName The binary document name.
	 * @param collectionLocation The database location of the collection where the binary document resides.
	 * @return The binary document contents.
	 * @throws ExistConnectorException
	 */
	public String getBinaryDocument(final String documentName,          // Binary document name
									final String collectionLocation)    // Database location of the collection
		throws ExistConnectorException;
	
	/**
	 * Retrieves the list of XML documents included in the specified database collection.
	 * 
	 * @param collectionLocation The database location of the collection.
	 * @return The list of XML documents included in the collection.
	 * @throws ExistConnectorException
	 */
	public List<String> getDocumentList(final String collectionLocation)    // Database location of the collection
		throws ExistConnectorException;
	
	/**
	 * Checks if the specified document exists in the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param collectionLocation The database location of the collection.
	 * @return The value <i>true</i>, if the database collection includes the document, otherwise <i>false</i>.
	 * @throws ExistConnectorException
	 */
	public boolean hasDocument(final String documentName,               // Document name
							   final String collectionLocation)         // Database location of the collection
		throws ExistConnectorException;
	
	/**
	 * Stores the specified XML document to the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param data The document content. 
	 * @param collectionLocation The database location of the collection.
	 * @param replace Overwrites an existing document, if set to <i>true</i>, otherwise a new document is added in the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistConnectorException
	 */
	public boolean storeXmlDocument(final String documentName,          // Document name
									final String data,                  // Document content
									final String collectionLocation,    // Database location of the collection
									final boolean replace)              // Replace existing document
		throws ExistConnectorException;
	
	/**
	 * Stores the specified XML document to the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param data The document contents as an array of bytes.
	 * @param collectionLocation The database location of the collection.
	 * @param replace Overwrites an existing document, if set to <i>true</i>, otherwise a new document is added in the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistConnectorException
	 */
	public boolean storeXmlDocument(final String documentName,          // Document name
									final byte[] data,                  // Document content
									final String collectionLocation,    // Database location of the collection
									final boolean replace)              // Replace existing document
		throws ExistConnectorException;
	
	/**
	 * Stores the specified binary document to the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param data The document content.
	 * @param mimeType The content's MIME type.
	 * @param collectionLocation The database location of the collection.
	 * @param replace Overwrites an existing document, if set to <i>true</i>, otherwise a new document is added in the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistConnectorException
	 */
	public boolean storeBinaryDocument(final String documentName,           // Document name
									   final byte[] data,                   // Document content
									   final String mimeType,               // Content's MIME type
									   final String collectionLocation,     // Database location of the collection
									   final boolean replace)               // Replace existing document
		throws ExistConnectorException;
	
	/**
	 * Stores the specified document to the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param data The document content.
	 * @param mimeType The content's MIME type.
	 * @param collectionLocation The database location of the collection.
	 * @param replace Overwrites an existing document, if set to <i>true</i>, otherwise a new document is added in the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistConnectorException
	 */
	public boolean storeDocument(final String documentName,             // Document name
								 final byte[] data,                     // Document content
								 final String mimeType,                 // MIME type
								 final String collectionLocation,       // Database location of the collection
								 final boolean replace)                 // Replace existing document
		throws ExistConnectorException;
	
	/**
	 * Stores the specified XML file to the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param fileLocation The disk file location where the file is stored.
	 * @param collectionLocation The database location of the collection.
	 * @param replace Overwrites an existing document, if set to <i>true</i>, otherwise a new document is added in the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistConnectorException
	 */
	public boolean storeXmlFile(final String documentName,          // Document name
								final String fileLocation,          // Disk file location
								final String collectionLocation,    // Database location of the collection
								final boolean replace)              // Replace existing document
		throws ExistConnectorException;
	
	/**
	 * Stores the specified binary file to the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param fileLocation The file disk location.
	 * @param mimeType The file MIME type.
	 * @param collectionLocation The database location of the collection.
	 * @param replace Overwrites an existing document, if set to <i>true</i>, otherwise a new document is added in the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistConnectorException
	 */
	public boolean storeBinaryFile(final String documentName,           // Document name
								   final String fileLocation,           // Disk file location
								   final String mimeType,               // MIME type
								   final String collectionLocation,     // Collection name
								   final boolean replace)               // Replace existing document
		throws ExistConnectorException;
	
	/**
	 * Stores the specified file to the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param fileLocation The disk file location.
	 * @param mimeType The file MIME type.
	 * @param collectionLocation The database location of the collection.
	 * @param replace Overwrites an existing document, if set to <i>true</i>, otherwise a new document is added in the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistConnectorException
	 */
	public boolean storeFile(final String documentName,             // Document name
							 final String fileLocation,             // Disk file location
							 final String mimeType,                 // MIME type
							 final String collectionLocation,       // Collection name
							 final boolean replace)                 // Replace existing document
		throws ExistConnectorException;
	
	/**
	 * Removes the specified database collection.
	 * 
	 * @param collectionLocation The database location of the collection.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistConnectorException
	 */
	public boolean removeCollection(final String collectionLocation)    // Collection name
		throws ExistConnectorException;
	
	/**
	 * Removes the specified document from the specified database collection.
	 * 
	 * @param documentName The document name.
	 * @param collectionLocation The collection name.
	 * @return The value <i>true</i>, if the operation was successful, otherwise the value <i>false</i>.
	 * @throws ExistConnectorException
	 */
	public boolean removeDocument(final String documentName,            // Document name
								  final String collectionLocation)      // Database location of the collection
		throws ExistConnectorException;
}
