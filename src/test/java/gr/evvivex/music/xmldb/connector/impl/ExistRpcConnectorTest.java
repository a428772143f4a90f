package gr.evvivex.music.xmldb.connector.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.exist.test.ExistEmbeddedServer;
import org.exist.xmlrpc.RpcServlet;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests ExistRpcConnector against a real eXist database served over XML-RPC inside the test JVM.
 */
public class ExistRpcConnectorTest
{
	// eXist database in temporary storage
	@ClassRule
	public static ExistEmbeddedServer existServer = new ExistEmbeddedServer(true, true);
	
	// Temporary disk folder
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	
	// HTTP server of the eXist RPC interface
	private static Server server;
	
	// Connector under test
	private static ExistRpcConnector connector;
	
	/**
	 * Starts the RPC interface and connects to it with a properties file.
	 * 
	 * @throws Exception
	 */
	@BeforeClass
	public static void startServer()
		throws Exception
	{
		server = new Server(0);
		ServletContextHandler context = new ServletContextHandler();	// Servlet context
		context.addServlet(RpcServlet.class, "/xmlrpc");
		server.setHandler(context);
		server.start();
		
		int port = ((ServerConnector)server.getConnectors()[0]).getLocalPort();	// Server port
		File config = folder.newFile("exist.properties");	// Configuration file
		Files.writeString(config.toPath(), "serverURL=http://localhost:" + port + "/xmlrpc\nusername=admin\npassword=\n");
		connector = new ExistRpcConnector(config.getPath());
	}
	
	/**
	 * Stops the RPC interface.
	 * 
	 * @throws Exception
	 */
	@AfterClass
	public static void stopServer()
		throws Exception
	{
		server.stop();
	}
	
	/**
	 * A missing configuration file fails.
	 * 
	 * @throws Exception
	 */
	@Test(expected = ExistRpcConnectorException.class)
	public void missingConfigFileFails()
		throws Exception
	{
		new ExistRpcConnector(new File(folder.getRoot(), "missing.properties").getPath());
	}
	
	/**
	 * Collections are created, listed, checked and removed.
	 * 
	 * @throws Exception
	 */
	@Test
	public void managesCollections()
		throws Exception
	{
		assertTrue(connector.createCollection("/db/c/a"));
		assertTrue(connector.createCollection("/db/c/b"));
		assertTrue(connector.hasCollection("/db/c/a"));
		assertFalse(connector.hasCollection("/db/none"));
		assertEquals(new HashSet<String>(Arrays.asList("a", "b")), new HashSet<String>(connector.getCollectionList("/db/c")));
		
		assertTrue(connector.removeCollection("/db/c"));
		assertFalse(connector.hasCollection("/db/c/a"));
	}
	
	/**
	 * XML documents are stored from a string and from bytes, read, listed, checked and removed.
	 * 
	 * @throws Exception
	 */
	@Test
	public void managesXmlDocuments()
		throws Exception
	{
		connector.createCollection("/db/x");
		assertTrue(connector.storeXmlDocument("s.xml", "<song>one</song>", "/db/x", true));
		assertTrue(connector.storeXmlDocument("b.xml", "<song>two</song>".getBytes(StandardCharsets.UTF_8), "/db/x", true));
		assertEquals("<song>one</song>", connector.getXmlDocument("s.xml", "/db/x"));
		assertEquals("<song>two</song>", connector.getXmlDocument("b.xml", "/db/x"));
		assertTrue(connector.hasDocument("s.xml", "/db/x"));
		assertFalse(connector.hasDocument("none.xml", "/db/x"));
		assertEquals(new HashSet<String>(Arrays.asList("s.xml", "b.xml")), new HashSet<String>(connector.getDocumentList("/db/x")));
		
		assertTrue(connector.removeDocument("s.xml", "/db/x"));
		assertFalse(connector.hasDocument("s.xml", "/db/x"));
	}
	
	/**
	 * A binary document is stored and read back.
	 * 
	 * @throws Exception
	 */
	@Test
	public void storesBinaryDocument()
		throws Exception
	{
		connector.createCollection("/db/bin");
		assertTrue(connector.storeBinaryDocument("a.txt", "some text".getBytes(), "text/plain", "/db/bin", true));
		assertEquals("some text", connector.getBinaryDocument("a.txt", "/db/bin"));
	}
	
	/**
	 * A document over one chunk is uploaded in several chunks and read back whole.
	 * 
	 * @throws Exception
	 */
	@Test
	public void storesDocumentInChunks()
		throws Exception
	{
		byte[] data = new byte[10485760 + 100];	// Document content over one chunk
		Arrays.fill(data, (byte)'a');
		connector.createCollection("/db/big");
		assertTrue(connector.storeBinaryDocument("big.txt", data, "text/plain", "/db/big", true));
		assertEquals(data.length, connector.getBinaryDocument("big.txt", "/db/big").length());
	}
	
	/**
	 * XML and binary files are stored from disk, and a missing file fails.
	 * 
	 * @throws Exception
	 */
	@Test
	public void storesFiles()
		throws Exception
	{
		File xml = folder.newFile("f.xml");	// XML disk file
		File text = folder.newFile("f.txt");	// Binary disk file
		Files.writeString(xml.toPath(), "<song>file</song>");
		Files.writeString(text.toPath(), "file text");
		connector.createCollection("/db/f");
		
		assertTrue(connector.storeXmlFile("f.xml", xml.getPath(), "/db/f", true));
		assertTrue(connector.storeBinaryFile("f.txt", text.getPath(), "text/plain", "/db/f", true));
		assertEquals("<song>file</song>", connector.getXmlDocument("f.xml", "/db/f"));
		assertEquals("file text", connector.getBinaryDocument("f.txt", "/db/f"));
		assertThrows(ExistRpcConnectorException.class, () ->
			connector.storeFile("m.xml", new File(folder.getRoot(), "missing.xml").getPath(), "application/xml", "/db/f", true));
		assertFalse(connector.hasDocument("m.xml", "/db/f"));
	}
	
	/**
	 * Queries return the text of matched nodes, an empty string for no match, and fail on a syntax error.
	 * 
	 * @throws Exception
	 */
	@Test
	public void executesQueries()
		throws Exception
	{
		connector.createCollection("/db/m");
		connector.storeXmlDocument("g.xml", "<song><title>Καλημέρα</title></song>", "/db/m", true);
		
		assertEquals("Καλημέρα", connector.executeQuery("collection('/db/m')//title/text()"));
		assertEquals("", connector.executeQuery("collection('/db/m')//none"));
		assertThrows(ExistRpcConnectorException.class, () -> connector.executeQuery("collection("));
	}
}
